// Stand-in for usb-serial-for-android, com.hoho.android.usbserial (not served by any registry): only the members this app calls.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tells which USB devices are serial adapters. A device is one when its vendor is a serial chip
 * maker the app works with (FTDI 0x0403, WCH/CH34x 0x1A86) or when a {@link UsbSerialBackend} is
 * attached for its vendor and product ids.
 */
public class UsbSerialProber {

    private static final int VENDOR_FTDI = 0x0403;
    private static final int VENDOR_WCH = 0x1A86;

    private static final UsbSerialProber DEFAULT = new UsbSerialProber();
    private static final Map<String, UsbSerialBackend> BACKENDS = new ConcurrentHashMap<>();

    public static UsbSerialProber getDefaultProber() {
        return DEFAULT;
    }

    /** Puts {@code backend} behind every port of the device with these ids. */
    public static void attachBackend(int vendorId, int productId, UsbSerialBackend backend) {
        BACKENDS.put(key(vendorId, productId), backend);
    }

    public static void detachBackend(int vendorId, int productId) {
        BACKENDS.remove(key(vendorId, productId));
    }

    static UsbSerialBackend backendOf(UsbDevice device) {
        return BACKENDS.get(key(device.getVendorId(), device.getProductId()));
    }

    private static String key(int vendorId, int productId) {
        return vendorId + ":" + productId;
    }

    /** The driver for {@code device}, or null when it is not a serial adapter. */
    public UsbSerialDriver probeDevice(UsbDevice device) {
        if (device == null) {
            return null;
        }
        int vendor = device.getVendorId();
        if (vendor == VENDOR_FTDI || vendor == VENDOR_WCH || backendOf(device) != null) {
            return new UsbSerialDriver(device);
        }
        return null;
    }
}
