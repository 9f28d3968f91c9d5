/*
 * Stand-in for the IDE's file object: a file under the folder of a FileSystem.
 */
package org.openide.filesystems;

import java.io.File;
import java.io.IOException;

public class FileObject {

    private final FileSystem fileSystem;
    /** '/'-separated path from the file system's root, without a leading slash. */
    private final String path;

    FileObject(FileSystem fileSystem, String path) {
        this.fileSystem = fileSystem;
        this.path = path.startsWith("/") ? path.substring(1) : path;
    }

    public FileSystem getFileSystem() {
        return fileSystem;
    }

    /** The path from the root with the given folder separator; the extension keeps its '.'. */
    public String getPackageNameExt(char separator, char extSeparator) {
        return path.replace('/', separator);
    }

    public void delete() throws IOException {
        if (!new File(fileSystem.getRootDirectory(), path).delete()) {
            throw new IOException("Cannot delete " + this);
        }
    }

    public String toString() {
        return getPackageNameExt('/', '.');
    }
}
