/*
 * IOException subtype whose only state is an optional message.
 */
package app.scanner;

import java.io.IOException;

public final class Pop3Exception extends IOException {
    public static final long SERIAL_VERSION = 1029785635891040770L;

    
    public Pop3Exception() {
        super();
    }

    
    public Pop3Exception(String msg) {
        super(msg);
    }
    
}
