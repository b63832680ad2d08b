/*
 * Runs a Bluetooth RFCOMM listening loop on its own thread: it accepts incoming connections for
 * each service UUID the manager supplies, screens each caller by its major device class, and hands
 * an accepted socket to the manager as the new connected device. run() cycles through the UUID
 * list while DeviceManager.listenForScanners is true; each pass opens a server socket, starts
 * discovery and blocks in accept(). cancel() is called from another thread and closes
 * serverSocket, which makes the blocked accept() throw an IOException that ends run(). The state
 * shared with the rest of the program is the manager's remoteDevice and connected-thread slot,
 * which run() reads and replaces. Log tags and messages are built at run time, either by a short
 * code-point transform or by a helper that takes one or two 16-bit keys, before they are passed to
 * Logger.
 */
package app.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

/**
 * Keeps the server socket and the accepted socket in public fields, so run() and a cancel() on
 * another thread act on the same objects. Both fields are replaced on every listen or accept pass.
 */
public class AcceptThread extends Thread {
       /**
        * Supplies the adapter, the UUID list, the listener and the connected-thread slot. Its
        * remoteDevice field holds the device record that run() checks and replaces.
        */
       public final BluetoothConnectionManager manager;
       /**
        * Reassigned for each UUID in run(). cancel() closes whichever instance is current when it
        * runs, and the field can still be null if cancel() comes before the first listen.
        */
       public BluetoothServerSocket serverSocket = null;
       /**
        * Set by accept(). Connections that fail the checks are closed and the field is reset to
        * null. A connection that is handed to the manager is left open.
        */
       public BluetoothSocket socket = null;

       /**
        * Only stores the manager. Nothing listens until start() runs run() on the new thread.
        */
       public AcceptThread(BluetoothConnectionManager manager) {
              this.manager = manager;
       }

       /**
        * Stops listening by closing the current server socket; the null check covers a cancel()
        * that arrives before run() has opened one. An IOException from close() is caught and
        * logged at ERROR level, so cancel() never throws. The accepted socket is not touched, so a
        * connection already handed to the manager stays open.
        */
       public void cancel() {
              // The info message is a computed prefix followed by this thread's toString(), so
              // each log line identifies the thread instance.
              String message = StringDecoder.decode("", (short) (CipherSeed.value() ^ 0xe00)) + this;
              Logger.log(LogLevel.INFO, TextDecoder.decode("", (short) (SaltSource.value() ^ 0x646a)), message);

              try {
                     if (this.serverSocket != null) {
                            this.serverSocket.close();
                     }
              } catch (IOException e) {
                     // The error text is a computed prefix followed by the exception's toString().
                     StringBuilder builder = new StringBuilder();
                     String prefix;
                     {
                            // The cast keeps only the low 16 bits of the XOR result, so a constant
                            // such as 0xffffcee9 acts as 0xcee9 on those bits, and key ends up as
                            // a signed short.
                            short key = (short) (MaskSource.value() ^ 0xffffcee9);
                            // The array is sized by the input's char count. Every code point takes
                            // at least one char, so n, the count of code points read, never
                            // exceeds the array length. new String(codes, 0, n) then uses only the
                            // filled part.
                            int[] codes = new int["".length()];
                            CodePointIterator reader = new CodePointIterator("");
                            int n = 0;
                            while (reader.hasNext()) {
                                   int codePoint = reader.next();
                                   // The codec is chosen per code point, and the same codec
                                   // converts the shifted value back. Each character is therefore
                                   // shifted within the value range of its own codec.
                                   CharCodec codec = CharCodec.forCodePoint(codePoint);
                                   int value = codec.toValue(codePoint);
                                   short[] table = KeyTable.keys;
                                   // Because + binds tighter than ^, the amount subtracted is
                                   // table[n % table.length] ^ (key + n). The table index wraps,
                                   // so longer inputs reuse entries from the start; with a table
                                   // of length 4, position 5 uses entry 1.
                                   codes[n] = codec.fromValue(value - (table[n % table.length] ^ key + n));
                                   n++;
                            }
                            prefix = new String(codes, 0, n);
                     }
                     String errorMessage = builder.append(prefix).append(e).toString();
                     // Logged at ERROR, unlike the INFO entry at the top, so a failed close stands
                     // out from a normal cancel.
                     Logger.log(LogLevel.ERROR, LabelDecoder.decode("", (short) (OffsetSource.value() ^ 0xb03)), errorMessage);
              }

       }

