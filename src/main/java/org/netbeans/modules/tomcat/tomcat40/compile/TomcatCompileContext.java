/*
 * Connects the IDE's JSP compilation interfaces to Tomcat's Jasper compiler for one server
 * instance. For each page request it builds a TomcatDevelopmentCompilation, which derives the
 * generated Java and class file names, staleness and extra classpath, compiles the page on demand
 * and deletes its outputs. Compile failures become error descriptors by unwrapping Jasper
 * exceptions and parsing file, line and column from the message. createTomcatSourceMapper reads
 * the generated servlet source to map it back to JSP files, and Jasper's logging is routed once
 * into a NullWriter before compiling.
 */
package org.netbeans.modules.tomcat.tomcat40.compile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.jasper.JasperException;
import org.apache.jasper.compiler.CompileException;
import org.apache.jasper.compiler.JspCompiler;
import org.apache.jasper.compiler.ParseException;
import org.apache.jasper.logging.DefaultLogger;
import org.apache.jasper.logging.Logger;
import org.netbeans.modules.j2ee.server.datamodel.WebStandardData;
import org.netbeans.modules.j2ee.server.datamodel.WebStandardData.WebJsp;
import org.netbeans.modules.j2ee.server.datamodel.WebStandardData.WebModule;
import org.netbeans.modules.j2ee.server.datamodel.WebStandardData.WebResource;
import org.netbeans.modules.j2ee.server.web.FfjJspCompileContext;
import org.netbeans.modules.j2ee.server.web.JspSourceMapper;
import org.netbeans.modules.java.environment.Utilities;
import org.netbeans.modules.tomcat.tomcat40.Tomcat40Instance;
import org.netbeans.modules.web.core.jsploader.CompilationClassLoader;
import org.netbeans.modules.web.core.jsploader.ErrorCompiler;
import org.netbeans.modules.web.core.jsploader.ExCompileContext;
import org.netbeans.modules.web.core.jsploader.JspCompileUtil;
import org.openide.TopManager;
import org.openide.execution.NbClassPath;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileSystem;

/** Class incapsulate compilation operations with Tomcat
 */
public class TomcatCompileContext extends Object implements FfjJspCompileContext, ExCompileContext {

    private static final boolean debug = false;
    private Tomcat40Instance virtualHost;
    /**
     * Guards initializeLogger so the logger and sink are set up only once per loaded class; it is
     * read and written only inside that synchronized method.
     */
    private static boolean loggerInitialized = false;

    /**
     * Creates the JASPER_LOG logger and points the default sink at a NullWriter so Jasper log
     * output is discarded; later calls do nothing.
     */
    static synchronized void initializeLogger() {
        if (!loggerInitialized) {
            Logger appender = new DefaultLogger(null);
            Logger.setDefaultSink(new NullWriter());
            appender.setName("JASPER_LOG");
            loggerInitialized = true;
        }
    }


    public TomcatCompileContext(Tomcat40Instance vhost) {
        super();
        virtualHost = vhost;
    }

    public JspSourceMapper createSourceMapper(WebJsp webJsp) throws java.io.IOException {
        return createTomcatSourceMapper (webJsp);
    }


    /**
     * Opens the generated servlet Java file, or returns null when that file did not exist while
     * the compilation was built or cannot be opened.
     */
    public InputStream getServletSource(WebJsp webJsp) {
        String filename = getDevelopmentCompilation(webJsp).getServletFileName();
        if (null != filename) {
            try {
                return new FileInputStream(filename);
            } catch (FileNotFoundException fne) {
                ;
            }//End of try/catch
        }//End of if
        return null;
    }


    /**
     * Both lookups build a fresh compilation, so the answer reflects the files on disk at call
     * time; the servlet class name is null if the Java file did not exist yet.
     */
    public String getServletClassName(WebJsp webJsp) {
        TomcatDevelopmentCompilation devComp =
			(TomcatDevelopmentCompilation)getDevelopmentCompilation(webJsp);
        return devComp.getFullClassName();
    }

    public String getRealClassName(WebJsp webJsp) {
        TomcatDevelopmentCompilation devComp =
			(TomcatDevelopmentCompilation)getDevelopmentCompilation(webJsp);
        return devComp.getRealClassName();
    }


