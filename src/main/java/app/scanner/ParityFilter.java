package app.scanner;

/**
 * Mask pattern that marks a module when ((x + y) mod 2 + (x * y) mod 3) is even.
 */
public class ParityFilter extends MaskPattern
{
	public ParityFilter()
	{
		super(null);
	}
	
	public ParityFilter(MaskPatternMarker marker)
	{
		this();
	}
	
	@Override
	public boolean isDark(int x, int y)
	{
		return (((x + y & 1) + x * y % 3 & 1) == 0);
	}
}
