/*
 * Stand-in for the IDE's JSP loader: the class names of a page's servlet.
 */
package org.netbeans.modules.web.core.jsploader;

import org.netbeans.modules.j2ee.server.datamodel.WebStandardData.WebJsp;

public interface ExCompileContext {

    String getServletClassName(WebJsp webJsp);

    String getRealClassName(WebJsp webJsp);
}
