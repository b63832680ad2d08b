package app.scanner;

/**
 * <p>A located pattern in a QR Code, with its estimated module size and a count of confirmations.</p>
 */
public final class AlignmentPattern extends FloatPoint {

	public final float estimatedModuleSize;
	public int count;

	public AlignmentPattern(float posX, float posY, float estimatedModuleSize) {
		super(posX, posY);
		this.estimatedModuleSize = estimatedModuleSize;
		this.count = 1;
	}

	/**
	 * <p>
	 * Determines if this pattern is close to a pattern at the indicated
	 * position and of the indicated size.
	 * </p>
	 * 
	 * @param allowance
	 *            size of the other pattern, also used as the position tolerance
	 * @param y
	 *            y coordinate to compare with
	 * @param x
	 *            x coordinate to compare with
	 * @return true if both coordinates are within allowance pixels and the
	 *         sizes are close to each other.
	 */
	public boolean aboutEquals(float allowance, float y, float x) {
		
		boolean r = false;
		if (Math.abs(y - getY()) <= allowance && Math.abs(x - getX()) <= allowance) {
			
			float moduleSizeDiff = Math.abs(allowance - estimatedModuleSize);
			if (moduleSizeDiff <= 1.0f || moduleSizeDiff / estimatedModuleSize <= 1.0f) {
				r = true;
			}
		}
		
		return r;
	}

	public float getEstimatedModuleSize() {
		return estimatedModuleSize;
	}

	public int getCount() {
		return count;
	}

	public void incrementCount() {
		this.count++;
	}

}
