/*
 * Stand-in for the IDE's JSP compilation interface, which a server plug-in implements: the
 * servlet source, source map and compilation of a page.
 */
package org.netbeans.modules.j2ee.server.web;

import java.io.IOException;
import java.io.InputStream;

import org.netbeans.modules.j2ee.server.datamodel.WebStandardData.WebJsp;
import org.netbeans.modules.j2ee.server.datamodel.WebStandardData.WebResource;

public interface FfjJspCompileContext {

    JspSourceMapper createSourceMapper(WebJsp webJsp) throws IOException;

    InputStream getServletSource(WebJsp webJsp);

    DevelopmentCompilation getDevelopmentCompilation(WebJsp webJsp);

    /** The compilation of one page, as it stands when it is made. */
    interface DevelopmentCompilation {

        boolean isOutDated();

        void cleanJSP() throws IOException;

        String getAdditionalClassPath();

        void compilePreDeploy() throws IOException;

        String getServletFileName();

        String getServletEncoding();

        /** Null when the page compiled, else its errors. */
        ErrorDescriptor[] compileJspToServlet(boolean isError, String jspUri, String caption, ClassLoader loader)
            throws IOException;

        /** One compilation error: where it is, and what. The stand-in does not keep the error's text. */
        class ErrorDescriptor {

            private final WebResource resource;
            private final int line;
            private final int column;
            private final String message;

            public ErrorDescriptor(WebResource resource, int line, int column, String message, String text) {
                this.resource = resource;
                this.line = line;
                this.column = column;
                this.message = message;
            }

            public WebResource getResource() {
                return resource;
            }

            public int getLine() {
                return line;
            }

            public int getColumn() {
                return column;
            }

            public String getMessage() {
                return message;
            }
        }
    }
}
