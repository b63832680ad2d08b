package app.scanner;

public abstract class CharDecoder {
    public static final CharDecoder plainKind = new ModularCharCodec();
    public static final CharDecoder zeroKind = new ModularCodec();
    public static final CharDecoder specialKind = new SurrogateMapper();

    public static CharDecoder kindOf(int meta) {
        CharDecoder returner = null;

        if (meta == 0) {
            returner = zeroKind;
        } else if (((0x720c320c ^ 0x26e927c1 ^ 0x54e5edcd) & meta) != 0) {
            returner = specialKind;
        } else if ((meta & 0x780) != 0) {
            returner = zeroKind;
        } else {
            returner = plainKind;
        }

        return returner;
    }

    public abstract int encode(int value);

    public abstract int decode(int meta);

    public abstract int bitCount();

    public abstract boolean accepts(int meta);
}
