/*
 * Reads length-prefixed packets from a connected Bluetooth socket on a thread of its own and
 * passes each complete packet to the manager's remote device. The constructor opens the socket's
 * streams. It keeps a line reader for this thread and gives the output stream to
 * manager.remoteDevice. run polls the input stream and takes the first byte of a new frame as its
 * length. It gathers chunks in a work buffer until that length plus two bytes have arrived, then
 * publishes the frame and resets. A pause of more than one second drops a partial frame after
 * dumping it as hex, and closeConnection interrupts the thread, whose loop condition checks that
 * flag, before closing the socket.
 */
package app.scanner;

import android.bluetooth.BluetoothSocket;
import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Frame state (buffer, byte count, expected length, timestamp) lives only in locals of run, so
 * only the thread running run reads or writes it; the fields are just the shared manager, socket
 * and reader.
 */
public class SocketReaderThread extends Thread {
    /**
     * Provides remoteDevice, which receives the output stream and every completed frame, plus the
     * connect and listen-state calls used after a frame or a read failure.
     */
    public final BluetoothConnectionManager manager;
    /**
     * The socket whose input stream run polls and which closeConnection closes; it is final, so a
     * new connection needs a new thread object.
     */
    public final BluetoothSocket socket;
    /**
     * Stays null when getInputStream throws in the constructor; run checks it on each pass, so a
     * thread built on a failed socket loops without ever reading.
     */
    public BufferedReader reader;


    /**
     * Must finish before start, because it sets reader, which run depends on. It also dereferences
     * manager.remoteDevice, so that must already be non-null here.
     */
    public SocketReaderThread(BluetoothConnectionManager manager, BluetoothSocket socket) {
        this.manager = manager;
        // Key and step for the debug tag are KeyAlpha values XORed with constants; the loop shifts
        // each code point of the source text by an amount based on its index, and the tag holds
        // exactly tagLength code points.
        short tagKey = (short) (KeyAlpha.get() ^ 0x4814);
        short tagStep = (short) (KeyAlpha.get() ^ 0x31bb);
        int[] tagCodes = new int["".length()];
        CodePointReader tagCursor = new CodePointReader("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int ch = tagCursor.next();
            CharCodec codec = CharCodec.forCode(ch);
            tagCodes[tagLength] = codec.encode(codec.decode(ch) - (tagLength * tagStep ^ tagKey));
            tagLength++;
        }
        Log.d(new String(tagCodes, 0, tagLength), ScanUtils.decodeOffset("", (short) (KeyAlpha.get() ^ 0x6f1f), (short) (KeyAlpha.get() ^ 0x2f33)));
        this.socket = socket;
        // os stays null unless both stream calls succeed, and setOutputStream below receives it
        // either way, so a failure leaves the remote device with a null output stream.
        OutputStream os = null;
        try {
            // The input stream is opened first: if it throws, neither reader nor os is set; if
            // only getOutputStream throws, reader is usable but os stays null.
            final InputStream is = this.socket.getInputStream();
            reader = new BufferedReader(new InputStreamReader(is));
            os = socket.getOutputStream();
        } catch (IOException e) {
            // An IOException from either stream call is logged with the exception and not
            // rethrown, so the constructor still reaches setOutputStream.
            String errorTag = ApkIntegrityChecker.decodeCipher("", (short) (KeyBeta.get() ^ 0x5226));
            short messageKey = (short) (KeyGamma.get() ^ 0x796);
            short messageStep = (short) (KeyGamma.get() ^ 0x3a2d);
            int[] messageCodes = new int["".length()];
            CodePointReader messageCursor = new CodePointReader("");
            int messageLength = 0;
            while (messageCursor.hasNext()) {
                int ch = messageCursor.next();
                CharCodec codec = CharCodec.forCode(ch);
                messageCodes[messageLength] = codec.encode(messageKey + messageLength + codec.decode(ch) + messageStep);
                messageLength++;
            }
            Log.e(errorTag, new String(messageCodes, 0, messageLength), e);
        }
        manager.remoteDevice.setOutputStream(os);
    }

