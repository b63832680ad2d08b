/*
 * Handles device-scan callbacks for an owning CallbackTask. When a device is found it writes log
 * lines, stores selected record properties as the owner's device address and name, logs each
 * property, then builds a Transport3 from the record and hands it to a LogRecordTask on a new
 * thread. On completion it logs, then either queues a BackgroundTask2 if a ConnectTask4 is pending
 * or passes completion on to the owner's callback. Several log texts are produced by loops that
 * turn each code point into a value through CharKind, shift it by a seed-derived key and turn it
 * back.
 */
package app.scanner;

import com.rhomobile.rhodes.util.Utils;

import java.util.Map;

public class RequestCallback implements Callback {
    /**
     * Its own owner field receives the device address and name, and it is the key for finding the
     * callback that gets completion and errors.
     */
    public final CallbackTask owner;

    public RequestCallback(CallbackTask owner) {
        this.owner = owner;
    }

    @Override
    public void onDeviceFound(BaseRecord record) {
        // Each output code is seed + idx + input code - alteredKey; with seed - alteredKey = 3,
        // input code 65 at idx 2 becomes 70.
        short seed = (short) (RandomSource2.getSeedValue() ^ 15554);
        short alteredKey = (short) (RandomSource2.getSeedValue() ^ 30344);
        // Sized by char count, which is at least the code point count, so idx stays in bounds.
        int[] dummy = new int["".length()];
        CharCursor cursor = new CharCursor("");

        // Decode the string one code point at a time
        int idx = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharKind kind = CharKind.kindOf(cp);
            int code = kind.decode(cp);
            dummy[idx] = kind.encode(seed + idx + code - alteredKey);
            idx++;
        }

        // Only the first idx entries are filled, since a surrogate pair is two chars but one code
        // point.
        String logContent = new String(dummy, 0, idx);
        DefaultService.writeLog(logContent);

        Map<String, String> props = record.getProperties();
        for (String key : props.keySet()) {
            String value = props.get(key);

            String compareString = "";
            String mask = ScanUtils.decodeKeyed(compareString,
                    (short)(PseudoRandom.getSeed() ^ 0xfffff499),
                    (short)(PseudoRandom.getSeed() ^ 0xffffd350));

            // Keys are compared to both decoded names, so a key matching both sets both address
            // and name.
            if (key.equals(mask)) {
                DefaultService.setDeviceAddress(owner.owner, value);
            }

            String nameKey = Mixer.decodeStringTable("", (short)(XorKeyD.getKey() ^ 11118));
            if (key.equals(nameKey)) {
                DefaultService.setDeviceName(owner.owner, value);
            }

            // dynamic log build
            StringBuilder sb = new StringBuilder();

            String obfPrefix = "";
            short prefixKey = (short)(XorKeyD.getKey() ^ 32111);
            short prefixStep = (short)(XorKeyD.getKey() ^ 28001);
            int[] prefixBuf = new int[obfPrefix.length()];
            CharCursor prefixCursor = new CharCursor(obfPrefix);
            int p = 0;
            while (prefixCursor.hasNext()) {
                int cp = prefixCursor.nextChar();
                CharKind kind = CharKind.kindOf(cp);
                // Java's precedence makes this (p * prefixStep) ^ prefixKey, so the shift changes
                // with position.
                prefixBuf[p] = kind.encode(kind.decode(cp) - (p * prefixStep ^ prefixKey));
                p++;
            }
            String decodedPrefix = new String(prefixBuf, 0, p);

            sb.append(decodedPrefix).append(key);

            String obfSep = "";
            short sepKey = (short)(XorShiftRandom.getSeedInt() ^ 16798);
            short sepOffset = (short)(XorShiftRandom.getSeedInt() ^ 10776);
            int[] sepBuf = new int[obfSep.length()];
            CharCursor sepCursor = new CharCursor(obfSep);
            int s = 0;
            while (sepCursor.hasNext()) {
                int cp = sepCursor.nextChar();
                CharKind kind = CharKind.kindOf(cp);
                // Subtracts sepKey plus the position, then adds the fixed sepOffset.
                sepBuf[s] = kind.encode(kind.decode(cp) - (sepKey + s) + sepOffset);
                s++;
            }
            String decodedSep = new String(sepBuf, 0, s);

            sb.append(decodedSep).append(value);
            // Writes one line per property: prefix, key, separator, value.
            DefaultService.writeLog(sb.toString());
        }

        String separator = "";
        {
            short sep = (short) (PseudoRandom.getSeed() ^ 0xffffa8c8);
            int[] buffer = new int[separator.length()];
            CharCursor ch = new CharCursor(separator);
            int t = 0;
            while (ch.hasNext()) {
                int cp = ch.nextChar();
                CharKind kind = CharKind.kindOf(cp);
                int val = kind.decode(cp);
                // The index t++ is evaluated before the right side, so t - 1 there is this
                // character's own position.
                buffer[t++] = kind.encode(val - (sep + sep + sep + t - 1));
            }
            String s = new String(buffer, 0, t);
            DefaultService.writeLog(s);
        }

        // onDeviceFound returns without waiting for the send to finish.
        Transport3 recordToSend = record.build();
        Thread thread = new Thread(new LogRecordTask(this, recordToSend));
        thread.start();
    }

    @Override
    public void onComplete() {
        String tag = ScanUtils.decodeShifted("",
                (short)(MersenneTwister.nextInt() ^ 56691),
                (short)(MersenneTwister.nextInt() ^ 36975));

        short offs = (short)(PcgRandom.getSalt() ^ 15258);
        int[] logBuf = new int["".length()];
        CharCursor c = new CharCursor("");

        int pos = 0;
        while (c.hasNext()) {
            int cp = c.nextChar();
            CharKind ck = CharKind.kindOf(cp);
            int val = ck.decode(cp);
            // As above, pos has already moved on, so pos - 1 is the current position.
            logBuf[pos++] = ck.encode(val - (offs + pos - 1));
        }

        String logMessage = new String(logBuf, 0, pos);
        Utils.platformLog(tag, logMessage);

        // A pending ConnectTask4 delays completion to a queued BackgroundTask2 instead of
        // signalling the owner now.
        if (TaskQueue.hasTaskOfType(ConnectTask4.class)) {
            TaskQueue.enqueue(new BackgroundTask2(this));
        } else {
            CallbackTask.getCallback(owner).onComplete();
        }
    }

    @Override
    public void onError(String msg) {
        // Passes the message on unchanged, with no logging or queue check.
        CallbackTask.getCallback(owner).onError(msg);
    }
}
