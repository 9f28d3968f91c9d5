/*
 * Exposes a host's debug attribute as an editable integer node property. Reads parse the attribute
 * from the in-memory Host. A write finds the host element by the path Service, Engine, Host and
 * changes the attribute in the parsed configuration document. When that reports a change, it
 * mirrors the value into the Host and marks the node's data object dirty. A level of 0 is stored
 * as no attribute, which matches getValue reading a missing attribute as 0.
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

class DebugProperty
extends PropertySupport.ReadWrite {
    private final Host host;
    private final HostNode node;

    DebugProperty(HostNode node, Host host, String name, Class type, String displayName, String shortDescription) {
        super(name, type, displayName, shortDescription);
        this.node = node;
        this.host = host;
    }

    public Object getValue() {
        // A missing debug attribute reads as 0. Otherwise the text is parsed as a decimal integer,
        // so "2" gives 2; text that is not one reads as 0 too.
        String text = this.host.getAttributeValue("debug");
        Integer level = null;
        try {
            level = text == null ? new Integer(0) : Integer.valueOf(text);
        }
        catch (NumberFormatException e) {
            // level stays null and falls back to 0 below
        }
        if (level == null) {
            level = new Integer(0);
        }
        return level;
    }

    public void setValue(Object object) {
        Integer level = (Integer)object;
        // A null value returns before the configuration document is touched.
        if (object == null) {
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
            // If the configuration document cannot be loaded or parsed, the exception goes to the
            // error manager and nothing is written.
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
        // Level 0 passes null to both the document and the Host, so setting 0 and reading back
        // still gives 0 through the missing-attribute rule; any other level, such as 3, is written
        // as the text "3".
        if (level.intValue() == 0) {
            if (XMLJ2eeUtils.changeAttribute(element, list, "debug", null)) {
                this.host.setAttributeValue("debug", null);
                this.node.tdo.setNodeDirty(true);
            }
        } else if (XMLJ2eeUtils.changeAttribute(element, list, "debug", level.toString())) {
            this.host.setAttributeValue("debug", level.toString());
            this.node.tdo.setNodeDirty(true);
        }
    }
}
