/*
 * Exposes the name attribute of a service's Engine element as an editable node property, read from
 * the in-memory Service. A write finds the Engine under the Service that has the service's current
 * name and changes the attribute in the parsed configuration document through XMLJ2eeUtils. Only
 * when that reports a change does it copy the name into the Service and mark the node's data
 * object dirty. A document that fails to load is reported to the error manager and nothing
 * changes.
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

class EngineNameProperty
extends PropertySupport.ReadWrite {
    private final Service service;
    private final HostNode node;

    EngineNameProperty(HostNode node, Service service, String name, Class type, String displayName, String shortDescription) {
        super(name, type, displayName, shortDescription);
        this.node = node;
        this.service = service;
    }

    public Object getValue() {
        return this.service.getAttributeValue("Engine", "name");
    }

    public void setValue(Object object) {
        String name = (String)object;
        // An empty name returns at once, so the Engine name cannot be cleared through this
        // property.
        if (name.length() == 0) {
            return;
        }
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
        if (XMLJ2eeUtils.changeAttribute(element, arrayList, "name", name)) {
            this.service.setAttributeValue("Engine", "name", name);
            this.node.tdo.setNodeDirty(true);
        }
    }
}
