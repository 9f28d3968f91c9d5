package org.netbeans.modules.tomcat.tomcat40.compile;

import java.io.File;
import java.io.PrintWriter;

import org.apache.jasper.Options;
import org.apache.jasper.compiler.TldLocationsCache;
import org.netbeans.modules.j2ee.server.datamodel.WebStandardData;
import org.netbeans.modules.j2ee.server.datamodel.WebStandardData.WebJsp;
import org.netbeans.modules.tomcat.tomcat40.Tomcat40Instance;

/**
 * Jasper's options for compiling a page of a web module on a Tomcat 4.0 instance. The servlet
 * source is generated, and kept, in a folder of the module under the instance's work folder.
 */
public class TomcatOptionsImpl implements Options {

    private final WebJsp jspPage;
    private final File scratchDir;
    private TldLocationsCache tldLocationsCache;

    public TomcatOptionsImpl(WebJsp jspPage, Tomcat40Instance instance) {
        this.jspPage = jspPage;
        String module = ((WebStandardData) jspPage).getWebModule().getDocumentBase().getAbsolutePath();
        // Each character of the module path that is not an ASCII letter or digit becomes '_'. For
        // example, "/home/u/web" gives work/_home_u_web under the base folder.
        scratchDir = new File(new File(instance.getBaseDir(), "work"), module.replaceAll("[^A-Za-z0-9]", "_"));
        // Creates the folder and any missing parents up front. A folder that already exists is
        // left as it is.
        scratchDir.mkdirs();
    }

    public boolean getClassDebugInfo() {
        return false;
    }

    public String getClassPath() {
        return "";
    }

    /** The class id of the Java plug-in, for jsp:plugin. */
    public String getIeClassId() {
        return "clsid:8AD9C840-044E-11D1-B3E9-00805F499D93";
    }

    public String getJavaEncoding() {
        // Java's name for the UTF-8 charset.
        return "UTF8";
    }

    /** No Java compiler is set, so Jasper writes the servlet source and stops. */
    public String getJspCompilerPath() {
        return null;
    }

    public Class getJspCompilerPlugin() {
        return null;
    }

    public boolean getKeepGenerated() {
        // The generated servlet source stays on disk for later reading, mapping and compiling.
        return true;
    }

    public boolean getLargeFile() {
        return false;
    }

    public boolean getMappedFile() {
        return false;
    }

    public File getScratchDir() {
        return scratchDir;
    }

    public boolean getSendErrorToClient() {
        return false;
    }

    /** The tag libraries of the module's web.xml and jars, read through a servlet context over it. */
    public TldLocationsCache getTldLocationsCache() {
        // Built on the first call and reused for every later call on this options object.
        if (tldLocationsCache == null) {
            WDCompilationDescriptor cd = new WDCompilationDescriptor(
                ((WebStandardData) jspPage).getWebModule(), "/" + jspPage.getResourceURI());
            tldLocationsCache = new TldLocationsCache(
                new CompilationServletContext(new PrintWriter(new NullWriter()), cd));
        }
        return tldLocationsCache;
    }
}
