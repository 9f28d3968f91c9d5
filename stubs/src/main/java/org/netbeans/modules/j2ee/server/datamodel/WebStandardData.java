/*
 * Stand-in for the IDE's web module data model: a resource of a web module knows its module.
 */
package org.netbeans.modules.j2ee.server.datamodel;

import java.io.File;

public interface WebStandardData {

    WebModule getWebModule();

    interface WebModule {

        File getDocumentBase();

        /** The resource at a URI relative to the document base, or null. */
        WebResource findResource(String uri);
    }

    interface WebResource {

        /** The URI relative to the document base, without a leading slash. */
        String getResourceURI();
    }

    interface WebJsp extends WebResource {
    }
}
