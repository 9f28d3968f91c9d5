/*
 * Stand-in for the IDE's bean-binding library (schema2beans): its constants and messages.
 */
package org.netbeans.modules.schema2beans;

import java.text.MessageFormat;
import java.util.Map;

public class Common {

    public static final int USE_DEFAULT_VALUES = 1;
    public static final int NO_DEFAULT_VALUES = 0;

    private static final Map<String, String> MESSAGES = Map.of(
        "CantCreateDOMRoot_msg", "Cannot create the DOM root element {0}",
        "DocRootNotInDOMGraph_msg", "The document root should be {0}, but it is {1}",
        "DOMGraphCreateFailed_msg", "Cannot create the bean graph: {0}");

    public static String getMessage(String key, Object arg) {
        return MessageFormat.format(MESSAGES.get(key), arg);
    }

    public static String getMessage(String key, Object arg1, Object arg2) {
        return MessageFormat.format(MESSAGES.get(key), arg1, arg2);
    }

    /** The value of an absent scalar of a kind: false for a boolean (0x300), else null. */
    public static Object defaultScalarValue(int type) {
        return (type & 0xF00) == 0x300 ? Boolean.FALSE : null;
    }
}
