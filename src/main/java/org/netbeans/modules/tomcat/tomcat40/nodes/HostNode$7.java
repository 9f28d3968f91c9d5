package org.netbeans.modules.tomcat.tomcat40.nodes;

import java.beans.PropertyEditor;

import org.openide.nodes.PropertySupport;

class HostNode$7
extends PropertySupport.ReadWrite {
    private final String[] val$connectorNames;
    private final HostNode this$0;

    HostNode$7(HostNode hostNode, String[] arrstring, String string, Class class_, String string2, String string3) {
        super(string, class_, string2, string3);
        this.this$0 = hostNode;
        this.val$connectorNames = arrstring;
    }

    public Object getValue() {
        // Maps the node's default connector index to a name. The index must lie within
        // connectorNames.
        return this.val$connectorNames[this.this$0.getDefaultConnector()];
    }

    public void setValue(Object object) {
        // Stores the index of the first name equal to object. A name not in the list selects index
        // 0.
        for (int i = 0; i < this.val$connectorNames.length; ++i) {
            if (!this.val$connectorNames[i].equals(object)) continue;
            this.this$0.setDefaultConnector(i);
            return;
        }
        this.this$0.setDefaultConnector(0);
    }

    public PropertyEditor getPropertyEditor() {
        // The editor offers the same names this property maps to indices.
        return new ConnectorsEditor(this.val$connectorNames);
    }
}
