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
    public FrameTable IG;
    public String JG;
    public boolean JX;
    public boolean KX;
    public boolean NX;
    public ShortTable QG;
    public boolean SX;
    public short TG;
    public short UG;
    public boolean VX;
    public String WG;
    public int XG;
    public SymbolType YG;
    public boolean ZG;
    public boolean bX;
    public short hG;
    public CodeTable iG;
    public short jG;
    public boolean oX;
    public DecodeState qG;
    public boolean qX;
    public short tG;
    public boolean uG;
    public DecoderBlock wG;
    public boolean xG;
    public ScrambleKey yG;
    public boolean yX;
    public ConfigEntry4 zG;
}
