/*
 * Finds several codes in one image: a BarcodeReader locates entries in the bitmap's black matrix,
 * each entry's id is fetched through the inherited decoder, and the fetched text, data and corner
 * points become a Payload tagged with BarcodeFormats.entry1. Entries whose fetch throws
 * LookupException are dropped, so the result can be shorter than the number of detected entries.
 */
package app.scanner;

import java.util.Hashtable;
import java.util.Vector;

public final class DeviceResolver extends QrCodeReader implements TileSource
{
	/**
	 * Shared zero-length result returned whenever nothing decodes, so callers get an empty array
	 * instead of null.
	 */
	public static final Payload[] EMPTY_DEVICES = new Payload[0];

	public Payload[] decodeMultiple(BitmapWrapper bitmapwrapper) throws NoMatchException
	{
		// Delegates with no hint table.
		return (this.decodeMultiple(bitmapwrapper, (Hashtable) null));
	}

	public Payload[] decodeMultiple(BitmapWrapper bitmapwrapper, Hashtable hashtable) throws NoMatchException
	{
		Vector vector = new Vector();
		// The hint table is passed to BarcodeReader.decode as given.
		ParsedEntry4[] parsedentry4s = new BarcodeReader(bitmapwrapper.getBlackMatrix()).decode(hashtable);
		int i = 0;
		while (i < parsedentry4s.length)
		{
			try
			{
				RawResponse rawresponse = this.getDecoder().fetch(parsedentry4s[i].getEntryId());
				FloatPoint[] floatpoints = parsedentry4s[i].getPoints();
				Payload payload = new Payload(rawresponse.getErrorText(), rawresponse.getData(), floatpoints, BarcodeFormats.entry1);
				// Bindings and target are attached as properties only when non-null; the target is
				// stored in its string form.
				if (rawresponse.getBindings() != null)
					payload.putProperty(NamedValue2.kindC, rawresponse.getBindings());
				if (rawresponse.getTarget() != null)
					payload.putProperty(NamedValue2.kindD, rawresponse.getTarget().toString());
				vector.addElement(payload);
			}
			catch (LookupException lookupexception)
			{
				/* empty */
			}
			i++;
		}
		Payload[] payloads;
		if (vector.isEmpty())
			payloads = EMPTY_DEVICES;
		else
		{
			// Copies the collected payloads into a typed array, keeping detection order.
			payloads = new Payload[vector.size()];
			for (i = 0; i < vector.size(); i++)
				payloads[i] = (Payload) vector.elementAt(i);
		}
		return (payloads);
	}
}
