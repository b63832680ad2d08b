/*
 * Converts a barcode ScanDataCollection into its label identifier plus one string map per token,
 * holding the token's key, data, data type, format and raw data. The map keys and the log tag are
 * built at runtime by running CharDecoder over each character with keys from seed sources. The
 * constructor fills both fields, and the getters return them as they are.
 */
package app.scanner;

import com.rhomobile.rhodes.Logger;
import com.symbol.emdk.barcode.ScanDataCollection;
import com.symbol.emdk.barcode.TokenizedData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ScanResult3 {

    public String labelId;
    public ArrayList<HashMap<String, String>> rows;

    public ScanResult3(ScanDataCollection collection) {
        // Each tag character is decoded by its own CharDecoder kind, shifted by tagKey plus its
        // index minus tagOffset, then re-encoded by that same decoder.
        short tagKey = (short) (MersenneTwister.nextInt() ^ 0x4d23);
        short tagOffset = (short) (MersenneTwister.nextInt() ^ 0x323d);
        int[] tagChars = new int["".length()];
        int i = 0;
        CharCursor tagCursor = new CharCursor("");
        while (tagCursor.hasNext()) {
            int orig = tagCursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(orig);
            tagChars[i] = decoder.encode(tagKey + i + decoder.decode(orig) - tagOffset);
            ++i;
        }
        // Logging happens before any field is set.
        Logger.T(new String(tagChars, 0, i), ScanUtils.decodeKeyed("", (short) (MersenneTwister.nextInt() ^ 0x1039),(short) (MersenneTwister.nextInt() ^ 0x426f) ));
        this.rows = new ArrayList<>();
        this.labelId = collection.getLabelIdentifier();
        // The iterator is raw, so each element is cast to TokenizedData.Token; any other element
        // type would throw ClassCastException.
        Iterator tokens = collection.getTokenizedData().getTokens().iterator();
        while(tokens.hasNext()) {
            TokenizedData.Token token = (TokenizedData.Token)tokens.next();
            // A fresh map per token keeps rows in token order with no shared maps; two equal built
            // keys would let the later put overwrite the earlier one.
            HashMap<String, String> map = new HashMap<>();
            map.put( Mixer.decodeStringTable("", (short) (SeedTable.getSeed() ^ 0xffff99f8)), token.getKey());
            map.put( Mixer.decodeStringTwoKeys("", (short) (PseudoRandom.getSeed() ^ 0xffffee4d), (short)(PseudoRandom.getSeed() ^ 0xffffe95b)), token.getData());
            map.put( ScanUtils.decodeOffset("", (short) (PseudoRandom.getSeed() ^ 0xffff8cc1), (short) (PseudoRandom.getSeed() ^ 0xffffb4ec)), token.getDataType());

            // Each format-key character's decoded value is lowered by three times formatKey plus
            // its index.
            short formatKey = (short) (XorShiftRandom.getSeedInt() ^ 0x6b36);
            int[] formatChars = new int["".length()];
            int f = 0;
            CharCursor formatCursor = new CharCursor("");
            while (formatCursor.hasNext()) {
                int orig = formatCursor.nextChar();
                CharDecoder decoder = CharDecoder.kindOf(orig);
                formatChars[f] = decoder.encode(decoder.decode(orig) - (formatKey + formatKey + formatKey + f));
                ++f;
            }
            map.put( new String(formatChars, 0, f), token.getFormat());

            // Each raw-key character's decoded value is raised by rawKey, its index and rawOffset.
            short rawKey = (short) (XorShiftRandom.getSeedInt() ^ 0x4271);
            short rawOffset = (short) (XorShiftRandom.getSeedInt() ^ 0x3c0);
            int[] rawChars = new int["".length()];
            int r = 0;
            CharCursor rawCursor = new CharCursor("");
            while (rawCursor.hasNext()) {
                int orig = rawCursor.nextChar();
                CharDecoder decoder = CharDecoder.kindOf(orig);
                rawChars[r] = decoder.encode(rawKey + r + decoder.decode(orig) + rawOffset);
                ++r;
            }
            map.put( new String(rawChars, 0, r), token.getRawData().toString());
            this.rows.add(map);
        }

    }

    public String getLabelId() {
        return this.labelId;
    }

    /**
     * Returns the live list, so callers' changes show up in this object.
     */
    public ArrayList<HashMap<String, String>> getRows() {
        return this.rows;
    }
}
