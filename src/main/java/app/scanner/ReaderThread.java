/*
 * Runs a polling loop over a SerialPort. Each pass reads with a 100 ms timeout and hands any bytes
 * to the DataListener2 as a new array. It then sends whatever write() has queued. ReaderState goes
 * from IDLE to RUNNING when run() starts, and stop() moves it from RUNNING to STOPPED to end the
 * loop. The finally block in run() sets it back to IDLE. The object's own monitor guards the state
 * and the listener, while mWriteBuffer has its own lock, so callers of write() do not contend with
 * state changes. Log tags and messages are built at run time from literals with seed-derived keys.
 */
package app.scanner;

import android.annotation.SuppressLint;
import android.util.Log;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ReaderThread implements Runnable {

    /**
     * The serial driver to read from.
     */
    public final SerialPort mSerialDriver;

    /**
     * Timeout used while reading in milliseconds.
     */
    private static final int USB_READ_TIMEOUT_MILLIS = 100;

    /**
     * Size of the read and write buffers.
     */
    private static final int CHUNK_SIZE = 4096;

    /**
     * Bytes read from the serial device are written into this buffer.
     */
    public final ByteBuffer mReadBuffer = ByteBuffer.allocate(CHUNK_SIZE);


    /**
     * Bytes queued by {@link #write(byte[])} are collected in this buffer.
     */
    public final ByteBuffer mWriteBuffer = ByteBuffer.allocate(CHUNK_SIZE);

    /**
     * Listener for serial driver callbacks.
     */
    public DataListener2 mListener;

    /**
     * State of the read thread.
     */
    public ReaderState mState = ReaderState.IDLE;

    /**
     * Only stored and returned through setWriteState and getWriteState; the loop in this class
     * does not consult it.
     */
    public int mWriteState = 0;

    /**
     * Changing this from 0 to a non-zero value is allowed only while the state is IDLE; see
     * setReadState.
     */
    public int mReadState = 0;

    /**
     * Create a new {@link ReaderThread} to read from the given {@link UsbSerialDriver}.
     * Clients should call {@link #setListener(DataListener2)} to register a listener
     * for receiving data.
     *
     * @param driver Serial driver the read thread should read from.
     */
    public ReaderThread(SerialPort driver) {
        // The listener stays null until setListener is called; bytes read while it is null are
        // logged and then dropped when the buffer is cleared.
        this.mSerialDriver = driver;
    }

    /**
     * Create a new {@link ReaderThread} to read from the given
     * {@link UsbSerialDriver}.
     *
     * @param driver   Serial driver the read thread should read from.
     * @param listener Listener to receive data updates.
     */
    public ReaderThread(SerialPort driver, DataListener2 listener) {
        this.mSerialDriver = driver;
        this.mListener = listener;
    }


    /**
     * Sets the listener to receive updates from the read thread.
     *
     * @param listener New serial driver callback.
     */
    public synchronized void setListener(DataListener2 listener) {
        // Synchronized together with getListener, so the loop thread sees a listener set from
        // another thread.
        mListener = listener;
    }

    /**
     * Queues some data in the write buffer.
     *
     * @param data Buffer to write.
     */
    public void write(byte[] data) {
        // Takes the same lock that readAndDispatch holds while draining. put throws
        // BufferOverflowException if the queued bytes would go past 4096 before the next drain.
        synchronized (mWriteBuffer) {
            mWriteBuffer.put(data);
        }
    }

    public synchronized DataListener2 getListener() {
        return mListener;
    }

    public int getWriteState() {
        return mWriteState;
    }

    public int getReadState() {
        return mReadState;
    }

    public void setWriteState(int writeState) {
        this.mWriteState = writeState;
    }

    public synchronized void stop() {
        // Only a RUNNING thread moves to STOPPED; calling stop while IDLE or already STOPPED does
        // nothing. The loop sees the change at its next state check, so up to one read timeout
        // plus one write can pass before it exits.
        if (getState() == ReaderState.RUNNING) {
            short k = (short) (MersenneTwister.nextInt() ^ 0xFFFFD37A);
            short k1 = (short) (MersenneTwister.nextInt() ^ 0xFFFFE6C2);
            int[] chars = new int["".length()];
            int i = 0;
            CharCursor cursor = new CharCursor("");
            while (cursor.hasNext()) {
                int raw = cursor.nextChar();
                CharKind kindObj = CharKind.kindOf(raw);
                int payload = kindObj.decode(raw);
                // Each payload is increased by the index times k1, XORed with k.
                int key = (i * k1) ^ k;
                int result = payload + key;
                chars[i] = kindObj.encode(result);
                i++;
            }
            String header = new String(chars, 0, i);
            Log.i(header, ScannerHelpers.decodeXorIndex("", (short) (SeedSource.getSeedInt() ^ 0x658E)));
            mState = ReaderState.STOPPED;
        }
    }

    /**
     * Synchronized, so a state change made by stop on another thread is seen by the loop.
     */
    public synchronized ReaderState getState() {
        return mState;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void run() {
        // The check and the switch to RUNNING happen under one lock, so only one caller can enter
        // the loop; any other call while it is not IDLE throws IllegalStateException.
        synchronized (this) {
            if (getState() != ReaderState.IDLE) {
                throw new IllegalStateException(ApkIntegrityChecker.decodeWithKeys("",
                        (short) (RandomSource2.getSeedValue() ^ 0x549E), (short) (RandomSource2.getSeedValue() ^ 0x4656)));
            }
            mState = ReaderState.RUNNING;
        }
        // Start-up log tag: each character of the literal is shifted up by s plus its index.
        short s = (short) (ScrambledRandom.getSeedInt() ^ 0x5E1);
        int[] chars = new int["".length()];
        int i = 0;
        CharCursor cursor = new CharCursor("");
        while (cursor.hasNext()) {
            int raw = cursor.nextChar();
            CharKind kindObj = CharKind.kindOf(raw);
            int payload = kindObj.decode(raw);
            int key = (i + s) + payload;
            chars[i] = kindObj.encode(key);
            i++;
        }
        String tag = new String(chars, 0, i);
        Log.i(tag, Mixer.decodeStringSum("", (short) (RandomSource2.getSeedValue() ^ 0x4CFF)));

        // The final log entry depends on how the read loop was left.
        boolean stoppedNormally = false;
        // Set by the catch block. If neither flag is set when finally runs, something other than
        // an Exception, such as an Error, escaped the try.
        boolean errorHandled = false;
        try {
            // Each pass reads the state under the lock; a stop() from another thread ends the loop
            // after the current read and write.
            while (getState() == ReaderState.RUNNING) {
                readAndDispatch();
            }

            String stopTag = Mixer.decodeStringKeyed("", (short) (XorKeyD.getKey() ^ 0x7BB4));
            StringBuilder stopMessage = new StringBuilder();
            short s1 = (short) (XorKeyD.getKey() ^ 0x6AD7);
            short s5 = (short) (XorKeyD.getKey() ^ 0x77A5);
            int[] stopChars = new int["".length()];
            int i1 = 0;
            CharCursor cursor1 = new CharCursor("");
            while (cursor1.hasNext()) {
                int raw1 = cursor1.nextChar();
                CharKind kindObj1 = CharKind.kindOf(raw1);
                int payload1 = kindObj1.decode(raw1);
                // Each character of the stop prefix is shifted down by s1 plus the index, then by
                // s5.
                int result1 = payload1 - (s1 + i1) - s5;
                stopChars[i1] = kindObj1.encode(result1);
                i1++;
            }
            String stopPrefix = new String(stopChars, 0, i1);
            // The state appended here is normally STOPPED, since stop() is the only method in this
            // class that moves it off RUNNING.
            Log.i(stopTag, stopMessage.append(stopPrefix).append(getState()).toString());
            stoppedNormally = true;
        } catch (Exception e) {

            // Any exception from the read, the listener's onData, the write or the stop logging
            // lands here. It is logged with its stack trace and then passed to the listener's
            // onError.
            short s2 = (short) (MersenneTwister.nextInt() ^ 0xFFFFC49B);
            short s3 = (short) (MersenneTwister.nextInt() ^ 0xFFFFE102);
            int[] chars2 = new int["".length()];
            int i2 = 0;
            CharCursor cursor2 = new CharCursor("");
            while (cursor2.hasNext()) {
                int raw2 = cursor2.nextChar();
                CharKind kindObj2 = CharKind.kindOf(raw2);
                int payload2 = kindObj2.decode(raw2);
                int key2 = s2 + (i2 * s3);
                // The key mixes the KeyTable entry, cycled by the index, with s2 plus the index
                // times s3.
                int result2 = payload2 - (KeyTable.keys[i2 % KeyTable.keys.length] ^ key2);
                chars2[i2] = kindObj2.encode(result2);
                i2++;
            }
            String result = new String(chars2, 0, i2);

            StringBuilder message2 = new StringBuilder();
            short s4 = (short) (PcgRandom.getSalt() ^ 0x2C99);
            int[] suffixChars = new int["".length()];
            int i4 = 0;
            CharCursor cursor4 = new CharCursor("");
            while (cursor4.hasNext()) {
                int raw4 = cursor4.nextChar();
                CharKind kindObj4 = CharKind.kindOf(raw4);
                int payload4 = kindObj4.decode(raw4);
                // This suffix goes before the exception message; its key is the KeyTable entry
                // XORed with twice s4 plus the index, and it is added to the payload.
                int key4 = (KeyTable.keys[i4 % KeyTable.keys.length] ^ (s4 + s4 + i4)) + payload4;
                suffixChars[i4] = kindObj4.encode(key4);
                i4++;
            }
            String suffix = new String(suffixChars, 0, i4);
            message2.append(suffix);
            message2.append(e.getMessage());
            Log.w(result, message2.toString(), e);
            // Fetched under the lock; a null listener just skips the onError callback.
            DataListener2 listener = getListener();
            if (listener != null) {
                listener.onError(e);
            }
            errorHandled = true;
        } finally {
            synchronized (this) {
                // Set back to IDLE on every exit path, so run can start again on the same object.
                mState = ReaderState.IDLE;

                if (stoppedNormally) {
                    Log.i(ScannerHelpers.decodeSubtract("", (short) (PcgRandom.getSalt() ^ 0x768E)),
                            ScannerHelpers.decodeWithKeyPair("", (short) (RandomSource2.getSeedValue() ^ 0x4617),
                                    (short) (RandomSource2.getSeedValue() ^ 0x2C37)));
                } else if (errorHandled) {
                    Log.i(Mixer.decodeStringTwoKeys("", (short) (MersenneTwister.nextInt() ^ 0xFFFFCBEA),
                                    (short) (MersenneTwister.nextInt() ^ 0xFFFFB8A0)),
                            ScanUtils.decodeOffset("", (short) (XorKeyD.getKey() ^ 0x368B), (short) (XorKeyD.getKey() ^ 0x7404)));
                } else {
                    // Reached only when neither flag was set; whatever was thrown still propagates
                    // after this log entry.
                    String finalTag = ApkIntegrityChecker.decodeCipher("", (short) (XorKeyD.getKey() ^ 0x66F0));
                    short s2 = (short) (MersenneTwister.nextInt() ^ 0xFFFFF58E);
                    short s3 = (short) (MersenneTwister.nextInt() ^ 0xFFFFDC91);
                    int[] chars3 = new int["".length()];
                    int i3 = 0;
                    CharCursor cursor3 = new CharCursor("");
                    while (cursor3.hasNext()) {
                        int raw3 = cursor3.nextChar();
                        CharKind kindObj3 = CharKind.kindOf(raw3);
                        int payload3 = kindObj3.decode(raw3);
                        // Each character is shifted up by s2 plus the index plus s3.
                        int result3 = s2 + i3 + payload3 + s3;
                        chars3[i3] = kindObj3.encode(result3);
                        i3++;
                    }
                    Log.i(finalTag, new String(chars3, 0, i3));
                }
            }
        }
    }


    public void setReadState(int readState) {
        // Only a change from 0 to a non-zero value is checked, and it throws IllegalStateException
        // unless the state is IDLE. Any other change, including back to 0, is accepted.
        if (mReadState == 0 && readState != 0) {
            if (mState != ReaderState.IDLE) {
                throw new IllegalStateException(StringCodec.decodeWithKey("",
                        (short) (SeedSource.getSeedInt() ^ 0x6648)));
            }
        }
        mReadState = readState;
    }

    @SuppressLint("LongLogTag")
    private void readAndDispatch() throws IOException {
        // Handle incoming data.
        int numBytesRead = mSerialDriver.read(mReadBuffer.array(), USB_READ_TIMEOUT_MILLIS);
        // read fills the backing array from index 0 and returns a count; a count of zero or less
        // skips straight to the write step.
        if (numBytesRead > 0) {
            short key = (short) (SeedSource.getSeedInt() ^ 0x7900);
            String prefix = ApkIntegrityChecker.decodeOffset("", key);
            // The debug message is the decoded prefix followed by the count, so a 12-byte read
            // appends 12.
            String msg = prefix + numBytesRead;
            short s2 = (short) (SeedSource.getSeedInt() ^ 0x7470);
            int[] chars = new int["".length()];
            int i = 0;
            CharCursor cursor = new CharCursor("");
            while (cursor.hasNext()) {
                int raw = cursor.nextChar();
                CharKind kindObj = CharKind.kindOf(raw);
                int payload = kindObj.decode(raw);
                // The KeyTable entry, cycled by the index, is XORed with s2 plus the index, and
                // the result is subtracted from the payload.
                int keyArr = KeyTable.keys[i % KeyTable.keys.length];
                int key2 = s2 + i;
                int result = payload - (keyArr ^ key2);
                chars[i] = kindObj.encode(result);
                i++;
            }
            String tag = new String(chars, 0, i);
            Log.d(tag, msg);
            DataListener2 listener = getListener();
            if (listener != null) {
                // Copies exactly numBytesRead bytes from position 0 into a new array, so the
                // listener owns its data while mReadBuffer is reused. The clear below resets the
                // position that get advanced, so the next copy starts at 0 again.
                final byte[] data = new byte[numBytesRead];
                mReadBuffer.get(data, 0, numBytesRead);
                listener.onData(data);
            }

            ((Buffer) mReadBuffer).clear();
        }

        // Send what write() queued.
        byte[] outgoing = null;
        // Position equals the number of bytes queued. Rewind returns to 0 so they can be copied
        // out, and clear frees all 4096 bytes again. For example, writes of 3 and 5 bytes leave
        // position 8, and 8 bytes are sent.
        synchronized (mWriteBuffer) {
            int length = mWriteBuffer.position();
            if (length > 0) {
                outgoing = new byte[length];
                ((Buffer) mWriteBuffer).rewind();
                mWriteBuffer.get(outgoing, 0, length);
                ((Buffer) mWriteBuffer).clear();
            }
        }
        // The driver write happens outside the lock, so write() callers are not blocked during the
        // transfer; it reuses the read timeout value.
        if (outgoing != null) {
            mSerialDriver.write(outgoing, USB_READ_TIMEOUT_MILLIS);
        }
    }

}
