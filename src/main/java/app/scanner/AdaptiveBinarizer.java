/*
 * Turns a grayscale luminance image into a black/white BitMatrix using local thresholds.
 * computeBlockThresholds gives one threshold per 8x8 pixel block, applyThreshold averages the
 * thresholds of each block's 5x5 neighbourhood, and fillBlock marks the pixels darker than that
 * average. ensureMatrix builds the result once and caches it in matrix. An image smaller than
 * MIN_SIZE in either dimension is built by the superclass instead.
 */
package app.scanner;

public final class AdaptiveBinarizer extends HistogramBinarizer {


	// This class uses 5x5 blocks to compute local luminance, where each block is 8x8 pixels.
	// So this is the smallest dimension in each axis we can accept.
	public static final int MIN_SIZE = 40;

	/**
	 * Cached result, null until the first build; later calls to build return this same object.
	 */
	public BitMatrix matrix = null;

	public AdaptiveBinarizer(LuminanceSource source) {
		super(source);
	}

	@Override
	public BitMatrix build() throws NoMatchException {
		ensureMatrix();
		return matrix;
	}

	@Override
	public BaseContext withOwner(LuminanceSource source) {
		// The new binarizer starts with no cached matrix, so it rebuilds from the new source.
		return new AdaptiveBinarizer(source);
	}

	private void ensureMatrix() throws NoMatchException {
		if (matrix == null) {
			LuminanceSource source = getOwner();
			// Both sides must reach MIN_SIZE; a 40x39 image already takes the superclass path.
			if (source.getWidth() >= MIN_SIZE && source.getHeight() >= MIN_SIZE) {
				byte[] luminances = source.getMatrix();
				int width = source.getWidth();
				int height = source.getHeight();
				// Rounds up to whole blocks, e.g. width 45 gives 5 + 1 = 6 block columns.
				int subWidth = (width >> 3) + ((width & 0x7) != 0 ? 1 : 0);
				int subHeight = (height >> 3) + ((height & 0x7) != 0 ? 1 : 0);
				int[][] blockThresholds = computeBlockThresholds(luminances, subWidth, subHeight, width, height);

				matrix = new BitMatrix(width, height);
				applyThreshold(luminances, subWidth, subHeight, width, height, blockThresholds, matrix);
			} else {
				matrix = super.build();
			}
		}
	}

	public static void applyThreshold(byte[] luminances, int subWidth, int subHeight, int width, int height, int[][] blockThresholds, BitMatrix matrix) {
		for (int y = 0; y < subHeight; y++) {
			int yoffset = y << 3;
			// Shifts the last block back inside the image. For height 45 and y = 5, the offset 40
			// becomes 37, so that block overlaps the one before it.
			if ((yoffset + 8) >= height) {
				yoffset = height - 8;
			}

			for (int x = 0; x < subWidth; x++) {
				int xoffset = x << 3;
				if ((xoffset + 8) >= width) {
					xoffset = width - 8;
				}

				// Calculate our thresholding value for this block as the average threshold from a 5x5 block
				// around us
				int left = (x > 1) ? x : 2;
				// Clamps the centre of the 5x5 window to [2, subWidth - 3] so every index stays
				// inside blockThresholds. For x = 0 the centre is 2; at MIN_SIZE (5 blocks) every
				// block uses centre 2.
				left = (left < subWidth - 2) ? left : subWidth - 3;
				int top = (y > 1) ? y : 2;
				top = (top < subHeight - 2) ? top : subHeight - 3;
				int threshold = 0;
				for (int z = -2; z <= 2; z++) {
					int[] blockRow = blockThresholds[top + z];
					threshold += blockRow[left - 2];
					threshold += blockRow[left - 1];
					threshold += blockRow[left];
					threshold += blockRow[left + 1];
					threshold += blockRow[left + 2];
				}
				// Integer average of the 25 block thresholds; the remainder is dropped.
				threshold /= 25;

				// Binarize the pixels in this block according to this threshold
				fillBlock(luminances, xoffset, yoffset, threshold, width, matrix);
			}
		}
	}

	public static void fillBlock(byte[] luminances, int xoffset, int yoffset, int threshold, int stride, BitMatrix matrix) {
		for (int y = 0; y < 8; y++) {
			int offset = ((yoffset + y) * stride) + xoffset;
			for (int x = 0; x < 8; x++) {
				// Masking reads the byte as unsigned 0..255 rather than -128..127.
				int pixel = luminances[offset + x] & 0xff;
				// Pixels strictly darker than the threshold become set (black) bits; equal ones
				// stay clear.
				if (pixel < threshold) {
					matrix.set(xoffset + x, yoffset + y);
				}
			}
		}
	}

	public static int[][] computeBlockThresholds(byte[] luminances, int subWidth, int subHeight, int width, int height) {
		int[][] blockThresholds = new int[subHeight][subWidth];
		for (int y = 0; y < subHeight; y++) {
			int yoffset = y << 3;
			if ((yoffset + 8) >= height) {
				yoffset = height - 8;
			}

			for (int x = 0; x < subWidth; x++) {
				int xoffset = x << 3;
				if ((xoffset + 8) >= width) {
					xoffset = width - 8;
				}

				int sum = 0;
				// min starts at the highest and max at the lowest value, so the first pixel
				// replaces both.
				int min = 0xFF;
				int max = 0;

				for (int yy = 0, offset = yoffset * width + xoffset; yy < 8; yy++, offset += width) {
					for (int xx = 0; xx < 8; xx++) {
						int pixel = luminances[offset + xx] & 0xFF;
						sum += pixel;
						if (pixel < min) {
							min = pixel;
						}
						if (pixel > max) {
							max = pixel;
						}
					}
				}

				int average;

				// Average is 'broken' if (max - min) > 24
				if (max - min > 24) {
					// With more than 24 levels of contrast, the threshold is the plain mean: the
					// sum of 64 pixels shifted right by 6.
					average = sum >> 6;
				} else {
					// A flat block gets half its minimum, e.g. min 100 gives 50, so on its own
					// none of its pixels fall below it. An all-zero block gets 1 instead of 0.
					if (max == 0) {
						average = 1;
					} else {
						average = min >> 1;
					}
				}

				blockThresholds[y][x] = average;
			}
		}
		return blockThresholds;
	}

}
