// Stand-in for the hand-held TPMS tool device: its frame protocol engine, transport-neutral. Bytes the app writes
// go in through receive(); each answer and each frame the tool sends by itself (activation, tire keys) goes out
// through the sink given to connect(). The Bluetooth link (BleTool) and the USB serial link put it behind the
// library stand-ins. Every answer is computed from the frame and from the tool's state: its sensors, mode,
// chosen tire and units, the sensor IDs it has programmed and the firmware written to it.
package standin.tool;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A TPMS tool. Frames: {@code 55 AA | F0 F8 | LEN(2) | CTR | CMD(2) | DATA | CHK} from the app,
 * answered {@code 55 AA | F8 F0 | LEN | CTR | CMD' | DATA | CHK} with the same counter and CMD'
 * = CMD with its first hex digit 6 (2701 -> 6701). LEN counts CTR, CMD and DATA; CHK is the XOR
 * of every byte from the address bytes to the end of DATA. A frame with a wrong check or an
 * unknown command word gets no answer. Frames the tool sends by itself carry counter 00, which
 * the app never uses.
 */
public final class TpmsTool {

    /** Modes of the sensor function (command 2701 612C). */
    public static final int MODE_IDLE = 0;
    public static final int MODE_ACTIVATE = 1;
    public static final int MODE_PROGRAMME = 2;

    /** Sensor types the programming search reports: 5 takes the 7-step ("88") flow. */
    public static final int TYPE_STANDARD = 1;
    public static final int TYPE_88 = 5;

    /** Where an 88 sensor image keeps the 4 bytes the fast-mode read reports. */
    private static final int SIGNATURE_OFFSET = 8624;

    private final String serialNumber;
    private String version;
    private final SecureRandom random = new SecureRandom();
    private final List<Sensor> sensors = new ArrayList<>();
    private final List<Long> programmed = new ArrayList<>();
    private final List<Integer> programmeSteps = new ArrayList<>();
    private final Map<Integer, Integer> units = new HashMap<>();
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

    private Consumer<byte[]> toHost;
    private int mode = MODE_IDLE;
    private int tireCount;
    private int selectedTire = 1;
    private byte[] activateConfig = new byte[0];
    private int light;

    /** Programming session of the sensor in front of the tool. */
    private long newId = -1;
    private byte[] image;
    private int imageStart;
    private int nextPacket;

    /** Firmware update: boot mode, the code of the 2502/2503 handshake, the image being written. */
    private boolean bootMode;
    private byte[] connectCode;
    private boolean verified;
    private byte[] update;
    private byte[] firmware = new byte[0];
    private byte[] challenge;

    public TpmsTool(String serialNumber, String version) {
        this.serialNumber = serialNumber;
        this.version = version;
    }

    public String serialNumber() {
        return serialNumber;
    }

    // ---- the vehicle around the tool ----

    /** A sensor mounted at tire {@code position} (1..8); more than one at a place makes the search find several. */
    public synchronized Sensor addSensor(int position, long id, int kPa, int celsius, double volts) {
        Sensor sensor = new Sensor(position, id, kPa, celsius, volts);
        sensors.add(sensor);
        return sensor;
    }

    public synchronized Sensor sensorAt(int position) {
        for (Sensor s : sensors) {
            if (s.position == position) {
                return s;
            }
        }
        return null;
    }

    // ---- what the tool holds ----

    public synchronized boolean isConnected() {
        return toHost != null;
    }

    public synchronized int mode() {
        return mode;
    }

    public synchronized int tireCount() {
        return tireCount;
    }

    public synchronized int selectedTire() {
        return selectedTire;
    }

    /** The unit chosen for 1 (sensor ID), 2 (pressure) or 3 (temperature): the app's style + 1, 0 if never chosen. */
    public synchronized int unit(int type) {
        Integer unit = units.get(type);
        return unit == null ? 0 : unit;
    }

    /** The firmware ID of the activation configuration the app sent with the activate mode, -1 before. */
    public synchronized int configFirmwareId() {
        return activateConfig.length >= 5 ? ((activateConfig[3] & 0xFF) << 8) | (activateConfig[4] & 0xFF) : -1;
    }

    /** 0 off, 1 green, 2 red. */
    public synchronized int light() {
        return light;
    }

    /** Sensor IDs written by completed programming, in order. */
    public synchronized List<Long> programmedIds() {
        return new ArrayList<>(programmed);
    }

    /** The step bytes of every programming frame received, in order (0A/0E/0F for the 88 flow's steps 4-6). */
    public synchronized List<Integer> programmeSteps() {
        return new ArrayList<>(programmeSteps);
    }

    /** The firmware installed by the last update that passed its MD5 check. */
    public synchronized byte[] firmware() {
        return firmware.clone();
    }

    public synchronized boolean isBootMode() {
        return bootMode;
    }

    /** The firmware version the tool reports (2105): the one it was made with, then the one an installed image names. */
    public synchronized String version() {
        return version;
    }

    // ---- the link ----

    /** The app's end of the link is up; answers and the tool's own frames go to {@code toHost}. */
    public synchronized void connect(Consumer<byte[]> toHost) {
        this.toHost = toHost;
        pending.reset();
    }

    /** The link is gone: the tool leaves its sensor mode and forgets the handshake. */
    public synchronized void disconnect() {
        toHost = null;
        pending.reset();
        mode = MODE_IDLE;
        verified = false;
        connectCode = null;
    }

    /** Bytes the app wrote, in any pieces: each complete frame among them is answered. */
    public void receive(byte[] bytes) {
        List<byte[]> out = new ArrayList<>();
        Consumer<byte[]> sink;
        synchronized (this) {
            pending.write(bytes, 0, bytes.length);
            byte[] buffer = pending.toByteArray();
            int start = 0;
            while (true) {
                while (start + 1 < buffer.length && !((buffer[start] & 0xFF) == 0x55 && (buffer[start + 1] & 0xFF) == 0xAA)) {
                    start++;
                }
                if (buffer.length - start < 6) {
                    break;
                }
                int total = (((buffer[start + 4] & 0xFF) << 8) | (buffer[start + 5] & 0xFF)) + 7;
                if (buffer.length - start < total) {
                    break;
                }
                byte[] frame = Arrays.copyOfRange(buffer, start, start + total);
                start += total;
                byte[] answer = answer(frame);
                if (answer != null) {
                    out.add(answer);
                }
            }
            pending.reset();
            pending.write(buffer, start, buffer.length - start);
            sink = toHost;
        }
        send(sink, out);
    }

    private static void send(Consumer<byte[]> sink, List<byte[]> frames) {
        if (sink != null) {
            for (byte[] frame : frames) {
                sink.accept(frame);
            }
        }
    }

    // ---- the tool's keys ----

    /**
     * The activation key: in activate mode the tool announces the activation of the chosen tire,
     * reads its sensor and sends the reading, or a cancel when no single sensor answers. False
     * when the tool is not in activate mode or not connected.
     */
    public boolean pressActivate() {
        List<byte[]> out = new ArrayList<>();
        Consumer<byte[]> sink;
        synchronized (this) {
            if (mode != MODE_ACTIVATE || toHost == null) {
                return false;
            }
            int pos = selectedTire;
            out.add(frame(0, 0x6701, new byte[]{0x61, 0x2C, 0x00, 0x02, 0x01, (byte) (0xF0 + pos)}));
            Sensor sensor = single(pos);
            out.add(frame(0, 0x6701, sensor == null
                    ? new byte[]{0x61, 0x2C, 0x00, 0x04, 0x01, (byte) pos, 0x00, 0x01}
                    : activationPush(sensor)));
            sink = toHost;
        }
        send(sink, out);
        return true;
    }

    /** The tire keys: the tool chooses tire {@code position} and tells the app. */
    public void chooseTire(int position) {
        Consumer<byte[]> sink;
        byte[] push;
        synchronized (this) {
            selectedTire = position;
            push = frame(0, 0x6701, new byte[]{0x61, 0x2C, 0x00, 0x02, (byte) Math.max(mode, 1), (byte) position});
            sink = toHost;
        }
        send(sink, Collections.singletonList(push));
    }

    // ---- frames ----

    private byte[] answer(byte[] frame) {
        int check = 0;
        for (int i = 2; i < frame.length - 1; i++) {
            check ^= frame[i] & 0xFF;
        }
        if (frame.length < 10 || check != (frame[frame.length - 1] & 0xFF)) {
            return null;
        }
        int counter = frame[6] & 0xFF;
        int command = ((frame[7] & 0xFF) << 8) | (frame[8] & 0xFF);
        byte[] data = Arrays.copyOfRange(frame, 9, frame.length - 1);
        byte[] reply = reply(command, data);
        return reply == null ? null : frame(counter, (command & 0x0FFF) | 0x6000, reply);
    }

    /** A frame from the tool to the app. */
    static byte[] frame(int counter, int command, byte[] data) {
        int length = data.length + 3;
        byte[] f = new byte[data.length + 10];
        f[0] = 0x55;
        f[1] = (byte) 0xAA;
        f[2] = (byte) 0xF8;
        f[3] = (byte) 0xF0;
        f[4] = (byte) (length >> 8);
        f[5] = (byte) length;
        f[6] = (byte) counter;
        f[7] = (byte) (command >> 8);
        f[8] = (byte) command;
        System.arraycopy(data, 0, f, 9, data.length);
        int check = 0;
        for (int i = 2; i < f.length - 1; i++) {
            check ^= f[i] & 0xFF;
        }
        f[f.length - 1] = (byte) check;
        return f;
    }

    private byte[] reply(int command, byte[] data) {
        switch (command) {
            case 0x2105: // versions: firmware, hardware, serial number
                return fields(version, "H1.0", serialNumber);
            case 0x2103: // device information; the second field is the serial number
                return fields("TPMS TOOL", serialNumber, "H1.0", version, "B1.0");
            case 0x2133: // serial number: status, ASCII, end byte
                return concat(new byte[]{0}, serialNumber.getBytes(StandardCharsets.US_ASCII), new byte[]{0});
            case 0x2114: // 0: in boot mode, ready for an update; 1: must switch first
                return new byte[]{(byte) (bootMode ? 0 : 1)};
            case 0x2407: // restart into the boot loader
                bootMode = true;
                verified = false;
                update = null;
                return new byte[]{0};
            case 0x2405: // random challenge for the licence
                challenge = new byte[8];
                random.nextBytes(challenge);
                return concat(new byte[]{0, (byte) challenge.length}, challenge);
            case 0x2406:
                return new byte[]{(byte) (licenceValid(data) ? 0 : 1)};
            case 0x2502: // handshake: the mode byte and a fresh code (mode 1: 2 bytes, else 4)
                if (data.length < 1) {
                    return new byte[]{(byte) 0xFF};
                }
                connectCode = new byte[(data[0] == 1 ? 2 : 4) + 1];
                random.nextBytes(connectCode);
                connectCode[0] = data[0];
                verified = false;
                return connectCode.clone();
            case 0x2503: // the code back: 0 verified, 1 wrong
                verified = connectCode != null && Arrays.equals(data, connectCode);
                return new byte[]{data.length > 0 ? data[0] : 0, (byte) (verified ? 0 : 1)};
            case 0x2402:
                return new byte[]{(byte) (beginUpdate(data) ? 0 : 1)};
            case 0x2403:
                return new byte[]{(byte) (writeUpdate(data) ? 0 : 1)};
            case 0x2404:
                return new byte[]{(byte) (finishUpdate(data) ? 0 : 1)};
            case 0x2701:
                return sensorFunction(data);
            default:
                return null;
        }
    }

    /** 2701: the sensor functions, by the two bytes after 61. */
    private byte[] sensorFunction(byte[] d) {
        if (d.length < 4 || (d[0] & 0xFF) != 0x61) {
            return new byte[]{1};
        }
        switch (d[1] & 0xFF) {
            case 0x2C: // enter (01) activate / programme mode, or leave (42)
                if (d.length < 17) {
                    return new byte[]{1};
                }
                int which = d[5] & 0xFF;
                if ((d[4] & 0xFF) == 0x01 && (which == MODE_ACTIVATE || which == MODE_PROGRAMME)) {
                    mode = which;
                    tireCount = d[16] & 0x0F;
                    if (which == MODE_ACTIVATE) {
                        activateConfig = Arrays.copyOfRange(d, Math.min(19, d.length), d.length);
                    }
                } else {
                    mode = MODE_IDLE;
                }
                return new byte[]{0x61, 0x2C, 0x00, 0x03, (byte) mode, 0x00, (byte) tireCount};
            case 0x2D: // choose tire: 61 2D 00 02 <mode> <position>
                if (d.length < 6 || d[5] < 1 || d[5] > (tireCount == 0 ? 8 : tireCount)) {
                    return new byte[]{1};
                }
                selectedTire = d[5];
                return new byte[]{0};
            case 0x2B: // unit: 61 2B <1 id | 2 pressure | 3 temperature> <unit>
                int max = d[2] == 2 ? 3 : 2;
                if (d[2] < 1 || d[2] > 3 || d[3] < 1 || d[3] > max) {
                    return new byte[]{1};
                }
                units.put((int) d[2], (int) d[3]);
                return new byte[]{0};
            case 0x2A:
                if (d.length >= 7 && (d[3] & 0xFF) == 0xC8) { // read the sensor at a position
                    Sensor sensor = single(d[6] & 0xFF);
                    return sensor == null ? new byte[]{0x61, 0x2A, 0x03, d[6], 1} : reading(sensor);
                }
                if (d.length >= 6 && (d[3] & 0xFF) == 0x50 && d[4] == 0x05) { // light
                    light = d[5] <= 2 ? d[5] : 0;
                    return new byte[]{0};
                }
                if (d.length >= 16 && d[4] == 0x01) {
                    return programme(d);
                }
                return new byte[]{1};
            default:
                return new byte[]{1};
        }
    }

    /**
     * One programming step on the sensor in front of the tool (at the chosen tire). Answer:
     * header byte, 01, the step byte, status, sensor type, sensors found. Step 1 and the 88
     * steps 0A/0E/0F report 0 for success, the others 1; 0A reports the 4 image bytes the fast
     * mode compares instead of type and count.
     */
    private byte[] programme(byte[] d) {
        int step = d[15] & 0xFF;
        byte[] rest = Arrays.copyOfRange(d, 16, d.length);
        programmeSteps.add(step);
        List<Sensor> found = sensorsAt(selectedTire);
        Sensor sensor = found.size() == 1 ? found.get(0) : null;
        boolean zeroIsOk = step == 1 || step >= 0x0A;
        boolean usb = (d[9] & 0xFF) == 0x27 && (d[10] & 0xFF) == 0xAB; // the USB tool has no mode command
        boolean ok = (mode == MODE_PROGRAMME || usb) && sensor != null;
        switch (step) {
            case 1: // search
                newId = -1;
                image = null;
                ok = mode == MODE_PROGRAMME || usb;
                break;
            case 2: // enter the sensor's boot loader; a locked sensor refuses
                ok = ok && !sensor.locked;
                break;
            case 3: // boot loader running
                break;
            case 4: // erase
                image = new byte[0];
                imageStart = 0;
                nextPacket = 0;
                break;
            case 5: // write: ID(4) | packet | length | data, packet n at n * length
                ok = ok && image != null && rest.length >= 6 && (rest[4] & 0xFF) == nextPacket;
                if (ok) {
                    newId = id(rest);
                    image = put(image, nextPacket * (rest[5] & 0xFF), Arrays.copyOfRange(rest, 6, rest.length));
                    nextPacket++;
                }
                break;
            case 0x0A: // 88: read which image the sensor holds
                ok = ok && rest.length >= 4;
                if (ok) {
                    newId = id(rest);
                    byte[] signature = new byte[4];
                    if (sensor.image.length >= SIGNATURE_OFFSET + 4) {
                        System.arraycopy(sensor.image, SIGNATURE_OFFSET, signature, 0, 4);
                    }
                    return concat(new byte[]{d[3], 0x01, (byte) step, 0}, signature);
                }
                break;
            case 0x0E: // 88: start at the offset the fast mode names, keeping the image before it
                ok = ok && rest.length >= 6;
                if (ok) {
                    newId = id(rest);
                    int fast = ((rest[4] & 0xFF) << 8) | (rest[5] & 0xFF);
                    imageStart = fast == 0x020B ? 0x3FC0 / 2 : fast == 0x0135 ? 0x3000 / 2 : 0;
                    image = Arrays.copyOf(sensor.image, Math.min(sensor.image.length, imageStart));
                }
                break;
            case 0x0F: // 88: ID(4) | packet | 30 | up to 48 bytes, packet n at start + 48 n
                ok = ok && image != null && rest.length >= 6 && id(rest) == newId;
                if (ok) {
                    image = put(image, imageStart + (rest[4] & 0xFF) * 48, Arrays.copyOfRange(rest, 6, rest.length));
                }
                break;
            case 6: // leave the boot loader: the written image and ID become the sensor's
                ok = ok && image != null && image.length > 0 && newId >= 0;
                if (ok) {
                    sensor.id = newId;
                    sensor.image = image;
                    programmed.add(newId);
                    image = null;
                }
                break;
            default:
                ok = false;
        }
        int status = zeroIsOk ? (ok ? 0 : 2) : (ok ? 1 : 0);
        int type = found.isEmpty() ? 0 : found.get(0).type;
        return new byte[]{d[3], 0x01, (byte) step, (byte) status, (byte) type, (byte) found.size()};
    }

    private static long id(byte[] b) {
        return ((b[0] & 0xFFL) << 24) | ((b[1] & 0xFFL) << 16) | ((b[2] & 0xFFL) << 8) | (b[3] & 0xFFL);
    }

    private static byte[] put(byte[] image, int offset, byte[] bytes) {
        byte[] out = Arrays.copyOf(image, Math.max(image.length, offset + bytes.length));
        System.arraycopy(bytes, 0, out, offset, bytes.length);
        return out;
    }

    private List<Sensor> sensorsAt(int position) {
        List<Sensor> found = new ArrayList<>();
        for (Sensor s : sensors) {
            if (s.position == position) {
                found.add(s);
            }
        }
        return found;
    }

    private Sensor single(int position) {
        List<Sensor> found = sensorsAt(position);
        return found.size() == 1 ? found.get(0) : null;
    }

    /** The tool's activation frame: 61 2C, length, mode, position, ID at 10, temperature at 17, pressure at 18, battery at 22. */
    private byte[] activationPush(Sensor s) {
        byte[] d = new byte[48];
        d[0] = 0x61;
        d[1] = 0x2C;
        d[3] = (byte) (d.length - 4);
        d[4] = 0x01;
        d[5] = (byte) s.position;
        putInt(d, 10, s.id);
        d[17] = (byte) s.celsius;
        putInt(d, 18, s.kPa);
        battery(s, d, 22);
        d[27] = 0x3A;
        System.arraycopy(s.telegram(), 0, d, 28, 20);
        return d;
    }

    /** A reading asked for by the app: 61 2A 03, position, ID at 5, temperature at 12, pressure at 13, battery at 17. */
    private byte[] reading(Sensor s) {
        byte[] d = new byte[43];
        d[0] = 0x61;
        d[1] = 0x2A;
        d[2] = 0x03;
        d[3] = (byte) s.position;
        putInt(d, 5, s.id);
        d[12] = (byte) s.celsius;
        putInt(d, 13, s.kPa);
        battery(s, d, 17);
        d[22] = 0x3A;
        System.arraycopy(s.telegram(), 0, d, 23, 20);
        return d;
    }

    /** Low-voltage flag, then the battery voltage in tenths of a volt for each of four readings. */
    private static void battery(Sensor s, byte[] d, int at) {
        int tenths = (int) Math.round(s.volts * 10);
        d[at] = (byte) (s.volts < Sensor.LOW_VOLTS ? 1 : 0);
        for (int i = 1; i <= 4; i++) {
            d[at + i] = (byte) tenths;
        }
    }

    private static void putInt(byte[] d, int at, long value) {
        d[at] = (byte) (value >> 24);
        d[at + 1] = (byte) (value >> 16);
        d[at + 2] = (byte) (value >> 8);
        d[at + 3] = (byte) value;
    }

    /** Length-prefixed fields, each text + 0, then one end byte. */
    private static byte[] fields(String... texts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String text : texts) {
            byte[] bytes = (text + "\0").getBytes(StandardCharsets.UTF_8);
            out.write(bytes.length >> 8);
            out.write(bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        out.write(0);
        return out.toByteArray();
    }

    /** 2406: [len][version + 0][len][licence + 0]; valid when it answers the last challenge. */
    private boolean licenceValid(byte[] data) {
        List<String> texts = new ArrayList<>();
        int pos = 0;
        while (pos + 2 <= data.length) {
            int length = ((data[pos] & 0xFF) << 8) | (data[pos + 1] & 0xFF);
            pos += 2;
            if (length == 0 || pos + length > data.length) {
                break;
            }
            texts.add(new String(data, pos, length - 1, StandardCharsets.UTF_8));
            pos += length;
        }
        return challenge != null && texts.size() == 2 && texts.get(1).toLowerCase().contains(hex(challenge));
    }

    /** 2402: name length(2) | NAME + 0 | file length(4); the flash is erased (FF) to that length. */
    private boolean beginUpdate(byte[] d) {
        if (!bootMode || !verified || d.length < 2) {
            return false;
        }
        int nameLength = ((d[0] & 0xFF) << 8) | (d[1] & 0xFF);
        if (d.length < 2 + nameLength + 4) {
            return false;
        }
        int size = (int) id(Arrays.copyOfRange(d, 2 + nameLength, 6 + nameLength));
        update = new byte[size];
        Arrays.fill(update, (byte) 0xFF);
        return true;
    }

    /** 2403: offset(4) | length(2) | data. */
    private boolean writeUpdate(byte[] d) {
        if (update == null || d.length < 6) {
            return false;
        }
        int offset = (int) id(d);
        int length = ((d[4] & 0xFF) << 8) | (d[5] & 0xFF);
        if (length != d.length - 6 || offset < 0 || offset + length > update.length) {
            return false;
        }
        System.arraycopy(d, 6, update, offset, length);
        return true;
    }

    /** 2404: the MD5 of the file in hex text; a match installs the image (its version: the first "V1.17"-style text in it) and leaves boot mode. */
    private boolean finishUpdate(byte[] d) {
        if (update == null) {
            return false;
        }
        String md5 = new String(d, StandardCharsets.US_ASCII).trim();
        try {
            if (!md5.equalsIgnoreCase(hex(MessageDigest.getInstance("MD5").digest(update)))) {
                return false;
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        firmware = update;
        Matcher named = Pattern.compile("V(\\d+(\\.\\d+)+)").matcher(new String(update, StandardCharsets.ISO_8859_1));
        if (named.find()) {
            version = named.group(1);
        }
        update = null;
        bootMode = false;
        return true;
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    /** A tire pressure sensor the tool can read and programme. */
    public static final class Sensor {
        /** Below this battery voltage the sensor reports a low battery. */
        static final double LOW_VOLTS = 2.5;

        public final int position;
        public volatile long id;
        public volatile int kPa;
        public volatile int celsius;
        public volatile double volts;
        /** Search result type: {@link #TYPE_88} sensors take the 7-step flow. */
        public volatile int type = TYPE_STANDARD;
        /** A locked sensor refuses to enter its boot loader (programming step 2 fails). */
        public volatile boolean locked;
        /** The image the sensor runs. */
        public volatile byte[] image = new byte[0];

        Sensor(int position, long id, int kPa, int celsius, double volts) {
            this.position = position;
            this.id = id;
            this.kPa = kPa;
            this.celsius = celsius;
            this.volts = volts;
        }

        /** The radio telegram the car hears: ID, pressure, temperature, battery, then an XOR check. */
        byte[] telegram() {
            byte[] t = new byte[20];
            putInt(t, 0, id);
            t[4] = (byte) (kPa >> 8);
            t[5] = (byte) kPa;
            t[6] = (byte) celsius;
            t[7] = (byte) Math.round(volts * 10);
            for (int i = 0; i < 19; i++) {
                t[19] ^= t[i];
            }
            return t;
        }
    }
}
