/*
 * Public-field holder pairing a StateValue reference with a long.
 */
package com.zebra.rfid.api3;

import app.scanner.StateValue;

public class t1 {
    public StateValue WG;
    public long XG;
}
