package app.scanner;

import java.io.File;

/**
 * Path constants of the zip extraction.
 */
public class PathConstants {
    public static final String SEPARATOR = File.separator;
}
