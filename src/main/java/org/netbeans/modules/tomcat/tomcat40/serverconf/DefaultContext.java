/*
 * Holds a Tomcat default-context configuration as a schema2beans bean with five repeating
 * properties: four whose elements are Boolean values carrying string attributes (Parameter,
 * Environment, Listener, Resource), and one whose elements are nested ResourceParams beans. The
 * constructor registers each property and its attributes with BaseBean, and every accessor after
 * that reads or writes through BaseBean's value methods, keyed by the property-name constants. The
 * boolean accessors convert between primitives and Boolean wrappers at that boundary. A static
 * comparator Vector is handed to the BaseBean constructor of each new instance, and dump writes
 * the properties in a fixed order into a StringBuffer.
 */
package org.netbeans.modules.tomcat.tomcat40.serverconf;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GenBeans;

public class DefaultContext extends BaseBean  {

	/**
	 * Static, so comparators added or removed here apply to the Vector that every later instance
	 * passes to BaseBean.
	 */
	static Vector comparators = new Vector();
	public static final String PARAMETER = "Parameter";	// NOI18N
	public static final String ENVIRONMENT = "Environment";	// NOI18N
	public static final String LISTENER = "Listener";	// NOI18N
	public static final String RESOURCE = "Resource";	// NOI18N
	public static final String RESOURCEPARAMS = "ResourceParams";	// NOI18N
	
	/**
	 * Class objects are cached across instances; each is loaded through loadClass only the first
	 * time a constructor finds it still null.
	 */
	static Class booleanClass;
	static Class resourceParamsClass;

	public DefaultContext() {
		// Delegates with Common.USE_DEFAULT_VALUES as the options value.
		this(Common.USE_DEFAULT_VALUES);
	}

	public DefaultContext(int options)
	{
		// Passes the shared comparator Vector and the generator version 1.0.8 to BaseBean before
		// any property is registered.
		super(comparators, new GenBeans.Version(1, 0, 8));
		// Properties and their attributes, with schema2beans type flags
		this.createProperty("Parameter",	// NOI18N
			PARAMETER, 
			66352,
			booleanClass == null?(booleanClass=loadClass("java.lang.Boolean")):booleanClass);
		// Each attribute attaches to the property named by the first argument, here the Parameter
		// property created just above; the flag values differ between attributes (257 versus 513).
		this.createAttribute("Parameter", "name", "Name", 
						257, null, null);
		this.createAttribute("Parameter", "value", "Value", 
						257, null, null);
		this.createAttribute("Parameter", "description", "Description", 
						513, null, null);
		this.createAttribute("Parameter", "override", "Override", 
						513, null, null);
		this.createProperty("Environment",	// NOI18N
			ENVIRONMENT, 
			66352,
			booleanClass == null?(booleanClass=loadClass("java.lang.Boolean")):booleanClass);
		this.createAttribute("Environment", "name", "Name", 
						257, null, null);
		this.createAttribute("Environment", "type", "Type", 
						257, null, null);
		this.createAttribute("Environment", "value", "Value", 
						257, null, null);
		this.createAttribute("Environment", "description", "Description", 
						513, null, null);
		this.createAttribute("Environment", "override", "Override", 
						513, null, null);
		this.createProperty("Listener",	// NOI18N
			LISTENER, 
			66352,
			booleanClass == null?(booleanClass=loadClass("java.lang.Boolean")):booleanClass);
		this.createAttribute("Listener", "className", "ClassName", 
						257, null, null);
		this.createProperty("Resource",	// NOI18N
			RESOURCE, 
			66352,
			booleanClass == null?(booleanClass=loadClass("java.lang.Boolean")):booleanClass);
		this.createAttribute("Resource", "name", "Name", 
						257, null, null);
		this.createAttribute("Resource", "type", "Type", 
						257, null, null);
		this.createAttribute("Resource", "auth", "Auth", 
						257, null, null);
		this.createAttribute("Resource", "description", "Description", 
						513, null, null);
		this.createAttribute("Resource", "scope", "Scope", 
						513, null, null);
		// Unlike the four Boolean properties, this one uses different type flags (66096 instead of
		// 66352), and its element class is ResourceParams rather than Boolean.
		this.createProperty("ResourceParams",	// NOI18N
			RESOURCEPARAMS, 
			66096,
			resourceParamsClass == null?(resourceParamsClass=loadClass("org.netbeans.modules.tomcat.tomcat40.serverconf.ResourceParams")):resourceParamsClass);
		// Uses the RESOURCEPARAMS constant, which holds the same string as the literal used for
		// the other properties.
		this.createAttribute(RESOURCEPARAMS, "name", "Name", 
						257, null, null);
		// Runs only after every property and attribute has been registered; initialize is empty,
		// so options has no further effect.
		this.initialize(options);
	}

