/*
 * Finds four corner points of a dark region in a bit matrix. detectCorners starts with a 40-pixel
 * square at the image centre and grows it until no side crosses a set pixel. It then sweeps short
 * diagonals inward from each corner of that box with scanLine and hands the four hits to
 * orderCorners, which shifts each by one pixel. Any failure, including the box reaching the image
 * edge, throws the shared NoMatchException instance.
 */
package app.scanner;

public final class FinderDetector {

  public static final int STEP = 1;
  /**
   * Starting box side; a 200×100 image starts with x 80..120 and y 30..70.
   */
  public static final int WINDOW = 40;

  public final BitMatrix matrix;
  public final int height;
  public final int width;

  public FinderDetector(BitMatrix matrix) {
    this.matrix = matrix;
    this.height = matrix.getHeight();
    this.width = matrix.getWidth();
  }

  public FloatPoint[] detectCorners() throws NoMatchException {

    // find is the right edge, fins the left, fint the smaller-y edge and finb the larger-y edge,
    // all inclusive.
    int find = (width >> 1) + (WINDOW >> 1);
    int fins = (width >> 1) - (WINDOW >> 1);
    int fint = (height >> 1) - (WINDOW >> 1);
    int finb = (height >> 1) + (WINDOW >> 1);

    boolean Size_exceeded = false;
    boolean Black_pixel_on_border = true;
    boolean Black_pixel_ever_found = false;

    // grow the search window while any of its borders still touches a set pixel
    while (Black_pixel_on_border) {
      Black_pixel_on_border = false;

      boolean Black_pixel_found = true;
      while (Black_pixel_found && find < width) {
        // Setting false here makes the next call a column scan at x = find from fint to finb,
        // because the flag passed to hasDarkPixel chooses the direction; the later true/false
        // resets pick rows or columns for their sides the same way.
        Black_pixel_found = false;
        Black_pixel_found = hasDarkPixel(fint, finb, find, Black_pixel_found);
        if (Black_pixel_found) {
          find = (find + STEP);
          Black_pixel_on_border = true;
        }
      }
      // Touching the image edge is a failure; the edge is not clamped.
      if (find >= width) {
        Size_exceeded = true;
        break;
      }

      Black_pixel_found = true;
      while (Black_pixel_found && finb < height) {
        Black_pixel_found = true;
        Black_pixel_found = hasDarkPixel(fins, find, finb, Black_pixel_found);
        if (Black_pixel_found) {
          finb = (finb + STEP);
          Black_pixel_on_border = true;
        }
      }
      if (finb >= height) {
        Size_exceeded = true;
        break;
      }

      Black_pixel_found = true;
      while (Black_pixel_found && fins >= 0) {
        Black_pixel_found = false;
        Black_pixel_found = hasDarkPixel(fint, finb, fins, Black_pixel_found);
        if (Black_pixel_found) {
          fins = fins - STEP ;
          Black_pixel_on_border = true;
        }
      }
      if (fins < 0) {
        Size_exceeded = true;
        break;
      }

      Black_pixel_found = true;
      while (Black_pixel_found && fint >= 0) {
        Black_pixel_found = true;
        Black_pixel_found = hasDarkPixel(fins, find, fint, Black_pixel_found);
        if (Black_pixel_found) {
          fint = fint - STEP;
          Black_pixel_on_border = true;
        }
      }
      if (fint < 0) {
        Size_exceeded = true;
        break;
      }

      // Only a pass that moved some side sets this, so if the starting box's borders cross no set
      // pixel the method throws.
      if (Black_pixel_on_border) {
        Black_pixel_ever_found = true;
      }
    }

    if (Size_exceeded || !Black_pixel_ever_found) {
      throw NoMatchException.getInstance();
    }

    // Box width caps each sweep; x 80..130 gives max 50, so f runs from 1 to 49.
    int max = find - fins;

    FloatPoint point_t_l = null;
    boolean Found_top_left = false;
    for (int f = 1; f < max; f++) {
      // The diagonals cut off the (fins, finb) corner and move inward as f grows, so the first hit
      // is the set pixel nearest that corner along that diagonal; the next three loops repeat this
      // at (fins, fint), (find, fint) and (find, finb).
      point_t_l = scanLine(fins, finb-f, fins+f, finb);
      if (point_t_l != null) {
        Found_top_left = true;
        break;
      }
    }
    if (!Found_top_left) {
      throw NoMatchException.getInstance();
    }

    FloatPoint point_b_l = null;
    boolean Found_bot_left = false;
    for (int f = 1; f < max; f++) {
      point_b_l = scanLine(fins, fint+f, fins+f, fint);
      if (point_b_l != null) {
        Found_bot_left = true;
        break;
      }
    }
    if (!Found_bot_left) {
      throw NoMatchException.getInstance();
    }

    FloatPoint point_b_r = null;
    boolean Found_bot_right = false;
    for (int f = 1; f < max; f++) {
      point_b_r = scanLine(find, fint+f, find-f, fint);
      if (point_b_r != null) {
        Found_bot_right = true;
        break;
      }
    }
    if (!Found_bot_right) {
      throw NoMatchException.getInstance();
    }

    FloatPoint point_t_r = null;
    boolean Found_top_right = false;
    for (int f = 1; f < max; f++) {
      point_t_r = scanLine(find, finb-f, find-f, finb);
      if (point_t_r != null) {
        Found_top_right = true;
        break;
      }
    }
    if (!Found_top_right) {
      throw NoMatchException.getInstance();
    }
    return orderCorners(point_t_r, point_t_l, point_b_r, point_b_l);
  }

