/*
 * Pairs a multiplier with one or two ECBlockGroup parts and derives a combined weight from them.
 */
package app.scanner;

public class ItemGroup2
{
	public final ECBlockGroup[] parts;
	public final int multiplier;

	public ItemGroup2( int multiplier, ECBlockGroup part )
	{
		this.multiplier = multiplier;
		this.parts = new ECBlockGroup[] { part };
	}

	public ItemGroup2( int multiplier, ECBlockGroup part1, ECBlockGroup part2 )
	{
		this.multiplier = multiplier;
		this.parts = new ECBlockGroup[] { part1, part2 };
	}

	public int getMultiplier()
	{
		return this.multiplier;
	}

	/**
	 * Adds up getSize over the parts in order, e.g. sizes 10 and 20 give 30.
	 */
	public int sumPartSizes()
	{
		int  total = 0;
		for( int i = 0; i < parts.length; ++i )
			total += parts[ i ].getSize();
		return total;
	}

	public int totalWeight()
	{
		// Multiplier times the summed sizes, e.g. 3 × (10 + 20) = 90, with no guard against int
		// overflow.
		return multiplier * sumPartSizes();
	}

	public ECBlockGroup[] getParts()
	{
		// Returns the internal array itself, so callers share it with this object.
		return parts;
	}
}