    /**
     * Each call creates a new TomcatDevelopmentCompilation, whose constructor resolves file names
     * and staleness immediately.
     */
    public DevelopmentCompilation getDevelopmentCompilation(WebJsp webJsp) {
        return new TomcatDevelopmentCompilation(webJsp, virtualHost);
    }



    /**
     * Tries to parse a located error from the exception; if that fails, the descriptor carries the
     * page itself, line and column -1, and the throwable's message.
     */
    public static DevelopmentCompilation.ErrorDescriptor constructJakartaErrorDescriptor(
WebModule module,
WebJsp jspPage, Throwable t) {
        DevelopmentCompilation.ErrorDescriptor descr =
                constructJakartaErrorDescriptor0(module, jspPage, t);
        if (null == descr) {
            descr = new DevelopmentCompilation.ErrorDescriptor(
            jspPage, -1, -1, // Should this be 0,0?
            ErrorCompiler.getThrowableMessage(t, true), "");
        }
        return descr;
    }



    /**
     * Returns null when there is no generated servlet source to read. Each file name found in the
     * source becomes the string form of the matching FileObject in the JSP's filesystem, or stays
     * unchanged if none is found. An empty mapper is given the JSP's own path, with slashes and a
     * dot before the extension, as its primary file; a mapper still of size zero raises
     * IllegalArgumentException.
     */
    public JspSourceMapper createTomcatSourceMapper(WebJsp jspPage) throws IOException {
        InputStream in = getServletSource(jspPage);
        if (null == in) {
            return null;
        }
        BufferedReader buf = new BufferedReader(new InputStreamReader(in));
        JspSourceMapper sourceMangler = new TomcatSourceMapper(buf,
                   new JspSourceMapper.NameConverter() {
            public String convert(String name) throws java.io.IOException {
                String mappedName = name; // default
                FileSystem fs = JspCompileUtil.getFOForWebResource(jspPage).getFileSystem();
                FileObject primaryFo = JspCompileUtil.findFileObjectForFile(fs, name);
                if (null != primaryFo) {
                    mappedName = primaryFo.toString();
                }
                return mappedName;
            }
        });
        if (sourceMangler.isEmpty()) {
            sourceMangler.setPrimaryJspFileName(JspCompileUtil.getFOForWebResource(jspPage).getPackageNameExt('/', '.'));
        }
        if (sourceMangler.size() == 0) {
            throw new IllegalArgumentException(" sourceMangler.size() == 0");
        }
        return sourceMangler;
    }



    /**
     * Per-page compilation state: initialize captures the generated file names and whether the
     * page needs compiling, and later calls such as cleanJSP and getServletFileName use these
     * captured values instead of checking the disk again.
     */
    private static class TomcatDevelopmentCompilation implements DevelopmentCompilation {

	private transient String additionalClassPath;
        protected  WebJsp jspPage;
        protected  Tomcat40Instance virtualHost;
        String className;
        String javaFileName;
        String classFileName;
        String realClassName;
        /**
         * The current* fields hold a name only if the matching file existed during initialize, and
         * are null otherwise.
         */
        String currentServletFileName;
        String currentServletClassName;
        String currentClassFileName;
        private boolean outDated;


        TomcatDevelopmentCompilation(WebJsp jpage, Tomcat40Instance vh) {
            super();
            jspPage = jpage;
            virtualHost = vh;
            initialize();
        }


