/*
 * Turns read-callback events (status, completion, error and result) into entries returned through
 * the MethodResultCallback base. Each handler builds its key strings at call time. A CharCursor
 * walks a source string and CharKind classifies each character. The character's value is then
 * shifted by a seed-derived key plus its position and re-encoded. The finished keys are passed to
 * returnTwoEntries or returnEntry, together with the event argument where there is one.
 */
package app.scanner;

import com.rhomobile.rhodes.api.IMethodResult;

public class ResultCallback extends MethodResultCallback implements ReadCallback {
    /**
     * Stored at construction. None of the handlers below read it.
     */
    public final ResultTarget target;

    public ResultCallback(ResultTarget target, IMethodResult result) {
        super(result);
        this.target = target;
    }

    @Override
    public void onStatus(String status) {
        // decode the first key
        short key = (short) (Helpers.stateValue() ^ 0x2e74);
        // Sized to the source length because each step of the cursor fills at most one slot. Only
        // the first count slots are used.
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            // Subtracts twice the key plus the index. For example, with key 5 the character at
            // index 2 drops by 12 before re-encoding.
            codes[count] = kind.encode(value - (key + key + count));
            count++;
        }
        // Builds the string from code points, taking only the count values that were written.
        String first = new String(codes, 0, count);

        // decode the second key
        short base = (short) (SeedValues.seedDerivedValue() ^ 0xffff9ee6);
        short offset = (short) (SeedValues.seedDerivedValue() ^ 0xffff91c4);
        int[] secondCodes = new int["".length()];
        CharCursor secondCursor = new CharCursor("");
        int secondCount = 0;
        while (secondCursor.hasNext()) {
            int ch = secondCursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            // Subtracts base plus index, then offset. With base 10 and offset 3, index 1 drops by
            // 14.
            secondCodes[secondCount] = kind.encode(value - (base + secondCount) - offset);
            secondCount++;
        }
        String second = new String(secondCodes, 0, secondCount);

        // decode the third key
        short thirdKey = (short) (ProtocolEngine.getSeed() ^ 0xffffce45);
        int[] thirdCodes = new int["".length()];
        CharCursor thirdCursor = new CharCursor("");
        int thirdCount = 0;
        while (thirdCursor.hasNext()) {
            int ch = thirdCursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            thirdCodes[thirdCount] = kind.encode(value - (thirdKey + thirdCount));
            thirdCount++;
        }
        // The status argument is passed last, after the three built keys.
        returnTwoEntries(first, second, new String(thirdCodes, 0, thirdCount), status);
    }

    @Override
    public void onComplete() {
        // decode the entry key
        short key = (short) (Helpers.stateValue() ^ 0x4c4f);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            // Here the key and index are added rather than subtracted. With key 4, index 3 rises
            // by 7.
            codes[count] = kind.encode(key + count + value);
            count++;
        }
        returnEntry(new String(codes, 0, count),
                KeyedDecoder.decode("", (short) (SaltSource.deriveSalt() ^ 0x777f)));
    }

    @Override
    public void onError(String error) {
        // Prints the current stack trace to standard error before the error entries are returned.
        Thread.dumpStack();
        String first = ShiftDecoder.decode("", (short) (Helpers.stateValue() ^ 0x671b));

        // decode the second key
        short key = (short) (Mixer.deriveSeed() ^ 0x5320);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            // Adds three times the key plus the index. Key 2 at index 1 shifts up by 7.
            codes[count] = kind.encode(key + key + key + count + value);
            count++;
        }
        returnTwoEntries(first, new String(codes, 0, count),
                OffsetDecoder.decode("", (short) (ProtocolEngine.getSeed() ^ 0xffffdaeb)), error);
    }

    @Override
    public void onResult(String service) {
        // decode the first key
        short key = (short) (PcgRandom.nextSeed() ^ 0x30de);
        short offset = (short) (PcgRandom.nextSeed() ^ 0x7dd);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            // Adds the key and index, then takes away offset. Key 8, offset 3 and index 2 give a
            // shift of 7.
            codes[count] = kind.encode(key + count + value - offset);
            count++;
        }
        // The first key comes from the loop above. The second uses two salt-derived keys. The
        // third uses a further PcgRandom seed. The service name goes last.
        returnTwoEntries(new String(codes, 0, count),
                DualKeyDecoder.decode("",
                        (short) (SaltSource.deriveSalt() ^ 0x560a), (short) (SaltSource.deriveSalt() ^ 0x63ce)),
                KeyedDecoder.decodeValue("", (short) (PcgRandom.nextSeed() ^ 0x3b2d)), service);
    }
}
