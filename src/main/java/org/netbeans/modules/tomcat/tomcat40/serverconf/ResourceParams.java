/*
 * Models an element holding an ordered list of Parameter beans, each a name/value pair. The
 * constructor registers the list under the PARAMETER key with Parameter as its element type. The
 * accessors read, replace, append and remove entries through BaseBean, and dump recurses into each
 * Parameter's own dump one tab deeper.
 */
package org.netbeans.modules.tomcat.tomcat40.serverconf;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GenBeans;

public class ResourceParams extends BaseBean  
{
	static Vector comparators = new Vector();

	static public final String PARAMETER = "Parameter";	// NOI18N

	/**
	 * Set by the first constructor through classForName on the fully qualified name, so Parameter
	 * must be loadable when a ResourceParams is built.
	 */
	static java.lang.Class parameterClass;

	public ResourceParams() {
		this(Common.USE_DEFAULT_VALUES);
	}

	public ResourceParams(int options)
	{
		super(comparators, new GenBeans.Version(1, 0, 8));
		// Properties
		createProperty("parameter", 	// NOI18N
						PARAMETER, 
						66096,
						parameterClass == null ? (parameterClass = classForName("org.netbeans.modules.tomcat.tomcat40.serverconf.Parameter")) : parameterClass);
		initialize(options);
	}
	void initialize(int options) {
		// Put your code here
	}

	public void setParameter(int index, Parameter value) {
		this.setValue(PARAMETER, index, value);
	}

	public Parameter getParameter(int index) {
		return (Parameter)this.getValue(PARAMETER, index);
	}

	public void setParameter(Parameter[] value) {
		this.setValue(PARAMETER, value);
	}

	public Parameter[] getParameter() {
		return (Parameter[])this.getValues(PARAMETER);
	}

	// Return the number of properties
	public int sizeParameter() {
		return size(PARAMETER);
	}

	public int addParameter(Parameter value) {
		// Appends value at the end of the list and returns what BaseBean's addValue reports.
		return this.addValue(PARAMETER, value);
	}

	public int removeParameter(Parameter value) {
		return this.removeValue(PARAMETER, value);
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
		Object o;
		str.append(indent);
		str.append("Parameter["+sizeParameter()+"]");
		for(int i=0; i<sizeParameter(); i++)
			{
			str.append(indent+"\t");
			str.append("#"+i+":");
			// A null entry prints as the text null instead of being dumped. A non-null entry dumps
			// itself one tab deeper, so its Name and Value lines sit under the #i label.
			o = getParameter()[i];
			if (o!= null) {
				((BaseBean)o).dump(str, indent + "\t");
			} else 
				str.append(indent+"\tnull");
			// Attributes are dumped with the outer indent, after the nested Parameter output.
			dumpAttributes(PARAMETER, i, str, indent);			}
	}
	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("ResourceParams\n");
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