        private void initialize() {

            // Resource URIs are relative, so a leading slash turns them into the context-relative
            // path passed to Jasper.
            String jspUri = "/" + ((WebResource) jspPage).getResourceURI();
            boolean isErrPage = false;
            // Set first so that any failure below leaves the page marked for compilation.
            outDated = true;
            try {
                TomcatOptionsImpl options = new TomcatOptionsImpl(
jspPage, virtualHost);
                WDCompilationDescriptor cd = new WDCompilationDescriptor(
((WebStandardData) jspPage).getWebModule(),
                    jspUri);
                InternalCompilerContext ctxt = new InternalCompilerContext(
new CompilationClassLoader(this.getClass().getClassLoader()),
                    jspUri, cd, isErrPage, options);

                // createCompiler also stores the class name in the context, which getRealClassName
                // a few lines below depends on.
                InternalCompiler jspCompiler =
                                    (InternalCompiler)ctxt.createCompiler();
                className = jspCompiler.getClassName();
                javaFileName = jspCompiler.getJavaFileName();
                classFileName = jspCompiler.getClassFileName();
                realClassName = ctxt.getRealClassName();

                File servlet = new File(javaFileName);
                currentServletFileName = servlet.exists() ? javaFileName : null;
                currentServletClassName = servlet.exists() ? className : null;

                File clazz = new File(classFileName);
                currentClassFileName = clazz.exists() ? classFileName : null;

                // Out of date when no class file exists, or when the class file is older than the
                // JSP source on disk.
                File servletClassFile = new File(classFileName);
                if (!servletClassFile.exists()) {
                    outDated = true;
                } else {
                    FileObject jspFileObject = JspCompileUtil.getFOForWebResource(jspPage);
                    if (null == jspFileObject) {
                        // A page without a FileObject aborts through an IOException caught below,
                        // leaving outDated true.
                        throw new IOException();
                    }//End of if
                    File jspSourceFile = NbClassPath.toFile(jspFileObject);
                    outDated =
( servletClassFile.lastModified() < jspSourceFile.lastModified() );
                }//End of if

            } catch (IOException ioe) {
                // Errors go to the IDE's error manager instead of being thrown, so construction
                // completes even when some names are still null.
                TopManager.getDefault().getErrorManager().notify(1, ioe);
            } catch (JasperException je) {
                TopManager.getDefault().getErrorManager().notify(1, je);
            }//End of try/catch

        }//End of initialize.


        public boolean isOutDated() {
            return outDated;
        }//End of isOutDated.



        /**
         * Deletes the generated Java and class files recorded during initialize, through the
         * filesystem API when a FileObject exists for the path and through java.io.File otherwise;
         * files absent at initialize time are not touched.
         */
        public void cleanJSP() throws IOException {

            if (null != currentServletFileName) {
                FileObject fo = JspCompileUtil.findFileObjectForFile(currentServletFileName);
                if (null == fo) {
                    File f = new File(currentServletFileName);
                    f.delete();
                } else {
                    fo.delete();
                }//End of if
            }//End of if

            if (null != currentClassFileName) {
                FileObject fo = JspCompileUtil.findFileObjectForFile(currentClassFileName);
                if (null == fo) {
                    File f = new File(currentClassFileName);
                    f.delete();
                } else {
                    fo.delete();
                }//End of if
            }//End of if

        }//End of cleanJSP.



	/** Additional classpath specification for compiling jsps.
         */
	public String getAdditionalClassPath () {
            // Built once and cached: the absolute paths of the two installed jars, joined by the
            // platform path separator.
            if (additionalClassPath == null) {
                StringBuffer strBuf = new StringBuffer();
                strBuf.append(
                    getClassPathItem("tomcat401/common/lib/xerces.jar"));
                strBuf.append(File.pathSeparatorChar);
                strBuf.append(
                    getClassPathItem("tomcat401/lib/jasper-runtime.jar"));
                additionalClassPath = strBuf.toString();
            }
            return additionalClassPath;
	}
        private String getClassPathItem(String magicStr) {
            // Installed-file paths are written with '/' and converted to the platform separator
            // before the lookup.
            magicStr = magicStr.replace('/', File.separatorChar);
            return Utilities.findInstalledFile(magicStr).getAbsolutePath();
        }


        public void compilePreDeploy() throws IOException {
        }//End of compilePreDeploy.


        public String getServletFileName() {
            return currentServletFileName;
        }


        String getFullClassName() {
            return currentServletClassName;
        }//End of getFullClassName.


        String getRealClassName() {
            return realClassName;
        }//End of getRealClassName.


        public String getServletEncoding() {
            return "UTF8";
        }


