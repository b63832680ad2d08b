// Stand-in for the RFID SDK's inventory antenna settings (com.zebra.rfid.api3.g1): a plain holder of the fields that the app's RFID layer fills in and
// reads back when it calls the reader.
package com.zebra.rfid.api3;

import app.scanner.EmptyHolder5;
import app.scanner.vl;

public class g1 {
    public EmptyHolder5 XG;
    public vl WG;
}
