// Stand-in for the RFID SDK's QT read access details (com.zebra.rfid.api3.n0): a plain holder of the fields that the app's RFID layer fills in and
// reads back when it calls the reader.
package com.zebra.rfid.api3;

public class n0 {
    public long XG;
}
