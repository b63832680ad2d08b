/*
 * Holds one ModeCode, which stays null until setSink is called.
 */
package app.scanner;

public class ValueHolder6
{
	public ValueHolder6(RfidReader3 reader)
	{
	}

	public void setSink(ModeCode aMode)
	{
		fSink = aMode;
	}

	public ModeCode getSink()
	{
		return fSink;
	}

	public ModeCode fSink;
}
