/*
 * Decodes a QR code from a bitmap by getting a module grid, passing it to a shared MatrixDecoder
 * and wrapping the outcome in a QR_CODE Payload. With the StateFlag.Beta hint, the image is
 * sampled directly by sampleGrid and no result points are reported. Otherwise, QrCodeDetector
 * locates the code and supplies the points.
 */
package app.scanner;

import java.util.Hashtable;

public class QrCodeReader implements BarcodeReader2 {

	public static final FloatPoint[] EMPTY = new FloatPoint[0];

	public final MatrixDecoder decoder = new MatrixDecoder();

	public MatrixDecoder getDecoder() {
		return decoder;
	}

	@Override
	public Payload decode(BitmapWrapper image) throws NoMatchException, Singleton, SharedInstance {
		return decodeWithHints(image, null);
	}

	@Override
	public Payload decodeWithHints(BitmapWrapper image, Hashtable hints) throws NoMatchException, Singleton, SharedInstance {
		RawResponse decoderResult;
		FloatPoint[] points;
		if (hints != null && hints.containsKey(StateFlag.Beta)) {
			BitMatrix bits = sampleGrid(image.getBlackMatrix());
			decoderResult = decoder.decodeBitMatrixWithHints(bits, hints);
			points = EMPTY;
		} else {
			ParsedEntry4 detectorResult = new QrCodeDetector(image.getBlackMatrix()).detect(hints);
			decoderResult = decoder.decodeBitMatrixWithHints(detectorResult.getBits(), hints);
			points = detectorResult.getPoints();
		}
		Payload result = new Payload(decoderResult.getErrorText(), decoderResult.getData(), points, BarcodeFormats.QR_CODE);
		// Bindings and target are attached only when present, so a missing value adds no property.
		if (decoderResult.getBindings() != null) {
			result.putProperty(NamedValue2.kindC, decoderResult.getBindings());
		}
		if (decoderResult.getTarget() != null) {
			result.putProperty(NamedValue2.kindD, decoderResult.getTarget().toString());
		}
		return result;
	}

	@Override
	public void reset() {
		// do nothing
	}

	/**
	 * Reads the grid straight from pixels. The diagonal black run from the first black corner
	 * gives the module size, the last black pixel on that row gives the width, and each module is
	 * sampled near its centre. Throws NoMatchException when any measurement fails or the grid
	 * would run past the image.
	 */
	public static BitMatrix sampleGrid(BitMatrix image) throws NoMatchException {

		int height = image.getHeight();
		int width = image.getWidth();
		int smallerDimension = width < height ? width : height;

		int[] leftTopBlack = image.getFinderPattern();
		if (leftTopBlack == null) {
			throw NoMatchException.getInstance();
		}

		int x = leftTopBlack[0];
		int y = leftTopBlack[1];
		while (x < smallerDimension && y < smallerDimension && image.isSet(x, y)) {
			x++;
			y++;
		}
		if (x == smallerDimension || y == smallerDimension) {
			throw NoMatchException.getInstance();
		}
		// For example, a corner at (10,10) with black through (13,13) stops at x 14, giving a
		// moduleSize of 4.
		int moduleSize = x - leftTopBlack[0];
		if (moduleSize == 0) {
			throw NoMatchException.getInstance();
		}

		int tltrCentersDimension;
		{
			int right = width - 1;
			while (right > x && !image.isSet(right, y)) {
				right--;
			}
			if (right <= x) {
				throw NoMatchException.getInstance();
			}
			// The increment makes the span end exclusive, so the span must be a whole number of
			// modules.
			right++;
			if ((right - x) % moduleSize != 0) {
				throw NoMatchException.getInstance();
			}
			tltrCentersDimension = right - x;
		}

		// A span of 80 pixels with a moduleSize of 4 gives a dimension of 21.
		int dimension = tltrCentersDimension / moduleSize + 1;

		BitMatrix bits;
		{
			// Stepping half a module back from x lands mid-module: with a moduleSize of 4, the
			// origin 14 - 2 = 12 falls inside the module spanning 10..13.
			int nudge = 1 == moduleSize ? 1 : moduleSize >> 1;
			int originX = x - nudge;
			int originY = y - nudge;
			int endX = originX + (dimension - 1) * moduleSize;
			int endY = originY + (dimension - 1) * moduleSize;
			if (endX >= width || endY >= height) {
				throw NoMatchException.getInstance();
			}
			bits = new BitMatrix(dimension);
			for (int dataY = 0; dataY < dimension; dataY++) {
				int iOffset = originY + dataY * moduleSize;
				for (int dataX = 0; dataX < dimension; dataX++) {
					int jOffset = originX + dataX * moduleSize;
					if (image.isSet(jOffset, iOffset)) {
						bits.set(dataX, dataY);
					}
				}
			}
		}

		return bits;
	}

}
