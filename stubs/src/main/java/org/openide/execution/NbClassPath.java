/*
 * Stand-in for the IDE's class path support: only the file of a file object.
 */
package org.openide.execution;

import java.io.File;

import org.openide.filesystems.FileObject;

public class NbClassPath {

    public static File toFile(FileObject fo) {
        return new File(fo.getFileSystem().getRootDirectory(), fo.getPackageNameExt('/', '.'));
    }
}
