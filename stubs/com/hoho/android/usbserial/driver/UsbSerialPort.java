// Stand-in for usb-serial-for-android, com.hoho.android.usbserial (not served by any registry): only the members this app calls.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

/**
 * One serial port of a USB adapter: a byte pipe to the {@link UsbSerialBackend} attached for the
 * device. What the app writes goes to the backend; what the backend sends waits here until the
 * app reads it.
 */
public class UsbSerialPort implements Closeable {

    private final UsbDevice device;
    private final Object lock = new Object();
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private UsbSerialBackend backend;
    private boolean open;
    /** Counts opens, so a backend's stream from an earlier open takes nothing after a reopen. */
    private int session;

    UsbSerialPort(UsbDevice device) {
        this.device = device;
    }

    public void open(UsbDeviceConnection connection) throws IOException {
        UsbSerialBackend found = UsbSerialProber.backendOf(device);
        int opened;
        synchronized (lock) {
            if (open) {
                throw new IOException("Already open");
            }
            if (found == null) {
                throw new IOException("no device");
            }
            received.reset();
            backend = found;
            open = true;
            opened = ++session;
        }
        try {
            found.onOpen(new ToHost(opened));
        } catch (IOException e) {
            synchronized (lock) {
                open = false;
                backend = null;
            }
            throw e;
        }
    }

    /** The pipe carries bytes as they are, so the line settings only need an open port. */
    public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
        synchronized (lock) {
            checkOpen();
        }
    }

    /** Drops bytes received and not yet read (when {@code purgeReadBuffers}); nothing waits to be written. */
    public void purgeHwBuffers(boolean purgeWriteBuffers, boolean purgeReadBuffers) throws IOException {
        synchronized (lock) {
            checkOpen();
            if (purgeReadBuffers) {
                received.reset();
            }
        }
    }

    /**
     * Moves up to {@code dest.length} received bytes into {@code dest}, waiting up to
     * {@code timeout} ms (0: until something arrives) for the first. Returns the count, 0 when
     * nothing came in time, the port was closed meanwhile or the waiting thread was interrupted.
     */
    public int read(byte[] dest, int timeout) throws IOException {
        synchronized (lock) {
            checkOpen();
            long deadline = System.currentTimeMillis() + timeout;
            while (received.size() == 0 && open) {
                long left = timeout > 0 ? deadline - System.currentTimeMillis() : 0;
                if (timeout > 0 && left <= 0) {
                    return 0;
                }
                try {
                    lock.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return 0;
                }
            }
            if (!open) {
                return 0;
            }
            byte[] all = received.toByteArray();
            int n = Math.min(all.length, dest.length);
            System.arraycopy(all, 0, dest, 0, n);
            received.reset();
            received.write(all, n, all.length - n);
            return n;
        }
    }

    public void write(byte[] src, int timeout) throws IOException {
        UsbSerialBackend target;
        synchronized (lock) {
            checkOpen();
            target = backend;
        }
        target.onWrite(src.clone());
    }

    @Override
    public void close() throws IOException {
        UsbSerialBackend closed;
        synchronized (lock) {
            if (!open) {
                throw new IOException("Already closed");
            }
            open = false;
            closed = backend;
            backend = null;
            received.reset();
            lock.notifyAll();
        }
        closed.onClose();
    }

    private void checkOpen() throws IOException {
        if (!open) {
            throw new IOException("Port not open");
        }
    }

    /** The backend's end of the pipe; it stops taking bytes once the port it was opened for closes. */
    private final class ToHost extends OutputStream {
        private final int openedIn;

        ToHost(int openedIn) {
            this.openedIn = openedIn;
        }

        @Override
        public void write(int b) throws IOException {
            write(new byte[]{(byte) b}, 0, 1);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            synchronized (lock) {
                if (!open || session != openedIn) {
                    throw new IOException("Port closed");
                }
                received.write(b, off, len);
                lock.notifyAll();
            }
        }
    }
}
