package app.scanner;

/**
 * An alignment pattern found in a QR code image: its centre and the estimated module size.
 */
public final class ToleranceShape extends FloatPoint {
	public final float estimatedModuleSize;

	public ToleranceShape(float posX, float posY, float estimatedModuleSize) {
		super(posX, posY);
		this.estimatedModuleSize = estimatedModuleSize;
	}

	/**
	 * True when (j, i) lies within one module of this centre and the module sizes are close.
	 */
	public boolean isWithinTolerance(float moduleSize, float i, float j) {
		if (Math.abs(i - getY()) <= moduleSize && Math.abs(j - getX()) <= moduleSize) {
			float moduleSizeDiff = Math.abs(moduleSize - estimatedModuleSize);
			return moduleSizeDiff <= 1.0f || moduleSizeDiff <= estimatedModuleSize;
		}
		return false;
	}
}
