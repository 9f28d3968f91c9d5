/*
 * Stand-in for the IDE's explorer node: a display name, and the property type of a sheet.
 */
package org.openide.nodes;

import java.beans.PropertyEditor;
import java.lang.reflect.InvocationTargetException;

public abstract class Node {

    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** One property of a node's sheet. */
    public abstract static class Property {

        private final String name;
        private final Class type;
        private final String displayName;

        /** The short description is for the IDE's tool tip, which the stand-in has not. */
        public Property(String name, Class type, String displayName, String shortDescription) {
            this.name = name;
            this.type = type;
            this.displayName = displayName;
        }

        public String getName() {
            return name;
        }

        public Class getValueType() {
            return type;
        }

        public String getDisplayName() {
            return displayName;
        }

        public abstract boolean canWrite();

        public abstract Object getValue() throws IllegalAccessException, InvocationTargetException;

        public abstract void setValue(Object value)
            throws IllegalAccessException, IllegalArgumentException, InvocationTargetException;

        /** No editor of its own: the sheet edits the value as its type's text. */
        public PropertyEditor getPropertyEditor() {
            // The IDE's Property looks up an editor for the value type instead.
            return null;
        }
    }
}
