package org.netbeans.modules.tomcat.tomcat40.nodes;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.tomcat.tomcat40.serverconf.Host;
import org.openide.nodes.PropertySupport;

class HostNode$4
extends PropertySupport.ReadOnly {
    private final Host val$host;
    private final HostNode this$0;

    HostNode$4(HostNode hostNode, Host host, String string, Class class_, String string2, String string3) {
        super(string, class_, string2, string3);
        this.this$0 = hostNode;
        this.val$host = host;
    }

    /**
     * Read-only. When the Host has no className attribute, this reports the standard Catalina host
     * class instead of null.
     */
    public Object getValue() {
        String string = ((BaseBean)((Object)this.val$host)).getAttributeValue("className");
        if (string == null) {
            string = "org.apache.catalina.core.StandardHost";
        }
        return string;
    }
}
