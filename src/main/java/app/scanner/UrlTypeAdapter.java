/*
 * Converts URLs to and from JSON strings, mapping JSON null and one specific marker string to a
 * null URL.
 */
package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.IOException;
import java.net.URL;

public final class UrlTypeAdapter extends TextCodec<URL> {

	@Override
	public URL readValue(JsonReader3 in) throws IOException {
		URL url = null;
		// The null token must be consumed so the reader moves past it.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
		} else {
			String urlString = in.nextString();
			// Text equal to the built marker yields null. Any other text is parsed and may throw
			// MalformedURLException, an IOException.
			if (!CryptoUtil.decodeXorStringC("", (short)(XorShiftRandom.getSeedInt() ^ 0x6d76), (short)(XorShiftRandom.getSeedInt() ^ 0x6013)).equals(urlString)) {
				url = new URL(urlString);
			}
		}
		return url;
	}

	@Override
	public void writeValue(JsonWriter out, URL url) throws IOException {
		// A null URL is written as JSON null.
		out.value(url == null ? null : url.toExternalForm());
	}

}
