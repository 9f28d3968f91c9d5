package org.netbeans.modules.tomcat.tomcat40;

import java.io.File;

/**
 * One Tomcat 4.0 server the IDE knows: its base folder, which holds conf/server.xml and work/, and
 * the service, host and port the IDE reaches it on.
 */
public class Tomcat40Instance {

    /**
     * Fixed at construction. The other three fields are null until setHostPort first runs.
     */
    private final File baseDir;
    private String serviceName;
    private String hostName;
    private String port;

    public Tomcat40Instance(File baseDir) {
        this.baseDir = baseDir;
    }

    public File getBaseDir() {
        return baseDir;
    }

    /**
     * Called when server.xml changes the port of the default connector, or the default connector,
     * of a host.
     */
    public void setHostPort(String serviceName, String hostName, String port) {
        // All three are replaced together, never one at a time.
        this.serviceName = serviceName;
        this.hostName = hostName;
        this.port = port;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getHostName() {
        return hostName;
    }

    public String getPort() {
        return port;
    }
}
