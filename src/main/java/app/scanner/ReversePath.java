package app.scanner;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Builds a bracketed path string from a list of routes followed by a domain.
 */
public final class ReversePath {

  public Vector<String> routes; //stores all the routes
  public String domain; // stores domain name required

  /**
   * Constructor
   *
   * @param domain domain portion of reverse path string
   */
  public ReversePath(String domain) {
    routes = new Vector<String>();
    this.domain = domain;
  }

  /**
   * Add a route to the internal route store
   *
   * @param route text route of this reverse path object
   */
  public void addRoute(String route) {
    routes.addElement(route);
  }

  /**
   * Generate the path string from the previously added routes and the domain
   *
   * @return String version of all routes followed by the domain
   */
  @Override
  public String toString() {
    StringBuilder retStr = new StringBuilder();
    retStr.append('<');
    Enumeration<String> rts = routes.elements();
    if (rts.hasMoreElements()) {
      retStr.append('@');
      retStr.append(rts.nextElement());
      while (rts.hasMoreElements())
        retStr.append(Mixer.decodeStringTwoKeys("", (short) (SeedSource.getSeedInt() ^ 29701), (short) (SeedSource.getSeedInt() ^ 30918)))
                .append(rts.nextElement());
      retStr.append(':');
    }
    retStr.append(domain).append('>');
    return retStr.toString();
  }
}
