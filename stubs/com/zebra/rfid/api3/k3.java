// Stand-in for the RFID SDK's memory bank write details (com.zebra.rfid.api3.k3): a plain holder of the fields that the app's RFID layer fills in and
// reads back when it calls the reader.
package com.zebra.rfid.api3;

import app.scanner.ScanLevel;

public class k3 {
    public ScanLevel WG;
    public short IG;
    public short JG;
    public long XG;
    public byte[] qG;
}
