// Stand-in for the USB/serial connector library com.sjl.deviceconnector (not served by any registry): only the members this app calls.
package com.sjl.deviceconnector.listener;

import android.hardware.usb.UsbDevice;

/** The user's answer to a USB permission request. */
public interface UsbPermissionListener {

    void onGranted(UsbDevice usbDevice);

    void onDenied(UsbDevice usbDevice);
}
