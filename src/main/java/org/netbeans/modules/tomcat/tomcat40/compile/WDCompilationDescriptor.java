package org.netbeans.modules.tomcat.tomcat40.compile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.netbeans.modules.j2ee.server.datamodel.WebStandardData.WebModule;
import org.netbeans.modules.web.core.jsploader.ContextDescriptor;

/**
 * Paths and resources of a web module for compiling one of its pages: a context path such as
 * "/WEB-INF/web.xml" lies under the module's document base.
 */
public class WDCompilationDescriptor implements ContextDescriptor {

    private final WebModule module;
    private final String jspUri;

    public WDCompilationDescriptor(WebModule module, String jspUri) {
        this.module = module;
        this.jspUri = jspUri;
    }

    public String getRealPath(String path) {
        // A path with a leading slash still resolves under the document base: "/WEB-INF/web.xml"
        // becomes <base>/WEB-INF/web.xml. ".." segments are kept as written.
        return new File(module.getDocumentBase(), path).getAbsolutePath();
    }

    /** Null when there is no such file. */
    public URL getResource(String path) throws MalformedURLException {
        File file = new File(getRealPath(path));
        // exists is also true for a folder, so a folder path yields a URL.
        return file.exists() ? file.toURI().toURL() : null;
    }

    /** Null when there is no such file. */
    public InputStream getResourceAsStream(String path) {
        try {
            return new FileInputStream(getRealPath(path));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * A URI without a leading slash is relative to the page's folder: "b.jsp" from "/dir/a.jsp"
     * gives "/dir/b.jsp".
     */
    public String resolveRelativeURI(String uri) {
        if (uri.startsWith("/")) {
            return uri;
        }
        // A page URI without any slash gives an empty prefix, so uri is returned unchanged.
        // "../b.jsp" from "/dir/a.jsp" gives "/dir/../b.jsp", without normalizing.
        return jspUri.substring(0, jspUri.lastIndexOf('/') + 1) + uri;
    }
}
