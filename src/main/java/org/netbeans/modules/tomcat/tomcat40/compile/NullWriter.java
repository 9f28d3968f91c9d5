/*
 * Writer that discards all output, with flush and close doing nothing; it serves as the sink for
 * Jasper's default logger.
 */
package org.netbeans.modules.tomcat.tomcat40.compile;

import java.io.IOException;
import java.io.Writer;

public class NullWriter extends Writer {

    public void flush() throws IOException {
    }
    
    public void write(
                      char[] cbuf,
                      int off,
                      int len)
    throws IOException {
    }

    public void close() throws IOException {
    }


}
