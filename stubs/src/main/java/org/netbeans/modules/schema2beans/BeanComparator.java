/*
 * Stand-in for the IDE's bean-binding library (schema2beans): a comparator the beans can be given.
 * The stand-in never calls one.
 */
package org.netbeans.modules.schema2beans;

public class BeanComparator {
}
