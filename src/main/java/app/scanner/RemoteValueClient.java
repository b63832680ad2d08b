/*
 * Reads or writes one named value on a remote host through session objects built from an attribute
 * that holds the host and community strings. fetchValue sends the request key, starts the session,
 * executes it and returns the response as text. setValue first wraps the new value as a string or
 * an integer according to the configured type, then runs the same steps. Both turn IOException
 * into TlsException, raise DecodeException when the session reports an error, and close the
 * connection in a finally block.
 */
package app.scanner;

import java.io.IOException;

/**
 * Fetches or sets a single value on a remote host.
 */
public class RemoteValueClient {

	public Attribute attribute;
	public BarcodeFormat2 type;
	
	public String fetchValue (String host, String mib) throws TlsException, DecodeException {
		
		AbstractObserverClient delegate1 = null;
		try {
			delegate1 = new ObservedFileWriter (host,	attribute);
			((ObservedFileWriter) delegate1).sendText(mib);
			delegate1.start();
			AbstractOption session=  delegate1.getObservable();
			session.execute();
			// Checked right after execute; on error no response is read and DecodeException is
			// raised instead.
			if (session.hasError())
				throw new DecodeException();
			TlvElement val = (TlvElement) delegate1.getResponseData();
			// The response data is cast to TlvElement, and its toString is what the caller
			// receives.
			return val.toString();
		} catch (IOException e) {
			throw new TlsException (e.getLocalizedMessage());
		} finally {
			if (delegate1 != null)
				delegate1.destroyConnection();
		}
	}
	
	public void setValue (String host, String o , String val) throws TlsException, ConfigException7, DecodeException {
		
		AbstractObserverClient delegate1 = null;
		try {
			delegate1 = new SetRequestSession (host,	attribute);
			// Only STRING, INT and LONG are encoded; any other type ends in ConfigException7
			// before the session is started.
			if (type == BarcodeFormat2.STRING){
				StringValue result = new StringValue(val);
				((SetRequestSession) delegate1).setValue(o, result);
			} else if (type == BarcodeFormat2.INT || type == BarcodeFormat2.LONG) {
				// INT and LONG are both sent as an IntValue built from the parsed text.
				IntValue result = new IntValue (Integer.parseInt(val));
				((SetRequestSession) delegate1).setValue(o, result);
			} else {
				short seed = (short)(SeedSource.getSeedInt() ^ 0x48ec);
				short step = (short)(SeedSource.getSeedInt() ^ 0x7195);
				int[] codes = new int["".length()];
				CodePointCursor cursor = new CodePointCursor("");
				int count = 0;
				while (cursor.hasNext()) {
					int codePoint = cursor.next();
					GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
					int offset = codec.toOffset(codePoint);
					short[] keys = KeyTable.KEYS;
					codes[count] = codec.fromOffset((keys[count % keys.length] ^ seed + seed + count * step) + offset);
					count++;
				}
				// The message text is assembled at run time from the seed-derived values in the
				// loop above.
				throw new ConfigException7 (new String(codes, 0, count));
			}
			delegate1.start();
			AbstractOption session=  delegate1.getObservable();
			session.execute();
			boolean err = session.hasError();
			delegate1.destroyConnection();
			if (err)
				throw new DecodeException();
		} catch (IOException e) {
			throw new TlsException (e.getLocalizedMessage());
		} finally {
			if (delegate1 != null)
				delegate1.destroyConnection();
		}
	}
	
	/**
	 * Stores the host as the attribute name and the community as its value; type decides how
	 * setValue encodes values.
	 */
	public RemoteValueClient (String host, String community, BarcodeFormat2 type) {
		attribute = new Attribute ();
		attribute.setName(host);
		attribute.setValue(community);
		this.type = type;		
	}
}
