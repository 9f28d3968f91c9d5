/*
 * Stand-in for the IDE's property support: properties that can be read and written, or only read.
 */
package org.openide.nodes;

public abstract class PropertySupport extends Node.Property {

    /**
     * The IDE's constructor also takes read and write flags; this one has none, so subclasses fix
     * canWrite.
     */
    public PropertySupport(String name, Class type, String displayName, String shortDescription) {
        super(name, type, displayName, shortDescription);
    }

    public abstract static class ReadWrite extends PropertySupport {

        public ReadWrite(String name, Class type, String displayName, String shortDescription) {
            super(name, type, displayName, shortDescription);
        }

        public boolean canWrite() {
            return true;
        }
    }

    public abstract static class ReadOnly extends PropertySupport {

        public ReadOnly(String name, Class type, String displayName, String shortDescription) {
            super(name, type, displayName, shortDescription);
        }

        public boolean canWrite() {
            return false;
        }

        public void setValue(Object value) throws IllegalAccessException {
            throw new IllegalAccessException(getName() + " is read-only");
        }
    }
}
