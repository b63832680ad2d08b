/*
 * Opens a Bluetooth socket to one device and then polls it for incoming bytes. The constructor
 * looks up a socket-creating method on the device by reflection and invokes it with the int 1. It
 * stores the returned socket in the owner through static setSocket/getSocket accessors and sets
 * running. run() connects that socket and gives its output stream to the owner's remote device. It
 * then loops: it reads whatever bytes are available and logs how many, or sleeps 5 ms when none
 * are, until any exception clears running.
 */
package app.scanner;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BluetoothReaderThread2 extends Thread {

    public final BluetoothConnectionManager owner;
    public OutputStream outputStream = null;
    public InputStream inputStream = null;
    /**
     * Loop condition for run(); true only after the constructor's reflective call returned, and
     * cleared by any exception in run().
     */
    public boolean running = false;
    //CONSTRUCTOR
    public BluetoothReaderThread2(BluetoothConnectionManager manager, BluetoothDevice dvce) {
        super();
        owner = manager;
        try {
            Class<?> clazz = dvce.getClass();
            // Integer.TYPE makes getMethod match a parameter of primitive int, not Integer.
            Class<?>[] paramTypes = new Class<?>[]{Integer.TYPE};
            // create the socket through a method looked up by reflection
            Method m = clazz.getMethod(CryptoUtil.decodeXorStringC( "" , (short)(ScrambledRandom.getSeedInt() ^ 0x1856), (short)(ScrambledRandom.getSeedInt() ^ 0x4a22)), paramTypes);
            BluetoothConnectionManager.setSocket(owner, (BluetoothSocket) m.invoke(dvce, 1));
            // Reached only if lookup and invoke both succeeded; otherwise running stays false and
            // run() skips its loop entirely.
            running = true;
        } catch (NoSuchMethodException ex) { ex.printStackTrace();
        } catch (IllegalAccessException ex) { ex.printStackTrace();
        } catch (InvocationTargetException ex) { ex.printStackTrace(); }
    }
    @Override
    public void run() {
        try {
            BluetoothConnectionManager.getSocket(owner).connect();
            outputStream = BluetoothConnectionManager.getSocket(owner).getOutputStream();
            inputStream = BluetoothConnectionManager.getSocket(owner).getInputStream();
            // Writes to the device go through the owner's remote device, while this thread keeps
            // only reading.
            owner.remoteDevice.setOutputStream(outputStream);
        } catch (Exception ex) { ex.printStackTrace(); running = false; }
        //RunTime Logic
        while(running) {
            try {
                if(inputStream!=null) {
                    // available() lets the loop avoid a blocking read; zero sends it to the sleep
                    // branch.
                    int bytesAvailable = inputStream.available();
                    if(bytesAvailable != 0) {
                        byte[] packetBytes = new byte[bytesAvailable];
                        // read may fill fewer than bytesAvailable slots, so the logged count uses
                        // bytesRead.
                        int bytesRead = inputStream.read(packetBytes);
                        if(bytesRead != -1) {
                            // decode the log tag
                            final short key1 = (short)(XorKeyD.getKey() ^ 0x11a5);
                            final short key2 = (short)(XorKeyD.getKey() ^ 0x790a);
                            final int[] codes = new int["".length()];
                            final CodePointReader reader = new CodePointReader("");
                            int n = 0;
                            while (reader.hasNext()) {
                                final int c = reader.next();
                                final CharTable table = CharTable.forCodePoint(c);
                                final int index = table.toIndex(c);
                                final short[] keys = KeyTable.KEYS;
                                // In Java + binds tighter than ^, so the shift is keys[n % len] ^
                                // (2*key1 + n*key2), added to the character's table index; for n =
                                // 2 that is keys[2 % len] ^ (2*key1 + 2*key2).
                                codes[n] = table.fromIndex((keys[n % keys.length] ^ key1 + key1 + n * key2) + index);
                                n++;
                            }
                            final String tag = new String(codes, 0, n);
                            final StringBuilder builder = new StringBuilder();
                            // decode the message prefix
                            final short key3 = (short)(RandomSource2.getSeedValue() ^ 0x151c);
                            final int[] codes1 = new int["".length()];
                            final CodePointReader reader1 = new CodePointReader("");
                            int n1 = 0;
                            while (reader1.hasNext()) {
                                final int c = reader1.next();
                                final CharTable table = CharTable.forCodePoint(c);
                                // The shift here is (key3 ^ n1), so the offset changes with each
                                // position.
                                codes1[n1] = table.fromIndex((key3 ^ n1) + table.toIndex(c));
                                n1++;
                            }
                            final String message = new String(codes1, 0, n1);
                            Log.i(tag, builder.append(message).append(bytesRead).toString());
                        }
                    } else {
                        // Sleeping keeps the poll from spinning; an interrupt throws, and the
                        // outer catch then stops the loop.
                        Thread.sleep(5);
                    }
                }
            } catch (Exception ex) { ex.printStackTrace(); running = false; }
        }
    }
}
