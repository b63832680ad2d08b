package app.scanner;

public class FloatPoint {

  public final float xCoord;
  public final float yCoord;

  public FloatPoint(float x, float y) {
    this.xCoord = x;
    this.yCoord = y;
  }

  public final float getX() {
    return xCoord;
  }

  public final float getY() {
    return yCoord;
  }

  /**
   * Equality compares both coordinates with ==, with no tolerance.
   */
  @Override
  public boolean equals(Object other) {
    if (other instanceof FloatPoint) {
      FloatPoint otherPoint = (FloatPoint) other;
      return this.xCoord == otherPoint.xCoord && this.yCoord == otherPoint.yCoord;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return 31 * Float.floatToIntBits(xCoord) + Float.floatToIntBits(yCoord);
  }

  @Override
  public String toString() {
    StringBuffer result = new StringBuffer(25);
    result.append('(');
    result.append(xCoord);
    result.append(',');
    result.append(yCoord);
    result.append(')');
    return result.toString();
  }

  /**
   * Orders an array of three points so that the point opposite the longest side is at index 1
   * and the other two points are at indices 0 and 2, ordered by the sign of their cross product.
   *
   * @param patterns array of three {@link FloatPoint} to order
   */
  public static void orderTriangle(FloatPoint[] patterns) {
    // Expects at least three non-null points; only indices 0 to 2 are read and rewritten in place.
    float zeroOne = distance(patterns[0], patterns[1]);
    float oneTwo = distance(patterns[1], patterns[2]);
    float zeroTwo = distance(patterns[0], patterns[2]);

    FloatPoint point2;
    FloatPoint point;
    FloatPoint topRight;

    // On equal lengths the earlier test wins, so in an equilateral triangle point 0 becomes the
    // corner.
    if (oneTwo >= zeroOne && oneTwo >= zeroTwo) {
      // 1-2 is longest, so point 0 is the corner
      point2 = patterns[0];
      point = patterns[1];
      topRight = patterns[2];
    } else if (zeroTwo >= oneTwo && zeroTwo >= zeroOne) {
      // 0-2 is longest, so point 1 is the corner
      point2 = patterns[1];
      point = patterns[0];
      topRight = patterns[2];
    } else {
      // 0-1 is longest, so point 2 is the corner
      point2 = patterns[2];
      point = patterns[0];
      topRight = patterns[1];
    }

    // the sign of the cross product gives the orientation of the two other points around the corner
    float cross = crossProduct(point, point2, topRight);

    // A negative cross product swaps the two outer points, so the result always has a non-negative
    // cross product around the corner at index 1.
    if (cross < 0.0f) {
      FloatPoint myTemp = point;
      point = topRight;
      topRight = myTemp;
    }
    patterns[0] = point;
    patterns[1] = point2;
    patterns[2] = topRight;
  }

  /**
   * @param a first point
   * @param b second point
   * @return distance between two points
   */
  public static float distance(FloatPoint a, FloatPoint b) {
    float dx = a.getX() - b.getX();
    float dy = a.getY() - b.getY();
    // Example: (0,0) to (3,4) gives sqrt(9 + 16) = 5.
    return (float) Math.sqrt(dx * dx + dy * dy);
  }

  /**
   * Returns the z component of the vector cross product between vectors BC and BA.
   *
   * @param pointA point A
   * @param pointB point B
   * @param pointC point C
   * @return the z component of the cross product vector
   */
  public static float crossProduct(FloatPoint pointA, FloatPoint pointB, FloatPoint pointC) {
    float bX = pointB.xCoord;
    float bY = pointB.yCoord;
    // Example: A=(1,0), B=(0,0), C=(0,1) gives 0*0 - 1*1 = -1.
    return ((pointC.xCoord - bX) * (pointA.yCoord - bY)) - ((pointC.yCoord - bY) * (pointA.xCoord - bX));
  }
}
