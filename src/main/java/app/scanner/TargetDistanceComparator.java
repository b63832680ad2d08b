package app.scanner;

import app.scanner.kYG;

/**
 * Orders by count, highest first, then by how close the estimated module size
 * is to the target.
 */
public class TargetDistanceComparator
	implements ValueComparator 
{

	public final float target;

	public TargetDistanceComparator(float target)
	{
		this.target = target;
	}

	public int compare(Object a, Object b)
	{ 
		final int countA = ((kYG)b).viX();
		final int countB = ((kYG)a).viX();
		if (countA != countB)
			return countA - countB;

		// Otherwise the one closer to the target comes first
		final float dA = Math.abs(((kYG)b).ziX() - target);
		final float dB = Math.abs(((kYG)a).ziX() - target);
		return dA < dB ? 1 : dA == dB ? 0 : -1;
	} 
};
