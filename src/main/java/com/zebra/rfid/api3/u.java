/*
 * Holds one public Placeholder3 reference, null until assigned.
 */
package com.zebra.rfid.api3;

import app.scanner.Placeholder3;

public class u {
    public Placeholder3 XG;
}
