/*
 * Holds a replaceable, process-wide ImageTransform plus a helper that pulls sampling points back
 * inside an image. Callers fetch the current implementation with getInstance, which starts as
 * DefaultImageTransform and can be swapped with setInstance. transformQuad is left to
 * implementations, and clampPoints edits a flat x,y array in place.
 */
package app.scanner;

public abstract class ImageTransform  {

	/**
	 * The field is public and mutable, so assigning it directly skips the null check in
	 * setInstance.
	 */
	public static ImageTransform instance = new DefaultImageTransform();

	public static void setInstance(ImageTransform newInstance) {
		if (newInstance == null) {
			throw new IllegalArgumentException();
		}
		instance = newInstance;
	}

	public static ImageTransform getInstance() {
		return instance;
	}

	public abstract BitMatrix transformQuad(
			BitMatrix image,
		    int fillColor,
		    float x0,
		    float y0,
		    float x1,
		    float y1,
		    float x2,
		    float y2,
		    float x3,
		    float y3,
		    float x4,
		    float y4,
		    float x5,
		    float y5,
		    float x6,
		    float y6,
		    float x7,
		    float y7) throws NoMatchException;

	/**
	 * Unless a subclass overrides this method, every call throws IllegalStateException.
	 */
	public BitMatrix applyTransform(
			BitMatrix image,
		    int fillColor,
		    PerspectiveTransform perspectiveTransform) throws NoMatchException {
		throw new IllegalStateException();
	}

	// Moves points lying just outside the image onto its border, scanning from both ends;
	// points further outside cause a NoMatchException.
	public static void clampPoints(BitMatrix image, float[] points) throws NoMatchException {

		int width = image.getWidth();
		int height = image.getHeight();

		boolean nudged = true;

		// The loop stops at the first pair that needed no nudge, so it only checks the run of
		// border points at the start. The reverse loop below covers the end.
		for (int offset = 0; offset < points.length && nudged; offset += 2) {

			// The cast truncates toward zero: x = -0.5 becomes 0 and is left alone, and x = -1.7
			// becomes -1 and is set to 0. With width 100, x = 100.4 becomes 100 and is set to 99,
			// while x = 101 throws.
			int x = (int) points[offset];
			int y = (int) points[offset + 1];

			if (x < -1 || x > width || y < -1 || y > height)
				throw NoMatchException.getInstance();

			nudged = false;

			if (x == -1) {
				points[offset] = 0.0f;
				nudged = true;

			} else if (x == width) {
				points[offset] = width - 1;
				nudged = true;
			}

			if (y == -1) {
				points[offset + 1] = 0.0f;
				nudged = true;

			} else if (y == height) {
				points[offset + 1] = height - 1;
				nudged = true;
			}
		}

		nudged = true;

		// Walks from the last pair backwards under the same rules. Both loops expect points to
		// hold whole x,y pairs, since each reads points[offset + 1].
		for (int offset = points.length - 2; offset >= 0 && nudged; offset -= 2) {

			int x = (int) points[offset];
			int y = (int) points[offset + 1];

			if (x < -1 || x > width || y < -1 || y > height)
				throw NoMatchException.getInstance();

			nudged = false;

			if (x == -1) {
				points[offset] = 0.0f;
				nudged = true;

			} else if (x == width) {
				points[offset] = width - 1;
				nudged = true;
			}

			if (y == -1) {
				points[offset + 1] = 0.0f;
				nudged = true;

			} else if (y == height) {
				points[offset + 1] = height - 1;
				nudged = true;
			}
		}
	}

}
