package org.netbeans.modules.tomcat.tomcat40.serverconf;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GenBeans;

/**
 * Bean for a Context element. Loader, Logger and Realm, and the repeated Valve, Ejb, Parameter,
 * Environment, Listener and Resource entries, each hold only a Boolean, with their settings kept
 * as attributes. Manager and ResourceParams are nested beans, and InstanceListener is plain text.
 */
public class Context extends BaseBean
{
    /**
     * One list shared by every Context and handed to the BaseBean constructor. addComparator and
     * removeComparator change it for all instances, not for one.
     */
    static Vector comparators = new Vector();

        /**
         * Element name constants
         */
        public static final String LOADER = "Loader";	// NOI18N
        public static final String LOGGER = "Logger";	// NOI18N
        public static final String VALVE = "Valve";	// NOI18N
        public static final String REALM = "Realm";	// NOI18N
        public static final String MANAGER = "Manager";	// NOI18N
        public static final String EJB = "Ejb";	// NOI18N
        public static final String PARAMETER = "Parameter";	// NOI18N
        public static final String ENVIRONMENT = "Environment";	// NOI18N
        public static final String LISTENER = "Listener";	// NOI18N
        public static final String INSTANCELISTENER = "InstanceListener";	// NOI18N
        public static final String RESOURCE = "Resource";	// NOI18N
        public static final String RESOURCEPARAMS = "ResourceParams";	// NOI18N
	/**
	 * These Class fields start null and are filled the first time the constructor needs them, then
	 * reused by every later instance. The fill is not synchronized, so concurrent constructors may
	 * each do the lookup. Both get the same Class, since Class.forName returns one Class per name
	 * for a given loader.
	 */
	static Class classBoolean;
	static Class classManager;
	static Class classString;
	static Class classResourceParams;
        
    /**
     * Passes Common.USE_DEFAULT_VALUES as the options, which initialize ignores for this bean.
     */
    public Context() {
	this(Common.USE_DEFAULT_VALUES);
    }