        /**
         * Compiles the page into servlet source using fresh options and a fresh context. jspUri
         * goes only to the compilation descriptor, while the page path given to the context is
         * derived from the resource URI. Returns null on success, or a one-element array
         * describing the error when any exception is thrown.
         */
        public FfjJspCompileContext.DevelopmentCompilation.ErrorDescriptor[] compileJspToServlet(
            boolean isError,
            String jspUri,
            String caption,
            ClassLoader loader) throws IOException {

            // Must come before compiling so Jasper's logging is already routed to the NullWriter.
            initializeLogger();
            TomcatOptionsImpl options = new TomcatOptionsImpl(
jspPage, virtualHost);
            try {
            WDCompilationDescriptor cd = new WDCompilationDescriptor(
((WebStandardData) jspPage).getWebModule(),
                    jspUri);

            InternalCompilerContext ctxt = new InternalCompilerContext(
new CompilationClassLoader(this.getClass().getClassLoader()),
                    "/" + ((WebResource) jspPage).getResourceURI(),
                    cd, isError, options);

            JspCompiler jspc = (InternalCompiler)ctxt.createCompiler();

                jspc.compile();

            } catch (Exception jce) {

                FfjJspCompileContext.DevelopmentCompilation.ErrorDescriptor ed =
TomcatCompileContext.constructJakartaErrorDescriptor(
((WebStandardData) jspPage).getWebModule(), jspPage, jce);
                return new FfjJspCompileContext.DevelopmentCompilation.ErrorDescriptor[] { ed };
            }

            return null;
        }
    }






    /**
     * Follows JasperException root causes until a ParseException or CompileException is reached
     * and returns it; any other type, including a null root cause, yields null. For example a
     * JasperException wrapping a ParseException returns the ParseException, and a plain
     * IOException returns null.
     */
    private static Throwable unWrap(Throwable t) {
        Throwable unwrappedException = t;
        while (    !( unwrappedException instanceof ParseException )
            &&  !( unwrappedException instanceof CompileException ) ) {
            if (unwrappedException instanceof JasperException) {
                unwrappedException = ((JasperException) unwrappedException).getRootCause();
                continue;
            }
            return null;
        }
        return unwrappedException;
    }




    /**
     * Expects a message shaped as file(line,column) text. It finds the opening parenthesis first,
     * then the comma after it, then the closing parenthesis after the comma. Returns null when the
     * exception cannot be unwrapped, a delimiter is missing or a number does not parse.
     */
    private static DevelopmentCompilation.ErrorDescriptor
    constructJakartaErrorDescriptor0(final WebModule module,
                                     final WebJsp jspPage, Throwable t) {
        final  Throwable unwrappedException = unWrap(t);
        if (null == unwrappedException) {
            return null;
        }//End of if

        String emsg = unwrappedException.getMessage();
        int op = emsg.indexOf('(');
        if (op == -1) {
            return null;
        }
        int comma = emsg.indexOf(',', op);
        if (comma == -1) {
            return null;
        }
        int cp = emsg.indexOf(')', comma);
        if (cp == -1) {
            return null;
        }
        String strLine = emsg.substring(op + 1, comma);
        String strCol = emsg.substring(comma + 1, cp);
        String resFileName = emsg.substring(0, op);
        // When the reported file lies under the module's document base, its module-relative URI is
        // looked up so the error points at that resource; otherwise, or when no resource is found,
        // the original page is used.
        String bd = module.getDocumentBase().getAbsolutePath();
        WebResource errWebJsp = (WebResource) jspPage;
        if (resFileName.startsWith(bd)) {
            String uri = resFileName.substring(bd.length()).replace(File.separatorChar, '/');
            // Removing the base usually leaves a leading slash, which is stripped so findResource
            // gets a relative URI.
            if (uri.startsWith("/")) {
                uri = uri.substring(1);
            }
            WebResource wr = module.findResource(uri);
            if (null != wr) {
                errWebJsp = wr;
            }//End of if
        }
        try {
            int co = Integer.parseInt(strLine) + 1;
            int cl = Integer.parseInt(strCol);
            String smgs = emsg.substring(cp + 1).trim();
            return new DevelopmentCompilation.ErrorDescriptor(errWebJsp, co, cl, smgs, "");
        } catch (NumberFormatException nfe) {
            return null;
        }//End of catch
    }



}
