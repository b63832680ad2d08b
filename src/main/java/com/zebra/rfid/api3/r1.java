/*
 * Mutable holder of two shorts, a ScanLevel and a long, all public.
 */
package com.zebra.rfid.api3;

import app.scanner.ScanLevel;

public class r1 {
    public short IG;
    public short JG;
    public ScanLevel WG;
    public long XG;
}