    public Context(int options)
    {
	// The super call must come first. It receives the shared comparator list and the version
	// before any property below is registered.
	super(comparators, new GenBeans.Version(1, 0, 8));
	// attribute 'Loader'
	this.createProperty("Loader", 	// NOI18N
			LOADER,
		66320,
		classBoolean == null ?
			classBoolean = classForName("java.lang.Boolean") :
			classBoolean);
	// The first argument of each createAttribute must match the name given to createProperty just
	// above. The accessors below also repeat these names as string literals rather than using
	// LOADER and the other constants, so a rename must touch the constant, the registration calls
	// and every accessor.
	this.createAttribute("Loader", "className", "ClassName",	// NOI18N
			513, null, null);
	this.createAttribute("Loader", "delegate", "Delegate",	// NOI18N
			513, null, null);
	this.createAttribute("Loader", "reloadable", "Reloadable",	// NOI18N
			513, null, null);
	this.createAttribute("Loader", "checkInterval", "CheckInterval",	// NOI18N
			513, null, null);
	// attribute 'Logger'
	this.createProperty("Logger", 	// NOI18N
			LOGGER,
		66320,
		classBoolean == null ?
			classBoolean = classForName("java.lang.Boolean") :
			classBoolean);
	this.createAttribute("Logger", "className", "ClassName",	// NOI18N
			257, null, null);
	this.createAttribute("Logger", "verbosity", "Verbosity",	// NOI18N
			513, null, null);
	this.createAttribute("Logger", "directory", "Directory",	// NOI18N
			513, null, null);
	this.createAttribute("Logger", "prefix", "Prefix",	// NOI18N
			513, null, null);
	this.createAttribute("Logger", "suffix", "Suffix",	// NOI18N
			513, null, null);
	this.createAttribute("Logger", "timestamp", "Timestamp",	// NOI18N
			513, null, null);
	this.createAttribute("Logger", "loaderClass", "LoaderClass",	// NOI18N
			513, null, null);
	this.createAttribute("Logger", "workDir", "WorkDir",	// NOI18N
			513, null, null);
	this.createAttribute("Logger", "debug", "Debug",	// NOI18N
			513, null, null);
	// attribute 'Valve'
	this.createProperty("Valve", 	// NOI18N
			VALVE,
		66352,
		classBoolean == null ?
			classBoolean = classForName("java.lang.Boolean") :
			classBoolean);
	this.createAttribute("Valve", "className", "ClassName",	// NOI18N
			257, null, null);
	this.createAttribute("Valve", "directory", "Directory",	// NOI18N
			513, null, null);
	this.createAttribute("Valve", "prefix", "Prefix",	// NOI18N
			513, null, null);
	this.createAttribute("Valve", "suffix", "Suffix",	// NOI18N
			513, null, null);
	this.createAttribute("Valve", "pattern", "Pattern",	// NOI18N
			513, null, null);
	this.createAttribute("Valve", "resolveHosts", "ResolveHosts",	// NOI18N
			513, null, null);
	this.createAttribute("Valve", "allow", "Allow",	// NOI18N
			513, null, null);
	this.createAttribute("Valve", "deny", "Deny",	// NOI18N
			513, null, null);
	this.createAttribute("Valve", "debug", "Debug",	// NOI18N
			513, null, null);
	// attribute 'Realm'
	this.createProperty("Realm", 	// NOI18N
			REALM,
		66320,
		classBoolean == null ?
			classBoolean = classForName("java.lang.Boolean") :
			classBoolean);
	this.createAttribute("Realm", "className", "ClassName",	// NOI18N
			257, null, null);
	this.createAttribute("Realm", "pathname", "Pathname",	// NOI18N
			513, null, null);
	this.createAttribute("Realm", "connectionName", "ConnectionName",	// NOI18N
			513, null, null);
	this.createAttribute("Realm", "connectionPassword", "ConnectionPassword",	// NOI18N
			513, null, null);
	this.createAttribute("Realm", "connectionURL", "ConnectionURL",	// NOI18N
			513, null, null);
	this.createAttribute("Realm", "driverName", "DriverName",	// NOI18N
			513, null, null);
	this.createAttribute("Realm", "userTable", "UserTable",	// NOI18N
			513, null, null);
	this.createAttribute("Realm", "userNameCol", "UserNameCol",	// NOI18N
			513, null, null);
	this.createAttribute("Realm", "userCredCol", "UserCredCol",	// NOI18N
			513, null, null);
	this.createAttribute("Realm", "userRoleTable", "UserRoleTable",	// NOI18N
			513, null, null);
	this.createAttribute("Realm", "roleNameCol", "RoleNameCol",	// NOI18N
			513, null, null);
	this.createAttribute("Realm", "digest", "Digest",	// NOI18N
			513, null, null);
	this.createAttribute("Realm", "roleBase", "RoleBase",	// NOI18N
			513, null, null);
	this.createAttribute("Realm", "roleName", "RoleName",	// NOI18N
			513, null, null);
	this.createAttribute("Realm", "roleSearch", "RoleSearch",	// NOI18N
			513, null, null);
	this.createAttribute("Realm", "roleSubtree", "RoleSubtree",	// NOI18N
			513, null, null);
	this.createAttribute("Realm", "userPassword", "UserPassword",	// NOI18N
			513, null, null);
	this.createAttribute("Realm", "userPattern", "UserPattern",	// NOI18N
			513, null, null);
	this.createAttribute("Realm", "contextFactory", "ContextFactory",	// NOI18N
			513, null, null);
	this.createAttribute("Realm", "debug", "Debug",	// NOI18N
			513, null, null);
	// element 'Manager'
	this.createProperty("Manager", 	// NOI18N
			MANAGER,
		66064,
			classManager == null ?
			classManager = classForName("org.netbeans.modules.tomcat.tomcat40.serverconf.Manager") : 
			classManager);
	this.createAttribute("Manager", "className", "ClassName",	// NOI18N
			513, null, null);
	this.createAttribute("Manager", "distributable", "Distributable",	// NOI18N
			513, null, null);
	this.createAttribute("Manager", "maxInactiveInterval", "MaxInactiveInterval",	// NOI18N
			513, null, null);
	this.createAttribute("Manager", "maxActiveSessions", "MaxActiveSessions",	// NOI18N
			513, null, null);
	this.createAttribute("Manager", "algorithm", "Algorithm",	// NOI18N
			513, null, null);
	this.createAttribute("Manager", "checkInterval", "CheckInterval",	// NOI18N
			513, null, null);
	this.createAttribute("Manager", "entropy", "Entropy",	// NOI18N
			513, null, null);
	this.createAttribute("Manager", "pathname", "Pathname",	// NOI18N
			513, null, null);
	this.createAttribute("Manager", "randomClass", "RandomClass",	// NOI18N
			513, null, null);
	this.createAttribute("Manager", "maxIdleBackup", "MaxIdleBackup",	// NOI18N
			513, null, null);
	this.createAttribute("Manager", "minIdleSwap", "MinIdleSwap",	// NOI18N
			513, null, null);
	this.createAttribute("Manager", "maxIdleSwap", "MaxIdleSwap",	// NOI18N
			513, null, null);
	this.createAttribute("Manager", "saveOnRestart", "SaveOnRestart",	// NOI18N
			513, null, null);
	this.createAttribute("Manager", "debug", "Debug",	// NOI18N
			513, null, null);
	// attribute 'Ejb'
	this.createProperty("Ejb", 	// NOI18N
			EJB,
		66352,
		classBoolean == null ?
			classBoolean = classForName("java.lang.Boolean") :
			classBoolean);
	this.createAttribute("Ejb", "name", "Name",	// NOI18N
			257, null, null);
	this.createAttribute("Ejb", "type", "Type",	// NOI18N
			257, null, null);
	this.createAttribute("Ejb", "home", "Home",	// NOI18N
			257, null, null);
	this.createAttribute("Ejb", "remote", "Remote",	// NOI18N
			257, null, null);
	this.createAttribute("Ejb", "description", "Description",	// NOI18N
			513, null, null);
	// attribute 'Parameter'
	this.createProperty("Parameter", 	// NOI18N
			PARAMETER,
		66352,
		classBoolean == null ?
			classBoolean = classForName("java.lang.Boolean") :
			classBoolean);
	this.createAttribute("Parameter", "name", "Name",	// NOI18N
			257, null, null);
	this.createAttribute("Parameter", "value", "Value",	// NOI18N
			257, null, null);
	this.createAttribute("Parameter", "description", "Description",	// NOI18N
			513, null, null);
	this.createAttribute("Parameter", "override", "Override",	// NOI18N
			513, null, null);
	// attribute 'Environment'
	this.createProperty("Environment", 	// NOI18N
			ENVIRONMENT,
		66352,
		classBoolean == null ?
			classBoolean = classForName("java.lang.Boolean") :
			classBoolean);
	this.createAttribute("Environment", "name", "Name",	// NOI18N
			257, null, null);
	this.createAttribute("Environment", "type", "Type",	// NOI18N
			257, null, null);
	this.createAttribute("Environment", "value", "Value",	// NOI18N
			257, null, null);
	this.createAttribute("Environment", "description", "Description",	// NOI18N
			513, null, null);
	this.createAttribute("Environment", "override", "Override",	// NOI18N
			513, null, null);
	// attribute 'Listener'
	this.createProperty("Listener", 	// NOI18N
			LISTENER,
		66352,
		classBoolean == null ?
			classBoolean = classForName("java.lang.Boolean") :
			classBoolean);
	this.createAttribute("Listener", "className", "ClassName",	// NOI18N
			257, null, null);
	// attribute 'InstanceListener'
	this.createProperty("InstanceListener", 	// NOI18N
			INSTANCELISTENER,
		65808,
		classString == null ?
			classString = classForName("java.lang.String") :
			classString);
	// attribute 'Resource'
	this.createProperty("Resource", 	// NOI18N
			RESOURCE,
		66352,
		classBoolean == null ?
			classBoolean = classForName("java.lang.Boolean") :
			classBoolean);
	this.createAttribute("Resource", "name", "Name",	// NOI18N
			257, null, null);
	this.createAttribute("Resource", "type", "Type",	// NOI18N
			257, null, null);
	this.createAttribute("Resource", "auth", "Auth",	// NOI18N
			257, null, null);
	this.createAttribute("Resource", "description", "Description",	// NOI18N
			513, null, null);
	this.createAttribute("Resource", "scope", "Scope",	// NOI18N
			513, null, null);
	// element 'ResourceParams'
	this.createProperty("ResourceParams", 	// NOI18N
			RESOURCEPARAMS,
		66096,
			classResourceParams == null ?
			classResourceParams = classForName("org.netbeans.modules.tomcat.tomcat40.serverconf.ResourceParams") : 
			classResourceParams);
	this.createAttribute("ResourceParams", "name", "Name",	// NOI18N
			257, null, null);

	// Runs only after every property and attribute above is registered, so anything done here sees
	// the complete set.
	this.initialize(options);
    }

