/*
 * Extends Jasper's JSP compiler with a staleness check that compares the JSP source's modification
 * time against the generated class file. The JSP path comes from the compilation context at
 * construction. isOutDated resolves it to a real file first and falls back to the resource URL's
 * last-modified time, treating any failure as needing recompilation.
 */
package org.netbeans.modules.tomcat.tomcat40.compile;

import java.io.File;
import java.net.URL;
import java.net.URLConnection;

import org.apache.jasper.JasperException;
import org.apache.jasper.JspCompilationContext;
import org.apache.jasper.compiler.JspCompiler;

public class InternalCompiler extends JspCompiler {
    
    protected String jspRes;
    protected boolean myOutDated;
    private static final boolean debug = false;

    public InternalCompiler(JspCompilationContext ctxt) throws JasperException {
        super(ctxt);
        jspRes = ctxt.getJspFile();
        myOutDated = false;
    }

    
    public boolean isOutDated() {
        
        // Stays 0 when the time cannot be read, in which case an existing class file is not
        // considered older.
        long jspLastModif = 0;
        try {
            String realPathFileName = this.ctxt.getRealPath(jspRes);
            if (realPathFileName != null) {
                File jsp = new File(realPathFileName);
                jspLastModif = jsp.lastModified();
            }
            else {
                URL url = ctxt.getResource(this.jspRes);
                // A JSP that cannot be located, or any exception while resolving it, reports true
                // so the caller recompiles rather than trusting an old class.
                if (url == null) {
                    return(true);
                }
                URLConnection urlCon = url.openConnection();
                jspLastModif = urlCon.getLastModified();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            return(true);
        }

        File classFile = new File(getClassFileName());

        if (classFile.exists()) {
            // Example: a class written at time 1000 and a JSP edited at 2000 gives true; equal
            // times give false.
            myOutDated = (classFile.lastModified() < jspLastModif);
        }
        else {
            // if class file doesn't exist then out dated (compile)
            myOutDated = true;
        }

        return(myOutDated);
    }
    
}
