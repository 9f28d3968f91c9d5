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

class EngineNameProperty extends PropertySupport.ReadWrite {
    private final Service service;
    private final HostNode node;

    EngineNameProperty(HostNode node, Service service, String name, Class type,
            String displayName, String shortDescription) {
        super(name, type, displayName, shortDescription);
        this.node = node;
        this.service = service;
    }

    /**
     * Reads the name attribute of the Service's Engine child, not the Service's own name.
     */
    public Object getValue() {
        return this.service.getAttributeValue("Engine", "name");
    }

    public void setValue(Object object) {
        String string = (String)object;
        // An empty Engine name is ignored and the edit is dropped without notice.
        if (string.length() == 0) {
            return;
        }
        // Path from the root down to the element to edit: the Service matched by its current name,
        // then its Engine with no attribute filter. Entries run parent to child.
        ElementAttrInfo elementAttrInfo = new ElementAttrInfo("Service", "name", this.service.getAttributeValue("name"));
        ElementAttrInfo elementAttrInfo2 = new ElementAttrInfo("Engine", null, null);
        ArrayList<ElementAttrInfo> arrayList = new ArrayList<ElementAttrInfo>();
        arrayList.add(elementAttrInfo);
        arrayList.add(elementAttrInfo2);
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
        // The bean and the dirty flag change only when the DOM edit reports success, so the two
        // never drift apart.
        if (XMLJ2eeUtils.changeAttribute(element, arrayList, "name", string)) {
            this.service.setAttributeValue("Engine", "name", string);
            this.node.tdo.setNodeDirty(true);
        }
    }
}
