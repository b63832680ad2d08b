/*
 * Holds one connected BluetoothSocket for a BluetoothConnectionService and runs its receive side
 * on this thread. The constructor takes the socket's streams, run() blocks on reads and hands each
 * chunk to onBytesReceived, write() sends bytes and echoes them to the service's handler, and
 * close() shuts the socket, which ends the read loop through its IOException path. onBytesReceived
 * strips a level prefix and '=' escapes and drops a repeated frame by checksum. It then decodes
 * the payload through BluetoothSession, writes the session's reply back, and parses the payload
 * into session fields according to the session's current command string. Results reach the service
 * as handler messages (what 3 for written bytes, 8 for text, 9 for a ReadBuffer, 10 for a
 * FieldBuffer). A handled payload ends with busy cleared and the pending request's payload monitor
 * notified, so this thread and the one that issued the command share the session and
 * pending-request objects and must agree on that handshake.
 */
package app.scanner;

import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

/**
 * Meant to be started once per connection; run() blocks in read until the socket fails or is
 * closed, so it must not be called on a thread that has other work to do.
 */
public class ConnectionThread extends Thread {

    /**
     * Owning service; every handler, session and pending-request access below goes through its
     * static ...Of accessors rather than through fields of this thread.
     */
    public final BluetoothConnectionService session;
    /**
     * Connected socket; close() is the only method shown here that stops the read loop from
     * another thread.
     */
    public final BluetoothSocket socket;
    /**
     * Input side, taken once in the constructor; stays null if getInputStream throws there.
     */
    public final InputStream in;
    /**
     * Output side used by write(); stays null if either stream lookup throws, because
     * getOutputStream is only reached after getInputStream succeeds.
     */
    public final OutputStream out;

    /**
     * Assigns the final fields in a single pass. The stream lookups go through local temporaries
     * so that in and out are each assigned exactly once after the try block, as Java requires for
     * final fields, even when a lookup throws.
     */
    public ConnectionThread(BluetoothConnectionService serv, BluetoothSocket sock) {
        // The session is stored before anything else, so it is set even if the stream lookups
        // fail.
        session = serv;
        // The debug tag is produced at runtime by ScanUtils.decodeOffset from a literal and two
        // keys, each a ScrambledRandom seed XORed with a constant and narrowed to 16 bits.
        String tag = ScanUtils.decodeOffset("", (short)
                (ScrambledRandom.getSeedInt() ^ 0x5A1A), (short) (ScrambledRandom.getSeedInt() ^ 0x4E57));
        // Decode the log message
        short key = (short) (RandomSource2.getSeedValue() ^ 0x57BD);
        // Output array sized to the encoded literal's length; count records how many entries were
        // actually filled, and only that many become the String logged below.
        int[] chars = new int["".length()];
        // CodeReader supplies the values this loop consumes until hasNext returns false.
        CodeReader reader = new CodeReader("");
        int count = 0;
        while (reader.hasNext()) {
            int point = reader.next();
            // CharCodec.of picks a codec per code point, so each value is decoded and re-encoded
            // by the same codec.
            CharCodec codec = CharCodec.of(point);
            // Each value is lowered by three times the key plus its position before being
            // re-encoded; for example, with key 2 the entry at position 2 drops by 2+2+2+2 = 8.
            chars[count] = codec.encode(codec.decode(point) - (key + key + key + count));
            count++;
        }
        // The decoded text is logged at debug level before the socket is touched, so it appears
        // even when the stream lookups fail.
        Log.d(tag, new String(chars, 0, count));
        // The socket is stored before the lookups so close() can still reach it if they throw.
        socket = sock;
        InputStream tmpIn = null;
        OutputStream tmpOut = null;
        // If the first lookup throws, the second is never attempted and both temporaries stay
        // null.
        try {
            tmpIn = socket.getInputStream();
            tmpOut = socket.getOutputStream();
        } catch (IOException e) {
            // The error tag is built from a literal and two MersenneTwister values, each XORed
            // with a constant and narrowed to a short.
            String errorTag = CryptoUtil.decodeXorStringC("",
                    (short) (MersenneTwister.nextInt() ^ 0xFFFFDECB),
                    (short) (MersenneTwister.nextInt() ^ 0xFFFFB436));
            // Decode the error message
            short first = (short) (PcgRandom.getSalt() ^ 0x2CD9);
            // first and step both come from PcgRandom's salt and feed the per-position key
            // computed in the loop.
            short step = (short) (PcgRandom.getSalt() ^ 0x5A6E);
            int[] errorChars = new int["".length()];
            CodeReader errorReader = new CodeReader("");
            int errorCount = 0;
            while (errorReader.hasNext()) {
                int point = errorReader.next();
                CharCodec codec = CharCodec.of(point);
                int value = codec.decode(point);
                // KeyTable.KEYS is indexed modulo its length, so a literal longer than the table
                // reuses its entries from the start.
                short[] keys = KeyTable.KEYS;
                // Java binds + tighter than ^, so this is keys[i] ^ (first + first + i*step), and
                // the decoded value is then added. For example, table entry 5, first 1, step 2 at
                // position 1 gives 5 ^ 4 = 1, which is added to the value.
                errorChars[errorCount] = codec.encode((keys[errorCount % keys.length] ^ first + first + errorCount * step) + value);
                errorCount++;
            }
            // Logged at error level together with the exception; the constructor then returns
            // normally, so the thread can still be started with a null stream.
            Log.e(errorTag, new String(errorChars, 0, errorCount), e);
        }
        in = tmpIn;
        // Taking the temporaries here leaves null after a failed lookup instead of leaving a final
        // field unassigned, which would not compile.
        out = tmpOut;
    }

    /**
     * Runs until a read throws IOException; that catch is the loop's only exit.
     */
    @Override
    public void run() {
        // The info-level tag comes from ScannerHelpers.decodeIndexXor with two
        // MersenneTwister-derived keys.
        String tag = ScannerHelpers.decodeIndexXor("", (short)
                (MersenneTwister.nextInt() ^ 0xFFFFB3CE), (short) (MersenneTwister.nextInt() ^ 0xFFFFA70C));
        // Decode the log message
        short key = (short) (RandomSource2.getSeedValue() ^ 0x1B5C);
        int[] chars = new int["".length()];
        CodeReader reader = new CodeReader("");
        int count = 0;
        while (reader.hasNext()) {
            int point = reader.next();
            CharCodec codec = CharCodec.of(point);
            // Unlike the constructor's linear shift, the amount subtracted here is key ^ position;
            // for example, key 6 at position 3 subtracts 5.
            chars[count] = codec.encode(codec.decode(point) - (key ^ count));
            count++;
        }
        // The start of the read loop is logged once per run.
        Log.i(tag, new String(chars, 0, count));
        // A single 1024-byte array is reused for every read, so each read overwrites what the
        // previous one left.
        byte[] buffer = new byte[1024];
        int bytes;
        // Stay listening to the input stream while connected
        while (true) {
            // read blocks until data arrives and returns how many bytes were filled; the catch
            // below handles both stream errors and a socket closed from another thread.
            try {
                // Read from the InputStream
                bytes = in.read(buffer);
                // The pending request gets a reference to this same reused array, not a copy, so
                // its contents change on the next read.
                BluetoothConnectionService.getPendingRequestOf(session).bytes = buffer;
                // responseCode is set to -3 before dispatch. onBytesReceived replaces it only in
                // the branches that assign one, so -3 remains when a frame is dropped, has no
                // payload or matches no command.
                BluetoothConnectionService.getSessionOf(session).responseCode = -3;
                // Passes the count from read, so only the bytes just received are examined even
                // though the array is 1024 long.
                onBytesReceived(buffer, bytes);
            } catch (IOException e) {
                // Tag and text of the failure log are both produced at runtime by
                // ApkIntegrityChecker helpers.
                Log.e(ApkIntegrityChecker.decodeOffset("", (short)
                        (XorKeyD.getKey() ^ 0x835)), ApkIntegrityChecker.decodeRotated("", (short) (XorShiftRandom.getSeedInt() ^ 0x49B8)), e);
                // The service is told the connection failed before the loop ends; a socket closed
                // through close() also ends up here.
                BluetoothConnectionService.reportConnectionFailedOf(session);
                // Leaving the loop ends run() and with it the thread, so another connection needs
                // a new ConnectionThread.
                break;
            }
        }
    }

    /**
     * Writes on the caller's thread; onBytesReceived also calls it from the reader thread to send
     * the session's reply.
     */
    public void write(byte[] buffer) {
        try {
            // The handler is notified only after write returns, so a failed write posts nothing.
            out.write(buffer);

            // Report the written bytes to the handler
            BluetoothConnectionService.getHandlerOf(session).obtainMessage(3, -1, -1, buffer).sendToTarget();
        } catch (IOException e) {
            // Failures are logged and swallowed: the caller gets neither an exception nor a
            // handler message.
            String tag = CryptoUtil.decodeXorStringA("",
                    (short) (MersenneTwister.nextInt() ^ 0xFFFFD95C));
            // Decode the error message
            short key = (short) (PcgRandom.getSalt() ^ 0x63FE);
            int[] chars = new int["".length()];
            CodeReader reader = new CodeReader("");
            int count = 0;
            while (reader.hasNext()) {
                int point = reader.next();
                CharCodec codec = CharCodec.of(point);
                // Here the shift is added rather than subtracted: twice the key plus the position,
                // so key 3 at position 4 adds 10.
                chars[count] = codec.encode(key + key + count + codec.decode(point));
                count++;
            }
            Log.e(tag, new String(chars, 0, count), e);
        }
    }

