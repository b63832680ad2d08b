/*
 * Codec variant that passes FormatType.DEFAULT to the AbstractCodec constructor.
 */
package app.scanner;

public class DefaultScanner extends AbstractCodec {
  public DefaultScanner() {
    super(FormatType.DEFAULT);
  }
}
