/*
 * Opens an RFCOMM connection to one remote Bluetooth device when run, and stores the device,
 * socket, streams and reader in static fields of BluetoothSerialSession, where other code shares
 * them. The owner's pending flag chooses a secure socket, with discovery running around the
 * connect, or an insecure one, and is cleared only once connect returns. On success and on each of
 * three failure kinds, two entries are put into the owner's resultMap and the map is handed to the
 * result callback when one was given. Failures also log the exception message and set the
 * session's disconnecting flag.
 */
package app.scanner;

import android.annotation.SuppressLint;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.api.IMethodResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.UUID;

/**
 * All four fields are final and set once by the constructor; run only reads them and writes the
 * session's static fields and shared map.
 */
public class BluetoothConnectTask implements Runnable {

    public final String address;
    public final UUID uuid;
    /**
     * May be null; then run still connects and logs but reports nothing back.
     */
    public final IMethodResult result;
    /**
     * Supplies the adapter, the pending flag, the log tag and the resultMap that both success and
     * failure paths fill.
     */
    public final BluetoothSerialSession owner;

    public BluetoothConnectTask(final BluetoothSerialSession owner, final String address, final UUID uuid, final IMethodResult methodResult) {
        this.owner = owner;
        this.address = address;
        this.uuid = uuid;
        this.result = methodResult;
    }

