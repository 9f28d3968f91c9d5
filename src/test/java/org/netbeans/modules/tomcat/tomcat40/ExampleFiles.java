package org.netbeans.modules.tomcat.tomcat40;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

/** Copies a folder of the example's files, which the tests share, so that a test may change it. */
public class ExampleFiles {

    public static File copy(String exampleFolder, File to) throws IOException {
        // This path is relative to the working directory, so the tests must run from the project
        // root.
        Path from = Paths.get("example", exampleFolder);
        // Files.walk visits a folder before its contents, so each directory exists before any file
        // is copied into it. Files.copy refuses to overwrite, so to must not already hold these
        // files.
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Path target = to.toPath().resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(f, target);
                }
            }
        }
        return to;
    }
}
