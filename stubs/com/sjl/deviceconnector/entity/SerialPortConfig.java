// Stand-in for the USB/serial connector library com.sjl.deviceconnector (not served by any registry): only the members this app calls.
package com.sjl.deviceconnector.entity;

/**
 * Serial line settings: device path and baud rate as given, 8 data bits, 1 stop bit, no parity
 * (parity 0).
 */
public class SerialPortConfig {

    private final String path;
    private final int baudRate;
    private final int dataBits;
    private final int stopBits;
    private final int parity;

    public SerialPortConfig(Builder builder) {
        this.path = builder.path;
        this.baudRate = builder.baudRate;
        this.dataBits = builder.dataBits;
        this.stopBits = builder.stopBits;
        this.parity = builder.parity;
    }

    public static Builder newBuilder(String path, int baudRate) {
        return new Builder(path, baudRate);
    }

    public int getBaudRate() {
        return baudRate;
    }

    public int getDataBits() {
        return dataBits;
    }

    public int getStopBits() {
        return stopBits;
    }

    public int getParity() {
        return parity;
    }

    @Override
    public String toString() {
        return path + " " + baudRate + " " + dataBits + "/" + parity + "/" + stopBits;
    }

    public static class Builder {
        private final String path;
        private final int baudRate;
        private int dataBits = 8;
        private int stopBits = 1;
        private int parity = 0;

        private Builder(String path, int baudRate) {
            this.path = path;
            this.baudRate = baudRate;
        }
    }
}
