/*
 * Runs the listening side of a Bluetooth RFCOMM link for a BluetoothConnectionService. The
 * constructor opens a server socket from the service's adapter and UUID. run() then blocks in
 * accept() until the service's state reaches 3 or accepting fails. Each accepted socket is either
 * handed to the service's connected() or closed, depending on the state read under the service's
 * lock. cancel() closes the server socket, which makes a blocked accept() throw and so ends run().
 */
package app.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;

public class BluetoothAcceptThread extends Thread{

    /**
     * Stays null when listening fails in the constructor; run() and cancel() both check for that.
     */
    public final BluetoothServerSocket serverSocket;
    /**
     * Shared with the code that owns this thread; its state drives the accept loop, and its
     * monitor guards the handover.
     */
    public final BluetoothConnectionService manager;

    public BluetoothAcceptThread(BluetoothConnectionService bluetoothConnectionService) {
        manager = bluetoothConnectionService;
        BluetoothServerSocket bs = null;

        try {
            BluetoothAdapter adapter = BluetoothConnectionService.getAdapterOf(bluetoothConnectionService);
            String tag1 = Mixer.decodeStringTwoKeys("", (short) (XorShiftRandom.getSeedInt() ^ 16600), (short) (XorShiftRandom.getSeedInt() ^ 11581));
            // Listens under a service name built by Mixer and the UUID the service supplies; an
            // IOException here is logged and leaves serverSocket null.
            bs = adapter.listenUsingRfcommWithServiceRecord(tag1, BluetoothConnectionService.getUuid());
        } catch (IOException e) {
            Log.e(ScanUtils.decodeOffset("", (short) (PseudoRandom.getSeed() ^ 0xffffe9dc), (short) (PseudoRandom.getSeed() ^ 0xffffd666)), ApkIntegrityChecker.decodeCipher("", (short) (PseudoRandom.getSeed() ^ 0xffffe65c)),e);
        }
        serverSocket = bs;
    }

    @Override
    public void run() {

        // The cast keeps only the low 16 bits of the XOR of the seed and the constant.
        short startTagKey = (short) (XorShiftRandom.getSeedInt() ^ 0x3c18);
        int[] startTagCodes = new int["".length()];
        CharCursor startTagCursor = new CharCursor("");
        int startTagLength = 0;
        while (startTagCursor.hasNext()) {
            int ch = startTagCursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            // Each character is converted to its CharKind value, reduced by the key XORed with its
            // position, and converted back with the same kind. For example, key 5 at index 2
            // subtracts 5 ^ 2 = 7.
            startTagCodes[startTagLength] = kind.encode(kind.decode(ch) - (startTagKey ^ startTagLength));
            startTagLength++;
        }
        // The thread's own toString() is appended to the message, so log lines from different
        // accept threads can be told apart.
        Log.d(new String(startTagCodes, 0, startTagLength),
                ApkIntegrityChecker.decodeOffset("", (short) (XorShiftRandom.getSeedInt() ^ 0x7124)) + this);
        BluetoothSocket socket = null;

        // Names the thread with a string produced by ApkIntegrityChecker.decodeRotated before the
        // loop starts.
        setName(ApkIntegrityChecker.decodeRotated("", (short) (SeedSource.getSeedInt() ^ 18610)));

        // state 3: a connection is established
        while (BluetoothConnectionService.getStateOf(manager) != 3){
            try {
                // A missing server socket is turned into an IOException so that it takes the same
                // log-and-exit path as a failed accept.
                if (serverSocket == null) throw new IOException();
                // accept() blocks until a client connects or the server socket is closed, for
                // example by cancel(), in which case it throws.
                socket = serverSocket.accept();
            } catch (IOException e) {
                short acceptTagKey = (short) (PcgRandom.getSalt() ^ 0x3442);
                int[] acceptTagCodes = new int["".length()];
                CharCursor acceptTagCursor = new CharCursor("");
                int acceptTagLength = 0;
                while (acceptTagCursor.hasNext()) {
                    int ch = acceptTagCursor.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    // The shift here is twice the key plus the position. For example, key 3 at
                    // index 1 subtracts 7.
                    acceptTagCodes[acceptTagLength] = kind.encode(kind.decode(ch) - (acceptTagKey + acceptTagKey + acceptTagLength));
                    acceptTagLength++;
                }
                Log.e(new String(acceptTagCodes, 0, acceptTagLength), ScanUtils.decodeShifted("", (short) (MersenneTwister.nextInt() ^ 0xffffdf20), (short) (MersenneTwister.nextInt() ^ 0xffffa973)),e);
                // Any accept failure ends the loop instead of retrying, so the thread goes on to
                // its final log line and exits.
                break;
            }

            // socket keeps its last value across iterations, so it is only null before the first
            // successful accept.
            if (socket != null){
                // The state is read and acted on while holding the manager's lock, so other code
                // that synchronizes on the manager cannot change it between the check and the
                // handover.
                synchronized (manager) {
                    switch (BluetoothConnectionService.getStateOf(manager)) {
                        // States 1 and 2 pass the socket and its remote device to the manager.
                        case 1:
                        case 2:
                            manager.connected(socket, socket.getRemoteDevice());
                            break;
                        // In state 0, and in state 3 (already connected), the new socket is
                        // closed; any other state value leaves it untouched.
                        case 0:
                        case 3:
                            try {
                                socket.close();
                            } catch (IOException e) {
                                String closeTag = ScannerHelpers.decodeSubtract("", (short) (MersenneTwister.nextInt() ^ 0xffffe141));
                                short closeKey = (short) (ScrambledRandom.getSeedInt() ^ 0x6299);
                                short closeOffset = (short) (ScrambledRandom.getSeedInt() ^ 0x6d34);
                                int[] closeCodes = new int["".length()];
                                CharCursor closeCursor = new CharCursor("");
                                int closeLength = 0;
                                while (closeCursor.hasNext()) {
                                    int ch = closeCursor.nextChar();
                                    CharKind kind = CharKind.kindOf(ch);
                                    // Each value is raised by the key plus the position, minus the
                                    // offset. For example, key 10, offset 4 at index 2 adds 8.
                                    closeCodes[closeLength] = kind.encode(closeKey + closeLength + kind.decode(ch) - closeOffset);
                                    closeLength++;
                                }
                                Log.e(closeTag, new String(closeCodes, 0, closeLength), e);
                            }
                            break;
                    }
                }
            }

        }

        short doneTagKey = (short) (XorKeyD.getKey() ^ 0x1b68);
        int[] doneTagCodes = new int["".length()];
        CharCursor doneTagCursor = new CharCursor("");
        int doneTagLength = 0;
        while (doneTagCursor.hasNext()) {
            int ch = doneTagCursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            doneTagCodes[doneTagLength] = kind.encode(doneTagKey + doneTagLength + kind.decode(ch));
            doneTagLength++;
        }
        String doneTag = new String(doneTagCodes, 0, doneTagLength);
        short doneMessageKey = (short) (SeedSource.getSeedInt() ^ 0x3858);
        int[] doneMessageCodes = new int["".length()];
        CharCursor doneMessageCursor = new CharCursor("");
        int doneMessageLength = 0;
        while (doneMessageCursor.hasNext()) {
            int ch = doneMessageCursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            doneMessageCodes[doneMessageLength] = kind.encode(doneMessageKey + doneMessageKey + doneMessageLength + kind.decode(ch));
            doneMessageLength++;
        }
        Log.i(doneTag, new String(doneMessageCodes, 0, doneMessageLength));

    }