    /**
     * Closes the socket; it takes no lock and can be called from any thread.
     */
    public void close() {
        try {
            // Closing from another thread makes a read blocked in run() throw IOException. That
            // runs its catch, so the failure is logged, reportConnectionFailedOf is called and the
            // loop exits.
            socket.close();
        } catch (IOException e) {
            // A failure to close is only logged; the socket's state afterwards is whatever close
            // left it in.
            Log.e(ApkIntegrityChecker.decodeMixed("",
                    (short) (MersenneTwister.nextInt() ^ 0xFFFFC0BB),
                    (short) (MersenneTwister.nextInt() ^ 0xFFFFFDB6)),
                    CryptoUtil.decodeXorStringB("",
                            (short) (SeedSource.getSeedInt() ^ 0x435)), e);
        }
    }

    /**
     * Checks that a payload carries a length-prefixed record: at least 7 bytes, a length read at
     * offset 5 that is at least minLength, and a record starting at offset 7 that ends inside the
     * payload.
     */
    private static boolean hasRecord(byte[] message, int minLength) {
        if (message.length < 7)
            return false;
        // readLength reads the stored record length at offset 5; callers copy the record itself
        // from offset 7.
        int reclen = BluetoothSession.readLength(message, 5);
        // A 20-byte payload accepts lengths up to 13 (7 + 13 = 20), while a stated length of 14
        // fails. minLength 0 admits an empty record.
        return reclen >= minLength && reclen <= message.length - 7;
    }

    /**
     * Maps a field value to 0, 1 or 2 by comparing it with decoded constants. null, the first
     * constant and anything unmatched all give 0.
     */
    private int codeOf(String val) {
        int dval = 0;
        // The null test comes first, so equals is never called on null.
        if (val != null && !val.equals(CryptoUtil.decodeXorStringB("", (short) (PcgRandom.getSalt() ^ 0x5563)))) {
            // A match with the second constant gives 1 and a match with the third gives 2; the
            // comparisons use equals, so they compare by content.
            if (val.equals(ScannerHelpers.decodeIndexXor("", (short) (ScrambledRandom.getSeedInt() ^ 0x7F96), (short) (ScrambledRandom.getSeedInt() ^ 0x7244))))
                dval = 1;
            else if (val.equals(ScannerHelpers.decodeXorIndex("", (short) (PseudoRandom.getSeed() ^ 0xFFFF8F82))))
                dval = 2;
        }
        // dval is only assigned inside the checks, so it keeps its initial 0 for every other
        // input.
        return dval;
    }

    /**
     * Decorates a code string according to its length with decoded prefixes or an infix; val must
     * be non-null because length() is called on it first.
     */
    private String formatCode(String val) {
        String code;
        if (val.length() == 0) {
            // An empty value is replaced outright by a decoded constant, so the result does not
            // contain val.
            code = ApkIntegrityChecker.decodeOffset("", (short) (PseudoRandom.getSeed() ^ 0xFFFFBCEE));
        } else if (val.length() == 1) {
            // A single character gets a decoded prefix, so the result ends with val.
            code = ApkIntegrityChecker.decodeRotated("", (short)
                    (ScrambledRandom.getSeedInt() ^ 0x236E)) + val;
        } else if (val.length() == 2) {
            // Decode the prefix
            short key = (short) (XorKeyD.getKey() ^ 0x2E19);
            int[] chars = new int["".length()];
            CodeReader reader = new CodeReader("");
            int count = 0;
            while (reader.hasNext()) {
                int point = reader.next();
                CharCodec codec = CharCodec.of(point);
                // The prefix for two-character values is built here: each entry is raised by the
                // key plus its position.
                chars[count] = codec.encode(key + count + codec.decode(point));
                count++;
            }
            // Only the first count entries are used, and val is appended unchanged.
            code = new String(chars, 0, count) + val;
        } else {
            // With three or more characters a decoded string is inserted before the last two, so
            // "12345" becomes "123", then the insert, then "45".
            code = val.substring(0, val.length() - 2) + Mixer.decodeStringSum("", (short)
                    (PseudoRandom.getSeed() ^ 0xFFFF9306)) + val.substring(val.length() - 2,
                    val.length());
        }
        // Every branch assigns code, so it is never left unset.
        return code;
    }

