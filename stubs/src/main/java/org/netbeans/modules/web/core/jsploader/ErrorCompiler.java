/*
 * Stand-in for the IDE's JSP loader: the text shown for a compilation error.
 */
package org.netbeans.modules.web.core.jsploader;

public class ErrorCompiler {

    /** The throwable's message; with the class name too when detailed, or when it has none. */
    public static String getThrowableMessage(Throwable t, boolean detailed) {
        return detailed || t.getMessage() == null ? t.toString() : t.getMessage();
    }
}
