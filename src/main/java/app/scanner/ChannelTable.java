/*
 * Holds a short count and mask with an array of ProfileSettings2 entries.
 */
package app.scanner;

public class ChannelTable {
    public short count;
    public short mask;
    public ProfileSettings2[] entries;

}
