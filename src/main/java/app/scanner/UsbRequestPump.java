/*
 * Keeps one USB read queued on each of two endpoints of a UsbCommandRunner and hands every
 * completed buffer back to it, looping on a blocking wait until the runner stops running. Both
 * endpoints follow one pattern. While the runner reports no open message, the buffer goes to a
 * start call whose result sizes the next read. Once a message is open, buffers go to an add call.
 * Reads are capped at 1024 bytes and fall back to 32 when a call reports nothing. A failed queue
 * or a null wait ends the thread.
 */
package app.scanner;

import android.hardware.usb.UsbRequest;

import java.nio.ByteBuffer;

public class UsbRequestPump implements Runnable {
    /**
     * Runner holding the shared state this pump reads and updates through static accessors: the
     * connection, both endpoints, the running flag, the open flags, the message lengths and the
     * received counters.
     */
    public final UsbCommandRunner connection;

    public UsbRequestPump(UsbCommandRunner c) {
        connection = c;
    }

    @Override
    public void run() {
        // Invariant for the loop: receiveBuffer is always the buffer currently queued on the data
        // endpoint, and every branch that replaces it queues the new one. The first read of a data
        // message uses 32 bytes, and that chunk goes to startDataMessage.
        ByteBuffer receiveBuffer = ByteBuffer.allocate(32);
        // Same role for the event endpoint: the buffer currently queued there, starting at 32
        // bytes for the chunk handed to startEventMessage.
        ByteBuffer buffer = ByteBuffer.allocate(32);
        // Both counters are reset before any read is queued; this must stay ahead of the queue
        // calls, since a queued read can complete as soon as it is submitted.
        UsbCommandRunner.setDataReceived(connection, 0);
        UsbCommandRunner.setEventReceived(connection, 0);
        // Each endpoint needs a pending read before requestWait is called, or the wait could never
        // return that endpoint; if either queue fails, the pump exits before entering the loop.
        if (!UsbCommandRunner.queueDataRead(connection, receiveBuffer)) {
            return;
        }
        if (!UsbCommandRunner.queueEventRead(connection, buffer)) {
            return;
        }
        // The running flag is checked only here, so clearing it takes effect after the next
        // request completes, not while requestWait is blocked.
        while (UsbCommandRunner.getRunning(connection)) {
            // Log messages are stored encoded and decoded code point by code point before logging.
            short pollKey = (short) (PcgRandom.getSalt() ^ 0x60e2);
            short pollStep = (short) (PcgRandom.getSalt() ^ 0x42fe);
            // Sized by UTF-16 length, which is at least the number of code points, so the loop
            // cannot overrun it; new String then keeps only pollLength entries.
            int[] pollChars = new int["".length()];
            CodePointIterator pollIter = new CodePointIterator("");
            int pollLength = 0;
            while (pollIter.hasNext()) {
                int c = pollIter.next();
                CodePointCodec codec = CodePointCodec.of(c);
                pollChars[pollLength] = codec.fromValue(codec.toValue(c) - (pollLength * pollStep ^ pollKey));
                pollLength++;
            }
            LogHelper.log(LogLevel.DEBUG, UsbCommandRunner.getLogTag2(), new String(pollChars, 0, pollLength));
            // Blocks until one of the queued requests completes; the endpoint of the returned
            // request, not queueing order, decides which branch runs.
            UsbRequest request = UsbCommandRunner.getConnection(connection).requestWait();
            LogHelper.log(LogLevel.DEBUG, UsbCommandRunner.getLogTag2(), ScanUtils.decodeOffset("", (short)(PcgRandom.getSalt() ^ 23601), (short)(PcgRandom.getSalt() ^ 16617)));
            // A null result ends the thread at once; the runner's running flag is left unchanged.
            if (request == null) {
                LogHelper.log(LogLevel.DEBUG, UsbCommandRunner.getLogTag2(), ApkIntegrityChecker.decodeCipher("", (short)(MersenneTwister.nextInt() ^ 0xffffabc0)));
                return;
            }
            // Endpoints are compared by reference with the runner's own endpoint objects; a
            // request from any other endpoint matches neither branch, and the loop waits again
            // without re-queuing anything.
            if (request.getEndpoint() == UsbCommandRunner.getInEndpoint(connection)) {
                LogHelper.log(LogLevel.DEBUG, UsbCommandRunner.getLogTag2(), ApkIntegrityChecker.decodeCipher("", (short)(XorShiftRandom.getSeedInt() ^ 31739)));
                // A UsbRequest completion advances the buffer position by the bytes read, so a
                // position above zero means data arrived in this buffer.
                if (receiveBuffer.position() > 0) {
                    short inKey = (short) (ScrambledRandom.getSeedInt() ^ 0x11c);
                    short inOffset = (short) (ScrambledRandom.getSeedInt() ^ 0x3367);
                    int[] inChars = new int["".length()];
                    CodePointIterator inIter = new CodePointIterator("");
                    int inLength = 0;
                    while (inIter.hasNext()) {
                        int c = inIter.next();
                        CodePointCodec codec = CodePointCodec.of(c);
                        // Each character is shifted by key + index + offset.
                        inChars[inLength] = codec.fromValue(inKey + inLength + codec.toValue(c) + inOffset);
                        inLength++;
                    }
                    LogHelper.log(LogLevel.DEBUG, UsbCommandRunner.getLogTag2(), new String(inChars, 0, inLength));
                    // No data message open yet, so this chunk starts a new message through
                    // startDataMessage.
                    if (!UsbCommandRunner.isDataOpen(connection)) {
                        // The whole backing array is passed, so the array's length, not the buffer
                        // position, bounds what the runner is given.
                        int bytesSent = UsbCommandRunner.startDataMessage(connection, receiveBuffer.array());
                        // Zero means the start call took nothing from the chunk; the next read
                        // starts again with a fresh 32-byte buffer.
                        if (bytesSent == 0) {
                            short emptyKey = (short) (PseudoRandom.getSeed() ^ 0xffffefd9);
                            int[] emptyChars = new int["".length()];
                            CodePointIterator emptyIter = new CodePointIterator("");
                            int emptyLength = 0;
                            while (emptyIter.hasNext()) {
                                int c = emptyIter.next();
                                CodePointCodec codec = CodePointCodec.of(c);
                                emptyChars[emptyLength] = codec.fromValue((emptyKey ^ emptyLength) + codec.toValue(c));
                                emptyLength++;
                            }
                            LogHelper.log(LogLevel.DEBUG, UsbCommandRunner.getLogTag2(), new String(emptyChars, 0, emptyLength));
                            receiveBuffer = ByteBuffer.allocate(32);
                        } else {
                            // Message length held by the runner minus what the first chunk
                            // supplied. Example: a length of 3000 with 32 sent leaves 2968, so the
                            // next read is capped at 1024; a length of 40 leaves 8, so the next
                            // read is exactly 8 bytes.
                            int remaining = UsbCommandRunner.getDataLength(connection) - bytesSent;
                            short sentKey = (short) (PseudoRandom.getSeed() ^ 0xffffd2b1);
                            short sentStep = (short) (PseudoRandom.getSeed() ^ 0xffffd0e3);
                            int[] sentChars = new int["".length()];
                            CodePointIterator sentIter = new CodePointIterator("");
                            int sentLength = 0;
                            while (sentIter.hasNext()) {
                                int c = sentIter.next();
                                CodePointCodec codec = CodePointCodec.of(c);
                                sentChars[sentLength] = codec.fromValue((sentLength * sentStep ^ sentKey) + codec.toValue(c));
                                sentLength++;
                            }
                            short suffixKey = (short) (PseudoRandom.getSeed() ^ 0xffffa60c);
                            int[] suffixChars = new int["".length()];
                            CodePointIterator suffixIter = new CodePointIterator("");
                            int suffixLength = 0;
                            while (suffixIter.hasNext()) {
                                int c = suffixIter.next();
                                CodePointCodec codec = CodePointCodec.of(c);
                                suffixChars[suffixLength] = codec.fromValue(codec.toValue(c) - (suffixKey ^ suffixLength));
                                suffixLength++;
                            }
                            // The log line joins two decoded parts around the remaining count.
                            LogHelper.log(LogLevel.DEBUG, UsbCommandRunner.getLogTag2(), new String(sentChars, 0, sentLength) + remaining + new String(suffixChars, 0, suffixLength));
                            // Reads never exceed 1024 bytes; remaining must not be negative here,
                            // since ByteBuffer.allocate throws on a negative capacity.
                            if (remaining < 1024) {
                                receiveBuffer = ByteBuffer.allocate(remaining);
                            } else {
                                receiveBuffer = ByteBuffer.allocate(1024);
                            }
                        }
                        // Every path through the start branch re-queues on the data endpoint; a
                        // failed queue ends the thread.
                        if (!UsbCommandRunner.queueDataRead(connection, receiveBuffer)) {
                            return;
                        }
                    } else {
                        LogHelper.log(LogLevel.DEBUG, UsbCommandRunner.getLogTag2(), ApkIntegrityChecker.decodeMixed("", (short)(RandomSource2.getSeedValue() ^ 1957), (short)(RandomSource2.getSeedValue() ^ 10309)));
                        // The result of addDataPacket is not used, so reads for an open message
                        // are always 1024 bytes.
                        UsbCommandRunner.addDataPacket(connection, receiveBuffer.array());
                        // A new buffer is allocated rather than cleared, so the array just handed
                        // to addDataPacket is not written by the next read.
                        receiveBuffer = ByteBuffer.allocate(1024);
                        if (!UsbCommandRunner.queueDataRead(connection, receiveBuffer)) {
                            return;
                        }
                    }
                } else {
                    // Nothing arrived: the same buffer, still at position 0, is queued again.
                    short idleInKey = (short) (XorKeyD.getKeyValue() ^ 0x435d);
                    int[] idleInChars = new int["".length()];
                    CodePointIterator idleInIter = new CodePointIterator("");
                    int idleInLength = 0;
                    while (idleInIter.hasNext()) {
                        int c = idleInIter.next();
                        CodePointCodec codec = CodePointCodec.of(c);
                        // The key is added three times, plus the index, to each character.
                        idleInChars[idleInLength] = codec.fromValue(idleInKey + idleInKey + idleInKey + idleInLength + codec.toValue(c));
                        idleInLength++;
                    }
                    LogHelper.log(LogLevel.DEBUG, UsbCommandRunner.getLogTag2(), new String(idleInChars, 0, idleInLength));
                    if (!UsbCommandRunner.queueDataRead(connection, receiveBuffer)) {
                        return;
                    }
                }
            } else if (request.getEndpoint() == UsbCommandRunner.getRequestEndpoint(connection)) {
                short outKey = (short) (ScrambledRandom.getSeedInt() ^ 0x12f5);
                int[] outChars = new int["".length()];
                CodePointIterator outIter = new CodePointIterator("");
                int outLength = 0;
                while (outIter.hasNext()) {
                    int c = outIter.next();
                    CodePointCodec codec = CodePointCodec.of(c);
                    int value = codec.toValue(c);
                    short[] table = XorTable.KEYS;
                    // Java gives + higher precedence than ^, so each character is reduced by
                    // tableEntry XOR (key + index), with the entry chosen by index modulo the
                    // table length.
                    outChars[outLength] = codec.fromValue(value - (table[outLength % table.length] ^ outKey + outLength));
                    outLength++;
                }
                LogHelper.log(LogLevel.DEBUG, UsbCommandRunner.getLogTag2(), new String(outChars, 0, outLength));
                if (buffer.position() > 0) {
                    LogHelper.log(LogLevel.DEBUG, UsbCommandRunner.getLogTag2(), CryptoUtil.decodeXorStringA("", (short)(RandomSource2.getSeedValue() ^ 0x3398)));
                    if (!UsbCommandRunner.isEventOpen(connection)) {
                        // As for data, the whole backing array goes to the start call, and its
                        // return value decides the next buffer size.
                        int bytesWritten = UsbCommandRunner.startEventMessage(connection, buffer.array());
                        // Zero bytes written means nothing was taken, so the next event read
                        // starts again at 32 bytes.
                        if (bytesWritten == 0) {
                            short noSendKey = (short) (MersenneTwister.nextInt() ^ 0xffffb3cd);
                            short noSendStep = (short) (MersenneTwister.nextInt() ^ 0xffffe08e);
                            int[] noSendChars = new int["".length()];
                            CodePointIterator noSendIter = new CodePointIterator("");
                            int noSendLength = 0;
                            while (noSendIter.hasNext()) {
                                int c = noSendIter.next();
                                CodePointCodec codec = CodePointCodec.of(c);
                                int value = codec.toValue(c);
                                short[] table = XorTable.KEYS;
                                // Because of precedence, the table entry is XORed with (index *
                                // step + key) before the subtraction.
                                noSendChars[noSendLength] = codec.fromValue(value - (table[noSendLength % table.length] ^ noSendLength * noSendStep + noSendKey));
                                noSendLength++;
                            }
                            LogHelper.log(LogLevel.DEBUG, UsbCommandRunner.getLogTag2(), new String(noSendChars, 0, noSendLength));
                            buffer = ByteBuffer.allocate(32);
                        } else {
                            // Example: an event length of 100 with 32 written leaves 68, so the
                            // next read is 68 bytes; 5000 leaves 4968, capped to 1024.
                            int remaining2 = UsbCommandRunner.getEventLength(connection) - bytesWritten;
                            short pendingKey = (short) (PseudoRandom.getSeed() ^ 0xffffe750);
                            int[] pendingChars = new int["".length()];
                            CodePointIterator pendingIter = new CodePointIterator("");
                            int pendingLength = 0;
                            while (pendingIter.hasNext()) {
                                int c = pendingIter.next();
                                CodePointCodec codec = CodePointCodec.of(c);
                                int value = codec.toValue(c);
                                short[] table = XorTable.KEYS;
                                // Because of precedence, the table entry is XORed with (key + key
                                // + index) and the result is added to the value.
                                pendingChars[pendingLength] = codec.fromValue((table[pendingLength % table.length] ^ pendingKey + pendingKey + pendingLength) + value);
                                pendingLength++;
                            }
                            LogHelper.log(LogLevel.DEBUG, UsbCommandRunner.getLogTag2(), new String(pendingChars, 0, pendingLength) + remaining2 + Mixer.decodeStringTwoKeys("", (short)(PcgRandom.getSalt() ^ 0x4b8), (short)(PcgRandom.getSalt() ^ 17381)));
                            if (remaining2 < 1024) {
                                buffer = ByteBuffer.allocate(remaining2);
                            } else {
                                buffer = ByteBuffer.allocate(1024);
                            }
                        }
                        if (!UsbCommandRunner.queueEventRead(connection, buffer)) {
                            return;
                        }
                    } else {
                        // An event message is already open, so this chunk is appended.
                        LogHelper.log(LogLevel.DEBUG, UsbCommandRunner.getLogTag2(), Mixer.decodeStringSum("", (short)(XorKeyD.getKeyValue() ^ 22653)));
                        // Unlike addDataPacket, the return value here sizes the next read.
                        // Example: 200 gives a 200-byte buffer, 5000 gives 1024, and 0 or less
                        // falls back to 32.
                        int bytesReceived = UsbCommandRunner.addEventPacket(connection, buffer.array());
                        if (bytesReceived > 0) {
                            short readKey = (short) (SeedSource.getSeedInt() ^ 0x425b);
                            int[] readChars = new int["".length()];
                            CodePointIterator readIter = new CodePointIterator("");
                            int readLength = 0;
                            while (readIter.hasNext()) {
                                int c = readIter.next();
                                CodePointCodec codec = CodePointCodec.of(c);
                                readChars[readLength] = codec.fromValue(codec.toValue(c) - (readKey + readKey + readLength));
                                readLength++;
                            }
                            LogHelper.log(LogLevel.DEBUG, UsbCommandRunner.getLogTag2(), new String(readChars, 0, readLength) + bytesReceived);
                            // Exactly 1024 takes this branch and yields the same size as the cap.
                            if (bytesReceived <= 1024) {
                                LogHelper.log(LogLevel.DEBUG, UsbCommandRunner.getLogTag2(), ScanUtils.decodeShifted("", (short)(PseudoRandom.getSeed() ^ 37739), (short)(PseudoRandom.getSeed() ^ 52427)));
                                buffer = ByteBuffer.allocate(bytesReceived);
                            } else {
                                LogHelper.log(LogLevel.DEBUG, UsbCommandRunner.getLogTag2(), ScannerHelpers.decodeSubtract("", (short)(XorShiftRandom.getSeedInt() ^ 25599)));
                                buffer = ByteBuffer.allocate(1024);
                            }
                        } else {
                            // No bytes reported: restart with a 32-byte buffer, the same size used
                            // for the first chunk of a message.
                            short noReadKey = (short) (MersenneTwister.nextInt() ^ 0xffffd685);
                            short noReadOffset = (short) (MersenneTwister.nextInt() ^ 0xfffffd8d);
                            int[] noReadChars = new int["".length()];
                            CodePointIterator noReadIter = new CodePointIterator("");
                            int noReadLength = 0;
                            while (noReadIter.hasNext()) {
                                int c = noReadIter.next();
                                CodePointCodec codec = CodePointCodec.of(c);
                                noReadChars[noReadLength] = codec.fromValue(noReadKey + noReadLength + codec.toValue(c) - noReadOffset);
                                noReadLength++;
                            }
                            LogHelper.log(LogLevel.DEBUG, UsbCommandRunner.getLogTag2(), new String(noReadChars, 0, noReadLength));
                            buffer = ByteBuffer.allocate(32);
                        }
                        // One re-queue serves every size chosen above; failure ends the thread.
                        if (!UsbCommandRunner.queueEventRead(connection, buffer)) {
                            return;
                        }
                    }
                } else {
                    // Nothing arrived on the event endpoint: the same empty buffer is queued
                    // again.
                    short idleOutKey = (short) (PcgRandom.getSalt() ^ 0x462);
                    short idleOutOffset = (short) (PcgRandom.getSalt() ^ 0x6c50);
                    int[] idleOutChars = new int["".length()];
                    CodePointIterator idleOutIter = new CodePointIterator("");
                    int idleOutLength = 0;
                    while (idleOutIter.hasNext()) {
                        int c = idleOutIter.next();
                        CodePointCodec codec = CodePointCodec.of(c);
                        // Each character is reduced by (key + index), and the offset is added
                        // back.
                        idleOutChars[idleOutLength] = codec.fromValue(codec.toValue(c) - (idleOutKey + idleOutLength) + idleOutOffset);
                        idleOutLength++;
                    }
                    LogHelper.log(LogLevel.DEBUG, UsbCommandRunner.getLogTag2(), new String(idleOutChars, 0, idleOutLength));
                    if (!UsbCommandRunner.queueEventRead(connection, buffer)) {
                        return;
                    }
                }
            }
        }
    }
}
