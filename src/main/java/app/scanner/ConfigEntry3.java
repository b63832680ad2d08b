/*
 * Value object holding three text fields, two flags and an identifier. equals and hashCode both
 * use all six fields, so entries behave as keys in hash-based collections. toString shows only the
 * three text fields, each preceded by a string built at call time from helper calls.
 */
package app.scanner;

public class ConfigEntry3 {

    public String title;

    public String subtitle;

    public String summary;

    public boolean required;

    public boolean visible;

    public String identifier;

    public ConfigEntry3(String title, String subtitle, String summary, boolean required, boolean visible, String identifier) {
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.required = required;
        this.visible = visible;
        this.identifier = identifier;
    }

    /**
     * Two entries are equal only when they have the same runtime class and all six fields match. A
     * null field matches only another null. The getClass test means an instance of a subclass
     * never equals a plain ConfigEntry3.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if ((this.getClass() != obj.getClass()))
            return false;
        ConfigEntry3 other = ((ConfigEntry3) obj);
        if (this.identifier == null) {
            if (other.identifier != null)
                return false;
        } else if (!this.identifier.equals(other.identifier))
            return false;
        if (this.visible != other.visible)
            return false;
        if (this.required != other.required)
            return false;
        if (this.summary == null) {
            if (other.summary != null)
                return false;
        } else if (!this.summary.equals(other.summary))
            return false;
        if (this.subtitle == null) {
            if (other.subtitle != null)
                return false;
        } else if (!this.subtitle.equals(other.subtitle))
            return false;
        if (this.title == null) {
            if (other.title != null)
                return false;
        } else if (!this.title.equals(other.title))
            return false;
        return true;
    }

    /**
     * Mixes the same six fields as equals, so equal entries hash alike. Booleans add 1231 or 1237,
     * as Boolean.hashCode does, and null strings add 0. Example: with all strings null and both
     * flags false, the running value goes 1, 31, 2198, 69375, 2150625, 66669375 and ends at
     * 2066750625, which still fits in an int.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = ((prime * result) + ((this.identifier == null) ? 0 : this.identifier.hashCode()));
        result = ((prime * result) + (this.visible ? 1231 : 1237));
        result = ((prime * result) + (this.required ? 1231 : 1237));
        result = ((prime * result) + ((this.summary == null) ? 0 : this.summary.hashCode()));
        result = ((prime * result) + ((this.subtitle == null) ? 0 : this.subtitle.hashCode()));
        result = ((prime * result) + ((this.title == null) ? 0 : this.title.hashCode()));
        return result;
    }

    /**
     * Joins title, subtitle and summary, in that order, each preceded by a string from a helper
     * call. identifier and the two flags are left out, so unequal entries can print alike. A null
     * text field prints as "null".
     */
    @Override
    public String toString() {

        // Each helper key is a generator value XORed with a fixed constant, and the second
        // argument calls the same generator source again, so these calls run in a fixed sequence.
        int i = RandomSource2.getSeedValue();
        short j = (short) (i ^ 0x74df);
        String k = ScannerHelpers.decodeAddDifference("", j, (short) (RandomSource2.getSeedValue() ^ 0x1d78));
        int l = ScrambledRandom.getSeedInt();
        short m = (short) (l ^ 0x29a2);
        String n = ScanUtils.decodeKeyed("", m, (short) (ScrambledRandom.getSeedInt() ^ 0x1a94));
        int q = RandomSource2.getSeedValue();
        short r = (short) (q ^ 0x31de);
        String s = Mixer.decodeStringTable("", r);
        return k + this.title + n + this.subtitle + s + this.summary;
    }
}
