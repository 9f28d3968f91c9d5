/*
 * Exposes a host's appBase attribute as an editable node property. Reads come from the in-memory
 * Host. A write builds the path Service, Engine, Host to find the host element, with Service and
 * Host keyed by their current name attributes. It then changes the attribute in the parsed
 * configuration document through XMLJ2eeUtils. Only when that reports a change does it copy the
 * value into the Host and mark the owning node's data object dirty.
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

class AppBaseProperty
extends PropertySupport.ReadWrite {
    private final Host host;
    private final HostNode node;

    AppBaseProperty(HostNode node, Host host, String name, Class type, String displayName, String shortDescription) {
        super(name, type, displayName, shortDescription);
        this.node = node;
        this.host = host;
    }

    public Object getValue() {
        return this.host.getAttributeValue("appBase");
    }

    public void setValue(Object object) {
        String appBase = (String)object;
        // An empty value returns at once, so appBase cannot be cleared from here; the document,
        // the Host and the dirty flag are left as they were.
        if (appBase.length() == 0) {
            return;
        }
        ElementAttrInfo serviceInfo = new ElementAttrInfo("Service", "name", this.node.service.getAttributeValue("name"));
        ElementAttrInfo engineInfo = new ElementAttrInfo("Engine", null, null);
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
        if (XMLJ2eeUtils.changeAttribute(element, list, "appBase", appBase)) {
            this.host.setAttributeValue("appBase", appBase);
            this.node.tdo.setNodeDirty(true);
        }
    }
}
