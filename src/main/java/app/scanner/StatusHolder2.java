/*
 * Holds a mutable short code and a ready flag, with no logic.
 */
package app.scanner;

public class StatusHolder2 {
    public short code;
    public boolean ready;
}
