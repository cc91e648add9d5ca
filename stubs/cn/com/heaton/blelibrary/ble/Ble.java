// Stand-in for the BLE library cn.com.heaton.blelibrary (not served by any registry): only the members this app calls.
package cn.com.heaton.blelibrary.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Scans for, connects to and talks with Bluetooth LE devices. The devices in range are the
 * {@link BleBackend}s attached by address; a connection writes packets to the backend and hands
 * its notifications back. Every callback runs on the main thread, after the call that caused it.
 */
public class Ble<T extends BleDevice> {

    private static final int DEFAULT_MTU = 23;
    private static final int MAX_MTU = 517;
    private static final long SCAN_PERIOD_MS = 10_000;
    /** The signal strength scans report for a device of the simulated radio. */
    private static final int RSSI = -60;
    /** Failure codes: no device with that address in range; the link is gone; the device refused a write. */
    private static final int ERROR_NOT_FOUND = 1;
    private static final int ERROR_DISCONNECTED = 2;
    private static final int ERROR_WRITE = 3;

    /** address -> name and backend of the devices in range */
    private static final Map<String, Object[]> inRange = new LinkedHashMap<>();
    private static final List<Ble<?>> live = new ArrayList<>();

    private final UUID writeUuid;
    private final UUID notifyUuid;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** One device object per address, so state and equality hold across scans and connects. */
    private final Map<String, T> devices = new HashMap<>();
    private final Map<String, Link> links = new HashMap<>();
    private BleScanCallback<T> scanCallback;
    private final Runnable scanTimeout = this::stopScan;

    private Ble(Options options) {
        this.writeUuid = options.writeUuid;
        this.notifyUuid = options.notifyUuid;
    }

    public static Options options() {
        return new Options();
    }

    /** Puts a device in range; a running scan finds it. */
    public static void attachBackend(String address, String name, BleBackend backend) {
        List<Ble<?>> all;
        synchronized (Ble.class) {
            inRange.put(address, new Object[]{name, backend});
            all = new ArrayList<>(live);
        }
        for (Ble<?> ble : all) {
            ble.found(address, name);
        }
    }

    /** Takes a device out of range; a connection to it drops. */
    public static void detachBackend(String address) {
        List<Ble<?>> all;
        synchronized (Ble.class) {
            inRange.remove(address);
            all = new ArrayList<>(live);
        }
        for (Ble<?> ble : all) {
            ble.drop(address);
        }
    }

