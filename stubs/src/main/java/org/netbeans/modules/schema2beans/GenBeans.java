/*
 * Stand-in for the IDE's bean-binding library (schema2beans): the version of the generator that
 * made the beans. The stand-in does not check it.
 */
package org.netbeans.modules.schema2beans;

public class GenBeans {

    public static class Version {
        /**
         * The three numbers are dropped here, while schema2beans keeps them.
         */
        public Version(int major, int minor, int micro) {
        }
    }
}
