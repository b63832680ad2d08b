/*
 * Holds one Extent and one ConfigPair, created eagerly and returned by reference.
 */
package app.scanner;

public class StateHolder3 {
  public Extent primary = new Extent();
  public ConfigPair secondary = new ConfigPair();

  public Extent getPrimary() {
    return primary;
  }

  public ConfigPair getSecondary() {
    return secondary;
  }
}
