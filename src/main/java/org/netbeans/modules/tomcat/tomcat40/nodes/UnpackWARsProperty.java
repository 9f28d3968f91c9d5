/*
 * Exposes a host's unpackWARs attribute as an editable boolean node property. Reads treat only the
 * exact text "true" as true; a missing attribute or any other text, such as "TRUE" or "yes", reads
 * as false. A write finds the host element by the path Service, Engine, Host and changes the
 * attribute in the parsed configuration document through XMLJ2eeUtils. On a reported change it
 * mirrors the value into the in-memory Host and marks the node's data object dirty.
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

class UnpackWARsProperty
extends PropertySupport.ReadWrite {
    private final Host host;
    private final HostNode node;

    UnpackWARsProperty(HostNode node, Host host, String name, Class type, String displayName, String shortDescription) {
        super(name, type, displayName, shortDescription);
        this.node = node;
        this.host = host;
    }

    public Object getValue() {
        String unpackWARs = this.host.getAttributeValue("unpackWARs");
        if (unpackWARs == null) {
            return new Boolean(false);
        }
        if (unpackWARs.equals("true")) {
            return new Boolean(true);
        }
        return new Boolean(false);
    }

    public void setValue(Object object) {
        ElementAttrInfo serviceInfo = new ElementAttrInfo("Service", "name", this.node.service.getAttributeValue("name"));
        ElementAttrInfo engineInfo = new ElementAttrInfo("Engine", null, null);
        ElementAttrInfo hostInfo = new ElementAttrInfo("Host", "name", this.host.getAttributeValue("name"));
        List<ElementAttrInfo> list = new ArrayList<ElementAttrInfo>();
        list.add(serviceInfo);
        list.add(engineInfo);
        list.add(hostInfo);
        Element element = null;
        try {
            // A document that fails to load or parse is reported to the error manager and nothing
            // is written.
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
        // True is written as the text "true"; false passes null to both the document and the Host
        // instead of writing "false", and getValue reads that back as false.
        if (((Boolean)object).booleanValue()) {
            if (XMLJ2eeUtils.changeAttribute(element, list, "unpackWARs", "true")) {
                this.host.setAttributeValue("unpackWARs", "true");
                this.node.tdo.setNodeDirty(true);
            }
        } else if (XMLJ2eeUtils.changeAttribute(element, list, "unpackWARs", null)) {
            this.host.setAttributeValue("unpackWARs", null);
            this.node.tdo.setNodeDirty(true);
        }
    }
}
