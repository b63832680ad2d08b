/*
 * Runs one outgoing RFCOMM connection attempt for a BluetoothConnectionService. The constructor
 * creates the socket for the service's UUID, leaving it null if creation fails. run() cancels
 * discovery and blocks on connect. On failure it reports the loss to the owner and restarts the
 * owner. On success it clears the owner's connect-thread slot under the owner's lock and hands the
 * socket and device to owner.connected. closeSocket closes the socket from outside, which is how a
 * pending connect can be ended.
 */
package app.scanner;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;

public class BluetoothConnectThread2 extends Thread {
    /**
     * Final but possibly null when socket creation failed; run() and closeSocket both check for
     * null before use.
     */
    public final BluetoothSocket socket;
    public final BluetoothDevice device;
    /**
     * Service that receives the outcome: run() clears its connect-thread slot and calls its start
     * or connected.
     */
    public final BluetoothConnectionService owner;

    public BluetoothConnectThread2(BluetoothConnectionService ref, BluetoothDevice device) {
        // A temporary is needed because the final field can be assigned only once, after the try
        // has settled.
        BluetoothSocket tmp = null;
        owner = ref;
        this.device = device;
        // Get a BluetoothSocket for a connection with the
        // given BluetoothDevice
        try {
            // If creation throws, tmp stays null and the error is logged instead of propagated, so
            // the constructor still succeeds.
            tmp = device.createRfcommSocketToServiceRecord(BluetoothConnectionService.getUuid());
        } catch (IOException e) {
            short key1 = (short)(PseudoRandom.getSeed() ^ 0xffff8247);
            short key2 = (short)(PseudoRandom.getSeed() ^ 0xfffff14b);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharKind kind = CharKind.kindOf(codePoint);
                // Because * binds tighter than ^, each code point is shifted by (index * key2) ^
                // key1; at index 0 that is just key1.
                codes[length] = kind.encode((length * key2 ^ key1) + kind.decode(codePoint));
                length++;
            }
            Log.e(new String(codes, 0, length), ScannerHelpers.decodeCaesarB("",(short)(PseudoRandom.getSeed() ^ 0xffff90b7)), e);
        }
        socket = tmp;
    }

    @Override
    public void run() {
        String tag = CryptoUtil.decodeXorStringA("",(short)(MersenneTwister.nextInt() ^ 0xffffc746));
        short key = (short)(SeedSource.getSeedInt() ^ 0x58b5);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharKind kind = CharKind.kindOf(codePoint);
            codes[length] = kind.encode(key + key + length + kind.decode(codePoint));
            length++;
        }
        Log.i(tag, new String(codes, 0, length));
        setName(Mixer.decodeOr("",(short)(PcgRandom.getSalt() ^ 0x6df5)));

        // Discovery is stopped before connecting, since an ongoing scan slows connection setup on
        // the same adapter.
        BluetoothConnectionService.getAdapterOf(owner).cancelDiscovery();

        // Make a connection to the BluetoothSocket
        try {
            // This is a blocking call and will only return on a
            // successful connection or an exception
            if (socket == null) throw new IOException();
            // A null socket is routed through the same IOException path as a failed connect, so
            // both cases report the loss and restart the owner.
            socket.connect();
        } catch (IOException e) {
            BluetoothConnectionService.reportConnectionLostOf(owner);
            // Close the socket
            try {
                if (socket != null) socket.close();
            } catch (IOException e2) {
                Log.e(ScanUtils.decodeCipher("",(short)(KeySource.getKey() ^ 0x206c),(short)(KeySource.getKey() ^ 0x17da)), ScannerHelpers.decodeSubtract("",(short)(PseudoRandom.getSeed() ^ 0xffff8da4)), e2);
            }
            // After the failure is reported, the owner is restarted and the thread returns without
            // ever calling connected.
            owner.start();
            return;
        }

        // Reset the connect thread
        synchronized (owner) {
            // The slot is cleared while holding the owner's lock and before connected runs, so the
            // service no longer treats this thread as a pending attempt.
            BluetoothConnectionService.setConnectThread(owner, null);
        }

        owner.connected(socket, device);
    }

    /**
     * Close errors are logged, not thrown, so callers can invoke this during shutdown without
     * handling IOException.
     */
    public void closeSocket() {
        try {
            if (socket != null) socket.close();
        } catch (IOException e) {
            String tag = ApkIntegrityChecker.decodeCaesarA("",(short)(PseudoRandom.getSeed() ^ 0xffffa30d));
            short key = (short)(MersenneTwister.nextInt() ^ 0xffff9d64);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharKind kind = CharKind.kindOf(codePoint);
                short[] table = DecodeTable.keys;
                // + binds tighter than ^, so the code point is reduced by table[i % table.length]
                // ^ (key + i). The table cycles; at index 0 the reduction is table[0] ^ key.
                codes[length] = kind.encode(kind.decode(codePoint) - (table[length % table.length] ^ key + length));
                length++;
            }
            Log.e(tag, new String(codes, 0, length), e);
        }
    }
} // end class BluetoothConnectThread2
