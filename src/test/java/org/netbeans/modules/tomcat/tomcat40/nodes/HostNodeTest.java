/*
 * Checks the property sheets of the host nodes built from a copied example server.xml. Each test
 * starts from a fresh copy in a temporary folder and loads the nodes through a TomcatDataObject.
 * It then reads or changes sheet properties by name, and where edits matter it saves and re-parses
 * the file with Server.createGraph to see what reached disk. The Tomcat40Instance given to the
 * data object is shared with the nodes, so tests also read back the host name, port and service
 * name that edits pass on to it.
 */
package org.netbeans.modules.tomcat.tomcat40.nodes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.netbeans.modules.tomcat.tomcat40.ExampleFiles;
import org.netbeans.modules.tomcat.tomcat40.Tomcat40Instance;
import org.netbeans.modules.tomcat.tomcat40.serverconf.Server;
import org.netbeans.modules.tomcat.tomcat40.serverconf.Service;
import org.openide.filesystems.FileSystem;
import org.openide.nodes.Node;
import org.openide.nodes.Sheet;

public class HostNodeTest {

    /**
     * TemporaryFolder gives every test its own empty folder and deletes it afterwards, so edits
     * saved by one test never reach another test's copy of server.xml.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File serverXml;
    private Tomcat40Instance instance;
    /**
     * Kept from the latest load so that save and isNodeDirty act on the same data object whose
     * nodes a test edits.
     */
    private TomcatDataObject tdo;
    private HostNode[] nodes;

    @Before
    public void open() throws Exception {
        // Copies the example base folder before each test, so the server.xml under conf can be
        // rewritten and saved freely.
        File base = ExampleFiles.copy("base", folder.getRoot());
        serverXml = new File(base, "conf/server.xml");
        instance = new Tomcat40Instance(base);
        nodes = load();
    }

    /**
     * Builds a new data object over server.xml as it now stands on disk and returns its host
     * nodes. Calling it again after rewriting the file replaces tdo, so later saves go through the
     * new object.
     */
    private HostNode[] load() throws Exception {
        tdo = new TomcatDataObject(new FileSystem(serverXml.getParentFile()).findResource("server.xml"), instance);
        return tdo.createHostNodes();
    }

