package org.netbeans.modules.tomcat.tomcat40.nodes;

import java.beans.PropertyEditorSupport;

/**
 * Editor of a Host node's default connector: a choice among the names of its Service's connectors.
 */
class ConnectorsEditor extends PropertyEditorSupport {

    private final String[] connectorNames;

    ConnectorsEditor(String[] connectorNames) {
        this.connectorNames = connectorNames;
    }

    public String[] getTags() {
        // Returns the array itself. Its order is the index order DefaultConnectorProperty stores.
        return connectorNames;
    }
}
