package app.scanner;

/**
 * Mask condition that is dark where the second coordinate is a multiple of three.
 */
public class TripleStepRule extends MaskPattern {

  public TripleStepRule() {
    super(null);
  }

  public TripleStepRule(SieveFilteringConfiguration configuration) {
    this();
  }

  @Override
  public boolean isDark(int x, int y) {
    return y % 3 == 0;
  }
}
