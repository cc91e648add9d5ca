// Stand-in for the BLE library cn.com.heaton.blelibrary (not served by any registry): only the members this app calls.
package cn.com.heaton.blelibrary.ble.model;

/**
 * A Bluetooth LE device found by a scan: its MAC address, advertised name and connection state.
 * Two devices are the same device when their addresses are equal.
 */
public class BleDevice {

    public static final int DISCONNECTED = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;

    private final String bleAddress;
    private final String bleName;
    private volatile int connectionState = DISCONNECTED;

    public BleDevice(String bleAddress, String bleName) {
        this.bleAddress = bleAddress;
        this.bleName = bleName;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    /** The advertised name, or null when the device advertises none. */
    public String getBleName() {
        return bleName;
    }

    public boolean isConnected() {
        return connectionState == CONNECTED;
    }

    public boolean isDisconnected() {
        return connectionState == DISCONNECTED;
    }

    /** Set by {@link cn.com.heaton.blelibrary.ble.Ble} as the link changes. */
    public void setConnectionState(int connectionState) {
        this.connectionState = connectionState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BleDevice)) return false;
        String other = ((BleDevice) o).bleAddress;
        return bleAddress == null ? other == null : bleAddress.equals(other);
    }

    @Override
    public int hashCode() {
        return bleAddress == null ? 0 : bleAddress.hashCode();
    }

    @Override
    public String toString() {
        return "BleDevice{" + bleName + ", " + bleAddress + "}";
    }
}
