// Stand-in for the BLE library cn.com.heaton.blelibrary (not served by any registry): only the members this app calls.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

/** Notifications of the notify characteristic. */
public abstract class BleNotifyCallback<T> {

    /** The device notified {@code characteristic}'s new value. */
    public abstract void onChanged(T device, BluetoothGattCharacteristic characteristic);
}
