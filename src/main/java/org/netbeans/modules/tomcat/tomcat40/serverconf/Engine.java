/*
 * Holds the Engine element of a server configuration as a schema2beans bean. The constructor
 * registers four properties with the base class, each with its named attributes, and every
 * accessor below reads or writes them through BaseBean's setValue/getValue/addValue/removeValue,
 * keyed by the name constants. Valve is a repeating boolean, Logger and Realm are single booleans,
 * and Host is a repeating list of Host child beans. dump and dumpBeanNode walk the same properties
 * in registration order to build indented text, recursing into each Host. One static comparator
 * list is handed to the base class by every constructor.
 */
package org.netbeans.modules.tomcat.tomcat40.serverconf;

import java.util.Vector;

import org.netbeans.modules.schema2beans.Common;

public class Engine extends org.netbeans.modules.schema2beans.BaseBean
{
	/**
	 * One list for the whole class: every constructor hands this same Vector to BaseBean, and
	 * addComparator/removeComparator edit it in place.
	 */
	static Vector comparators = new Vector();
	/**
	 * These constants are the keys each accessor passes to BaseBean and are also given to
	 * createProperty, so a property is only reachable under the exact string registered here.
	 */
	public static final String VALVE = "Valve";	// NOI18N
	public static final String LOGGER = "Logger";	// NOI18N
	public static final String REALM = "Realm";	// NOI18N
	public static final String HOST = "Host";	// NOI18N

	// Lazily resolved class objects, filled in by class$
	static Class class$java$lang$Boolean;
	static Class class$org$netbeans$modules$tomcat$tomcat40$serverconf$Host;

    /**
     * Delegates with Common.USE_DEFAULT_VALUES as the options, which reach initialize after all
     * properties are registered.
     */
    public Engine()
	{
		this(org.netbeans.modules.schema2beans.Common.USE_DEFAULT_VALUES);
	}

