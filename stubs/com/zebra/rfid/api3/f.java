// Stand-in for the RFID SDK's tag data filter block (com.zebra.rfid.api3.f): a plain holder of the fields that the app's RFID layer fills in and
// reads back when it calls the reader.
package com.zebra.rfid.api3;

import app.scanner.SoG;

public class f {
    public int XG;
    public short[] JG;
    public SoG[] WG;
}
