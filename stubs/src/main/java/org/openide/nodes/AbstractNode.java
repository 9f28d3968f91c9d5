/*
 * Stand-in for the IDE's node with a property sheet: the sheet is made once, when first asked for.
 */
package org.openide.nodes;

public class AbstractNode extends Node {

    private Sheet sheet;

    /**
     * Children are ignored here; the IDE's node keeps them.
     */
    public AbstractNode(Children children) {
    }

    protected Sheet createSheet() {
        return Sheet.createDefault();
    }

    public Sheet getSheet() {
        if (sheet == null) {
            sheet = createSheet();
        }
        return sheet;
    }
}
