// Stand-in for the hand-held TPMS tool device: its USB side, an FTDI FT232R serial adapter (USB ids 0403:6001,
// 115200 baud 8N1). It sits behind the serial port of the usb-serial library stand-in: what the app writes to the
// port goes to the tool, and every frame of the tool comes back on the port for the app to read. The USB device
// itself (attach, detach, permission) is the host's: under Robolectric, its UsbManager shadow.
package standin.tool;

import com.hoho.android.usbserial.driver.UsbSerialBackend;
import com.hoho.android.usbserial.driver.UsbSerialProber;

import java.io.IOException;
import java.io.OutputStream;

/** The tool's serial line: {@code UsbTool.attach(tool)} wires it to the adapter's port; {@link #detach} unwires it. */
public final class UsbTool implements UsbSerialBackend {

    public static final int VENDOR_ID = 0x0403;
    public static final int PRODUCT_ID = 0x6001;

    private final TpmsTool tool;

    public UsbTool(TpmsTool tool) {
        this.tool = tool;
    }

    /** The tool answers on the port of the adapter 0403:6001 from now on. */
    public static UsbTool attach(TpmsTool tool) {
        UsbTool line = new UsbTool(tool);
        UsbSerialProber.attachBackend(VENDOR_ID, PRODUCT_ID, line);
        return line;
    }

    public static void detach() {
        UsbSerialProber.detachBackend(VENDOR_ID, PRODUCT_ID);
    }

    @Override
    public void onOpen(OutputStream toHost) {
        tool.connect(frame -> {
            try {
                toHost.write(frame);
            } catch (IOException e) {
                // The port closed meanwhile: the frame is lost, as on a real line.
            }
        });
    }

    @Override
    public void onWrite(byte[] data) {
        tool.receive(data);
    }

    @Override
    public void onClose() {
        tool.disconnect();
    }
}
