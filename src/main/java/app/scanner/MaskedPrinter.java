package app.scanner;

import java.io.PrintStream;
import java.io.PrintWriter;

public class MaskedPrinter implements ChangeListener {
    public final PrintWriter writer;
    public final boolean maskOutput;
    public final char maskChar;
    public final boolean headerEnabled;

    public MaskedPrinter(PrintStream output) {
        this(new PrintWriter(output));
    }

    public MaskedPrinter(PrintStream output, boolean maskOutput) {
        this(new PrintWriter(output), maskOutput);
    }

    public MaskedPrinter(PrintStream output, boolean maskOutput, char maskChar) {
        this(new PrintWriter(output), maskOutput, maskChar);
    }

    public MaskedPrinter(PrintStream output, boolean maskOutput, char maskChar, boolean headerEnabled) {
        this(new PrintWriter(output), maskOutput, maskChar, headerEnabled);
    }

    public MaskedPrinter(PrintWriter writer) {
        this(writer, false);
    }

    public MaskedPrinter(PrintWriter writer, boolean maskOutput) {
        this(writer, maskOutput, '\0');
    }

    public MaskedPrinter(PrintWriter writer, boolean maskOutput, char maskChar) {
        this(writer, maskOutput, maskChar, false);
    }

    public MaskedPrinter(PrintWriter writer, boolean maskOutput, char maskChar, boolean headerEnabled) {
        this.writer = writer;
        this.maskOutput = maskOutput;
        this.maskChar = maskChar;
        this.headerEnabled = headerEnabled;
    }

    @Override
    public void onStarted(StatusEvent event) {
        if (headerEnabled) {
            writer.print(Mixer.decodeStringTable("@y", (short) (XorShiftRandom.getSeedInt() ^ 0x42d9)));
        }
        String detail;
        if (maskOutput) {
            String state = event.getText();
            short key1 = (short) (XorShiftRandom.getSeedInt() ^ 0x1689);
            short key2 = (short) (XorShiftRandom.getSeedInt() ^ 0x6bac);
            int[] codes = new int["Gb\u0013=".length()];
            CharCursor cursor = new CharCursor("Gb\u0013=");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes[count] = codec.fromCode(codec.toCode(ch) - (count * key2 ^ key1));
                count++;
            }
            if (new String(codes, 0, count).equalsIgnoreCase(state) ||
                    ScanUtils.decodeOffset("baTb",
                            (short) (MersenneTwister.nextInt() ^ 0xffffa334),
                            (short) (MersenneTwister.nextInt() ^ 0xfffffb99)).equalsIgnoreCase(state)) {
                writer.print(state);
                writer.println(ApkIntegrityChecker.decodeCipher("\u001a%&'()*+", (short) (MersenneTwister.nextInt() ^ 0xffffb5c0)));
            } else {
                CryptoUtil.decodeXorStringC(";=459",
                        (short) (PcgRandom.getSalt() ^ 0x66de),
                        (short) (PcgRandom.getSalt() ^ 0x31e0));
                short key4 = (short) (XorShiftRandom.getSeedInt() ^ 0x1a50);
                short key5 = (short) (XorShiftRandom.getSeedInt() ^ 0x6ecf);
                int[] stateCodes = new int["@ \ra0".length()];
                CharCursor stateCursor = new CharCursor("@ \ra0");
                int stateCount = 0;
                while (stateCursor.hasNext()) {
                    int ch = stateCursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    int code = codec.toCode(ch);
                    short[] keys = KeyTable.keys;
                    stateCodes[stateCount] = codec.fromCode((keys[stateCount % keys.length] ^ key4 + key4 + stateCount * key5) + code);
                    stateCount++;
                }
                if (new String(stateCodes, 0, stateCount).equalsIgnoreCase(state)) {
                    detail = event.getDetail();
                    short key7 = (short) (PcgRandom.getSalt() ^ 0x7d53);
                    int[] markerCodes = new int["<>56B".length()];
                    CharCursor markerCursor = new CharCursor("<>56B");
                    int markerCount = 0;
                    while (markerCursor.hasNext()) {
                        int ch = markerCursor.next();
                        CharCodec codec = CharCodec.forChar(ch);
                        markerCodes[markerCount] = codec.fromCode((key7 ^ markerCount) + codec.toCode(ch));
                        markerCount++;
                    }
                    int idx = detail.indexOf(new String(markerCodes, 0, markerCount));
                    short key8 = (short) (PcgRandom.getSalt() ^ 0x3dcb);
                    short key9 = (short) (PcgRandom.getSalt() ^ 0x6ff9);
                    int[] suffixCodes = new int["4w r$".length()];
                    CharCursor suffixCursor = new CharCursor("4w r$");
                    int suffixCount = 0;
                    while (suffixCursor.hasNext()) {
                        int ch = suffixCursor.next();
                        CharCodec codec = CharCodec.forChar(ch);
                        suffixCodes[suffixCount] = codec.fromCode((suffixCount * key9 ^ key8) + codec.toCode(ch));
                        suffixCount++;
                    }
                    String prefix = detail.substring(0, idx + new String(suffixCodes, 0, suffixCount).length());
                    writer.print(prefix);
                    writer.println(ScannerHelpers.decodeXorIndex("Xadcfehg",
                            (short) (PseudoRandom.getSeed() ^ 0xffffff1e)));
                } else {
                    detail = applyMask(event.getDetail());
                    writer.print(detail);
                }
            }
        } else {
            detail = applyMask(event.getDetail());
            writer.print(detail);
        }
        writer.flush();
    }

    private String applyMask(String detail) {
        if (maskChar != '\0') {
            short key1 = (short) (ScrambledRandom.getSeedInt() ^ 0x6466);
            short key2 = (short) (ScrambledRandom.getSeedInt() ^ 0x741c);
            int[] codes = new int["l\n".length()];
            CharCursor cursor = new CharCursor("l\n");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toCode(ch);
                short[] keys = KeyTable.keys;
                codes[count] = codec.fromCode(code - (keys[count % keys.length] ^ count * key2 + key1));
                count++;
            }
            int index = detail.indexOf(new String(codes, 0, count));
            if (index > 0) {
                detail = detail.substring(0, index) + maskChar + detail.substring(index);
            }
        }
        return detail;
    }

    @Override
    public void onStopped(StatusEvent event) {
        if (headerEnabled) {
            short key = (short) (ScrambledRandom.getSeedInt() ^ 0x251a);
            int[] codes = new int["\u000fq".length()];
            CharCursor cursor = new CharCursor("\u000fq");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes[count] = codec.fromCode(key + key + key + count + codec.toCode(ch));
                count++;
            }
            writer.print(new String(codes, 0, count));
        }
        writer.print(event.getDetail());
        writer.flush();
    }
}
