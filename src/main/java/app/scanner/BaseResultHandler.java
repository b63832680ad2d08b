/*
 * Abstract base for result handlers that share one ConfigParams object and a ControlListener
 * callback. Subclasses supply the result lifecycle through fetchResult, reset, finish, onSuccess
 * and onError. A static initializer builds four string constants once, when the class is first
 * initialised; each comes from its own character loop keyed by values from the seed-source
 * classes.
 */
package app.scanner;

import com.rhomobile.rhodes.api.IMethodResult;

public abstract class BaseResultHandler {
    /**
     * Listener from the constructor; it is public and not final, so it can be replaced after
     * construction.
     */
    public ControlListener callback;
    /**
     * Settings object that every setter below writes into; it is stored as given, so changes reach
     * every other holder of the same instance.
     */
    public ConfigParams config;
    public static final String keyName;
    public static final String valueName;
    public static final String typeName;
    public static final String mainName;

    // decode the string constants
    static {
        int iSeedInt = SeedSource.getSeedInt() ^ (0x2bb913d6 ^ 0x150e2dce);
        // The mask 0x6d42742d ^ 0x6d4279e1 folds to 0x00000dcc, so s is the seed value XORed with
        // 0xdcc and kept to 16 bits.
        short s = (short)(RandomSource2.getSeedValue() ^ (0x6d42742d ^ 0x6d4279e1));
        // s2 mixes the seed value with iSeedInt; in the loop it multiplies the index, so each
        // position gets a different shift.
        short s2 = (short)(RandomSource2.getSeedValue() ^ iSeedInt);
        int[] cArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int next = charCursor.nextChar();
            CharDecoder decoderKindOf = CharDecoder.kindOf(next);
            int iDecode = decoderKindOf.decode(next);
            short[] sArr = KeyTable.keys;
            // The shift for position i is (i * s2 + s) XORed with KeyTable.keys[i % length],
            // subtracted from the decoded value; an empty table would make the modulo throw
            // ArithmeticException.
            cArr[i] = decoderKindOf.encode(iDecode - (((i * s2) + s) ^ sArr[i % sArr.length]));
            i++;
        }
        keyName = new String(cArr, 0, i);
        // Each constant has its own key and loop, and only the i2 characters actually written go
        // into its String.
        int iSeed = PseudoRandom.getSeed() ^ (0x76468a7e ^ 0xdacbfddd);
        short s3 = (short)(MersenneTwister.nextInt() ^ iSeed);
        int[] cArr2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int i2 = 0;
        while (charCursor2.hasNext()) {
            int next2 = charCursor2.nextChar();
            CharDecoder decoderKindOf2 = CharDecoder.kindOf(next2);
            int iDecode2 = decoderKindOf2.decode(next2);
            short[] sArr2 = KeyTable.keys;
            cArr2[i2] = decoderKindOf2.encode(((s3 + s3 + i2) ^ sArr2[i2 % sArr2.length]) + iDecode2);
            i2++;
        }
        valueName = new String(cArr2, 0, i2);
        int iSalt = PcgRandom.getSalt() ^ 0x22f81592;
        short s5 = (short)(ScrambledRandom.getSeedInt() ^ iSalt);
        short s6 = (short)(ScrambledRandom.getSeedInt() ^ (0x1a5ac1d6 ^ 0x60bb5b53 ^ 0x7ae1dcfa));
        int[] cArr3 = new int["".length()];
        CharCursor charCursor3 = new CharCursor("");
        int i3 = 0;
        while (charCursor3.hasNext()) {
            int next3 = charCursor3.nextChar();
            CharDecoder decoderKindOf3 = CharDecoder.kindOf(next3);
            cArr3[i3] = decoderKindOf3.encode(decoderKindOf3.decode(next3) - ((s5 ^ (i3 * s6))));
            i3++;
        }
        typeName = new String(cArr3, 0, i3);
        int iSeedInt2 = ScrambledRandom.getSeedInt() ^ (0x4512d9da ^ 0xcde76104);
        short s7 = (short)(MersenneTwister.nextInt() ^ iSeedInt2);
        short s8 = (short)(MersenneTwister.nextInt() ^ (0x61cc8a36 ^ 0x52b7cac9 ^ 0xcc84950a));
        int[] cArr4 = new int["".length()];
        CharCursor charCursor4 = new CharCursor("");
        int i4 = 0;
        while (charCursor4.hasNext()) {
            int next4 = charCursor4.nextChar();
            CharDecoder decoderKindOf4 = CharDecoder.kindOf(next4);
            cArr4[i4] = decoderKindOf4.encode((decoderKindOf4.decode(next4) - (s7 + i4)) + s8);
            i4++;
        }
        mainName = new String(cArr4, 0, i4);
    }

    /**
     * The IMethodResult argument is accepted but not stored; subclasses get result objects only
     * through the parameters of the abstract methods.
     */
    public BaseResultHandler(ConfigParams configParams, IMethodResult iMethodResult, ControlListener controlListener) {
        this.config = configParams;
        this.callback = controlListener;
    }

    public void setBgColor(int value) {
        this.config.bgColor = value;
    }

    public void setBorder(boolean value) {
        this.config.border = value;
    }

    public void setOutputFormat(String value) {
        this.config.outputFormat = value;
    }

    public void setPenColor(int value) {
        this.config.penColor = value;
    }

    public void setPenWidth(int value) {
        this.config.penWidth = value;
    }

    public void setTop(int value) {
        this.config.top = value;
    }

    public void setLeft(int value) {
        this.config.left = value;
    }

    public void setHeight(int value) {
        this.config.height = value;
    }

    public void setWidth(int value) {
        this.config.width = value;
    }

    public void setFileName(String value) {
        this.config.fileName = value;
    }

    public void setCompressionFormat(String value) {
        this.config.compressionFormat = value;
    }

    /**
     * No lifecycle method has a default here, so every concrete handler must define all five.
     */
    public abstract void fetchResult(IMethodResult iMethodResult);

    public abstract void reset();

    public abstract void finish();

    public abstract void onSuccess(IMethodResult iMethodResult);

    public abstract void onError(IMethodResult iMethodResult);
}