       /**
        * Logs a start entry, names the thread, then serves the UUIDs in order until
        * listenForScanners is false or an IOException ends the loop. Every exit goes through the
        * end log at the bottom.
        */
       @Override
       public void run() {
              String startMessage;
              {
                     // Same 16-bit key derivation as the other transforms, using a different
                     // source and constant.
                     short key = (short) (ShiftSource.value() ^ 0x577c);
                     int[] codes = new int["".length()];
                     CodePointIterator reader = new CodePointIterator("");
                     int n = 0;
                     while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            // Each value is raised by key + key + n, so the shift grows by one per
                            // position. With key 10, position 0 moves by 20 and position 3 moves
                            // by 23.
                            codes[n] = codec.fromValue(key + key + n + codec.toValue(codePoint));
                            n++;
                     }
                     // The start message ends with this thread's toString(), which matches the
                     // cancel() message for the same instance.
                     startMessage = new StringBuilder().append(new String(codes, 0, n)).append(this).toString();
              }
              String startTag;
              {
                     short key = (short) (OffsetSource.value() ^ 0x5563);
                     int[] codes = new int["".length()];
                     CodePointIterator reader = new CodePointIterator("");
                     int n = 0;
                     while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            // Here the shift is subtracted: the value minus (2 * key + n).
                            codes[n] = codec.fromValue(codec.toValue(codePoint) - (key + key + n));
                            n++;
                     }
                     startTag = new String(codes, 0, n);
              }
              Logger.log(LogLevel.INFO, startTag, startMessage);
              String threadName;
              {
                     short key = (short) (SaltSource.value() ^ 0x978);
                     short offset = (short) (SaltSource.value() ^ 0x74);
                     int[] codes = new int["".length()];
                     CodePointIterator reader = new CodePointIterator("");
                     int n = 0;
                     while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            // Two amounts are subtracted, (key + n) and offset. Both come from the
                            // same source with different XOR constants.
                            codes[n] = codec.fromValue(codec.toValue(codePoint) - (key + n) - offset);
                            n++;
                     }
                     threadName = new String(codes, 0, n);
              }
              // setName runs inside run(), so the new name only applies once the thread is
              // executing. Anything that reads the name before start() sees the default.
              setName(threadName);
              // An IOException from opening, accepting or closing a socket ends the whole loop,
              // not just the current UUID, and control falls through to the end log.
              try {
                     // The flag is checked before each full pass over the UUIDs and whenever the
                     // same-device branch continues this label. Clearing it does not interrupt a
                     // blocked accept(); that needs cancel().
                     acceptLoop:
                     while (DeviceManager.listenForScanners) {
                            // size() is read again on every iteration. UUIDs are served one at a
                            // time, in list order, and each pass waits for one incoming connection
                            // before moving on.
                            for (int i = 0; i < BluetoothConnectionManager.getUuids(this.manager).size(); i++) {
                                   BluetoothAdapter adapter = BluetoothConnectionManager.getAdapter(this.manager);
                                   String serviceName = StringDecoder.decodeShifted("", (short) (NonceSource.value() ^ 0xffffc21b));
                                   // Opens a new RFCOMM server socket that registers a service
                                   // record under the computed name and the i-th UUID. The cast
                                   // requires each list element to be a UUID. The new reference
                                   // replaces the shared field, so a later cancel() targets this
                                   // socket.
                                   this.serverSocket = adapter.listenUsingRfcommWithServiceRecord(serviceName, (UUID) BluetoothConnectionManager.getUuids(this.manager).get(i));
                                   String listenTag;
                                   {
                                          short key = (short) (MaskSource.value() ^ 0xffffe8b5);
                                          short offset = (short) (MaskSource.value() ^ 0xffffc11c);
                                          int[] codes = new int["".length()];
                                          CodePointIterator reader = new CodePointIterator("");
                                          int n = 0;
                                          while (reader.hasNext()) {
                                                 int codePoint = reader.next();
                                                 CharCodec codec = CharCodec.forCodePoint(codePoint);
                                                 // Adds (key + n) to the value, then subtracts
                                                 // offset.
                                                 codes[n] = codec.fromValue(key + n + codec.toValue(codePoint) - offset);
                                                 n++;
                                          }
                                          listenTag = new String(codes, 0, n);
                                   }
                                   String listenMessage = PairDecoder.decodeWithKeys("",
                                                 (short) (OffsetSource.value() ^ 0x1e83), (short) (OffsetSource.value() ^ 0x79a8));
                                   Logger.log(LogLevel.INFO, listenTag, listenMessage);
                                   // Discovery is started on every pass, immediately before the
                                   // blocking accept().
                                   BluetoothConnectionManager.getAdapter(this.manager).startDiscovery();
                                   // Blocks until a remote device connects or the server socket is
                                   // closed. A close from cancel() shows up here as an
                                   // IOException.
                                   this.socket = this.serverSocket.accept();
                                   String acceptTag;
                                   {
                                          short key = (short) (MixSource.value() ^ 0x4135);
                                          int[] codes = new int["".length()];
                                          CodePointIterator reader = new CodePointIterator("");
                                          int n = 0;
                                          while (reader.hasNext()) {
                                                 int codePoint = reader.next();
                                                 CharCodec codec = CharCodec.forCodePoint(codePoint);
                                                 int value = codec.toValue(codePoint);
                                                 short[] table = KeyTable.keys;
                                                 // By precedence, the amount added is table[n %
                                                 // table.length] ^ (2 * key + n).
                                                 codes[n] = codec.fromValue((table[n % table.length] ^ key + key + n) + value);
                                                 n++;
                                          }
                                          acceptTag = new String(codes, 0, n);
                                   }
                                   StringBuilder acceptBuilder = new StringBuilder();
                                   String acceptPrefix;
                                   {
                                          short key = (short) (MixSource.value() ^ 0x2786);
                                          short step = (short) (MixSource.value() ^ 0x42b0);
                                          int[] codes = new int["".length()];
                                          CodePointIterator reader = new CodePointIterator("");
                                          int n = 0;
                                          while (reader.hasNext()) {
                                                 int codePoint = reader.next();
                                                 CharCodec codec = CharCodec.forCodePoint(codePoint);
                                                 // The amount subtracted is (n * step) ^ key. With
                                                 // step 3 and key 1, position 2 gives 6 ^ 1 = 7.
                                                 codes[n] = codec.fromValue(codec.toValue(codePoint) - (n * step ^ key));
                                                 n++;
                                          }
                                          acceptPrefix = new String(codes, 0, n);
                                   }
                                   // The accept log ends with this thread's toString(), tying the
                                   // connection to this listener instance.
                                   Logger.log(LogLevel.INFO, acceptTag, acceptBuilder.append(acceptPrefix).append(this).toString());
                                   // Four outcomes follow, in this order: no device class, a
                                   // disallowed major class, a device already recorded on the
                                   // manager, or a new connection to hand over.
                                   if (this.socket != null) {
                                          // getBluetoothClass() can return null, and the first
                                          // branch handles that case.
                                          BluetoothClass bluetoothClass = this.socket.getRemoteDevice().getBluetoothClass();
                                          // Without a class the caller cannot be screened by major
                                          // class, so the connection is dropped.
                                          if (bluetoothClass == null) {
                                                 String noClassTag;
                                                 {
                                                        short key = (short) (MaskSource.value() ^ 0xffffc04e);
                                                        int[] codes = new int["".length()];
                                                        CodePointIterator reader = new CodePointIterator("");
                                                        int n = 0;
                                                        while (reader.hasNext()) {
                                                               int codePoint = reader.next();
                                                               CharCodec codec = CharCodec.forCodePoint(codePoint);
                                                               // (key ^ n) is added, so the position flips low bits
                                                               // of key instead of counting upward.
                                                               codes[n] = codec.fromValue((key ^ n) + codec.toValue(codePoint));
                                                               n++;
                                                        }
                                                        noClassTag = new String(codes, 0, n);
                                                 }
                                                 String noClassMessage = StringDecoder.decodeWithKeys("",
                                                               (short) (ShiftSource.value() ^ 0x273), (short) (ShiftSource.value() ^ 0x525c));
                                                 Logger.log(LogLevel.INFO, noClassTag, noClassMessage);
                                                 // The socket is closed and cleared first, then the
                                                 // server socket is closed. Nothing stays open for
                                                 // this UUID before the loop moves on.
                                                 this.socket.close();
                                                 this.socket = null;
                                                 this.serverSocket.close();
                                          } else if (bluetoothClass.getMajorDeviceClass() != 0
                                                        && bluetoothClass.getMajorDeviceClass() != 7936
                                                        && bluetoothClass.getMajorDeviceClass() != 1280
                                                        && bluetoothClass.getMajorDeviceClass() != 1536
                                                        && bluetoothClass.getMajorDeviceClass() != 1792) {
                                                 // Only misc, uncategorized, peripheral, imaging and wearable devices are accepted
                                                 String rejectTag;
                                                 {
                                                        // Both key and offset are added to the value
                                                        // together with n.
                                                        short key = (short) (CipherSeed.value() ^ 0x50f6);
                                                        short offset = (short) (CipherSeed.value() ^ 0x73da);
                                                        int[] codes = new int["".length()];
                                                        CodePointIterator reader = new CodePointIterator("");
                                                        int n = 0;
                                                        while (reader.hasNext()) {
                                                               int codePoint = reader.next();
                                                               CharCodec codec = CharCodec.forCodePoint(codePoint);
                                                               codes[n] = codec.fromValue(key + n + codec.toValue(codePoint) + offset);
                                                               n++;
                                                        }
                                                        rejectTag = new String(codes, 0, n);
                                                 }
                                                 // The reject message names the device and its
                                                 // numeric major class. For example, a phone reports
                                                 // 512 (0x0200), which is none of the five values the
                                                 // test allows.
                                                 String rejectMessage = new StringBuilder()
                                                               .append(TextDecoder.decodeWithKeys("",
                                                                             (short) (SaltSource.value() ^ 0x13cd), (short) (SaltSource.value() ^ 0x4754)))
                                                               .append(this.socket.getRemoteDevice().getName())
                                                               .append(LabelDecoder.decodeShifted("", (short) (OffsetSource.value() ^ 0x7951)))
                                                               .append(bluetoothClass.getMajorDeviceClass())
                                                               .append(StringDecoder.decodeWithKeys("", (short) (SaltSource.value() ^ 0x4a30),
                                                                             (short) (SaltSource.value() ^ 0x383a)))
                                                               .toString();
                                                 // Rejection is logged at INFO, the same level as the
                                                 // other outcomes.
                                                 Logger.log(LogLevel.INFO, rejectTag, rejectMessage);
                                                 // Closed in the same order as the no-class branch:
                                                 // accepted socket, then field cleared, then server
                                                 // socket.
                                                 this.socket.close();
                                                 this.socket = null;
                                                 this.serverSocket.close();
                                          } else if (this.manager.remoteDevice != null && this.socket != null) {
                                                 // By this point the class check has passed and
                                                 // socket is known to be non-null, so it is a
                                                 // recorded remoteDevice that sends a caller here.
                                                 // The new connection is closed and the recorded one
                                                 // is kept.
                                                 this.socket.close();
                                                 this.socket = null;
                                                 String busyTag;
                                                 {
                                                        short key = (short) (SaltSource.value() ^ 0x3de4);
                                                        short offset = (short) (SaltSource.value() ^ 0x19b8);
                                                        int[] codes = new int["".length()];
                                                        CodePointIterator reader = new CodePointIterator("");
                                                        int n = 0;
                                                        while (reader.hasNext()) {
                                                               int codePoint = reader.next();
                                                               CharCodec codec = CharCodec.forCodePoint(codePoint);
                                                               // Subtracts (key + n) and then adds offset.
                                                               codes[n] = codec.fromValue(codec.toValue(codePoint) - (key + n) + offset);
                                                               n++;
                                                        }
                                                        busyTag = new String(codes, 0, n);
                                                 }
                                                 String busyMessage;
                                                 {
                                                        short key = (short) (OffsetSource.value() ^ 0x635);
                                                        int[] codes = new int["".length()];
                                                        CodePointIterator reader = new CodePointIterator("");
                                                        int n = 0;
                                                        while (reader.hasNext()) {
                                                               int codePoint = reader.next();
                                                               CharCodec codec = CharCodec.forCodePoint(codePoint);
                                                               // Subtracts (3 * key + n).
                                                               codes[n] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + n));
                                                               n++;
                                                        }
                                                        busyMessage = new String(codes, 0, n);
                                                 }
                                                 Logger.log(LogLevel.INFO, busyTag, busyMessage);
                                                 // The server socket for this UUID is closed before
                                                 // the next one is opened.
                                                 this.serverSocket.close();
                                          } else {
                                                 // The caller's address is read here for the
                                                 // comparison with the recorded device below.
                                                 String address = this.socket.getRemoteDevice().getAddress();
                                                 // When a device is already recorded, a matching
                                                 // address restarts the outer loop. A different
                                                 // address is logged and the old record is marked not
                                                 // connected before the new device takes over.
                                                 if (this.manager.remoteDevice != null) {
                                                        String knownTag;
                                                        {
                                                               short key = (short) (MaskSource.value() ^ 0xffffca1f);
                                                               int[] codes = new int["".length()];
                                                               CodePointIterator reader = new CodePointIterator("");
                                                               int n = 0;
                                                               while (reader.hasNext()) {
                                                                      int codePoint = reader.next();
                                                                      CharCodec codec = CharCodec.forCodePoint(codePoint);
                                                                      // Adds (2 * key + n).
                                                                      codes[n] = codec.fromValue(key + key + n + codec.toValue(codePoint));
                                                                      n++;
                                                               }
                                                               knownTag = new String(codes, 0, n);
                                                        }
                                                        String knownMessage;
                                                        {
                                                               short key = (short) (MaskSource.value() ^ 0xffffbd4b);
                                                               int[] codes = new int["".length()];
                                                               CodePointIterator reader = new CodePointIterator("");
                                                               int n = 0;
                                                               while (reader.hasNext()) {
                                                                      int codePoint = reader.next();
                                                                      CharCodec codec = CharCodec.forCodePoint(codePoint);
                                                                      // Subtracts (2 * key + n).
                                                                      codes[n] = codec.fromValue(codec.toValue(codePoint) - (key + key + n));
                                                                      n++;
                                                               }
                                                               knownMessage = new String(codes, 0, n);
                                                        }
                                                        Logger.log(LogLevel.INFO, knownTag, knownMessage);
                                                        // Devices are compared by hardware address string,
                                                        // so the same address counts as the same device.
                                                        if (address.equals(this.manager.remoteDevice.getAddress())) {
                                                               String sameTag;
                                                               {
                                                                      short key = (short) (ShiftSource.value() ^ 0x1a33);
                                                                      short offset = (short) (ShiftSource.value() ^ 0x7a8c);
                                                                      int[] codes = new int["".length()];
                                                                      CodePointIterator reader = new CodePointIterator("");
                                                                      int n = 0;
                                                                      while (reader.hasNext()) {
                                                                             int codePoint = reader.next();
                                                                             CharCodec codec = CharCodec.forCodePoint(codePoint);
                                                                             // Subtracts (key + n) and then offset.
                                                                             codes[n] = codec.fromValue(codec.toValue(codePoint) - (key + n) - offset);
                                                                             n++;
                                                                      }
                                                                      sameTag = new String(codes, 0, n);
                                                               }
                                                               String sameMessage = StringDecoder.decodeShifted("",
                                                                             (short) (NonceSource.value() ^ 0xffffd7d4));
                                                               Logger.log(LogLevel.INFO, sameTag, sameMessage);
                                                               // Same device reconnected: restart listening from the first UUID
                                                               continue acceptLoop;
                                                        }
                                                        String otherTag;
                                                        {
                                                               short key = (short) (SaltSource.value() ^ 0x4777);
                                                               short offset = (short) (SaltSource.value() ^ 0x66c1);
                                                               int[] codes = new int["".length()];
                                                               CodePointIterator reader = new CodePointIterator("");
                                                               int n = 0;
                                                               while (reader.hasNext()) {
                                                                      int codePoint = reader.next();
                                                                      CharCodec codec = CharCodec.forCodePoint(codePoint);
                                                                      // Adds (key + n), then subtracts offset.
                                                                      codes[n] = codec.fromValue(key + n + codec.toValue(codePoint) - offset);
                                                                      n++;
                                                               }
                                                               otherTag = new String(codes, 0, n);
                                                        }
                                                        String otherMessage;
                                                        {
                                                               short key = (short) (ShiftSource.value() ^ 0x4a00);
                                                               short step = (short) (ShiftSource.value() ^ 0x4359);
                                                               int[] codes = new int["".length()];
                                                               CodePointIterator reader = new CodePointIterator("");
                                                               int n = 0;
                                                               while (reader.hasNext()) {
                                                                      int codePoint = reader.next();
                                                                      CharCodec codec = CharCodec.forCodePoint(codePoint);
                                                                      int value = codec.toValue(codePoint);
                                                                      short[] table = KeyTable.keys;
                                                                      // By precedence, the amount subtracted is table[n %
                                                                      // table.length] ^ (n * step + key).
                                                                      codes[n] = codec.fromValue(value - (table[n % table.length] ^ n * step + key));
                                                                      n++;
                                                               }
                                                               otherMessage = new String(codes, 0, n);
                                                        }
                                                        Logger.log(LogLevel.INFO, otherTag, otherMessage);
                                                        // The previous record is flagged not connected
                                                        // before any new state is installed on the manager.
                                                        this.manager.remoteDevice.setConnected(false);
                                                 }
                                                 // Any existing connected thread is closed and its
                                                 // slot cleared first. The manager then holds no
                                                 // connection when startConnected runs below.
                                                 if (BluetoothConnectionManager.getConnectedThread(this.manager) != null) {
                                                        BluetoothConnectionManager.getConnectedThread(this.manager).closeConnection();
                                                        BluetoothConnectionManager.setConnectedThread(this.manager, null);
                                                 }
                                                 // Mode 1 is the mode this thread assigns to devices
                                                 // it accepts, as shown below. For such a device, the
                                                 // bonded remote found by the manager is logged by
                                                 // name.
                                                 if (this.manager.remoteDevice != null && 1 == this.manager.remoteDevice.getMode()) {
                                                        String modeTag = MessageDecoder.decode("", (short) (SaltSource.value() ^ 0x7aa6));
                                                        String modeMessage;
                                                        {
                                                               short key = (short) (SaltSource.value() ^ 0xed4);
                                                               short step = (short) (SaltSource.value() ^ 0x48);
                                                               int[] codes = new int["".length()];
                                                               CodePointIterator reader = new CodePointIterator("");
                                                               int n = 0;
                                                               while (reader.hasNext()) {
                                                                      int codePoint = reader.next();
                                                                      CharCodec codec = CharCodec.forCodePoint(codePoint);
                                                                      // Subtracts (n * step) ^ key, the same form used for
                                                                      // the accept prefix.
                                                                      codes[n] = codec.fromValue(codec.toValue(codePoint) - (n * step ^ key));
                                                                      n++;
                                                               }
                                                               modeMessage = new String(codes, 0, n);
                                                        }
                                                        Logger.log(LogLevel.INFO, modeTag, modeMessage);
                                                        // lookUpBondedRemote can return null, and then
                                                        // nothing is logged.
                                                        BluetoothDevice savedDevice = BluetoothConnectionManager.lookUpBondedRemote(this.manager);
                                                        if (savedDevice != null) {
                                                               String savedTag;
                                                               {
                                                                      short key = (short) (SaltSource.value() ^ 0xf8f);
                                                                      short offset = (short) (SaltSource.value() ^ 0x555f);
                                                                      int[] codes = new int["".length()];
                                                                      CodePointIterator reader = new CodePointIterator("");
                                                                      int n = 0;
                                                                      while (reader.hasNext()) {
                                                                             int codePoint = reader.next();
                                                                             CharCodec codec = CharCodec.forCodePoint(codePoint);
                                                                             // Subtracts (key + n) and then adds offset.
                                                                             codes[n] = codec.fromValue(codec.toValue(codePoint) - (key + n) + offset);
                                                                             n++;
                                                                      }
                                                                      savedTag = new String(codes, 0, n);
                                                               }
                                                               StringBuilder savedBuilder = new StringBuilder();
                                                               String savedPrefix = TextDecoder.decodeShifted("", (short) (SaltSource.value() ^ 0x41ce));
                                                               Logger.log(LogLevel.INFO, savedTag, savedBuilder.append(savedPrefix).append(savedDevice.getName()).toString());
                                                        }
                                                 }
                                                 this.socket.getRemoteDevice().getAddress();
                                                 BluetoothDevice acceptedDevice = this.socket.getRemoteDevice();
                                                 // The hand-off needs both a remote device and a
                                                 // registered listener. Without them the steps below
                                                 // are skipped, and the server socket is still closed
                                                 // at the end.
                                                 if (acceptedDevice != null && BluetoothConnectionManager.getListener() != null) {
                                                        String connectTag = LabelDecoder.decodeWithKeys("", (short) (MaskSource.value() ^ 0xfffff556),
                                                                      (short) (MaskSource.value() ^ 0xffffd42e));
                                                        StringBuilder connectBuilder = new StringBuilder();
                                                        String connectPrefix;
                                                        {
                                                               short key = (short) (SaltSource.value() ^ 0x5c57);
                                                               short step = (short) (SaltSource.value() ^ 0x39fc);
                                                               int[] codes = new int["".length()];
                                                               CodePointIterator reader = new CodePointIterator("");
                                                               int n = 0;
                                                               while (reader.hasNext()) {
                                                                      int codePoint = reader.next();
                                                                      CharCodec codec = CharCodec.forCodePoint(codePoint);
                                                                      int value = codec.toValue(codePoint);
                                                                      short[] table = KeyTable.keys;
                                                                      // By precedence, the amount added is table[n %
                                                                      // table.length] ^ (2 * key + n * step).
                                                                      codes[n] = codec.fromValue((table[n % table.length] ^ key + key + n * step) + value);
                                                                      n++;
                                                               }
                                                               connectPrefix = new String(codes, 0, n);
                                                        }
                                                        // Logs the name of the device being connected,
                                                        // before any state changes.
                                                        Logger.log(LogLevel.INFO, connectTag, connectBuilder.append(connectPrefix).append(acceptedDevice.getName()).toString());
                                                        // The listener turns the platform BluetoothDevice
                                                        // into the app's device record, and that record
                                                        // becomes manager.remoteDevice. The next line
                                                        // dereferences it, so addDevice must not return
                                                        // null.
                                                        this.manager.remoteDevice = BluetoothConnectionManager.getListener().addDevice(acceptedDevice);
                                                        // Mode 1 is the value the mode check above looks for
                                                        // on later accepts.
                                                        this.manager.remoteDevice.setMode(1);
                                                        // The accepted socket and its device are passed to
                                                        // the manager first. Only after that are connect()
                                                        // and prepareDevice() called on the record.
                                                        this.manager.startConnected(this.socket, this.socket.getRemoteDevice());
                                                        this.manager.remoteDevice.connect();
                                                        BluetoothConnectionManager.getListener().prepareDevice(this.manager.remoteDevice);
                                                 }
                                                 // The server socket is closed after the hand-off.
                                                 // The accepted socket stays open and is now held by
                                                 // the manager's connection.
                                                 this.serverSocket.close();
                                          }
                                   }
                            }
                     }
              } catch (IOException e) {
                     // The error message is a computed prefix followed by the exception's
                     // toString().
                     String errorMessage = StringDecoder.decode("", (short) (MixSource.value() ^ 0x64ba)) + e;
                     String errorTag;
                     {
                            short key = (short) (CipherSeed.value() ^ 0x1c30);
                            int[] codes = new int["".length()];
                            CodePointIterator reader = new CodePointIterator("");
                            int n = 0;
                            while (reader.hasNext()) {
                                   int codePoint = reader.next();
                                   CharCodec codec = CharCodec.forCodePoint(codePoint);
                                   // Adds (3 * key + n).
                                   codes[n] = codec.fromValue(key + key + key + n + codec.toValue(codePoint));
                                   n++;
                            }
                            errorTag = new String(codes, 0, n);
                     }
                     // An IOException is logged at ERROR and ends run(); listening does not resume
                     // on this thread.
                     Logger.log(LogLevel.ERROR, errorTag, errorMessage);
              }
              // Reached on every exit from the loop: a normal end once listenForScanners is false,
              // or after an IOException was logged.
              String endTag = TextDecoder.decodeMasked("", (short) (ShiftSource.value() ^ 0x7d2e));
              String endMessage;
              {
                     short key = (short) (NonceSource.value() ^ 0xffff9a17);
                     int[] codes = new int["".length()];
                     CodePointIterator reader = new CodePointIterator("");
                     int n = 0;
                     while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            // Adds (key + n) to each value.
                            codes[n] = codec.fromValue(key + n + codec.toValue(codePoint));
                            n++;
                     }
                     endMessage = new String(codes, 0, n);
              }
              // The last action of run(). After this the thread ends, and a new AcceptThread is
              // needed to listen again.
              Logger.log(LogLevel.INFO, endTag, endMessage);
       }
    }
