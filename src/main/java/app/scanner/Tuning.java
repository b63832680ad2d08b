/*
 * Holds one mutable shared scale value that starts at zero.
 */
package app.scanner;

public class Tuning {

  public static double defaultScale = 0.0;

}
