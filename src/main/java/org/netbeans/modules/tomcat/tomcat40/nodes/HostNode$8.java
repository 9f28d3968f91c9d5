package org.netbeans.modules.tomcat.tomcat40.nodes;

import java.io.IOException;
import java.util.ArrayList;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.tomcat.tomcat40.serverconf.Service;
import org.netbeans.modules.web.xmlutils.ElementAttrInfo;
import org.netbeans.modules.web.xmlutils.XMLJ2eeUtils;
import org.openide.TopManager;
import org.openide.loaders.XMLDataObject;
import org.openide.nodes.PropertySupport;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

class HostNode$8
extends PropertySupport.ReadWrite {
    private final int val$connectorIndex;
    private final Service val$service;
    private final HostNode this$0;

    HostNode$8(HostNode hostNode, Service service, int n, String string, Class class_, String string2, String string3) {
        super(string, class_, string2, string3);
        this.this$0 = hostNode;
        this.val$service = service;
        this.val$connectorIndex = n;
    }

    public Object getValue() {
        // Port of the Connector at connectorIndex within this Service, as a string.
        return ((BaseBean)((Object)this.val$service)).getAttributeValue("Connector", this.val$connectorIndex, "port");
    }

    public void setValue(Object object) {
        String string = (String)object;
        // The path holds only the Service, keyed by its current name. changeAttribute picks the
        // Connector by index instead of by a path entry.
        ElementAttrInfo elementAttrInfo = new ElementAttrInfo("Service", "name", ((BaseBean)((Object)this.val$service)).getAttributeValue("name"));
        ArrayList<ElementAttrInfo> arrayList = new ArrayList<ElementAttrInfo>();
        arrayList.add(elementAttrInfo);
        Element element = null;
        try {
            element = ((XMLDataObject)this.this$0.tdo).getDocument().getDocumentElement();
        }
        catch (SAXException sAXException) {
            TopManager.getDefault().getErrorManager().notify(4096, sAXException);
            return;
        }
        catch (IOException iOException) {
            TopManager.getDefault().getErrorManager().notify(4096, iOException);
            return;
        }
        if (XMLJ2eeUtils.changeAttribute(element, arrayList, "Connector", this.val$connectorIndex, "port", string)) {
            ((BaseBean)((Object)this.val$service)).setAttributeValue("Connector", this.val$connectorIndex, "port", string);
            this.this$0.tdo.setNodeDirty(true);
        }
        // This runs whatever the outcome above. When this connector is the node's default, the
        // display name takes the entered port. tdo receives the service name, the host name and
        // the port read back from the bean.
        if (this.val$connectorIndex == this.this$0.defaultConnector) {
            this.this$0.setDisplayName(this.this$0.getNodeName(this.this$0.getHostName(), string));
            this.this$0.tdo.setHostPort(((BaseBean)((Object)this.val$service)).getAttributeValue("name"), this.this$0.getHostName(), ((BaseBean)((Object)this.val$service)).getAttributeValue("Connector", this.val$connectorIndex, "port"));
        }
    }
}
