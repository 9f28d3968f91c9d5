/*
 * Exercises the bean graph for server.xml against the example file under example/base/conf, which
 * is read fresh before each test with Server.createGraph. Tests walk the tree through typed
 * getters and through getAttributeValue by property name and index. They edit the graph and check
 * the results by writing it out and parsing the bytes again. Other tests cover a graph built from
 * new beans, the text of dumpBeanNode, Java serialization, and the refusal of a document whose
 * root element is not Server.
 */
package org.netbeans.modules.tomcat.tomcat40.serverconf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Before;
import org.junit.Test;

public class ServerTest {

    private Server server;

    @Before
    public void readExample() throws IOException {
        // The path is relative to the working folder, so these tests have to run from the folder
        // that holds example.
        try (FileInputStream in = new FileInputStream("example/base/conf/server.xml")) {
            server = Server.createGraph(in);
        }
    }

    /**
     * Round-trips a graph: write renders it as indented XML into memory and createGraph parses
     * those bytes, so assertions see only what survived writing.
     */
    private static Server reread(Server graph) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        graph.write(out);
        return Server.createGraph(new ByteArrayInputStream(out.toByteArray()));
    }

    @Test
    public void readsTheWholeTree() {
        // getService() returns an array and getService(0) its first element; the example holds one
        // Service with two Connectors.
        Service service = server.getService()[0];
        assertEquals(1, server.sizeService());
        assertEquals("Tomcat-Standalone", service.getAttributeValue("name"));
        assertEquals(2, service.sizeConnector());
        // Attributes of child elements are read through the parent by property name and, for
        // repeated elements, by index: index 1 is the second Connector.
        assertEquals("8009", service.getAttributeValue("Connector", 1, "port"));
        assertEquals("localhost", service.getAttributeValue("Engine", "defaultHost"));
        Engine engine = service.getEngine();
        // Logger and Realm are boolean properties: true when their element is present.
        assertTrue(engine.isLogger());
        assertTrue(engine.isRealm());
        Host[] hosts = engine.getHost();
        assertEquals(2, hosts.length);
        assertEquals("www.example.org", hosts[1].getAttributeValue("name"));
        // Reading on the child bean and reading through its parent by index give the same value,
        // because the parent's lookup goes to the child bean's own attributes.
        assertEquals(hosts[1].getAttributeValue("name"), engine.getAttributeValue("Host", 1, "name"));
        assertEquals(1, hosts[0].sizeValve());
        assertEquals("common", hosts[0].getAttributeValue("Valve", 0, "pattern"));
        assertTrue(hosts[1].getDefaultContext() != null);
        assertEquals("true", hosts[1].getAttributeValue("DefaultContext", "reloadable"));

        Context context = hosts[0].getContext()[0];
        assertEquals("/examples", hosts[0].getAttributeValue("Context", 0, "path"));
        assertTrue(context.isLogger());
        assertEquals(1, context.getManager().sizeStore());
        // The Store sits one level further down, under the Context's Manager, and is read through
        // the Manager by index.
        assertEquals("org.apache.catalina.session.FileStore", context.getManager().getAttributeValue("Store", 0, "className"));
        assertEquals("true", context.getAttributeValue("Manager", "saveOnRestart"));
        assertEquals("15", context.getAttributeValue("Environment", 0, "value"));
        ResourceParams params = context.getResourceParams(0);
        assertEquals("jdbc/EmployeeAppDb", context.getAttributeValue("ResourceParams", 0, "name"));
        assertEquals(2, params.sizeParameter());
        assertEquals("user", params.getParameter(0).getName());
        assertEquals("sa", params.getParameter(0).getValue());
        // InstanceListener is a string property, so the getter returns the element's text as it
        // stands.
        assertEquals("org.apache.catalina.util.InstanceListenerBase", context.getInstanceListener());
    }

    /** An absent element reads as false, null or size 0. */
    @Test
    public void absentElementsReadAsFalseNullOrNone() {
        Host host = server.getService(0).getEngine().getHost(1);
        assertFalse(host.isLogger());
        assertEquals(0, host.sizeContext());
        assertEquals(0, host.getContext().length);
        assertNull(host.getAttributeValue("unpackWARs"));
        Context context = server.getService(0).getEngine().getHost(0).getContext(0);
        assertFalse(context.isLoader());
        assertFalse(context.isRealm());
        assertEquals(0, context.sizeListener());
        assertNull(server.getService(0).getEngine().getHost(0).getDefaultContext());
        // An index past the last Host gives null rather than an exception, because the index is
        // checked against the number of values before any lookup.
        assertNull(server.getService(0).getEngine().getAttributeValue("Host", 5, "name"));
    }

    @Test
    public void editsAreWrittenAndReadBack() throws IOException {
        Service service = server.getService(0);
        Engine engine = service.getEngine();
        engine.removeHost(engine.getHost(0));
        Host added = new Host();
        added.setAttributeValue("name", "added");
        // setLogger(true) adds a Logger element, whose attributes can then be set through the host
        // by property name.
        added.setLogger(true);
        added.setAttributeValue("Logger", "prefix", "added_log.");
        assertEquals(1, engine.addHost(added));
        // addConnector(true) appends a third Connector, so its attributes are then set at index 2.
        service.addConnector(true);
        service.setAttributeValue("Connector", 2, "port", "8443");
        // A null value removes the attribute: debug disappears from the first connector while its
        // port stays 8080.
        service.setAttributeValue("Connector", 0, "debug", null);
        service.setAttributeValue("Engine", "defaultHost", "added");
        // After the removal, getHost(0) is the former second host, the one that has a
        // DefaultContext.
        engine.getHost(0).getDefaultContext().setAttributeValue("reloadable", null);

        Server read = reread(server);
        Service s = read.getService(0);
        assertEquals(3, s.sizeConnector());
        assertEquals("8443", s.getAttributeValue("Connector", 2, "port"));
        assertNull(s.getAttributeValue("Connector", 0, "debug"));
        assertEquals("8080", s.getAttributeValue("Connector", 0, "port"));
        assertEquals("added", s.getAttributeValue("Engine", "defaultHost"));
        Host[] hosts = s.getEngine().getHost();
        assertEquals(2, hosts.length);
        assertEquals("www.example.org", hosts[0].getAttributeValue("name"));
        assertEquals("added", hosts[1].getAttributeValue("name"));
        assertTrue(hosts[1].isLogger());
        assertEquals("added_log.", hosts[1].getAttributeValue("Logger", "prefix"));
        assertNull(hosts[0].getDefaultContext().getAttributeValue("reloadable"));
    }

    /** A graph started with new Server() writes the elements it was given, in the order given. */
    @Test
    public void newGraphIsWrittenInOrder() throws IOException {
        // Beans made with new have no parsed element behind them; each add call appends, and
        // writing follows the order of the calls.
        Server graph = new Server();
        graph.setAttributeValue("port", "8005");
        Service service = new Service();
        graph.addService(service);
        service.setEngine(new Engine());
        ResourceParams params = new ResourceParams();
        // The names are added out of alphabetical order to show that writing keeps insertion order
        // and does not sort.
        for (String name : new String[] {"b", "a", "c"}) {
            Parameter parameter = new Parameter();
            parameter.setName(name);
            parameter.setValue(name + "-value");
            params.addParameter(parameter);
        }
        Context context = new Context();
        context.addResourceParams(params);
        Host host = new Host();
        host.addContext(context);
        service.getEngine().addHost(host);

        Server read = reread(graph);
        assertEquals("8005", read.getAttributeValue("port"));
        Parameter[] parameters = read.getService(0).getEngine().getHost(0).getContext(0).getResourceParams(0).getParameter();
        assertEquals(3, parameters.length);
        assertEquals("b", parameters[0].getName());
        assertEquals("a", parameters[1].getName());
        assertEquals("c-value", parameters[2].getValue());
        // A Service that was given no connectors writes none and reads back with size 0.
        assertEquals(0, read.getService(0).sizeConnector());
    }

    @Test
    public void dumpShowsEveryLevel() {
        // The dump starts with the root name on its own line and shows each level with a count in
        // brackets, its attribute pairs, and string values in angle brackets.
        String dump = server.dumpBeanNode();
        assertTrue(dump.startsWith("Server\n"));
        for (String part : new String[] {"Service[1]", "Connector[2]", "port=\"8009\"", "Host[2]",
                "name=\"www.example.org\"", "Context[1]", "Store[1]", "FileStore", "Parameter[2]", "<sa>",
                "<org.apache.catalina.util.InstanceListenerBase>", "DefaultContext", "reloadable=\"true\""}) {
            assertTrue(part, dump.contains(part));
        }
    }

    @Test
    public void serializesAsItsXml() throws Exception {
        // The edit made before serializing shows that serialization carries the current graph, not
        // the file as first read. The two dumps must then match exactly.
        server.getService(0).getEngine().getHost(0).setAttributeValue("appBase", "changed");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(server);
        }
        Server read;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            read = (Server) in.readObject();
        }
        assertEquals(server.dumpBeanNode(), read.dumpBeanNode());
        assertEquals("changed", read.getService(0).getEngine().getHost(0).getAttributeValue("appBase"));
    }

    @Test
    public void otherRootIsRefusedByName() {
        try {
            // A root element named Servers is refused with a RuntimeException whose message names
            // the root that was found.
            Server.createGraph(new ByteArrayInputStream("<Servers><Service/></Servers>".getBytes()));
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Servers"));
        }
    }
}
