/*
 * Holds the data of one Service element as a schema2beans bean: a repeated boolean Connector
 * property carrying many string attributes, and a single Engine child with its own attributes. The
 * constructor registers every property and attribute with BaseBean, which then stores all values.
 * The typed accessors box or unbox booleans and pass the property name to BaseBean's generic get,
 * set, add and remove calls. The comparator list is static and is handed to each new bean, and
 * dump writes a text tree that descends into the Engine.
 */
package org.netbeans.modules.tomcat.tomcat40.serverconf;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GenBeans;

public class Service extends BaseBean 
{

	/**
	 * One list shared by all Service beans and passed to the superclass constructor; addComparator
	 * and removeComparator edit it.
	 */
	static Vector comparators = new Vector();
	public static final String CONNECTOR = "Connector";
	public static final String ENGINE = "Engine";

	/**
	 * Cached across instances; the constructor's ternaries fill each one on first use through
	 * classForName, so later constructions skip the lookup.
	 */
	static Class booleanClass;
	static Class engineClass;

	public Service()
	{
		// Passes the library's default option flag on to initialize, which ignores it here.
		this(Common.USE_DEFAULT_VALUES);
	}

	public Service(int options)
	{
		// Each createAttribute names the property constant registered just before it, so a
		// property must be created before its attributes.
		super(comparators, new GenBeans.Version(1, 0, 8));
		// Properties
		this.createProperty("Connector", CONNECTOR, 
						66368,
						(booleanClass == null) ? (booleanClass = classForName("java.lang.Boolean")) : booleanClass);
		this.createAttribute(CONNECTOR, "className", "ClassName", 
						257, null, null);
		this.createAttribute(CONNECTOR, "port", "Port", 
						257, null, null);
		this.createAttribute(CONNECTOR, "minProcessors", "MinProcessors", 
						513, null, null);
		this.createAttribute(CONNECTOR, "maxProcessors", "MaxProcessors", 
						513, null, null);
		this.createAttribute(CONNECTOR, "enableLookups", "EnableLookups", 
						513, null, null);
		this.createAttribute(CONNECTOR, "redirectPort", "RedirectPort", 
						513, null, null);
		this.createAttribute(CONNECTOR, "acceptCount", "AcceptCount", 
						513, null, null);
		this.createAttribute(CONNECTOR, "scheme", "Scheme", 
						513, null, null);
		this.createAttribute(CONNECTOR, "secure", "Secure", 
						513, null, null);
		this.createAttribute(CONNECTOR, "proxyPort", "ProxyPort", 
						513, null, null);
		this.createAttribute(CONNECTOR, "proxyName", "ProxyName", 
						513, null, null);
		this.createAttribute(CONNECTOR, "allowChunking", "AllowChunking", 
						513, null, null);
		this.createAttribute(CONNECTOR, "address", "Address", 
						513, null, null);
		this.createAttribute(CONNECTOR, "bufferSize", "BufferSize", 
						513, null, null);
		this.createAttribute(CONNECTOR, "connectionTimeout", "ConnectionTimeout", 
						513, null, null);
		this.createAttribute(CONNECTOR, "tcpNoDelay", "TcpNoDelay", 
						513, null, null);
		this.createAttribute(CONNECTOR, "algorithm", "Algorithm", 
						513, null, null);
		this.createAttribute(CONNECTOR, "clientAuth", "ClientAuth", 
						513, null, null);
		this.createAttribute(CONNECTOR, "keystoreFile", "KeystoreFile", 
						513, null, null);
		this.createAttribute(CONNECTOR, "keystorePass", "KeystorePass", 
						513, null, null);
		this.createAttribute(CONNECTOR, "keystoreType", "KeystoreType", 
						513, null, null);
		this.createAttribute(CONNECTOR, "protocol", "Protocol", 
						513, null, null);
		this.createAttribute(CONNECTOR, "debug", "Debug", 
						513, null, null);
		this.createProperty("Engine", ENGINE, 
						66080,
						(engineClass == null) ? (engineClass = classForName("org.netbeans.modules.tomcat.tomcat40.serverconf.Engine")) : engineClass);
		this.createAttribute(ENGINE, "name", "Name", 
						257, null, null);
		this.createAttribute(ENGINE, "defaultHost", "DefaultHost", 
						257, null, null);
		this.createAttribute(ENGINE, "className", "ClassName", 
						513, null, null);
		this.createAttribute(ENGINE, "debug", "Debug", 
						513, null, null);
		// Runs after all properties and attributes exist; its body is empty.
		initialize(options);
	}

