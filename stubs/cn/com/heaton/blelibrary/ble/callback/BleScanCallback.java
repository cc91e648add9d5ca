// Stand-in for the BLE library cn.com.heaton.blelibrary (not served by any registry): only the members this app calls.
package cn.com.heaton.blelibrary.ble.callback;

/** Events of a scan. */
public abstract class BleScanCallback<T> {

    public void onStart() {
    }

    /** A device in range; {@code scanRecord} is its raw advertisement, null when there is none. */
    public abstract void onLeScan(T device, int rssi, byte[] scanRecord);

    public void onStop() {
    }

    public void onScanFailed(int errorCode) {
    }
}