    /**
     * Does nothing for this bean, and the options value goes no further.
     */
    void initialize(int options)
    {
    }

    //
    // This attribute is optional
    //
    public void setLoader(boolean value) {
	// Stores a new Boolean on every call; reads go back through isLoader and its default fallback.
	this.setValue("Loader", new Boolean(value));
    }

    //
    // This attribute is optional
    //
    public boolean isLoader() {
	Boolean ret = ((Boolean) this.getValue("Loader"));
	// A missing value falls back to Common's default for the given code instead of staying null,
	// because unboxing null in the return would throw NullPointerException. As a result, callers
	// cannot tell an unset Loader from one set to that default. The same fallback is used by every
	// is... reader in this class.
	if (ret == null) ret = (Boolean) Common.defaultScalarValue(768);
	return ret.booleanValue();
    }

    //
    // This attribute is optional
    //
    public void setLogger(boolean value) {
	this.setValue("Logger", new Boolean(value));
    }

    //
    // This attribute is optional
    //
    public boolean isLogger() {
	Boolean ret = ((Boolean) this.getValue("Logger"));
	if (ret == null) ret = (Boolean) Common.defaultScalarValue(768);
	return ret.booleanValue();
    }

    //
    // This attribute is an array, possibly empty
    //
    public void setValve(int index, boolean value) {
	this.setValue("Valve", index, new Boolean(value));
    }

