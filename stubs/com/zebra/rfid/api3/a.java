// Stand-in for the RFID SDK's tag access filter (com.zebra.rfid.api3.a): a plain holder of the fields that the app's RFID layer fills in and
// reads back when it calls the reader.
package com.zebra.rfid.api3;

import app.scanner.GjG;
import app.scanner.PqG;
import app.scanner.vl;

public class a {
    public vl JG;
    public vl IG;
    public PqG WG;
    public GjG XG;
}
