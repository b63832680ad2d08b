// Stand-in for the RFID SDK's singulation control (com.zebra.rfid.api3.g2): a plain holder of the fields that the app's RFID layer fills in and
// reads back when it calls the reader.
package com.zebra.rfid.api3;

import app.scanner.ZSG;

public class g2 {
    public ZSG XG;
    public short WG;
    public short JG;
    public short IG;
}
