/*
 * Stand-in for the IDE's top manager: a plain one that only hands out an error manager.
 */
package org.openide;

public class TopManager {

    private static final TopManager DEFAULT = new TopManager();
    private final ErrorManager errorManager = new ErrorManager();

    public static TopManager getDefault() {
        return DEFAULT;
    }

    public ErrorManager getErrorManager() {
        return errorManager;
    }
}
