/*
 * Exposes the port of one Connector inside a service, chosen by its index, as an editable node
 * property. A write changes that connector's port in the parsed configuration document, under the
 * Service with the current name. On a reported change it mirrors the value into the in-memory
 * Service and marks the node's data object dirty. When the connector is the node's default one,
 * the node's display name and the data object's recorded host port are also refreshed.
 */
package org.netbeans.modules.tomcat.tomcat40.nodes;

import java.io.IOException;
import java.util.ArrayList;

import org.netbeans.modules.tomcat.tomcat40.serverconf.Service;
import org.netbeans.modules.web.xmlutils.ElementAttrInfo;
import org.netbeans.modules.web.xmlutils.XMLJ2eeUtils;
import org.openide.TopManager;
import org.openide.nodes.PropertySupport;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

class PortProperty
extends PropertySupport.ReadWrite {
    private final int connectorIndex;
    private final Service service;
    private final HostNode node;

    PortProperty(HostNode node, Service service, int connectorIndex, String name, Class type, String displayName, String shortDescription) {
        super(name, type, displayName, shortDescription);
        this.node = node;
        this.service = service;
        this.connectorIndex = connectorIndex;
    }

    public Object getValue() {
        return this.service.getAttributeValue("Connector", this.connectorIndex, "port");
    }

    public void setValue(Object object) {
        String port = (String)object;
        ElementAttrInfo serviceInfo = new ElementAttrInfo("Service", "name", this.service.getAttributeValue("name"));
        ArrayList<ElementAttrInfo> arrayList = new ArrayList<ElementAttrInfo>();
        arrayList.add(serviceInfo);
        Element element = null;
        try {
            element = this.node.tdo.getDocument().getDocumentElement();
        }
        catch (SAXException e) {
            TopManager.getDefault().getErrorManager().notify(4096, e);
            return;
        }
        catch (IOException e) {
            TopManager.getDefault().getErrorManager().notify(4096, e);
            return;
        }
        if (XMLJ2eeUtils.changeAttribute(element, arrayList, "Connector", this.connectorIndex, "port", port)) {
            this.service.setAttributeValue("Connector", this.connectorIndex, "port", port);
            this.node.tdo.setNodeDirty(true);
        }
        // This block runs whether or not the change above succeeded. The display name uses the
        // entered port, while setHostPort reads the port back from the Service, which holds the
        // entered value only after a successful change.
        if (this.connectorIndex == this.node.defaultConnector) {
            this.node.setDisplayName(this.node.getNodeName(this.node.getHostName(), port));
            this.node.tdo.setHostPort(this.service.getAttributeValue("name"), this.node.getHostName(), this.service.getAttributeValue("Connector", this.connectorIndex, "port"));
        }
    }
}
