/*
 * Stand-in for the IDE's web module: a folder on disk as the document base. Each file under it is
 * a page.
 */
package org.netbeans.modules.j2ee.server.datamodel;

import java.io.File;

public class DirectoryWebModule implements WebStandardData.WebModule {

    private final File documentBase;

    public DirectoryWebModule(File documentBase) {
        this.documentBase = documentBase.getAbsoluteFile();
    }

    public File getDocumentBase() {
        return documentBase;
    }

    public WebStandardData.WebResource findResource(String uri) {
        return new File(documentBase, uri).isFile() ? new Page(uri) : null;
    }

    private class Page implements WebStandardData.WebJsp, WebStandardData {

        private final String uri;

        Page(String uri) {
            this.uri = uri;
        }

        public String getResourceURI() {
            return uri;
        }

        public WebModule getWebModule() {
            return DirectoryWebModule.this;
        }
    }
}
