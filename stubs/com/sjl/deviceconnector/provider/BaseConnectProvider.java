// Stand-in for the USB/serial connector library com.sjl.deviceconnector (not served by any registry): only the members this app calls.
package com.sjl.deviceconnector.provider;

import java.io.Closeable;
import java.io.IOException;

/**
 * A connection to a device. Results of open, read and write are 0 or a byte count on success and
 * negative on failure; {@link #getState()} is 0 while connected and -1 otherwise.
 */
public abstract class BaseConnectProvider {

    /** Set by the subclass when it has connected, cleared when it closes. */
    protected volatile boolean mConnectState;

    public abstract int open();

    public abstract void close();

    /** Reads whatever the device sent into {@code buffer}, waiting up to {@code timeout} ms. */
    public abstract int read(byte[] buffer, int timeout);

    /** Sends {@code data}, then reads the answer into {@code resultBuffer}. */
    public abstract int read(byte[] data, byte[] resultBuffer, int waitDelay);

    public abstract int write(byte[] data, int waitDelay);

    /** Sends {@code data} without an extra wait. */
    public int write(byte[] data) {
        return write(data, 0);
    }

    public int getState() {
        return mConnectState ? 0 : -1;
    }

    /** Closes {@code closeable} if there is one; a failure to close is only logged. */
    protected void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            com.sjl.deviceconnector.util.LogUtils.e("close failed", e);
        }
    }
}
