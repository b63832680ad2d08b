/*
 * Holds one response, fixed after construction: raw bytes or an error text, plus its bindings and
 * target.
 */
package app.scanner;

import java.util.Vector;

public final class RawResponse {
    public final Vector bindings;
    public final byte[] data;
    public final String errorText;
    public final Mode2 target;

    public RawResponse(byte[] data, String errorText, Vector bindings, Mode2 target) {
        // At least one of data and errorText must be non-null; bindings and target may be null.
        if (data == null && errorText == null) {
            throw new IllegalArgumentException();
        }
        this.data = data;
        this.errorText = errorText;
        this.bindings = bindings;
        this.target = target;
    }

    public byte[] getData() {
        return this.data;
    }

    public String getErrorText() {
        return this.errorText;
    }

    public Vector getBindings() {
        return this.bindings;
    }

    public Mode2 getTarget() {
        return this.target;
    }
}
