/*
 * Opens a Bluetooth connection to the device at a stored address and returns it as an already
 * connected BluetoothConnection2. open() first tries a socket obtained by calling a method on the
 * remote device through reflection with channel 1. If anything in that path throws, open() falls
 * back to an RFCOMM socket created from a service-record UUID. In the fallback only an IOException
 * is converted to ReaderException; other failures propagate unchanged.
 */
package app.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

public class BluetoothConnector implements SessionFactory2 {
    static {
        final int i = SeedSource.getSeedInt() ^ (0x7c676ff8 ^ 0x42d0409d);
        final short s = (short) ((0x16fa1ca1 ^ 0x6a58be14 ^ 0x7ca2e3d4) ^ SeedSource.getSeedInt());
        final short s2 = (short) (i ^ SeedSource.getSeedInt());
        final int[] array = new int["".length()];
        final CharCursor charCursor = new CharCursor("");
        int n = 0;
        while (charCursor.hasNext()) {
            final int nextChar = charCursor.nextChar();
            final CharKind kindOf = CharKind.kindOf(nextChar);
            array[n] = kindOf.encode(s + n + kindOf.decode(nextChar) + s2);
            ++n;
        }
        tag = new String(array, 0, n);
    }
    
    /**
     * Only stores the address; no Bluetooth work happens until open(), so an invalid address
     * surfaces there as an exception from getRemoteDevice.
     */
    public BluetoothConnector(final String s) {
        this.address = s;
    }
    
    private Connection4 connectViaReflection() throws Exception {
        // getDefaultAdapter() returns null on hardware without Bluetooth. The resulting
        // NullPointerException is caught by open(), and the same call then fails again in the
        // fallback, where it is not converted.
        final BluetoothDevice remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(this.address);
        final Class<? extends BluetoothDevice> class1 = remoteDevice.getClass();
        final short n = (short)(0xFFFFBB9B ^ PseudoRandom.getSeed());
        final short n2 = (short)(PseudoRandom.getSeed() ^ 0xFFFF8A30);
        final int[] array = new int["".length()];
        final CharCursor charCursor = new CharCursor("");
        int n3 = 0;
        while (charCursor.hasNext()) {
            final int nextChar = charCursor.nextChar();
            final CharKind kindOf = CharKind.kindOf(nextChar);
            final int decode = kindOf.decode(nextChar);
            final short[] keys = KeyTable.keys;
            array[n3] = kindOf.encode((keys[n3 % keys.length] ^ (n + n + n3 * n2)) + decode);
            ++n3;
        }
        // Socket obtained through a hidden method that takes a channel number
        final BluetoothConnection2 bluetoothConnection2 = new BluetoothConnection2((BluetoothSocket)class1.getMethod(new String(array, 0, n3), Integer.TYPE).invoke(remoteDevice, 1));
        // connect() runs before returning, so callers of open() get a ready connection; a failure
        // here is an Exception that open() catches, which triggers the UUID path.
        bluetoothConnection2.connect();
        return bluetoothConnection2;
    }
    
    private Connection4 connectWithUuid() throws ReaderException {
        try {
            final BluetoothDevice remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(this.address);
            final String value = StringCodec.decode("", (short)(PcgRandom.getSalt() ^ 0x7189));
            // UUID.fromString throws IllegalArgumentException on a malformed value; that is not an
            // IOException, so it leaves this method unconverted.
            final BluetoothSocket rfcommSocketToServiceRecord = remoteDevice.createRfcommSocketToServiceRecord(UUID.fromString(value));
            final BluetoothConnection2 bluetoothConnection2 = new BluetoothConnection2(rfcommSocketToServiceRecord);
            bluetoothConnection2.connect();
            return bluetoothConnection2;
        }
        catch (IOException ex) {
            // Only the message text is passed on to ReaderException.
            throw new ReaderException(ex.getMessage());
        }
    }
    
    @Override
    public Connection4 open() throws ReaderException {
        // Falls back to the service-record socket when the reflective one fails
        try {
            // Any Exception from the reflective path, including reflection errors such as a
            // missing method or an invoke failure, leads to the second attempt.
            return this.connectViaReflection();
        }
        catch (Exception ex) {
            return this.connectWithUuid();
        }
    }
    
    /**
     * Public and mutable; both connect methods read it on each call, so a change after
     * construction affects the next open().
     */
    public String address;
    /**
     * Assigned once, in the static initializer.
     */
    public static final String tag;
}
