/*
 * Adds nothing to MxBase beyond a constructor that hands the tag straight to the superclass.
 */
package app.scanner;

import com.velmelia.mx.IMx;
import com.velmelia.mx.MxBase;

public class ContentMx extends MxBase implements IMx
{
	public ContentMx(String aTag)
	{
		super(aTag);
	}
}
