/*
 * Tests of TomcatCompileContext and its helpers. Each test runs against a fresh copy of the
 * example web folder and an empty instance base folder. Together they cover generating servlet
 * source and its source map, out-of-date checks driven by class-file timestamps, error
 * descriptors, cleaning, the class path built from ide.home, relative URI resolution and the
 * servlet context's resource listing.
 */
package org.netbeans.modules.tomcat.tomcat40.compile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.apache.jasper.JasperException;
import org.apache.jasper.compiler.ParseException;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.netbeans.modules.j2ee.server.datamodel.DirectoryWebModule;
import org.netbeans.modules.j2ee.server.datamodel.WebStandardData.WebJsp;
import org.netbeans.modules.j2ee.server.web.FfjJspCompileContext.DevelopmentCompilation;
import org.netbeans.modules.j2ee.server.web.FfjJspCompileContext.DevelopmentCompilation.ErrorDescriptor;
import org.netbeans.modules.j2ee.server.web.JspSourceMapper;
import org.netbeans.modules.tomcat.tomcat40.ExampleFiles;
import org.netbeans.modules.tomcat.tomcat40.Tomcat40Instance;

public class TomcatCompileContextTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File web;
    private DirectoryWebModule module;
    private TomcatCompileContext context;

    @Before
    public void setUp() throws Exception {
        // TemporaryFolder gives each test new folders, so files a test writes, such as
        // unclosed.jsp, do not reach other tests.
        web = ExampleFiles.copy("web", folder.newFolder("web"));
        module = new DirectoryWebModule(web);
        context = new TomcatCompileContext(new Tomcat40Instance(folder.newFolder("base")));
    }

    private WebJsp page(String uri) {
        return (WebJsp) module.findResource(uri);
    }

    private ErrorDescriptor[] compile(WebJsp jsp) throws Exception {
        // A null result means the page generated without errors.
        return context.getDevelopmentCompilation(jsp).compileJspToServlet(false, "/" + jsp.getResourceURI(), "", null);
    }

    /** Stands in for the IDE's compile of the servlet: a class file next to its source, at a given time. */
    private File classFile(WebJsp jsp, long lastModified) throws Exception {
        // The class file's name is the servlet source's with ".java" swapped for ".class". For
        // example, index$jsp.java gives index$jsp.class.
        String servlet = context.getDevelopmentCompilation(jsp).getServletFileName();
        File file = new File(servlet.substring(0, servlet.length() - ".java".length()) + ".class");
        // Only the timestamp matters, so one byte of content is enough.
        Files.write(file.toPath(), new byte[] {0});
        file.setLastModified(lastModified);
        return file;
    }

    /** index.jsp uses a tag library of web.xml and includes inc/footer.jsp. */
    @Test
    public void compilesThePageToServletSourceWithItsSourceMap() throws Exception {
        WebJsp jsp = page("index.jsp");
        // Before any compile the page is out of date and has no servlet source.
        assertTrue(context.getDevelopmentCompilation(jsp).isOutDated());
        assertNull(context.getServletSource(jsp));
        assertNull(compile(jsp));

        DevelopmentCompilation compilation = context.getDevelopmentCompilation(jsp);
        String source;
        try (InputStream in = context.getServletSource(jsp)) {
            // The source is read as UTF-8, in line with the "UTF8" Java encoding of the options.
            source = new String(in.readAllBytes(), "UTF-8");
        }
        assertTrue(compilation.getServletFileName().endsWith("index$jsp.java"));
        assertEquals("index$jsp", context.getServletClassName(jsp));
        assertEquals("org.apache.jsp.index$jsp", context.getRealClassName(jsp));
        // The tag library declared in web.xml resolves, so tag code appears in the servlet.
        assertTrue(source.contains("javax.servlet.jsp.tagext.TagSupport"));

        JspSourceMapper map = context.createSourceMapper(jsp);
        // The -1 limit keeps trailing empty strings, so entry i is servlet line i + 1.
        String[] lines = source.split("\n", -1);
        boolean footer = false;
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].contains("String who = request.getParameter")) {
                assertEquals("index.jsp", map.getJspFileName(i + 1));
                assertEquals(5, map.getJspLineNumber(i + 1));
                assertEquals(6, map.getJspLineNumber(i + 2));
            }
            if (lines[i].contains("new java.util.Date()")) {
                // Code from the included footer maps to the footer's own file name.
                assertEquals("inc/footer.jsp", map.getJspFileName(i + 1));
                assertEquals(2, map.getJspLineNumber(i + 1));
                footer = true;
            }
        }
        assertTrue(footer);
        assertEquals(2, map.size());
        // The first servlet line lies outside any marked piece, so it has no page.
        assertNull(map.getJspFileName(1));
    }

    @Test
    public void outOfDateFollowsTheTimestamps() throws Exception {
        WebJsp jsp = page("index.jsp");
        assertNull(compile(jsp));
        long jspTime = new File(web, "index.jsp").lastModified();
        // A class file as new as the page counts as up to date. One 2000 ms older than the page
        // counts as out of date.
        classFile(jsp, jspTime);
        assertFalse(context.getDevelopmentCompilation(jsp).isOutDated());
        classFile(jsp, jspTime - 2000);
        assertTrue(context.getDevelopmentCompilation(jsp).isOutDated());
    }

    @Test
    public void errorsGiveOneDescriptorAtJaspersPosition() throws Exception {
        ErrorDescriptor[] errors = compile(page("bad.jsp"));
        assertEquals(1, errors.length);
        assertEquals("bad.jsp", errors[0].getResource().getResourceURI());
        assertEquals(3, errors[0].getLine());
        assertEquals(0, errors[0].getColumn());
        assertTrue(errors[0].getMessage(), errors[0].getMessage().startsWith("Page directive: Invalid attribute"));

        Files.write(new File(web, "unclosed.jsp").toPath(), "<html>\n<%= \"x\"\n</html>\n".getBytes());
        errors = compile(page("unclosed.jsp"));
        assertEquals(1, errors.length);
        assertEquals("unclosed.jsp", errors[0].getResource().getResourceURI());
        assertEquals(4, errors[0].getLine());
        assertEquals("Unterminated <%= tag", errors[0].getMessage());
    }

    /** A message with no position, or not from the parser, points at the page itself. */
    @Test
    public void errorMessagesWithoutAPositionPointAtThePage() {
        WebJsp jsp = page("index.jsp");
        ErrorDescriptor e = TomcatCompileContext.constructJakartaErrorDescriptor(module, jsp,
            new JasperException("wrapped", new ParseException("/elsewhere/a.jsp(12,5) bad tag")));
        assertSame(jsp, e.getResource());
        assertEquals(13, e.getLine());
        assertEquals(5, e.getColumn());
        assertEquals("bad tag", e.getMessage());

        // No position, a non-numeric position, or an exception not from the parser each give line
        // and column -1, with the original message kept.
        for (Exception t : new Exception[] {new ParseException("no position"), new ParseException("a.jsp(x,1) bad"),
                new IllegalStateException("other")}) {
            e = TomcatCompileContext.constructJakartaErrorDescriptor(module, jsp, t);
            assertSame(jsp, e.getResource());
            assertEquals(-1, e.getLine());
            assertEquals(-1, e.getColumn());
            assertTrue(e.getMessage().contains(t.getMessage()));
        }
    }

    @Test
    public void cleanDeletesTheGeneratedFiles() throws Exception {
        WebJsp jsp = page("index.jsp");
        assertNull(compile(jsp));
        File servlet = new File(context.getDevelopmentCompilation(jsp).getServletFileName());
        // A class file stamped now makes the page up to date, so the check after cleanJSP proves
        // that cleaning made it out of date again.
        File clazz = classFile(jsp, System.currentTimeMillis());
        assertFalse(context.getDevelopmentCompilation(jsp).isOutDated());

        context.getDevelopmentCompilation(jsp).cleanJSP();
        assertFalse(servlet.exists());
        assertFalse(clazz.exists());
        assertNull(context.getServletSource(jsp));
        assertTrue(context.getDevelopmentCompilation(jsp).isOutDated());
    }

    @Test
    public void classPathComesFromTheInstallFolder() {
        // ide.home is cleared in finally, so the other tests see no install folder. The jars in
        // the expected class path need not exist.
        System.setProperty("ide.home", folder.getRoot().getPath());
        try {
            DevelopmentCompilation compilation = context.getDevelopmentCompilation(page("index.jsp"));
            // The class path is xerces.jar under tomcat401/common/lib, then jasper-runtime.jar
            // under tomcat401/lib, joined by the path separator.
            assertEquals(new File(folder.getRoot(), "tomcat401/common/lib/xerces.jar").getAbsolutePath()
                + File.pathSeparator + new File(folder.getRoot(), "tomcat401/lib/jasper-runtime.jar").getAbsolutePath(),
                compilation.getAdditionalClassPath());
            assertEquals("UTF8", compilation.getServletEncoding());
        } finally {
            System.clearProperty("ide.home");
        }
    }

    @Test
    public void relativeUrisResolveFromThePagesFolder() {
        WDCompilationDescriptor cd = new WDCompilationDescriptor(module, "/inc/footer.jsp");
        // From /inc/footer.jsp, "header.jsp" resolves inside /inc/, while a URI that starts with a
        // slash stays as it is.
        assertEquals("/inc/header.jsp", cd.resolveRelativeURI("header.jsp"));
        assertEquals("/index.jsp", cd.resolveRelativeURI("/index.jsp"));
    }

    @Test
    public void resourcePathsListAFoldersChildren() throws Exception {
        // An empty folder is listed with a trailing slash, as "/WEB-INF/lib/".
        new File(web, "WEB-INF/lib").mkdir();
        CompilationServletContext servletContext =
            new CompilationServletContext(null, new WDCompilationDescriptor(module, "/index.jsp"));
        assertEquals(new HashSet<>(Arrays.asList("/WEB-INF/web.xml", "/WEB-INF/hello.tld", "/WEB-INF/lib/")),
            servletContext.getResourcePaths("/WEB-INF"));
        // A folder that does not exist gives an empty set, not null.
        assertTrue(servletContext.getResourcePaths("/missing").isEmpty());
    }
}
