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

class HostNameProperty extends PropertySupport.ReadWrite {
    private final Host host;
    private final HostNode node;

    HostNameProperty(HostNode node, Host host, String name, Class type,
            String displayName, String shortDescription) {
        super(name, type, displayName, shortDescription);
        this.node = node;
        this.host = host;
    }

    public Object getValue() {
        return this.host.getAttributeValue("name");
    }

    /**
     * Renames the Host. Empty names are ignored.
     */
    public void setValue(Object object) {
        String string = (String)object;
        if (string.length() == 0) {
            return;
        }
        // Path of Service, Engine and Host. The Host entry is keyed by its name before the rename,
        // so this list must be built before the bean is updated.
        ElementAttrInfo elementAttrInfo = new ElementAttrInfo("Service", "name", this.node.service.getAttributeValue("name"));
        ElementAttrInfo elementAttrInfo2 = new ElementAttrInfo("Engine", null, null);
        ElementAttrInfo elementAttrInfo3 = new ElementAttrInfo("Host", "name", this.host.getAttributeValue("name"));
        List<ElementAttrInfo> list = new ArrayList<ElementAttrInfo>();
        list.add(elementAttrInfo);
        list.add(elementAttrInfo2);
        list.add(elementAttrInfo3);
        Element element = null;
        try {
            element = this.node.tdo.getDocument().getDocumentElement();
        }
        catch (SAXException sAXException) {
            TopManager.getDefault().getErrorManager().notify(4096, sAXException);
            return;
        }
        catch (IOException iOException) {
            TopManager.getDefault().getErrorManager().notify(4096, iOException);
            return;
        }
        // Only on success is the bean updated, the display name rebuilt from the new host name and
        // the node's port, and the node marked dirty.
        if (XMLJ2eeUtils.changeAttribute(element, list, "name", string)) {
            this.host.setAttributeValue("name", string);
            this.node.setDisplayName(this.node.getNodeName(string, this.node.getPort()));
            this.node.tdo.setNodeDirty(true);
        }
    }
}
