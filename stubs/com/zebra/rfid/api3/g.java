// Stand-in for the RFID SDK's antenna RF configuration (com.zebra.rfid.api3.g): a plain holder of the fields that the app's RFID layer fills in and
// reads back when it calls the reader.
package com.zebra.rfid.api3;

import app.scanner.ew;

public class g {
    public ew iG;
    public int qG;
    public int WG;
    public int wG;
    public int yG;
    public int JG;
    public long IG;
    public long XG;
}
