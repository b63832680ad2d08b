/*
 * Background thread that opens an outgoing Bluetooth RFCOMM connection for a BluetoothService. The
 * constructor creates the socket, then run() stops discovery, blocks in connect() and reports the
 * outcome back to the service. On failure it signals a lost connection, closes the socket and
 * restarts listening. On success it clears the service's connect-thread reference under the
 * service lock and hands the socket over through connected(). cancel() lets another thread close
 * the socket, which also ends a blocking connect().
 */
package app.scanner;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;

import java.io.IOException;
import java.util.logging.Level;

public class ConnectThread extends Thread {
    public final BluetoothSocket socket;
    public final BluetoothDevice device;
    public final BluetoothService service;

    public ConnectThread(BluetoothService bluetoothService, BluetoothDevice bluetoothDevice) {
        this.service = bluetoothService;
        this.device = bluetoothDevice;
        BluetoothSocket bluetoothSocket = null;
        try {
            // An SDK level above 16 or a matching device model selects the alternative UUID;
            // otherwise the SPP UUID is used, and both paths open an insecure (unauthenticated)
            // socket.
            if (Build.VERSION.SDK_INT > 16 || Build.MODEL.equals(Mixer.decodeStringTable("", (short) (XorKeyD.getKey() ^ 0x1113)))) {
                bluetoothSocket = bluetoothDevice.createInsecureRfcommSocketToServiceRecord(BluetoothService.getAltUuid());
            } else {
                bluetoothSocket = bluetoothDevice.createInsecureRfcommSocketToServiceRecord(BluetoothService.getSppUuid());
            }
        } catch (IOException e) {
            short key1 = (short) (XorShiftRandom.getSeedInt() ^ 0x2ffc);
            short key2 = (short) (XorShiftRandom.getSeedInt() ^ 0xd24);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.forChar(c);
                chars[i] = codec.fromValue(codec.toValue(c) - (i * key2 ^ key1));
                i++;
            }
            BluetoothService.LOGGER.logException(Level.WARNING, new String(chars, 0, i), e);
        }
        // Stays null when creation failed; run() treats that as a failed connection.
        this.socket = bluetoothSocket;
    }

    public void cancel() {
        try {
            if (this.socket != null) this.socket.close();
        } catch (IOException e) {
            short key1 = (short) (MersenneTwister.nextInt() ^ 0xffffe19f);
            short key2 = (short) (MersenneTwister.nextInt() ^ 0xffffb3e4);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.forChar(c);
                chars[i] = codec.fromValue(codec.toValue(c) - (key1 + i) + key2);
                i++;
            }
            BluetoothService.LOGGER.logException(Level.WARNING, new String(chars, 0, i), e);
        }
    }

    @Override
    public void run() {
        BluetoothService.LOGGER.logLeveled(Level.INFO, ApkIntegrityChecker.decodeCipher("", (short) (XorShiftRandom.getSeedInt() ^ 18283)));
        short nameKey1 = (short) (RandomSource2.getSeedValue() ^ 0x3f4d);
        short nameKey2 = (short) (RandomSource2.getSeedValue() ^ 0x2c2c);
        int[] nameChars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.forChar(c);
            nameChars[i] = codec.fromValue(nameKey1 + i + codec.toValue(c) + nameKey2);
            i++;
        }
        setName(new String(nameChars, 0, i));
        // Discovery is cancelled first because an ongoing scan slows down or disturbs connect().
        if (BluetoothService.getAdapter(this.service).isDiscovering()) {
            BluetoothService.getAdapter(this.service).cancelDiscovery();
        }
        try {
            // A missing socket goes through the same failure handling as a refused connection.
            if (this.socket == null) throw new IOException();
            this.socket.connect();
        } catch (IOException ex) {
            BluetoothService.callConnectionLost(this.service, this.device);
            try {
                if (this.socket != null) this.socket.close();
            } catch (IOException e) {
                BluetoothService.LOGGER.logException(Level.WARNING, ApkIntegrityChecker.decodeMixed("", (short) (XorKeyD.getKey() ^ 18575), (short) (XorKeyD.getKey() ^ 28297)), e);
            }
            // After the failure is reported, the service goes back to accepting incoming
            // connections; the return skips the success path.
            this.service.startListen();
            return;
        }
        // Clearing the reference under the service's lock before connected() means the service no
        // longer treats this thread as pending once it takes over the socket.
        synchronized (this.service) {
            BluetoothService.setConnectThread(this.service, null);
        }
        this.service.connected(this.socket, this.device);
    }
}
