/*
 * Public-field holder of two strings, an RFIDResults, an int and a TimestampRecord.
 */
package com.zebra.rfid.api3;

import app.scanner.TimestampRecord;

public class y {
    public String IG;
    public String JG;
    public RFIDResults WG;
    public int XG;
    public TimestampRecord qG;
}
