/*
 * Lets a record write itself to a stream or as display text.
 */
package app.scanner;

import java.io.IOException;
import java.io.OutputStream;

public interface Encodable extends RecordInfo {
    void writeTo(OutputStream outputStream) throws IOException;

    String toDisplayString();
}
