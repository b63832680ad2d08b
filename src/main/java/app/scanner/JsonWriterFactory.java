/*
 * Creates JSON writers that all share one configuration map, built once in the constructor from
 * the caller's map. Each createWriter overload passes that same map to a new JsonStreamWriter2,
 * for a Writer, a stream, or a stream with a charset.
 */
package app.scanner;

import java.io.OutputStream;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.glassfish.json.JsonProviderImpl;

public class JsonWriterFactory implements SerializerFactory {

	public final Map<String, ?> config;
	
	/**
	 * @param config
	 * 		the requested configuration; only the pretty printing
	 * 		setting is carried over.
	 */
	public JsonWriterFactory(Map<String, ?> config) {
		// A null map, or one without the pretty-printing key, gives an empty config. The key's
		// value is never read, so the key's presence alone turns the setting on.
		boolean pretty = config != null && config.containsKey(javax.json.stream.JsonGenerator.PRETTY_PRINTING);
		Map<String, Object> map = new HashMap<String, Object>();
		if (pretty)
			map.put(ApkIntegrityChecker.decodeXorBytes(
				"",
				(short) (SeedSource.getSeedInt() ^ 0x31ff),
				(short) (SeedSource.getSeedInt() ^ 0x6d63)), true);
		// Wrapped as unmodifiable, so callers of getConfig cannot change what later writers
		// receive.
		this.config = Collections.unmodifiableMap(map);
	}

	@Override
	public ScanEventSource createWriter(Writer writer) {
		return new JsonStreamWriter2(writer, config);
	}

	@Override
	public ScanEventSource createWriter(OutputStream out) {
		return new JsonStreamWriter2(out, config);
	}

	@Override
	public ScanEventSource createWriter(OutputStream out, Charset charset) {
		return new JsonStreamWriter2(out, charset, config);
	}

	@Override
	public Map<String, ?> getConfig() {
		return config;
	}
}