    public Engine(int options)
	{
		// Properties are registered in the order 0 to 3 given by the inline notes, and each
		// createAttribute call follows the createProperty of the property it names.
		super(comparators, new org.netbeans.modules.schema2beans.GenBeans.Version(1, 0, 8));
		// Property (0, Valve, Valve, boolean[], 0)
		this.createProperty("Valve", // NOI18N
			VALVE,
			66352,
			(class$java$lang$Boolean == null ? (class$java$lang$Boolean = class$("java.lang.Boolean")) : class$java$lang$Boolean));	// NOI18N
		// className is registered with a different flag value from the other Valve attributes;
		// Logger and Realm split their className the same way, as do Host's name and appBase.
		this.createAttribute("Valve", "className", "ClassName",	// NOI18N
								257, null,  null);
		this.createAttribute("Valve", "directory", "Directory",	// NOI18N
								513, null,  null);
		this.createAttribute("Valve", "prefix", "Prefix",	// NOI18N
								513, null,  null);
		this.createAttribute("Valve", "suffix", "Suffix",	// NOI18N
								513, null,  null);
		this.createAttribute("Valve", "pattern", "Pattern",	// NOI18N
								513, null,  null);
		this.createAttribute("Valve", "resolveHosts", "ResolveHosts",	// NOI18N
								513, null,  null);
		this.createAttribute("Valve", "allow", "Allow",	// NOI18N
								513, null,  null);
		this.createAttribute("Valve", "deny", "Deny",	// NOI18N
								513, null,  null);
		this.createAttribute("Valve", "debug", "Debug",	// NOI18N
								513, null,  null);
		// Property (1, Logger, Logger, boolean, 0)
		this.createProperty("Logger", // NOI18N
			LOGGER,
			66320,
			(class$java$lang$Boolean == null ? (class$java$lang$Boolean = class$("java.lang.Boolean")) : class$java$lang$Boolean));	// NOI18N
		this.createAttribute("Logger", "className", "ClassName",	// NOI18N
								257, null,  null);
		this.createAttribute("Logger", "verbosity", "Verbosity",	// NOI18N
								513, null,  null);
		this.createAttribute("Logger", "directory", "Directory",	// NOI18N
								513, null,  null);
		this.createAttribute("Logger", "prefix", "Prefix",	// NOI18N
								513, null,  null);
		this.createAttribute("Logger", "suffix", "Suffix",	// NOI18N
								513, null,  null);
		this.createAttribute("Logger", "timestamp", "Timestamp",	// NOI18N
								513, null,  null);
		this.createAttribute("Logger", "loaderClass", "LoaderClass",	// NOI18N
								513, null,  null);
		this.createAttribute("Logger", "workDir", "WorkDir",	// NOI18N
								513, null,  null);
		this.createAttribute("Logger", "debug", "Debug",	// NOI18N
								513, null,  null);
		// Property (2, Realm, Realm, boolean, 0)
		this.createProperty("Realm", // NOI18N
			REALM,
			66320,
			(class$java$lang$Boolean == null ? (class$java$lang$Boolean = class$("java.lang.Boolean")) : class$java$lang$Boolean));	// NOI18N
		this.createAttribute("Realm", "className", "ClassName",	// NOI18N
								257, null,  null);
		this.createAttribute("Realm", "pathname", "Pathname",	// NOI18N
								513, null,  null);
		this.createAttribute("Realm", "connectionName", "ConnectionName",	// NOI18N
								513, null,  null);
		this.createAttribute("Realm", "connectionPassword", "ConnectionPassword",	// NOI18N
								513, null,  null);
		this.createAttribute("Realm", "connectionURL", "ConnectionURL",	// NOI18N
								513, null,  null);
		this.createAttribute("Realm", "driverName", "DriverName",	// NOI18N
								513, null,  null);
		this.createAttribute("Realm", "userTable", "UserTable",	// NOI18N
								513, null,  null);
		this.createAttribute("Realm", "userNameCol", "UserNameCol",	// NOI18N
								513, null,  null);
		this.createAttribute("Realm", "userCredCol", "UserCredCol",	// NOI18N
								513, null,  null);
		this.createAttribute("Realm", "userRoleTable", "UserRoleTable",	// NOI18N
								513, null,  null);
		this.createAttribute("Realm", "roleNameCol", "RoleNameCol",	// NOI18N
								513, null,  null);
		this.createAttribute("Realm", "digest", "Digest",	// NOI18N
								513, null,  null);
		this.createAttribute("Realm", "roleBase", "RoleBase",	// NOI18N
								513, null,  null);
		this.createAttribute("Realm", "roleName", "RoleName",	// NOI18N
								513, null,  null);
		this.createAttribute("Realm", "roleSearch", "RoleSearch",	// NOI18N
								513, null,  null);
		this.createAttribute("Realm", "roleSubtree", "RoleSubtree",	// NOI18N
								513, null,  null);
		this.createAttribute("Realm", "userPassword", "UserPassword",	// NOI18N
								513, null,  null);
		this.createAttribute("Realm", "userPattern", "UserPattern",	// NOI18N
								513, null,  null);
		this.createAttribute("Realm", "contextFactory", "ContextFactory",	// NOI18N
								513, null,  null);
		this.createAttribute("Realm", "debug", "Debug",	// NOI18N
								513, null,  null);
		// Property (3, Host, Host, org.netbeans.modules.tomcat.tomcat40.serverconf.Host, 0)
		this.createProperty("Host", // NOI18N
			HOST,
			66096,
			(class$org$netbeans$modules$tomcat$tomcat40$serverconf$Host == null ? (class$org$netbeans$modules$tomcat$tomcat40$serverconf$Host = class$("org.netbeans.modules.tomcat.tomcat40.serverconf.Host")) : class$org$netbeans$modules$tomcat$tomcat40$serverconf$Host));	// NOI18N
		// Host is registered with the Host class rather than Boolean, which is what the casts in
		// getHost and dump rely on.
		this.createAttribute("Host", "name", "Name",	// NOI18N
								257, null,  null);
		this.createAttribute("Host", "appBase", "AppBase",	// NOI18N
								257, null,  null);
		this.createAttribute("Host", "className", "ClassName",	// NOI18N
								513, null,  null);
		this.createAttribute("Host", "unpackWARs", "UnpackWARs",	// NOI18N
								513, null,  null);
		this.createAttribute("Host", "debug", "Debug",	// NOI18N
								513, null,  null);
        
		// Runs only after every property and attribute exists; initialize is empty in this class,
		// so options has no further effect here.
		this.initialize(options);
	}

	// This attribute is an array, possibly empty
	public void setValve(int index, boolean value)
		{ this.setValue(VALVE, index, new Boolean(value)); }

	/**
	 * Reads one element by index; when the stored value is null it falls back to
	 * Common.defaultScalarValue(768), so a primitive boolean can still be returned.
	 */
	public boolean isValve(int index)
	{
		Boolean ret =
			(Boolean) this.getValue(VALVE, index);
		if (ret == null)
			ret = (Boolean) Common.defaultScalarValue(768);
		return ret.booleanValue();
	}

	/**
	 * Boxes each element into a new Boolean array, e.g. {true, false} becomes a two-element
	 * Boolean[] holding true and false; a null argument is passed to setValue as null.
	 */
	public void setValve(boolean[] value)
	{
		Boolean[] values = null;
		if (value != null)
		{
			values = new Boolean[value.length];
			for (int i=0; i<value.length; i++)
				values[i] = new Boolean(value[i]);
		}
		this.setValue(VALVE, values);
	}

	/**
	 * Inverse of setValve(boolean[]): unboxes what BaseBean returns into a new primitive array,
	 * and returns null rather than an empty array when getValues yields null.
	 */
	public boolean[] getValve()
	{
		boolean[] ret = null;
		Boolean[] values = (Boolean[]) this.getValues(VALVE);
		if (values != null)
		{
			ret = new boolean[values.length];
			for (int i=0; i<values.length; i++)
				ret[i] = values[i].booleanValue();
		}
		return ret;
	}

	// Return the number of properties
	public int sizeValve() { return this.size(VALVE); }

