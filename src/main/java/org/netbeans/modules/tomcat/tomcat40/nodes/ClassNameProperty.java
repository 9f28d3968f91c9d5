/*
 * Shows a host's className attribute as a read-only node property.
 */
package org.netbeans.modules.tomcat.tomcat40.nodes;

import org.netbeans.modules.tomcat.tomcat40.serverconf.Host;
import org.openide.nodes.PropertySupport;

class ClassNameProperty
extends PropertySupport.ReadOnly {
    private final Host host;
    private final HostNode node;

    ClassNameProperty(HostNode node, Host host, String name, Class type, String displayName, String shortDescription) {
        super(name, type, displayName, shortDescription);
        this.node = node;
        this.host = host;
    }

    public Object getValue() {
        String className = this.host.getAttributeValue("className");
        // With no className attribute the value reads as the StandardHost class name rather than
        // null, so the sheet shows a class name in either case.
        if (className == null) {
            className = "org.apache.catalina.core.StandardHost";
        }
        return className;
    }
}
