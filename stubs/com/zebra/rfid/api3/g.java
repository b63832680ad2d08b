// Stand-in for the RFID SDK's antenna RF configuration (com.zebra.rfid.api3.g): a plain holder of the fields that the app's RFID layer fills in and
// reads back when it calls the reader.
package com.zebra.rfid.api3;

import app.scanner.ew;

public class g {
    public ew iG;
    public short qG;
    public short WG;
    public short wG;
    public short yG;
    public short JG;
    public int IG;
    public long XG;
}
