/*
 * Holds eight mask predicates at indices 0 to 7. getPattern hands out the shared instance for a
 * reference number, and fillMatrix sets every cell of a square BitMatrix that the subclass's
 * isDark reports dark.
 */
package app.scanner;

public abstract class MaskPattern {

  /**
   * These instances are shared, so every caller of getPattern with the same reference receives the
   * same object.
   */
  public static final MaskPattern[] PATTERNS = {
      new EvenParityPredicate(),
      new RowParityPredicate(null),
      new TripleStepRule(null),
      new TripleSumFilter(null),
      new ParityFilter2(null),
      new PatternChecker(),
      new NullableQuery(null),
      new ParityFilter(null),
  };

  public MaskPattern(MaskPatternToken token) {
    this();
  }

  public MaskPattern() {
  }

  public abstract boolean isDark(int x, int y);

  public final void fillMatrix(BitMatrix matrix, int dimension) {
    for (int y = 0; y < dimension; y++) {
      for (int x = 0; x < dimension; x++) {
        // isDark receives (y, x) while the matrix is set at (x, y), so a subclass gets the row
        // index in its x parameter.
        if (isDark(y, x)) {
          matrix.set(x, y);
        }
      }
    }
  }

  public static MaskPattern getPattern(int reference) {
    // Any reference outside 0 to 7 throws IllegalArgumentException before the array is indexed.
    if (reference < 0 || reference > 7) {
      throw new IllegalArgumentException();
    }
    return PATTERNS[reference];
  }
}
