/*
 * Exposes a service's name attribute as an editable node property, read from the in-memory
 * Service. A write finds the Service element by its current name and renames it in the parsed
 * configuration document through XMLJ2eeUtils. Only when that reports a change does it copy the
 * new name into the Service and mark the node's data object dirty.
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

class ServiceNameProperty
extends PropertySupport.ReadWrite {
    private final Service service;
    private final HostNode node;

    ServiceNameProperty(HostNode node, Service service, String name, Class type, String displayName, String shortDescription) {
        super(name, type, displayName, shortDescription);
        this.node = node;
        this.service = service;
    }

    public Object getValue() {
        return this.service.getAttributeValue("name");
    }

    public void setValue(Object object) {
        String name = (String)object;
        if (name.length() == 0) {
            return;
        }
        // The lookup key is the old name, read before the Service is updated below; an empty new
        // name has already returned, so the name cannot be blanked here.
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
        if (XMLJ2eeUtils.changeAttribute(element, arrayList, "name", name)) {
            this.service.setAttributeValue("name", name);
            this.node.tdo.setNodeDirty(true);
        }
    }
}
