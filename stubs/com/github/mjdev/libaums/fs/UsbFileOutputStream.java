// Stand-in for the USB mass storage library com.github.mjdev.libaums (served, but it needs a real USB mass-storage device): only the members this app calls.
package com.github.mjdev.libaums.fs;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes a file on a USB stick from its start. */
public class UsbFileOutputStream extends OutputStream {

    private final OutputStream out;

    public UsbFileOutputStream(UsbFile file) throws IOException {
        if (file.isDirectory()) {
            throw new IOException("cannot write a directory: " + file.getName());
        }
        this.out = new FileOutputStream(file.file());
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        out.close();
    }
}
