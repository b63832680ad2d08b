/*
 * An IOException subtype carrying a message, a cause or both; the cause is attached with initCause
 * after the superclass constructor runs.
 */
package app.scanner;

import java.io.IOException;

public final class ConfigException4 extends IOException {
    public static final long serialVersionUID = 1L;

    public ConfigException4(String str) {
        super(str);
    }

    public ConfigException4(Throwable th) {
        initCause(th);
    }

    public ConfigException4(String str, Throwable th) {
        super(str);
        initCause(th);
    }
}
