/*
 * A mutable holder pairing a ResultHolder3 with a ProtocolMode value.
 */
package app.scanner;

public class Pair3 {
    public ResultHolder3 first;
    public ProtocolMode second;
}