    //
    // This attribute is an array, possibly empty
    //
    public boolean isValve(int index) {
	Boolean ret = ((Boolean) this.getValue("Valve", index));
	if (ret == null) ret = (Boolean) Common.defaultScalarValue(768);
	return ret.booleanValue();
    }

    //
    // This attribute is an array, possibly empty
    //
    public void setValve(boolean[] value) {
	// A null argument is passed on as a null Boolean array, not an empty one. A non-null argument
	// is boxed element by element, keeping its order and length.
	Boolean[] _tmp = null;
	if (value != null) {
		_tmp = new Boolean[value.length];
		for(int _i=0;_i<value.length;_i++)
			_tmp[_i] = new Boolean(value[_i]);
	}
	this.setValue("Valve", _tmp);
    }

    //
    // This attribute is an array, possibly empty
    //
    public boolean[] getValve() {
	boolean[] ret = null;
	{
		// The cast needs the stored values to come back as a Boolean[] at run time; otherwise it
		// throws ClassCastException. When nothing is stored, the result is null, not an empty
		// array. A null element would throw NullPointerException on unboxing.
		Boolean[] _tmp = (Boolean[]) this.getValues("Valve");
		if (_tmp != null) {
			ret = new boolean[_tmp.length];
			for(int _i=0;_i<ret.length;_i++) ret[_i] = _tmp[_i].booleanValue();
		}
	}
	return ret;
    }

    //
    // Return the number of properties
    //
    public int sizeValve() {
	return this.size("Valve");
    }

    //
    // This attribute is an array, possibly empty
    //
    public int addValve(boolean value) {
	return this.addValue("Valve", new Boolean(value));
    }

    //
    // This attribute is an array, possibly empty
    //
    public int removeValve(boolean value) {
	// Matches by value, and with only two possible values every true entry looks like every other.
	// This call therefore cannot target one particular Valve; use removeValve(int) for that.
	return this.removeValue("Valve", new Boolean(value));
    }
    
    /**
     * Unlike the by-value variant, this returns nothing.
     */
    public void removeValve(int index) {
	this.removeValue("Valve", index);
    }        

    //
    // This attribute is optional
    //
    public void setRealm(boolean value) {
	this.setValue("Realm", new Boolean(value));
    }

    //
    // This attribute is optional
    //
    public boolean isRealm() {
	Boolean ret = ((Boolean) this.getValue("Realm"));
	if (ret == null) ret = (Boolean) Common.defaultScalarValue(768);
	return ret.booleanValue();
    }

    //
    // This attribute is optional
    //
    public void setManager(Manager value) {
	// Replaces the single Manager value; the argument goes to setValue unchanged, including null.
	this.setValue("Manager", value);
    }

