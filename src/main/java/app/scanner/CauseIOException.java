/*
 * An IOException whose cause is attached through initCause; the single-argument form uses the
 * cause's toString as message, or null when the cause is null.
 */
package app.scanner;

import java.io.IOException;

/**
 * An {@link IOException} that carries a cause.
 */
public class CauseIOException extends IOException {
  public static final long serialVersionUID = 1L;

  public CauseIOException(String message, Throwable cause) {
    super(message);
    initCause(cause);
  }

  public CauseIOException(Throwable cause) {
    super(cause == null ? null : cause.toString());
    initCause(cause);
  }
}