	void initialize(int options) {

	}

	// This attribute is an array, possibly empty
	public void setParameter(int index, boolean value) {
		// Wraps the primitive in a Boolean because BaseBean stores objects; index selects an
		// existing element of the Parameter array.
		this.setValue(PARAMETER, index, new Boolean(value));
	}

	public boolean isParameter(int index) {
		Boolean ret = (Boolean) this.getValue(PARAMETER, index);
		// An element that BaseBean reports as null is read as Common's default scalar value for
		// the flag 768, so this method always returns a primitive.
		if (ret == null)
			ret = (Boolean) Common.defaultScalarValue(768);
		return ret.booleanValue();
	}

	/**
	 * A null array is passed to BaseBean as null; otherwise each element is boxed into a new
	 * Boolean array of the same length.
	 */
	public void setParameter(boolean[] value) {
		Boolean[] bvalue = null;
		if (value != null) {
			bvalue = new Boolean[value.length];
			for (int i = 0; i < value.length; i++)
				bvalue[i] = new Boolean(value[i]);
		}
		this.setValue(PARAMETER, bvalue);
	}

	public boolean[] getParameter() {
		boolean[] ret = null;
		// BaseBean returns the whole Parameter array, which is unboxed element by element; when
		// BaseBean gives null, the method returns null rather than an empty array.
		Boolean[] bret = (Boolean[]) this.getValues(PARAMETER);
		if (bret != null) {
			ret = new boolean[bret.length];
			for (int i = 0; i < ret.length; i++)
				ret[i] = bret[i].booleanValue();
			return ret;
		}
		else
			return ret;
	}

	public int sizeParameter() {
		return this.size(PARAMETER);
	}

	public int addParameter(boolean value) {
		// Returns the position that BaseBean assigns to the appended element.
		return this.addValue(PARAMETER, new Boolean(value));
	}

	public int removeParameter(boolean value) {
		// Removal matches by Boolean value, so a freshly boxed true selects an element equal to
		// true; the int comes straight from BaseBean.
		return this.removeValue(PARAMETER, new Boolean(value));
	}

	public void removeParameter(int index) {
		this.removeValue(PARAMETER, index);
	}

	// This attribute is an array, possibly empty
	public void setEnvironment(int index, boolean value) {
		// Environment accessors follow the same boxing, null-default and null-array rules as the
		// Parameter ones above.
		this.setValue(ENVIRONMENT, index, new Boolean(value));
	}

	public boolean isEnvironment(int index) {
		Boolean ret = (Boolean) this.getValue(ENVIRONMENT, index);
		if (ret == null)
			ret = (Boolean) Common.defaultScalarValue(768);
		return ret.booleanValue();
	}

	public void setEnvironment(boolean[] value) {
		Boolean[] bvalue = null;
		if (value != null) {
			bvalue = new Boolean[value.length];
			for (int i = 0; i < value.length; i++)
				bvalue[i] = new Boolean(value[i]);
		}
		this.setValue(ENVIRONMENT, bvalue);
	}

	public boolean[] getEnvironment() {
		boolean[] ret = null;
		Boolean[] bret = (Boolean[]) this.getValues(ENVIRONMENT);
		if (bret != null) {
			ret = new boolean[bret.length];
			for (int i = 0; i < ret.length; i++)
				ret[i] = bret[i].booleanValue();
			return ret;
		}
		else
			return ret;
	}

