/*
 * Mutable holder for a single public long, zero until assigned.
 */
package com.zebra.rfid.api3;

public class r0 {
    public long XG;
}
