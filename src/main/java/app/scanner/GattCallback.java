/*
 * Turns Bluetooth LE GATT events for one BleScanner into log entries and handler messages.
 * Connection changes, service discovery and writes to one chosen characteristic are posted to the
 * scanner's handler with codes 1, 2, 3 and 5, carrying the device or the written data in an
 * Intent. Notifications on a chosen characteristic are put back together into one packet in the
 * scanner's buffer, using a length header from the first chunk, and handed to the client once
 * enough bytes have arrived. That rebuild keeps its state in static BleScanner fields (first-chunk
 * flag, expected and received lengths, pending counter), so packets can't be rebuilt for several
 * scanners at once. Other writes release the client's writeLatch, and descriptor writes wake a
 * thread waiting on the descriptor lock.
 */
package app.scanner;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;

/**
 * Each override builds its log text from source strings before logging. Across these loops, chars
 * is sized to the source length, so the index never runs past the array.
 */
public class GattCallback extends BluetoothGattCallback {
    /**
     * The owning scanner. Its handler, buffer and client are what the callbacks feed. It is set
     * once by the constructor.
     */
    public final BleScanner scanner;

    public GattCallback(BleScanner scanner) {
        this.scanner = scanner;
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // Logs the raw status and new state first, then branches on the two states it acts on.
        // Other states are only logged.
        LogLevel logLevel = LogLevel.INFO;
        StringBuilder append = new StringBuilder();
        // Each pair of keys comes from XOR-ing a provider value with a constant. The loop below
        // passes each code through CharKind.decode, adds key + i + key2 and maps the sum back with
        // encode.
        short key = (short) (MaskProvider.get() ^ 0x4c88);
        short key2 = (short) (MaskProvider.get() ^ 0x6101);
        int[] chars = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int code = charCursor.next();
            CharKind kind = CharKind.of(code);
            chars[i] = kind.encode(key + i + kind.decode(code) + key2);
            i++;
        }
        String message = append.append(new String(chars, 0, i)).append(status)
                .append(TextDecoder.unshift("", (short) (SaltProvider.get() ^ 0x7e91), (short) (SaltProvider.get() ^ 0x2eb8)))
                .append(newState).toString();
        LogHelper.log(logLevel, LabelDecoder.unmask("", (short) (MaskProvider.get() ^ 0x290)), message);
        // On connect, posts message 1 with the remote device as an Intent extra, so the device is
        // read on the handler's side, not in this callback.
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            LogLevel logLevel2 = LogLevel.INFO;
            short key3 = (short) (ShiftProvider.get() ^ 0x2bd7);
            short key4 = (short) (ShiftProvider.get() ^ 0x6443);
            int[] chars2 = new int["".length()];
            CharCursor charCursor2 = new CharCursor("");
            int i2 = 0;
            while (charCursor2.hasNext()) {
                int code2 = charCursor2.next();
                CharKind kind2 = CharKind.of(code2);
                // The parentheses matter here: the index times key4 is XOR-ed with key3 first, and
                // the decoded code is added after that.
                chars2[i2] = kind2.encode((i2 * key4 ^ key3) + kind2.decode(code2));
                i2++;
            }
            LogHelper.log(logLevel2, new String(chars2, 0, i2),
                    MessageDecoder.unscramble("", (short) (KeyProvider.get() ^ 0xffffb6ee)));
            Intent intent = new Intent();
            BluetoothDevice device = gatt.getDevice();
            short key5 = (short) (ShiftProvider.get() ^ 0x4f89);
            int[] chars3 = new int["".length()];
            CharCursor charCursor3 = new CharCursor("");
            int i3 = 0;
            while (charCursor3.hasNext()) {
                int code3 = charCursor3.next();
                CharKind kind3 = CharKind.of(code3);
                chars3[i3] = kind3.encode(key5 + key5 + key5 + i3 + kind3.decode(code3));
                i3++;
            }
            intent.putExtra(new String(chars3, 0, i3), device);
            // obtainMessage(1, intent) puts the Intent in the message's obj field. getHandler is
            // called twice, and both calls must return the same handler for the message to be sent
            // where it was obtained.
            BleScanner.getHandler(scanner).sendMessage(BleScanner.getHandler(scanner).obtainMessage(1, intent));
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            LogHelper.log(LogLevel.INFO, TextDecoder.unscramble("", (short) (ShiftProvider.get() ^ 0x6774)),
                    LabelDecoder.unshift("", (short) (PadProvider.get() ^ 0x42cb)));
            BleScanner.resetConnection(scanner);
            BleScanner.handleDisconnect(scanner, gatt.getDevice());
            Intent intent2 = new Intent();
            BluetoothDevice device2 = gatt.getDevice();
            short key6 = (short) (SaltProvider.get() ^ 0x6675);
            int[] chars4 = new int["".length()];
            CharCursor charCursor4 = new CharCursor("");
            int i4 = 0;
            while (charCursor4.hasNext()) {
                int code4 = charCursor4.next();
                CharKind kind4 = CharKind.of(code4);
                chars4[i4] = kind4.encode(key6 + key6 + i4 + kind4.decode(code4));
                i4++;
            }
            intent2.putExtra(new String(chars4, 0, i4), device2);
            BleScanner.getHandler(scanner).sendMessage(BleScanner.getHandler(scanner).obtainMessage(2, intent2));
        }
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        LogLevel logLevel = LogLevel.INFO;
        String tag = LabelDecoder.unmask("", (short) (XorProvider.get() ^ 0x56af));
        short key = (short) (KeyProvider.get() ^ 0xfffff78c);
        short key2 = (short) (KeyProvider.get() ^ 0xfffff035);
        int[] chars = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int code = charCursor.next();
            CharKind kind = CharKind.of(code);
            chars[i] = kind.encode((i * key2 ^ key) + kind.decode(code));
            i++;
        }
        LogHelper.log(logLevel, tag, new String(chars, 0, i));
        Intent intent = new Intent();
        // Message 3 carries an Intent with no extras, so the receiver learns only that discovery
        // finished. The status is not checked or passed on.
        BleScanner.getHandler(scanner).sendMessage(BleScanner.getHandler(scanner).obtainMessage(3, intent));
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        LogLevel logLevel = LogLevel.INFO;
        short key = (short) (OffsetProvider.get() ^ 0xffff85f3);
        int[] chars = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int code = charCursor.next();
            CharKind kind = CharKind.of(code);
            chars[i] = kind.encode(key + key + i + kind.decode(code));
            i++;
        }
        String tag = new String(chars, 0, i);
        short key2 = (short) (OffsetProvider.get() ^ 0xffffce35);
        int[] chars2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int i2 = 0;
        while (charCursor2.hasNext()) {
            int code2 = charCursor2.next();
            CharKind kind2 = CharKind.of(code2);
            // This mirrors the loop above with subtraction: each code has key2 + key2 + i taken
            // away instead of added.
            chars2[i2] = kind2.encode(kind2.decode(code2) - (key2 + key2 + i2));
            i2++;
        }
        LogHelper.log(logLevel, tag, new String(chars2, 0, i2));
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // The log is written before the UUID check, so every write completion is logged, whatever
        // the characteristic.
        LogHelper.log(LogLevel.INFO, StringDecoder.unshift("", (short) (PadProvider.get() ^ 0x3d16), (short) (PadProvider.get() ^ 0xfa)),
                MessageDecoder.unshift("", (short) (MaskProvider.get() ^ 0x207d)));
        String uuid = characteristic.getUuid().toString();
        // The UUID comparison ignores case, so upper- and lower-case hex forms of the same UUID
        // both match.
        if (MessageDecoder.unmask("", (short) (MixProvider.get() ^ 0x1456), (short) (MixProvider.get() ^ 0x1b86))
                .equalsIgnoreCase(uuid)) {
            Intent intent = new Intent();
            String uuid2 = characteristic.getUuid().toString();
            // For the chosen characteristic, the Intent carries the UUID string and the value
            // bytes as extras.
            intent.putExtra(StringDecoder.unscramble("", (short) (XorProvider.get() ^ 0xabe),
                    (short) (XorProvider.get() ^ 0x628c)), uuid2);
            byte[] value = characteristic.getValue();
            short key = (short) (SaltProvider.get() ^ 0x3429);
            int[] chars = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            while (charCursor.hasNext()) {
                int code = charCursor.next();
                CharKind kind = CharKind.of(code);
                int decoded = kind.decode(code);
                short[] keys = KeyTable.keys;
                // Since + binds tighter than ^, the table entry is XOR-ed with (key + key + i),
                // not with key alone. keys[i % keys.length] cycles through the table, so at i ==
                // keys.length it starts again at entry 0.
                chars[i] = kind.encode((keys[i % keys.length] ^ key + key + i) + decoded);
                i++;
            }
            intent.putExtra(new String(chars, 0, i), value);
            // Message 5 is delayed by 2000 ms, so the handler gets the written value no sooner
            // than two seconds after the write completes.
            BleScanner.getHandler(scanner).sendMessageDelayed(BleScanner.getHandler(scanner).obtainMessage(5, intent), 2000L);
        } else {
            LogLevel logLevel = LogLevel.INFO;
            StringBuilder append = new StringBuilder()
                    .append(NameDecoder.unmask("", (short) (MixProvider.get() ^ 0x286e), (short) (MixProvider.get() ^ 0x1db2)))
                    .append(characteristic.getUuid());
            short key2 = (short) (MaskProvider.get() ^ 0x392);
            short key3 = (short) (MaskProvider.get() ^ 0x4bff);
            int[] chars2 = new int["".length()];
            CharCursor charCursor2 = new CharCursor("");
            int i2 = 0;
            while (charCursor2.hasNext()) {
                int code2 = charCursor2.next();
                CharKind kind2 = CharKind.of(code2);
                // Subtracts key2 + i2 from the decoded code and adds key3 back, in that order.
                chars2[i2] = kind2.encode(kind2.decode(code2) - (key2 + i2) + key3);
                i2++;
            }
            // The value is logged as hex after the UUID, so failed or unexpected writes can be
            // seen in the log.
            String message = append.append(new String(chars2, 0, i2)).append(StringHelper.toHexString(characteristic.getValue())).toString();
            LogHelper.log(logLevel, TextDecoder.unmask("", (short) (ShiftProvider.get() ^ 0x164e)), message);
            BleGattClient bleGattClient = scanner.client;
            // Each write to any other characteristic counts the latch down once, releasing a
            // thread that awaits it. With no client, nothing is released.
            if (bleGattClient != null) {
                bleGattClient.writeLatch.countDown();
            }
        }
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        LogLevel logLevel = LogLevel.INFO;
        StringBuilder append = new StringBuilder();
        short key = (short) (KeyProvider.get() ^ 0xffffb4ae);
        short key2 = (short) (KeyProvider.get() ^ 0xffffd3a0);
        int[] chars = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int code = charCursor.next();
            CharKind kind = CharKind.of(code);
            chars[i] = kind.encode(kind.decode(code) - (i * key2 ^ key));
            i++;
        }
        // Every notification is logged with its UUID and hex value before the UUID filter below,
        // so ignored characteristics still appear in the log.
        String message = append.append(new String(chars, 0, i)).append(characteristic.getUuid())
                .append(StringDecoder.unmask("", (short) (MaskProvider.get() ^ 0x20f2), (short) (MaskProvider.get() ^ 0x1b86)))
                .append(StringHelper.toHexString(characteristic.getValue())).toString();
        LogHelper.log(logLevel, TextDecoder.unmask("", (short) (ShiftProvider.get() ^ 0x6a0a)), message);
        String uuid = characteristic.getUuid().toString();
        byte[] value = characteristic.getValue();
        short key3 = (short) (OffsetProvider.get() ^ 0xffff8815);
        short key4 = (short) (OffsetProvider.get() ^ 0xffffa4d5);
        int[] chars3 = new int["".length()];
        CharCursor charCursor3 = new CharCursor("");
        int i3 = 0;
        while (charCursor3.hasNext()) {
            int code3 = charCursor3.next();
            CharKind kind3 = CharKind.of(code3);
            chars3[i3] = kind3.encode(key3 + i3 + kind3.decode(code3) + key4);
            i3++;
        }
        // Only notifications whose UUID matches the built string, ignoring case, take part in
        // rebuilding the packet. All others end after the log.
        if (new String(chars3, 0, i3).equalsIgnoreCase(uuid)) {
            LogLevel logLevel2 = LogLevel.INFO;
            short key5 = (short) (MaskProvider.get() ^ 0x2cb4);
            short key6 = (short) (MaskProvider.get() ^ 0x4acc);
            int[] chars4 = new int["".length()];
            CharCursor charCursor4 = new CharCursor("");
            int i4 = 0;
            while (charCursor4.hasNext()) {
                int code4 = charCursor4.next();
                CharKind kind4 = CharKind.of(code4);
                int decoded4 = kind4.decode(code4);
                short[] keys = KeyTable.keys;
                // As in the write path, the table entry is XOR-ed with the whole sum key5 + key5 +
                // i4 * key6, because + and * bind tighter than ^.
                chars4[i4] = kind4.encode((keys[i4 % keys.length] ^ key5 + key5 + i4 * key6) + decoded4);
                i4++;
            }
            LogHelper.log(logLevel2, new String(chars4, 0, i4),
                    LabelDecoder.unmask("", (short) (SaltProvider.get() ^ 0x958)));
            if (BleScanner.isFirstChunk()) {
                // The first chunk carries the total length in its first two bytes, low byte first.
                BleScanner.setExpectedLength(0);
                char c = (char) (value.length > 0 ? value[0] & 0xff : 0);
                BleScanner.setExpectedLength((char) (value.length > 1 ? value[1] & 0xff : 0) << 8);
                BleScanner.setExpectedLength(c | BleScanner.getExpectedLength());
                LogLevel logLevel3 = LogLevel.INFO;
                StringBuilder append2 = new StringBuilder();
                short key7 = (short) (ShiftProvider.get() ^ 0x548d);
                short key8 = (short) (ShiftProvider.get() ^ 0x48ed);
                int[] chars5 = new int["".length()];
                CharCursor charCursor5 = new CharCursor("");
                int i5 = 0;
                while (charCursor5.hasNext()) {
                    int code5 = charCursor5.next();
                    CharKind kind5 = CharKind.of(code5);
                    chars5[i5] = kind5.encode((i5 * key8 ^ key7) + kind5.decode(code5));
                    i5++;
                }
                String lengthMessage = append2.append(new String(chars5, 0, i5)).append(BleScanner.getExpectedLength()).toString();
                short key9 = (short) (MaskProvider.get() ^ 0x2b07);
                int[] chars6 = new int["".length()];
                CharCursor charCursor6 = new CharCursor("");
                int i6 = 0;
                while (charCursor6.hasNext()) {
                    int code6 = charCursor6.next();
                    CharKind kind6 = CharKind.of(code6);
                    chars6[i6] = kind6.encode(kind6.decode(code6) - (key9 ^ i6));
                    i6++;
                }
                LogHelper.log(logLevel3, new String(chars6, 0, i6), lengthMessage);
                // Cleared here, so the chunks that follow are appended rather than read as a new
                // header.
                BleScanner.setFirstChunk(false);
                // A new buffer of the exact length is made only for packets longer than 20 bytes.
                // Shorter ones reuse the current buffer, which is 20 bytes after the reset below.
                if (BleScanner.getExpectedLength() > 20) {
                    BleScanner.setBuffer(scanner, new byte[BleScanner.getExpectedLength()]);
                }
                // The header chunk is copied whole from offset 0, so the two length bytes sit at
                // buffer[0] and buffer[1] and count toward the received length.
                BleScanner.addReceivedLength(copyChunk(value, BleScanner.getBuffer(scanner), 0));
            } else {
                // Later chunks go right after the bytes received so far. Once the buffer is full,
                // copyChunk returns 0 and the count stops growing.
                BleScanner.addReceivedLength(copyChunk(value, BleScanner.getBuffer(scanner), BleScanner.getReceivedLength()));
            }
            // Uses >= because a single copy can cover the rest at once. With expected 300 and
            // 20-byte chunks, the fifteenth chunk brings the count to 300. An empty first chunk
            // gives expected 0 and completes at once.
            if (BleScanner.getReceivedLength() >= BleScanner.getExpectedLength()) {
                LogLevel logLevel4 = LogLevel.INFO;
                String bufferHex = StringHelper.toHexString(BleScanner.getBuffer(scanner));
                short key10 = (short) (MaskProvider.get() ^ 0x7de2);
                int[] chars7 = new int["".length()];
                CharCursor charCursor7 = new CharCursor("");
                int i7 = 0;
                while (charCursor7.hasNext()) {
                    int code7 = charCursor7.next();
                    CharKind kind7 = CharKind.of(code7);
                    chars7[i7] = kind7.encode(key10 + key10 + key10 + i7 + kind7.decode(code7));
                    i7++;
                }
                LogHelper.log(logLevel4, new String(chars7, 0, i7), bufferHex);
                // The receiver gets the whole buffer plus the received length. The length
                // argument, not buffer.length, tells how many bytes arrived.
                scanner.client.onPacketReceived(BleScanner.getBuffer(scanner), BleScanner.getReceivedLength());
                // The state is reset after the hand-off, ending with the first-chunk flag, so the
                // next matching notification is read as a new header.
                BleScanner.setBuffer(scanner, new byte[20]);
                BleScanner.setReceivedLength(0);
                BleScanner.setExpectedLength(0);
                BleScanner.setFirstChunk(true);
            }
            // Decremented once for every matching notification, whether or not it completed a
            // packet.
            BleScanner.pendingCount--;
            LogLevel logLevel5 = LogLevel.INFO;
            StringBuilder append3 = new StringBuilder();
            short key11 = (short) (ShiftProvider.get() ^ 0x4825);
            int[] chars8 = new int["".length()];
            CharCursor charCursor8 = new CharCursor("");
            int i8 = 0;
            while (charCursor8.hasNext()) {
                int code8 = charCursor8.next();
                CharKind kind8 = CharKind.of(code8);
                int decoded8 = kind8.decode(code8);
                short[] keys2 = KeyTable.keys;
                chars8[i8] = kind8.encode(decoded8 - (keys2[i8 % keys2.length] ^ key11 + i8));
                i8++;
            }
            String countMessage = append3.append(new String(chars8, 0, i8)).append(BleScanner.pendingCount).toString();
            LogHelper.log(logLevel5, LabelDecoder.unshift("", (short) (XorProvider.get() ^ 0x649a)), countMessage);
            // The next chunk is requested only while the client isn't complete and the counter is
            // at most 30. For example, a count of 31 after the decrement means this notification
            // asks for nothing.
            if (!scanner.client.isComplete() && BleScanner.pendingCount <= 30) {
                BleScanner.requestNext(scanner);
            }
        }
    }

    /**
     * Returns how many bytes were copied. It returns 0 for null arrays or an offset outside the
     * buffer, and it cuts the chunk to the space left: 20 bytes at offset 290 of a 300-byte buffer
     * copies 10.
     */
    private static int copyChunk(byte[] value, byte[] buffer, int offset) {
        if (value == null || buffer == null || offset < 0 || offset >= buffer.length) {
            return 0;
        }
        int count = Math.min(value.length, buffer.length - offset);
        System.arraycopy(value, 0, buffer, offset, count);
        return count;
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // Descriptor reads are only logged. The descriptor and status are not used.
        LogHelper.log(LogLevel.INFO, NameDecoder.unshift("", (short) (MaskProvider.get() ^ 0x2515)),
                StringDecoder.unshift("", (short) (KeyProvider.get() ^ 0xffffcc04), (short) (KeyProvider.get() ^ 0xffffad9d)));
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        LogLevel logLevel = LogLevel.INFO;
        StringBuilder append = new StringBuilder()
                .append(MessageDecoder.unshift("", (short) (OffsetProvider.get() ^ 0xffffdace))).append(descriptor.getUuid().toString());
        short key = (short) (OffsetProvider.get() ^ 0xffffa1b5);
        short key2 = (short) (OffsetProvider.get() ^ 0xffffacbf);
        int[] chars = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int code = charCursor.next();
            CharKind kind = CharKind.of(code);
            // The decoded code is shifted by key + i and then has key2 taken away.
            chars[i] = kind.encode(key + i + kind.decode(code) - key2);
            i++;
        }
        // The logged message ends with the raw write status, so a failed write still shows up in
        // the log.
        String message = append.append(new String(chars, 0, i)).append(status).toString();
        LogHelper.log(logLevel,
                StringDecoder.unscramble("", (short) (OffsetProvider.get() ^ 0xffff9a92),
                        (short) (OffsetProvider.get() ^ 0xffffb2f0)), message);
        // notify must be called while holding the same monitor, or Java throws
        // IllegalMonitorStateException. It wakes at most one waiting thread, whether or not the
        // write succeeded.
        synchronized (BleScanner.getDescriptorLock()) {
            LogLevel logLevel2 = LogLevel.INFO;
            String tag = NameDecoder.unscramble("", (short) (MaskProvider.get() ^ 0x2e6a));
            short key3 = (short) (OffsetProvider.get() ^ 0xffffdba7);
            short key4 = (short) (OffsetProvider.get() ^ 0xffffe455);
            int[] chars2 = new int["".length()];
            CharCursor charCursor2 = new CharCursor("");
            int i2 = 0;
            while (charCursor2.hasNext()) {
                int code2 = charCursor2.next();
                CharKind kind2 = CharKind.of(code2);
                chars2[i2] = kind2.encode(kind2.decode(code2) - (i2 * key4 ^ key3));
                i2++;
            }
            LogHelper.log(logLevel2, tag, new String(chars2, 0, i2));
            // Wakes the thread waiting for the descriptor write to finish.
            BleScanner.getDescriptorLock().notify();
        }
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        // RSSI results are only logged. The rssi and status values are not part of the logged
        // text.
        LogHelper.log(LogLevel.INFO, LabelDecoder.unscramble("", (short) (PadProvider.get() ^ 0x6f85), (short) (PadProvider.get() ^ 0x33b0)),
                TextDecoder.unshift("", (short) (XorProvider.get() ^ 0x6102), (short) (XorProvider.get() ^ 0x3adb)));
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        LogLevel logLevel = LogLevel.INFO;
        String tag = StringDecoder.unmask("",
                (short) (KeyProvider.get() ^ 0xffffe615), (short) (KeyProvider.get() ^ 0xfffff169));
        short key = (short) (MaskProvider.get() ^ 0x828);
        int[] chars = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int code = charCursor.next();
            CharKind kind = CharKind.of(code);
            // Each code has three times the key plus the index subtracted before it is mapped back
            // with encode.
            chars[i] = kind.encode(kind.decode(code) - (key + key + key + i));
            i++;
        }
        LogHelper.log(logLevel, tag, new String(chars, 0, i));
    }
}
