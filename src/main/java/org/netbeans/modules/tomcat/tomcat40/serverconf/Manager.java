/*
 * Models an element holding an indexed list of boolean Store entries on schema2beans BaseBean,
 * where each entry also carries string attributes such as className, directory and session column
 * names. The constructor registers the property and its attributes before anything else. After
 * that, the accessors convert between primitive booleans and the Boolean objects BaseBean keeps
 * under the STORE key, and dump prints each entry with its attributes.
 */
package org.netbeans.modules.tomcat.tomcat40.serverconf;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GenBeans;

public class Manager extends BaseBean  
{
	/**
	 * Shared by all instances of this class: every constructor hands this same Vector to BaseBean,
	 * and addComparator and removeComparator change it for all of them.
	 */
	static Vector comparators = new Vector();

	static public final String STORE = "Store";	// NOI18N

	static java.lang.Class booleanClass;

	public Manager() {
		this(Common.USE_DEFAULT_VALUES);
	}

	public Manager(int options)
	{
		super(comparators, new GenBeans.Version(1, 0, 8));
		// Properties
		createProperty("Store", 	// NOI18N
						STORE, 
						66352,
						booleanClass == null ? (booleanClass = classForName("java.lang.Boolean")) : booleanClass);
		createAttribute(STORE, "className", "ClassName",
						257, null, null);
		createAttribute(STORE, "checkInterval", "CheckInterval",
						513, null, null);
		createAttribute(STORE, "directory", "Directory",
						513, null, null);
		createAttribute(STORE, "checkInterval", "CheckInterval",
						513, null, null);
		createAttribute(STORE, "connectionURL", "ConnectionURL",
						513, null, null);
		createAttribute(STORE, "driverName", "DriverName",
						513, null, null);
		createAttribute(STORE, "sessionDataCol", "SessionDataCol",
						513, null, null);
		createAttribute(STORE, "sessionIdCol", "SessionIdCol",
						513, null, null);
		createAttribute(STORE, "sessionLastAccessedCol", "SessionLastAccessedCol",
						513, null, null);
		createAttribute(STORE, "sessionMaxInactiveCol", "SessionMaxInactiveCol",
						513, null, null);
		createAttribute(STORE, "sessionTable", "SessionTable",
						513, null, null);
		createAttribute(STORE, "sessionValidCol", "SessionValidCol",
						513, null, null);
        createAttribute(STORE, "debug", "Debug",
						513, null, null);
		initialize(options);
	}
	void initialize(int options) {
		// Put your code here
	}

	public void setStore(int index, boolean value) {
		this.setValue(STORE, index, value ? Boolean.TRUE : Boolean.FALSE);
	}

	public boolean isStore(int index) {
		Boolean ret = (Boolean) this.getValue(STORE, index);
		// An unset slot comes back as null, so the value from Common.defaultScalarValue is used
		// instead of unboxing null.
		if( ret==null )
			ret = (Boolean)Common.defaultScalarValue(768);
		return ret.booleanValue();
	}

	public void setStore(boolean[] value) {
		// A null argument stays null and goes to BaseBean as is, rather than becoming an empty
		// array.
		Boolean[] values = null;
		if (value != null)
		{
			values = new Boolean[value.length];
			for (int i=0; i<value.length; i++)
				values[i] = (value[i] ? Boolean.TRUE : Boolean.FALSE);
		}
		this.setValue(STORE, values);
	}

	public boolean[] getStore() {
		boolean[] ret = null;
		// A null array from BaseBean gives null. Otherwise each element is unboxed in order, so
		// index i of the result matches Store entry i.
		Boolean[] values = (Boolean[])this.getValues(STORE);
		if (values != null)
		{
			ret = new boolean[values.length];
			for (int i=0; i<values.length; i++)
				ret[i] = values[i].booleanValue();
		}
		return ret;
	}

	// Return the number of properties
	public int sizeStore() {
		return size(STORE);
	}

	public int addStore(boolean value) {
		return this.addValue(STORE, value?Boolean.TRUE:Boolean.FALSE);
	}

	public int removeStore(boolean value) {
		// This removes by value, not by index: the boolean is boxed to Boolean.TRUE or
		// Boolean.FALSE and BaseBean's removeValue looks for that entry.
		return this.removeValue(STORE, value?Boolean.TRUE:Boolean.FALSE);
	}

	public void removeStore(int index) {
		this.removeValue(STORE, index);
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

	public void dump(StringBuffer str, String indent){
		str.append(indent);
		str.append("Store["+sizeStore()+"]");
		// Each pass prints the index, the value and that entry's attributes. getStore() rebuilds
		// the whole primitive array on every pass.
		for(int i=0; i<sizeStore(); i++)
			{
			str.append(indent+"\t");
			str.append("#"+i+":");
			str.append(indent+"\t");
			str.append(getStore()[i]?"true":"false");dumpAttributes(STORE, i, str, indent);
			}
	}
	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("Manager\n");
		this.dump(str, "\n  ");
		return str.toString();
	}
	/**
	 * Turns a missing class into NoClassDefFoundError, an unchecked Error, so constructors can
	 * resolve property types inline without a throws clause.
	 */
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
