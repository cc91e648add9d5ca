// Stand-in for the USB/serial connector library com.sjl.deviceconnector (not served by any registry): only the members this app calls.
package com.sjl.deviceconnector.device.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;

import com.sjl.deviceconnector.DeviceContext;
import com.sjl.deviceconnector.listener.UsbPermissionListener;

/**
 * Finds attached USB devices and asks for permission to use them, through the system's
 * {@link UsbManager}. The system answers a permission request with a broadcast of
 * {@link #ACTION_USB_PERMISSION} carrying {@link UsbManager#EXTRA_DEVICE} and
 * {@link UsbManager#EXTRA_PERMISSION_GRANTED}; a receiver registered for that one request hands
 * the answer to the listener and unregisters itself.
 */
public class UsbHelper {

    public static final String ACTION_USB_PERMISSION = "com.sjl.deviceconnector.USB_PERMISSION";

    private static UsbHelper instance;

    public static synchronized UsbHelper getInstance() {
        if (instance == null) {
            instance = new UsbHelper();
        }
        return instance;
    }

    private static UsbManager usbManager() {
        return (UsbManager) DeviceContext.getContext().getSystemService(Context.USB_SERVICE);
    }

    /** The attached device with these ids, or null when none is attached. */
    public static UsbDevice getDevice(int vendorId, int productId) {
        for (UsbDevice device : usbManager().getDeviceList().values()) {
            if (device.getVendorId() == vendorId && device.getProductId() == productId) {
                return device;
            }
        }
        return null;
    }

    public boolean hasPermission(UsbDevice device) {
        return device != null && usbManager().hasPermission(device);
    }

    public void requestPermission(UsbDevice device) {
        requestPermission(device, null);
    }

    /** Asks the user for permission; a device already permitted is granted at once. */
    public void requestPermission(final UsbDevice device, final UsbPermissionListener listener) {
        if (hasPermission(device)) {
            if (listener != null) {
                listener.onGranted(device);
            }
            return;
        }
        final Context context = DeviceContext.getContext();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                UsbDevice answered = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (answered != null && !answered.getDeviceName().equals(device.getDeviceName())) {
                    return; // the answer to another request
                }
                context.unregisterReceiver(this);
                boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)
                        || hasPermission(device);
                if (listener != null) {
                    if (granted) {
                        listener.onGranted(device);
                    } else {
                        listener.onDenied(device);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        // The system adds the device and the answer to this intent, so it must stay mutable.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
        usbManager().requestPermission(device, PendingIntent.getBroadcast(context, 0, intent, flags));
    }
}
