/*
 * Stand-in for the IDE's bean-binding library (schema2beans): a small working replacement. A bean
 * reads its XML element into named properties and attributes, is edited by name, and writes
 * itself back as XML.
 */
package org.netbeans.modules.schema2beans;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public abstract class BaseBean implements Serializable {

    /** Property kinds, read off the flags of createProperty. */
    private static final int KIND_MASK = 0xF00;
    private static final int KIND_STRING = 0x100;
    private static final int KIND_BEAN = 0x200;

    protected transient GraphManager graphManager;

    /** Element name of a root bean; a nested bean takes the name of the property holding it. */
    private transient String dtdName;
    private transient Map<String, Property> properties;
    /** The attributes of the bean's own element. */
    private transient Map<String, String> attributes;

    /** One property: its values and, for values that are not beans, their elements' attributes. */
    private static class Property {
        final String dtdName;
        final int flags;
        final Class type;
        final List<Object> values = new ArrayList<Object>();
        final List<Map<String, String>> attributes = new ArrayList<Map<String, String>>();
        final Set<String> attributeNames = new LinkedHashSet<String>();

        Property(String dtdName, int flags, Class type) {
            this.dtdName = dtdName;
            this.flags = flags;
            this.type = type;
        }
    }

    public BaseBean(Vector comparators, GenBeans.Version version) {
        init(comparators, version);
    }

    /** Sets up what the constructor does; a deserialized bean calls it itself. */
    protected void init(Vector comparators, GenBeans.Version version) {
        properties = new LinkedHashMap<String, Property>();
        attributes = new LinkedHashMap<String, String>();
    }

    public abstract void dump(StringBuffer str, String indent);

    public GraphManager graphManager() {
        return graphManager;
    }

    protected void createRoot(String dtdName, String beanName, int flags, Class type) {
        // Only the element name is kept here, and beanName, flags and type are ignored, while
        // schema2beans builds the root's property from them.
        this.dtdName = dtdName;
    }

    protected void createProperty(String dtdName, String beanName, int flags, Class type) {
        properties.put(beanName, new Property(dtdName, flags, type));
    }

    /** Registers an attribute of a property's elements; dumpAttributes prints those registered. */
    public void createAttribute(String propertyName, String dtdName, String name, int flags,
                                String[] values, String defaultValue) {
        property(propertyName).attributeNames.add(dtdName);
    }

    /** The bean's own attributes are kept as its element holds them, so there is nothing to register. */
    public void createAttribute(String dtdName, String name, int flags, String[] values, String defaultValue) {
    }

    /** Reads the element into this bean: its attributes, then each child element of a known property. */
    protected void createBean(Node node, GraphManager manager) throws Schema2BeansException {
        graphManager = manager;
        readAttributes(node, attributes);
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            Property p = child.getNodeType() == Node.ELEMENT_NODE ? propertyOf(child.getNodeName()) : null;
            if (p == null) {
                continue;
            }
            Object value;
            if ((p.flags & KIND_MASK) == KIND_BEAN) {
                BaseBean bean;
                try {
                    bean = (BaseBean) p.type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new Schema2BeansException(e.toString());
                }
                bean.createBean(child, manager);
                value = bean;
            } else if ((p.flags & KIND_MASK) == KIND_STRING) {
                value = child.getTextContent();
            } else {
                value = Boolean.TRUE;
            }
            add(p, value);
            readAttributes(child, slot(p, p.values.size() - 1));
        }
    }

    public Object getValue(String name) {
        Property p = property(name);
        return p.values.isEmpty() ? null : p.values.get(0);
    }

    public Object getValue(String name, int index) {
        return property(name).values.get(index);
    }

    /** The values as an array of the property's class, so that beans can cast it to Host[] or Boolean[]. */
    public Object[] getValues(String name) {
        Property p = property(name);
        return p.values.toArray((Object[]) Array.newInstance(p.type, p.values.size()));
    }

    /** Sets the single value of a property; null removes it. */
    public void setValue(String name, Object value) {
        Property p = property(name);
        if (value == null) {
            setValue(name, (Object[]) null);
        } else if (p.values.isEmpty()) {
            add(p, value);
        } else {
            setValue(name, 0, value);
        }
    }

    public void setValue(String name, Object[] values) {
        Property p = property(name);
        p.values.clear();
        p.attributes.clear();
        if (values != null) {
            for (Object value : values) {
                add(p, value);
            }
        }
    }

    public void setValue(String name, int index, Object value) {
        property(name).values.set(index, adopt(value));
    }

    public int addValue(String name, Object value) {
        Property p = property(name);
        add(p, value);
        return p.values.size() - 1;
    }

    /** Removes the first value equal to the given one and returns its index, or -1. */
    public int removeValue(String name, Object value) {
        int index = property(name).values.indexOf(value);
        if (index >= 0) {
            removeValue(name, index);
        }
        return index;
    }

    public void removeValue(String name, int index) {
        Property p = property(name);
        p.values.remove(index);
        p.attributes.remove(index);
    }

    public int size(String name) {
        return property(name).values.size();
    }

    public String getAttributeValue(String name) {
        return attributes.get(name);
    }

    public String getAttributeValue(String propertyName, String name) {
        return getAttributeValue(propertyName, 0, name);
    }

    /** An attribute of the property's element at an index; null when there is no such element. */
    public String getAttributeValue(String propertyName, int index, String name) {
        Property p = property(propertyName);
        return index < p.values.size() ? slot(p, index).get(name) : null;
    }

    /** A null value removes the attribute. */
    public void setAttributeValue(String name, String value) {
        put(attributes, name, value);
    }

    public void setAttributeValue(String propertyName, String name, String value) {
        setAttributeValue(propertyName, 0, name, value);
    }

    public void setAttributeValue(String propertyName, int index, String name, String value) {
        put(slot(property(propertyName), index), name, value);
    }

    /** Appends the registered attributes that the property's element at an index has. */
    public void dumpAttributes(String propertyName, int index, StringBuffer str, String indent) {
        for (String name : property(propertyName).attributeNames) {
            String value = getAttributeValue(propertyName, index, name);
            if (value != null) {
                str.append(indent + "\t  " + name + "=\"" + value + "\"");
            }
        }
    }

    /** Writes the graph under this bean as an XML document. */
    public void write(OutputStream out) throws IOException {
        Document doc = GraphManager.createRootElementNode(dtdName);
        writeElement(doc.getDocumentElement());
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.transform(new DOMSource(doc), new StreamResult(out));
        } catch (TransformerException e) {
            throw new IOException(e.getMessage());
        }
    }

    private void writeElement(Element element) {
        writeAttributes(attributes, element);
        for (Property p : properties.values()) {
            for (int i = 0; i < p.values.size(); i++) {
                Object value = p.values.get(i);
                Element child = element.getOwnerDocument().createElement(p.dtdName);
                if (value instanceof BaseBean) {
                    ((BaseBean) value).writeElement(child);
                } else if (value instanceof String) {
                    child.setTextContent((String) value);
                    writeAttributes(slot(p, i), child);
                } else if (Boolean.TRUE.equals(value)) {
                    // A boolean element carries only attributes: it is there when true.
                    writeAttributes(slot(p, i), child);
                } else {
                    continue;
                }
                element.appendChild(child);
            }
        }
    }

    private Property property(String name) {
        Property p = properties.get(name);
        if (p == null) {
            throw new IllegalArgumentException("No property " + name);
        }
        return p;
    }

    private Property propertyOf(String dtdName) {
        for (Property p : properties.values()) {
            if (p.dtdName.equals(dtdName)) {
                return p;
            }
        }
        return null;
    }

    private void add(Property p, Object value) {
        p.values.add(adopt(value));
        p.attributes.add(new LinkedHashMap<String, String>());
    }

    private Object adopt(Object value) {
        if (value instanceof BaseBean) {
            ((BaseBean) value).graphManager = graphManager;
        }
        return value;
    }

    /** The attributes of a property's element: a bean's own, or those kept beside a plain value. */
    private Map<String, String> slot(Property p, int index) {
        Object value = p.values.get(index);
        return value instanceof BaseBean ? ((BaseBean) value).attributes : p.attributes.get(index);
    }

    private static void readAttributes(Node node, Map<String, String> into) {
        NamedNodeMap map = node.getAttributes();
        for (int i = 0; i < map.getLength(); i++) {
            into.put(map.item(i).getNodeName(), map.item(i).getNodeValue());
        }
    }

    private static void writeAttributes(Map<String, String> from, Element element) {
        for (Map.Entry<String, String> e : from.entrySet()) {
            element.setAttribute(e.getKey(), e.getValue());
        }
    }

    private static void put(Map<String, String> map, String name, String value) {
        if (value == null) {
            map.remove(name);
        } else {
            map.put(name, value);
        }
    }
}
