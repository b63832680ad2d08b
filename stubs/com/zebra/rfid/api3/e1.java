// Stand-in for the RFID SDK's access-sequence operation (com.zebra.rfid.api3.e1): a plain holder of the fields that the app's RFID layer fills in and
// reads back when it calls the reader.
package com.zebra.rfid.api3;

public class e1 {
    public r1 iG;
    public u0 jG;
    public r0 yG;
    public k3 IG;
    public r QG;
    public s zG;
    public c1 JG;
    public a1 XG;
    public b1 WG;
    public x0 TG;
    public n0 qG;
    public o0 wG;
    public t1 YG;
}
