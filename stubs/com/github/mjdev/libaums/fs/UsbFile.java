// Stand-in for the USB mass storage library com.github.mjdev.libaums (served, but it needs a real USB mass-storage device): only the members this app calls.
package com.github.mjdev.libaums.fs;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

/** A file or directory on a USB stick, kept as a file or folder on disk. */
public class UsbFile {

    private final File file;
    private final boolean root;

    UsbFile(File file, boolean root) {
        this.file = file;
        this.root = root;
    }

    File file() {
        return file;
    }

    /** The name in its directory; the root directory's is empty. */
    public String getName() {
        return root ? "" : file.getName();
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }

    /** The entries of this directory, by name. */
    public UsbFile[] listFiles() throws IOException {
        File[] children = file.listFiles();
        if (children == null) {
            throw new IOException("not a directory: " + getName());
        }
        Arrays.sort(children, Comparator.comparing(File::getName));
        UsbFile[] result = new UsbFile[children.length];
        for (int i = 0; i < children.length; i++) {
            result[i] = new UsbFile(children[i], false);
        }
        return result;
    }

    /** The entry at {@code path} ("a/b/c") below this directory, or null when there is none. */
    public UsbFile search(String path) throws IOException {
        if (!file.isDirectory()) {
            throw new IOException("not a directory: " + getName());
        }
        File found = file;
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                found = new File(found, part);
            }
        }
        return found.exists() && !found.equals(file) ? new UsbFile(found, false) : null;
    }

    public UsbFile createDirectory(String name) throws IOException {
        File created = new File(file, name);
        if (created.exists()) {
            throw new IOException("Item already exists: " + name);
        }
        if (!created.mkdir()) {
            throw new IOException("cannot create directory " + name);
        }
        return new UsbFile(created, false);
    }

    public UsbFile createFile(String name) throws IOException {
        File created = new File(file, name);
        if (!created.createNewFile()) {
            throw new IOException("Item already exists: " + name);
        }
        return new UsbFile(created, false);
    }

    /** Deletes this file, or this directory with everything in it. */
    public void delete() throws IOException {
        if (root) {
            throw new IOException("the root directory cannot be deleted");
        }
        deleteTree(file);
    }

    private static void deleteTree(File f) throws IOException {
        File[] children = f.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        if (!f.delete()) {
            throw new IOException("cannot delete " + f.getName());
        }
    }

    @Override
    public String toString() {
        return getName();
    }
}
