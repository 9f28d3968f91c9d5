package org.netbeans.modules.tomcat.tomcat40.nodes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.netbeans.modules.tomcat.tomcat40.Tomcat40Instance;
import org.netbeans.modules.tomcat.tomcat40.serverconf.Host;
import org.netbeans.modules.tomcat.tomcat40.serverconf.Server;
import org.netbeans.modules.tomcat.tomcat40.serverconf.Service;
import org.openide.execution.NbClassPath;
import org.openide.filesystems.FileObject;
import org.openide.loaders.XMLDataObject;
import org.xml.sax.SAXException;

/**
 * The server.xml of a Tomcat 4.0 instance. Its Host nodes edit the document; saving writes it back.
 */
public class TomcatDataObject extends XMLDataObject {

    private final Tomcat40Instance instance;
    /**
     * Set by property edits and cleared by save() after a successful write.
     */
    private boolean nodeDirty;

    public TomcatDataObject(FileObject serverXml, Tomcat40Instance instance) {
        super(serverXml);
        this.instance = instance;
    }

    /** One node per Host of each Service's Engine, over the bean graph of the document. */
    public HostNode[] createHostNodes() throws IOException, SAXException {
        // Each call parses a new bean graph. Nodes from one call share that call's Service beans,
        // but not the beans of a later call.
        Server server = Server.createGraph(getDocument());
        List<HostNode> nodes = new ArrayList<HostNode>();
        for (Service service : server.getService()) {
            // Nodes follow document order, services first and then hosts, so node index 0 is the
            // first Host of the first Service.
            for (Host host : service.getEngine().getHost()) {
                nodes.add(new HostNode(this, service, host));
            }
        }
        return nodes.toArray(new HostNode[0]);
    }

    /** Marks the document as changed and not yet saved. */
    public void setNodeDirty(boolean dirty) {
        nodeDirty = dirty;
    }

    public boolean isNodeDirty() {
        return nodeDirty;
    }

    /** Tells the instance the service, host and port it is reached on. */
    public void setHostPort(String serviceName, String hostName, String port) {
        instance.setHostPort(serviceName, hostName, port);
    }

    /** Writes the edited document back to the file. */
    public void save() throws IOException, SAXException {
        try {
            // The DOM from getDocument() is written, not the bean graph. Edits reach the file only
            // through the DOM changes made by the properties.
            TransformerFactory.newInstance().newTransformer().transform(
                new DOMSource(getDocument()), new StreamResult(NbClassPath.toFile(getPrimaryFile())));
        } catch (TransformerException e) {
            // Only the message carries over into the IOException.
            throw new IOException(e.getMessage());
        }
        // Skipped when the write throws, so the document still counts as unsaved.
        setNodeDirty(false);
    }
}
