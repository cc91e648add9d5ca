// Stand-in for usb-serial-for-android, com.hoho.android.usbserial (not served by any registry): only the members this app calls.
package com.hoho.android.usbserial.util;

/**
 * A background reader of a serial port. The app only ever stops one it holds (and it never starts
 * one: it polls the port itself), so this has nothing running to end.
 */
public class SerialInputOutputManager {

    public void stop() {
    }
}