    private static Object[] lookUp(String address) {
        synchronized (Ble.class) {
            return inRange.get(address);
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized T deviceFor(String address, String name) {
        T device = devices.get(address);
        if (device == null) {
            device = (T) new BleDevice(address, name);
            devices.put(address, device);
        }
        return device;
    }

    /** Reports every device in range, then stops after the scan period or {@link #stopScan()}. */
    public void startScan(BleScanCallback<T> callback) {
        stopScan();
        Map<String, Object[]> seen;
        synchronized (Ble.class) {
            seen = new LinkedHashMap<>(inRange);
        }
        synchronized (this) {
            scanCallback = callback;
        }
        main.post(callback::onStart);
        for (Map.Entry<String, Object[]> e : seen.entrySet()) {
            found(e.getKey(), (String) e.getValue()[0]);
        }
        main.postDelayed(scanTimeout, SCAN_PERIOD_MS);
    }

    private void found(String address, String name) {
        BleScanCallback<T> callback;
        synchronized (this) {
            callback = scanCallback;
        }
        if (callback != null) {
            T device = deviceFor(address, name);
            main.post(() -> callback.onLeScan(device, RSSI, null));
        }
    }

    public void stopScan() {
        BleScanCallback<T> callback;
        synchronized (this) {
            callback = scanCallback;
            scanCallback = null;
        }
        main.removeCallbacks(scanTimeout);
        if (callback != null) {
            main.post(callback::onStop);
        }
    }

    /** Connects to the device at {@code address}: connecting, connected, then ready. */
    public void connect(String address, BleConnectCallback<T> callback) {
        Object[] entry = lookUp(address);
        T device = deviceFor(address, entry == null ? null : (String) entry[0]);
        if (entry == null) {
            main.post(() -> callback.onConnectFailed(device, ERROR_NOT_FOUND));
            return;
        }
        Link link = new Link(device, (BleBackend) entry[1], callback);
        synchronized (this) {
            if (links.containsKey(address)) {
                return;
            }
            links.put(address, link);
            device.setConnectionState(BleDevice.CONNECTING);
        }
        main.post(() -> callback.onConnectionChanged(device));
        main.post(() -> {
            synchronized (this) {
                if (links.get(address) != link) {
                    return;
                }
                device.setConnectionState(BleDevice.CONNECTED);
            }
            link.backend.onConnect(value -> notified(link, value));
            callback.onConnectionChanged(device);
            callback.onReady(device);
        });
    }

    private void notified(Link link, byte[] value) {
        BleNotifyCallback<T> callback;
        synchronized (this) {
            if (links.get(link.device.getBleAddress()) != link || !link.device.isConnected()) {
                return; // nobody listens on a dropped link
            }
            callback = link.notifyCallback;
        }
        if (callback != null) {
            BluetoothGattCharacteristic characteristic = characteristic(notifyUuid, value);
            main.post(() -> callback.onChanged(link.device, characteristic));
        }
    }

    public void disconnect(T device) {
        drop(device.getBleAddress());
    }

    private void drop(String address) {
        Link link;
        boolean wasConnected;
        synchronized (this) {
            link = links.remove(address);
            if (link == null) {
                return;
            }
            wasConnected = link.device.isConnected();
            link.device.setConnectionState(BleDevice.DISCONNECTED);
        }
        if (wasConnected) {
            link.backend.onDisconnect();
        }
        main.post(() -> link.connectCallback.onConnectionChanged(link.device));
    }

    public void enableNotify(T device, boolean enable, BleNotifyCallback<T> callback) {
        synchronized (this) {
            Link link = links.get(device.getBleAddress());
            if (link != null) {
                link.notifyCallback = enable ? callback : null;
            }
        }
    }

    /** Asks for a larger MTU; the link grants up to 517. False when not connected. */
    public boolean setMTU(String address, int mtu, BleMtuCallback<T> callback) {
        T device;
        synchronized (this) {
            Link link = links.get(address);
            if (link == null || !link.device.isConnected()) {
                return false;
            }
            device = link.device;
        }
        int granted = Math.max(DEFAULT_MTU, Math.min(mtu, MAX_MTU));
        main.post(() -> callback.onMtuChanged(device, granted, 0));
        return true;
    }

    /** Writes {@code data} to the write characteristic; false when the device is not connected. */
    public boolean write(T device, byte[] data, BleWriteCallback<T> callback) {
        Link link;
        synchronized (this) {
            link = links.get(device.getBleAddress());
            if (link == null || !link.device.isConnected()) {
                return false;
            }
        }
        byte[] packet = data.clone();
        main.post(() -> {
            synchronized (this) {
                if (links.get(device.getBleAddress()) != link) {
                    callback.onWriteFailed(device, ERROR_DISCONNECTED);
                    return;
                }
            }
            try {
                link.backend.onWrite(packet);
            } catch (IOException e) {
                callback.onWriteFailed(device, ERROR_WRITE);
                return;
            }
            callback.onWriteSuccess(device, characteristic(writeUuid, packet));
        });
        return true;
    }

    /** Stops scanning, drops every connection and leaves this instance unused. */
    public void released() {
        stopScan();
        List<String> addresses;
        synchronized (this) {
            addresses = new ArrayList<>(links.keySet());
        }
        for (String address : addresses) {
            drop(address);
        }
        synchronized (Ble.class) {
            live.remove(this);
        }
    }

    @SuppressWarnings("deprecation")
    private static BluetoothGattCharacteristic characteristic(UUID uuid, byte[] value) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid, 0, 0);
        characteristic.setValue(value);
        return characteristic;
    }

    private final class Link {
        final T device;
        final BleBackend backend;
        final BleConnectCallback<T> connectCallback;
        BleNotifyCallback<T> notifyCallback;

        Link(T device, BleBackend backend, BleConnectCallback<T> connectCallback) {
            this.device = device;
            this.backend = backend;
            this.connectCallback = connectCallback;
        }
    }

    /** The UART-style service the app talks through. */
    public static final class Options {
        private UUID writeUuid;
        private UUID notifyUuid;

        /** The service holding the two characteristics; the stand-in link has only that one. */
        public Options setUuidService(UUID uuid) {
            return this;
        }

        public Options setUuidWriteCha(UUID uuid) {
            writeUuid = uuid;
            return this;
        }

        public Options setUuidNotifyCha(UUID uuid) {
            notifyUuid = uuid;
            return this;
        }

        /** A new instance; {@code context} is the app's (the stand-in radio needs none). */
        public <T extends BleDevice> Ble<T> create(Context context) {
            Ble<T> ble = new Ble<>(this);
            synchronized (Ble.class) {
                live.add(ble);
            }
            return ble;
        }
    }
}
