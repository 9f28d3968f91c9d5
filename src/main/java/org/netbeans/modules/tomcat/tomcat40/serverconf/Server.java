/*
 * Root of the bean tree: it owns the GraphManager and the XML document the graph is built from,
 * and it holds an ordered list of Service beans plus its own port, shutdown, className and debug
 * attributes. Building from a DOM node first runs the int constructor, whose initOptions registers
 * the root, properties and attributes. It then runs initFromNode, which finds the Server element
 * and lets createBean build the child beans recursively. The createGraph methods wrap parsing and
 * construction, and serialization stores the graph as XML text and rebuilds it the same way.
 */
package org.netbeans.modules.tomcat.tomcat40.serverconf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GenBeans;
import org.netbeans.modules.schema2beans.GraphManager;
import org.netbeans.modules.schema2beans.Schema2BeansException;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class Server extends BaseBean  
{
	static Vector comparators = new Vector();

	static public final String SERVICE = "Service";	// NOI18N

	static java.lang.Class serverClass;
	static java.lang.Class serviceClass;

	public Server() {
		this(null, Common.USE_DEFAULT_VALUES);
	}

	public Server(Node doc, int options) {
		// Registration always uses NO_DEFAULT_VALUES; options reach only initFromNode. As a
		// result, initialize runs twice: first with NO_DEFAULT_VALUES, then with options.
		this(Common.NO_DEFAULT_VALUES);
		try {
			initFromNode(doc, options);
		} catch (Schema2BeansException e) {
                        e.printStackTrace();
			// The checked exception is printed and rethrown unchecked with only its message, so
			// constructors and createGraph need no throws clause.
			throw new RuntimeException(e.getMessage());
		}
	}

	protected void initFromNode(Node doc, int options) throws Schema2BeansException {
		Node n;
		if (doc == null) {
			doc = GraphManager.createRootElementNode("Server"); // NOI18N
			if (doc == null)
				throw new Schema2BeansException(
					Common.getMessage(
						"CantCreateDOMRoot_msg", 	//NOI18N
						"Server"));	//NOI18N
		}
		n = GraphManager.getElementNode("Server", doc);  // NOI18N
		// The document must contain a Server element. Otherwise the error names the document's
		// first child, showing which root was found instead.
		if (n == null)
			throw new Schema2BeansException(
				Common.getMessage(
					"DocRootNotInDOMGraph_msg", //NOI18N
					"Server", //NOI18N
					doc.getFirstChild().getNodeName()));
		// graphManager is created in initOptions, so initOptions must run before initFromNode, as
		// both the constructor and readObject ensure.
		graphManager.setXmlDocument(doc);

		// Entry point of the createBean() recursive calls
		this.createBean(n, graphManager());
		this.initialize(options);
	}

	public Server(int options)
	{
		super(comparators, new GenBeans.Version(1, 0, 8));
		initOptions(options);
	}

	protected void initOptions(int options) {
		// Root bean specific code
		this.graphManager = new GraphManager(this);
		this.createRoot("Server", "Server", 544,  // NOI18N
						serverClass == null ? (serverClass = classForName("org.netbeans.modules.tomcat.tomcat40.serverconf.Server")) : serverClass); // NOI18N 
		// Properties
		createProperty("Service", 	// NOI18N
						SERVICE, 
						66112,
						serviceClass == null ? (serviceClass = classForName("org.netbeans.modules.tomcat.tomcat40.serverconf.Service")) : serviceClass);
		createAttribute(SERVICE, "name", "Name",
						257, null, null);
		createAttribute(SERVICE, "className", "ClassName",
						513, null, null);
		// Attributes created without a property name belong to the Server element itself, unlike
		// the two above, which attach to each Service entry.
		createAttribute("port", "Port",
						257, null, null);
		createAttribute("shutdown", "Shutdown",
						257, null, null);
		createAttribute("className", "ClassName",
						513, null, null);
		createAttribute("debug", "Debug",
						513, null, null);
		initialize(options);
	}
	/*
	 * Initializes this object.
	 */
	void initialize(int options) {
		// Put your code here
	}

	// This attribute is an array containing at least one element
	public void setService(int index, Service value) {
		this.setValue(SERVICE, index, value);
	}

	public Service getService(int index) {
		return (Service)this.getValue(SERVICE, index);
	}

	// This attribute is an array containing at least one element
	public void setService(Service[] value) {
		this.setValue(SERVICE, value);
	}

	public Service[] getService() {
		return (Service[])this.getValues(SERVICE);
	}

	// Return the number of properties
	public int sizeService() {
		return size(SERVICE);
	}

	public int addService(Service value) {
		return this.addValue(SERVICE, value);
	}

	public int removeService(Service value) {
		return this.removeValue(SERVICE, value);
	}

	public boolean verify() {
		return true;
	}

	public static void addComparator(BeanComparator c) {
		comparators.add(c);
	}
	
	public static void removeComparator(BeanComparator c) {
		comparators.remove(c);
	}

	public static Server createGraph(Node doc) {
		return new Server(doc, Common.NO_DEFAULT_VALUES);
	}

	public static Server createGraph(InputStream in) {
		return createGraph(in, false);
	}

	public static Server createGraph(InputStream in, boolean validate) {
		try {
			// Parsing and construction failures alike are caught, printed and rethrown as
			// RuntimeException with the DOMGraphCreateFailed message. validate is passed to the
			// parser unchanged.
			return createGraph(GraphManager.createXmlDocument(in, validate));
		} catch (Exception t) {
                        t.printStackTrace();
			throw new RuntimeException(
				Common.getMessage(
					"DOMGraphCreateFailed_msg", //NOI18N
					t.getMessage()));
		}
	}

	public static Server createGraph() {
		return new Server();
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		ByteArrayOutputStream tmp = new ByteArrayOutputStream();
		this.write(tmp);
		// The whole graph goes into one UTF string as XML text. writeUTF limits the encoded length
		// to 65535 bytes, so a larger graph fails here with UTFDataFormatException.
		out.writeUTF(tmp.toString());
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		try {
			// Warning: this code repeats code found in the constructor.
			this.init(comparators, new GenBeans.Version(1, 0, 8));
			String doc = in.readUTF();

			Document n = GraphManager.createXmlDocument(new ByteArrayInputStream(doc.getBytes()), false);
			this.initOptions(Common.NO_DEFAULT_VALUES);
			this.initFromNode(n, Common.NO_DEFAULT_VALUES);
		} catch (Schema2BeansException e) {
                        e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}		
	}

	public void dump(StringBuffer str, String indent){
		Object o;
		str.append(indent);
		str.append(SERVICE+"["+sizeService()+"]");
		for(int i=0; i<sizeService(); i++)
			{
			str.append(indent+"\t");
			str.append("#"+i+":");
			// A null Service prints as null. Any other Service dumps one tab deeper, followed by
			// this entry's name and className attributes.
			o = getService()[i];
			if (o!= null) {
				((BaseBean)o).dump(str, indent + "\t");
			} else 
				str.append(indent+"\tnull");
			dumpAttributes(SERVICE, i, str, indent);			}
	}
	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("Server\n");
		this.dump(str, "\n  ");
		return str.toString();
	}
	static java.lang.Class classForName(String s) {
		java.lang.Class c = null;
		try {
			c = Class.forName(s);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return c;
	}

}
