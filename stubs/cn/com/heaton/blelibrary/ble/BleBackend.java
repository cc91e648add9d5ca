// Stand-in for the BLE library cn.com.heaton.blelibrary (not served by any registry): the device end of the stand-in radio link.
package cn.com.heaton.blelibrary.ble;

import java.io.IOException;
import java.util.function.Consumer;

/**
 * A device in radio range (a simulated tool), put there with {@link Ble#attachBackend}: scans
 * find it, and a connection to its address carries writes to it and its notifications back.
 */
public interface BleBackend {

    /** The app connected; each array given to {@code notify} reaches the app as one notification. */
    void onConnect(Consumer<byte[]> notify);

    /** The app wrote {@code packet} to the write characteristic. */
    void onWrite(byte[] packet) throws IOException;

    /** The link is gone; {@code notify} takes nothing more. */
    void onDisconnect();
}
