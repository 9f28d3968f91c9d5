/*
 * Stand-in for the IDE's data object of an XML file: parses the file once and keeps the document.
 */
package org.openide.loaders;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.openide.execution.NbClassPath;
import org.openide.filesystems.FileObject;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class XMLDataObject {

    private final FileObject primaryFile;
    private Document document;

    /**
     * Unlike the IDE's class, which also takes a loader and can throw, this constructor takes only
     * the file.
     */
    public XMLDataObject(FileObject primaryFile) {
        this.primaryFile = primaryFile;
    }

    public FileObject getPrimaryFile() {
        return primaryFile;
    }

    public Document getDocument() throws IOException, SAXException {
        if (document == null) {
            try {
                document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(NbClassPath.toFile(primaryFile));
            } catch (ParserConfigurationException e) {
                throw new IOException(e.getMessage());
            }
        }
        return document;
    }
}
