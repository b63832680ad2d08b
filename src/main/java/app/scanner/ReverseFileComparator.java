/*
 * Orders files in the reverse of a wrapped comparator by swapping the arguments passed to it.
 */
package app.scanner;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

public class ReverseFileComparator extends BaseComparator implements Serializable {
    /**
     * Serialization succeeds only if this wrapped comparator is itself serializable.
     */
    public final Comparator<File> comparator;

    public ReverseFileComparator(Comparator<File> comparator) {
        // A null comparator is rejected here, so compare never dereferences null.
        if (comparator == null) {
            throw new IllegalArgumentException(ApkIntegrityChecker.decodeOffset("", (short) (RandomSource2.getSeedValue() ^ 0x5a1a)));
        }
        this.comparator = comparator;
    }

    @Override
    public int compare(File file1, File file2) {
        // Swapping rather than negating avoids overflow when the wrapped result is
        // Integer.MIN_VALUE; if the wrapped comparator puts a before b, this puts b before a.
        return this.comparator.compare(file2, file1);
    }

    @Override
    public String toString() {
        // The text joins the base toString, a derived string, the wrapped comparator's text and a
        // derived suffix.
        String base = super.toString();
        short key = (short) (RandomSource2.getSeedValue() ^ 0x726e);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int value = mapper.toValue(codePoint);
            short[] keys = KeyTable.KEYS;
            codes[i] = mapper.fromValue(value - (keys[i % keys.length] ^ key + i));
            i++;
        }
        return base + new String(codes, 0, i) + this.comparator.toString() + CryptoUtil.decodeXorStringA("", (short) (PseudoRandom.getSeed() ^ 0xffff8f66));
    }
}
