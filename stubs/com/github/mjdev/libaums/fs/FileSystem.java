// Stand-in for the USB mass storage library com.github.mjdev.libaums (served, but it needs a real USB mass-storage device): only the members this app calls.
package com.github.mjdev.libaums.fs;

import java.io.File;

/** A partition's file system, kept in a folder on disk. */
public class FileSystem {

    private final UsbFile rootDirectory;

    public FileSystem(File folder) {
        this.rootDirectory = new UsbFile(folder, true);
    }

    public UsbFile getRootDirectory() {
        return rootDirectory;
    }
}
