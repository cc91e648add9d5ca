// Stand-in for the USB mass storage library com.github.mjdev.libaums (served, but it needs a real USB mass-storage device): only the members this app calls.
package com.github.mjdev.libaums;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.github.mjdev.libaums.fs.FileSystem;
import com.github.mjdev.libaums.partition.Partition;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A USB stick: an attached device with a mass-storage interface. Its one partition's file system
 * is a folder on disk, {@link #storageFolder}, so what the app writes to the stick lands there.
 */
public class UsbMassStorageDevice {

    private final Context context;
    private final UsbDevice usbDevice;
    private List<Partition> partitions = Collections.emptyList();

    private UsbMassStorageDevice(Context context, UsbDevice usbDevice) {
        this.context = context;
        this.usbDevice = usbDevice;
    }

    /** Every attached device that has a mass-storage interface. */
    public static UsbMassStorageDevice[] getMassStorageDevices(Context context) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        List<UsbMassStorageDevice> found = new ArrayList<>();
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_MASS_STORAGE) {
                    found.add(new UsbMassStorageDevice(context.getApplicationContext(), device));
                    break;
                }
            }
        }
        return found.toArray(new UsbMassStorageDevice[0]);
    }

    /**
     * The folder that holds the content of the stick {@code device}: one per device, named after
     * its device name, under the app's files dir in {@code usb-mass-storage/}.
     */
    public static File storageFolder(Context context, UsbDevice device) {
        String name = device.getDeviceName().replaceAll("[^A-Za-z0-9]+", "_").replaceAll("^_+", "");
        return new File(new File(context.getFilesDir(), "usb-mass-storage"), name);
    }

    public UsbDevice getUsbDevice() {
        return usbDevice;
    }

    /** Opens the stick; needs the user's permission for the device. */
    public void init() throws IOException {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (!usbManager.hasPermission(usbDevice)) {
            throw new IllegalStateException("Missing permission to access usb device: " + usbDevice.getDeviceName());
        }
        File folder = storageFolder(context, usbDevice);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot open " + folder);
        }
        partitions = Collections.singletonList(new Partition(new FileSystem(folder)));
    }

    /** Releases the stick; its partitions are gone until the next {@link #init()}. */
    public void close() {
        partitions = Collections.emptyList();
    }

    /** The partitions found by {@link #init()}; none before it. */
    public List<Partition> getPartitions() {
        return partitions;
    }
}
