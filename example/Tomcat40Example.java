/*
 * Command-line driver for the server.xml nodes and the page compiler. "hosts" wraps server.xml in
 * a data object and prints each Host node's property sheet. "set" changes one property of the
 * named host, saves the document when it was marked dirty, and prints the sheet and the instance's
 * service, host and port. "compile" turns a page of a web module folder into servlet source and
 * prints its errors, or its source map before running the JDK compiler. "clean" deletes the
 * generated files.
 */
import java.io.File;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

import javax.servlet.Servlet;
import javax.tools.ToolProvider;

import org.apache.jasper.runtime.HttpJspBase;
import org.netbeans.modules.j2ee.server.datamodel.DirectoryWebModule;
import org.netbeans.modules.j2ee.server.datamodel.WebStandardData.WebJsp;
import org.netbeans.modules.j2ee.server.web.FfjJspCompileContext.DevelopmentCompilation;
import org.netbeans.modules.j2ee.server.web.JspSourceMapper;
import org.netbeans.modules.tomcat.tomcat40.Tomcat40Instance;
import org.netbeans.modules.tomcat.tomcat40.compile.TomcatCompileContext;
import org.netbeans.modules.tomcat.tomcat40.nodes.HostNode;
import org.netbeans.modules.tomcat.tomcat40.nodes.TomcatDataObject;
import org.openide.filesystems.FileSystem;
import org.openide.nodes.Node;
import org.openide.nodes.Sheet;

/**
 * Does the IDE's part: shows the Host nodes of a server.xml, edits one property as the property
 * sheet does, and compiles or cleans a page of a web module folder.
 */
public class Tomcat40Example {

    public static void main(String[] args) throws Exception {
        // With no arguments the command is empty, so no branch matches and the usage text is
        // printed.
        String command = args.length > 0 ? args[0] : "";
        if (command.equals("hosts") && args.length == 2) {
            // The path is made absolute so that the parent folders used by instanceOf and open
            // exist. A bare "server.xml" has no parent.
            File serverXml = new File(args[1]).getAbsoluteFile();
            for (HostNode node : open(serverXml, instanceOf(serverXml)).createHostNodes()) {
                printSheet(node);
            }
        } else if (command.equals("set") && args.length == 5) {
            set(args[1], args[2], args[3], args[4]);
        } else if ((command.equals("compile") || command.equals("clean")) && args.length == 4) {
            // The flag picks compile or clean. args[2] is the page's URI inside the web folder,
            // such as "index.jsp".
            compile(command.equals("compile"), new File(args[1]), args[2], new File(args[3]));
        } else {
            System.err.println("usage: hosts SERVER_XML | set SERVER_XML HOST PROPERTY VALUE\n"
                + "     | compile WEB_DIR JSP_URI BASE_DIR | clean WEB_DIR JSP_URI BASE_DIR");
            // A wrong command or argument count ends the program with status 2.
            System.exit(2);
        }
    }

    /** The instance's base folder holds the conf/ folder of server.xml. */
    private static Tomcat40Instance instanceOf(File serverXml) {
        // For example, /srv/t/conf/server.xml gives the base folder /srv/t.
        return new Tomcat40Instance(serverXml.getParentFile().getParentFile());
    }

    private static TomcatDataObject open(File serverXml, Tomcat40Instance instance) {
        // A file system rooted at server.xml's folder looks the file up by its bare name.
        return new TomcatDataObject(new FileSystem(serverXml.getParentFile()).findResource(serverXml.getName()),
            instance);
    }

    /** Sets a property of a host's node as the property sheet does, with the value's text. */
    private static void set(String path, String hostName, String name, String text) throws Exception {
        File serverXml = new File(path).getAbsoluteFile();
        Tomcat40Instance instance = instanceOf(serverXml);
        // The data object holds this instance, so a node's setHostPort call reaches the object
        // printed at the end.
        TomcatDataObject tdo = open(serverXml, instance);
        for (HostNode node : tdo.createHostNodes()) {
            // Nodes of other hosts are skipped. Each host of that name is edited. When no host
            // matches, nothing is set or saved.
            if (!node.getHostName().equals(hostName)) {
                continue;
            }
            for (Node.Property property : node.getSheet().get(Sheet.PROPERTIES).getProperties()) {
                if (property.getName().equals(name)) {
                    Class type = property.getValueType();
                    // The text is converted to the property's value type. "3" becomes 3 for debug,
                    // and any text but "true" gives false for unpackWARs. Non-numeric text for an
                    // Integer property throws NumberFormatException. For defaultConnector the text
                    // must equal a name such as "HttpConnector#1"; otherwise the first connector
                    // is chosen.
                    property.setValue(type == Boolean.class ? Boolean.valueOf(text)
                        : type == Integer.class ? (Object) Integer.valueOf(text) : text);
                }
            }
            // The document is written back only after something marked it dirty, and save clears
            // the flag again.
            if (tdo.isNodeDirty()) {
                tdo.save();
            }
            printSheet(node);
        }
        // The instance's fields are only filled through HostNode.setDefaultConnector. Unless
        // defaultConnector was set in this run, all three print as null.
        System.out.println("instance: service " + instance.getServiceName() + ", host " + instance.getHostName()
            + ", port " + instance.getPort());
    }

