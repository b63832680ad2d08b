/*
 * Holds three strings and joins them in toString: the head followed by a decoded separator when
 * the head is non-empty, then the middle, then the tail or nothing.
 */
package app.scanner;

public class TextParts {
    public String head;
    public String middle;
    public String tail;

    public TextParts(String head, String middle, String tail) {
        this.head = head;
        this.middle = middle;
        this.tail = tail;
    }

    public String getMiddle() {
        return this.middle;
    }

    public String getTail() {
        return this.tail;
    }

    public String getHead() {
        return this.head;
    }

    @Override
    public String toString() {
        String head2 = getHead();
        // A null or empty head drops both the head and its separator.
        if (head2 == null || head2.equals("")) {
            head2 = "";
        } else {
            short key = (short) (SeedHolder.getSeedInt() ^ 0xffffdab7);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int cp = reader.next();
                CharTable table = CharTable.of(cp);
                int index = table.indexOf(cp);
                short[] keys = XorKeys.TABLE;
                // Same CharTable mapping as elsewhere, here shifting each index forward by a table
                // entry XORed with a key-and-position sum.
                codes[count] = table.charAt((keys[count % keys.length] ^ key + key + count) + index);
                count++;
            }
            head2 = new StringBuilder().append(getHead()).append(new String(codes, 0, count)).toString();
        }
        Object tail = (getTail() == null || getTail().equals("")) ? "" : getTail();
        // StringBuilder.append writes a null middle as "null"; for head "a", middle "b" and a null
        // tail the result is "a", the separator, then "b".
        return new StringBuilder(String.valueOf(head2)).append(getMiddle()).append(tail).toString();
    }
}