    /**
     * Formats the first bytesAvailable bytes, each run through a format pattern and wrapped in a
     * prefix and suffix decoded at call time; bytesAvailable must not exceed bytes.length. run
     * passes posDelta, so a 5-byte frame in the 257-byte buffer gives five entries; a count of
     * zero or less gives an empty string.
     */
    public String bytesToHex(byte[] bytes, int bytesAvailable) {
        final StringBuilder hex = new StringBuilder();
        for (int counter = 0; counter < bytesAvailable; ++counter) {
            hex.append(ScannerHelpers.decodeXorIndex("", (short) (KeyAlpha.get() ^ 0x41fd)))
                    .append(String.format(ApkIntegrityChecker.decodeOffset("", (short) (KeyGamma.get() ^ 0x37d7)), bytes[counter])).append(ApkIntegrityChecker.decodeRotated("", (short) (KeyBeta.get() ^ 0x457c)));
        }
        return hex.toString();
    }

    /**
     * Unlike bytesToHex, it formats every element of the array. Dumping a 257-byte buffer that
     * holds a 3-byte partial frame emits 257 entries, the last 254 from unused zero bytes. The
     * per-byte prefix is rebuilt on each pass from KeyDelta and KeyTable.masks.
     */
    public String packetToHex(byte[] bytes) {
        final StringBuilder hex = new StringBuilder();
        for (int counter = 0; counter < bytes.length; ++counter) {
            short prefixKey = (short) (KeyDelta.get() ^ 0xffff9ebd);
            short prefixStep = (short) (KeyDelta.get() ^ 0xffff8c68);
            int[] prefixCodes = new int["".length()];
            CodePointReader prefixCursor = new CodePointReader("");
            int prefixLength = 0;
            while (prefixCursor.hasNext()) {
                int ch = prefixCursor.next();
                CharCodec codec = CharCodec.forCode(ch);
                int code = codec.decode(ch);
                short[] masks = KeyTable.masks;
                prefixCodes[prefixLength] = codec.encode((masks[prefixLength % masks.length] ^ prefixKey + prefixKey + prefixLength * prefixStep) + code);
                prefixLength++;
            }
            hex.append(new String(prefixCodes, 0, prefixLength))
                    .append(String.format(CryptoUtil.decodeXorStringB("", (short) (KeyEpsilon.get() ^ 0x54e8)), bytes[counter])).append(ScannerHelpers.decodeIndexXor("", (short) (KeyDelta.get() ^ 0xffffd476), (short) (KeyDelta.get() ^ 0xfffffb89)));
        }
        return hex.toString();
    }


    /**
     * Interrupts this thread so that run's while condition ends the loop, waits 100 ms, logs at
     * error level, then closes the socket. An IOException from close, or an interrupt of the
     * caller during the wait, is caught and logged rather than thrown.
     */
    public void closeConnection() {
        try {
            interrupt();
            // Sleeps on the calling thread, not the reader thread; if the caller is interrupted
            // here, control jumps to the catch and socket.close is skipped.
            Thread.sleep(100);
            short tagKey = (short) (KeyEpsilon.get() ^ 0x3a4c);
            int[] tagCodes = new int["".length()];
            CodePointReader tagCursor = new CodePointReader("");
            int tagLength = 0;
            while (tagCursor.hasNext()) {
                int ch = tagCursor.next();
                CharCodec codec = CharCodec.forCode(ch);
                tagCodes[tagLength] = codec.encode(tagKey + tagLength + codec.decode(ch));
                tagLength++;
            }
            String tag = new String(tagCodes, 0, tagLength);
            short messageKey = (short) (KeyZeta.get() ^ 0x5f39);
            int[] messageCodes = new int["".length()];
            CodePointReader messageCursor = new CodePointReader("");
            int messageLength = 0;
            while (messageCursor.hasNext()) {
                int ch = messageCursor.next();
                CharCodec codec = CharCodec.forCode(ch);
                messageCodes[messageLength] = codec.encode(messageKey + messageKey + messageLength + codec.decode(ch));
                messageLength++;
            }
            String message = new String(messageCodes, 0, messageLength);
            // Logged at error level even on a normal close, before the socket is closed.
            LogHelper.log(LogLevel.ERROR, tag, message);
            socket.close();
        } catch (IOException | InterruptedException e) {
            short tagKey = (short) (KeyAlpha.get() ^ 0x1385);
            int[] tagCodes = new int["".length()];
            CodePointReader tagCursor = new CodePointReader("");
            int tagLength = 0;
            while (tagCursor.hasNext()) {
                int ch = tagCursor.next();
                CharCodec codec = CharCodec.forCode(ch);
                tagCodes[tagLength] = codec.encode(codec.decode(ch) - (tagKey + tagKey + tagLength));
                tagLength++;
            }
            Log.e(new String(tagCodes, 0, tagLength), ScanUtils.decodeShifted("", (short) (KeyDelta.get() ^ 0xffffca65), (short) (KeyDelta.get() ^ 0xffff8c6e)), e);
        }
    }