    private static void printSheet(HostNode node) throws Exception {
        System.out.println(node.getDisplayName());
        for (Node.Property property : node.getSheet().get(Sheet.PROPERTIES).getProperties()) {
            System.out.print("  " + property.getDisplayName() + " (" + property.getName() + ") = " + property.getValue()
                + (property.canWrite() ? "" : " (read-only)"));
            // Properties with an editor also print its choices, such as the connector names of the
            // default connector.
            if (property.getPropertyEditor() != null) {
                System.out.print(" of " + String.join(", ", property.getPropertyEditor().getTags()));
            }
            System.out.println();
        }
    }

    private static void compile(boolean compile, File webDir, String jspUri, File baseDir) throws Exception {
        // The context works against an instance whose base folder holds the work folder where
        // servlet sources are generated.
        TomcatCompileContext context = new TomcatCompileContext(new Tomcat40Instance(baseDir));
        WebJsp jsp = (WebJsp) new DirectoryWebModule(webDir).findResource(jspUri);
        DevelopmentCompilation compilation = context.getDevelopmentCompilation(jsp);
        // Clean deletes the generated files. The context is then asked again, so the out-of-date
        // check sees the state after the deletion.
        if (!compile) {
            compilation.cleanJSP();
            System.out.println("servlet source: " + context.getServletSource(jsp));
            System.out.println("out of date: " + context.getDevelopmentCompilation(jsp).isOutDated());
            return;
        }
        System.out.println("out of date: " + compilation.isOutDated());
        DevelopmentCompilation.ErrorDescriptor[] errors =
            compilation.compileJspToServlet(false, "/" + jspUri, jspUri, null);
        // Jasper's errors are printed with the page they point at, and javac does not run.
        if (errors != null) {
            for (DevelopmentCompilation.ErrorDescriptor e : errors) {
                System.out.println("error: " + e.getResource().getResourceURI() + " line " + e.getLine()
                    + " column " + e.getColumn() + ": " + e.getMessage());
            }
            return;
        }
        // The context is asked again for the compilation after generation. Its servlet file name
        // ends in a name such as index$jsp.java.
        compilation = context.getDevelopmentCompilation(jsp);
        String servlet = compilation.getServletFileName();
        System.out.println("servlet: " + servlet);
        System.out.println("class: " + context.getServletClassName(jsp) + " (" + context.getRealClassName(jsp) + ")");
        int lines;
        // Skipping to the end counts the characters read, and the reader's line number then counts
        // the line terminators. That count bounds the servlet lines probed below.
        try (LineNumberReader source = new LineNumberReader(new InputStreamReader(context.getServletSource(jsp)))) {
            long length = source.skip(Long.MAX_VALUE);
            lines = source.getLineNumber();
            System.out.println("source: " + length + " characters");
        }
        JspSourceMapper map = context.createSourceMapper(jsp);
        for (int line = 1; line <= lines; line++) {
            // Only servlet lines inside a piece that Jasper marked with begin and end map to a
            // page. Servlet lines count from 1.
            if (map.getJspFileName(line) != null) {
                System.out.println("  servlet line " + line + " -> " + map.getJspFileName(line) + ":"
                    + map.getJspLineNumber(line));
            }
        }
        // As the IDE does: the JDK's compiler puts the class next to the servlet source.
        String classPath = new File(HttpJspBase.class.getProtectionDomain().getCodeSource().getLocation().toURI())
            + File.pathSeparator + new File(Servlet.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        // Null streams make javac use the standard console streams, and 0 means success. The
        // source encoding comes from the compilation, and the class path holds the jars of
        // HttpJspBase and Servlet.
        int rc = ToolProvider.getSystemJavaCompiler().run(null, null, null, "-nowarn", "-encoding",
            compilation.getServletEncoding(), "-classpath", classPath, servlet);
        System.out.println("javac: " + (rc == 0 ? "ok" : "failed"));
        // The class file written next to the servlet source is what the out-of-date check compares
        // with the page's time.
        System.out.println("out of date: " + context.getDevelopmentCompilation(jsp).isOutDated());
    }
}
