// Stand-in for the RFID SDK's access trigger and report settings (com.zebra.rfid.api3.a3): a plain holder of the fields that the app's RFID layer fills in and
// reads back when it calls the reader.
package com.zebra.rfid.api3;

import app.scanner.Xo;
import app.scanner.YYG;
import app.scanner.psG;
import app.scanner.qW;

public class a3 {
    public psG qG;
    public Xo IG;
    public int JG;
    public YYG XG;
    public qW WG;
}
