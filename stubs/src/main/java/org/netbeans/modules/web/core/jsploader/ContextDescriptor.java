/*
 * Stand-in for the IDE's JSP loader: the paths and resources of the web module a page is compiled in.
 */
package org.netbeans.modules.web.core.jsploader;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public interface ContextDescriptor {

    String getRealPath(String path);

    URL getResource(String path) throws MalformedURLException;

    InputStream getResourceAsStream(String path);
}
