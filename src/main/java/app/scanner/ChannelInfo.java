/*
 * Pairs a short flags value with a Category5 entry.
 */
package app.scanner;

public class ChannelInfo {
    public short flags;
    public Category5 entry;
}
