/*
 * Stand-in for the IDE's JSP loader: the class loader of a compilation, which asks its parent.
 */
package org.netbeans.modules.web.core.jsploader;

public class CompilationClassLoader extends ClassLoader {

    public CompilationClassLoader(ClassLoader parent) {
        super(parent);
    }
}
