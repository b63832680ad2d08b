/*
 * Implements IKeyCapture with no identity: getId returns null, so callers must cope with a null
 * id.
 */
package app.scanner;

import com.velmelia.keycapture.IKeyCapture;

public class NullKeyCapture implements IKeyCapture
{

	@Override
	public String getId()
	{
		return null;
	}

}
