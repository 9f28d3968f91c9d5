package org.netbeans.modules.tomcat.tomcat40.nodes;

import org.netbeans.modules.tomcat.tomcat40.serverconf.Host;
import org.netbeans.modules.tomcat.tomcat40.serverconf.Service;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Sheet;

/**
 * Node of one Host of server.xml, named "host:port" after the port of its default connector. Its
 * sheet edits the Host, the Service it runs in and that Service's Engine.
 */
public class HostNode extends AbstractNode {

    /**
     * Package-private so that the property classes can reach the document and the Service.
     */
    TomcatDataObject tdo;
    Service service;
    /** Index of the Connector of the Service the node's port comes from; the first at start. */
    int defaultConnector;
    private Host host;

    public HostNode(TomcatDataObject tdo, Service service, Host host) {
        // A leaf node. Hosts show no children.
        super(Children.LEAF);
        this.tdo = tdo;
        this.service = service;
        this.host = host;
        // Built from the host's name and the first connector's port, because defaultConnector
        // starts at 0.
        setDisplayName(getNodeName(getHostName(), getPort()));
    }

    String getNodeName(String hostName, String port) {
        // "localhost" and "8080" give "localhost:8080". A null part is shown as "null".
        return hostName + ":" + port;
    }

    public String getHostName() {
        return host.getAttributeValue("name");
    }

    /** The port of the default connector. */
    public String getPort() {
        return service.getAttributeValue("Connector", defaultConnector, "port");
    }

    int getDefaultConnector() {
        return defaultConnector;
    }

    /** Switches the node to another connector of its Service and tells tdo its host and port. */
    void setDefaultConnector(int index) {
        defaultConnector = index;
        setDisplayName(getNodeName(getHostName(), getPort()));
        // Passes the Service name, the host name and the port of the newly chosen connector, in
        // that order.
        tdo.setHostPort(service.getAttributeValue("name"), getHostName(), getPort());
    }

    protected Sheet createSheet() {
        Sheet sheet = Sheet.createDefault();
        Sheet.Set set = sheet.get(Sheet.PROPERTIES);
        set.put(new HostNameProperty(this, host, "name", String.class, "Host Name",
            "Network name of the host"));
        set.put(new AppBaseProperty(this, host, "appBase", String.class, "Application Base",
            "Folder of the host's web applications"));
        set.put(new ClassNameProperty(this, host, "className", String.class, "Class Name",
            "Java class of the host"));
        set.put(new UnpackWARsProperty(this, host, "unpackWARs", Boolean.class, "Unpack WARs",
            "Whether web archives are unpacked"));
        set.put(new DebugProperty(this, host, "debug", Integer.class, "Debug Level",
            "Detail of the host's log"));
        // The connector list is fixed when the sheet is built. Connectors added later are not
        // offered.
        String[] connectorNames = new String[service.sizeConnector()];
        for (int i = 0; i < connectorNames.length; i++) {
            String className = service.getAttributeValue("Connector", i, "className");
            // "org.apache.catalina.connector.http.HttpConnector" at index 0 gives
            // "HttpConnector#0". The index suffix keeps two connectors of one class apart. A class
            // name without a dot is kept whole.
            connectorNames[i] = className.substring(className.lastIndexOf('.') + 1) + "#" + i;
        }
        set.put(new DefaultConnectorProperty(this, connectorNames, "defaultConnector", String.class,
            "Default Connector", "Connector whose port the IDE uses"));
        for (int i = 0; i < connectorNames.length; i++) {
            // One property per connector, named port0, port1 and so on in connector order.
            set.put(new PortProperty(this, service, i, "port" + i, String.class,
                "Port of " + connectorNames[i], "Port the connector listens on"));
        }
        set.put(new ServiceNameProperty(this, service, "serviceName", String.class, "Service Name",
            "Name of the service"));
        set.put(new EngineNameProperty(this, service, "engineName", String.class, "Engine Name",
            "Name of the engine"));
        set.put(new DefaultHostProperty(this, service, "defaultHost", String.class, "Default Host",
            "Host that serves requests for unknown host names"));
        return sheet;
    }
}
