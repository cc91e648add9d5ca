// Stand-in for the USB mass storage library com.github.mjdev.libaums (served, but it needs a real USB mass-storage device): only the members this app calls.
package com.github.mjdev.libaums.partition;

import com.github.mjdev.libaums.fs.FileSystem;

/** A partition of a USB stick. */
public class Partition {

    private final FileSystem fileSystem;

    public Partition(FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    public FileSystem getFileSystem() {
        return fileSystem;
    }
}