	void initialize(int options)
	{
	}

	// This attribute is an array, possibly empty
	public void setConnector(int index, boolean value)
	{
		this.setValue(CONNECTOR, index, (Boolean) new Boolean(value));
	}

	/**
	 * A missing value at the index falls back to Common.defaultScalarValue before being unboxed.
	 */
	public boolean isConnector(int index)
	{
		Object ret = this.getValue(CONNECTOR, index);
		if (ret == null)
		{
			ret = Common.defaultScalarValue(768);
		}
		return ((Boolean)ret).booleanValue();
	}

	// Return the number of Connector values
	public int sizeConnector()
	{
		return this.size(CONNECTOR);
	}

	public void setConnector(boolean[] value)
	{
		// A null argument reaches setValue as null rather than as an empty array.
		Object[] _tempvalue = null;
		if (value != null)
		{
			_tempvalue = new Boolean[value.length];
			for (int _tempii = 0; _tempii < value.length; ++_tempii)
			{
				_tempvalue[_tempii] = (Boolean) new Boolean(value[_tempii]);
			}
		}
		this.setValue(CONNECTOR, _tempvalue);
	}

	public boolean[] getConnector()
	{
		// Returns null when BaseBean has no array; otherwise each stored Boolean is unboxed in
		// order.
		Object[] objs = (Object[])this.getValues(CONNECTOR);
		boolean[] ret = null;
		if (objs != null)
		{
			ret = new boolean[objs.length];
			for (int _tempii = 0; _tempii < objs.length; ++_tempii)
			{
				ret[_tempii] = ((Boolean) objs[_tempii]).booleanValue();
			}
		}
		return ret;
	}

	public int addConnector(boolean value)
	{
		int ret;
		ret = this.addValue(CONNECTOR, (Boolean) new Boolean(value));
		return ret;
	}

	// This method takes the value as parameter
	public int removeConnector(boolean value)
	{
		int ret;
		// Passes a new Boolean, so the stored entry matched is the one BaseBean finds equal to it,
		// and its result is returned unchanged.
		ret = this.removeValue(CONNECTOR, (Boolean) new Boolean(value));
		return ret;
	}

	// This method takes the index as parameter
	public void removeConnector(int index)
	{
		this.removeValue(CONNECTOR, index);
	}

	public void setEngine(Engine value)
	{
		this.setValue(ENGINE, value);
	}

	public Engine getEngine()
	{
		return (Engine) this.getValue(ENGINE);
	}

	/**
	 * Performs no checks and always reports success.
	 */
	public boolean verify()
	{
		return true;
	}

	public static void addComparator(BeanComparator c)
	{
		comparators.add(c);
	}

	public static void removeComparator(BeanComparator c)
	{
		comparators.remove(c);
	}

	public void dump(StringBuffer str, String indent)
	{
		BaseBean n;
		str.append(indent);
		// With two connectors this writes "Connector[2]", then "#0:" and "#1:", each followed by
		// true or false and that connector's attributes.
		str.append(CONNECTOR + "[" +this.sizeConnector() + "]");
		for(int i=0; i<this.sizeConnector(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			str.append(indent+"\t");
			// getConnector() rebuilds the whole array on each pass, so the loop's cost grows with
			// the square of the connector count.
			str.append(this.getConnector()[i]?"true":"false");
			this.dumpAttributes(CONNECTOR, i, str, indent);
		}
		str.append(indent);
		str.append(ENGINE);
		n = (BaseBean) getEngine();
		if (n != null)
			n.dump(str, indent + "\t");
		else
			str.append(indent+"\tnull");
		// Engine is a single value, so its attributes are read at index 0.
		this.dumpAttributes(ENGINE, 0, str, indent);

	}
	public String dumpBeanNode()
	{
		StringBuffer str = new StringBuffer();
		str.append("Service\n");
		// The indent starts with a newline, so each indent appended by dump begins a new line.
		this.dump(str, "\n  ");
		return str.toString();
	}
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the constructor's
	 * lookups need no throws clause.
	 */
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
