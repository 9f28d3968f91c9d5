/*
 * Holds a Host element of the server configuration as a schema2beans bean, built the same way as
 * Engine, which stores instances of this class under its Host property and dumps them through
 * dump. The constructor registers Valve (repeating boolean), Logger (single boolean), Context
 * (repeating child beans) and DefaultContext (single child bean), each with its attributes. The
 * accessors reach these properties through BaseBean by the name constants. dump walks the four
 * properties in registration order, recursing into Context and DefaultContext children, and every
 * constructor passes one static comparator list to the base class.
 */
package org.netbeans.modules.tomcat.tomcat40.serverconf;

import java.util.Vector;

import org.netbeans.modules.schema2beans.Common;

public class Host extends org.netbeans.modules.schema2beans.BaseBean
{
	/**
	 * Shared by every Host: each constructor passes this same Vector to BaseBean, and
	 * addComparator/removeComparator change it for all instances.
	 */
	static Vector comparators = new Vector();
	/**
	 * Keys used by each accessor and given to createProperty; lookups only succeed under the exact
	 * strings registered here.
	 */
	public static final String VALVE = "Valve";	// NOI18N
	public static final String LOGGER = "Logger";	// NOI18N
	public static final String CONTEXT = "Context";	// NOI18N
	public static final String DEFAULTCONTEXT = "DefaultContext";	// NOI18N

	// Lazily resolved class objects, filled in by class$
	static Class class$java$lang$Boolean;
	/**
	 * Cached class objects for the two child bean types, filled by class$ only while still null.
	 */
	static Class class$org$netbeans$modules$tomcat$tomcat40$serverconf$Context;
	static Class class$org$netbeans$modules$tomcat$tomcat40$serverconf$DefaultContext;

    /**
     * Delegates with Common.USE_DEFAULT_VALUES as the options, which reach initialize once
     * registration is complete.
     */
    public Host()
	{
		this(org.netbeans.modules.schema2beans.Common.USE_DEFAULT_VALUES);
	}

    public Host(int options)
	{
		// Properties are registered in the order 0 to 3 given by the inline notes, and each
		// createAttribute call follows the createProperty of the property it names.
		super(comparators, new org.netbeans.modules.schema2beans.GenBeans.Version(1, 0, 8));
		// Property (0, Valve, Valve, boolean[], 0)
		this.createProperty("Valve", // NOI18N
			VALVE,
			66352,
			(class$java$lang$Boolean == null ? (class$java$lang$Boolean = class$("java.lang.Boolean")) : class$java$lang$Boolean));	// NOI18N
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
		// Property (2, Context, Context, org.netbeans.modules.tomcat.tomcat40.serverconf.Context, 0)
		this.createProperty("Context", // NOI18N
			CONTEXT,
			66096,
			(class$org$netbeans$modules$tomcat$tomcat40$serverconf$Context == null ? (class$org$netbeans$modules$tomcat$tomcat40$serverconf$Context = class$("org.netbeans.modules.tomcat.tomcat40.serverconf.Context")) : class$org$netbeans$modules$tomcat$tomcat40$serverconf$Context));	// NOI18N
		// path and docBase use the same flag value that className uses on Valve and Logger, unlike
		// Context's remaining attributes.
		this.createAttribute("Context", "path", "Path",	// NOI18N
								257, null,  null);
		this.createAttribute("Context", "docBase", "DocBase",	// NOI18N
								257, null,  null);
		this.createAttribute("Context", "className", "ClassName",	// NOI18N
								513, null,  null);
		this.createAttribute("Context", "cookies", "Cookies",	// NOI18N
								513, null,  null);
		this.createAttribute("Context", "crossContext", "CrossContext",	// NOI18N
								513, null,  null);
		this.createAttribute("Context", "reloadable", "Reloadable",	// NOI18N
								513, null,  null);
		this.createAttribute("Context", "useNaming", "UseNaming",	// NOI18N
								513, null,  null);
		this.createAttribute("Context", "wrapperClass", "WrapperClass",	// NOI18N
								513, null,  null);
		this.createAttribute("Context", "override", "Override",	// NOI18N
								513, null,  null);
		this.createAttribute("Context", "privileged", "Privileged",	// NOI18N
								513, null,  null);
		this.createAttribute("Context", "workDir", "WorkDir",	// NOI18N
								513, null,  null);
		this.createAttribute("Context", "debug", "Debug",	// NOI18N
								513, null,  null);
		// Property (3, DefaultContext, DefaultContext, org.netbeans.modules.tomcat.tomcat40.serverconf.DefaultContext, 0)
		this.createProperty("DefaultContext", // NOI18N
			DEFAULTCONTEXT,
			66064,
			(class$org$netbeans$modules$tomcat$tomcat40$serverconf$DefaultContext == null ? (class$org$netbeans$modules$tomcat$tomcat40$serverconf$DefaultContext = class$("org.netbeans.modules.tomcat.tomcat40.serverconf.DefaultContext")) : class$org$netbeans$modules$tomcat$tomcat40$serverconf$DefaultContext));	// NOI18N
		// DefaultContext is registered with a different flag value from Context and carries only
		// these five attributes, none of them with the flag Context gives path and docBase.
		this.createAttribute("DefaultContext", "cookies", "Cookies",	// NOI18N
								513, null,  null);
		this.createAttribute("DefaultContext", "crossContext", "CrossContext",	// NOI18N
								513, null,  null);
		this.createAttribute("DefaultContext", "reloadable", "Reloadable",	// NOI18N
								513, null,  null);
		this.createAttribute("DefaultContext", "useNaming", "UseNaming",	// NOI18N
								513, null,  null);
		this.createAttribute("DefaultContext", "wrapperClass", "WrapperClass",	// NOI18N
								513, null,  null);
        
		// Called last so all properties exist; initialize is empty here, so options has no further
		// effect.
		this.initialize(options);
	}

