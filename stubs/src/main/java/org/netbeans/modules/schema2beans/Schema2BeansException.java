/*
 * Stand-in for the IDE's bean-binding library (schema2beans): its checked exception.
 */
package org.netbeans.modules.schema2beans;

public class Schema2BeansException extends Exception {
    public Schema2BeansException(String message) {
        super(message);
    }
}
