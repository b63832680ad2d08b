/*
 * Public-field holder with r1's four fields plus a short, a boolean and a byte array.
 */
package com.zebra.rfid.api3;

import app.scanner.ScanLevel;

public class s {
    public short IG;
    public short JG;
    public ScanLevel WG;
    public long XG;
    public short qG;
    public boolean wG;
    public byte[] yG;
}
