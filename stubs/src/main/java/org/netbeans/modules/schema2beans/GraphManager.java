/*
 * Stand-in for the IDE's bean-binding library (schema2beans): the graph manager of a root bean,
 * which makes and holds its DOM document.
 */
package org.netbeans.modules.schema2beans;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class GraphManager {

    private Node xmlDocument;

    /**
     * The root is ignored in this stub, while the schema2beans GraphManager keeps it as the
     * graph's root bean.
     */
    public GraphManager(BaseBean root) {
    }

    public void setXmlDocument(Node doc) {
        xmlDocument = doc;
    }

    public static Document createXmlDocument(InputStream in, boolean validate) throws Schema2BeansException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setValidating(validate);
            return factory.newDocumentBuilder().parse(in);
        } catch (ParserConfigurationException | SAXException | IOException e) {
            throw new Schema2BeansException(e.getMessage());
        }
    }

    /** A new document whose root element has the given name. */
    public static Document createRootElementNode(String name) {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            doc.appendChild(doc.createElement(name));
            return doc;
        } catch (ParserConfigurationException e) {
            return null;
        }
    }

    /** The document's root element when it has that name, else null. */
    public static Node getElementNode(String name, Node doc) {
        Node element = ((Document) doc).getDocumentElement();
        return element != null && element.getNodeName().equals(name) ? element : null;
    }
}
