package app.scanner;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * <p>Detects a barcode grid in a bit matrix from its four corner points.</p>
 */
public final class GridDetector {

  public static final Integer[] COUNTS =
      new Integer[] { new Integer(0), new Integer(1), new Integer(2), new Integer(3), new Integer(4) };

  public final BitMatrix image;
  public final FinderDetector sampler;

  public GridDetector(BitMatrix image) {
    this.image = image;
    this.sampler = new FinderDetector(image);
  }

  /**
   * <p>Detects the grid and samples its modules.</p>
   *
   * @return {@link ParsedEntry4} with the sampled bits and the corner points
   * @throws NoMatchException if the corners cannot be arranged
   */
  public ParsedEntry4 detect() throws NoMatchException {

    FloatPoint[] cornerPoints = sampler.detectCorners();
    FloatPoint pointA = cornerPoints[0];
    FloatPoint pointB = cornerPoints[1];
    FloatPoint pointC = cornerPoints[2];
    FloatPoint pointD = cornerPoints[3];

    // Point A and D are across the diagonal from one another,
    // as are B and C. Figure out which are the solid black lines
    // by counting transitions
    Vector transitions = new Vector(4);
    transitions.addElement(countTransitions(pointA, pointB));
    transitions.addElement(countTransitions(pointA, pointC));
    transitions.addElement(countTransitions(pointB, pointD));
    transitions.addElement(countTransitions(pointC, pointD));
    FloatPoint bottomLeft;
    FloatPoint topLeft;
    FloatPoint topRight;
    ListSorter.sort(transitions, new SortableNodeComparator());

    // Sort by number of transitions; the first two are taken as the solid sides
    IndexedPair lSideOne = (IndexedPair) transitions.elementAt(0);
    IndexedPair lSideTwo = (IndexedPair) transitions.elementAt(1);

    // Figure out which point is their intersection by tallying up the number of times we see the
    // endpoints in the four endpoints. One will show up twice.
    Hashtable pointCount = new Hashtable();
    incrementCount(pointCount, lSideOne.getSource());
    incrementCount(pointCount, lSideOne.getTarget());
    incrementCount(pointCount, lSideTwo.getSource());
    incrementCount(pointCount, lSideTwo.getTarget());

    // Arrange them into order A, B, C. Result is that B is the intersection of AB and BC
    topLeft = null;
    topRight = null;
    bottomLeft = null;
    for (Enumeration points = pointCount.keys(); points.hasMoreElements();) {
      FloatPoint point = (FloatPoint) points.nextElement();
      int value = ((Integer) pointCount.get(point)).intValue();
      if (value == 2) {
        topRight = point; // this is the intersection of two sides
      } else {
        if (topLeft == null) {
          topLeft = point;
        } else {
          bottomLeft = point;
        }
      }
    }

    if (topLeft == null || topRight == null || bottomLeft == null) {
      throw NoMatchException.getInstance();
    }

    // Put the three corners into a fixed order
    FloatPoint[] corners = new FloatPoint[] { topLeft, topRight, bottomLeft };
    FloatPoint.orderTriangle(corners);
    topLeft = corners[0];
    topRight = corners[1];
    bottomLeft = corners[2];


    // The fourth corner is the one that is not an endpoint of the two solid sides
    if (pointCount.containsKey(pointA)) {
      if (!pointCount.containsKey(pointB)) {
        pointA = pointB;
      } else if (!pointCount.containsKey(pointC)) {
        pointA = pointC;
      } else {
        pointA = pointD;
      }
    }

    // Estimate dimension by looking at transitions in the bottom side, horizontally,
    // and top, vertically
    int bottomDimension = Math.min(countTransitions(bottomLeft, pointA).getRank(),
                                           countTransitions(topLeft, pointA).getRank());
    if ((bottomDimension & 0x01) == 1) {
      bottomDimension++; // make sure it's even
    }
    FloatPoint bottomRight = findAlignment(topRight, topLeft, bottomLeft, pointA, 2 + bottomDimension);
    // might not have found it
    if (bottomRight == null) {
      bottomRight = pointA;
    }
    bottomDimension = 1 + Math.max(countTransitions(bottomLeft, bottomRight).getRank(),
                                       countTransitions(topLeft, bottomRight).getRank());
    if ((bottomDimension & 0x01) == 1) {
      bottomDimension++; // make sure it's even
    }

    pointB = topRight;
    BitMatrix bits = sampleGrid(image, bottomLeft, pointB, topLeft, bottomRight, bottomDimension);

    return new ParsedEntry4(bits, new FloatPoint[] { bottomLeft, pointB, topLeft, bottomRight });
  }

