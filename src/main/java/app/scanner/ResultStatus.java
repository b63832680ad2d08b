/*
 * Immutable pair of an integer code and a message, both fixed at construction.
 */
package app.scanner;

public class ResultStatus {
    public final int code;
    public final String message;

    public ResultStatus(final int code, final String message) {
        this.code = code;
        this.message = message;
    }
}
