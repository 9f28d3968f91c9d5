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

class DefaultHostProperty extends PropertySupport.ReadWrite {
    private final Service service;
    private final HostNode node;

    DefaultHostProperty(HostNode node, Service service, String name, Class type,
            String displayName, String shortDescription) {
        super(name, type, displayName, shortDescription);
        this.node = node;
        this.service = service;
    }

    /**
     * A missing defaultHost is shown as an empty string, so the editor never receives null.
     */
    public Object getValue() {
        String string = this.service.getAttributeValue("Engine", "defaultHost");
        if (string == null) {
            string = "";
        }
        return string;
    }

    /**
     * Unlike the Engine name, an empty value is accepted here. It is passed on as null, which
     * getValue maps back to "", so clearing the field round-trips.
     */
    public void setValue(Object object) {
        String string = (String)object;
        // Same Service-then-Engine path as the Engine name property, keyed by the Service's
        // current name.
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
        // The bean and the dirty flag follow only a successful DOM change.
        if (XMLJ2eeUtils.changeAttribute(element, arrayList, "defaultHost", string.length() == 0 ? null : string)) {
            this.service.setAttributeValue("Engine", "defaultHost", string.length() == 0 ? null : string);
            this.node.tdo.setNodeDirty(true);
        }
    }
}
