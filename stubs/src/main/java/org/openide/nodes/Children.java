/*
 * Stand-in for the IDE's children of a node: only the leaf, a node with none.
 */
package org.openide.nodes;

public class Children {

    public static final Children LEAF = new Children();
}