    //
    // This attribute is optional
    //
    public Manager getManager() {
	return (Manager) this.getValue("Manager");
    }

    //
    // This attribute is an array, possibly empty
    //
    public void setEjb(int index, boolean value) {
	this.setValue("Ejb", index, new Boolean(value));
    }

    //
    // This attribute is an array, possibly empty
    //
    public boolean isEjb(int index) {
	Boolean ret = ((Boolean) this.getValue("Ejb", index));
	if (ret == null) ret = (Boolean) Common.defaultScalarValue(768);
	return ret.booleanValue();
    }

    //
    // This attribute is an array, possibly empty
    //
    public void setEjb(boolean[] value) {
	Boolean[] _tmp = null;
	if (value != null) {
		_tmp = new Boolean[value.length];
		for(int _i=0;_i<value.length;_i++)
			_tmp[_i] = new Boolean(value[_i]);
	}
	this.setValue("Ejb", _tmp);
    }

    //
    // This attribute is an array, possibly empty
    //
    public boolean[] getEjb() {
	boolean[] ret = null;
	{
		Boolean[] _tmp = (Boolean[]) this.getValues("Ejb");
		if (_tmp != null) {
			ret = new boolean[_tmp.length];
			for(int _i=0;_i<ret.length;_i++) ret[_i] = _tmp[_i].booleanValue();
		}
	}
	return ret;
    }

    //
    // Return the number of properties
    //
    public int sizeEjb() {
	return this.size("Ejb");
    }

    //
    // This attribute is an array, possibly empty
    //
    public int addEjb(boolean value) {
	return this.addValue("Ejb", new Boolean(value));
    }

    //
    // This attribute is an array, possibly empty
    //
    public int removeEjb(boolean value) {
	return this.removeValue("Ejb", new Boolean(value));
    }
    
    public void removeEjb(int index) {
	this.removeValue("Ejb", index);
    }        

    //
    // This attribute is an array, possibly empty
    //
    public void setParameter(int index, boolean value) {
	this.setValue("Parameter", index, new Boolean(value));
    }

    //
    // This attribute is an array, possibly empty
    //
    public boolean isParameter(int index) {
	Boolean ret = ((Boolean) this.getValue("Parameter", index));
	if (ret == null) ret = (Boolean) Common.defaultScalarValue(768);
	return ret.booleanValue();
    }

    //
    // This attribute is an array, possibly empty
    //
    public void setParameter(boolean[] value) {
	Boolean[] _tmp = null;
	if (value != null) {
		_tmp = new Boolean[value.length];
		for(int _i=0;_i<value.length;_i++)
			_tmp[_i] = new Boolean(value[_i]);
	}
	this.setValue("Parameter", _tmp);
    }

    //
    // This attribute is an array, possibly empty
    //
    public boolean[] getParameter() {
	boolean[] ret = null;
	{
		Boolean[] _tmp = (Boolean[]) this.getValues("Parameter");
		if (_tmp != null) {
			ret = new boolean[_tmp.length];
			for(int _i=0;_i<ret.length;_i++) ret[_i] = _tmp[_i].booleanValue();
		}
	}
	return ret;
    }

    //
    // Return the number of properties
    //
    public int sizeParameter() {
	return this.size("Parameter");
    }

    //
    // This attribute is an array, possibly empty
    //
    public int addParameter(boolean value) {
	return this.addValue("Parameter", new Boolean(value));
    }

    //
    // This attribute is an array, possibly empty
    //
    public int removeParameter(boolean value) {
	return this.removeValue("Parameter", new Boolean(value));
    }
    
    public void removeParameter(int index) {
	this.removeValue("Parameter", index);
    }        

    //
    // This attribute is an array, possibly empty
    //
    public void setEnvironment(int index, boolean value) {
	this.setValue("Environment", index, new Boolean(value));
    }

    //
    // This attribute is an array, possibly empty
    //
    public boolean isEnvironment(int index) {
	Boolean ret = ((Boolean) this.getValue("Environment", index));
	if (ret == null) ret = (Boolean) Common.defaultScalarValue(768);
	return ret.booleanValue();
    }

