package app.scanner;

/**
 * Samples a square grid of modules out of an image through a perspective transform, one pixel at each module's center.
 */
public final class DefaultImageTransform extends ImageTransform {

	@Override
	public BitMatrix transformQuad(BitMatrix image, int dimension,
			float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3,
			float x4, float y4, float x5, float y5, float x6, float y6, float x7, float y7) throws NoMatchException {
		PerspectiveTransform transform = PerspectiveTransform.quadToQuad(
				x0, y0, x1, y1, x2, y2, x3, y3,
				x4, y4, x5, y5, x6, y6, x7, y7);
		return applyTransform(image, dimension, transform);
	}

	@Override
	public BitMatrix applyTransform(BitMatrix image, int dimension, PerspectiveTransform transform) throws NoMatchException {
		BitMatrix bits = new BitMatrix(dimension);
		float[] points = new float[dimension << 1];
		for (int y = 0; y < dimension; y++) {
			float centerY = y + 0.5f;
			for (int x = 0; x < points.length; x += 2) {
				points[x] = (x >> 1) + 0.5f;
				points[x + 1] = centerY;
			}
			transform.transformPoints(points);
			clampPoints(image, points);
			try {
				for (int x = 0; x < points.length; x += 2) {
					if (image.get((int) points[x], (int) points[x + 1])) {
						bits.set(x >> 1, y);
					}
				}
			} catch (ArrayIndexOutOfBoundsException e) {
				throw NoMatchException.getInstance();
			}
		}
		return bits;
	}
}
