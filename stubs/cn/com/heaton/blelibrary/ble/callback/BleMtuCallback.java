// Stand-in for the BLE library cn.com.heaton.blelibrary (not served by any registry): only the members this app calls.
package cn.com.heaton.blelibrary.ble.callback;

/** The answer to an MTU request. */
public abstract class BleMtuCallback<T> {

    /** {@code status} 0 means the MTU is now {@code mtu}. */
    public void onMtuChanged(T device, int mtu, int status) {
    }
}