    //
    // This attribute is an array, possibly empty
    //
    public void setEnvironment(boolean[] value) {
	Boolean[] _tmp = null;
	if (value != null) {
		_tmp = new Boolean[value.length];
		for(int _i=0;_i<value.length;_i++)
			_tmp[_i] = new Boolean(value[_i]);
	}
	this.setValue("Environment", _tmp);
    }

    //
    // This attribute is an array, possibly empty
    //
    public boolean[] getEnvironment() {
	boolean[] ret = null;
	{
		Boolean[] _tmp = (Boolean[]) this.getValues("Environment");
		if (_tmp != null) {
			ret = new boolean[_tmp.length];
			for(int _i=0;_i<ret.length;_i++) ret[_i] = _tmp[_i].booleanValue();
		}
	}
	return ret;
    }

    //
    // Return the number of properties
    //
    public int sizeEnvironment() {
	return this.size("Environment");
    }

    //
    // This attribute is an array, possibly empty
    //
    public int addEnvironment(boolean value) {
	return this.addValue("Environment", new Boolean(value));
    }

    //
    // This attribute is an array, possibly empty
    //
    public int removeEnvironment(boolean value) {
	return this.removeValue("Environment", new Boolean(value));
    }
    
    public void removeEnvironment(int index) {
	this.removeValue("Environment", index);
    }        

    //
    // This attribute is an array, possibly empty
    //
    public void setListener(int index, boolean value) {
	this.setValue("Listener", index, new Boolean(value));
    }

    //
    // This attribute is an array, possibly empty
    //
    public boolean isListener(int index) {
	Boolean ret = ((Boolean) this.getValue("Listener", index));
	if (ret == null) ret = (Boolean) Common.defaultScalarValue(768);
	return ret.booleanValue();
    }

    //
    // This attribute is an array, possibly empty
    //
    public void setListener(boolean[] value) {
	Boolean[] _tmp = null;
	if (value != null) {
		_tmp = new Boolean[value.length];
		for(int _i=0;_i<value.length;_i++)
			_tmp[_i] = new Boolean(value[_i]);
	}
	this.setValue("Listener", _tmp);
    }

    //
    // This attribute is an array, possibly empty
    //
    public boolean[] getListener() {
	boolean[] ret = null;
	{
		Boolean[] _tmp = (Boolean[]) this.getValues("Listener");
		if (_tmp != null) {
			ret = new boolean[_tmp.length];
			for(int _i=0;_i<ret.length;_i++) ret[_i] = _tmp[_i].booleanValue();
		}
	}
	return ret;
    }

    //
    // Return the number of properties
    //
    public int sizeListener() {
	return this.size("Listener");
    }

    //
    // This attribute is an array, possibly empty
    //
    public int addListener(boolean value) {
	return this.addValue("Listener", new Boolean(value));
    }

    //
    // This attribute is an array, possibly empty
    //
    public int removeListener(boolean value) {
	return this.removeValue("Listener", new Boolean(value));
    }
    
    public void removeListener(int index) {
	this.removeValue("Listener", index);
    }        

    //
    // This attribute is optional
    //
    public void setInstanceListener(String value) {
	this.setValue("InstanceListener", value);
    }

    //
    // This attribute is optional
    //
    public String getInstanceListener() {
	return (String) this.getValue("InstanceListener");
    }

    //
    // This attribute is an array, possibly empty
    //
    public void setResource(int index, boolean value) {
	this.setValue("Resource", index, new Boolean(value));
    }

    //
    // This attribute is an array, possibly empty
    //
    public boolean isResource(int index) {
	Boolean ret = ((Boolean) this.getValue("Resource", index));
	if (ret == null) ret = (Boolean) Common.defaultScalarValue(768);
	return ret.booleanValue();
    }

    //
    // This attribute is an array, possibly empty
    //
    public void setResource(boolean[] value) {
	Boolean[] _tmp = null;
	if (value != null) {
		_tmp = new Boolean[value.length];
		for(int _i=0;_i<value.length;_i++)
			_tmp[_i] = new Boolean(value[_i]);
	}
	this.setValue("Resource", _tmp);
    }

    //
    // This attribute is an array, possibly empty
    //
    public boolean[] getResource() {
	boolean[] ret = null;
	{
		Boolean[] _tmp = (Boolean[]) this.getValues("Resource");
		if (_tmp != null) {
			ret = new boolean[_tmp.length];
			for(int _i=0;_i<ret.length;_i++) ret[_i] = _tmp[_i].booleanValue();
		}
	}
	return ret;
    }

