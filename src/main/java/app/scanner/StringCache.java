/*
 * Reuses String instances for char-array slices through a 512-slot table that maps each slot
 * directly from a hash of the slice.
 */
package app.scanner;

public final class StringCache {
    public final String[] table = new String[512];

    public String intern(char[] cArr, int i, int i2) {
        int i3 = 0;
        for (int i4 = i; i4 < i + i2; i4++) {
            i3 = (i3 * 31) + cArr[i4];
        }
        // spread the hash bits before masking to the table size
        int hash = i3 ^ ((i3 >>> 20) ^ (i3 >>> 12));
        // Masking with length − 1 works because 512 is a power of two, and it keeps the index in
        // 0..511.
        int index = (hash ^ ((hash >>> 7) ^ (hash >>> 4))) & (this.table.length - 1);
        String str = this.table[index];
        // On a length or character mismatch, the new string overwrites the slot, so each slot
        // holds only the latest string.
        if (str == null || str.length() != i2) {
            String str2 = new String(cArr, i, i2);
            this.table[index] = str2;
            return str2;
        }
        for (int i5 = 0; i5 < i2; i5++) {
            if (str.charAt(i5) != cArr[i + i5]) {
                String str3 = new String(cArr, i, i2);
                this.table[index] = str3;
                return str3;
            }
        }
        return str;
    }
}
