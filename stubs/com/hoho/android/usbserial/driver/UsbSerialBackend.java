// Stand-in for usb-serial-for-android, com.hoho.android.usbserial (not served by any registry): the device end of the stand-in port.
package com.hoho.android.usbserial.driver;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The device at the other end of a {@link UsbSerialPort}: whatever answers the app on the serial
 * line (a simulated tool). Register it with {@link UsbSerialProber#attachBackend} under the USB
 * vendor and product ids the device shows; a port of a device with no backend cannot be opened.
 */
public interface UsbSerialBackend {

    /** The app opened the port; bytes written to {@code toHost} are what the app reads. */
    void onOpen(OutputStream toHost) throws IOException;

    /** The app wrote {@code data} to the port. */
    void onWrite(byte[] data) throws IOException;

    /** The app closed the port; {@code toHost} takes nothing more. */
    void onClose();
}
