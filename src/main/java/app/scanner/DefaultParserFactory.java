/*
 * Implements ResultDecoder by wrapping each given Reader or InputStream in a new
 * TokenStreamReader, passing the charset through when one is supplied; it keeps no state beyond a
 * fixed, empty options map.
 */
package app.scanner;

import java.io.InputStream;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;

public class DefaultParserFactory implements ResultDecoder {

  public final Map<String, ?> options = Collections.emptyMap();

  @Override
  public Connection5 decodeReader(Reader input) {
    return new TokenStreamReader(input);
  }

  @Override
  public Connection5 decodeBytes(InputStream input) {
      return new TokenStreamReader(input);
  }

  @Override
  public Connection5 decodeStream(InputStream input, Charset charset) {
      return new TokenStreamReader(input, charset);
  }

  @Override
  public Map<String, ?> getOptions() {
    return options;
  }

}