    @Override
    public void run() {
        // The start message is a decoded prefix followed by this thread's name.
        String startMessage = ScannerHelpers.decodeXorKey("", (short) (KeyDelta.get() ^ 0xffffbd07)) + getName();
        short threadTagKey = (short) (KeyBeta.get() ^ 0x37ca);
        short threadTagStep = (short) (KeyBeta.get() ^ 0x12f7);
        int[] threadTagCodes = new int["".length()];
        CodePointReader threadTagCursor = new CodePointReader("");
        int threadTagLength = 0;
        while (threadTagCursor.hasNext()) {
            int ch = threadTagCursor.next();
            CharCodec codec = CharCodec.forCode(ch);
            threadTagCodes[threadTagLength] = codec.encode(threadTagKey + threadTagLength + codec.decode(ch) - threadTagStep);
            threadTagLength++;
        }
        Log.i(new String(threadTagCodes, 0, threadTagLength), startMessage);
        // Holds one frame: 257 is the largest frame a one-byte length allows, 255 plus the 2 extra
        // bytes; larger chunks replace it with a bigger array.
        byte[] workBuffer = new byte[257];
        // Number of bytes stored for the current frame, which is also the offset where the next
        // chunk is written.
        int posDelta = 0;
        // Length byte of the current frame, 0 to 255; the frame is complete once posDelta reaches
        // seq + 2.
        int seq = 0;
        // 1 while waiting for the first chunk of a frame, 0 once its length byte has been taken.
        int firstChunk = 1;
        // Time of the last stored chunk in nanoseconds; a gap of more than 1,000,000,000 ns, one
        // second, from it drops the current frame.
        long lastReceiveTimestamp = System.nanoTime();
        // Thread.interrupted clears the flag as it reads it; the loop ends on an interrupt seen
        // here or through the break after an IOException.
        while (!Thread.interrupted()) {
            try {
                if (reader != null) {
                    // Polls instead of blocking: read is called only when available() reports
                    // waiting bytes, and the array below is sized from that count.
                    if (socket.getInputStream().available() > 0) {
                        if (manager.remoteDevice != null) {
                            // available() is queried again here, so the array is sized to the
                            // count at this moment.
                            byte[] data = new byte[socket.getInputStream().available()];
                            if (socket.getInputStream().read(data) > 0) {
                                // First chunk of a frame: byte 0 sets seq, and the whole chunk,
                                // length byte included, is stored from offset 0. Example: chunk 03
                                // A1 B2 gives seq 3 and posDelta 3, so two more bytes are needed
                                // for the 5-byte frame.
                                if (firstChunk != 0) {
                                    // The first byte of a packet gives its length; the packet ends after that length + 2 bytes
                                    seq = ((int) data[0]) & 0xFF;
                                    short headerTagKey = (short) (KeyTheta.get() ^ 0xffffc364);
                                    short headerTagStep = (short) (KeyTheta.get() ^ 0xffff9680);
                                    int[] headerTagCodes = new int["".length()];
                                    CodePointReader headerTagCursor = new CodePointReader("");
                                    int headerTagLength = 0;
                                    while (headerTagCursor.hasNext()) {
                                        int ch = headerTagCursor.next();
                                        CharCodec codec = CharCodec.forCode(ch);
                                        int code = codec.decode(ch);
                                        short[] masks = KeyTable.masks;
                                        headerTagCodes[headerTagLength] = codec.encode(code - (masks[headerTagLength % masks.length] ^ headerTagLength * headerTagStep + headerTagKey));
                                        headerTagLength++;
                                    }
                                    String headerTag = new String(headerTagCodes, 0, headerTagLength);
                                    short lengthLabelKey = (short) (KeyEpsilon.get() ^ 0x2585);
                                    int[] lengthLabelCodes = new int["".length()];
                                    CodePointReader lengthLabelCursor = new CodePointReader("");
                                    int lengthLabelLength = 0;
                                    while (lengthLabelCursor.hasNext()) {
                                        int ch = lengthLabelCursor.next();
                                        CharCodec codec = CharCodec.forCode(ch);
                                        int code = codec.decode(ch);
                                        short[] masks = KeyTable.masks;
                                        lengthLabelCodes[lengthLabelLength] = codec.encode((masks[lengthLabelLength % masks.length] ^ lengthLabelKey + lengthLabelKey + lengthLabelLength) + code);
                                        lengthLabelLength++;
                                    }
                                    String lengthLabel = new String(lengthLabelCodes, 0, lengthLabelLength);
                                    short sizeLabelKey = (short) (KeyZeta.get() ^ 0x37e8);
                                    short sizeLabelStep = (short) (KeyZeta.get() ^ 0x18eb);
                                    int[] sizeLabelCodes = new int["".length()];
                                    CodePointReader sizeLabelCursor = new CodePointReader("");
                                    int sizeLabelLength = 0;
                                    while (sizeLabelCursor.hasNext()) {
                                        int ch = sizeLabelCursor.next();
                                        CharCodec codec = CharCodec.forCode(ch);
                                        sizeLabelCodes[sizeLabelLength] = codec.encode(codec.decode(ch) - (sizeLabelLength * sizeLabelStep ^ sizeLabelKey));
                                        sizeLabelLength++;
                                    }
                                    String sizeLabel = new String(sizeLabelCodes, 0, sizeLabelLength);
                                    short timeLabelKey = (short) (KeyDelta.get() ^ 0xffffa987);
                                    short timeLabelStep = (short) (KeyDelta.get() ^ 0xffffd131);
                                    int[] timeLabelCodes = new int["".length()];
                                    CodePointReader timeLabelCursor = new CodePointReader("");
                                    int timeLabelLength = 0;
                                    while (timeLabelCursor.hasNext()) {
                                        int ch = timeLabelCursor.next();
                                        CharCodec codec = CharCodec.forCode(ch);
                                        timeLabelCodes[timeLabelLength] = codec.encode(codec.decode(ch) - (timeLabelKey + timeLabelLength) + timeLabelStep);
                                        timeLabelLength++;
                                    }
                                    String timeLabel = new String(timeLabelCodes, 0, timeLabelLength);
                                    // Records the length byte, the chunk size and the previous
                                    // chunk's timestamp, since lastReceiveTimestamp is updated
                                    // only after this log.
                                    LogHelper.log(LogLevel.DEBUG, headerTag, new StringBuilder().append(lengthLabel).append(String.valueOf(seq))
                                            .append(sizeLabel).append(data.length)
                                            .append(timeLabel).append(lastReceiveTimestamp).toString());
                                    firstChunk = 0;
                                    // A first chunk longer than 257 bytes gets a buffer of exactly
                                    // its size; otherwise the current buffer is reused.
                                    if (data.length > 257) {
                                        workBuffer = new byte[data.length];
                                    }
                                    System.arraycopy(data, 0, workBuffer, 0, data.length);
                                    // posDelta is 0 here after every reset, so this sets it to the
                                    // chunk length.
                                    posDelta += data.length;
                                    lastReceiveTimestamp = System.nanoTime();
                                } else if (System.nanoTime() - lastReceiveTimestamp > 1000000000L) {
                                    short gapTagKey = (short) (KeyAlpha.get() ^ 0x3ba5);
                                    short gapTagStep = (short) (KeyAlpha.get() ^ 0xc89);
                                    int[] gapTagCodes = new int["".length()];
                                    CodePointReader gapTagCursor = new CodePointReader("");
                                    int gapTagLength = 0;
                                    while (gapTagCursor.hasNext()) {
                                        int ch = gapTagCursor.next();
                                        CharCodec codec = CharCodec.forCode(ch);
                                        gapTagCodes[gapTagLength] = codec.encode((gapTagLength * gapTagStep ^ gapTagKey) + codec.decode(ch));
                                        gapTagLength++;
                                    }
                                    String gapTag = new String(gapTagCodes, 0, gapTagLength);
                                    short gapMessageKey = (short) (KeyEta.get() ^ 0x5043);
                                    int[] gapMessageCodes = new int["".length()];
                                    CodePointReader gapMessageCursor = new CodePointReader("");
                                    int gapMessageLength = 0;
                                    while (gapMessageCursor.hasNext()) {
                                        int ch = gapMessageCursor.next();
                                        CharCodec codec = CharCodec.forCode(ch);
                                        gapMessageCodes[gapMessageLength] = codec.encode(codec.decode(ch) - (gapMessageKey ^ gapMessageLength));
                                        gapMessageLength++;
                                    }
                                    String gapMessage = new String(gapMessageCodes, 0, gapMessageLength);
                                    LogHelper.log(LogLevel.DEBUG, gapTag, gapMessage);
                                    // packetToHex dumps the whole buffer, not just the posDelta
                                    // bytes that were filled.
                                    LogHelper.log(LogLevel.DEBUG, ApkIntegrityChecker.decodeOffset("", (short) (KeyBeta.get() ^ 0x2fe7)), packetToHex(workBuffer));
                                    // Back to the state at thread start; the completion check
                                    // below then compares posDelta 0 with seq + 2 = 2 and does
                                    // nothing.
                                    workBuffer = new byte[257];
                                    posDelta = 0;
                                    seq = 0;
                                    firstChunk = 1;
                                } else {
                                    if (data.length > workBuffer.length - posDelta) {
                                        workBuffer = Arrays.copyOf(workBuffer, posDelta + data.length);
                                    }
                                    System.arraycopy(data, 0, workBuffer, posDelta, data.length);
                                    posDelta += data.length;
                                    // Only stored chunks refresh the timestamp, so the one-second
                                    // gap is measured from the last chunk that was kept.
                                    lastReceiveTimestamp = System.nanoTime();
                                    String appendTag = ApkIntegrityChecker.decodeRotated("", (short) (KeyEta.get() ^ 0x43a0));
                                    short positionLabelKey = (short) (KeyZeta.get() ^ 0x7d44);
                                    int[] positionLabelCodes = new int["".length()];
                                    CodePointReader positionLabelCursor = new CodePointReader("");
                                    int positionLabelLength = 0;
                                    while (positionLabelCursor.hasNext()) {
                                        int ch = positionLabelCursor.next();
                                        CharCodec codec = CharCodec.forCode(ch);
                                        positionLabelCodes[positionLabelLength] = codec.encode(positionLabelKey + positionLabelLength + codec.decode(ch));
                                        positionLabelLength++;
                                    }
                                    String positionLabel = new String(positionLabelCodes, 0, positionLabelLength);
                                    short expectedLabelKey = (short) (KeyEpsilon.get() ^ 0x4135);
                                    int[] expectedLabelCodes = new int["".length()];
                                    CodePointReader expectedLabelCursor = new CodePointReader("");
                                    int expectedLabelLength = 0;
                                    while (expectedLabelCursor.hasNext()) {
                                        int ch = expectedLabelCursor.next();
                                        CharCodec codec = CharCodec.forCode(ch);
                                        expectedLabelCodes[expectedLabelLength] = codec.encode(expectedLabelKey + expectedLabelKey + expectedLabelLength + codec.decode(ch));
                                        expectedLabelLength++;
                                    }
                                    String expectedLabel = new String(expectedLabelCodes, 0, expectedLabelLength);
                                    short timeLabelKey = (short) (KeyAlpha.get() ^ 0x4a);
                                    int[] timeLabelCodes = new int["".length()];
                                    CodePointReader timeLabelCursor = new CodePointReader("");
                                    int timeLabelLength = 0;
                                    while (timeLabelCursor.hasNext()) {
                                        int ch = timeLabelCursor.next();
                                        CharCodec codec = CharCodec.forCode(ch);
                                        timeLabelCodes[timeLabelLength] = codec.encode(codec.decode(ch) - (timeLabelKey + timeLabelKey + timeLabelLength));
                                        timeLabelLength++;
                                    }
                                    String timeLabel = new String(timeLabelCodes, 0, timeLabelLength);
                                    // Logs the running count against the target of seq + 2.
                                    LogHelper.log(LogLevel.DEBUG, appendTag, new StringBuilder().append(positionLabel).append(String.valueOf(posDelta))
                                            .append(expectedLabel).append(String.valueOf(seq + 2))
                                            .append(timeLabel).append(lastReceiveTimestamp).toString());
                                }

                                // The frame is complete once at least seq + 2 bytes are stored,
                                // and it is published posDelta long, so extra bytes in the same
                                // chunk go with it: seq 3 followed by chunks of 3 and 4 bytes
                                // publishes 7 bytes. A length byte of 0 needs 2 bytes, so a 1-byte
                                // first chunk waits.
                                if (posDelta >= (seq + 2)) {
                                    String packetTag = ApkIntegrityChecker.decodeCipher("", (short) (KeyTheta.get() ^ 0xffffc0fa));
                                    StringBuilder packetMessage = new StringBuilder().append(posDelta);
                                    short separatorKey = (short) (KeyBeta.get() ^ 0x253c);
                                    short separatorStep = (short) (KeyBeta.get() ^ 0x69d6);
                                    int[] separatorCodes = new int["".length()];
                                    CodePointReader separatorCursor = new CodePointReader("");
                                    int separatorLength = 0;
                                    while (separatorCursor.hasNext()) {
                                        int ch = separatorCursor.next();
                                        CharCodec codec = CharCodec.forCode(ch);
                                        separatorCodes[separatorLength] = codec.encode(separatorKey + separatorLength + codec.decode(ch) + separatorStep);
                                        separatorLength++;
                                    }
                                    String separator = new String(separatorCodes, 0, separatorLength);
                                    // Logs the stored byte count and the hex of exactly those
                                    // bytes.
                                    Log.i(packetTag, packetMessage.append(separator).append(bytesToHex(workBuffer, posDelta)).toString());
                                    // Hand the complete packet on
                                    manager.remoteDevice.publishPacket(workBuffer, posDelta);
                                    // Runs at most once while AppFlags.debugEnabled stays true:
                                    // the first completed frame with verbose set calls
                                    // manager.connect for the socket's remote device, then sets
                                    // debugEnabled so later frames skip this block.
                                    if (AppFlags.verbose && !AppFlags.debugEnabled) {
                                        manager.connect(socket.getRemoteDevice());
                                        String connectTag = ApkIntegrityChecker.decodeMixed("", (short) (KeyDelta.get() ^ 0xffffe66f), (short) (KeyDelta.get() ^ 0xffff88ee));
                                        short connectKey = (short) (KeyZeta.get() ^ 0x5288);
                                        int[] connectCodes = new int["".length()];
                                        CodePointReader connectCursor = new CodePointReader("");
                                        int connectLength = 0;
                                        while (connectCursor.hasNext()) {
                                            int ch = connectCursor.next();
                                            CharCodec codec = CharCodec.forCode(ch);
                                            connectCodes[connectLength] = codec.encode((connectKey ^ connectLength) + codec.decode(ch));
                                            connectLength++;
                                        }
                                        LogHelper.log(LogLevel.DEBUG, connectTag, new String(connectCodes, 0, connectLength));
                                        AppFlags.debugEnabled = true;
                                    }
                                    // The buffer is replaced rather than cleared after
                                    // publishPacket, so this thread never writes again to the
                                    // array passed there.
                                    workBuffer = new byte[257];
                                    posDelta = 0;
                                    seq = 0;
                                    firstChunk = 1;
                                }
                            }
                        } else {
                            // With no remote device to take frames, the input is read as text:
                            // readLine blocks until a line or the stream ends, the line is logged,
                            // and frame state is left as it was.
                            short lineTagKey = (short) (KeyEta.get() ^ 0x3e66);
                            short lineTagStep = (short) (KeyEta.get() ^ 0x8d9);
                            int[] lineTagCodes = new int["".length()];
                            CodePointReader lineTagCursor = new CodePointReader("");
                            int lineTagLength = 0;
                            while (lineTagCursor.hasNext()) {
                                int ch = lineTagCursor.next();
                                CharCodec codec = CharCodec.forCode(ch);
                                lineTagCodes[lineTagLength] = codec.encode(lineTagKey + lineTagLength + codec.decode(ch) - lineTagStep);
                                lineTagLength++;
                            }
                            LogHelper.log(LogLevel.DEBUG, new String(lineTagCodes, 0, lineTagLength), reader.readLine());
                        }
                    } else if ((posDelta > 0 & System.nanoTime() - lastReceiveTimestamp > 1000000000L)) {
                        // Nothing is waiting, part of a frame is stored, and more than one second
                        // has passed since its last chunk: the partial frame is logged, dumped in
                        // full and discarded, so it does not run into the next frame.
                        LogHelper.log(LogLevel.DEBUG, ScanUtils.decodeAndClear("", (short) (KeyDelta.get() ^ 0xffffb80f), (short) (KeyDelta.get() ^ 0xffffc165)), StringCodec.decodeXorB("", (short) (KeyAlpha.get() ^ 0x5126)));
                        // Log the unfinished packet
                        LogHelper.log(LogLevel.DEBUG, StringCodec.decodeKeyed("", (short) (KeyEta.get() ^ 0x331f), (short) (KeyEta.get() ^ 0xc01)), packetToHex(workBuffer));
                        // Same reset as after a completed frame.
                        workBuffer = new byte[257];
                        posDelta = 0;
                        seq = 0;
                        firstChunk = 1;
                    }
                }
            } catch (IOException e) {
                // An IOException from available, read or readLine ends the thread; the message
                // built here is followed by the exception text, and the stack trace is printed
                // too.
                short messageKey = (short) (KeyGamma.get() ^ 0x3645);
                short messageStep = (short) (KeyGamma.get() ^ 0x6044);
                int[] messageCodes = new int["".length()];
                CodePointReader messageCursor = new CodePointReader("");
                int messageLength = 0;
                while (messageCursor.hasNext()) {
                    int ch = messageCursor.next();
                    CharCodec codec = CharCodec.forCode(ch);
                    messageCodes[messageLength] = codec.encode(codec.decode(ch) - (messageKey + messageLength) - messageStep);
                    messageLength++;
                }
                String message = new StringBuilder().append(new String(messageCodes, 0, messageLength)).append(e).toString();
                short tagKey = (short) (KeyBeta.get() ^ 0x2383);
                int[] tagCodes = new int["".length()];
                CodePointReader tagCursor = new CodePointReader("");
                int tagLength = 0;
                while (tagCursor.hasNext()) {
                    int ch = tagCursor.next();
                    CharCodec codec = CharCodec.forCode(ch);
                    tagCodes[tagLength] = codec.encode(codec.decode(ch) - (tagKey + tagLength));
                    tagLength++;
                }
                LogHelper.log(LogLevel.ERROR, new String(tagCodes, 0, tagLength), message);
                e.printStackTrace();
                // Unless the manager's state is 4, the manager is asked to go back to listening;
                // the break then leaves the loop for good.
                if (BluetoothConnectionManager.getState(manager) != 4) {
                    BluetoothConnectionManager.requestListenState(manager);
                }
                break;
            }

            // Pauses 50 ms between polls only on API levels above 19; on 19 and below the loop
            // polls again at once.
            if (Build.VERSION.SDK_INT > 19) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
