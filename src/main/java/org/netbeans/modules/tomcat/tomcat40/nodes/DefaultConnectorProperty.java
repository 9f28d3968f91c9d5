/*
 * Read-write sheet property that shows a Host node's default connector by name and sets it by
 * index. The names are built in HostNode.createSheet, where entry i names the Service's i-th
 * Connector.
 */
package org.netbeans.modules.tomcat.tomcat40.nodes;

import java.beans.PropertyEditor;

import org.openide.nodes.PropertySupport;

class DefaultConnectorProperty
extends PropertySupport.ReadWrite {
    private final String[] connectorNames;
    private final HostNode node;

    DefaultConnectorProperty(HostNode node, String[] connectorNames, String name, Class type, String displayName, String shortDescription) {
        super(name, type, displayName, shortDescription);
        this.node = node;
        this.connectorNames = connectorNames;
    }

    public Object getValue() {
        // The node's index picks the name. Index 1 gives the name ending in "#1".
        return this.connectorNames[this.node.getDefaultConnector()];
    }

    public void setValue(Object object) {
        for (int i = 0; i < this.connectorNames.length; ++i) {
            if (!this.connectorNames[i].equals(object)) continue;
            this.node.setDefaultConnector(i);
            return;
        }
        // A value that matches no name, null included, falls back to the first connector.
        this.node.setDefaultConnector(0);
    }

    public PropertyEditor getPropertyEditor() {
        return new ConnectorsEditor(this.connectorNames);
    }
}
