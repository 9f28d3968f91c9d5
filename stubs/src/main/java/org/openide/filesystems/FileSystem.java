/*
 * Stand-in for the IDE's file system: a folder on disk.
 */
package org.openide.filesystems;

import java.io.File;

public class FileSystem {

    private final File rootDirectory;

    public FileSystem(File rootDirectory) {
        this.rootDirectory = rootDirectory;
    }

    public File getRootDirectory() {
        return rootDirectory;
    }

    /** The file at a '/'-separated path under the root, or null when there is none. */
    public FileObject findResource(String name) {
        return new File(rootDirectory, name).exists() ? new FileObject(this, name) : null;
    }
}
