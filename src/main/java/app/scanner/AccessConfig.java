package app.scanner;

/**
 * The antennas and access settings of an RFID read, handed through to the reader: the compared pair of an
 * access-list entry (holder) or its compared value.
 */
public class AccessConfig {
    public ResultHolder5 holder;
    public short value;
}
