// Stand-in for the RFID SDK's reader event kinds (com.zebra.rfid.api3.RFID_EVENT_TYPE); LK() gives the event's number
// as the reader knows it.
package com.zebra.rfid.api3;

public enum RFID_EVENT_TYPE {
    GX, HG, IG, JG, QG, UG, YG, ZG, hG, iG, jG, qG, tG, uG, wG, xG, yG, zG;

    public int LK() {
        return ordinal();
    }
}