    /**
     * Logs this thread's identity, then closes the server socket so that a blocked accept() in
     * run() throws and the loop ends.
     */
    public void cancel(){
        short tagKey = (short) (PcgRandom.getSalt() ^ 0x6076);
        short tagOffset = (short) (PcgRandom.getSalt() ^ 0x482c);
        int[] tagCodes = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int ch = tagCursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            tagCodes[tagLength] = kind.encode(tagKey + tagLength + kind.decode(ch) + tagOffset);
            tagLength++;
        }
        String tag = new String(tagCodes, 0, tagLength);
        short messageKey = (short) (PcgRandom.getSalt() ^ 0x6301);
        short messageStep = (short) (PcgRandom.getSalt() ^ 0xa27);
        int[] messageCodes = new int["".length()];
        CharCursor messageCursor = new CharCursor("");
        int messageLength = 0;
        while (messageCursor.hasNext()) {
            int ch = messageCursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int decoded = kind.decode(ch);
            short[] keys = KeyTable.KEYS;
            // Because + binds tighter than ^, the shift is the KeyTable entry, cycled by position
            // modulo the table length, XORed with (2 × messageKey + position × messageStep). The
            // decoded value is added after that.
            messageCodes[messageLength] = kind.encode((keys[messageLength % keys.length] ^ messageKey + messageKey + messageLength * messageStep) + decoded);
            messageLength++;
        }
        String message = new String(messageCodes, 0, messageLength);
        Log.d(tag, message + this);
        try {
            // The null check covers the case where listening failed in the constructor.
            if (serverSocket != null) serverSocket.close();
        } catch (IOException e) {
            short errorTagKey = (short) (PseudoRandom.getSeed() ^ 0xfffff623);
            int[] errorTagCodes = new int["".length()];
            CharCursor errorTagCursor = new CharCursor("");
            int errorTagLength = 0;
            while (errorTagCursor.hasNext()) {
                int ch = errorTagCursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                // The parentheses apply the XOR before the addition, so the shift is key ^
                // position.
                errorTagCodes[errorTagLength] = kind.encode((errorTagKey ^ errorTagLength) + kind.decode(ch));
                errorTagLength++;
            }
            String errorTag = new String(errorTagCodes, 0, errorTagLength);
            short errorKey = (short) (PseudoRandom.getSeed() ^ 0xffff811e);
            short errorStep = (short) (PseudoRandom.getSeed() ^ 0xffffc44f);
            int[] errorCodes = new int["".length()];
            CharCursor errorCursor = new CharCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                int ch = errorCursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                // Multiplication binds tighter than ^, so the shift is (position × errorStep) XOR
                // errorKey.
                errorCodes[errorLength] = kind.encode((errorLength * errorStep ^ errorKey) + kind.decode(ch));
                errorLength++;
            }
            Log.e(errorTag, new String(errorCodes, 0, errorLength), e);
        }
    }
}
