/*
 * Stand-in for the IDE's XML utilities: changes one attribute of an element found by a path.
 */
package org.netbeans.modules.web.xmlutils;

import java.util.List;
import java.util.Objects;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLJ2eeUtils {

    /**
     * Sets the attribute on the element at the end of the path, or removes it when the value is
     * null. The path starts among the root's children. False when the path matches no element.
     */
    public static boolean changeAttribute(Element root, List<ElementAttrInfo> path, String attrName, String value) {
        return setAttribute(find(root, path), attrName, value);
    }

    /** As above, on the index-th child element of the given name below the path's end. */
    public static boolean changeAttribute(Element root, List<ElementAttrInfo> path, String element, int index,
                                          String attrName, String value) {
        Element parent = find(root, path);
        return setAttribute(parent == null ? null : child(parent, element, null, null, index), attrName, value);
    }

    private static Element find(Element root, List<ElementAttrInfo> path) {
        Element element = root;
        for (int i = 0; element != null && i < path.size(); i++) {
            ElementAttrInfo step = path.get(i);
            element = child(element, step.elementName, step.attributeName, step.attributeValue, 0);
        }
        return element;
    }

    /** The index-th child element of that name whose attribute has the value (any when attrName is null). */
    private static Element child(Element parent, String name, String attrName, String attrValue, int index) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() != Node.ELEMENT_NODE || !n.getNodeName().equals(name)) {
                continue;
            }
            Element e = (Element) n;
            if (attrName != null
                && !Objects.equals(attrValue, e.hasAttribute(attrName) ? e.getAttribute(attrName) : null)) {
                continue;
            }
            if (index-- == 0) {
                return e;
            }
        }
        return null;
    }

    private static boolean setAttribute(Element element, String attrName, String value) {
        if (element == null) {
            return false;
        }
        if (value == null) {
            element.removeAttribute(attrName);
        } else {
            element.setAttribute(attrName, value);
        }
        return true;
    }
}