	// This attribute is an array, possibly empty
	public void setValve(int index, boolean value)
		{ this.setValue(VALVE, index, new Boolean(value)); }

	/**
	 * When the stored element is null, falls back to Common.defaultScalarValue(768) so a primitive
	 * boolean can still be returned.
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
	 * Boxes each element, e.g. {false, true} becomes a two-element Boolean[]; a null argument
	 * reaches setValue as null.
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
	 * Unboxes into a new primitive array, and returns null rather than an empty array when
	 * getValues yields null.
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
	 * Value-based add and remove box the argument first and return what BaseBean's addValue or
	 * removeValue reports.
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
	 * Same null fallback as isValve, applied to the single Logger value.
	 */
	public boolean isLogger()
	{
		Boolean ret = (Boolean) this.getValue(LOGGER);
		if (ret == null)
			ret = (Boolean) Common.defaultScalarValue(768);
		return ret.booleanValue();
	}

	/**
	 * Context beans are passed to BaseBean by index or as a whole array; the getters cast stored
	 * objects back to Context, matching the class registered for this property.
	 */
	public void setContext(int index, Context value)
		{ this.setValue(CONTEXT, index, value); }

	public Context getContext(int index)
	{
		return (Context) this.getValue(CONTEXT, index);
	}

	public void setContext(Context[] value)
		{ this.setValue(CONTEXT, value); }

	public Context[] getContext()
	{
		return (Context[]) this.getValues(CONTEXT);
	}

	// Return the number of properties
	public int sizeContext() { return this.size(CONTEXT); }

	// Add a new element returning its index in the list
	public int addContext(org.netbeans.modules.tomcat.tomcat40.serverconf.Context value)
	{
	   return (this.addValue(CONTEXT, value));
	}

	public int removeContext(org.netbeans.modules.tomcat.tomcat40.serverconf.Context value)
	{
		return this.removeValue(CONTEXT, value);
	}

	/**
	 * Single child bean: the setter replaces the one stored value, and the getter casts whatever
	 * BaseBean holds to DefaultContext.
	 */
	public void setDefaultContext(DefaultContext value)
		{ this.setValue(DEFAULTCONTEXT, value); }

	public DefaultContext getDefaultContext()
	{
		return (DefaultContext) this.getValue(DEFAULTCONTEXT);
	}

	public boolean verify()
	{
		return true;
	}

	/**
	 * Edits the static list shared by all Host instances, not a list owned by this bean.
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
		org.netbeans.modules.schema2beans.BaseBean n;
				// Under Engine's dump this runs with indent "\n  \t"; with one Valve set to false,
				// it writes "\n  \tValve[1]\n  \t\t#0:\n  \t\tfalse", then that Valve's
				// attributes.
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
				str.append(((isLogger()==true)?"true":"false"));
		// Logger is single, so it prints without a count and its attributes are dumped at index 0.
		this.dumpAttributes(LOGGER, 0, str, indent);
				str.append(indent);
				str.append(CONTEXT+"["+this.sizeContext()+"]"); // NOI18N
				for(int i=0; i<this.sizeContext(); i++)
				{
					str.append(indent+"\t");
					str.append("#"+i+":");
					// Each Context child dumps itself one tab deeper; a null slot prints null
					// instead, and that Context's attributes are dumped either way.
					n = (org.netbeans.modules.schema2beans.BaseBean) this.getContext()[i];
					if (n != null)
						n.dump(str, indent + "\t");
					else
						str.append(indent+"\tnull");
		// attributes
		this.dumpAttributes(CONTEXT, i, str, indent);
				}
				str.append(indent);
				str.append(DEFAULTCONTEXT);
				// DefaultContext prints under its name with no count because it holds one child; a
				// null child prints null, and its attributes are dumped at index 0.
				n = (org.netbeans.modules.schema2beans.BaseBean) this.getDefaultContext();
				if (n != null)
					n.dump(str, indent + "\t");
				else
					str.append(indent+"\tnull");
		// attributes
		this.dumpAttributes(DEFAULTCONTEXT, 0, str, indent);
	}
	
	/**
	 * Writes the class name, then starts dump at indent "\n  ", so each entry begins on a new line
	 * indented by two spaces.
	 */
	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("Host\n");
		this.dump(str, "\n  ");
		return str.toString();
	}

	void initialize(int options)
	{
	}
	/**
	 * Resolves a class by name for the cached Class fields; a missing class becomes
	 * NoClassDefFoundError with the original message, which the constructors do not catch.
	 */
	static Class class$(String className)
	{
		try { return Class.forName(className); }
		catch (ClassNotFoundException e)
			{ throw new NoClassDefFoundError(e.getMessage()); }
	}
}