    @SuppressLint("NewApi")
    @Override
    public void run() {
        // Discovery is cancelled first because an ongoing discovery slows a connection attempt.
        BluetoothSerialSession.getAdapter(this.owner).cancelDiscovery();

        // This runs before the try, so anything thrown by getRemoteDevice leaves run without
        // logging or filling the result map.
        BluetoothSerialSession.device = BluetoothSerialSession.getAdapter(owner).getRemoteDevice(this.address);

        try {
            // Pending selects an authenticated socket from createRfcommSocketToServiceRecord;
            // otherwise createInsecureRfcommSocketToServiceRecord is used below.
            if (BluetoothSerialSession.isPending(this.owner)) {
                BluetoothSerialSession.socket = BluetoothSerialSession.device.createRfcommSocketToServiceRecord(this.uuid);
                if (!BluetoothSerialSession.socket.isConnected()) {
                    // Discovery is started around the blocking connect and stopped right after,
                    // with a one-second pause on each side of connect.
                    BluetoothSerialSession.getAdapter(this.owner).startDiscovery();
                    Thread.sleep(1000);
                    // connect blocks until the link is up or throws IOException, which lands in
                    // the first catch below.
                    BluetoothSerialSession.socket.connect();
                    Thread.sleep(1000);
                    BluetoothSerialSession.getAdapter(this.owner).cancelDiscovery();
                }
            } else {
                BluetoothSerialSession.socket = BluetoothSerialSession.device.createInsecureRfcommSocketToServiceRecord(this.uuid);
                if (!BluetoothSerialSession.socket.isConnected()) {
                    BluetoothSerialSession.socket.connect();
                    Thread.sleep(1000);
                }
            }

            // Cleared only after connect returned; if connect throws, the flag stays set, so the
            // next run takes the same secure branch again.
            BluetoothSerialSession.setPending(this.owner, false);

            // The streams come from the connected socket; the reader wraps the input in an
            // InputStreamReader using the platform default charset.
            BluetoothSerialSession.outputStream = BluetoothSerialSession.socket.getOutputStream();
            BluetoothSerialSession.inputStream = BluetoothSerialSession.socket.getInputStream();
            BluetoothSerialSession.inputStreamReader = new InputStreamReader(BluetoothSerialSession.inputStream);
            BluetoothSerialSession.reader = new BufferedReader(BluetoothSerialSession.inputStreamReader);

            // Runs on both branches, so discovery is off whenever the connection is handed back.
            BluetoothSerialSession.getAdapter(this.owner).cancelDiscovery();

            if (this.result != null) {
                short firstKeyBase = (short) (KeyMask.get() ^ 0xbed);
                short firstKeyStep = (short) (KeyMask.get() ^ 0x1793);
                int[] firstKeyChars = new int["".length()];
                CodePointReader firstKeySource = new CodePointReader("");
                int firstKeyLength = 0;
                while (firstKeySource.hasNext()) {
                    int codePoint = firstKeySource.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    int index = mapper.toIndex(codePoint);
                    short[] table = KeyTable.VALUES;
                    // Since + binds before ^, the offset is table[i % len] XOR (2 * base + i *
                    // step).
                    firstKeyChars[firstKeyLength] = mapper.fromIndex((table[firstKeyLength % table.length] ^ firstKeyBase + firstKeyBase + firstKeyLength * firstKeyStep) + index);
                    firstKeyLength++;
                }
                String firstKey = new String(firstKeyChars, 0, firstKeyLength);
                String firstValue = StringCipher.decode("", (short) (KeyShift.get() ^ 0x7d90));
                // put overwrites any earlier value under the same key, and nothing here clears the
                // map, so keys left by earlier runs remain.
                this.owner.resultMap.put(firstKey, firstValue);

                short secondKeyBase = (short) (KeyOffset.get() ^ 0xffff9fa0);
                short secondKeyStep = (short) (KeyOffset.get() ^ 0xffffd196);
                int[] secondKeyChars = new int["".length()];
                CodePointReader secondKeySource = new CodePointReader("");
                int secondKeyLength = 0;
                while (secondKeySource.hasNext()) {
                    int codePoint = secondKeySource.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    secondKeyChars[secondKeyLength] = mapper.fromIndex((secondKeyLength * secondKeyStep ^ secondKeyBase) + mapper.toIndex(codePoint));
                    secondKeyLength++;
                }
                String secondKey = new String(secondKeyChars, 0, secondKeyLength);
                String secondValue = StringUnmasker.unmask("", (short) (KeyMask.get() ^ 0x75c2));
                this.owner.resultMap.put(secondKey, secondValue);

                // The shared map itself is passed to set, holding both entries just added.
                this.result.set(this.owner.resultMap);
            }

            // The debug log is written after the result is set, whether or not a callback was
            // given.
            Logger.D(BluetoothSerialSession.getTag(this.owner), StringUnscrambler.unscramble("", (short) (KeyPivot.get() ^ 0xffffd806)));

        } catch (IOException connectException) {
            // Only this branch also sets connecting; both flags are static and thus seen by every
            // session.
            BluetoothSerialSession.connecting = true;
            BluetoothSerialSession.disconnecting = true;

            connectException.printStackTrace();

            String tag = BluetoothSerialSession.getTag(this.owner);
            short messageKey = (short) (KeyMask.get() ^ 0xb5c);
            int[] messageChars = new int["".length()];
            CodePointReader messageSource = new CodePointReader("");
            int messageLength = 0;
            while (messageSource.hasNext()) {
                int codePoint = messageSource.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int index = mapper.toIndex(codePoint);
                short[] table = KeyTable.VALUES;
                messageChars[messageLength] = mapper.fromIndex(index - (table[messageLength % table.length] ^ messageKey + messageLength));
                messageLength++;
            }
            // getMessage may be null, which string concatenation renders as the text null.
            Logger.E(tag, new String(messageChars, 0, messageLength) + connectException.getMessage());

            // Fills its own two entries under keys built with different transforms from the
            // success path.
            if (this.result != null) {
                String firstKey = StringCipher.decodeRotated("", (short) (KeySpin.get() ^ 0x4255));
                short firstValueKey = (short) (KeyStride.get() ^ 0x4054);
                int[] firstValueChars = new int["".length()];
                CodePointReader firstValueSource = new CodePointReader("");
                int firstValueLength = 0;
                while (firstValueSource.hasNext()) {
                    int codePoint = firstValueSource.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // The offset added is twice the key plus the position.
                    firstValueChars[firstValueLength] = mapper.fromIndex(firstValueKey + firstValueKey + firstValueLength + mapper.toIndex(codePoint));
                    firstValueLength++;
                }
                this.owner.resultMap.put(firstKey, new String(firstValueChars, 0, firstValueLength));

                String secondKey = StringDeobfuscator.deobfuscate("", (short) (KeyOffset.get() ^ 0xffffcf9f));
                short secondValueBase = (short) (KeyStride.get() ^ 0x2b2c);
                short secondValueShift = (short) (KeyStride.get() ^ 0x2e6b);
                int[] secondValueChars = new int["".length()];
                CodePointReader secondValueSource = new CodePointReader("");
                int secondValueLength = 0;
                while (secondValueSource.hasNext()) {
                    int codePoint = secondValueSource.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Subtracts (base + i) and then the shift from each index.
                    secondValueChars[secondValueLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (secondValueBase + secondValueLength) - secondValueShift);
                    secondValueLength++;
                }
                this.owner.resultMap.put(secondKey, new String(secondValueChars, 0, secondValueLength));

                this.result.set(this.owner.resultMap);
            }

        } catch (InterruptedException iE) {
            iE.printStackTrace();

            // Unlike the IOException branch, connecting is left unchanged here.
            BluetoothSerialSession.disconnecting = true;

            String tag = BluetoothSerialSession.getTag(this.owner);
            short messageKey = (short) (KeyTwist.get() ^ 0x1654);
            int[] messageChars = new int["".length()];
            CodePointReader messageSource = new CodePointReader("");
            int messageLength = 0;
            while (messageSource.hasNext()) {
                int codePoint = messageSource.next();
                CharMapper mapper = CharMapper.of(codePoint);
                messageChars[messageLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (messageKey + messageLength));
                messageLength++;
            }
            Logger.E(tag, new String(messageChars, 0, messageLength) + iE.getMessage());

            if (this.result != null) {
                short firstKeyBase = (short) (KeyBase.get() ^ 0x5f14);
                short firstKeyShift = (short) (KeyBase.get() ^ 0x51ce);
                int[] firstKeyChars = new int["".length()];
                CodePointReader firstKeySource = new CodePointReader("");
                int firstKeyLength = 0;
                while (firstKeySource.hasNext()) {
                    int codePoint = firstKeySource.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // The offset is base + i - shift, applied to each index.
                    firstKeyChars[firstKeyLength] = mapper.fromIndex(firstKeyBase + firstKeyLength + mapper.toIndex(codePoint) - firstKeyShift);
                    firstKeyLength++;
                }
                this.owner.resultMap.put(new String(firstKeyChars, 0, firstKeyLength),
                        StringDescrambler.descramble("", (short) (KeyShift.get() ^ 0x2ac8), (short) (KeyShift.get() ^ 0x14a7)));

                short secondKeyBase = (short) (KeyBase.get() ^ 0x3b38);
                int[] secondKeyChars = new int["".length()];
                CodePointReader secondKeySource = new CodePointReader("");
                int secondKeyLength = 0;
                while (secondKeySource.hasNext()) {
                    int codePoint = secondKeySource.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    int index = mapper.toIndex(codePoint);
                    short[] table = KeyTable.VALUES;
                    secondKeyChars[secondKeyLength] = mapper.fromIndex((table[secondKeyLength % table.length] ^ secondKeyBase + secondKeyBase + secondKeyLength) + index);
                    secondKeyLength++;
                }
                this.owner.resultMap.put(new String(secondKeyChars, 0, secondKeyLength),
                        StringDeobfuscator.deobfuscateKeyed("", (short) (KeyTwist.get() ^ 0x47e7), (short) (KeyTwist.get() ^ 0x15e1)));

                this.result.set(this.owner.resultMap);
            }

        } catch (Exception e) {
            e.printStackTrace();

            BluetoothSerialSession.disconnecting = true;

            String tag = BluetoothSerialSession.getTag(this.owner);
            short messageBase = (short) (KeyStride.get() ^ 0x75c6);
            short messageShift = (short) (KeyStride.get() ^ 0x3044);
            int[] messageChars = new int["".length()];
            CodePointReader messageSource = new CodePointReader("");
            int messageLength = 0;
            while (messageSource.hasNext()) {
                int codePoint = messageSource.next();
                CharMapper mapper = CharMapper.of(codePoint);
                messageChars[messageLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (messageBase + messageLength) + messageShift);
                messageLength++;
            }
            Logger.E(tag, new String(messageChars, 0, messageLength) + e.getMessage());

            if (this.result != null) {
                short firstKeyBase = (short) (KeyBase.get() ^ 0x5212);
                int[] firstKeyChars = new int["".length()];
                CodePointReader firstKeySource = new CodePointReader("");
                int firstKeyLength = 0;
                while (firstKeySource.hasNext()) {
                    int codePoint = firstKeySource.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Subtracts three times the base plus the position.
                    firstKeyChars[firstKeyLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (firstKeyBase + firstKeyBase + firstKeyBase + firstKeyLength));
                    firstKeyLength++;
                }
                this.owner.resultMap.put(new String(firstKeyChars, 0, firstKeyLength),
                        StringCipher.decodeKeyed("", (short) (KeyOffset.get() ^ 0xfffffe25), (short) (KeyOffset.get() ^ 0xffffdeba)));

                short secondKeyBase = (short) (KeyShift.get() ^ 0x2a94);
                short secondKeyStep = (short) (KeyShift.get() ^ 0xa36);
                int[] secondKeyChars = new int["".length()];
                CodePointReader secondKeySource = new CodePointReader("");
                int secondKeyLength = 0;
                while (secondKeySource.hasNext()) {
                    int codePoint = secondKeySource.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    int index = mapper.toIndex(codePoint);
                    short[] table = KeyTable.VALUES;
                    // Since + binds before ^, the offset is table[i % len] XOR (2 * base + i *
                    // step).
                    secondKeyChars[secondKeyLength] = mapper.fromIndex((table[secondKeyLength % table.length] ^ secondKeyBase + secondKeyBase + secondKeyLength * secondKeyStep) + index);
                    secondKeyLength++;
                }
                String secondKey = new String(secondKeyChars, 0, secondKeyLength);
                short secondValueKey = (short) (KeyPivot.get() ^ 0xffffabaf);
                int[] secondValueChars = new int["".length()];
                CodePointReader secondValueSource = new CodePointReader("");
                int secondValueLength = 0;
                while (secondValueSource.hasNext()) {
                    int codePoint = secondValueSource.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Adds key XOR position to each index.
                    secondValueChars[secondValueLength] = mapper.fromIndex((secondValueKey ^ secondValueLength) + mapper.toIndex(codePoint));
                    secondValueLength++;
                }
                this.owner.resultMap.put(secondKey, new String(secondValueChars, 0, secondValueLength));

                this.result.set(this.owner.resultMap);
            }
        }
    }
}
