/*
 * Sets the contract for producing a Connection5 from a Reader or an InputStream, with or without a
 * Charset, and for exposing decoder options.
 */
package app.scanner;

import java.io.InputStream;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.Map;

public interface ResultDecoder {

	Connection5 decodeReader(Reader stream);
	
	Connection5 decodeStream(InputStream stream, Charset charset);
	
	Connection5 decodeBytes(InputStream stream);
	
	Map<String, ?> getOptions();
}