    /**
     * Finds a sheet property by name; an unknown name fails the test with an AssertionError
     * carrying that name instead of returning null.
     */
    private static Node.Property property(HostNode node, String name) {
        for (Node.Property p : node.getSheet().get(Sheet.PROPERTIES).getProperties()) {
            if (p.getName().equals(name)) {
                return p;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Saves through the data object, then parses the written file so assertions check the XML on
     * disk, not the nodes in memory. The example holds a single Service, read at index 0.
     */
    private Service savedService() throws Exception {
        tdo.save();
        try (FileInputStream in = new FileInputStream(serverXml)) {
            return Server.createGraph(in).getService(0);
        }
    }

    @Test
    public void showsOneNodePerHostWithTheFilesValues() throws Exception {
        assertEquals(2, nodes.length);
        assertEquals("localhost:8080", nodes[0].getDisplayName());
        assertEquals("www.example.org:8080", nodes[1].getDisplayName());
        Node.Property[] sheet = nodes[1].getSheet().get(Sheet.PROPERTIES).getProperties();
        // The expected array fixes the sheet order: name, appBase, a class value, unpackWARs,
        // debug, the default connector, one port per connector, then service name, engine name and
        // default host.
        assertEquals(11, sheet.length);
        Object[] values = new Object[sheet.length];
        for (int i = 0; i < sheet.length; i++) {
            values[i] = sheet[i].getValue();
        }
        assertArrayEquals(new Object[] {"www.example.org", "sites/example", "org.apache.catalina.core.StandardHost",
            Boolean.FALSE, 0, "HttpConnector#0", "8080", "8009", "Tomcat-Standalone", "Standalone", "localhost"},
            values);
        assertFalse(sheet[2].canWrite());
        // The default connector's editor offers one tag per connector of the service, in file
        // order.
        assertArrayEquals(new String[] {"HttpConnector#0", "Ajp13Connector#1"}, sheet[5].getPropertyEditor().getTags());
        // The first host reads true where the second reads false, so unpackWARs is taken per host
        // from its own element.
        assertEquals(Boolean.TRUE, property(nodes[0], "unpackWARs").getValue());
    }

    @Test
    public void debugThatIsNotANumberShowsAsZero() throws Exception {
        // Rewrites only the first host's debug attribute to a value that is not a number, then
        // reloads; the sheet shows 0 instead of failing.
        Files.write(serverXml.toPath(), new String(Files.readAllBytes(serverXml.toPath()), "UTF-8")
            .replace("<Host name=\"localhost\" debug=\"0\"", "<Host name=\"localhost\" debug=\"high\"").getBytes("UTF-8"));
        assertEquals(0, property(load()[0], "debug").getValue());
    }

    @Test
    public void editsReachTheFileOnSave() throws Exception {
        property(nodes[0], "appBase").setValue("apps");
        property(nodes[0], "debug").setValue(3);
        property(nodes[1], "unpackWARs").setValue(Boolean.TRUE);
        property(nodes[0], "engineName").setValue("Engine2");
        property(nodes[0], "name").setValue("renamed");
        property(nodes[0], "serviceName").setValue("Service2");
        // Edits mark the data object dirty and apply to the node at once: the display name joins
        // the new host name with the default connector's port.
        assertTrue(tdo.isNodeDirty());
        assertEquals("renamed:8080", nodes[0].getDisplayName());

        Service saved = savedService();
        // Saving clears the dirty flag. serviceName and engineName land on the Service and its
        // Engine, while host attributes land on the host of the edited node, matched by index.
        assertFalse(tdo.isNodeDirty());
        assertEquals("Service2", saved.getAttributeValue("name"));
        assertEquals("Engine2", saved.getAttributeValue("Engine", "name"));
        assertEquals("renamed", saved.getEngine().getHost(0).getAttributeValue("name"));
        assertEquals("apps", saved.getEngine().getHost(0).getAttributeValue("appBase"));
        assertEquals("3", saved.getEngine().getHost(0).getAttributeValue("debug"));
        assertEquals("true", saved.getEngine().getHost(1).getAttributeValue("unpackWARs"));
    }

    @Test
    public void emptyNamesChangeNothing() throws Exception {
        // Empty strings for these four name-like properties are ignored: nothing becomes dirty,
        // the old values stay, and the file is unchanged byte for byte.
        byte[] before = Files.readAllBytes(serverXml.toPath());
        for (String name : new String[] {"name", "appBase", "serviceName", "engineName"}) {
            property(nodes[0], name).setValue("");
        }
        assertFalse(tdo.isNodeDirty());
        assertEquals("localhost", property(nodes[0], "name").getValue());
        assertEquals("Standalone", property(nodes[0], "engineName").getValue());
        assertArrayEquals(before, Files.readAllBytes(serverXml.toPath()));
    }

    /** unpackWARs false, debug 0 and an empty default host remove their attributes. */
    @Test
    public void defaultValuesRemoveTheirAttributes() throws Exception {
        property(nodes[0], "unpackWARs").setValue(Boolean.FALSE);
        property(nodes[0], "debug").setValue(0);
        property(nodes[0], "defaultHost").setValue("");
        // defaultHost reads back as an empty string rather than null, even though saving drops the
        // attribute.
        assertEquals("", property(nodes[0], "defaultHost").getValue());
        assertEquals(Boolean.FALSE, property(nodes[0], "unpackWARs").getValue());

        Service saved = savedService();
        assertNull(saved.getEngine().getHost(0).getAttributeValue("unpackWARs"));
        assertNull(saved.getEngine().getHost(0).getAttributeValue("debug"));
        assertNull(saved.getAttributeValue("Engine", "defaultHost"));
    }

    @Test
    public void portOfTheDefaultConnectorRenamesTheNodeAndTellsTheInstance() throws Exception {
        // port1 belongs to the second connector, which is not the default one, so neither the
        // display name nor the instance's port changes, and getPort stays null.
        property(nodes[0], "port1").setValue("9009");
        assertEquals("localhost:8080", nodes[0].getDisplayName());
        assertNull(instance.getPort());

        // Changing the default connector's port renames the node and passes the service name, host
        // name and port on to the instance.
        property(nodes[0], "port0").setValue("8081");
        assertEquals("localhost:8081", nodes[0].getDisplayName());
        assertEquals("Tomcat-Standalone", instance.getServiceName());
        assertEquals("localhost", instance.getHostName());
        assertEquals("8081", instance.getPort());

        Service saved = savedService();
        assertEquals("8081", saved.getAttributeValue("Connector", 0, "port"));
        assertEquals("9009", saved.getAttributeValue("Connector", 1, "port"));
    }

    @Test
    public void defaultConnectorIsChosenByName() throws Exception {
        Node.Property defaultConnector = property(nodes[1], "defaultConnector");
        // Choosing a connector by its tag moves the display port to that connector's port, 8009,
        // and hands this host and port to the instance.
        defaultConnector.setValue("Ajp13Connector#1");
        assertEquals("www.example.org:8009", nodes[1].getDisplayName());
        assertEquals("Ajp13Connector#1", defaultConnector.getValue());
        assertEquals("www.example.org", instance.getHostName());
        assertEquals("8009", instance.getPort());

        // An unknown tag does not stick: the property reads back HttpConnector#0 and the display
        // name returns to port 8080.
        defaultConnector.setValue("no such connector");
        assertEquals("HttpConnector#0", defaultConnector.getValue());
        assertEquals("www.example.org:8080", nodes[1].getDisplayName());
    }
}
