// Stand-in for the BLE library cn.com.heaton.blelibrary (not served by any registry): only the members this app calls.
package cn.com.heaton.blelibrary.ble.callback;

/** Events of a connection. */
public abstract class BleConnectCallback<T> {

    /** The device's connection state changed (connecting, connected or disconnected). */
    public abstract void onConnectionChanged(T device);

    public void onConnectFailed(T device, int errorCode) {
    }

    /** Connected and its services found: ready for notifications and writes. */
    public void onReady(T device) {
    }
}