    /**
     * Handles one chunk from read on the reader thread. It strips prefixes and escapes, decodes
     * the payload, replies, parses the payload by the session's current command, and finally posts
     * a ReadBuffer and wakes the waiting requester. Early returns skip the final post and notify,
     * and so does a frame without a payload.
     */
    private void onBytesReceived(byte[] buffer, int length) {
        // Marks the service ready on every call, before any check can drop the frame.
        BluetoothConnectionService.setReadyOf(session, true);
        int ofs = 0;
        // A leading '=' followed by a digit 2 to 5 sets the session level and moves the start
        // offset past those two bytes; any other start keeps offset 0 and the level unchanged.
        if (length > 1) {
            if (buffer[0] == '=') {
                if (buffer[1] == '2') {
                    BluetoothConnectionService.getSessionOf(session).level = 2;
                    ofs = 2;
                } else if (buffer[1] == '3') {
                    BluetoothConnectionService.getSessionOf(session).level = 3;
                    ofs = 2;
                } else if (buffer[1] == '4') {
                    BluetoothConnectionService.getSessionOf(session).level = 4;
                    ofs = 2;
                } else if (buffer[1] == '5') {
                    BluetoothConnectionService.getSessionOf(session).level = 5;
                    ofs = 2;
                }
            }
        }

        // skip becomes 1 when the byte at ofs is one of the two control bytes handled below, so
        // the unescape loop starts after that byte.
        int skip = 0;
        // A byte 6 at the start posts a complete ReadBuffer (what 9) carrying the session's reply
        // bytes and the current level.
        if (buffer[ofs + 0] == 6) {
            skip = 1;
            // requireNonNull fails fast with NullPointerException if the service has no session,
            // before the ReadBuffer is built.
            ReadBuffer readBuffer = new ReadBuffer(Objects.requireNonNull(BluetoothConnectionService.getSessionOf(session)));
            readBuffer.complete = true;
            readBuffer.data = BluetoothConnectionService.getSessionOf(session).reply;
            readBuffer.length = BluetoothConnectionService.getSessionOf(session).level;
            BluetoothConnectionService.getHandlerOf(session).obtainMessage(9, -1, -1, readBuffer).sendToTarget();
            // If nothing follows the control byte, handling stops here; for example, "=3" plus
            // byte 6 is three bytes with ofs 2.
            if (length == ofs + 1) {
                return;
            }
        }

        // A byte 21 does the same with the session's alternate bytes. Both tests read the same
        // byte, so at most one fires per frame.
        if (buffer[ofs + 0] == 21) {
            skip = 1;
            ReadBuffer readBuffer = new ReadBuffer(Objects.requireNonNull(BluetoothConnectionService.getSessionOf(session)));
            readBuffer.complete = true;
            readBuffer.data = BluetoothConnectionService.getSessionOf(session).alternate;
            readBuffer.length = BluetoothConnectionService.getSessionOf(session).level;
            BluetoothConnectionService.getHandlerOf(session).obtainMessage(9, -1, -1, readBuffer).sendToTarget();
            if (length == ofs + 1) {
                return;
            }
        }

        // Holds the unescaped bytes. Unescaping never makes a frame longer, so length is enough,
        // and pos counts how many entries are filled.
        byte[] rcv = new byte[length];

        // Drop a frame whose last four bytes sum to the previous frame's checksum
        if (!BluetoothConnectionService.getSessionOf(session).reset) {
            // The sum uses signed bytes, so 0x10 0x20 0x30 0x40 give 160 while a trailing 0xF0
            // counts as -16. Frames of four bytes or fewer are never dropped. The what-9 post for
            // a leading 6 or 21 has already happened, even when this check then drops the frame.
            if ((length > 4) && (BluetoothConnectionService.getSessionOf(session).checksum == (buffer[length - 1] + buffer[length - 2] + buffer[length - 3] + buffer[length - 4]))) {
                // A dropped frame gets no reply, no parsing and no notify.
                return;
            }
        } else {
            // After a reset the comparison is skipped once: the stored sum is cleared and the flag
            // lowered, so this frame is always accepted.
            BluetoothConnectionService.getSessionOf(session).checksum = 0;
            BluetoothConnectionService.getSessionOf(session).reset = false;
        }

        if (length > 4) {
            // Stores this frame's sum for the next comparison; it is taken over the raw buffer
            // before unescaping.
            BluetoothConnectionService.getSessionOf(session).checksum = buffer[length - 1] + buffer[length - 2] + buffer[length - 3] + buffer[length - 4];
        }

        int pos = 0;
        int escaped = 0;
        // Strip '=' escapes: "==" is a literal '=', "=2".."=5" set the level, "=e" reports a digit
        for (int count = skip + ofs; count < length; count++) {
            // An '=' in the last position is copied as-is, because no following byte can pair with
            // it.
            if ((count < (length - 1)) && (buffer[count] == '=')) {
                // "==" yields one '='; count++ plus the loop step moves past both bytes, so A = =
                // B becomes A = B with pos 3.
                if (buffer[count + 1] == '=') {
                    escaped++;
                    rcv[pos] = '=';
                    pos++;
                    count++;
                    continue;
                }
                // '=' plus a digit 2 to 5 inside the data changes the level mid-frame and posts a
                // what-8 text ending in the new digit; neither byte is copied into rcv.
                if ((buffer[count + 1] == '2') || (buffer[count + 1] == '3') || (buffer[count + 1] == '4') || (buffer[count + 1] == '5')) {
                    escaped = escaped + 1 + 1;
                    // Subtracting '0' turns the ASCII digit into the number 2 to 5.
                    BluetoothConnectionService.getSessionOf(session).level = buffer[count + 1] - '0';
                    BluetoothConnectionService.getHandlerOf(session).obtainMessage(8, -1, -1,
                            ScanUtils.decodeShifted("", (short) (XorShiftRandom.getSeedInt() ^ 0x5754), (short) (XorShiftRandom.getSeedInt() ^ 0x6877))
                                    + String.valueOf(BluetoothConnectionService.getSessionOf(session).level)).sendToTarget();
                    count++;
                    continue;
                }
                // "=e" posts the byte after the 'e' as a digit (its value minus '0') and copies
                // none of the three bytes.
                if (buffer[count + 1] == 'e') {
                    escaped = escaped + 1 + 1 + 1;
                    BluetoothConnectionService.getHandlerOf(session).obtainMessage(8, -1, -1,
                            ScannerHelpers.decodeSubtract("", (short) (ScrambledRandom.getSeedInt() ^ 0x2E5D))
                                    + String.valueOf(buffer[count + 2] - '0')).sendToTarget();
                    // Two here plus the loop step moves past the '=', the 'e' and the digit.
                    count = count + 1 + 1;
                }
                // Any other byte after '=' drops only the '='; that byte is handled on the next
                // pass and copied normally.
                continue;
            }
            // Plain bytes are copied in order, and pos advances once per byte kept.
            rcv[pos] = buffer[count];
            pos++;
        }

        // A frame that unescapes to nothing only posts a what-8 text. It gets no reply, no
        // ReadBuffer and no notify, and busy keeps its value.
        if (pos == 0) {
            BluetoothConnectionService.getHandlerOf(session).obtainMessage(8, -1, -1, Mixer.decodeStringKey("", (short) (ScrambledRandom.getSeedInt() ^ 0x93))).sendToTarget();
        } else {

            // Two what-8 texts show the unescaped bytes, once through toText and once through
            // decodeBytes. Both receive the whole rcv array, whose entries past pos are still zero
            // when escapes were removed.
            BluetoothConnectionService.getHandlerOf(session).obtainMessage(8, -1, -1, (new StringBuilder(ScannerHelpers.decodeAddDifference("", (short) (XorKeyD.getKey() ^ 0x3BC8), (short) (XorKeyD.getKey() ^ 0xFE2)))).append(BluetoothSession.toText(rcv)).append(ScanUtils.decodeKeyed("", (short) (MersenneTwister.nextInt() ^ 0xFFFFDDFC), (short) (MersenneTwister.nextInt() ^ 0xFFFF8CEE))).toString()).sendToTarget();
            BluetoothConnectionService.getHandlerOf(session).obtainMessage(8, -1, -1, (new StringBuilder(Mixer.decodeStringTable("", (short) (MersenneTwister.nextInt() ^ 0xFFFF82BC)))).append(BluetoothSession.decodeBytes(rcv, 0, rcv.length)).append(Mixer.decodeStringTwoKeys("", (short) (XorShiftRandom.getSeedInt() ^ 0x82A), (short) (XorShiftRandom.getSeedInt() ^ 0x58A))).toString()).sendToTarget();

            // decodePayload is given pos as the count of bytes that are valid. A null result skips
            // all the parsing below, apart from the fallback for one command.
            byte[] message = BluetoothSession.decodePayload(rcv, pos);

            if (message != null) {
                // A payload starting with 0x04 clears the session's command, so the command
                // comparisons below are made against the cleared value.
                if ((message.length > 0) && (message[0] == 0x04))
                    BluetoothConnectionService.getSessionOf(session).command = "";

                if ((message.length > 0) && (message[0] == 0x55)) {
                    // A payload starting with 0x55 is ignored while the command matches a decoded
                    // constant; the two strings are compared by reference after passing both
                    // through ApkIntegrityChecker.internString. Returning here sends no reply and
                    // wakes no waiter.
                    if (ApkIntegrityChecker.internString(BluetoothConnectionService.getSessionOf(session).command) == ApkIntegrityChecker.internString(ScanUtils.decodeOffset("", (short) (RandomSource2.getSeedValue() ^ 0x514), (short) (RandomSource2.getSeedValue() ^ 0x53A0)))) {
                        return;
                    }
                }
            }

            // For one command, a null payload is replaced by the unescaped bytes minus the first
            // byte and the last two; for example, pos 10 gives the 7 bytes rcv[1] through rcv[7].
            if (BluetoothConnectionService.getSessionOf(session).command.equals(ApkIntegrityChecker.decodeCipher("", (short) (XorKeyD.getKey() ^ 0x2AF1)))) {
                if (message == null) {
                    message = new byte[pos - 3];
                    for (int count = 0; count < pos - 3; count++)
                        message[count] = rcv[count + 1];
                }
            }

            // text is the session's decoding of the payload, with null turned into "". Later
            // branches index into it at fixed positions that mirror the payload's byte offsets.
            String text = BluetoothConnectionService.getSessionOf(session).decodeFrame(message);
            if (text == null)
                text = "";

            // Everything below needs a payload; without one the frame ends with no reply, no
            // what-9 post and no notify.
            if (message != null) {
                // The session's reply bytes go back to the device before any parsing, on this
                // reader thread, and write also posts them as what 3.
                write(BluetoothConnectionService.getSessionOf(session).reply);
                // In bypass mode the raw payload is posted as a complete ReadBuffer and busy is
                // cleared, but the method returns before the notify at the end.
                if (BluetoothConnectionService.getSessionOf(session).bypass) {
                    ReadBuffer readBuffer = new ReadBuffer(Objects.requireNonNull(BluetoothConnectionService.getSessionOf(session)));
                    readBuffer.complete = true;
                    readBuffer.data = message;
                    readBuffer.length = BluetoothConnectionService.getSessionOf(session).level;
                    BluetoothConnectionService.getHandlerOf(session).obtainMessage(9, -1, -1, readBuffer).sendToTarget();
                    BluetoothConnectionService.getSessionOf(session).busy = false;
                    return;
                }

                // A payload over 10 bytes that starts with "81." describes a field. Split on '=',
                // the head after its three-character prefix is the content type, and the second
                // part begins with a two-character checksum followed by a two-character encoding:
                // "A1B2xyz" gives checksum "A1" and encoding "B2".
                if (message.length > 10) {
                    if ((message[0] == '8') && (message[1] == '1') && (message[2] == '.')) {
                        String[] parts = BluetoothConnectionService.getSessionOf(session).splitFields(message, '=');
                        String type = "";
                        String encoding = "";
                        String checksum = "";
                        // name wraps the text after its first three characters between two decoded
                        // strings.
                        String name = CryptoUtil.decodeXorStringC("", (short) (RandomSource2.getSeedValue() ^ 0x1781), (short) (RandomSource2.getSeedValue() ^ 0x635F))
                                + text.substring(3)
                                + ApkIntegrityChecker.decodeMixed("", (short) (PseudoRandom.getSeed() ^ 0xFFFFE129), (short) (PseudoRandom.getSeed() ^ 0xFFFFE914));

                        String head = parts[0];
                        if (parts.length > 0)
                            type = head.substring(3);
                        if (parts.length > 1) {
                            String body = parts[1];
                            checksum = body.substring(0, 2);
                            encoding = body.substring(2, 4);
                        }
                        // Posted as what 10 with an empty path. There is no return here, so the
                        // command dispatch below still runs for the same payload.
                        FieldBuffer patch = new FieldBuffer(Objects.requireNonNull(BluetoothConnectionService.getSessionOf(session)));
                        patch.contentType = type;
                        patch.encoding = encoding;
                        patch.checksum = checksum;
                        patch.path = "";
                        patch.name = name;

                        BluetoothConnectionService.getHandlerOf(session).obtainMessage(10, -1, -1,
                                patch).sendToTarget();
                    }
                }

                // A payload that starts with "82." must split on 0x1C into exactly two fields. The
                // first, after its three-character prefix, is split again on '=' into type,
                // checksum and encoding, and the second becomes the path; any other field count
                // posts nothing.
                if (message.length > 10) {
                    if ((message[0] == '8') && (message[1] == '2') && (message[2] == '.')) {
                        String[] parts = BluetoothConnectionService.getSessionOf(session).splitFields(message, 0x1C);
                        if (parts.length == 2) {
                            String args = parts[0].substring(3);
                            String vals = parts[1];

                            parts = BluetoothConnectionService.getSessionOf(session).splitParts(args, '=');
                            String type = "";
                            String encoding = "";
                            String checksum = "";

                            String head = parts[0];
                            if (parts.length > 0)
                                type = head.substring(1);
                            if (parts.length > 1) {
                                String body = parts[1];
                                checksum = body.substring(0, 2);
                                encoding = body.substring(2, 4);
                            }

                            FieldBuffer patch = new FieldBuffer(Objects.requireNonNull(BluetoothConnectionService.getSessionOf(session)));
                            patch.contentType = type;
                            patch.encoding = encoding;
                            patch.checksum = checksum;
                            patch.path = vals;
                            // name here is the whole argument string after the prefix, with no
                            // decoded wrapping.
                            patch.name = args;

                            BluetoothConnectionService.getHandlerOf(session).obtainMessage(10, -1, -1, patch).sendToTarget();
                        }
                    }
                }

                // The remaining branches choose a parser by the session's current command; at most
                // one runs. Most set responseCode to -4 first, so that value remains when the
                // payload has the wrong shape. Codes are read as two ASCII digits, so the bytes
                // '2' '1' give 21.
                if (BluetoothConnectionService.getSessionOf(session).command.equals(CryptoUtil.decodeXorStringB("", (short) (XorShiftRandom.getSeedInt() ^ 0x4E5D)))) {
                    // This branch reads the code from bytes 0 and 1 and parses settings only when
                    // it is 0.
                    BluetoothConnectionService.getSessionOf(session).responseCode = ((message[0] - '0') * 10) + (message[1] - '0');
                    if (BluetoothConnectionService.getSessionOf(session).responseCode == 0) {
                        String[] parts;
                        String val;
                        // Settings are cleared first so that fields absent from this payload do
                        // not keep values from an earlier one.
                        BluetoothConnectionService.getSessionOf(session).settings.clearFields();
                        // spec is the payload past the two-digit code (offset 2, length
                        // message.length - 2). Its 0x1C-separated fields are read from index 1 on;
                        // field 0 is not used here.
                        byte[] spec = BluetoothConnectionService.getSessionOf(session).slice(message, 2, message.length - 2);
                        parts = BluetoothConnectionService.getSessionOf(session).splitFields(spec, 0x1C);
                        if (parts.length > 1)
                            BluetoothConnectionService.getSessionOf(session).settings.notes = parts[1];
                        if (parts.length > 2) {
                            // Field 2 is fixed-width: characters 0–8 are the port, 9–17 the
                            // firmware, and 18 onward the serial. Each is set only when the field
                            // is longer than its end, so 25 characters set all three and exactly
                            // 18 set only the port; the three defaults to "" come first.
                            val = parts[2];
                            if (BluetoothConnectionService.getSessionOf(session).settings.port == null)
                                BluetoothConnectionService.getSessionOf(session).settings.port = "";
                            if (BluetoothConnectionService.getSessionOf(session).settings.firmware == null)
                                BluetoothConnectionService.getSessionOf(session).settings.firmware = "";
                            if (BluetoothConnectionService.getSessionOf(session).settings.serial == null)
                                BluetoothConnectionService.getSessionOf(session).settings.serial = "";
                            if (val.length() > 9)
                                BluetoothConnectionService.getSessionOf(session).settings.port = val.substring(0, 9);
                            if (val.length() > 18)
                                BluetoothConnectionService.getSessionOf(session).settings.firmware = val.substring(9, 18);
                            if (val.length() > 18)
                                BluetoothConnectionService.getSessionOf(session).settings.serial = val.substring(18);
                        }
                        if (parts.length > 3) {
                            // Field 3 gives the model from characters 0–8 when longer than 9, and
                            // the host name from characters 9–19 when longer than 20; the model
                            // gets no "" default.
                            val = parts[3];
                            if (BluetoothConnectionService.getSessionOf(session).settings.notes == null)
                                BluetoothConnectionService.getSessionOf(session).settings.notes = "";
                            if (BluetoothConnectionService.getSessionOf(session).settings.hostName == null)
                                BluetoothConnectionService.getSessionOf(session).settings.hostName = "";
                            if (val.length() > 9)
                                BluetoothConnectionService.getSessionOf(session).settings.model = val.substring(0, 9);
                            if (val.length() > 20)
                                BluetoothConnectionService.getSessionOf(session).settings.hostName = val.substring(9, 20);
                        }
                    }
                } else if (BluetoothConnectionService.getSessionOf(session).command.equals(ScannerHelpers.decodeIndexXor("", (short) (PcgRandom.getSalt() ^ 0x12A9), (short) (PcgRandom.getSalt() ^ 0x721A)))) {
                    // A 17-byte payload has one leading byte before seven two-character fields, so
                    // offsets start at 1, while the 16-byte form starts at 0. Either sets
                    // responseCode to 0; other lengths leave the -3 set by run().
                    if (message.length == 17) {
                        BluetoothConnectionService.getSessionOf(session).progress.deviceName = text.substring(1, 3);
                        BluetoothConnectionService.getSessionOf(session).progress.serialNumber = text.substring(3, 5);
                        BluetoothConnectionService.getSessionOf(session).progress.modelNumber = text.substring(5, 7);
                        BluetoothConnectionService.getSessionOf(session).progress.firmwareVersion = text.substring(7, 9);
                        BluetoothConnectionService.getSessionOf(session).progress.macAddress = text.substring(9, 11);
                        BluetoothConnectionService.getSessionOf(session).progress.password = text.substring(11, 13);
                        BluetoothConnectionService.getSessionOf(session).progress.userName = text.substring(13, 15);
                        BluetoothConnectionService.getSessionOf(session).responseCode = 0;
                    }
                    if (message.length == 16) {
                        BluetoothConnectionService.getSessionOf(session).progress.deviceName = text.substring(0, 2);
                        BluetoothConnectionService.getSessionOf(session).progress.serialNumber = text.substring(2, 4);
                        BluetoothConnectionService.getSessionOf(session).progress.modelNumber = text.substring(4, 6);
                        BluetoothConnectionService.getSessionOf(session).progress.firmwareVersion = text.substring(6, 8);
                        BluetoothConnectionService.getSessionOf(session).progress.macAddress = text.substring(8, 10);
                        BluetoothConnectionService.getSessionOf(session).progress.password = text.substring(10, 12);
                        BluetoothConnectionService.getSessionOf(session).progress.userName = text.substring(12, 14);
                        BluetoothConnectionService.getSessionOf(session).responseCode = 0;
                    }
                } else if (BluetoothConnectionService.getSessionOf(session).command.equals(ScannerHelpers.decodeXorIndex("", (short) (SeedSource.getSeedInt() ^ 0x68B2)))) {
                    // Same scheme with five two-character fields: 11 bytes start at offset 1, 10
                    // bytes at 0, and other lengths leave responseCode unchanged.
                    if (message.length == 11) {
                        BluetoothConnectionService.getSessionOf(session).info.label = text.substring(1, 3);
                        BluetoothConnectionService.getSessionOf(session).info.text = text.substring(3, 5);
                        BluetoothConnectionService.getSessionOf(session).info.barcodeType = text.substring(5, 7);
                        BluetoothConnectionService.getSessionOf(session).info.data = text.substring(7, 9);
                        BluetoothConnectionService.getSessionOf(session).info.symbology = text.substring(9, 11);
                        BluetoothConnectionService.getSessionOf(session).responseCode = 0;
                    }
                    if (message.length == 10) {
                        BluetoothConnectionService.getSessionOf(session).info.label = text.substring(0, 2);
                        BluetoothConnectionService.getSessionOf(session).info.text = text.substring(2, 4);
                        BluetoothConnectionService.getSessionOf(session).info.barcodeType = text.substring(4, 6);
                        BluetoothConnectionService.getSessionOf(session).info.data = text.substring(6, 8);
                        BluetoothConnectionService.getSessionOf(session).info.symbology = text.substring(8, 10);
                        BluetoothConnectionService.getSessionOf(session).responseCode = 0;
                    }
                } else if (BluetoothConnectionService.getSessionOf(session).command.equals(ApkIntegrityChecker.decodeOffset("", (short) (XorShiftRandom.getSeedInt() ^ 0x37E9)))) {
                    // Only a one-byte payload is accepted; its byte is taken as a raw number, not
                    // as an ASCII digit.
                    if (message.length == 1) {
                        // message[0] is a signed Java byte, so raw values 128 to 255 arrive
                        // negative and pass the cap; only 101 to 127 are cut to 100.
                        BluetoothConnectionService.getSessionOf(session).battery = message[0];
                        if (BluetoothConnectionService.getSessionOf(session).battery > 100)
                            BluetoothConnectionService.getSessionOf(session).battery = 100;
                        BluetoothConnectionService.getSessionOf(session).responseCode = 0;
                    }
                } else if (BluetoothConnectionService.getSessionOf(session).command.equals(ApkIntegrityChecker.decodeRotated("", (short) (SeedSource.getSeedInt() ^ 0x289F)))) {
                    if (message.length == 1) {
                        // flagged is only ever set to true here; a byte other than 1 leaves its
                        // previous value, though the code still becomes 0.
                        if (message[0] == 1)
                            BluetoothConnectionService.getSessionOf(session).flagged = true;
                        BluetoothConnectionService.getSessionOf(session).responseCode = 0;
                    }
                } else if (BluetoothConnectionService.getSessionOf(session).command.equals(CryptoUtil.decodeXorStringA("", (short) (ScrambledRandom.getSeedInt() ^ 0x5D85)))
                        || BluetoothConnectionService.getSessionOf(session).command.equals(Mixer.decodeStringSum("", (short) (XorShiftRandom.getSeedInt() ^ 0x4001)))
                        || BluetoothConnectionService.getSessionOf(session).command.equals(Mixer.decodeStringKey("", (short) (SeedSource.getSeedInt() ^ 0x568F)))
                        || BluetoothConnectionService.getSessionOf(session).command.equals(ScanUtils.decodeShifted("", (short) (PseudoRandom.getSeed() ^ 0xFFFFC5CC), (short) (PseudoRandom.getSeed() ^ 0xFFFFEFBA)))) {
                    // For these four commands only a 5-byte payload counts, and its code is taken
                    // from digits 3 and 4.
                    if (message.length == 5) {
                        BluetoothConnectionService.getSessionOf(session).responseCode = ((message[3] - '0') * 10) + (message[4] - '0');
                    }
                } else if (BluetoothConnectionService.getSessionOf(session).command.equals(ScannerHelpers.decodeSubtract("", (short) (RandomSource2.getSeedValue() ^ 0x7C19)))) {
                    // The code comes from digits 3 and 4. Once the payload exceeds 10 bytes,
                    // payload holds text from index 8 up to its last two characters, so a
                    // 14-character text gives characters 8–11.
                    if (message.length > 4)
                        BluetoothConnectionService.getSessionOf(session).responseCode = ((message[3] - '0') * 10) + (message[4] - '0');
                    if (message.length > 10)
                        BluetoothConnectionService.getSessionOf(session).payload = text.substring(8, text.length() - 2).getBytes();
                } else if (BluetoothConnectionService.getSessionOf(session).command.equals(ScannerHelpers.decodeAddDifference("", (short) (XorShiftRandom.getSeedInt() ^ 0x2831), (short) (XorShiftRandom.getSeedInt() ^ 0x241A)))
                        && text.startsWith(ScanUtils.decodeKeyed("", (short) (SeedSource.getSeedInt() ^ 0x4503), (short) (SeedSource.getSeedInt() ^ 0x71FC)))) {
                    // This branch needs both the command and a decoded prefix on text; without the
                    // prefix, the later comparisons are tried.
                    BluetoothConnectionService.getSessionOf(session).responseCode = -4;
                    if (message.length > 4)
                        BluetoothConnectionService.getSessionOf(session).responseCode = ((message[3] - '0') * 10) + (message[4] - '0');
                    // Codes 0 and 21 both accept a record. hasRecord checks that the length at
                    // offset 5 fits inside the payload before the copy from offset 7.
                    if (((BluetoothConnectionService.getSessionOf(session).responseCode == 0) || (BluetoothConnectionService.getSessionOf(session).responseCode == 21))
                            && hasRecord(message, 0)) {
                        int reclen = BluetoothSession.readLength(message, 5);
                        byte[] record = new byte[reclen];
                        for (int count = 0; count < reclen; count++)
                            record[count] = message[count + 7];
                        // response is reset and its parts map rebuilt from the record; each named
                        // entry below is copied out only when present, through toText or through
                        // decodeBytes over the entry's full length.
                        BluetoothConnectionService.getSessionOf(session).response.reset();
                        BluetoothConnectionService.getSessionOf(session).response.parts = BluetoothConnectionService.getSessionOf(session).parseFields(record);

                        if (BluetoothConnectionService.getSessionOf(session).response.parts.get(Mixer.decodeStringTable("", (short) (SeedSource.getSeedInt() ^ 0x3A56))) != null) {
                            BluetoothConnectionService.getSessionOf(session).response.subject = BluetoothSession.toText(BluetoothConnectionService.getSessionOf(session).response.parts.get(Mixer.decodeStringTwoKeys("", (short) (SeedSource.getSeedInt() ^ 0x3C70), (short) (SeedSource.getSeedInt() ^ 0x2F9A))));
                        }
                        if (BluetoothConnectionService.getSessionOf(session).response.parts.get(ScanUtils.decodeOffset("",
                                (short) (MersenneTwister.nextInt() ^ 0xFFFF9F4C),
                                (short) (MersenneTwister.nextInt() ^ 0xFFFFF932))) != null) {
                            BluetoothConnectionService.getSessionOf(session).response.sender = BluetoothSession.decodeBytes(BluetoothConnectionService.getSessionOf(session).response.parts.get(ApkIntegrityChecker.decodeCipher("",
                                            (short) (RandomSource2.getSeedValue() ^ 0x78C0))), 0,
                                    BluetoothConnectionService.getSessionOf(session).response.parts.get(CryptoUtil.decodeXorStringC("",
                                            (short) (MersenneTwister.nextInt() ^ 0xFFFF8525),
                                            (short) (MersenneTwister.nextInt() ^ 0xFFFFDA07))).length);
                        }
                        if (BluetoothConnectionService.getSessionOf(session).response.parts.get(ApkIntegrityChecker.decodeMixed("", (short) (XorKeyD.getKey() ^ 0xDE7), (short) (XorKeyD.getKey() ^ 0x41F5))) != null) {
                            BluetoothConnectionService.getSessionOf(session).response.recipient = BluetoothSession.decodeBytes(BluetoothConnectionService.getSessionOf(session).response.parts.get(CryptoUtil.decodeXorStringB("",
                                            (short) (RandomSource2.getSeedValue() ^ 0x3BFB))), 0,
                                    BluetoothConnectionService.getSessionOf(session).response.parts.get(ScannerHelpers.decodeIndexXor("",
                                            (short) (PseudoRandom.getSeed() ^ 0xFFFFB448),
                                            (short) (PseudoRandom.getSeed() ^ 0xFFFFC9FC))).length);
                        }
                        if (BluetoothConnectionService.getSessionOf(session).response.parts.get(ScannerHelpers.decodeXorIndex("", (short)
                                (SeedSource.getSeedInt() ^ 0x7268))) != null) {
                            BluetoothConnectionService.getSessionOf(session).response.mimeType = BluetoothSession.toText(BluetoothConnectionService.getSessionOf(session).response.parts.get(ApkIntegrityChecker.decodeOffset("",
                                    (short) (XorKeyD.getKey() ^ 0x2ACD))));
                        }
                        if (BluetoothConnectionService.getSessionOf(session).response.parts.get(ApkIntegrityChecker.decodeRotated("", (short) (PcgRandom.getSalt() ^ 0x7919))) != null) {
                            BluetoothConnectionService.getSessionOf(session).response.charset = BluetoothSession.decodeBytes(BluetoothConnectionService.getSessionOf(session).response.parts.get(CryptoUtil.decodeXorStringA("",
                                            (short) (ScrambledRandom.getSeedInt() ^ 0x4CF))), 0,
                                    BluetoothConnectionService.getSessionOf(session).response.parts.get(Mixer.decodeStringSum("",
                                            (short) (RandomSource2.getSeedValue() ^ 0x35B6))).length);
                        }
                        // headerBytes, bodyBytes and signatureBytes come from the session's
                        // segments list at positions 0, 1 and 2, when that many entries exist.
                        if (BluetoothConnectionService.getSessionOf(session).segments.size() > 0) {
                            BluetoothConnectionService.getSessionOf(session).response.headerBytes = BluetoothConnectionService.getSessionOf(session).segments.get(0);
                        }
                        if (BluetoothConnectionService.getSessionOf(session).segments.size() > 1) {
                            BluetoothConnectionService.getSessionOf(session).response.bodyBytes = BluetoothConnectionService.getSessionOf(session).segments.get(1);
                            String body = BluetoothSession.decodeBytes(BluetoothConnectionService.getSessionOf(session).response.bodyBytes, 0,
                                    BluetoothConnectionService.getSessionOf(session).response.bodyBytes.length);
                            // The body text is split on a decoded separator, and its second piece,
                            // trimmed, overrides the charset taken from parts.
                            String[] parts = body.split(Mixer.decodeStringKey("", (short) (XorShiftRandom.getSeedInt() ^ 0x10B2)));
                            if (parts.length > 1)
                                BluetoothConnectionService.getSessionOf(session).response.charset = parts[1].trim();
                            if (parts.length > 2)
                                BluetoothConnectionService.getSessionOf(session).response.mimeType = parts[2].substring(4, 3);
                        }
                        if (BluetoothConnectionService.getSessionOf(session).segments.size() > 2) {
                            BluetoothConnectionService.getSessionOf(session).response.signatureBytes = BluetoothConnectionService.getSessionOf(session).segments.get(2);
                        }

                        // With no header segment, one is rebuilt from a parts entry by removing
                        // two decoded substrings and replacing two others, then encoding the
                        // result with toBytes.
                        if (BluetoothConnectionService.getSessionOf(session).response.headerBytes == null) {
                            if (BluetoothConnectionService.getSessionOf(session).response
                                    .parts.get(ScanUtils.decodeShifted("", (short)
                                            (RandomSource2.getSeedValue() ^ 0x40E5), (short) (RandomSource2.getSeedValue() ^ 0x4180))) != null) {
                                String oldheader = BluetoothSession.toText(BluetoothConnectionService
                                        .getSessionOf(session).response.parts.get(ScannerHelpers.decodeSubtract("",
                                                (short) (RandomSource2.getSeedValue() ^ 0x5500))))
                                        .replace(ScannerHelpers.decodeAddDifference("", (short) (SeedSource.getSeedInt() ^ 0x7512), (short) (SeedSource.getSeedInt() ^ 0x22C5)), "")
                                        .replace(ScanUtils.decodeKeyed("", (short) (ScrambledRandom.getSeedInt() ^ 0x5C38), (short) (ScrambledRandom.getSeedInt() ^ 0x3FF7)), "")
                                        .replace(Mixer.decodeStringTable("", (short) (MersenneTwister.nextInt() ^ 0xFFFF9884)),
                                                Mixer.decodeStringTwoKeys("", (short) (MersenneTwister.nextInt() ^ 0xFFFFE543),
                                                        (short) (MersenneTwister.nextInt() ^ 0xFFFF81D6)))
                                        .replace(ScanUtils.decodeOffset("", (short)
                                                        (SeedSource.getSeedInt() ^ 0x29F1),
                                                        (short) (SeedSource.getSeedInt() ^ 0x36FC)),
                                                ApkIntegrityChecker.decodeCipher("", (short) (XorKeyD.getKey() ^ 0x5A18)));
                                BluetoothConnectionService.getSessionOf(session).response.headerBytes = BluetoothSession.toBytes(oldheader);
                            }
                        } else if (BluetoothConnectionService.getSessionOf(session).response.headerBytes == null) {
                            if (BluetoothConnectionService.getSessionOf(session).response
                                    .parts.get(CryptoUtil.decodeXorStringA("", (short) (PcgRandom.getSalt() ^ 0x5410))) != null) {
                                String oldheader = BluetoothSession.toText(BluetoothConnectionService
                                        .getSessionOf(session).response.parts.get(Mixer.decodeStringSum("", (short) (MersenneTwister.nextInt() ^ 0xFFFFF55B))))
                                        .replace(Mixer.decodeStringKey("", (short) (XorShiftRandom.getSeedInt() ^ 0x1157)), "")
                                        .replace(ScanUtils.decodeShifted("", (short) (RandomSource2.getSeedValue() ^ 0x2616), (short) (RandomSource2.getSeedValue() ^ 0x622C)), "")
                                        .replace(ScannerHelpers.decodeSubtract("", (short) (ScrambledRandom.getSeedInt() ^ 0x5F16)),
                                                ScannerHelpers.decodeAddDifference("", (short) (RandomSource2.getSeedValue() ^ 0x1AB3), (short) (RandomSource2.getSeedValue() ^ 0x32E8)))
                                        .replace(ScanUtils.decodeKeyed("", (short) (XorKeyD.getKey() ^ 0x1E2F), (short) (XorKeyD.getKey() ^ 0xE06)),
                                                Mixer.decodeStringTable("", (short) (MersenneTwister.nextInt() ^ 0xFFFF99F5)));
                                BluetoothConnectionService.getSessionOf(session).response.headerBytes = BluetoothSession.toBytes(oldheader);
                            }
                        } else if (BluetoothConnectionService.getSessionOf(session).response.headerBytes.length < 2) {
                            if (BluetoothConnectionService.getSessionOf(session).response.parts.get(Mixer.decodeStringTwoKeys("", (short) (XorShiftRandom.getSeedInt() ^ 0x18DB), (short) (XorShiftRandom.getSeedInt() ^ 0x2436))) != null) {
                                String oldheader = BluetoothSession.toText(BluetoothConnectionService
                                        .getSessionOf(session).response.parts.get(ScanUtils.decodeOffset("",
                                                (short) (PcgRandom.getSalt() ^ 0x36D4), (short) (PcgRandom.getSalt() ^ 0x11FA))))
                                        .replace(ApkIntegrityChecker.decodeCipher("", (short) (PseudoRandom.getSeed() ^ 0xFFFFBDBA)), "")
                                        .replace(CryptoUtil.decodeXorStringC("", (short) (ScrambledRandom.getSeedInt() ^ 0xD5A),
                                                (short) (ScrambledRandom.getSeedInt() ^ 0x1CD1)), "")
                                        .replace(ApkIntegrityChecker.decodeMixed("", (short) (PseudoRandom.getSeed() ^ 0xFFFFCE7A),
                                                (short) (PseudoRandom.getSeed() ^ 0xFFFFD1E5)), CryptoUtil.decodeXorStringB("",
                                                (short) (SeedSource.getSeedInt() ^ 0x68A4)))
                                        .replace(ScannerHelpers.decodeIndexXor("", (short)
                                                        (ScrambledRandom.getSeedInt() ^ 0x5347),
                                                        (short) (ScrambledRandom.getSeedInt() ^ 0x12F2)),
                                                ScannerHelpers.decodeXorIndex("", (short) (SeedSource.getSeedInt() ^ 0x366E)));
                                BluetoothConnectionService.getSessionOf(session).response.headerBytes = BluetoothSession.toBytes(oldheader);
                            }
                        }

                        // The content type from parts has two decoded substrings removed.
                        if (BluetoothConnectionService.getSessionOf(session).response.parts.get(CryptoUtil.decodeXorStringC("",
                                (short) (ScrambledRandom.getSeedInt() ^ 0x4C73),
                                (short) (ScrambledRandom.getSeedInt() ^ 0x11C8))) != null) {
                            BluetoothConnectionService.getSessionOf(session).response.contentType = BluetoothSession.toText(BluetoothConnectionService.getSessionOf(session).response.parts.get(ApkIntegrityChecker.decodeMixed("",
                                            (short) (XorKeyD.getKey() ^ 0x57F), (short) (XorKeyD.getKey() ^ 0x4D5A))))
                                    .replace(CryptoUtil.decodeXorStringB("", (short) (SeedSource.getSeedInt() ^ 0x48C5)), "")
                                    .replace(ScannerHelpers.decodeIndexXor("", (short) (PcgRandom.getSalt() ^ 0x5CB9),
                                            (short) (PcgRandom.getSalt() ^ 0x57D9)), "");
                        }
                        // boundary is copied as text from its parts entry when present.
                        if (BluetoothConnectionService.getSessionOf(session).response.parts.get(ScannerHelpers.decodeXorIndex("",
                                (short) (RandomSource2.getSeedValue() ^ 0x67E))) != null) {
                            BluetoothConnectionService.getSessionOf(session).response.boundary = BluetoothSession.toText(BluetoothConnectionService.getSessionOf(session).response.parts.get(ApkIntegrityChecker.decodeOffset("",
                                    (short) (PseudoRandom.getSeed() ^ 0xFFFFA32D))));
                        }

                        // A header longer than 40 bytes is first round-tripped through decodeBytes
                        // and toBytes, and the header is then decoded again into head.
                        if (BluetoothConnectionService.getSessionOf(session).response.headerBytes != null) {
                            String replace;
                            if (BluetoothConnectionService.getSessionOf(session).response.headerBytes.length > 40) {
                                replace = BluetoothSession.decodeBytes(BluetoothConnectionService.getSessionOf(session).response.headerBytes, 0,
                                        BluetoothConnectionService.getSessionOf(session).response.headerBytes.length);
                                BluetoothConnectionService.getSessionOf(session).response.headerBytes = BluetoothSession.toBytes(replace);
                            }
                            String head = BluetoothSession.decodeBytes(BluetoothConnectionService.getSessionOf(session).response.headerBytes, 0, BluetoothConnectionService.getSessionOf(session).response.headerBytes.length);
                            // A header over 10 characters fills contentType and boundary when
                            // contentType is null or shorter than 10 characters. The header must
                            // split into exactly two lines: the first, minus its leading
                            // character, becomes the content type, and the first four characters
                            // of the second become the boundary.
                            if (head.length() > 10) {
                                if (BluetoothConnectionService.getSessionOf(session).response.contentType == null) {
                                    String[] lines = head.split(ApkIntegrityChecker.decodeRotated("\r", (short) (XorKeyD.getKey() ^ 0x6F6)));
                                    if (lines.length == 2) {

                                        BluetoothConnectionService.getSessionOf(session).response.contentType = lines[0].substring(1);
                                        BluetoothConnectionService.getSessionOf(session).response.boundary = lines[1].substring(0, 4);
                                    }
                                } else if (BluetoothConnectionService.getSessionOf(session).response.contentType.length() < 10) {
                                    String[] lines = head.split(ApkIntegrityChecker.decodeOffset("", (short) (RandomSource2.getSeedValue() ^ 0xC32)));
                                    if (lines.length == 2) {

                                        BluetoothConnectionService.getSessionOf(session).response.contentType = lines[0].substring(1);
                                        BluetoothConnectionService.getSessionOf(session).response.boundary = lines[1].substring(0, 4);
                                    }
                                }
                            }
                        }
                    }
                } else if (BluetoothConnectionService.getSessionOf(session).command.equals(ApkIntegrityChecker.decodeRotated("", (short) (PseudoRandom.getSeed() ^ 0xFFFFD7E9)))) {
                    // Same record layout as the branch above; the parsed fields go to
                    // deviceError.target.
                    BluetoothConnectionService.getSessionOf(session).responseCode = -4;
                    if (message.length > 4)
                        BluetoothConnectionService.getSessionOf(session).responseCode = ((message[3] - '0') * 10) + (message[4] - '0');
                    if (((BluetoothConnectionService.getSessionOf(session).responseCode == 0) || (BluetoothConnectionService.getSessionOf(session).responseCode == 21))
                            && hasRecord(message, 0)) {
                        int reclen = BluetoothSession.readLength(message, 5);
                        byte[] record = new byte[reclen];
                        for (int count = 0; count < reclen; count++)
                            record[count] = message[count + 7];
                        BluetoothConnectionService.getSessionOf(session).deviceError.target = BluetoothConnectionService.getSessionOf(session).parseFields(record);
                    }
                } else if (BluetoothConnectionService.getSessionOf(session).command.equals(CryptoUtil.decodeXorStringA("", (short) (ScrambledRandom.getSeedInt() ^ 0x7E65)))) {
                    BluetoothConnectionService.getSessionOf(session).responseCode = -4;
                    if (message.length > 4)
                        BluetoothConnectionService.getSessionOf(session).responseCode = ((message[3] - '0') * 10) + (message[4] - '0');
                    if (((BluetoothConnectionService.getSessionOf(session).responseCode == 0) || (BluetoothConnectionService.getSessionOf(session).responseCode == 21))
                            && hasRecord(message, 0)) {
                        int reclen = BluetoothSession.readLength(message, 5);
                        // Here a zero-length record is skipped, so finder.target keeps its
                        // previous value.
                        if (reclen > 0) {
                            byte[] record = new byte[reclen];
                            for (int count = 0; count < reclen; count++)
                                record[count] = message[count + 7];
                            BluetoothConnectionService.getSessionOf(session).finder.target = BluetoothConnectionService.getSessionOf(session).parseFields(record);
                        }
                    }
                } else if (BluetoothConnectionService.getSessionOf(session).command.equals(Mixer.decodeStringSum("", (short) (XorShiftRandom.getSeedInt() ^ 0x2746)))) {
                    BluetoothConnectionService.getSessionOf(session).responseCode = -4;
                    if (message.length > 4)
                        BluetoothConnectionService.getSessionOf(session).responseCode = ((message[3] - '0') * 10) + (message[4] - '0');
                    if (((BluetoothConnectionService.getSessionOf(session).responseCode == 0) || (BluetoothConnectionService.getSessionOf(session).responseCode == 21))
                            && hasRecord(message, 1)) {
                        // hasRecord with minimum 1 guarantees at least one record byte. The copied
                        // record is all but the last stated byte, and the payload's final byte is
                        // parsed as one decimal digit for platform.size: a stated length of 5
                        // copies 4 bytes, and a trailing '7' gives size 7.
                        int reclen = BluetoothSession.readLength(message, 5) - 1;
                        byte[] record = new byte[reclen];
                        byte[] numr = new byte[1];
                        for (int count = 0; count < reclen; count++)
                            record[count] = message[count + 7];
                        numr[0] = message[message.length - 1];
                        BluetoothConnectionService.getSessionOf(session).platform.cache = BluetoothConnectionService.getSessionOf(session).parseFields(record);
                        BluetoothConnectionService.getSessionOf(session).platform.size = Integer.valueOf(BluetoothSession.decodeBytes(numr, 0, 1));
                    }
                } else if (BluetoothConnectionService.getSessionOf(session).command.equals(Mixer.decodeStringKey("", (short) (MersenneTwister.nextInt() ^ 0xFFFFDC30)))) {
                    BluetoothConnectionService.getSessionOf(session).responseCode = -4;
                    // revision is the text after its first three characters; the code becomes 0
                    // only when such text exists.
                    if (text.length() > 3) {
                        BluetoothConnectionService.getSessionOf(session).responseCode = 0;
                        BluetoothConnectionService.getSessionOf(session).revision = text.substring(3);
                    }
                } else if (BluetoothConnectionService.getSessionOf(session).command.equals(ScanUtils.decodeShifted("", (short) (XorKeyD.getKey() ^ 0x6404), (short) (XorKeyD.getKey() ^ 0x5660)))) {
                    BluetoothConnectionService.getSessionOf(session).responseCode = -4;
                    if (message.length > 4)
                        BluetoothConnectionService.getSessionOf(session).responseCode = ((message[3] - '0') * 10) + (message[4] - '0');
                } else if (BluetoothConnectionService.getSessionOf(session).command.equals(ScannerHelpers.decodeSubtract("", (short) (PseudoRandom.getSeed() ^ 0xFFFFDB8B)))) {
                    BluetoothConnectionService.getSessionOf(session).responseCode = -4;
                    if (message.length > 4) {
                        // The code comes from bytes 0 and 1, and extraText is the text from index
                        // 2 on, minus a trailing 0x1C when the payload ends with one.
                        BluetoothConnectionService.getSessionOf(session).responseCode = ((message[0] - '0') * 10) + (message[1] - '0');
                        if (message[message.length - 1] == 0x1C)
                            BluetoothConnectionService.getSessionOf(session).extraText = text.substring(2, text.length() - 1);
                        else
                            BluetoothConnectionService.getSessionOf(session).extraText = text.substring(2);
                    }
                } else if (BluetoothConnectionService.getSessionOf(session).command.equals(ScannerHelpers.decodeAddDifference("", (short) (MersenneTwister.nextInt() ^ 0xFFFFF6A7), (short) (MersenneTwister.nextInt() ^ 0xFFFFF708)))) {
                    BluetoothConnectionService.getSessionOf(session).responseCode = -4;
                    // Only an exact two-byte payload sets the code.
                    if (message.length == 2) {
                        BluetoothConnectionService.getSessionOf(session).responseCode = ((message[0] - '0') * 10) + (message[1] - '0');
                    }
                } else if (BluetoothConnectionService.getSessionOf(session).command.equals(ScanUtils.decodeKeyed("", (short) (MersenneTwister.nextInt() ^ 0xFFFF8351), (short) (MersenneTwister.nextInt() ^ 0xFFFFC3E6)))
                        || BluetoothConnectionService.getSessionOf(session).command.equals(Mixer.decodeStringTable("", (short) (XorKeyD.getKey() ^ 0x1A75)))) {
                    BluetoothConnectionService.getSessionOf(session).responseCode = -4;
                    // The text after a three-character prefix splits into value and a final
                    // 16-character instance: 30 characters give a value of characters 3–13 and an
                    // instance of 14–29, which toBytes turns into payload.
                    if (message.length > 3) {
                        BluetoothConnectionService.getSessionOf(session).responseCode = 0;
                        BluetoothConnectionService.getSessionOf(session).frame.value = text.substring(3, text.length() - 16);
                        BluetoothConnectionService.getSessionOf(session).frame.instance = text.substring(BluetoothConnectionService.getSessionOf(session).frame.value.length() + 3);
                        BluetoothConnectionService.getSessionOf(session).frame.payload = BluetoothSession.toBytes(BluetoothConnectionService.getSessionOf(session).frame.instance);
                    }
                } else if (BluetoothConnectionService.getSessionOf(session).command.equals(Mixer.decodeStringTwoKeys("", (short) (XorShiftRandom.getSeedInt() ^ 0x2B49), (short) (XorShiftRandom.getSeedInt() ^ 0xD4B)))) {
                    BluetoothConnectionService.getSessionOf(session).responseCode = -4;
                    if (message.length > 3) {
                        // Fields split on 0x1C: the first, minus its two code digits, is the
                        // content type, and the second is the boundary. The third is split again
                        // on byte -17 (0xEF), and the second and third pieces of that split, each
                        // minus three leading characters, become header and body.
                        String[] parts = BluetoothConnectionService.getSessionOf(session).splitFields(message, 0x1C);
                        BluetoothConnectionService.getSessionOf(session).responseCode = ((message[0] - '0') * 10) + (message[1] - '0');
                        BluetoothConnectionService.getSessionOf(session).response.reset();
                        if (parts.length > 0) {
                            BluetoothConnectionService.getSessionOf(session).response.contentType = parts[0].substring(2);
                        }
                        if (parts.length > 1) {
                            BluetoothConnectionService.getSessionOf(session).response.boundary = parts[1];
                        }
                        if (parts.length > 2) {
                            byte[] content = parts[2].getBytes();
                            parts = BluetoothConnectionService.getSessionOf(session).splitFields(content, -17);
                            if (parts.length > 1) {
                                BluetoothConnectionService.getSessionOf(session).response.headerBytes = parts[1].substring(3).getBytes();
                            }
                            if (parts.length > 2) {
                                BluetoothConnectionService.getSessionOf(session).response.bodyBytes = parts[2].substring(3).getBytes();
                            }
                        }
                    }
                } else if (BluetoothConnectionService.getSessionOf(session).command.equals(ScanUtils.decodeOffset("", (short) (XorShiftRandom.getSeedInt() ^ 0x7AF5), (short) (XorShiftRandom.getSeedInt() ^ 0x4FFD)))) {
                    BluetoothConnectionService.getSessionOf(session).responseCode = -4;
                    if (message.length > 3) {
                        // Fields in order: header (after the two code digits), body, signature,
                        // and a one-byte completion marker, where only the raw value 1 sets
                        // complete.
                        String[] parts = BluetoothConnectionService.getSessionOf(session).splitFields(message, 0x1C);
                        BluetoothConnectionService.getSessionOf(session).responseCode = ((message[0] - '0') * 10) + (message[1] - '0');
                        BluetoothConnectionService.getSessionOf(session).response.reset();
                        if (parts.length > 0) {
                            BluetoothConnectionService.getSessionOf(session).response.headerBytes = parts[0].substring(2).getBytes();
                        }
                        if (parts.length > 1) {
                            BluetoothConnectionService.getSessionOf(session).response.bodyBytes = parts[1].getBytes();
                        }
                        if (parts.length > 2) {
                            BluetoothConnectionService.getSessionOf(session).response.signatureBytes = parts[2].getBytes();
                        }
                        if (parts.length > 3) {
                            byte[] numr = parts[3].getBytes();
                            if ((numr.length == 1) && (numr[0] == 1))
                                BluetoothConnectionService.getSessionOf(session).response.complete = true;
                        }
                    }
                } else if (BluetoothConnectionService.getSessionOf(session).command.equals(ApkIntegrityChecker.decodeCipher("", (short) (SeedSource.getSeedInt() ^ 0x3F6)))) {
                    BluetoothConnectionService.getSessionOf(session).responseCode = -4;
                    if (message.length > 3) {
                        String[] parts = BluetoothConnectionService.getSessionOf(session).splitFields(message, 0x1C);
                        BluetoothConnectionService.getSessionOf(session).responseCode = ((message[0] - '0') * 10) + (message[1] - '0');
                        // The codeword is reset before any parsing, even when the code is
                        // non-zero.
                        BluetoothConnectionService.getSessionOf(session).codeword.reset();
                        if (BluetoothConnectionService.getSessionOf(session).responseCode == 0) {
                            if (parts.length > 0) {
                                // parts[0] still begins with the two code digits. parseInt drops
                                // leading zeros, so "0042" becomes "42" and formatCode takes its
                                // two-character branch.
                                BluetoothConnectionService.getSessionOf(session).codeword.label = formatCode(String.valueOf(Integer.parseInt(parts[0])));
                            }
                            if (parts.length > 1) {
                                BluetoothConnectionService.getSessionOf(session).codeword.name = formatCode(parts[1]);
                            }
                            if (parts.length > 2) {
                                // Short.parseShort needs parts[2] to be a decimal in the range
                                // -32768 to 32767, or it throws NumberFormatException.
                                BluetoothConnectionService.getSessionOf(session).codeword.index = Short.parseShort(parts[2]);
                            }

                            // summary comes from the session's sequence value, not from the
                            // payload, and gets a decoded suffix when its decimal form ends with
                            // any of ten decoded endings.
                            String normal = String.valueOf(BluetoothConnectionService.getSessionOf(session).sequence);

                            if (normal.endsWith(CryptoUtil.decodeXorStringC("", (short) (XorKeyD.getKey() ^ 0x1DF2), (short) (XorKeyD.getKey() ^ 0x4AE3))) ||
                                    normal.endsWith(ApkIntegrityChecker.decodeMixed("", (short) (PseudoRandom.getSeed() ^ 0xFFFF8AD6), (short) (PseudoRandom.getSeed() ^ 0xFFFFB272))) ||
                                    normal.endsWith(CryptoUtil.decodeXorStringB("", (short) (MersenneTwister.nextInt() ^ 0xFFFFBAEE))) ||
                                    normal.endsWith(ScannerHelpers.decodeIndexXor("", (short) (PseudoRandom.getSeed() ^ 0xFFFFC624), (short) (PseudoRandom.getSeed() ^ 0xFFFFEA0D))) ||
                                    normal.endsWith(ScannerHelpers.decodeXorIndex("", (short) (XorKeyD.getKey() ^ 0x7D8))) ||
                                    normal.endsWith(ApkIntegrityChecker.decodeOffset("", (short) (PcgRandom.getSalt() ^ 0x1347))) ||
                                    normal.endsWith(ApkIntegrityChecker.decodeRotated("", (short) (PcgRandom.getSalt() ^ 0x6C84))) ||
                                    normal.endsWith(CryptoUtil.decodeXorStringA("", (short) (ScrambledRandom.getSeedInt() ^ 0x1EFD))) ||
                                    normal.endsWith(Mixer.decodeStringSum("", (short) (SeedSource.getSeedInt() ^ 0x57BD))) ||
                                    normal.endsWith(Mixer.decodeStringKey("", (short) (PseudoRandom.getSeed() ^ 0xFFFF993C))))
                                normal = normal + ScanUtils.decodeShifted("", (short) (RandomSource2.getSeedValue() ^ 0x7C7B), (short) (RandomSource2.getSeedValue() ^ 0x1992));

                            BluetoothConnectionService.getSessionOf(session).codeword.summary = normal;
                        }
                    } else if (message.length == 2) {
                        // A two-byte payload carries only the code, and the codeword is not reset
                        // in that case.
                        BluetoothConnectionService.getSessionOf(session).responseCode = ((message[0] - '0') * 10) + (message[1] - '0');
                    }
                } else if (BluetoothConnectionService.getSessionOf(session).command.equals(ScannerHelpers.decodeSubtract("", (short) (ScrambledRandom.getSeedInt() ^ 0x7D46)))) {
                    BluetoothConnectionService.getSessionOf(session).responseCode = -4;
                    if (message.length > 3) {
                        // Fields from index 1 on are trimmed. Those at positions 2, 3, 5, 7 and 9
                        // are mapped to 0, 1 or 2 by codeOf and the others are kept as text; field
                        // 0 holds the code.
                        String[] parts = BluetoothConnectionService.getSessionOf(session).splitFields(message, 0x1C);
                        BluetoothConnectionService.getSessionOf(session).responseCode = ((message[0] - '0') * 10) + (message[1] - '0');
                        BluetoothConnectionService.getSessionOf(session).codeword.reset();
                        if (parts.length > 1) {
                            BluetoothConnectionService.getSessionOf(session).codeword.value = parts[1].trim();
                        }
                        if (parts.length > 2) {
                            BluetoothConnectionService.getSessionOf(session).codeword.rawValue = codeOf(parts[2].trim());
                        }
                        if (parts.length > 3) {
                            BluetoothConnectionService.getSessionOf(session).codeword.rotationValue = codeOf(parts[3].trim());
                        }
                        if (parts.length > 4) {
                            BluetoothConnectionService.getSessionOf(session).codeword.description = parts[4].trim();
                        }
                        if (parts.length > 5) {
                            BluetoothConnectionService.getSessionOf(session).codeword.flags = codeOf(parts[5].trim());
                        }
                        if (parts.length > 6) {
                            BluetoothConnectionService.getSessionOf(session).codeword.name = parts[6].trim();
                        }
                        if (parts.length > 7) {
                            BluetoothConnectionService.getSessionOf(session).codeword.mode = codeOf(parts[7].trim());
                        }
                        if (parts.length > 8) {
                            BluetoothConnectionService.getSessionOf(session).codeword.label = parts[8].trim();
                        }
                        if (parts.length > 9) {
                            BluetoothConnectionService.getSessionOf(session).codeword.index = codeOf(parts[9].trim());
                        }
                    } else if (message.length == 2) {
                        BluetoothConnectionService.getSessionOf(session).responseCode = ((message[0] - '0') * 10) + (message[1] - '0');
                    }
                } else if (BluetoothConnectionService.getSessionOf(session).command.equals(ScannerHelpers.decodeAddDifference("", (short) (XorShiftRandom.getSeedInt() ^ 0x2469), (short) (XorShiftRandom.getSeedInt() ^ 0x74B3)))) {
                    // The code is read before any length check, so this branch and the ones after
                    // it need a payload of at least two bytes.
                    BluetoothConnectionService.getSessionOf(session).responseCode = ((message[0] - '0') * 10) + (message[1] - '0');
                    if (message.length > 4) {
                        BluetoothConnectionService.getSessionOf(session).frame.reset();
                        // Eight frame bytes are copied from offset 2, just after the code, and
                        // value is the text from index 10, the first position after them.
                        BluetoothConnectionService.getSessionOf(session).frame.frame = new byte[8];
                        for (int count = 0; count < 8; count++)
                            BluetoothConnectionService.getSessionOf(session).frame.frame[count] = message[count + 2];
                        BluetoothConnectionService.getSessionOf(session).frame.value = text.substring(10);
                    }
                } else if (BluetoothConnectionService.getSessionOf(session).command.equals(ScanUtils.decodeKeyed("", (short) (ScrambledRandom.getSeedInt() ^ 0x3438), (short) (ScrambledRandom.getSeedInt() ^ 0x3B95)))) {
                    BluetoothConnectionService.getSessionOf(session).responseCode = ((message[0] - '0') * 10) + (message[1] - '0');
                    // Exactly 18 bytes: two code digits followed by a 16-byte payload copied from
                    // offset 2.
                    if (message.length == 18) {
                        BluetoothConnectionService.getSessionOf(session).frame.reset();
                        BluetoothConnectionService.getSessionOf(session).frame.payload = new byte[16];
                        for (int count = 0; count < 16; count++)
                            BluetoothConnectionService.getSessionOf(session).frame.payload[count] = message[count + 2];
                    }
                } else if (BluetoothConnectionService.getSessionOf(session).command.equals(Mixer.decodeStringTable("", (short) (ScrambledRandom.getSeedInt() ^ 0x6285)))) {
                    BluetoothConnectionService.getSessionOf(session).responseCode = ((message[0] - '0') * 10) + (message[1] - '0');
                    // At least 43 bytes: the code at 0–1, a counted digit at 2, 8 frame bytes at
                    // 3–10, 16 payload bytes at 11–26, and value text from 27, so at least 16
                    // characters of value.
                    if (message.length >= 43) {
                        BluetoothConnectionService.getSessionOf(session).frame.reset();
                        BluetoothConnectionService.getSessionOf(session).frame.counted = message[2] - '0';
                        BluetoothConnectionService.getSessionOf(session).frame.frame = new byte[8];
                        for (int count = 0; count < 8; count++)
                            BluetoothConnectionService.getSessionOf(session).frame.frame[count] = message[count + 3];
                        BluetoothConnectionService.getSessionOf(session).frame.payload = new byte[16];
                        for (int count = 0; count < 16; count++)
                            BluetoothConnectionService.getSessionOf(session).frame.payload[count] = message[count + 11];
                        BluetoothConnectionService.getSessionOf(session).frame.value = text.substring(27);
                    }
                } else if (BluetoothConnectionService.getSessionOf(session).command.equals(Mixer.decodeStringTwoKeys("", (short) (PseudoRandom.getSeed() ^ 0xFFFFA729), (short) (PseudoRandom.getSeed() ^ 0xFFFF97F3)))) {
                    // Only the code is taken from this reply.
                    BluetoothConnectionService.getSessionOf(session).responseCode = ((message[0] - '0') * 10) + (message[1] - '0');
                } else if (BluetoothConnectionService.getSessionOf(session).command.equals(ScanUtils.decodeOffset("", (short) (ScrambledRandom.getSeedInt() ^ 0x246D), (short) (ScrambledRandom.getSeedInt() ^ 0x190A)))) {
                    BluetoothConnectionService.getSessionOf(session).responseCode = ((message[0] - '0') * 10) + (message[1] - '0');
                    // statusText is the text after the code, when anything follows it.
                    if (message.length > 2) {
                        BluetoothConnectionService.getSessionOf(session).statusText = text.substring(2);
                    }
                } else if (BluetoothConnectionService.getSessionOf(session).command.equals(ApkIntegrityChecker.decodeCipher("", (short) (XorShiftRandom.getSeedInt() ^ 0xBD)))) {
                    // A single-digit code is read from byte 3; shorter payloads leave responseCode
                    // as it was.
                    if (message.length > 3) {
                        BluetoothConnectionService.getSessionOf(session).responseCode = message[3] - '0';
                    }
                } else if (BluetoothConnectionService.getSessionOf(session).command.equals(CryptoUtil.decodeXorStringC("", (short) (PcgRandom.getSalt() ^ 0x3DE6), (short) (PcgRandom.getSalt() ^ 0x39F0)))) {
                    // For a two-byte payload, enabledFlag is true only when byte 0 equals 1 (the
                    // number, not the digit '1'), and the code becomes 0.
                    if (message.length == 2) {
                        BluetoothConnectionService.getSessionOf(session).enabledFlag = false;
                        if (message[0] == 1)
                            BluetoothConnectionService.getSessionOf(session).enabledFlag = true;
                        BluetoothConnectionService.getSessionOf(session).responseCode = 0;
                    }
                }

                // Every payload that reaches this point, whatever branch ran, is posted as a
                // complete what-9 ReadBuffer with the current level, and busy is cleared after the
                // post.
                ReadBuffer readBuffer = new ReadBuffer(Objects.requireNonNull(BluetoothConnectionService.getSessionOf(session)));
                readBuffer.complete = true;
                readBuffer.data = message;
                readBuffer.length = BluetoothConnectionService.getSessionOf(session).level;
                BluetoothConnectionService.getHandlerOf(session).obtainMessage(9, -1,
                        -1, readBuffer).sendToTarget();
                BluetoothConnectionService.getSessionOf(session).busy = false;

                // Wake the thread waiting on the pending request
                synchronized (BluetoothConnectionService.getPendingRequestOf(session).payload) {
                    // notify must run while holding the payload object's monitor, otherwise it
                    // throws IllegalMonitorStateException. It wakes at most one waiting thread,
                    // and by then responseCode and the parsed fields are already set.
                    BluetoothConnectionService.getPendingRequestOf(session).payload.notify();
                }
            }
        }
    }
}
