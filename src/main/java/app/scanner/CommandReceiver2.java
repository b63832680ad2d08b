/*
 * Reacts to a scan-key command broadcast and calls trigger() on the host's listener. The intent's
 * action must equal a name built at runtime, and it must carry a string extra. The pair is logged,
 * and trigger() runs only when a listener exists and the extra equals a second runtime-built code.
 * The constructor builds actionName, extraKey and logTag once. onReceive does not read these
 * fields and rebuilds its own strings on every call.
 */
package app.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CommandReceiver2 extends BroadcastReceiver {
    /**
     * The receiver whose listener, looked up through ScanReceiver.listenerOf, gets trigger().
     */
    final public ScanReceiver host;

    final public String actionName;

    final public String extraKey;

    final public String logTag;

    public CommandReceiver2(ScanReceiver host) {
        super();

        this.host = host;

        // Each string is rebuilt code point by code point: CharCodec maps the point to a value, a
        // key-based offset is applied, and the codec maps it back. The array is sized by UTF-16
        // length, which is never less than the code point count, and new String reads only the
        // filled count.
        String encodedAction = "";
        short actionKey = (short) (KeySeed.value() ^ 0x5364);
        int[] actionChars = new int[encodedAction.length()];
        CodePointReader actionReader = new CodePointReader(encodedAction);
        int actionLength = 0;
        while (actionReader.hasNext()) {
            int codePoint = actionReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // The offset added is actionKey XOR the index, so if actionKey were 0x10, index 3
            // would add 0x13.
            actionChars[actionLength] = codec.fromValue((actionKey ^ actionLength) + codec.toValue(codePoint));
            actionLength++;
        }
        actionName = new String(actionChars, 0, actionLength);

        String encodedExtra = "";
        // Two keys combine as (index * step) XOR base, since * binds tighter than ^.
        short extraKeyBase = (short) (KeyMask.value() ^ 0x200d);
        short extraKeyStep = (short) (KeyMask.value() ^ 0x17f5);
        int[] extraChars = new int[encodedExtra.length()];
        CodePointReader extraReader = new CodePointReader(encodedExtra);
        int extraLength = 0;
        while (extraReader.hasNext()) {
            int codePoint = extraReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            extraChars[extraLength] = codec.fromValue((extraLength * extraKeyStep ^ extraKeyBase) + codec.toValue(codePoint));
            extraLength++;
        }
        extraKey = new String(extraChars, 0, extraLength);

        String encodedTag = "";
        short tagKey = (short) (KeySalt.value() ^ 0x70c2);
        int[] tagChars = new int[encodedTag.length()];
        CodePointReader tagReader = new CodePointReader(encodedTag);
        int tagLength = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Here the offset tagKey XOR index is subtracted rather than added.
            tagChars[tagLength] = codec.fromValue(codec.toValue(codePoint) - (tagKey ^ tagLength));
            tagLength++;
        }
        logTag = new String(tagChars, 0, tagLength);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        String encodedExpected = "";
        // The short cast keeps only the low 16 bits of the XOR. The offset per code point is three
        // times the key plus the index.
        short expectedKey = (short) (KeyBase.value() ^ 0xffffc042);
        int[] expectedChars = new int[encodedExpected.length()];
        CodePointReader expectedReader = new CodePointReader(encodedExpected);
        int expectedLength = 0;
        while (expectedReader.hasNext()) {
            int codePoint = expectedReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            expectedChars[expectedLength] = codec.fromValue(expectedKey + expectedKey + expectedKey + expectedLength + codec.toValue(codePoint));
            expectedLength++;
        }

        // Any other action returns before the extra is read or anything is logged.
        if (!action.equals(new String(expectedChars, 0, expectedLength)))
            return;

        // The extra's name is built with StringCipher.reveal under a KeyShift-derived key. A
        // missing extra ends handling.
        String scanKeyCode = intent.getStringExtra(StringCipher.reveal("", (short) (KeyShift.value() ^ 0x1de8)));

        if (scanKeyCode == null)
            return;

        String tag = TextCipher.reveal("", (short) (KeyShift.value() ^ 0x167c));

        String encodedPrefix = "";
        short prefixKey = (short) (KeyMask.value() ^ 0x3cb4);
        int[] prefixChars = new int[encodedPrefix.length()];
        CodePointReader prefixReader = new CodePointReader(encodedPrefix);
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            prefixChars[prefixLength] = codec.fromValue(prefixKey + prefixKey + prefixLength + codec.toValue(codePoint));
            prefixLength++;
        }

        // Logs at error level even when no listener is registered, since the listener check comes
        // after.
        Log.e(tag, new String(prefixChars, 0, prefixLength) + action
                + LabelCipher.reveal("", (short) (KeySeed.value() ^ 0x162a)) + scanKeyCode);

        // With no listener there is nothing to trigger, so the code comparison is skipped.
        if (ScanReceiver.listenerOf(this.host)==null)
            return;

        String encodedCode = "";
        short codeKey = (short) (KeyShift.value() ^ 0x155a);
        short codeOffset = (short) (KeyShift.value() ^ 0x557e);
        int[] codeChars = new int[encodedCode.length()];
        CodePointReader codeReader = new CodePointReader(encodedCode);
        int codeLength = 0;
        while (codeReader.hasNext()) {
            int codePoint = codeReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Subtracts (codeKey + index) and then codeOffset from each value.
            codeChars[codeLength] = codec.fromValue(codec.toValue(codePoint) - (codeKey + codeLength) - codeOffset);
            codeLength++;
        }

        // Only an exact, case-sensitive match of the extra triggers the listener.
        if (scanKeyCode.equals(new String(codeChars, 0, codeLength))) {
            ScanReceiver.listenerOf(this.host).trigger();
        }
    }

}
