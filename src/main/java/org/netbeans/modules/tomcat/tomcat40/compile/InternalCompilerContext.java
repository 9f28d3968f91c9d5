/*
 * Implements Jasper's compilation context for a single JSP, holding the settings one compile
 * needs. The constructor fixes the class loader, page path, error-page flag and options. The
 * reader, writer, content type and servlet names are filled in later through setters by whatever
 * drives the compile. Resource and path lookups go to the compilation descriptor and TLD locations
 * to the options' cache, while createCompiler produces an InternalCompiler bound to this context.
 */
package org.netbeans.modules.tomcat.tomcat40.compile;

import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.jasper.JasperException;
import org.apache.jasper.JspCompilationContext;
import org.apache.jasper.Options;
import org.apache.jasper.compiler.JspCompiler;
import org.apache.jasper.compiler.JspReader;
import org.apache.jasper.compiler.ServletWriter;

public class InternalCompilerContext implements JspCompilationContext {


    /**
     * Reader, writer, class name, Java file name and content type start as null and are set only
     * through the setters.
     */
    JspReader reader;
    ServletWriter writer;
    ClassLoader loader;
    boolean errPage;
    String jspFile;
    String servletClassName;
    /**
     * Default package; getRealClassName prefixes it to the class name unless it has been set to
     * null.
     */
    String servletPackageName = "org.apache.jsp";
    String servletJavaFileName;
    String contentType;
    Options options;
    String uriBase;
    File uriRoot;
    WDCompilationDescriptor cd;


    public InternalCompilerContext(ClassLoader loader,
                                   String jspFile,
                                   WDCompilationDescriptor cd,
                                   boolean errorPage,
                                   Options options
                                   ) throws JasperException {
        this.loader = loader;
        this.jspFile = jspFile;
        this.errPage = errorPage;
        this.options = options;
        this.cd = cd;
    }


    /**
     * Always empty, so this context contributes no extra classpath entries.
     */
    public String getClassPath() {
        // put the minimum classpath here
        // or it can be computed to add the classpath for the compilation classloader
        return("");
    }


    public JspReader getReader() {
        return(reader);
    }

    public ServletWriter getWriter() {
        return(writer);
    }

    public ClassLoader getClassLoader() {
        return(loader);
    }

    public boolean isErrorPage() {
        return(errPage);
    }

    /**
     * Generated files go under the options' scratch directory.
     */
    public String getOutputDir() {
        return(options.getScratchDir().toString());
    }

    /**
     * Not supported; a caller asking for a javac output directory gets
     * UnsupportedOperationException.
     */
    public String getJavacOutputDir() {
        throw new UnsupportedOperationException();
    }


    public String getJspFile() {
        return(jspFile);
    }

    public String getServletClassName() {
        return(servletClassName);
    }

    public String getServletPackageName() {
        return(servletPackageName);
    }

    /**
     * Joins package and class name, so package org.apache.jsp and class Foo give
     * org.apache.jsp.Foo; with a null package only the class name is returned. The class name
     * stays null until createCompiler has run.
     */
    String getRealClassName() {
        String pkg = getServletPackageName();
        String prefix = "";
        if (pkg != null) {
            prefix = pkg + ".";
        }
        return(prefix + getServletClassName());
    }

    public String getServletJavaFileName() {
        return(servletJavaFileName);
    }

    public boolean keepGenerated() {
        return(options.getKeepGenerated());
    }

    public String getContentType() {
        return(contentType);
    }

    public org.apache.jasper.Options getOptions() {
        return(options);
    }


    public void setContentType(String ct) {
        contentType = ct;
    }

    public void setReader(JspReader reader) {
        this.reader = reader;
    }

    public void setWriter(ServletWriter writer) {
        this.writer = writer;
    }

    public void setServletClassName(String s) {
        servletClassName = s;
    }

    public void setServletPackageName(String s) {
        servletPackageName = s;
    }

    public void setServletJavaFileName(String s) {
        servletJavaFileName = s;
    }

    public void setErrorPage(boolean ep) {
        errPage = ep;
    }

    /**
     * Creating the compiler also records its class name here, so getServletClassName and
     * getRealClassName return a value only after this call.
     */
    public org.apache.jasper.compiler.Compiler createCompiler()
    throws JasperException {
        JspCompiler jspCompiler = new InternalCompiler(this);
        setServletClassName(jspCompiler.getClassName());
        return(jspCompiler);
    }

    public String resolveRelativeUri(String uri) {
        return(cd.resolveRelativeURI(uri));
    }

    public InputStream getResourceAsStream(String str) {
        return(cd.getResourceAsStream(str));
    }

    public URL getResource(String str) throws MalformedURLException {
        return(cd.getResource(str));
    }

    public String getRealPath(String str) {
        return(cd.getRealPath(str));
    }

    /**
     * Looks up the TLD location for a taglib URI in the cache held by the options.
     */
    public String[] getTldLocation(String uri) throws JasperException {
        return(options.getTldLocationsCache().getLocation(uri));
    }

}
