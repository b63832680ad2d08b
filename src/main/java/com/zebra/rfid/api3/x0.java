/*
 * Holds a public short and a long, both zero until assigned.
 */
package com.zebra.rfid.api3;

public class x0 {
    public short WG;
    public long XG;
}
