/*
 * Defines a fixed set of result values, each pairing a numeric code with a text label, plus a
 * lookup from code to value. A static initializer builds every label in turn, either with an
 * inline loop that shifts each code point of a source string by a position-dependent amount
 * derived from short keys, or by passing the source and keys to a helper. It then wraps the label
 * and its code in a constant. After all constants exist, the same initializer registers each one
 * in the sorted map that fromCode and XG read. Alias fields declared after the initializer copy
 * selected constants, so they depend on it having run first.
 */
package com.zebra.rfid.api3;

import java.util.TreeMap;

import app.scanner.MersenneTwister;
import app.scanner.ScanUtils;
import app.scanner.ScannerHelpers;
import app.scanner.XorKeyD;
import app.scanner.CharCursor;
import app.scanner.ScrambledRandom;
import app.scanner.PcgRandom;
import app.scanner.SeedSource;
import app.scanner.CryptoUtil;
import app.scanner.RandomSource2;
import app.scanner.ApkIntegrityChecker;
import app.scanner.PseudoRandom;
import app.scanner.Mixer;
import scanner.KeyTable;
import app.scanner.CharKind;
import app.scanner.XorShiftRandom;

/**
 * Each instance is fixed once built: label and code are final and set only by the constructor.
 * equals is not overridden, so equality is by reference. Comparing results with == works only for
 * the shared constants; matches compares by number instead.
 */
public class RFIDResults
{

    /**
     * Stores the label and code without checks, so a null label or any int is accepted. An
     * instance made here by other code is not added to byCode, so fromCode never returns it, even
     * when its code equals a registered one.
     */
    public RFIDResults(String s, int i)
    {
        label = s;
        code = i;
    }

    /**
     * Maps a numeric result to its shared constant by looking it up in byCode. For example,
     * fromCode(404) returns CODE_404, while fromCode(509) returns null because 509 is not among
     * the registered codes. Callers must handle that null before calling methods on the result.
     */
    public static RFIDResults fromCode(int i)
    {
        // The boxed key is a new object, but TreeMap finds entries by comparing values through
        // Integer.compareTo, so it still hits the entry stored under an equal Integer. The cast is
        // needed because byCode is a raw map whose get returns Object.
        RFIDResults rfidresults = (RFIDResults)RFIDResults.byCode.get(new Integer(i));
        return rfidresults;
    }

    /**
     * Delegates to fromCode, so it gives the same constant for a registered code and the same null
     * for any other.
     */
    public static RFIDResults XG(int i)
    {
        return fromCode(i);
    }

    /**
     * Returns the number passed to the constructor. For the constants this matches the suffix in
     * the field name; for example, CODE_503 returns 503.
     */
    public int getCode()
    {
        return code;
    }

    /**
     * Returns exactly what getCode returns, so the two are interchangeable.
     */
    public int kK()
    {
        return code;
    }

    /**
     * Compares only the number, so any instance with that code matches, including ones created
     * outside this class. For example, CODE_420.matches(420) is true and CODE_420.matches(42) is
     * false.
     */
    public boolean matches(int i)
    {
        return i == code;
    }

    /**
     * Returns the label built in the static initializer, not the number, so printing a result
     * shows its text; use getCode for the numeric value.
     */
    @Override
    public String toString()
    {
        return label;
    }

    /**
     * These constants are blank finals: each is assigned exactly once in the static initializer
     * below. Java's definite-assignment rules require that assignment to happen before any code in
     * the initializer reads the field, which is why the byCode registration comes last.
     */
    public static final RFIDResults CODE_0;
    public static final RFIDResults CODE_1;
    public static final RFIDResults CODE_2;
    public static final RFIDResults CODE_3;
    public static final RFIDResults CODE_4;
    public static final RFIDResults CODE_5;
    public static final RFIDResults CODE_6;
    public static final RFIDResults CODE_7;
    public static final RFIDResults CODE_8;
    public static final RFIDResults CODE_9;
    public static final RFIDResults CODE_10;
    public static final RFIDResults CODE_11;
    public static final RFIDResults CODE_12;
    public static final RFIDResults CODE_100;
    public static final RFIDResults CODE_101;
    public static final RFIDResults CODE_102;
    public static final RFIDResults CODE_103;
    public static final RFIDResults CODE_104;
    public static final RFIDResults CODE_105;
    public static final RFIDResults CODE_106;
    public static final RFIDResults CODE_107;
    public static final RFIDResults CODE_108;
    public static final RFIDResults CODE_109;
    public static final RFIDResults CODE_110;
    public static final RFIDResults CODE_111;
    public static final RFIDResults CODE_112;
    public static final RFIDResults CODE_113;
    public static final RFIDResults CODE_200;
    public static final RFIDResults CODE_201;
    public static final RFIDResults CODE_300;
    public static final RFIDResults CODE_301;
    public static final RFIDResults CODE_400;
    public static final RFIDResults CODE_401;
    public static final RFIDResults CODE_402;
    public static final RFIDResults CODE_403;
    public static final RFIDResults CODE_404;
    public static final RFIDResults CODE_405;
    public static final RFIDResults CODE_406;
    public static final RFIDResults CODE_407;
    public static final RFIDResults CODE_420;
    public static final RFIDResults CODE_421;
    public static final RFIDResults CODE_422;
    public static final RFIDResults CODE_423;
    public static final RFIDResults CODE_424;
    public static final RFIDResults CODE_425;
    public static final RFIDResults CODE_426;
    public static final RFIDResults CODE_427;
    public static final RFIDResults CODE_500;
    public static final RFIDResults CODE_501;
    public static final RFIDResults CODE_502;
    public static final RFIDResults CODE_503;
    public static final RFIDResults CODE_504;
    public static final RFIDResults CODE_505;
    public static final RFIDResults CODE_506;
    public static final RFIDResults CODE_507;
    public static final RFIDResults CODE_508;
    public static final RFIDResults CODE_510;
    public static final RFIDResults CODE_511;
    public static final RFIDResults CODE_512;
    public static final RFIDResults CODE_513;
    public static final RFIDResults CODE_514;
    public static final RFIDResults CODE_515;
    public static final RFIDResults CODE_516;
    public static final RFIDResults CODE_517;
    public static final RFIDResults CODE_520;
    public static final RFIDResults CODE_527;
    public static final RFIDResults CODE_528;
    public static final RFIDResults CODE_529;
    public static final RFIDResults CODE_601;
    public static final RFIDResults CODE_602;
    public static final RFIDResults CODE_603;
    public static final RFIDResults CODE_604;
    public static final RFIDResults CODE_700;
    public static final RFIDResults CODE_701;

