/*
 * Supplies a minimal servlet context for compiling JSP pages outside a running server. Attributes
 * are kept in a plain in-memory table. File and resource lookups go to the context descriptor
 * given at construction, and logging goes to an optional print writer. Dispatchers, servlets, init
 * parameters and MIME types are reported as absent or empty. getResourcePaths builds on
 * getRealPath to list one directory of the web application.
 */
package org.netbeans.modules.tomcat.tomcat40.compile;

import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;

import javax.servlet.RequestDispatcher;
import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import org.netbeans.modules.web.core.jsploader.ContextDescriptor;

public class CompilationServletContext implements ServletContext {

    /**
     * Backs getAttribute, setAttribute, removeAttribute and getAttributeNames; Hashtable rejects
     * null keys and values, so setAttribute with either throws NullPointerException.
     */
    protected Hashtable myAttributes = new Hashtable();
    /**
     * May be null; each log method then returns without writing anything.
     */
    protected PrintWriter myLogWriter;
    protected ContextDescriptor myContextDescriptor;

    /**
     * The descriptor receives the getRealPath, getResource and getResourceAsStream calls, so it
     * must be non-null before any of them is used.
     */
    public CompilationServletContext(PrintWriter pw, ContextDescriptor cd) {
        myLogWriter = pw;
        myContextDescriptor = cd;
    }

    public Object getAttribute(String key) {
        return(myAttributes.get(key));
    }

    public Enumeration getAttributeNames() {
        return(myAttributes.keys());
    }

    /**
     * Cross-context access is not offered: this method and the dispatcher, servlet, init parameter
     * and MIME lookups below return null.
     */
    public ServletContext getContext(String str) {
        return(null);
    }

    public String getInitParameter(String key) {
        return(null);
    }

    public Enumeration getInitParameterNames() {
        Vector v = new Vector();
        return(v.elements());
    }

    /**
     * Together with getMinorVersion this reports Servlet API 2.3 to the compiled pages.
     */
    public int getMajorVersion() {
        return(2);
    }

    public String getMimeType(String file) {
        return(null);
    }

    public int getMinorVersion() {
        return(3);
    }

    public RequestDispatcher getNamedDispatcher(String name) {
        return(null);
    }

    public String getRealPath(String str) {
        return(myContextDescriptor.getRealPath(str));
    }

    public RequestDispatcher getRequestDispatcher(String str) {
        return(null);
    }
    
    public URL getResource(String str) throws MalformedURLException {
        return(myContextDescriptor.getResource(str));
    }
    
    public InputStream getResourceAsStream(String str) {
        return(myContextDescriptor.getResourceAsStream(str));
    }
    
    
    
    /**
     * Lists the immediate children of a web-application directory as context-relative paths, with
     * a trailing slash on subdirectories. For example "/WEB-INF" is first normalized to
     * "/WEB-INF/"; a file web.xml and a directory lib inside it then yield "/WEB-INF/web.xml" and
     * "/WEB-INF/lib/".
     */
    public Set getResourcePaths(String path) {
        Set returnValue = new HashSet();

        // The trailing slash lets child names be appended directly to path when building the
        // results.
        if (!path.endsWith("/")) {
            path += "/";
        }

        String realPath = getRealPath(path);

        // A path that cannot be mapped, or one that is not an existing directory, gives an empty
        // set rather than null.
        if (realPath == null) {
            return returnValue;
        }

        File file = new File(realPath);
        if (!file.exists() || !file.isDirectory()) {
            return returnValue;
        }

        String[] fileList = file.list();
        for (int i=0; i<fileList.length; i++) {
            File resource = new File(realPath + File.separator + fileList[i]);
            // Entries that are neither a regular file nor a directory are left out.
            if (resource.isFile()) {
                returnValue.add(path + fileList[i]);
            }
            else if (resource.isDirectory()) {
                returnValue.add(path + fileList[i] + "/");
            }
        }
        return returnValue;

    }

    /**
     * Also returned as the servlet context name.
     */
    public String getServerInfo() {
        return("ParserServletContext/1.0");
    }

    public Servlet getServlet(String name) throws ServletException {
        return(null);
    }

    public String getServletContextName() {
        return(getServerInfo());
    }

    public Enumeration getServletNames() {
        Vector v = new Vector();
        return(v.elements());
    }

    public Enumeration getServlets() {
        Vector v = new Vector();
        return(v.elements());
    }
    
    public void log(String message) {
        if (myLogWriter == null) {
            return;
        }
        myLogWriter.println(message);
    }

    /**
     * Delegates to the two-argument form with the arguments swapped, which prints the message
     * followed by the stack trace.
     */
    public void log(Exception e, String message) {
        if (myLogWriter == null) {
            return;
        }
        log(message, e);
    }

    /**
     * Writes the message and then the full stack trace of e to the same writer.
     */
    public void log(String message, Throwable e) {
        if (myLogWriter == null) {
            return;
        }
        myLogWriter.println(message);
        e.printStackTrace(myLogWriter);
    }

    public void removeAttribute(String s) {
        myAttributes.remove(s);
    }

    public void setAttribute(String s, Object value) {
        myAttributes.put(s,value);
    }
    
}
