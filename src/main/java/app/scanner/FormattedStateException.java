/*
 * IllegalStateException whose message is built with String.format from a pattern and its
 * arguments.
 */
package app.scanner;

public class FormattedStateException extends IllegalStateException {
    public FormattedStateException(String format, Object... args) {
        super(String.format(format, args));
    }
}
