/*
 * Mutable holder with only public fields and no methods: thirteen booleans, six shorts, two
 * strings, one int and references to eight app.scanner types such as DecoderBlock and CodeTable.
 * Nothing sets or checks them here, so each field holds its Java default of false, zero or null
 * until a caller assigns it.
 */
package com.zebra.rfid.api3;

import app.scanner.CodeTable;
import app.scanner.ConfigEntry4;
import app.scanner.DecodeState;
import app.scanner.DecoderBlock;
import app.scanner.FrameTable;
import app.scanner.ScrambleKey;
import app.scanner.ShortTable;
import app.scanner.SymbolType;

public class o1 {
    public boolean GX;
    public short HG;
    public SymbolType IG;
    public String JG;
    public boolean JX;
    public boolean KX;
    public boolean NX;
    public DecoderBlock QG;
    public boolean SX;
    public short TG;
    public short UG;
    public boolean VX;
    public String WG;
    public int XG;
    public CodeTable YG;
    public boolean ZG;
    public boolean bX;
    public short hG;
    public FrameTable iG;
    public short jG;
    public boolean oX;
    public ShortTable qG;
    public boolean qX;
    public short tG;
    public boolean uG;
    public DecodeState wG;
    public boolean xG;
    public ConfigEntry4 yG;
    public boolean yX;
    public ScrambleKey zG;
}
