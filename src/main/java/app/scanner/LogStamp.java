/*
 * Builds a compact log stamp from a Calendar. The constructor formats the date as two-digit year,
 * month and day, then the time as hour, minute and second, each part zero-padded to two digits,
 * and records whether the stamp is UTC. After construction, tags and notes build up as
 * comma-separated lists. Each list stays null until its first append, so getTags and getNotes
 * return null rather than an empty string when nothing was added.
 */
package app.scanner;

import java.util.Calendar;

final public class LogStamp {

    public String date;
    public String time;
    public boolean utc;
    public StringBuffer tags = null;
    public StringBuffer notes = null;

    public LogStamp(Calendar calendar, boolean isUTC) {
        utc = isUTC;
        StringBuilder sb = new StringBuilder();

        {
            String val = Integer.toString(calendar.get(Calendar.YEAR));
            int i = val.length();
            // Only the last two digits of the year are kept, so 2024 gives "24". Years with fewer
            // than two digits take the else branch and get a keyed fallback string instead.
            if (i >= 2) {
                sb.append(val.substring(i - 2));
            } else {
                sb.append(ScannerHelpers.decodeXorIndex("", (short) (ScrambledRandom.getSeedInt() ^ 8497)));
            }
        }

        {
            // Calendar.MONTH is zero-based, so the +1 maps it to 1..12. March is 2, which becomes
            // "3" and is then padded to "03".
            String val = Integer.toString(calendar.get(Calendar.MONTH) + 1);
            // Real months are always one or two digits long, so the default branch runs only for
            // values outside that range.
            switch (val.length()) {
                case 1:
                    sb.append('0');
                    sb.append(val);
                    break;
                case 2:
                    sb.append(val);
                    break;
                default: {
                    short key = (short) (XorShiftRandom.getSeedInt() ^ 0x1439);
                    int[] codes = new int["SS".length()];
                    CodePointIterator iterator = new CodePointIterator("SS");
                    int count = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        codes[count] = codec.fromValue(key + key + key + count + codec.toValue(codePoint));
                        count++;
                    }
                    sb.append(new String(codes, 0, count));
                    break;
                }
            }
        }

        {
            // DAY_OF_MONTH is padded in the same way, so day 7 becomes "07".
            String val = Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
            switch (val.length()) {
                case 1:
                    sb.append('0');
                    sb.append(val);
                    break;
                case 2:
                    sb.append(val);
                    break;
                default: {
                    short key = (short) (ScrambledRandom.getSeedInt() ^ 0x13a7);
                    int[] codes = new int["".length()];
                    CodePointIterator iterator = new CodePointIterator("");
                    int count = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int value = codec.toValue(codePoint);
                        short[] keys = KeyTable.KEYS;
                        codes[count] = codec.fromValue(value - (keys[count % keys.length] ^ key + count));
                        count++;
                    }
                    sb.append(new String(codes, 0, count));
                    break;
                }
            }
        }

        // When every part hits the one- or two-digit cases, the date is six characters: 2024-03-07
        // gives "240307".
        date = sb.toString();

        // The builder is reused for the time, so it must be emptied here or the time string would
        // start with the date.
        sb.setLength(0);

        {
            // HOUR_OF_DAY runs from 0 to 23, so 9 in the morning becomes "09".
            String val = Integer.toString(calendar.get(Calendar.HOUR_OF_DAY));
            switch (val.length()) {
                case 1:
                    sb.append('0');
                    sb.append(val);
                    break;
                case 2:
                    sb.append(val);
                    break;
                default:
                    sb.append(CryptoUtil.decodeXorStringA("", (short) (XorShiftRandom.getSeedInt() ^ 0x258b)));
                    break;
            }
        }

        {
            String val = Integer.toString(calendar.get(Calendar.MINUTE));
            switch (val.length()) {
                case 1:
                    sb.append('0');
                    sb.append(val);
                    break;
                case 2:
                    sb.append(val);
                    break;
                default:
                    sb.append(ScanUtils.decodeIndexXor("", (short) (SeedSource.getSeedInt() ^ 0x7b3)));
                    break;
            }
        }

        {
            String val = Integer.toString(calendar.get(Calendar.SECOND));
            switch (val.length()) {
                case 1:
                    sb.append('0');
                    sb.append(val);
                    break;
                case 2:
                    sb.append(val);
                    break;
                default:
                    sb.append(ScanUtils.decodeShifted("", (short) (PcgRandom.getSalt() ^ 0x79e0)));
                    break;
            }
        }

        // For 09:05:30 the time becomes "090530".
        time = sb.toString();
    }

    /**
     * A comma is written only before the second and later entries, and the first call creates the
     * buffer, so notes "a" then "b" give "a,b".
     */
    public void appendNote(String note) {
        if (notes != null) {
            notes.append(',');
        } else {
            notes = new StringBuffer();
        }

        notes.append(note);
    }

    public void appendPath(String path) {
        // Adds one note made of a generated prefix followed by the path, and it uses the same
        // comma rule as appendNote.
        appendNote(Mixer.decodeStringSum("/", (short) (ScrambledRandom.getSeedInt() ^ 0x57d8), (short) (ScrambledRandom.getSeedInt() ^ 0x39d4)) + path);
    }

    /**
     * Follows the same rule as appendNote: the buffer is created lazily and entries are joined
     * with commas.
     */
    public void appendTag(String tag) {
        if (tags != null) {
            tags.append(',');
        } else {
            tags = new StringBuffer();
        }

        tags.append(tag);
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public boolean isUtc() {
        return utc;
    }

    public String getTags() {
        return (tags == null ? null : tags.toString());
    }

    public String getNotes() {
        return (notes == null ? null : notes.toString());
    }

}
