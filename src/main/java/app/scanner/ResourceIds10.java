/*
 * Holds five fixed integer resource identifiers as compile-time constants, and their declaration
 * order does not follow their numeric order.
 */
package app.scanner;

public final class ResourceIds10
{
  public static final int idFifth = 2131361796;
  public static final int idFirst = 2131361795;
  public static final int idFourth = 2131361792;
  public static final int idSecond = 2131361794;
  public static final int idThird = 2131361793;
}
