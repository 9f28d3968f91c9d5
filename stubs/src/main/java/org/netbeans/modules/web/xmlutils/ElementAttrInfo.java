/*
 * Stand-in for the IDE's XML utilities: one step of a path into a document, an element name and
 * the attribute value it must have (any element of that name when the attribute name is null).
 */
package org.netbeans.modules.web.xmlutils;

public class ElementAttrInfo {

    final String elementName;
    final String attributeName;
    final String attributeValue;

    public ElementAttrInfo(String elementName, String attributeName, String attributeValue) {
        this.elementName = elementName;
        this.attributeName = attributeName;
        this.attributeValue = attributeValue;
    }
}
