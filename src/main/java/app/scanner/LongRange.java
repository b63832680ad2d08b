/*
 * Holds a public lower and upper long bound, with no checks.
 */
package app.scanner;

public class LongRange
{
	public long lowerBound, upperBound;
}
