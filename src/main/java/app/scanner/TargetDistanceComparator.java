package app.scanner;

import app.scanner.AlignmentPattern;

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
		final int countB = ((AlignmentPattern)b).getCount();
		final int countA = ((AlignmentPattern)a).getCount();
		if (countA != countB)
			return countB - countA;

		// Otherwise the one closer to the target comes first
		final float dB = Math.abs(((AlignmentPattern)b).getEstimatedModuleSize() - target);
		final float dA = Math.abs(((AlignmentPattern)a).getEstimatedModuleSize() - target);
		return dB < dA ? 1 : dA == dB ? 0 : -1;
	} 
};
