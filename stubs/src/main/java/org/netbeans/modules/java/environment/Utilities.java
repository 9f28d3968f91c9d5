/*
 * Stand-in for the IDE's environment utilities: files under the IDE's install folder, which the
 * system property ide.home names (the current folder when it is not set).
 */
package org.netbeans.modules.java.environment;

import java.io.File;

public class Utilities {

    public static File findInstalledFile(String path) {
        return new File(System.getProperty("ide.home", "."), path);
    }
}
