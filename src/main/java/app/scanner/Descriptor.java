/*
 * Plain holder for a short value, a name and a status option.
 */
package app.scanner;

public class Descriptor {
   public short value;
   public String name;
   public StatusCode option;
}
