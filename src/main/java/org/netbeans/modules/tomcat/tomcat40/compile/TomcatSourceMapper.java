package org.netbeans.modules.tomcat.tomcat40.compile;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.netbeans.modules.j2ee.server.web.JspSourceMapper;

/**
 * Source map of a servlet that Jasper 4.0 generated. Jasper marks the code of each piece of a page
 * with a "// begin [file="/a.jsp";from=(l,c);to=(l,c)]" line before it ("// HTML // begin ..." for
 * template text) and "// end" after it; its lines count from 0.
 */
public class TomcatSourceMapper extends JspSourceMapper {

    private static final Pattern BEGIN =
        Pattern.compile("// begin \\[file=\"(.*)\";from=\\((\\d+),\\d+\\);to=\\((\\d+),\\d+\\)\\]");

    /** Reads the servlet to its end; each file name goes through the converter. */
    public TomcatSourceMapper(BufferedReader servlet, NameConverter converter) throws IOException {
        String file = null;
        int beginLine = 0;
        int from = 0;
        int to = 0;
        String line;
        // Servlet lines count from 1, while the page lines in the markers count from 0.
        for (int servletLine = 1; (line = servlet.readLine()) != null; servletLine++) {
            Matcher begin = BEGIN.matcher(line);
            // find rather than matches, so a marker with a prefix such as "// HTML " still counts.
            if (begin.find()) {
                file = converter.convert(begin.group(1));
                beginLine = servletLine;
                from = Integer.parseInt(begin.group(2));
                to = Integer.parseInt(begin.group(3));
            } else if (line.trim().equals("// end")) {
                // Lines between an "// end" and the next begin marker get no mapping.
                file = null;
            } else if (file != null) {
                // Code lines follow the page's lines, and stop at the last line of the piece.
                addMapping(servletLine, file, Math.min(from + servletLine - beginLine - 1, to) + 1);
            }
        }
        // The reader is closed here, once it has been read to its end.
        servlet.close();
    }
}