  /**
   * Estimates the fourth corner by stepping out from pointD, away from bottom left and
   * away from top left, and picks the better candidate that lies inside the image.
   */
  private FloatPoint findAlignment(FloatPoint topRight,
                                    FloatPoint topLeft,
                                    FloatPoint bottomLeft,
                                    FloatPoint pointD,
                                    int bottomDimension) {

    FloatPoint candidate1;
    FloatPoint candidate2;
    float unitAlign = (float)distance(topRight, topLeft) / bottomDimension;
    int dx = distance(bottomLeft, pointD);
    float ux = (pointD.getX() - bottomLeft.getX()) / dx;
    float uy = (pointD.getY() - bottomLeft.getY()) / dx;
    candidate1 = new FloatPoint(pointD.getX() + unitAlign * ux, pointD.getY() + unitAlign * uy);
    unitAlign = (float)distance(topRight, topLeft) / bottomDimension;
    dx = distance(topLeft, pointD);
    ux = (pointD.getX() - topLeft.getX()) / dx;
    uy = (pointD.getY() - topLeft.getY()) / dx;
    candidate2 = new FloatPoint(pointD.getX() + unitAlign * ux, pointD.getY() + unitAlign * uy);

    if (!isInside(candidate1)) {
      if (isInside(candidate2)) {
        return candidate2;
      }
      return null;
    } else if (!isInside(candidate2)) {
      return candidate1;
    }

    // Prefer the candidate whose transition counts toward bottom left and top left differ least
    int p1 = Math.abs(countTransitions(bottomLeft, candidate1).getRank() -
        countTransitions(topLeft, candidate1).getRank());
    int p2 = Math.abs(countTransitions(bottomLeft, candidate2).getRank() -
        countTransitions(topLeft, candidate2).getRank());
    if (p1 <= p2) {
      return candidate1;
    } else {
      return candidate2;
    }
  }

  private boolean isInside(FloatPoint point) {
    return point.getX() >= 0.0f && point.getX() < image.width &&
        point.getY() > 0.0f && point.getY() < image.height;
  }

  public static int round(float d) {
    return (int)(0.5f + d);
  }

  /**
   * Calculates the distance between two points.
   */
  public static int distance(FloatPoint pattern1, FloatPoint pattern2) {
    return round((float)Math.sqrt((pattern1.getX() - pattern2.getX()) * (pattern1.getX() - pattern2.getX()) 
        + (pattern1.getY() - pattern2.getY()) * (pattern1.getY() - pattern2.getY())));
  }

  public static void incrementCount(Hashtable table, FloatPoint point) {
    Integer existingValue = (Integer) table.get(point);
    Integer newValue = existingValue == null ? COUNTS[1] : COUNTS[existingValue.intValue() + 1];
    table.put(point, newValue);
  }

  public static BitMatrix sampleGrid(BitMatrix image,
                                FloatPoint topLeft,
                                FloatPoint topRight,
                                FloatPoint bottomLeft,
                                FloatPoint bottomRight,
                                int dimension) throws NoMatchException {
    // Map module centers of the square grid onto the four corner points
    return ImageTransform.getInstance().transformQuad(image,
                                                      dimension,
                                                      0.5f, 0.5f,
                                                      dimension - 0.5f, 0.5f,
                                                      dimension - 0.5f, dimension - 0.5f,
                                                      0.5f, dimension - 0.5f,
                                                      topLeft.getX(), topLeft.getY(),
                                                      bottomRight.getX(), bottomRight.getY(),
                                                      bottomLeft.getX(), bottomLeft.getY(),
                                                      topRight.getX(), topRight.getY());
  }

  /**
   * Counts the number of black/white transitions between two points, using something like Bresenham's algorithm.
   */
  private IndexedPair countTransitions(FloatPoint from, FloatPoint to) {
    int fromX = (int) from.getX();
    int fromY = (int) from.getY();
    int toX = (int) to.getX();
    int toY = (int) to.getY();
    boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
    if (steep) {
      int temp = fromX;
      fromX = fromY;
      fromY = temp;
      temp = toX;
      toX = toY;
      toY = temp;
    }

    int dx = Math.abs(toX - fromX);
    int dy = Math.abs(toY - fromY);
    int error = -dx >> 1;
    int ystep = fromY < toY ? 1 : -1;
    int xstep = fromX < toX ? 1 : -1;
    int transitions = 0;
    boolean inBlack = image.get(steep ? fromY : fromX, steep ? fromX : fromY);
    for (int x = fromX; x != toX; x += xstep) {

      boolean isBlack = image.get(steep ? fromY : x, steep ? x : fromY);
      if (isBlack != inBlack) {
        transitions++;
        inBlack = isBlack;
      }
      error += dy;
      if (error > 0) {
        if (fromY == toY) {
          break;
        }
        fromY += ystep;
        error -= dx;
      }
    }

    return new IndexedPair(from, to, transitions);
  }

}
