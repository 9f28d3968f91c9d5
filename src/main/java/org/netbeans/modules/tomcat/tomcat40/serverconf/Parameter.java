/*
 * Models an element with two single string values, name and value, each registered as a BaseBean
 * property in the constructor and then read or written under the NAME and VALUE keys. dump prints
 * both trimmed values followed by their attributes, and dumpBeanNode puts that output under the
 * class name.
 */
package org.netbeans.modules.tomcat.tomcat40.serverconf;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GenBeans;

public class Parameter extends BaseBean  
{
	static Vector comparators = new Vector();

	static public final String NAME = "Name";	// NOI18N
	static public final String VALUE = "Value";	// NOI18N

	/**
	 * Resolved once by the first createProperty call; the second registration reuses the cached
	 * Class.
	 */
	static java.lang.Class stringClass;

	public Parameter() {
		this(Common.USE_DEFAULT_VALUES);
	}

	public Parameter(int options)
	{
		super(comparators, new GenBeans.Version(1, 0, 8));
		// Properties
		createProperty("name", 	// NOI18N
						NAME, 
						65824,
						stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);


                createProperty("value", 	// NOI18N
						VALUE, 
						65824,
						stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
		initialize(options);
	}
	void initialize(int options) {
		// Put your code here
	}

	public void setName(String value) {
		this.setValue(NAME, value);
	}

	public String getName() {
		return (String)this.getValue(NAME);
	}

        /**
         * This takes a single String, so it does not clash with the two-argument BaseBean setValue
         * it calls here and in setName.
         */
        public void setValue(String value) {
                this.setValue(VALUE, value);
        }
        
       
        public String getValue() {
                return (String)this.getValue(VALUE);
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
		String s;
		str.append(indent);
		str.append("Name");
		str.append(indent+"\t");
		str.append("<");
		s = getName();
		// A missing value prints as the text null. Otherwise surrounding whitespace is trimmed, so
		// the dump can differ from the stored string.
		str.append(s==null?"null":s.trim());
		str.append(">\n");
		// Index 0 is used because NAME holds one value rather than an indexed list.
		dumpAttributes(NAME, 0, str, indent);
                str.append(indent);
                str.append("Value");
		str.append(indent+"\t");
		str.append("<");
		s = getValue();
		str.append(s==null?"null":s.trim());
		str.append(">\n");
		dumpAttributes(VALUE, 0, str, indent);

	}
	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("Parameter\n");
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
