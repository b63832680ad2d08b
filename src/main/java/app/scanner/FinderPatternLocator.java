package app.scanner;

import java.util.Vector;

public final class FinderPatternLocator {
  final public BitMatrix image;
  final public Vector possibleCenters;
  final public int minX;
  final public int minY;
  final public int height;
  final public int width;
  final public float moduleSize;
  final public int[] stateCount;
  final public ResultListener3 resultPointCallback;

  public FinderPatternLocator(BitMatrix image, int minX, int minY, int height, int width, float moduleSize, ResultListener3 resultPointCallback) {
    this.image = image;
    this.possibleCenters = new Vector(5);
    this.minX = minX;
    this.minY = minY;
    this.height = height;
    this.width = width;
    this.moduleSize = moduleSize;
    this.stateCount = new int[3];
    this.resultPointCallback = resultPointCallback;
  }



  public ToleranceShape locate() throws NoMatchException {
    int maxJ = minX + height;
    int middleI = minY + (width >> 1);
    // We are looking for black/white/black modules in 1:1:1 ratio;
    // this tracks the number of black/white/black modules seen so far
    int[] stateCount = new int[3];
    for (int iGen = 0; iGen < width; iGen++) {
      // Search from middle outwards
      int i = middleI + ((iGen & 0x01) == 0 ? ((iGen + 1) >> 1) : -((iGen + 1) >> 1));
      stateCount[0] = 0;
      stateCount[1] = 0;
      stateCount[2] = 0;
      int j = minX;
      // Burn off leading white pixels before anything else; if we start in the middle of
      // a white run, it doesn't make sense to count its length, since we don't know if the
      // white run continued to the left of the start point
      while (j < maxJ && !image.get(j, i)) {
        j++;
      }
      int currentState = 0;
      while (j < maxJ) {
        if (image.get(j, i)) {
          // Black pixel
          if (currentState == 1) { // Counting black pixels
            stateCount[currentState]++;
          } else { // Counting white pixels
            if (currentState == 2) { // A winner?
              if (isRatioValid(stateCount)) { // Yes
                ToleranceShape confirmed = handlePossibleCenter(stateCount, i, j);
                if (confirmed != null) {
                  return confirmed;
                }
              }
              stateCount[0] = stateCount[2];
              stateCount[1] = 1;
              stateCount[2] = 0;
              currentState = 1;
            } else {
              stateCount[++currentState]++;
            }
          }
        } else { // White pixel
          if (currentState == 1) { // Counting black pixels
            currentState++;
          }
          stateCount[currentState]++;
        }
        j++;
      }
      if (isRatioValid(stateCount)) {
        ToleranceShape confirmed = handlePossibleCenter(stateCount, i, maxJ);
        if (confirmed != null) {
          return confirmed;
        }
      }
    }

    // Hmm, nothing we saw was observed and confirmed twice. If we had
    // any guess at all, return it.
    if (!possibleCenters.isEmpty()) {
      return (ToleranceShape)possibleCenters.elementAt(0);
    }

    throw NoMatchException.getInstance();
  }


  public static float patternCenter(int[] stateCount, int end) {
    return (float) (end - stateCount[2]) - stateCount[1] / 2.0f;
  }

  private boolean isRatioValid(int[] stateCount) {
    float maxVariance = moduleSize / 2.0f;
    for (int i = 0; i < 3; i++) {
      if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) {
        return false;
      }
    }
    return true;
  }

  private float crossCheckVertical(int startI, int centerJ, int maxCount, int originalStateCountTotal) {
    int maxI = image.getHeight();
    int[] stateCount = this.stateCount;
    stateCount[0] = 0;
    stateCount[1] = 0;
    stateCount[2] = 0;
    int i = startI;
    while (i >= 0 && image.get(centerJ, i) && stateCount[1] <= maxCount) {
      stateCount[1]++;
      i--;
    }
    if (i < 0 || stateCount[1] > maxCount) {
      return Float.NaN;
    }
    while (i >= 0 && !image.get(centerJ, i) && stateCount[0] <= maxCount) {
      stateCount[0]++;
      i--;
    }
    if (stateCount[0] > maxCount) {
      return Float.NaN;
    }
    i = startI + 1;
    while (i < maxI && image.get(centerJ, i) && stateCount[1] <= maxCount) {
      stateCount[1]++;
      i++;
    }
    if (i == maxI || stateCount[1] > maxCount) {
      return Float.NaN;
    }
    while (i < maxI && !image.get(centerJ, i) && stateCount[2] <= maxCount) {
      stateCount[2]++;
      i++;
    }
    if (stateCount[2] > maxCount) {
      return Float.NaN;
    }
    int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
    if (5 * Math.abs(stateCountTotal - originalStateCountTotal)
        >= 2 * originalStateCountTotal) {
      return Float.NaN;
    }
    return isRatioValid(stateCount)
        ? patternCenter(stateCount, i)
        : Float.NaN;
  }

  private ToleranceShape handlePossibleCenter(int[] stateCount, int i, int j) {
    int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
    float centerJ = patternCenter(stateCount, j);
    float centerI = crossCheckVertical(i, (int) centerJ, 2 * stateCount[1], stateCountTotal);
    if (!Float.isNaN(centerI)) {
      float estimatedModuleSize = stateCountTotal / 3.0f;
      int size = possibleCenters.size();
      // Look for about the same center and module size:
      for (int index = 0; index < size; index++) {
        ToleranceShape center = (ToleranceShape) possibleCenters.elementAt(index);
        if (center.isWithinTolerance(estimatedModuleSize, centerI, centerJ)) {
          return new ToleranceShape(centerJ, centerI, estimatedModuleSize);
        }
      }
      // Hadn't found this before; save it
      ToleranceShape point = new ToleranceShape(centerJ, centerI, estimatedModuleSize);
      possibleCenters.addElement(point);
      if (resultPointCallback != null) {
        resultPointCallback.onResult(point);
      }
    }
    return null;
  }
}
