// Stand-in for the RFID SDK's pre-filter (com.zebra.rfid.api3.h1): a plain holder of the fields that the app's RFID layer fills in and
// reads back when it calls the reader.
package com.zebra.rfid.api3;

import app.scanner.AccessConfig;
import app.scanner.StatusCode3;

public class h1 {
    public AccessConfig IG;
    public int XG;
    public short wG;
    public StatusCode3 WG;
    public int JG;
    public short qG;
    public byte[] yG;
}
