/*
 * Exposes the defaultHost attribute of a service's Engine element as an editable node property.
 * Reads come from the in-memory Service, and a missing attribute shows as an empty string. A write
 * finds the Engine by the path Service, keyed by its current name, then Engine. It changes the
 * attribute in the parsed configuration document through XMLJ2eeUtils. Only on a reported change
 * does it mirror the value into the Service and mark the node's data object dirty.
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

class DefaultHostProperty
extends PropertySupport.ReadWrite {
    private final Service service;
    private final HostNode node;

    DefaultHostProperty(HostNode node, Service service, String name, Class type, String displayName, String shortDescription) {
        super(name, type, displayName, shortDescription);
        this.node = node;
        this.service = service;
    }

    public Object getValue() {
        String defaultHost = this.service.getAttributeValue("Engine", "defaultHost");
        if (defaultHost == null) {
            defaultHost = "";
        }
        return defaultHost;
    }

    public void setValue(Object object) {
        String defaultHost = (String)object;
        ElementAttrInfo serviceInfo = new ElementAttrInfo("Service", "name", this.service.getAttributeValue("name"));
        ElementAttrInfo engineInfo = new ElementAttrInfo("Engine", null, null);
        ArrayList<ElementAttrInfo> arrayList = new ArrayList<ElementAttrInfo>();
        arrayList.add(serviceInfo);
        arrayList.add(engineInfo);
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
        // Unlike the name properties, an empty value is not ignored: it is passed as null to both
        // the document and the Service, the reverse of getValue showing a missing attribute as an
        // empty string.
        if (XMLJ2eeUtils.changeAttribute(element, arrayList, "defaultHost", defaultHost.length() == 0 ? null : defaultHost)) {
            this.service.setAttributeValue("Engine", "defaultHost", defaultHost.length() == 0 ? null : defaultHost);
            this.node.tdo.setNodeDirty(true);
        }
    }
}
