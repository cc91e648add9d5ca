package com.zenmeno.tpms.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Random;

/**
 * Hex and byte helpers for the tool's frame protocol:
 * 55aa | target F0 | source F8 | length (2 bytes) | counter | command word (2 bytes) | data | check.
 * The length counts counter, command word and data; the check is the XOR of every byte from target
 * to the end of the data. Hex strings are written in lower case and read in either case.
 */
public class ByteHexHelper {

    private static final Random RANDOM = new Random();

    /** Lower-case hex of the bytes, two digits each; null gives "". */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(byteToHexString(b));
        }
        return builder.toString();
    }

    /** Upper-case hex of the bytes separated by spaces, for logs; null gives "". */
    public static String bytesToPrintHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(bytes.length * 3);
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(byteToHexString(bytes[i]).toUpperCase());
        }
        return builder.toString();
    }

    /** Two lower-case hex digits of one byte. */
    public static String byteToHexString(byte b) {
        return String.format("%02x", b & 0xFF);
    }

    /** The byte read as unsigned, 0..255. */
    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

    /** Bytes of a hex string, two digits a byte; spaces are skipped and an odd last digit is dropped. */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null) {
            return new byte[0];
        }
        String hex = hexString.replace(" ", "");
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }

    /** The value of a hex string (up to 16 digits); an empty string gives 0. */
    public static long hexStringToDec(String hexString) {
        if (hexString == null || hexString.trim().isEmpty()) {
            return 0;
        }
        return Long.parseUnsignedLong(hexString.trim(), 16);
    }

    /** A big-endian length of two bytes, as in bytes 4-5 of a frame. */
    public static int intPackLength(byte[] length) {
        int value = 0;
        for (byte b : length) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /** The frame length field for the given hex body (counter + command word + data): its byte count as four hex digits. */
    public static String packLength(String hexBody) {
        return String.format("%04x", hexBody.length() / 2);
    }

    /** The frame check value: XOR of all bytes of target, source, length, counter, command word and data, as two hex digits. */
    public static String packVerify(String target, String source, String length, String counter, String commandWord, String dataArea) {
        byte[] bytes = hexStringToBytes(target + source + length + counter + commandWord + dataArea);
        int check = 0;
        for (byte b : bytes) {
            check ^= b & 0xFF;
        }
        return String.format("%02x", check);
    }

    /** A frame counter: a random value 1..0x63 as two hex digits. */
    public static String RandomMethod() {
        return String.format("%02x", 1 + RANDOM.nextInt(0x63));
    }

    /**
     * The strings of a data area made of fields, each a two-byte big-endian length L followed by L
     * bytes of UTF-8 text whose last byte is the terminating 0. Reading stops at the first field that
     * does not fit.
     */
    public static ArrayList<String> toStringArray(byte[] data) {
        ArrayList<String> strings = new ArrayList<>();
        int pos = 0;
        while (data != null && pos + 2 <= data.length) {
            int length = ((data[pos] & 0xFF) << 8) | (data[pos + 1] & 0xFF);
            pos += 2;
            if (length == 0 || pos + length > data.length) {
                break;
            }
            int end = pos + length;
            while (end > pos && data[end - 1] == 0) {
                end--;
            }
            strings.add(new String(data, pos, end - pos, StandardCharsets.UTF_8));
            pos += length;
        }
        return strings;
    }

    /** Lower-case hex MD5 of a file, 32 digits; "" if the file cannot be read. */
    public static String calculateSingleFileMD5sum(File file) {
        try (InputStream input = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return bytesToHexString(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * The licence frame (command word 2406) that hands the tool the firmware version and licence
     * from the server: data = version length (2 bytes) | version text + 0 | licence length (2 bytes)
     * | licence text + 0. The tool answers 6406 with data 00 when it accepts the licence.
     */
    public static String baseCommand(String version, String license) {
        String dataArea = textField(version) + textField(license);
        String counter = RandomMethod();
        String commandWord = "2406";
        String length = packLength(counter + commandWord + dataArea);
        return "55aa" + "f0" + "f8" + length + counter + commandWord + dataArea
                + packVerify("f0", "f8", length, counter, commandWord, dataArea);
    }

    private static String textField(String text) {
        byte[] bytes = ((text == null ? "" : text) + "\0").getBytes(StandardCharsets.UTF_8);
        return String.format("%04x", bytes.length) + bytesToHexString(bytes);
    }
}
