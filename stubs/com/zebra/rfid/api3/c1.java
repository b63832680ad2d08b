// Stand-in for the RFID SDK's EAS access details (com.zebra.rfid.api3.c1): a plain holder of the fields that the app's RFID layer fills in and
// reads back when it calls the reader.
package com.zebra.rfid.api3;

public class c1 {
    public long XG;
    public boolean WG;
}
