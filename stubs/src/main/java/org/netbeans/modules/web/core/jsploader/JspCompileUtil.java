/*
 * Stand-in for the IDE's JSP loader: finds the file objects of pages and of generated files.
 */
package org.netbeans.modules.web.core.jsploader;

import java.io.File;

import org.netbeans.modules.j2ee.server.datamodel.WebStandardData;
import org.netbeans.modules.j2ee.server.datamodel.WebStandardData.WebResource;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileSystem;

public class JspCompileUtil {

    /** The resource's file, in a file system over its module's document base. */
    public static FileObject getFOForWebResource(WebResource resource) {
        File base = ((WebStandardData) resource).getWebModule().getDocumentBase();
        return new FileSystem(base).findResource(resource.getResourceURI());
    }

    /** The file at a path in the file system, or null. */
    public static FileObject findFileObjectForFile(FileSystem fs, String name) {
        return fs.findResource(name);
    }

    /** The file object of a file on disk, or null when there is no such file. */
    public static FileObject findFileObjectForFile(String fileName) {
        File file = new File(fileName).getAbsoluteFile();
        return new FileSystem(file.getParentFile()).findResource(file.getName());
    }
}
