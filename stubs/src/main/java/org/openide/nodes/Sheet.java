/*
 * Stand-in for the IDE's property sheet: named sets of properties, in the order they were put.
 */
package org.openide.nodes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Sheet {

    public static final String PROPERTIES = "properties";

    private final Map<String, Set> sets = new LinkedHashMap<String, Set>();

    /** A sheet holding one empty set named PROPERTIES. */
    public static Sheet createDefault() {
        Sheet sheet = new Sheet();
        sheet.sets.put(PROPERTIES, new Set());
        return sheet;
    }

    public Set get(String name) {
        return sets.get(name);
    }

    public static class Set {

        private final List<Node.Property> properties = new ArrayList<Node.Property>();

        public void put(Node.Property property) {
            // Same-named properties are both kept here; the IDE's Set replaces the earlier.
            properties.add(property);
        }

        public Node.Property[] getProperties() {
            return properties.toArray(new Node.Property[0]);
        }
    }
}
