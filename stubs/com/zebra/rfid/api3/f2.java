// Stand-in for the RFID SDK's reader capabilities of an accepted connection (com.zebra.rfid.api3.f2): a plain holder of the fields that the app's RFID layer fills in and
// reads back when it calls the reader.
package com.zebra.rfid.api3;

public class f2 {
    public String XG;
}
