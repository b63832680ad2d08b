/*
 * Plain mutable holder of a boolean, a ShortBox and a long.
 */
package com.zebra.rfid.api3;

import app.scanner.ShortBox;

public class o0 {
    public boolean JG;
    public ShortBox WG;
    public long XG;
}
