/*
 * Stand-in for the IDE's error manager: prints what it is told of.
 */
package org.openide;

public class ErrorManager {

    public void notify(int severity, Throwable t) {
        // Severity is ignored here; the IDE's manager weighs it.
        t.printStackTrace();
    }
}
