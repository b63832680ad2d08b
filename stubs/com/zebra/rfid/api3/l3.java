// Stand-in for the RFID SDK's tag ID write details (com.zebra.rfid.api3.l3): a plain holder of the fields that the app's RFID layer fills in and
// reads back when it calls the reader.
package com.zebra.rfid.api3;

public class l3 {
    public short XG;
    public byte[] WG;
}