    //
    // Return the number of properties
    //
    public int sizeResource() {
	return this.size("Resource");
    }

    //
    // This attribute is an array, possibly empty
    //
    public int addResource(boolean value) {
	return this.addValue("Resource", new Boolean(value));
    }

    //
    // This attribute is an array, possibly empty
    //
    public int removeResource(boolean value) {
	return this.removeValue("Resource", new Boolean(value));
    }
    
    public void removeResource(int index) {
	this.removeValue("Resource", index);
    }        

    //
    // This attribute is an array, possibly empty
    //
    public void setResourceParams(int index, ResourceParams value) {
	this.setValue("ResourceParams", index, value);
    }

    //
    // This attribute is an array, possibly empty
    //
    public ResourceParams getResourceParams(int index) {
	return (ResourceParams) this.getValue("ResourceParams", index);
    }

    //
    // This attribute is an array, possibly empty
    //
    public void setResourceParams(ResourceParams[] value) {
	this.setValue("ResourceParams", value);
    }

    //
    // This attribute is an array, possibly empty
    //
    public ResourceParams[] getResourceParams() {
	// The cast requires the store to return an array whose runtime type is ResourceParams[]; a
	// plain Object[] would throw ClassCastException.
	return (ResourceParams[]) this.getValues("ResourceParams");
    }

    //
    // Return the number of properties
    //
    public int sizeResourceParams() {
	return this.size("ResourceParams");
    }

    //
    // This attribute is an array, possibly empty
    //
    public int addResourceParams(ResourceParams value) {
	return this.addValue("ResourceParams", value);
    }

    //
    // This attribute is an array, possibly empty
    //
    public int removeResourceParams(ResourceParams value) {
	return this.removeValue("ResourceParams", value);
    }
    
    /**
     * Always returns true. The only rules listed are "any number" rules, which no count can break,
     * and the single-valued properties are not checked at all.
     */
    public boolean verify() {
	// Any number >= 0 of Valve's is allowed
	// Any number >= 0 of Ejb's is allowed
	// Any number >= 0 of Parameter's is allowed
	// Any number >= 0 of Environment's is allowed
	// Any number >= 0 of Listener's is allowed
	// Any number >= 0 of Resource's is allowed
	// Any number >= 0 of ResourceParams's is allowed
	return true;
    }

    /**
     * Static: changes the comparator list shared by every Context, including the list passed to
     * beans created afterwards.
     */
    public static void addComparator(BeanComparator c) {
	comparators.add(c);
    }

    public static void removeComparator(BeanComparator c) {
	comparators.remove(c);
    }

