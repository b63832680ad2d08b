/*
 * Holds a public short array and a long; the array is null until assigned.
 */
package com.zebra.rfid.api3;

public class u0 {
    public short[] WG;
    public long XG;
}
