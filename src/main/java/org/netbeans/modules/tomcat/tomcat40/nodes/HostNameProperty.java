/*
 * Exposes a host's name attribute as an editable node property. A write finds the host element by
 * the path Service, Engine, Host and renames it in the parsed configuration document through
 * XMLJ2eeUtils. On a reported change it updates the in-memory Host, rebuilds the node's display
 * name from the new name and the node's port, and marks the data object dirty.
 */
package org.netbeans.modules.tomcat.tomcat40.nodes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.netbeans.modules.tomcat.tomcat40.serverconf.Host;
import org.netbeans.modules.web.xmlutils.ElementAttrInfo;
import org.netbeans.modules.web.xmlutils.XMLJ2eeUtils;
import org.openide.TopManager;
import org.openide.nodes.PropertySupport;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

class HostNameProperty
extends PropertySupport.ReadWrite {
    private final Host host;
    private final HostNode node;

    HostNameProperty(HostNode node, Host host, String name, Class type, String displayName, String shortDescription) {
        super(name, type, displayName, shortDescription);
        this.node = node;
        this.host = host;
    }

    public Object getValue() {
        return this.host.getAttributeValue("name");
    }

    public void setValue(Object object) {
        String name = (String)object;
        if (name.length() == 0) {
            return;
        }
        ElementAttrInfo serviceInfo = new ElementAttrInfo("Service", "name", this.node.service.getAttributeValue("name"));
        ElementAttrInfo engineInfo = new ElementAttrInfo("Engine", null, null);
        // The Host step is keyed by the current name, so it must be read before the Host is
        // updated below; renaming the Host first would point the path at a name the document does
        // not hold yet.
        ElementAttrInfo hostInfo = new ElementAttrInfo("Host", "name", this.host.getAttributeValue("name"));
        List<ElementAttrInfo> list = new ArrayList<ElementAttrInfo>();
        list.add(serviceInfo);
        list.add(engineInfo);
        list.add(hostInfo);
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
        if (XMLJ2eeUtils.changeAttribute(element, list, "name", name)) {
            this.host.setAttributeValue("name", name);
            this.node.setDisplayName(this.node.getNodeName(name, this.node.getPort()));
            this.node.tdo.setNodeDirty(true);
        }
    }
}