    public void dump(StringBuffer str, String indent){
	String s;
	BaseBean n;
	str.append(indent);
	str.append("Loader");
	str.append(indent+"\t");
	str.append(this.isLoader()?"true":"false");
	// Single-valued properties always pass index 0 to dumpAttributes.
	this.dumpAttributes("Loader", 0, str, indent);

	str.append(indent);
	str.append("Logger");
	str.append(indent+"\t");
	str.append(this.isLogger()?"true":"false");
	this.dumpAttributes("Logger", 0, str, indent);

	str.append(indent);
	// Each repeated property prints its count in brackets, then one "#i:" line per entry. The
	// entry index goes to dumpAttributes, so each entry's attributes print beside it.
	str.append("Valve["+this.sizeValve()+"]");	// NOI18N
	for(int i=0; i<this.sizeValve(); i++)
	{
		str.append(indent+"\t");
		str.append("#"+i+":");	// NOI18N
		str.append(indent+"\t");
		// Takes a freshly built array from getValve() on every pass and reads element i. This
		// relies on sizeValve() and that array's length agreeing.
		str.append(this.getValve()[i]?"true":"false");
	this.dumpAttributes("Valve", i, str, indent);

	}

	str.append(indent);
	str.append("Realm");
	str.append(indent+"\t");
	str.append(this.isRealm()?"true":"false");
	this.dumpAttributes("Realm", 0, str, indent);

	str.append(indent);
	str.append("Manager");
	// The nested Manager bean dumps itself one tab deeper; when it is absent, the text "null" is
	// printed in its place.
	n = (BaseBean) this.getManager();
	if (n != null) {
		n.dump(str, indent+"\t");
	}
	else
		str.append(indent+"\tnull");	// NOI18N
	this.dumpAttributes("Manager", 0, str, indent);

	str.append(indent);
	str.append("Ejb["+this.sizeEjb()+"]");	// NOI18N
	for(int i=0; i<this.sizeEjb(); i++)
	{
		str.append(indent+"\t");
		str.append("#"+i+":");	// NOI18N
		str.append(indent+"\t");
		str.append(this.getEjb()[i]?"true":"false");
	this.dumpAttributes("Ejb", i, str, indent);

	}

	str.append(indent);
	str.append("Parameter["+this.sizeParameter()+"]");	// NOI18N
	for(int i=0; i<this.sizeParameter(); i++)
	{
		str.append(indent+"\t");
		str.append("#"+i+":");	// NOI18N
		str.append(indent+"\t");
		str.append(this.getParameter()[i]?"true":"false");
	this.dumpAttributes("Parameter", i, str, indent);

	}

	str.append(indent);
	str.append("Environment["+this.sizeEnvironment()+"]");	// NOI18N
	for(int i=0; i<this.sizeEnvironment(); i++)
	{
		str.append(indent+"\t");
		str.append("#"+i+":");	// NOI18N
		str.append(indent+"\t");
		str.append(this.getEnvironment()[i]?"true":"false");
	this.dumpAttributes("Environment", i, str, indent);

	}

	str.append(indent);
	str.append("Listener["+this.sizeListener()+"]");	// NOI18N
	for(int i=0; i<this.sizeListener(); i++)
	{
		str.append(indent+"\t");
		str.append("#"+i+":");	// NOI18N
		str.append(indent+"\t");
		str.append(this.getListener()[i]?"true":"false");
	this.dumpAttributes("Listener", i, str, indent);

	}

	str.append(indent);
	str.append("InstanceListener");
	str.append(indent+"\t");
	str.append("<");
	s = this.getInstanceListener();
	// A null InstanceListener prints as "<null>". Otherwise the value is trimmed and wrapped in
	// angle brackets, and this entry, unlike the others, ends with its own newline.
	str.append((s == null)?"null":s.trim());
	str.append(">\n");
	this.dumpAttributes("InstanceListener", 0, str, indent);

	str.append(indent);
	str.append("Resource["+this.sizeResource()+"]");	// NOI18N
	for(int i=0; i<this.sizeResource(); i++)
	{
		str.append(indent+"\t");
		str.append("#"+i+":");	// NOI18N
		str.append(indent+"\t");
		str.append(this.getResource()[i]?"true":"false");
	this.dumpAttributes("Resource", i, str, indent);

	}

	str.append(indent);
	str.append("ResourceParams["+this.sizeResourceParams()+"]");	// NOI18N
	for(int i=0; i<this.sizeResourceParams(); i++)
	{
		str.append(indent+"\t");
		str.append("#"+i+":");	// NOI18N
		// Each nested ResourceParams entry dumps itself one tab deeper, with "null" printed for an
		// empty slot, as Manager does above.
		n = (BaseBean) this.getResourceParams()[i];
		if (n != null) {
			n.dump(str, indent+"\t");
		}
		else
			str.append(indent+"\tnull");	// NOI18N
	this.dumpAttributes("ResourceParams", i, str, indent);

	}

    }
    /**
     * Builds a debugging text view: a "Context" header, then dump with an indent that starts with
     * a newline, so every label lands on its own line. With only Loader set to true, the output
     * begins "Context\n\n  Loader\n  \ttrue", and dumpAttributes adds Loader's attributes after
     * that.
     */
    public String dumpBeanNode(){
	StringBuffer str = new StringBuffer();
	str.append("Context\n");
	this.dump(str, "\n  ");	// NOI18N
	return str.toString();
    }
    
        /**
         * Turns the checked ClassNotFoundException into NoClassDefFoundError, which is an Error,
         * so the constructor needs no throws clause. Only the message of the original exception is
         * carried over; the exception itself is not attached as the cause.
         */
        static Class classForName(String name) {
	    try { return Class.forName(name); }
	    catch (ClassNotFoundException e) {
	        throw new NoClassDefFoundError(e.getMessage());
	    }
	}

}