  /**
   * Adds 0.5 and truncates toward zero: 2.5 gives 3, 2.4 gives 2, and -1.2 gives 0 because -0.7
   * truncates to 0.
   */
  public static int round(float d) {
    return (int) (.5f + d);
  }

  // returns the first set pixel on the line from (Sx, Sy) towards (Fx, Fy), or null
  private FloatPoint scanLine(float Sx, float Sy, float Fx, float Fy) {
    float X_Dif = Fx - Sx;
    float Y_Dif = Fy - Sy;
    // Samples l points one unit apart from the start and never tests the end point; for f = 1, l =
    // round(1.414) = 1, so only the start pixel is read, and l = 0 returns null at once.
    int l = distance(Sx, Sy, Fx, Fy);
    float l_F = l;
    int r = 0;
    float P1 = X_Dif / l_F;
    float P2 = Y_Dif / l_F;
    while (r < l) {
      float ans1 = r * P1 + Sx;
      float ans2 = r * P2 + Sy;
      int Q1 = round(ans1);
      int Q2 = round(ans2);
      boolean map_p = matrix.get(Q1, Q2);
      if (map_p) {
        return new FloatPoint(Q1, Q2);
      }
      r++;
    }
    return null;
  }

  /**
   * Euclidean distance rounded by round; (0,0) to (3,4) gives 5.
   */
  public static int distance(float Ax, float Ay, float Bx, float By) {
    float x_diff = Ax - Bx;
    float y_diff = Ay - By;
    x_diff = x_diff * x_diff;
    y_diff = y_diff * y_diff;
    float sum = x_diff + y_diff;
    float top = (float) Math.sqrt(sum);
    float d = top;

    return round(d);
  }

  private FloatPoint[] orderCorners(FloatPoint tr, FloatPoint tl, FloatPoint br, FloatPoint bl) {
    float tr_x = tr.getX();
    float tr_y = tr.getY();
    float tl_x = tl.getX();
    float tl_y = tl.getY();
    float br_x = br.getX();
    float br_y = br.getY();
    float bl_x = bl.getX();
    float bl_y = bl.getY();
    float Zoom = 1;

    // The offset pattern depends on whether tr lies left of the centre column (width / 2 is
    // integer division); either way the result order is bl, tl, br, tr.
    if (tr_x < width / 2) {
      return new FloatPoint[]{
              new FloatPoint(bl_x - Zoom, bl_y + Zoom),
              new FloatPoint(tl_x + Zoom, tl_y + Zoom),
              new FloatPoint(br_x - Zoom, br_y - Zoom),
              new FloatPoint(tr_x + Zoom, tr_y - Zoom)};
    }
    return new FloatPoint[]{
            new FloatPoint(bl_x + Zoom, bl_y + Zoom),
            new FloatPoint(tl_x + Zoom, tl_y - Zoom),
            new FloatPoint(br_x - Zoom, br_y + Zoom),
            new FloatPoint(tr_x - Zoom, tr_y - Zoom)};
  }

  /**
   * Checks start..stop inclusive along row y = fixed when horizontal is true, else along column x
   * = fixed, and returns at the first set pixel; start > stop returns false at once.
   */
  private boolean hasDarkPixel(int start, int stop, int fixed, boolean horizontal) {
    int a = start;
    int b = stop;
    int d = fixed;
    boolean boo;

    if (horizontal) {
      while (true) {
        if (a > b) {
          return false;
        } else {
          boo = matrix.get(a, d);
          if (boo) {
            return true;
          }
          a = a + STEP;
        }
      }
    } else {
      while (true) {
        if (a > b) {
          return false;
        } else {
          boo = matrix.get(d, a);
          if (boo) {
            return true;
          }
          a = a + STEP;
        }
      }
    }
  }
}
