/*
 * A checked exception carrying only a message, which callers must declare or catch.
 */
package app.scanner;

public class PayloadException extends Exception {

	public static final long serialVersionUID = -7177748635662213539L;

	public PayloadException(String strMessage) {
	     super(strMessage); 
	   }
	} // end class PayloadException
