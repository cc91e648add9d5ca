// Stand-in for the hand-held TPMS tool device: its Bluetooth LE side. It advertises the tool under its serial
// number and a MAC address through the BLE library stand-in, passes what the app writes to the tool and sends
// every frame of the tool back as a notification.
package standin.tool;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleBackend;

import java.util.function.Consumer;

/** The tool's radio: {@code BleTool.attach(tool, mac)} puts it in range; {@link #detach} takes it away. */
public final class BleTool implements BleBackend {

    private final TpmsTool tool;

    private BleTool(TpmsTool tool) {
        this.tool = tool;
    }

    /** The tool advertises its serial number as its name at {@code mac}; scans find it and the app can connect. */
    public static void attach(TpmsTool tool, String mac) {
        Ble.attachBackend(mac, tool.serialNumber(), new BleTool(tool));
    }

    /** Out of range: a connection to it drops. */
    public static void detach(String mac) {
        Ble.detachBackend(mac);
    }

    @Override
    public void onConnect(Consumer<byte[]> notify) {
        // Every frame of the tool fits one notification at the MTU the app asks for (247).
        tool.connect(notify);
    }

    @Override
    public void onWrite(byte[] packet) {
        tool.receive(packet);
    }

    @Override
    public void onDisconnect() {
        tool.disconnect();
    }
}
