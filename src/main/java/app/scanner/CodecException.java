/*
 * A checked exception that carries only a message, so callers must catch or declare it.
 */
package app.scanner;

public class CodecException extends Exception
{

	public CodecException(String message)
	{
		super(message);
	}

	public static final long serialVersionUID = -7177748635662213539L;

}
