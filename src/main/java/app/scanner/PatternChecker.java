/*
 * Marks a module dark when a non-negative x*y is divisible by six.
 */
package app.scanner;

public class PatternChecker extends MaskPattern
{
	@Override
	public boolean isDark(int y, int x)
	{
		return (x * y % 3 + (x * y & 1)) == 0;
	}
}
