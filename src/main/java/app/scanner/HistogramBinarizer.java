package app.scanner;

/**
 * Binarizer that thresholds luminance against a single black point estimated
 * from a histogram of luminance buckets.
 */
public class HistogramBinarizer extends BaseContext {
  public static final int SEGMENTS = 5;
  public static final int SKIP_FACTOR = 3;
  public static final int BUCKET_COUNT = 32;
  public byte[] luminances = null;
  public int[] buckets = null;

  public HistogramBinarizer(LuminanceSource source) {
    super(source);
  }

  // Applies simple sharpening to the row data.
  @Override
  public BitArray transform(int y, BitArray row) throws NoMatchException {
    LuminanceSource source = getOwner();
    int width = source.getWidth();
    if (row == null || row.getSize() < width) {
      row = new BitArray(width);
    } else {
      row.clear();
    }
    ensureBuffers(width);

    byte[] localLuminances = source.getRow(y, luminances);
    int[] localBuckets = buckets;
    for (int x = 0; x < width; x++) {
      int pixel = localLuminances[x] & 0xff;
      localBuckets[pixel >> 3]++;
    }
    int blackPoint = estimateBlackPoint(localBuckets);

    int left = localLuminances[0] & 0xff;
    int center = localLuminances[1] & 0xff;
    for (int x = 1; x < width - 1; x++) {
      int right = localLuminances[x + 1] & 0xff;
      // A simple -1 4 -1 box filter with a weight of 2.
      int luminance = ((center << 2) - left - right) >> 1;
      if (luminance < blackPoint) {
        row.set(x);
      }
      left = center;
      center = right;
    }
    return row;
  }

  // Does not sharpen the data.
  @Override
  public BitMatrix build() throws NoMatchException {
    LuminanceSource source = getOwner();
    int width = source.getWidth();
    int height = source.getHeight();
    BitMatrix result = new BitMatrix(width, height);
    ensureBuffers(width);

    byte[] localLuminances;

    // Builds the histogram from four rows, using the middle three fifths of each.
    int[] localBuckets = buckets;
    for (int row = 1; row < SEGMENTS; row++) {
      localLuminances = source.getRow((height * row) / SEGMENTS, luminances);
      for (int column = width / SEGMENTS; column < (width * 4) / SEGMENTS; column++) {
        int pixel = localLuminances[column] & 0xff;
        localBuckets[pixel >> 3]++;
      }
    }

    // And get the real blackpoint information with it.
    int blackPoint = estimateBlackPoint(localBuckets);

    byte[] matrix = source.getMatrix();
    for (int y = 0; y < height; y++) {
      int offset = y * width;
      for (int x = 0; x < width; x++) {
        if ((matrix[offset + x] & 0xff) < blackPoint) {
          result.set(x, y);
        }
      }
    }

    return result;
  }

  @Override
  public BaseContext withOwner(LuminanceSource source) {
    return new HistogramBinarizer(source);
  }

  private void ensureBuffers(int width) {
    if (luminances == null || luminances.length < width) {
    luminances = new byte[width];
    }
    if (buckets == null) {
      buckets = new int[BUCKET_COUNT];
    } else {
      for (int x = 0; x < BUCKET_COUNT; x++) {
        buckets[x] = 0;
      }
    }
  }

  public static int estimateBlackPoint(int[] buckets) throws NoMatchException {
    // Find the tallest peak in the histogram.
    int numBuckets = buckets.length;
    int maxBucketCount = 0;
    int firstPeak = 0;
    int firstPeakSize = 0;
    for (int x = 0; x < numBuckets; x++) {
      if (buckets[x] > firstPeakSize) {
        firstPeak = x;
        firstPeakSize = buckets[x];
      }
      if (buckets[x] > maxBucketCount) {
        maxBucketCount = buckets[x];
      }
    }

    // Find the second-tallest peak which is somewhat far from the tallest peak.
    int secondPeak = 0;
    int secondPeakScore = 0;
    for (int x = 0; x < numBuckets; x++) {
      int distanceToBiggest = x - firstPeak;
      // Encourage more distant second peaks by multiplying by square of distance.
      int score = buckets[x] * distanceToBiggest * distanceToBiggest;
      if (score > secondPeakScore) {
        secondPeak = x;
        secondPeakScore = score;
      }
    }

    // Make sure firstPeak corresponds to the black peak.
    if (firstPeak > secondPeak) {
      int temp = firstPeak;
      firstPeak = secondPeak;
      secondPeak = temp;
    }

    // If there is too little contrast in the image to pick a meaningful black point, throw.
    if (secondPeak - firstPeak <= numBuckets >> 4) {
      throw NoMatchException.getInstance();
    }

    // Find a valley between them that is low and closer to the white peak.
    int bestValley = secondPeak - 1;
    int bestValleyScore = -1;
    for (int x = secondPeak - 1; x > firstPeak; x--) {
      int fromFirst = x - firstPeak;
      int score = fromFirst * fromFirst * (secondPeak - x) * (maxBucketCount - buckets[x]);
      if (score > bestValleyScore) {
        bestValley = x;
        bestValleyScore = score;
      }
    }

    return bestValley << 3;
  }

}
