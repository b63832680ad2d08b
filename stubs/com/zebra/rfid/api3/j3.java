// Stand-in for the RFID SDK's version information (com.zebra.rfid.api3.j3): a plain holder of the fields that the app's RFID layer fills in and
// reads back when it calls the reader.
package com.zebra.rfid.api3;

public class j3 {
    public String XG;
}