	public int sizeEnvironment() {
		return this.size(ENVIRONMENT);
	}

	public int addEnvironment(boolean value) {
		return this.addValue(ENVIRONMENT, new Boolean(value));
	}

	public int removeEnvironment(boolean value) {
		return this.removeValue(ENVIRONMENT, new Boolean(value));
	}

	public void removeEnvironment(int index) {
		this.removeValue(ENVIRONMENT, index);
	}

	// This attribute is an array, possibly empty
	public void setListener(int index, boolean value) {
		// Listener accessors follow the same boxing, null-default and null-array rules as the
		// Parameter ones above.
		this.setValue(LISTENER, index, new Boolean(value));
	}

	public boolean isListener(int index) {
		Boolean ret = (Boolean) this.getValue(LISTENER, index);
		if (ret == null)
			ret = (Boolean) Common.defaultScalarValue(768);
		return ret.booleanValue();
	}

	public void setListener(boolean[] value) {
		Boolean[] bvalue = null;
		if (value != null) {
			bvalue = new Boolean[value.length];
			for (int i = 0; i < value.length; i++)
				bvalue[i] = new Boolean(value[i]);
		}
		this.setValue(LISTENER, bvalue);
	}

	public boolean[] getListener() {
		boolean[] ret = null;
		Boolean[] bret = (Boolean[]) this.getValues(LISTENER);
		if (bret != null) {
			ret = new boolean[bret.length];
			for (int i = 0; i < ret.length; i++)
				ret[i] = bret[i].booleanValue();
			return ret;
		}
		else
			return ret;
	}

	public int sizeListener() {
		return this.size(LISTENER);
	}

	public int addListener(boolean value) {
		return this.addValue(LISTENER, new Boolean(value));
	}

	public int removeListener(boolean value) {
		return this.removeValue(LISTENER, new Boolean(value));
	}

	public void removeListener(int index) {
		this.removeValue(LISTENER, index);
	}

	// This attribute is an array, possibly empty
	public void setResource(int index, boolean value) {
		// Resource accessors follow the same boxing, null-default and null-array rules as the
		// Parameter ones above.
		this.setValue(RESOURCE, index, new Boolean(value));
	}

	public boolean isResource(int index) {
		Boolean ret = (Boolean) this.getValue(RESOURCE, index);
		if (ret == null)
			ret = (Boolean) Common.defaultScalarValue(768);
		return ret.booleanValue();
	}

	public void setResource(boolean[] value) {
		Boolean[] bvalue = null;
		if (value != null) {
			bvalue = new Boolean[value.length];
			for (int i = 0; i < value.length; i++)
				bvalue[i] = new Boolean(value[i]);
		}
		this.setValue(RESOURCE, bvalue);
	}

	public boolean[] getResource() {
		boolean[] ret = null;
		Boolean[] bret = (Boolean[]) this.getValues(RESOURCE);
		if (bret != null) {
			ret = new boolean[bret.length];
			for (int i = 0; i < ret.length; i++)
				ret[i] = bret[i].booleanValue();
			return ret;
		}
		else
			return ret;
	}

	public int sizeResource() {
		return this.size(RESOURCE);
	}

	public int addResource(boolean value) {
		return this.addValue(RESOURCE, new Boolean(value));
	}

	public int removeResource(boolean value) {
		return this.removeValue(RESOURCE, new Boolean(value));
	}

	public void removeResource(int index) {
		this.removeValue(RESOURCE, index);
	}

	// This attribute is an array, possibly empty
	public void setResourceParams(int index, ResourceParams value) {
		// ResourceParams elements are beans, so they are stored and returned as they are, with no
		// boxing and no default for null.
		this.setValue(RESOURCEPARAMS, index, value);
	}

	public ResourceParams getResourceParams(int index) {
		return (ResourceParams)this.getValue(RESOURCEPARAMS, index);
	}

	public void setResourceParams(ResourceParams[] value) {
		this.setValue(RESOURCEPARAMS, value);
	}

