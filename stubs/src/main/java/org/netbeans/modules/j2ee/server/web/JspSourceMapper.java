/*
 * Stand-in for the IDE's JSP source map: which JSP file and line each servlet line comes from.
 */
package org.netbeans.modules.j2ee.server.web;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class JspSourceMapper {

    /** Turns a file name found in the servlet into the name the IDE shows. */
    public interface NameConverter {
        String convert(String name) throws IOException;
    }

    /** The JSP files, the primary one first. */
    private final List<String> fileNames = new ArrayList<String>();
    private final Map<Integer, String> jspFiles = new HashMap<Integer, String>();
    private final Map<Integer, Integer> jspLines = new HashMap<Integer, Integer>();

    /** True when no servlet line is mapped. */
    public boolean isEmpty() {
        return jspLines.isEmpty();
    }

    /** The number of JSP files the map names. */
    public int size() {
        return fileNames.size();
    }

    public void setPrimaryJspFileName(String name) {
        fileNames.remove(name);
        fileNames.add(0, name);
    }

    protected void addMapping(int servletLine, String jspFileName, int jspLine) {
        if (!fileNames.contains(jspFileName)) {
            fileNames.add(jspFileName);
        }
        jspFiles.put(servletLine, jspFileName);
        jspLines.put(servletLine, jspLine);
    }

    /** The JSP file of a servlet line, or null when the line is not mapped. */
    public String getJspFileName(int servletLine) {
        return jspFiles.get(servletLine);
    }

    /** The JSP line of a servlet line, or -1 when the line is not mapped. */
    public int getJspLineNumber(int servletLine) {
        return jspLines.getOrDefault(servletLine, -1);
    }
}