	/**
	 * The value-based calls box the argument first; the int returned is whatever BaseBean's
	 * addValue or removeValue reports.
	 */
	public int addValve(boolean value)
		{ return this.addValue(VALVE, new Boolean(value)); }
	public int removeValve(boolean value)
		{ return this.removeValue(VALVE, new Boolean(value)); }
	public void removeValve(int index)
		{ this.removeValue(VALVE, index); }

	// This attribute is mandatory
	public void setLogger(boolean value) { this.setValue(LOGGER, new Boolean(value)); }

	/**
	 * Same null fallback as isValve, applied to the single Logger value; isRealm below does the
	 * same for Realm.
	 */
	public boolean isLogger()
	{
		Boolean ret = (Boolean) this.getValue(LOGGER);
		if (ret == null)
			ret = (Boolean) Common.defaultScalarValue(768);
		return ret.booleanValue();
	}

	// This attribute is mandatory
	public void setRealm(boolean value) { this.setValue(REALM, new Boolean(value)); }

	public boolean isRealm()
	{
		Boolean ret = (Boolean) this.getValue(REALM);
		if (ret == null)
			ret = (Boolean) Common.defaultScalarValue(768);
		return ret.booleanValue();
	}

	/**
	 * Host values are passed straight to BaseBean by index or as a whole array; the getters cast
	 * the stored objects back to Host.
	 */
	public void setHost(int index, Host value)
		{ this.setValue(HOST, index, value); }

	public Host getHost(int index)
	{
		return (Host) this.getValue(HOST, index);
	}

	public void setHost(Host[] value)
		{ this.setValue(HOST, value); }

	public Host[] getHost()
	{
		return (Host[]) this.getValues(HOST);
	}

	// Return the number of properties
	public int sizeHost() { return this.size(HOST); }

	// Add a new element returning its index in the list
	public int addHost(org.netbeans.modules.tomcat.tomcat40.serverconf.Host value)
	{
	   return (this.addValue(HOST, value));
	}

	public int removeHost(org.netbeans.modules.tomcat.tomcat40.serverconf.Host value)
	{
		return this.removeValue(HOST, value);
	}

	public boolean verify()
	{
		return true;
	}

	/**
	 * Edits the static list shared by all Engine instances, not a list owned by this bean.
	 */
	static public void addComparator(org.netbeans.modules.schema2beans.BeanComparator c)
	{
		comparators.add(c);
	}
	static public void removeComparator(org.netbeans.modules.schema2beans.BeanComparator c)
	{
		comparators.remove(c);
	}

	/**
	 * Dump the content of this bean into the given buffer.
	 * @param str the buffer to append to
	 * @param indent the prefix written before each line
	 */
	public void dump(StringBuffer str, String indent){
		// Reused by the Host loop to hold each child before dumping it.
		org.netbeans.modules.schema2beans.BaseBean n;
				// With dumpBeanNode's indent "\n  " and one Valve set to true, this section writes
				// "\n  Valve[1]\n  \t#0:\n  \ttrue", then that Valve's attributes.
				str.append(indent);
				str.append(VALVE+"["+this.sizeValve()+"]"); // NOI18N
				for(int i=0; i<this.sizeValve(); i++)
				{
					str.append(indent+"\t");
					str.append("#"+i+":");
					str.append(indent+"\t");
					str.append(((this.getValve()[i]==true)?"true":"false"));
		// attributes
		this.dumpAttributes(VALVE, i, str, indent);
				}
				str.append(indent);
				str.append(LOGGER);
				str.append(indent+"\t");
				// Logger and Realm are single values, so they print without a count and their
				// attributes are dumped at index 0.
				str.append(((isLogger()==true)?"true":"false"));
		this.dumpAttributes(LOGGER, 0, str, indent);
				str.append(indent);
				str.append(REALM);
				str.append(indent+"\t");
				str.append(((isRealm()==true)?"true":"false"));
		this.dumpAttributes(REALM, 0, str, indent);
				str.append(indent);
				str.append(HOST+"["+this.sizeHost()+"]"); // NOI18N
				for(int i=0; i<this.sizeHost(); i++)
				{
					str.append(indent+"\t");
					str.append("#"+i+":");
					// Each Host child dumps itself one tab deeper; a null slot prints null
					// instead, and that Host's attributes are dumped either way.
					n = (org.netbeans.modules.schema2beans.BaseBean) this.getHost()[i];
					if (n != null)
						n.dump(str, indent + "\t");
					else
						str.append(indent+"\tnull");
		// attributes
		this.dumpAttributes(HOST, i, str, indent);
				}
	}
	
	/**
	 * Writes the class name, then starts dump at indent "\n  ", so each entry begins on a new line
	 * indented by two spaces.
	 */
	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("Engine\n");
		this.dump(str, "\n  ");
		return str.toString();
	}

	void initialize(int options)
	{
	}
	/**
	 * Resolves a class by name for the cached Class fields; a missing class surfaces as
	 * NoClassDefFoundError carrying the original message, which the constructors do not catch.
	 */
	static Class class$(String className)
	{
		try { return Class.forName(className); }
		catch (ClassNotFoundException e)
			{ throw new NoClassDefFoundError(e.getMessage()); }
	}
}
