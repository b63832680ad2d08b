/*
 * Prints to standard output, inline or as a whole line, only while the verbose field is true.
 */
package app.scanner;

public class VerboseLogger {

    public boolean verbose;

    public VerboseLogger(boolean verbose) {
        this.verbose = verbose;
    }

    public void printInline(String value) {
        if (verbose) {
            System.out.print(value);
        }
    }

    public void printLine(String value) {
        if (verbose) {
            System.out.println(value);
        }
    }
}
