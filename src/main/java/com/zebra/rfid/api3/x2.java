/*
 * Public-field holder of a short, three ints and two booleans.
 */
package com.zebra.rfid.api3;

public class x2 {
    public short IG;
    public int JG;
    public int WG;
    public int XG;
    public boolean qG;
    public boolean wG;
}
