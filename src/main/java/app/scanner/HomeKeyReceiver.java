/*
 * Listens for broadcasts and turns one specific action and extra value into an onHomePressed
 * callback on the registrar's listener. onReceive compares the intent action with a decoded
 * string. On a match it reads a string extra whose name is built character by character, and it
 * logs the action and extra at error level. It fires the callback only if the registrar currently
 * has a listener and the extra equals another decoded value. Three text fields are built once at
 * construction time; onReceive does not read them.
 */
package app.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class HomeKeyReceiver extends BroadcastReceiver {

    /**
     * The listener is looked up through this registrar on every broadcast, so one set after the
     * receiver is built is still seen.
     */
    public final ReceiverRegistrar listener;

    public final String storedText = EmulatorDetector.decodeCta(
        "", 
        (short) (PseudoRandom.getSeed() ^ 0xfffffc59), 
        (short) (PseudoRandom.getSeed() ^ 0xffff986c));
    public final String backupText = Clipboard.decodeXorKey(
        "", 
        (short) (SeedSource.getSeedInt() ^ 0x6523), 
        (short) (SeedSource.getSeedInt() ^ 0x50e2));

    public final String decodedText;
    public HomeKeyReceiver(ReceiverRegistrar listener) {
        this.listener = listener;

        // Every character is shifted by a table entry picked by position, combined with the key
        // and the position, plus the character's own decoded value.
        short key = (short) (XorShiftRandom.getSeedInt() ^ 0x435);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int code = kind.decode(ch);
            short[] keys = ShiftTable.VALUES;
            // Addition binds before XOR, so this is keys[i] ^ (key + key + position), then plus
            // the code. Positions wrap modulo the table length; with a table of 4 entries,
            // position 5 uses entry 1.
            codePoints[length] = kind.encode((keys[length % keys.length] ^ key + key + length) + code);
            length++;
        }
        this.decodedText = new String(codePoints, 0, length);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Other actions fall through with no logging and no callback.
        if (action.equals(Mixer.decodeStringTwoKeys(
            "", 
            (short) (PcgRandom.getSalt() ^ 0x4b2f), 
            (short) (PcgRandom.getSalt() ^ 0x63ee)))) {
            short base = (short) (PseudoRandom.getSeed() ^ 0xffffa49e);
            short offset = (short) (PseudoRandom.getSeed() ^ 0xffff8005);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                // This builds the extra's name: each character shifts by offset - (base +
                // position).
                codePoints[length] = kind.encode(kind.decode(ch) - (base + length) + offset);
                length++;
            }
            String extraValue = intent.getStringExtra(new String(codePoints, 0, length));
            // A missing extra returns null, so nothing is logged or fired.
            if (extraValue != null) {
                String tag = ApkIntegrityChecker.decodeCipher(
                    "", 
                    (short) (SeedSource.getSeedInt() ^ 0xa58));
                short first = (short) (ScrambledRandom.getSeedInt() ^ 0x122a);
                short second = (short) (ScrambledRandom.getSeedInt() ^ 0x21a6);
                int[] messagePoints = new int["".length()];
                CharCursor messageCursor = new CharCursor("");
                int messageLength = 0;
                while (messageCursor.hasNext()) {
                    int ch = messageCursor.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    messagePoints[messageLength] = kind.encode(first + messageLength + kind.decode(ch) + second);
                    messageLength++;
                }
                // The log line is the decoded prefix, then the action, then a decoded separator,
                // then the extra's value.
                Log.e(tag, 
                    new StringBuilder().append(new String(messagePoints, 0, messageLength)).append(action)
                    .append(ApkIntegrityChecker.decodeMixed(
                        "", 
                        (short) (RandomSource2.getSeedValue() ^ 0x80e), 
                        (short) (RandomSource2.getSeedValue() ^ 0x26b0)))
                    .append(extraValue).toString());

                // Because && short-circuits, the comparison string is only decoded when a listener
                // is present.
                if (ReceiverRegistrar.getListener(listener) != null && extraValue.equals(CryptoUtil.decodeXorStringB(
                    "", 
                    (short) (ScrambledRandom.getSeedInt() ^ 0x316a)))) {

                    ReceiverRegistrar.getListener(listener).onHomePressed();
                }
            }

        }
    }

}
