/*
 * Behaviourless record of public fields: ten ints, five shorts, two strings, one boolean and
 * references to app.scanner types such as ScanLevel, TimestampRecord and EndpointPair. Nothing
 * validates or links the fields, so callers must fill them in and keep them consistent themselves;
 * unset fields keep their Java defaults.
 */
package com.zebra.rfid.api3;

import app.scanner.Category;
import app.scanner.ConfigHolder4;
import app.scanner.EmptyHolder5;
import app.scanner.EndpointPair;
import app.scanner.Kind;
import app.scanner.ScanLevel;
import app.scanner.ShortHolder2;
import app.scanner.SymbologyType;
import app.scanner.TimestampRecord;

public class s2 {
    public EndpointPair GX;
    public ShortHolder2 HG;
    public int IG;
    public int JG;
    public short JX;
    public int QG;
    public short SX;
    public SymbologyType TG;
    public Kind UG;
    public boolean VX;
    public int WG;
    public int XG;
    public String YG;
    public TimestampRecord ZG;
    public short bX;
    public ScanLevel hG;
    public int iG;
    public String jG;
    public short oX;
    public int qG;
    public short qX;
    public Category tG;
    public ConfigHolder4 uG;
    public int wG;
    public EmptyHolder5 xG;
    public int yG;
    public int zG;
}
