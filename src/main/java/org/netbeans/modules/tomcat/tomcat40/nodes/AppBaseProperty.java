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

class AppBaseProperty extends PropertySupport.ReadWrite {
    private final Host host;
    private final HostNode node;

    AppBaseProperty(HostNode node, Host host, String name, Class type,
            String displayName, String shortDescription) {
        super(name, type, displayName, shortDescription);
        this.node = node;
        this.host = host;
    }

    public Object getValue() {
        // Returns appBase as stored, which may be null.
        return this.host.getAttributeValue("appBase");
    }

    public void setValue(Object object) {
        String string = (String)object;
        // An empty appBase is ignored, so this property cannot clear the attribute.
        if (string.length() == 0) {
            return;
        }
        // Path of Service, Engine and Host, each keyed by the name the bean holds now. A rename
        // made through the name property is therefore already reflected.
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
        // The bean and the dirty flag change only when the DOM edit succeeds.
        if (XMLJ2eeUtils.changeAttribute(element, list, "appBase", string)) {
            this.host.setAttributeValue("appBase", string);
            this.node.tdo.setNodeDirty(true);
        }
    }
}
