package app.scanner;

// Maps Mode constants to the case numbers of a switch over Mode.
public class ModeSwitchTable {

  public static final int[] $SwitchMap$app$scanner$Mode = new int[Mode.values().length];

  static {
    try {
      $SwitchMap$app$scanner$Mode[Mode.DATAWEDGE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$scanner$Mode[Mode.EMDK.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$scanner$Mode[Mode.AXAPI.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
  }

}