    /**
     * Keys are Integer codes and values are the matching constants. fromCode reads it directly, so
     * any entry added or removed here changes what fromCode returns.
     */
    public static TreeMap byCode;
    /**
     * Text returned by toString; for the constants it is whatever the static initializer produced
     * for that entry.
     */
    public final String label;
    /**
     * Numeric code used as the byCode key and compared by matches. It is public and final, so it
     * can be read directly but never changed.
     */
    public final int code;

    // Each label is decoded from its obfuscated form when the class loads.
    static 
    {
        {
            // Each key is a seed getter's result XORed with a constant and then cast to short,
            // keeping only the low 16 bits as a signed value. For instance, a getter result of
            // 0x12345678 gives 0x12345678 ^ 0x1292 = 0x123544EA, and the cast leaves 0x44EA.
            short key = (short)(XorShiftRandom.getSeedInt() ^ 0x1292);
            // The second key comes from a separate call to the same getter, after the first. This
            // order matters only if that getter can return different values across calls, so the
            // calls should not be merged or reordered without checking it.
            short key2 = (short)(XorShiftRandom.getSeedInt() ^ 0x42fb);
            // The array is sized by the source's length in UTF-16 chars, which is an upper bound
            // on the number of code points, so writing one entry per code point cannot run past
            // its end.
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            // Loops until the cursor is exhausted. count both indexes chars and feeds the
            // per-position offset, so it must rise exactly once per code point, after the write.
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                // The kind picked for each code point supplies both toCode and fromCode, so the
                // shift is applied in that kind's numbering and mapped back by the same kind.
                CharKind kind = CharKind.forCodePoint(codePoint);
                // Java binds * before ^, so the offset is (count * key2) ^ key, added to the
                // character's code. Because count changes per position, the same input character
                // yields different outputs at different positions. For example, at count 2 with
                // key2 3 and key 5, the offset is 6 ^ 5 = 3.
                chars[count] = kind.fromCode((count * key2 ^ key) + kind.toCode(codePoint));
                count++;
            }
            // Uses the String(int[] codePoints, offset, count) constructor so only the first count
            // entries form the label. Entries past count, left unused when the source held
            // surrogate pairs, are ignored.
            CODE_0 = new RFIDResults(new String(chars, 0, count), 0);
        }
        {
            // The XOR constant has all upper 16 bits set, but the short cast discards them, so
            // only its low half affects the key.
            short key = (short)(PseudoRandom.getSeed() ^ 0xffff938f);
            // Single-key blocks make one getter call; the array, cursor and loop follow the same
            // pattern as the first block.
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                // Here the offset is subtracted. The parentheses make (key ^ count) come first,
                // and that value is then taken from the character's code. For example, key 0x10 at
                // count 3 subtracts 0x13.
                chars[count] = kind.fromCode(kind.toCode(codePoint) - (key ^ count));
                count++;
            }
            // The number passed here becomes the byCode key. It matches the field's suffix and is
            // unique, since a repeated code would make a later put overwrite the earlier entry.
            CODE_1 = new RFIDResults(new String(chars, 0, count), 1);
        }
        // This label is produced by a helper given the source and one short key instead of an
        // inline loop; whatever it returns becomes the label unchanged.
        CODE_2 = new RFIDResults(ApkIntegrityChecker.decodeOffset("", (short)(PcgRandom.getSalt() ^ 0x37bf)), 2);
        CODE_3 = new RFIDResults(ApkIntegrityChecker.decodeRotated("", (short)(XorShiftRandom.getSeedInt() ^ 0x788)), 3);
        {
            short key = (short)(RandomSource2.getSeedValue() ^ 0xea9);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                // The offset is key plus the position, added: at count 0 the shift is key, at
                // count 1 it is key + 1, and so on.
                chars[count] = kind.fromCode(key + count + kind.toCode(codePoint));
                count++;
            }
            CODE_4 = new RFIDResults(new String(chars, 0, count), 4);
        }
        // Helper-built constants still pass their own code as the second argument, here 5 for
        // CODE_5, keeping the number and the field name in step.
        CODE_5 = new RFIDResults(Mixer.decodeStringSum("", (short)(SeedSource.getSeedInt() ^ 0x7a6e)), 5);
        CODE_6 = new RFIDResults(Mixer.decodeStringKey("", (short)(RandomSource2.getSeedValue() ^ 0x15ce)), 6);
        // Both keys are read from the same getter in argument order, because Java evaluates
        // arguments left to right, so the first call feeds the first key parameter.
        CODE_7 = new RFIDResults(ScanUtils.decodeShifted("", (short)(MersenneTwister.nextInt() ^ 0xffffac2d), (short)(MersenneTwister.nextInt() ^ 0xffff9f35)), 7);
        {
            short key = (short)(SeedSource.getSeedInt() ^ 0x5438);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                // Subtracts key + count. The parentheses group the sum before subtraction, so at
                // count 4 the code drops by key + 4.
                chars[count] = kind.fromCode(kind.toCode(codePoint) - (key + count));
                count++;
            }
            CODE_8 = new RFIDResults(new String(chars, 0, count), 8);
        }
        // Two keys from one getter, each with its own XOR constant, go to the helper in
        // left-to-right order.
        CODE_9 = new RFIDResults(ScannerHelpers.decodeIndexXor("", (short)(PseudoRandom.getSeed() ^ 0xffff880e), (short)(PseudoRandom.getSeed() ^ 0xffffa210)), 9);
        {
            // This block mixes in KeyTable.KEYS, a shared short array, on top of the two keys.
            short key = (short)(XorShiftRandom.getSeedInt() ^ 0x6a89);
            short key2 = (short)(XorShiftRandom.getSeedInt() ^ 0x266e);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                int code = kind.toCode(codePoint);
                // The table is indexed with count % table.length, so positions wrap around it.
                // With a table of length 4, positions 0 to 3 use entries 0 to 3 and position 4
                // reuses entry 0. A zero-length table would make the modulo throw
                // ArithmeticException.
                short[] table = KeyTable.KEYS;
                // Precedence gives table[i] ^ ((count * key2) + key): multiplication, then
                // addition, then XOR. The result is subtracted from the character's code.
                chars[count] = kind.fromCode(code - (table[count % table.length] ^ count * key2 + key));
                count++;
            }
            CODE_10 = new RFIDResults(new String(chars, 0, count), 10);
        }
        {
            short key = (short)(SeedSource.getSeedInt() ^ 0x18b9);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                int code = kind.toCode(codePoint);
                short[] table = KeyTable.KEYS;
                // Since + binds tighter than ^, this is (table[i] ^ (key + key + count)) + code,
                // not (table[i] ^ key) + key + count. Changing the grouping would change every
                // label built this way.
                chars[count] = kind.fromCode((table[count % table.length] ^ key + key + count) + code);
                count++;
            }
            CODE_11 = new RFIDResults(new String(chars, 0, count), 11);
        }
        {
            short key = (short)(XorShiftRandom.getSeedInt() ^ 0x3b55);
            short key2 = (short)(XorShiftRandom.getSeedInt() ^ 0x749f);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                // Same offset shape as the CODE_0 block, (count * key2) ^ key, but subtracted
                // rather than added.
                chars[count] = kind.fromCode(kind.toCode(codePoint) - (count * key2 ^ key));
                count++;
            }
            CODE_12 = new RFIDResults(new String(chars, 0, count), 12);
        }
        CODE_100 = new RFIDResults(ScanUtils.decodeMixed("", (short)(SeedSource.getSeedInt() ^ 0x67c7), (short)(SeedSource.getSeedInt() ^ 0x3081)), 100);
        {
            // XorKeyD.getKey supplies the key here; as in every block, the constant is XORed in
            // before the short cast.
            short key = (short)(XorKeyD.getKey() ^ 0x38a5);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                // key + key + key is three times the key in int arithmetic. Since key is a short,
                // the sum stays well inside int range; for example, key -2 subtracts -6 plus the
                // position.
                chars[count] = kind.fromCode(kind.toCode(codePoint) - (key + key + key + count));
                count++;
            }
            CODE_101 = new RFIDResults(new String(chars, 0, count), 101);
        }
        {
            short key = (short)(PcgRandom.getSalt() ^ 0x31f0);
            short key2 = (short)(PcgRandom.getSalt() ^ 0x7789);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                // Both keys and the position are added, so the shift rises by one per character on
                // top of a fixed key + key2.
                chars[count] = kind.fromCode(key + count + kind.toCode(codePoint) + key2);
                count++;
            }
            CODE_102 = new RFIDResults(new String(chars, 0, count), 102);
        }
        {
            short key = (short)(RandomSource2.getSeedValue() ^ 0x5d76);
            short key2 = (short)(RandomSource2.getSeedValue() ^ 0x7383);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                int code = kind.toCode(codePoint);
                short[] table = KeyTable.KEYS;
                // Parsed as table[i] ^ ((key + key) + (count * key2)), and the result is added to
                // the code.
                chars[count] = kind.fromCode((table[count % table.length] ^ key + key + count * key2) + code);
                count++;
            }
            CODE_103 = new RFIDResults(new String(chars, 0, count), 103);
        }
        {
            short key = (short)(PcgRandom.getSalt() ^ 0x46ac);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                // Adds (key ^ count), so the offset follows a bit pattern tied to the position
                // rather than rising by one per step. For example, key 0x10 gives 0x10, 0x11,
                // 0x12, 0x13 for counts 0 to 3, but key 0x11 gives 0x11, 0x10, 0x13, 0x12.
                chars[count] = kind.fromCode((key ^ count) + kind.toCode(codePoint));
                count++;
            }
            CODE_104 = new RFIDResults(new String(chars, 0, count), 104);
        }
        {
            // Two keys come from consecutive nextInt calls. If that method changes state per call,
            // the order of these two lines fixes which value each key receives.
            short key = (short)(MersenneTwister.nextInt() ^ 0xffffbd59);
            short key2 = (short)(MersenneTwister.nextInt() ^ 0xffff9a2e);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                chars[count] = kind.fromCode((count * key2 ^ key) + kind.toCode(codePoint));
                count++;
            }
            CODE_105 = new RFIDResults(new String(chars, 0, count), 105);
        }
        {
            short key = (short)(XorShiftRandom.getSeedInt() ^ 0x3265);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                chars[count] = kind.fromCode(kind.toCode(codePoint) - (key ^ count));
                count++;
            }
            CODE_106 = new RFIDResults(new String(chars, 0, count), 106);
        }
        // Three helper-built labels follow in a row; each call computes its key immediately before
        // the helper runs.
        CODE_107 = new RFIDResults(ApkIntegrityChecker.decodeOffset("", (short)(MersenneTwister.nextInt() ^ 0xffff873f)), 107);
        CODE_108 = new RFIDResults(ApkIntegrityChecker.decodeRotated("", (short)(XorKeyD.getKey() ^ 0x50f8)), 108);
        CODE_109 = new RFIDResults(CryptoUtil.decodeXor("", (short)(RandomSource2.getSeedValue() ^ 0x225)), 109);
        {
            short key = (short)(PcgRandom.getSalt() ^ 0x1e64);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                // Adds twice the key plus the position.
                chars[count] = kind.fromCode(key + key + count + kind.toCode(codePoint));
                count++;
            }
            CODE_110 = new RFIDResults(new String(chars, 0, count), 110);
        }
        {
            short key = (short)(PcgRandom.getSalt() ^ 0x3c3f);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                // Subtracts twice the key plus the position.
                chars[count] = kind.fromCode(kind.toCode(codePoint) - (key + key + count));
                count++;
            }
            CODE_111 = new RFIDResults(new String(chars, 0, count), 111);
        }
        CODE_112 = new RFIDResults(ScanUtils.decodeShifted("", (short)(XorKeyD.getKey() ^ 0x1dae), (short)(XorKeyD.getKey() ^ 0x21a5)), 112);
        {
            short key = (short)(SeedSource.getSeedInt() ^ 0x17f5);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                chars[count] = kind.fromCode(kind.toCode(codePoint) - (key + count));
                count++;
            }
            CODE_113 = new RFIDResults(new String(chars, 0, count), 113);
        }
        {
            short key = (short)(RandomSource2.getSeedValue() ^ 0x5137);
            short key2 = (short)(RandomSource2.getSeedValue() ^ 0x6640);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                // Evaluated left to right as ((key + count) + code) - key2, so the fixed part of
                // the shift is key - key2.
                chars[count] = kind.fromCode(key + count + kind.toCode(codePoint) - key2);
                count++;
            }
            CODE_200 = new RFIDResults(new String(chars, 0, count), 200);
        }
        {
            short key = (short)(PseudoRandom.getSeed() ^ 0xffffa14d);
            short key2 = (short)(PseudoRandom.getSeed() ^ 0xffffe2c6);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                int code = kind.toCode(codePoint);
                short[] table = KeyTable.KEYS;
                // Same table-based subtraction as the CODE_10 block, with keys drawn from a
                // different getter.
                chars[count] = kind.fromCode(code - (table[count % table.length] ^ count * key2 + key));
                count++;
            }
            CODE_201 = new RFIDResults(new String(chars, 0, count), 201);
        }
        CODE_300 = new RFIDResults(Mixer.decodeStringTable("", (short)(MersenneTwister.nextInt() ^ 0xffffc200)), 300);
        CODE_301 = new RFIDResults(Mixer.decodeStringTwoKeys("", (short)(MersenneTwister.nextInt() ^ 0xffffec8b), (short)(MersenneTwister.nextInt() ^ 0xffffbe45)), 301);
        {
            short key = (short)(XorKeyD.getKey() ^ 0x74f8);
            short key2 = (short)(XorKeyD.getKey() ^ 0x88d);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                // Computes code - (key + count) + key2, so relative to the code the fixed shift is
                // key2 - key and the position is subtracted.
                chars[count] = kind.fromCode(kind.toCode(codePoint) - (key + count) + key2);
                count++;
            }
            CODE_400 = new RFIDResults(new String(chars, 0, count), 400);
        }
        {
            short key = (short)(PcgRandom.getSalt() ^ 0x7c8c);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                chars[count] = kind.fromCode(kind.toCode(codePoint) - (key + key + key + count));
                count++;
            }
            CODE_401 = new RFIDResults(new String(chars, 0, count), 401);
        }
        {
            short key = (short)(XorShiftRandom.getSeedInt() ^ 0x6bd7);
            short key2 = (short)(XorShiftRandom.getSeedInt() ^ 0x2029);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                // Equal in value to the CODE_102 formula, since int addition, wrapping included,
                // gives the same result in any order.
                chars[count] = kind.fromCode(key + count + kind.toCode(codePoint) + key2);
                count++;
            }
            CODE_402 = new RFIDResults(new String(chars, 0, count), 402);
        }
        {
            short key = (short)(PseudoRandom.getSeed() ^ 0xffffd6e5);
            short key2 = (short)(PseudoRandom.getSeed() ^ 0xffffb94d);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                int code = kind.toCode(codePoint);
                short[] table = KeyTable.KEYS;
                // Identical shape to the CODE_103 block: table entry XOR (2 * key + count * key2),
                // added to the code.
                chars[count] = kind.fromCode((table[count % table.length] ^ key + key + count * key2) + code);
                count++;
            }
            CODE_403 = new RFIDResults(new String(chars, 0, count), 403);
        }
        CODE_404 = new RFIDResults(CryptoUtil.decodeXorShifted("", (short)(ScrambledRandom.getSeedInt() ^ 0x11d0)), 404);
        {
            short key = (short)(PseudoRandom.getSeed() ^ 0xffffdbbd);
            short key2 = (short)(PseudoRandom.getSeed() ^ 0xfffffdd0);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                // Same as the CODE_0 and CODE_105 blocks: (count * key2) ^ key added to the code.
                chars[count] = kind.fromCode((count * key2 ^ key) + kind.toCode(codePoint));
                count++;
            }
            CODE_405 = new RFIDResults(new String(chars, 0, count), 405);
        }
        CODE_406 = new RFIDResults(ScannerHelpers.decodeXorIndex("", (short)(RandomSource2.getSeedValue() ^ 0x3ca4)), 406);
        CODE_407 = new RFIDResults(ApkIntegrityChecker.decodeOffset("", (short)(PseudoRandom.getSeed() ^ 0xfffff065)), 407);
        {
            short key = (short)(PcgRandom.getSalt() ^ 0x4269);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                int code = kind.toCode(codePoint);
                short[] table = KeyTable.KEYS;
                // The XOR partner here is key + count, with no second key, because + is evaluated
                // before ^.
                chars[count] = kind.fromCode(code - (table[count % table.length] ^ key + count));
                count++;
            }
            CODE_420 = new RFIDResults(new String(chars, 0, count), 420);
        }
        CODE_421 = new RFIDResults(CryptoUtil.decodeXor("", (short)(MersenneTwister.nextInt() ^ 0xffffb70e)), 421);
        CODE_422 = new RFIDResults(Mixer.decodeStringSum("", (short)(MersenneTwister.nextInt() ^ 0xffffb263)), 422);
        CODE_423 = new RFIDResults(Mixer.decodeStringKey("", (short)(PcgRandom.getSalt() ^ 0x6741)), 423);
        CODE_424 = new RFIDResults(ScanUtils.decodeShifted("", (short)(PcgRandom.getSalt() ^ 0x7372), (short)(PcgRandom.getSalt() ^ 0x6497)), 424);
        {
            short key = (short)(XorShiftRandom.getSeedInt() ^ 0x66ad);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                chars[count] = kind.fromCode(kind.toCode(codePoint) - (key + count));
                count++;
            }
            CODE_425 = new RFIDResults(new String(chars, 0, count), 425);
        }
        {
            short key = (short)(PseudoRandom.getSeed() ^ 0xffff893d);
            short key2 = (short)(PseudoRandom.getSeed() ^ 0xfffffa03);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                chars[count] = kind.fromCode(key + count + kind.toCode(codePoint) - key2);
                count++;
            }
            CODE_426 = new RFIDResults(new String(chars, 0, count), 426);
        }
        {
            short key = (short)(MersenneTwister.nextInt() ^ 0xffffa7c1);
            short key2 = (short)(MersenneTwister.nextInt() ^ 0xffffc081);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                int code = kind.toCode(codePoint);
                short[] table = KeyTable.KEYS;
                chars[count] = kind.fromCode(code - (table[count % table.length] ^ count * key2 + key));
                count++;
            }
            CODE_427 = new RFIDResults(new String(chars, 0, count), 427);
        }
        {
            short key = (short)(MersenneTwister.nextInt() ^ 0xffffd7f4);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                int code = kind.toCode(codePoint);
                short[] table = KeyTable.KEYS;
                // Same formula as the CODE_11 block: table entry XOR (2 * key + count), added to
                // the code.
                chars[count] = kind.fromCode((table[count % table.length] ^ key + key + count) + code);
                count++;
            }
            CODE_500 = new RFIDResults(new String(chars, 0, count), 500);
        }
        CODE_501 = new RFIDResults(Mixer.decodeStringTwoKeys("", (short)(PcgRandom.getSalt() ^ 0x2823), (short)(PcgRandom.getSalt() ^ 0x2163)), 501);
        {
            short key = (short)(MersenneTwister.nextInt() ^ 0xffff931a);
            short key2 = (short)(MersenneTwister.nextInt() ^ 0xffffe122);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                // Same shape as the CODE_400 block: code - (key + count) + key2.
                chars[count] = kind.fromCode(kind.toCode(codePoint) - (key + count) + key2);
                count++;
            }
            CODE_502 = new RFIDResults(new String(chars, 0, count), 502);
        }
        // Every helper call here runs during class loading. An exception thrown inside one stops
        // RFIDResults from initializing, so no constant or lookup in the class can be used
        // afterwards.
        CODE_503 = new RFIDResults(ApkIntegrityChecker.decodeCipher("", (short)(ScrambledRandom.getSeedInt() ^ 0x3c97)), 503);
        CODE_504 = new RFIDResults(CryptoUtil.decodeXorPair("", (short)(PcgRandom.getSalt() ^ 0x6585), (short)(PcgRandom.getSalt() ^ 0x1119)), 504);
        {
            short key = (short)(XorKeyD.getKey() ^ 0x3a35);
            short key2 = (short)(XorKeyD.getKey() ^ 0x38a6);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                int code = kind.toCode(codePoint);
                short[] table = KeyTable.KEYS;
                chars[count] = kind.fromCode((table[count % table.length] ^ key + key + count * key2) + code);
                count++;
            }
            CODE_505 = new RFIDResults(new String(chars, 0, count), 505);
        }
        CODE_506 = new RFIDResults(CryptoUtil.decodeXorShifted("", (short)(XorKeyD.getKey() ^ 0x6476)), 506);
        {
            short key = (short)(XorKeyD.getKey() ^ 0x1e18);
            short key2 = (short)(XorKeyD.getKey() ^ 0x71c2);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                chars[count] = kind.fromCode((count * key2 ^ key) + kind.toCode(codePoint));
                count++;
            }
            CODE_507 = new RFIDResults(new String(chars, 0, count), 507);
        }
        {
            short key = (short)(PseudoRandom.getSeed() ^ 0xffff99d1);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                // Subtracts key ^ count, where the CODE_104 block adds it.
                chars[count] = kind.fromCode(kind.toCode(codePoint) - (key ^ count));
                count++;
            }
            CODE_508 = new RFIDResults(new String(chars, 0, count), 508);
        }
        {
            short key = (short)(MersenneTwister.nextInt() ^ 0xffff9482);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                // Adds three times the key plus the position.
                chars[count] = kind.fromCode(key + key + key + count + kind.toCode(codePoint));
                count++;
            }
            CODE_510 = new RFIDResults(new String(chars, 0, count), 510);
        }
        CODE_511 = new RFIDResults(ApkIntegrityChecker.decodeRotated("", (short)(MersenneTwister.nextInt() ^ 0xffffdc91)), 511);
        {
            short key = (short)(PseudoRandom.getSeed() ^ 0xffffa5dc);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                // The plainest additive form: key + count added to the code.
                chars[count] = kind.fromCode(key + count + kind.toCode(codePoint));
                count++;
            }
            CODE_512 = new RFIDResults(new String(chars, 0, count), 512);
        }
        CODE_513 = new RFIDResults(Mixer.decodeStringSum("", (short)(MersenneTwister.nextInt() ^ 0xfffffc01)), 513);
        {
            short key = (short)(XorShiftRandom.getSeedInt() ^ 0x189e);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                chars[count] = kind.fromCode(kind.toCode(codePoint) - (key + key + count));
                count++;
            }
            CODE_514 = new RFIDResults(new String(chars, 0, count), 514);
        }
        {
            short key = (short)(PcgRandom.getSalt() ^ 0x58be);
            short key2 = (short)(PcgRandom.getSalt() ^ 0x2baf);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                // Subtracts both key + count and key2, so the total shift is key + key2 + count
                // taken away.
                chars[count] = kind.fromCode(kind.toCode(codePoint) - (key + count) - key2);
                count++;
            }
            CODE_515 = new RFIDResults(new String(chars, 0, count), 515);
        }
        CODE_516 = new RFIDResults(ScannerHelpers.decodeSubtract("", (short)(XorKeyD.getKey() ^ 0x23cd)), 516);
        {
            short key = (short)(ScrambledRandom.getSeedInt() ^ 0x63e4);
            short key2 = (short)(ScrambledRandom.getSeedInt() ^ 0x14ab);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                // Same ((key + count) + code) - key2 shape as the CODE_200 block.
                chars[count] = kind.fromCode(key + count + kind.toCode(codePoint) - key2);
                count++;
            }
            CODE_517 = new RFIDResults(new String(chars, 0, count), 517);
        }
        {
            short key = (short)(ScrambledRandom.getSeedInt() ^ 0x6af1);
            short key2 = (short)(ScrambledRandom.getSeedInt() ^ 0x7a3e);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                int code = kind.toCode(codePoint);
                short[] table = KeyTable.KEYS;
                chars[count] = kind.fromCode(code - (table[count % table.length] ^ count * key2 + key));
                count++;
            }
            CODE_520 = new RFIDResults(new String(chars, 0, count), 520);
        }
        CODE_527 = new RFIDResults(Mixer.decodeStringTable("", (short)(SeedSource.getSeedInt() ^ 0xd79)), 527);
        CODE_528 = new RFIDResults(Mixer.decodeStringTwoKeys("", (short)(XorKeyD.getKey() ^ 0x49fc), (short)(XorKeyD.getKey() ^ 0x37ca)), 528);
        {
            short key = (short)(RandomSource2.getSeedValue() ^ 0xb0c);
            short key2 = (short)(RandomSource2.getSeedValue() ^ 0x7bc1);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                chars[count] = kind.fromCode(kind.toCode(codePoint) - (key + count) + key2);
                count++;
            }
            CODE_529 = new RFIDResults(new String(chars, 0, count), 529);
        }
        {
            short key = (short)(PseudoRandom.getSeed() ^ 0xffff8bbe);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                // Subtracts 3 * key + count, like the CODE_101 and CODE_401 blocks.
                chars[count] = kind.fromCode(kind.toCode(codePoint) - (key + key + key + count));
                count++;
            }
            CODE_601 = new RFIDResults(new String(chars, 0, count), 601);
        }
        CODE_602 = new RFIDResults(CryptoUtil.decodeXorPair("", (short)(PseudoRandom.getSeed() ^ 0xffffec94), (short)(PseudoRandom.getSeed() ^ 0xffffd1f9)), 602);
        CODE_603 = new RFIDResults(ApkIntegrityChecker.decodePair("", (short)(RandomSource2.getSeedValue() ^ 0x66a4), (short)(RandomSource2.getSeedValue() ^ 0x4e55)), 603);
        {
            short key = (short)(SeedSource.getSeedInt() ^ 0x3158);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while(cursor.hasNext())
            {
                int codePoint = cursor.next();
                CharKind kind = CharKind.forCodePoint(codePoint);
                // Adds key ^ count, the same as the CODE_104 block.
                chars[count] = kind.fromCode((key ^ count) + kind.toCode(codePoint));
                count++;
            }
            CODE_604 = new RFIDResults(new String(chars, 0, count), 604);
        }
        // The last two constants, 700 and 701, are built by helpers. After them every CODE_ field
        // is assigned, which the registration below relies on.
        CODE_700 = new RFIDResults(ScannerHelpers.decodeAddDifference("", (short)(PseudoRandom.getSeed() ^ 0xffffcdbd), (short)(PseudoRandom.getSeed() ^ 0xffffcca6)), 700);
        CODE_701 = new RFIDResults(ScannerHelpers.decodeXorIndex("", (short)(XorKeyD.getKey() ^ 0x6fd6)), 701);

        // The map is created only after every constant is assigned, since registering reads each
        // constant's code field. Moving this earlier would read blank finals before assignment,
        // which the compiler rejects.
        byCode = new TreeMap();
        // Each entry is keyed by a new Integer of the constant's own code, so the key always
        // agrees with getCode for that value.
        byCode.put(new Integer(CODE_0.code), CODE_0);
        byCode.put(new Integer(CODE_1.code), CODE_1);
        byCode.put(new Integer(CODE_2.code), CODE_2);
        byCode.put(new Integer(CODE_3.code), CODE_3);
        byCode.put(new Integer(CODE_4.code), CODE_4);
        byCode.put(new Integer(CODE_5.code), CODE_5);
        byCode.put(new Integer(CODE_6.code), CODE_6);
        byCode.put(new Integer(CODE_7.code), CODE_7);
        byCode.put(new Integer(CODE_8.code), CODE_8);
        byCode.put(new Integer(CODE_9.code), CODE_9);
        byCode.put(new Integer(CODE_10.code), CODE_10);
        byCode.put(new Integer(CODE_11.code), CODE_11);
        byCode.put(new Integer(CODE_12.code), CODE_12);
        byCode.put(new Integer(CODE_100.code), CODE_100);
        byCode.put(new Integer(CODE_101.code), CODE_101);
        byCode.put(new Integer(CODE_102.code), CODE_102);
        byCode.put(new Integer(CODE_103.code), CODE_103);
        byCode.put(new Integer(CODE_104.code), CODE_104);
        byCode.put(new Integer(CODE_105.code), CODE_105);
        byCode.put(new Integer(CODE_106.code), CODE_106);
        byCode.put(new Integer(CODE_107.code), CODE_107);
        byCode.put(new Integer(CODE_108.code), CODE_108);
        byCode.put(new Integer(CODE_200.code), CODE_200);
        byCode.put(new Integer(CODE_201.code), CODE_201);
        byCode.put(new Integer(CODE_300.code), CODE_300);
        byCode.put(new Integer(CODE_301.code), CODE_301);
        byCode.put(new Integer(CODE_400.code), CODE_400);
        byCode.put(new Integer(CODE_401.code), CODE_401);
        byCode.put(new Integer(CODE_402.code), CODE_402);
        byCode.put(new Integer(CODE_403.code), CODE_403);
        byCode.put(new Integer(CODE_404.code), CODE_404);
        byCode.put(new Integer(CODE_405.code), CODE_405);
        byCode.put(new Integer(CODE_406.code), CODE_406);
        byCode.put(new Integer(CODE_407.code), CODE_407);
        byCode.put(new Integer(CODE_420.code), CODE_420);
        byCode.put(new Integer(CODE_421.code), CODE_421);
        byCode.put(new Integer(CODE_422.code), CODE_422);
        byCode.put(new Integer(CODE_423.code), CODE_423);
        byCode.put(new Integer(CODE_500.code), CODE_500);
        byCode.put(new Integer(CODE_501.code), CODE_501);
        byCode.put(new Integer(CODE_502.code), CODE_502);
        byCode.put(new Integer(CODE_503.code), CODE_503);
        byCode.put(new Integer(CODE_504.code), CODE_504);
        byCode.put(new Integer(CODE_505.code), CODE_505);
        byCode.put(new Integer(CODE_506.code), CODE_506);
        byCode.put(new Integer(CODE_507.code), CODE_507);
        byCode.put(new Integer(CODE_508.code), CODE_508);
        byCode.put(new Integer(CODE_510.code), CODE_510);
        byCode.put(new Integer(CODE_511.code), CODE_511);
        byCode.put(new Integer(CODE_512.code), CODE_512);
        byCode.put(new Integer(CODE_513.code), CODE_513);
        byCode.put(new Integer(CODE_514.code), CODE_514);
        byCode.put(new Integer(CODE_515.code), CODE_515);
        byCode.put(new Integer(CODE_516.code), CODE_516);
        byCode.put(new Integer(CODE_517.code), CODE_517);
        byCode.put(new Integer(CODE_520.code), CODE_520);
        byCode.put(new Integer(CODE_527.code), CODE_527);
        byCode.put(new Integer(CODE_528.code), CODE_528);
        byCode.put(new Integer(CODE_529.code), CODE_529);
        byCode.put(new Integer(CODE_601.code), CODE_601);
        byCode.put(new Integer(CODE_602.code), CODE_602);
        byCode.put(new Integer(CODE_603.code), CODE_603);
        byCode.put(new Integer(CODE_604.code), CODE_604);
        // These entries are put after the 600 codes, but TreeMap keeps keys sorted, so insertion
        // order affects neither lookup nor iteration. Each code appears once, so no put replaces
        // another.
        byCode.put(new Integer(CODE_109.code), CODE_109);
        byCode.put(new Integer(CODE_110.code), CODE_110);
        byCode.put(new Integer(CODE_111.code), CODE_111);
        byCode.put(new Integer(CODE_112.code), CODE_112);
        byCode.put(new Integer(CODE_700.code), CODE_700);
        byCode.put(new Integer(CODE_424.code), CODE_424);
        byCode.put(new Integer(CODE_113.code), CODE_113);
        byCode.put(new Integer(CODE_425.code), CODE_425);
        byCode.put(new Integer(CODE_426.code), CODE_426);
        byCode.put(new Integer(CODE_701.code), CODE_701);
        // With this put, every CODE_ constant declared above has an entry, so fromCode returns
        // non-null for each of their codes.
        byCode.put(new Integer(CODE_427.code), CODE_427);
    }

    // The names that callers use for the results above.
    public static final RFIDResults RFID_API_SUCCESS = CODE_0, sX = CODE_0;
    /**
     * These aliases initialize after the static block because static initializers run in textual
     * order; placed above it, they would read CODE_ fields before assignment. Several names can
     * point to one constant, such as RFID_API_SUCCESS and sX for CODE_0, so == holds between them.
     */
    public static final RFIDResults SX = CODE_7, CX = CODE_2, lX = CODE_3, QX_2 = CODE_5, ao = CODE_8;
    /**
     * Aliases share the instance, so getCode on VX returns 100 and its toString gives CODE_100's
     * label.
     */
    public static final RFIDResults VX = CODE_100, qX = CODE_103, gX = CODE_104, YX = CODE_105;
    /**
     * TG, pX and eo point to CODE_401, CODE_402 and CODE_403, so fromCode(401) returns the same
     * object as TG.
     */
    public static final RFIDResults TG = CODE_401, pX = CODE_402, eo = CODE_403;
}
