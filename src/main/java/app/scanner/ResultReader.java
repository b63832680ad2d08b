/*
 * Reads whatever bytes the shared session input stream holds at one moment and turns them into a
 * result for a callback. run copies the bytes into the client's buffer through its bytesRead
 * counter, keeps them as text in the static deviceAddress and, when a callback is present, fills
 * the client's resultMap and sets it. When nothing is available, or reading throws, it builds
 * other keys and values at runtime, puts them in the same map and sets that instead. The static
 * inputStream and deviceAddress are shared with BluetoothSerialSession, and resultMap persists
 * between runs, so earlier entries stay unless a key repeats.
 */
package app.scanner;

import android.annotation.SuppressLint;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.api.IMethodResult;

import java.io.IOException;
import java.util.HashMap;

public class ResultReader implements Runnable {

    /**
     * Session whose buffer, bytesRead counter and resultMap are written by run.
     */
    public final BluetoothSerialSession client;
    /**
     * May be null; run then only updates session state and reports nothing.
     */
    public final IMethodResult methodResult;

    public ResultReader(BluetoothSerialSession client, IMethodResult result) {
        this.client = client;
        this.methodResult = result;
    }

    @Override
    @SuppressLint("NewApi")
    public void run() {
        try {
            // available() is one snapshot of bytes readable without blocking; bytes arriving
            // afterwards are left for a later run.
            int bytesAvailable = BluetoothSerialSession.inputStream.available();
            // Cleared first so that an empty or failed read leaves deviceAddress empty rather than
            // holding the previous text.
            BluetoothSerialSession.deviceAddress = "";
            if (bytesAvailable > 0) {
                byte[] packetBytes = new byte[bytesAvailable];
                // A fresh buffer sized to this read replaces the old one, but bytesRead is not
                // reset here. Writes start at bytesRead, so it must be zero on entry; otherwise
                // the copy runs past the array and the generic catch handles it.
                this.client.buffer = new byte[bytesAvailable];
                // The count returned by read is not checked; the loop copies all bytesAvailable
                // slots, and any slot read did not fill stays zero from allocation.
                BluetoothSerialSession.inputStream.read(packetBytes);
                // Example: bytesRead 0 and 3 bytes available fill buffer[0..2], and bytesRead ends
                // at 3.
                for (int i = 0; i < bytesAvailable; i++) {
                    byte[] bArr = this.client.buffer;
                    BluetoothSerialSession bluetoothSerialSession = this.client;
                    int i2 = bluetoothSerialSession.bytesRead;
                    bluetoothSerialSession.bytesRead = i2 + 1;
                    bArr[i2] = packetBytes[i];
                }
                // new String(byte[]) decodes with the platform default charset.
                BluetoothSerialSession.deviceAddress = new String(this.client.buffer);
                // Without a callback the text is still kept in deviceAddress and buffer.
                if (this.methodResult != null) {
                    HashMap<String, Object> map = this.client.resultMap;
                    // Three entries go into the reused map; the third value is the text just read.
                    // A put with an existing key replaces its old value.
                    map.put(XorDecoder.decodeXorStringC("", (short) (SaltSource.getSalt() ^ 0x6cc7), (short) (SaltSource.getSalt() ^ 0x7f47)),
                            ShiftDecoder.decodeMixed("", (short) (ScrambledRandom.getSeedInt() ^ 0x7a29), (short) (ScrambledRandom.getSeedInt() ^ 0x54a7)));
                    this.client.resultMap.put(XorDecoder.decodeXorStringB("", (short) (SeedStore.getSeed() ^ 0xffffaa2d)),
                            MaskDecoder.decodePair("", (short) (XorShiftRandom.getSeedInt() ^ 0xffe), (short) (XorShiftRandom.getSeedInt() ^ 0x5f60)));
                    this.client.resultMap.put(MaskDecoder.decodeSingle("", (short) (SeedStore.getSeed() ^ 0xffff89df)),
                            BluetoothSerialSession.deviceAddress);
                    // Set only after all three entries are in, so the callback sees them together.
                    this.methodResult.set(this.client.resultMap);
                    String tag = BluetoothSerialSession.getTag(this.client);
                    Logger.D(tag, ShiftDecoder.decodeOffset("", (short) (SeedSource.getSeedInt() ^ 0x4519)));
                    // Returning here keeps the no-data branch below from also running.
                    return;
                }
                return;
            }
            // No bytes and no callback: nothing to report.
            if (this.methodResult == null) {
                return;
            }
            HashMap<String, Object> map = this.client.resultMap;
            // The no-data path puts three entries built at runtime, sets the map, then logs a
            // debug message.
            String firstKey = ShiftDecoder.decodeRotated("", (short) (KeySource.nextInt() ^ 0xffffb2c1));
            // Each inline loop below decodes an obfuscated string code point by code point
            short firstShift = (short) (SaltSource.getSalt() ^ 0x427);
            // The array is sized by the input's char count, which is never less than its code
            // point count; new String(int[], 0, n) uses only the filled prefix.
            int[] firstChars = new int["".length()];
            CodePointCursor firstCursor = new CodePointCursor("");
            int firstLength = 0;
            while (firstCursor.hasNext()) {
                int codePoint = firstCursor.next();
                GlyphMap glyph = GlyphMap.forCodePoint(codePoint);
                // Each code point becomes a value through GlyphMap, is shifted by firstShift plus
                // its index, and is mapped back. Example: shift 5, index 2, value 10 gives 17, so
                // equal input characters at different positions yield different output.
                firstChars[firstLength] = glyph.fromValue(firstShift + firstLength + glyph.toValue(codePoint));
                firstLength++;
            }
            map.put(firstKey, new String(firstChars, 0, firstLength));

            short secondShift = (short) (SeedStore.getSeed() ^ 0xffffbb71);
            int[] secondChars = new int["".length()];
            CodePointCursor secondCursor = new CodePointCursor("");
            int secondLength = 0;
            while (secondCursor.hasNext()) {
                int codePoint = secondCursor.next();
                GlyphMap glyph = GlyphMap.forCodePoint(codePoint);
                // The shift is added twice. Example: shift 3, index 1, value 10 gives 10 + 3 + 3 +
                // 1 = 17.
                secondChars[secondLength] = glyph.fromValue(secondShift + secondShift + secondLength + glyph.toValue(codePoint));
                secondLength++;
            }
            String secondKey = new String(secondChars, 0, secondLength);
            this.client.resultMap.put(secondKey, SaltDecoder.decodeXorStringA("", (short) (MaskSource.getMask() ^ 0x6006)));

            short thirdShift = (short) (KeySource.nextInt() ^ 0xffffd5ca);
            short thirdOffset = (short) (KeySource.nextInt() ^ 0xffffb33e);
            int[] thirdChars = new int["".length()];
            CodePointCursor thirdCursor = new CodePointCursor("");
            int thirdLength = 0;
            while (thirdCursor.hasNext()) {
                int codePoint = thirdCursor.next();
                GlyphMap glyph = GlyphMap.forCodePoint(codePoint);
                // Subtracts instead. Example: value 20, shift 4, index 1, offset 2 gives 20 - 5 -
                // 2 = 13.
                thirdChars[thirdLength] = glyph.fromValue(glyph.toValue(codePoint) - (thirdShift + thirdLength) - thirdOffset);
                thirdLength++;
            }
            this.client.resultMap.put(new String(thirdChars, 0, thirdLength), "");
            // Set before logging, so the callback is reached even if building the log message
            // throws.
            this.methodResult.set(this.client.resultMap);
            String tag = BluetoothSerialSession.getTag(this.client);

            short messageShift = (short) (SaltSource.getSalt() ^ 0xcd1);
            int[] messageChars = new int["".length()];
            CodePointCursor messageCursor = new CodePointCursor("");
            int messageLength = 0;
            while (messageCursor.hasNext()) {
                int codePoint = messageCursor.next();
                GlyphMap glyph = GlyphMap.forCodePoint(codePoint);
                // Same subtractive scheme without an offset, producing the debug log text.
                messageChars[messageLength] = glyph.fromValue(glyph.toValue(codePoint) - (messageShift + messageLength));
                messageLength++;
            }
            Logger.D(tag, new String(messageChars, 0, messageLength));
        } catch (IOException e) {
            e.printStackTrace();
            Logger.E(BluetoothSerialSession.getTag(this.client),
                    MaskDecoder.decodeJoined("", (short) (SeedSource.getSeedInt() ^ 0x656a), (short) (SeedSource.getSeedInt() ^ 0x4344))
                    + e.getMessage());
            if (this.methodResult != null) {
                // On failure the map still gets entries and is set whenever a callback is present.
                this.client.resultMap.put(PairDecoder.decodeRotated("", (short) (XorShiftRandom.getSeedInt() ^ 0x2abd), (short) (XorShiftRandom.getSeedInt() ^ 0x7cd4)),
                        SaltDecoder.decodeShifted("", (short) (MaskSource.getMask() ^ 0x66b2)));

                HashMap<String, Object> map = this.client.resultMap;
                short keyShift = (short) (MaskSource.getMask() ^ 0x5d78);
                short keyStep = (short) (MaskSource.getMask() ^ 0x73f3);
                int[] keyChars = new int["".length()];
                CodePointCursor keyCursor = new CodePointCursor("");
                int keyLength = 0;
                while (keyCursor.hasNext()) {
                    int codePoint = keyCursor.next();
                    GlyphMap glyph = GlyphMap.forCodePoint(codePoint);
                    // Multiplication binds tighter than XOR. Example: index 2, step 3, shift 1
                    // gives (6 ^ 1) = 7, so value 20 becomes 13.
                    keyChars[keyLength] = glyph.fromValue(glyph.toValue(codePoint) - (keyLength * keyStep ^ keyShift));
                    keyLength++;
                }
                String key = new String(keyChars, 0, keyLength);
                short valueShift = (short) (XorShiftRandom.getSeedInt() ^ 0x238d);
                short valueOffset = (short) (XorShiftRandom.getSeedInt() ^ 0x6d8f);
                int[] valueChars = new int["".length()];
                CodePointCursor valueCursor = new CodePointCursor("");
                int valueLength = 0;
                while (valueCursor.hasNext()) {
                    int codePoint = valueCursor.next();
                    GlyphMap glyph = GlyphMap.forCodePoint(codePoint);
                    // Example: value 30, shift 4, index 1, offset 2 gives 30 - 5 + 2 = 27.
                    valueChars[valueLength] = glyph.fromValue(glyph.toValue(codePoint) - (valueShift + valueLength) + valueOffset);
                    valueLength++;
                }
                map.put(key, new String(valueChars, 0, valueLength));

                HashMap<String, Object> lastMap = this.client.resultMap;
                short lastShift = (short) (XorShiftRandom.getSeedInt() ^ 0x15e9);
                int[] lastChars = new int["".length()];
                CodePointCursor lastCursor = new CodePointCursor("");
                int lastLength = 0;
                while (lastCursor.hasNext()) {
                    int codePoint = lastCursor.next();
                    GlyphMap glyph = GlyphMap.forCodePoint(codePoint);
                    // The shift counts three times. Example: shift 2, index 1, value 20 gives 20 -
                    // 7 = 13.
                    lastChars[lastLength] = glyph.fromValue(glyph.toValue(codePoint) - (lastShift + lastShift + lastShift + lastLength));
                    lastLength++;
                }
                lastMap.put(new String(lastChars, 0, lastLength), "");
                this.methodResult.set(this.client.resultMap);
            }
        } catch (Exception e2) {
            // Catches any other failure, such as an index past the buffer during the copy;
            // IOException never reaches here because its more specific catch comes first.
            e2.printStackTrace();
            Logger.E(BluetoothSerialSession.getTag(this.client),
                    XorDecoder.decodeXorStringC("", (short) (KeySource.nextInt() ^ 0xffffe24b), (short) (KeySource.nextInt() ^ 0xffffb647))
                    + e2.getMessage());
            if (this.methodResult != null) {
                this.client.resultMap.put(ShiftDecoder.decodeMixed("", (short) (XorShiftRandom.getSeedInt() ^ 0x4d3c), (short) (XorShiftRandom.getSeedInt() ^ 0x6b94)),
                        XorDecoder.decodeXorStringB("", (short) (KeySource.nextInt() ^ 0xffffeede)));

                HashMap<String, Object> map = this.client.resultMap;
                short keyShift = (short) (SaltSource.getSalt() ^ 0x3dc7);
                short keyStep = (short) (SaltSource.getSalt() ^ 0x103b);
                int[] keyChars = new int["".length()];
                CodePointCursor keyCursor = new CodePointCursor("");
                int keyLength = 0;
                while (keyCursor.hasNext()) {
                    int codePoint = keyCursor.next();
                    GlyphMap glyph = GlyphMap.forCodePoint(codePoint);
                    // Adds the XOR term instead of subtracting it. Example: index 1, step 2, shift
                    // 1 gives 3, so value 10 becomes 13.
                    keyChars[keyLength] = glyph.fromValue((keyLength * keyStep ^ keyShift) + glyph.toValue(codePoint));
                    keyLength++;
                }
                String key = new String(keyChars, 0, keyLength);
                map.put(key, MaskDecoder.decodeSingle("", (short) (KeySource.nextInt() ^ 0xffffe076)));

                this.client.resultMap.put(ShiftDecoder.decodeOffset("", (short) (SeedStore.getSeed() ^ 0xffffd825)), "");
                // Set last, after every failure entry is in place.
                this.methodResult.set(this.client.resultMap);
            }
        }
    }
}