	public ResourceParams[] getResourceParams() {
		// The array from BaseBean is cast directly to ResourceParams[], so it must have been built
		// with that element type.
		return (ResourceParams[]) this.getValues(RESOURCEPARAMS);
	}

	public int sizeResourceParams() {
		return this.size(RESOURCEPARAMS);
	}

	public int addResourceParams(ResourceParams value) {
		return this.addValue(RESOURCEPARAMS, value);
	}

	public int removeResourceParams(ResourceParams value) {
		return this.removeValue(RESOURCEPARAMS, value);
	}


	/**
	 * Performs no checks and reports every state as valid.
	 */
	public boolean verify() {
		return true;
	}

	/**
	 * Affects the static Vector, so the change applies to every instance that uses it.
	 */
	public static void addComparator(BeanComparator c)
	{
		comparators.add(c);
	}

	public static void removeComparator(BeanComparator c)
	{
		comparators.remove(c);
	}
	
	/**
	 * Each property appends its name and element count, then one entry per element holding the
	 * index, the value and that element's attributes; indent is prefixed to every line, so an
	 * indent starting with a newline puts each entry on its own line.
	 */
	public void dump(StringBuffer str, String indent){
		String s;
		BaseBean n;
		str.append(indent);
		str.append("Parameter["+this.sizeParameter()+"]");	// NOI18N
		for(int i=0; i<this.sizeParameter(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			str.append(indent+"\t");
			// Reads through getParameter, so the whole Parameter array is unboxed again for each
			// index i.
			s = this.getParameter()[i]?"true":"false";
			str.append(s);
			((BaseBean) this).dumpAttributes(PARAMETER, i, str, indent);
		}

		str.append(indent);
		str.append("Environment["+this.sizeEnvironment()+"]");	// NOI18N
		for(int i=0; i<this.sizeEnvironment(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			str.append(indent+"\t");
			s = this.getEnvironment()[i]?"true":"false";
			str.append(s);
			((BaseBean) this).dumpAttributes(ENVIRONMENT, i, str, indent);
		}

		str.append(indent);
		str.append("Listener["+this.sizeListener()+"]");	// NOI18N
		for(int i=0; i<this.sizeListener(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			str.append(indent+"\t");
			s = this.getListener()[i]?"true":"false";
			str.append(s);
			((BaseBean) this).dumpAttributes(LISTENER, i, str, indent);
		}

		str.append(indent);
		str.append("Resource["+this.sizeResource()+"]");	// NOI18N
		for(int i=0; i<this.sizeResource(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			str.append(indent+"\t");
			s = this.getResource()[i]?"true":"false";
			str.append(s);
			((BaseBean) this).dumpAttributes(RESOURCE, i, str, indent);
		}

		str.append(indent);
		str.append("ResourceParams["+this.sizeResourceParams()+"]");	// NOI18N
		for(int i=0; i<this.sizeResourceParams(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			// A nested bean dumps itself with one more tab of indent; a null slot prints as null,
			// and its attributes are still dumped.
			n = (BaseBean) this.getResourceParams()[i];
			if (n != null)
				n.dump(str, indent + "\t");	// NOI18N
			else
				str.append(indent+"\tnull");	// NOI18N
			((BaseBean) this).dumpAttributes(RESOURCEPARAMS, i, str, indent);
		}

	}
	/**
	 * With the indent "\n  ", one Parameter set to true dumps as "DefaultContext", then "
	 * Parameter[1]" on a new line, then "#0:" and "true" on further lines indented by two spaces
	 * and a tab.
	 */
	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("DefaultContext\n");	// NOI18N
		this.dump (str, "\n  ");	// NOI18N
		return str.toString();
	}

    /**
     * Rethrows ClassNotFoundException as NoClassDefFoundError with the same message, so the
     * constructors that call this need no throws clause.
     */
    static Class loadClass(String className){
        try{
            return Class.forName(className);
        } catch(ClassNotFoundException e){
            throw new NoClassDefFoundError(
                    e.getMessage());
        }
    }
}
