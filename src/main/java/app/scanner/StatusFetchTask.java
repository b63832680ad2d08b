/*
 * Runs as a Runnable that reads a status record from the session's reader and reports it to a
 * listener. It first checks that the session has a reader and a connected connection; if either is
 * missing, it reports a message through onComplete and stops. It then writes one name/value pair
 * through HtmlEncoder to the connection and fetches the status object. For each requested key it
 * copies the matching status flag, counter or mode label into a Hashtable. The finished table,
 * plus one fixed extra entry, goes to onData, and onComplete is used only on the early-exit paths.
 */
package app.scanner;

import java.util.Hashtable;
import java.util.List;

public class StatusFetchTask implements Runnable {
   /**
    * Session whose reader and connection are looked up through static Session4 accessors on each
    * run.
    */
   public final Session4 session;

   /**
    * Keys the caller wants reported. run iterates this without a null check, so it must be
    * non-null, and keys that match nothing are ignored.
    */
   public List<String> keys = null;

   /**
    * Receives either one onComplete message on an early exit or one onData table on success. It
    * must be non-null.
    */
   public ResultListener listener = null;

   /**
    * The raw List is stored unchecked as List<String>, so a non-String element fails only later,
    * with a ClassCastException in the for loop in run.
    */
   public StatusFetchTask(Session4 session, List keys, ResultListener listener) {
      this.session = session;
      this.keys = keys;
      this.listener = listener;
   }

   @Override
   public void run() {
      // Without a reader there is nothing to query, so the listener gets a message and run stops
      // before touching the connection.
      if (Session4.getReader(this.session) == null) {
         // Each message character is rebuilt from its CharCodec value plus three times the shift
         // plus its index. With shift 2, the character at index 1 with value 100 becomes 100 + 6 +
         // 1 = 107.
         short noReaderShift = (short)(SeedSource.getSeedInt() ^ 0x5843);
         int[] noReaderChars = new int["".length()];
         CharCursor noReaderCursor = new CharCursor("");
         int noReaderLen = 0;
         while (noReaderCursor.hasNext()) {
            int c = noReaderCursor.next();
            CharCodec codec = CharCodec.of(c);
            noReaderChars[noReaderLen] = codec.fromValue(noReaderShift + noReaderShift + noReaderShift + noReaderLen + codec.toValue(c));
            noReaderLen++;
         }
         this.listener.onComplete(new String(noReaderChars, 0, noReaderLen));
         return;
      }
      // A disconnected connection also ends run early with a message, so no write is attempted.
      if (!Session4.getConnection(this.session).isConnected()) {
         this.listener.onComplete(ApkIntegrityChecker.decodeRotated("", (short)(XorKeyD.getKey() ^ 0x3538)));
         return;
      }
      // Builds the name half of the pair written below; each character is offset by the shift plus
      // its index.
      short nameShift = (short)(MersenneTwister.nextInt() ^ 0xffffb958);
      int[] nameChars = new int["".length()];
      CharCursor nameCursor = new CharCursor("");
      int nameLen = 0;
      while (nameCursor.hasNext()) {
         int c = nameCursor.next();
         CharCodec codec = CharCodec.of(c);
         nameChars[nameLen] = codec.fromValue(nameShift + nameLen + codec.toValue(c));
         nameLen++;
      }
      String name = new String(nameChars, 0, nameLen);
      // The value is built the same way but with the shift counted twice. With shift 3, index 0
      // adds 6 and index 2 adds 8.
      short valueShift = (short)(PseudoRandom.getSeed() ^ 0xffffbe78);
      int[] valueChars = new int["".length()];
      CharCursor valueCursor = new CharCursor("");
      int valueLen = 0;
      while (valueCursor.hasNext()) {
         int c = valueCursor.next();
         CharCodec codec = CharCodec.of(c);
         valueChars[valueLen] = codec.fromValue(valueShift + valueShift + valueLen + codec.toValue(c));
         valueLen++;
      }
      String value = new String(valueChars, 0, valueLen);
      // A failed write is only printed, and run still goes on to read the status.
      try {
         HtmlEncoder.writeString(name, value, Session4.getConnection(this.session));
      } catch (ReaderException e) {
         e.printStackTrace();
      }
      ProcessorBase status = null;
      // Either exception from fetching the status ends run with an onComplete message, so onData
      // is not called on this path.
      try {
         status = Session4.getReader(this.session).getReader();
      } catch (ReaderException | ScannerException e2) {
         e2.printStackTrace();
         this.listener.onComplete(Mixer.decodeStringKey("", (short)(ScrambledRandom.getSeedInt() ^ 28974)));
         return;
      }
      // Hashtable refuses null keys and values, so a decoded name or mode label that came back
      // null would throw at the puts below.
      Hashtable<String, Object> store = new Hashtable<>();
      // Each requested key is tested against every known key in turn with independent ifs. A key
      // matching none adds nothing, and a duplicate key only rewrites the same entry with the same
      // value.
      for (String key : this.keys) {
         short readyKeyShift = (short)(ScrambledRandom.getSeedInt() ^ 0xa67);
         int[] readyKeyChars = new int["".length()];
         CharCursor readyKeyCursor = new CharCursor("");
         int readyKeyLen = 0;
         while (readyKeyCursor.hasNext()) {
            int c = readyKeyCursor.next();
            CharCodec codec = CharCodec.of(c);
            // This match key subtracts twice the shift plus the index from each character, the
            // opposite direction of the additive decoders above.
            readyKeyChars[readyKeyLen] = codec.fromValue(codec.toValue(c) - (readyKeyShift + readyKeyShift + readyKeyLen));
            readyKeyLen++;
         }
         if (key.equals(new String(readyKeyChars, 0, readyKeyLen))) {
            short readyNameShift = (short)(ScrambledRandom.getSeedInt() ^ 0x25c0);
            short readyNameOffset = (short)(ScrambledRandom.getSeedInt() ^ 0x706a);
            int[] readyNameChars = new int["".length()];
            CharCursor readyNameCursor = new CharCursor("");
            int readyNameLen = 0;
            while (readyNameCursor.hasNext()) {
               int c = readyNameCursor.next();
               CharCodec codec = CharCodec.of(c);
               // Subtracts both the shift plus the index and a second fixed offset. With shift 4,
               // offset 1 and index 2, value 100 becomes 100 - 6 - 1 = 93.
               readyNameChars[readyNameLen] = codec.fromValue(codec.toValue(c) - (readyNameShift + readyNameLen) - readyNameOffset);
               readyNameLen++;
            }
            // status was read once before the loop, so every entry reflects the same snapshot,
            // copied into a fresh wrapper when the key is seen.
            store.put(new String(readyNameChars, 0, readyNameLen), new Boolean(status.ready));
         }
         short stoppedKeyShift = (short)(PcgRandom.getSalt() ^ 0x2004);
         int[] stoppedKeyChars = new int["".length()];
         CharCursor stoppedKeyCursor = new CharCursor("");
         int stoppedKeyLen = 0;
         while (stoppedKeyCursor.hasNext()) {
            int c = stoppedKeyCursor.next();
            CharCodec codec = CharCodec.of(c);
            stoppedKeyChars[stoppedKeyLen] = codec.fromValue(codec.toValue(c) - (stoppedKeyShift + stoppedKeyLen));
            stoppedKeyLen++;
         }
         if (key.equals(new String(stoppedKeyChars, 0, stoppedKeyLen))) {
            store.put(ScannerHelpers.decodeChain("", (short)(ScrambledRandom.getSeedInt() ^ 0x45ed), (short)(ScrambledRandom.getSeedInt() ^ 0x48bf)), new Boolean(status.stopped));
         }
         short doneKeyShift = (short)(KeySeed.getValue() ^ 0x48a8);
         short doneKeyStep = (short)(KeySeed.getValue() ^ 0x5520);
         int[] doneKeyChars = new int["".length()];
         CharCursor doneKeyCursor = new CharCursor("");
         int doneKeyLen = 0;
         while (doneKeyCursor.hasNext()) {
            int c = doneKeyCursor.next();
            CharCodec codec = CharCodec.of(c);
            int charValue = codec.toValue(c);
            short[] table = KeyTable.KEYS;
            // Java binds ^ below + and *, so this is table[i % length] XOR (i * step + shift). The
            // modulo makes the table repeat for names longer than it.
            doneKeyChars[doneKeyLen] = codec.fromValue(charValue - (table[doneKeyLen % table.length] ^ doneKeyLen * doneKeyStep + doneKeyShift));
            doneKeyLen++;
         }
         if (key.equals(new String(doneKeyChars, 0, doneKeyLen))) {
            store.put(Mixer.decodeStringTable("", (short)(PcgRandom.getSalt() ^ 0x7349)), new Boolean(status.done));
         }
         short closedKeyShift = (short)(PseudoRandom.getSeed() ^ 0xffffd7f1);
         short closedKeyStep = (short)(PseudoRandom.getSeed() ^ 0xffffb54e);
         int[] closedKeyChars = new int["".length()];
         CharCursor closedKeyCursor = new CharCursor("");
         int closedKeyLen = 0;
         while (closedKeyCursor.hasNext()) {
            int c = closedKeyCursor.next();
            CharCodec codec = CharCodec.of(c);
            // Here the operators group as (index * step) XOR shift. With step 3, shift 5 and index
            // 2, that is 6 ^ 5 = 3, so the character drops by 3.
            closedKeyChars[closedKeyLen] = codec.fromValue(codec.toValue(c) - (closedKeyLen * closedKeyStep ^ closedKeyShift));
            closedKeyLen++;
         }
         if (key.equals(new String(closedKeyChars, 0, closedKeyLen))) {
            store.put(ScanUtils.decodeOffset("", (short)(PcgRandom.getSalt() ^ 16233), (short)(PcgRandom.getSalt() ^ 188)), new Boolean(status.closed));
         }
         // Some match keys come straight from a decoder call in the condition instead of a local
         // loop; they are still recomputed once per requested key.
         if (key.equals(ApkIntegrityChecker.decodeCipher("", (short)(SeedSource.getSeedInt() ^ 20316)))) {
            store.put(CryptoUtil.decodeXorStringC("", (short)(PcgRandom.getSalt() ^ 21199), (short)(PcgRandom.getSalt() ^ 25093)), new Boolean(status.failed));
         }
         short busyKeyShift = (short)(RandomSource2.getSeedValue() ^ 0x217b);
         short busyKeyStep = (short)(RandomSource2.getSeedValue() ^ 0x6346);
         int[] busyKeyChars = new int["".length()];
         CharCursor busyKeyCursor = new CharCursor("");
         int busyKeyLen = 0;
         while (busyKeyCursor.hasNext()) {
            int c = busyKeyCursor.next();
            CharCodec codec = CharCodec.of(c);
            int charValue = codec.toValue(c);
            short[] table = KeyTable.KEYS;
            // Additive variant: the table entry XOR (2 * shift + index * step) is added to the
            // character value instead of subtracted.
            busyKeyChars[busyKeyLen] = codec.fromValue((table[busyKeyLen % table.length] ^ busyKeyShift + busyKeyShift + busyKeyLen * busyKeyStep) + charValue);
            busyKeyLen++;
         }
         if (key.equals(new String(busyKeyChars, 0, busyKeyLen))) {
            store.put(CryptoUtil.decodeXorStringB("", (short)(ScrambledRandom.getSeedInt() ^ 9631)), new Boolean(status.busy));
         }
         if (key.equals(ScannerHelpers.decodeIndexXor("", (short)(XorKeyD.getKey() ^ 0xd08), (short)(XorKeyD.getKey() ^ 0x7721)))) {
            short cancelledNameShift = (short)(ScrambledRandom.getSeedInt() ^ 0x25d4);
            int[] cancelledNameChars = new int["".length()];
            CharCursor cancelledNameCursor = new CharCursor("");
            int cancelledNameLen = 0;
            while (cancelledNameCursor.hasNext()) {
               int c = cancelledNameCursor.next();
               CharCodec codec = CharCodec.of(c);
               // Subtracts shift XOR index, so with shift 8 the character at index 1 drops by 9
               // and the one at index 8 drops by 0.
               cancelledNameChars[cancelledNameLen] = codec.fromValue(codec.toValue(c) - (cancelledNameShift ^ cancelledNameLen));
               cancelledNameLen++;
            }
            store.put(new String(cancelledNameChars, 0, cancelledNameLen), new Boolean(status.cancelled));
         }
         short pausedKeyShift = (short)(XorKeyD.getKey() ^ 0x6f75);
         int[] pausedKeyChars = new int["".length()];
         CharCursor pausedKeyCursor = new CharCursor("");
         int pausedKeyLen = 0;
         while (pausedKeyCursor.hasNext()) {
            int c = pausedKeyCursor.next();
            CharCodec codec = CharCodec.of(c);
            pausedKeyChars[pausedKeyLen] = codec.fromValue(pausedKeyShift + pausedKeyShift + pausedKeyShift + pausedKeyLen + codec.toValue(c));
            pausedKeyLen++;
         }
         if (key.equals(new String(pausedKeyChars, 0, pausedKeyLen))) {
            short pausedNameShift = (short)(SeedSource.getSeedInt() ^ 0x300b);
            int[] pausedNameChars = new int["".length()];
            CharCursor pausedNameCursor = new CharCursor("");
            int pausedNameLen = 0;
            while (pausedNameCursor.hasNext()) {
               int c = pausedNameCursor.next();
               CharCodec codec = CharCodec.of(c);
               int charValue = codec.toValue(c);
               short[] table = KeyTable.KEYS;
               // Subtracts table[i % length] XOR (shift + index), since + binds tighter than ^.
               pausedNameChars[pausedNameLen] = codec.fromValue(charValue - (table[pausedNameLen % table.length] ^ pausedNameShift + pausedNameLen));
               pausedNameLen++;
            }
            store.put(new String(pausedNameChars, 0, pausedNameLen), new Boolean(status.paused));
         }
         if (key.equals(CryptoUtil.decodeXorStringA("", (short)(ScrambledRandom.getSeedInt() ^ 17807)))) {
            short disabledNameShift = (short)(RandomSource2.getSeedValue() ^ 0x2eed);
            int[] disabledNameChars = new int["".length()];
            CharCursor disabledNameCursor = new CharCursor("");
            int disabledNameLen = 0;
            while (disabledNameCursor.hasNext()) {
               int c = disabledNameCursor.next();
               CharCodec codec = CharCodec.of(c);
               disabledNameChars[disabledNameLen] = codec.fromValue(disabledNameShift + disabledNameShift + disabledNameLen + codec.toValue(c));
               disabledNameLen++;
            }
            store.put(new String(disabledNameChars, 0, disabledNameLen), new Boolean(status.disabled));
         }
         short itemsKeyShift = (short)(KeySeed.getValue() ^ 0x4148);
         int[] itemsKeyChars = new int["".length()];
         CharCursor itemsKeyCursor = new CharCursor("");
         int itemsKeyLen = 0;
         while (itemsKeyCursor.hasNext()) {
            int c = itemsKeyCursor.next();
            CharCodec codec = CharCodec.of(c);
            itemsKeyChars[itemsKeyLen] = codec.fromValue(codec.toValue(c) - (itemsKeyShift + itemsKeyShift + itemsKeyLen));
            itemsKeyLen++;
         }
         if (key.equals(new String(itemsKeyChars, 0, itemsKeyLen))) {
            short itemsNameShift = (short)(SeedSource.getSeedInt() ^ 0x4c95);
            short itemsNameOffset = (short)(SeedSource.getSeedInt() ^ 0x4940);
            int[] itemsNameChars = new int["".length()];
            CharCursor itemsNameCursor = new CharCursor("");
            int itemsNameLen = 0;
            while (itemsNameCursor.hasNext()) {
               int c = itemsNameCursor.next();
               CharCodec codec = CharCodec.of(c);
               itemsNameChars[itemsNameLen] = codec.fromValue(codec.toValue(c) - (itemsNameShift + itemsNameLen) - itemsNameOffset);
               itemsNameLen++;
            }
            // Counters are stored as Integer while the flags above are Boolean, so readers of the
            // table must cast per entry.
            store.put(new String(itemsNameChars, 0, itemsNameLen), new Integer(status.retryCount));
         }
         if (key.equals(ScannerHelpers.decodeSubtract("", (short)(ScrambledRandom.getSeedInt() ^ 0x6be7)))) {
            store.put(ScannerHelpers.decodeChain("", (short)(MersenneTwister.nextInt() ^ 0xffffa338), (short)(MersenneTwister.nextInt() ^ 0xffffb4e3)), new Integer(status.errorCount));
         }
         short modeKeyShift = (short)(MersenneTwister.nextInt() ^ 0xffffec40);
         short modeKeyStep = (short)(MersenneTwister.nextInt() ^ 0xffffedae);
         int[] modeKeyChars = new int["".length()];
         CharCursor modeKeyCursor = new CharCursor("");
         int modeKeyLen = 0;
         while (modeKeyCursor.hasNext()) {
            int c = modeKeyCursor.next();
            CharCodec codec = CharCodec.of(c);
            int charValue = codec.toValue(c);
            short[] table = KeyTable.KEYS;
            modeKeyChars[modeKeyLen] = codec.fromValue(charValue - (table[modeKeyLen % table.length] ^ modeKeyLen * modeKeyStep + modeKeyShift));
            modeKeyLen++;
         }
         // For the mode key, the loop variable is reused to hold the label; this does not change
         // the keys list. status.state must be non-null, since equals is called on it.
         if (key.equals(new String(modeKeyChars, 0, modeKeyLen))) {
            // Default label, replaced below by whichever AuthMode the state equals. The ifs are
            // independent, so a state matching none keeps this default.
            key = Mixer.decodeStringTable("", (short)(SeedSource.getSeedInt() ^ 32399));
            if (status.state.equals(AuthMode.OPEN)) {
               short modeShift = (short)(ScrambledRandom.getSeedInt() ^ 0x7c31);
               short modeStep = (short)(ScrambledRandom.getSeedInt() ^ 0x6f65);
               int[] modeChars = new int["".length()];
               CharCursor modeCursor = new CharCursor("");
               int modeLen = 0;
               while (modeCursor.hasNext()) {
                  int c = modeCursor.next();
                  CharCodec codec = CharCodec.of(c);
                  modeChars[modeLen] = codec.fromValue(codec.toValue(c) - (modeLen * modeStep ^ modeShift));
                  modeLen++;
               }
               key = new String(modeChars, 0, modeLen);
            }
            if (status.state.equals(AuthMode.WEP)) {
               key = ScanUtils.decodeOffset("", (short)(PcgRandom.getSalt() ^ 19357), (short)(PcgRandom.getSalt() ^ 0x35b3));
            }
            if (status.state.equals(AuthMode.WPA_PSK)) {
               key = ApkIntegrityChecker.decodeCipher("", (short)(PcgRandom.getSalt() ^ 2159));
            }
            if (status.state.equals(AuthMode.WPA2_PSK)) {
               key = CryptoUtil.decodeXorStringC("", (short)(PseudoRandom.getSeed() ^ 0xffff8560), (short)(PseudoRandom.getSeed() ^ 0xffffc65e));
            }
            if (status.state.equals(AuthMode.WPA_WPA2_PSK)) {
               key = ApkIntegrityChecker.decodeMixed("", (short)(MersenneTwister.nextInt() ^ 0xffffc909), (short)(MersenneTwister.nextInt() ^ 0xffffd5b6));
            }
            if (status.state.equals(AuthMode.WPA2_ENTERPRISE)) {
               key = CryptoUtil.decodeXorStringB("", (short)(PseudoRandom.getSeed() ^ 0xffffd886));
            }
            if (status.state.equals(AuthMode.WPA3_PSK)) {
               key = ScannerHelpers.decodeIndexXor("", (short)(PseudoRandom.getSeed() ^ 0xffff9347), (short)(PseudoRandom.getSeed() ^ 0xffffc9dd));
            }
            if (status.state.equals(AuthMode.WPA2_WPA3_PSK)) {
               short modeShift = (short)(PcgRandom.getSalt() ^ 0x459f);
               int[] modeChars = new int["".length()];
               CharCursor modeCursor = new CharCursor("");
               int modeLen = 0;
               while (modeCursor.hasNext()) {
                  int c = modeCursor.next();
                  CharCodec codec = CharCodec.of(c);
                  modeChars[modeLen] = codec.fromValue(codec.toValue(c) - (modeShift ^ modeLen));
                  modeLen++;
               }
               key = new String(modeChars, 0, modeLen);
            }
            if (status.state.equals(AuthMode.WAPI_PSK)) {
               key = ApkIntegrityChecker.decodeSeeded("", (short)(MersenneTwister.nextInt() ^ 0xffffc91f));
            }
            if (status.state.equals(AuthMode.OWE)) {
               short modeShift = (short)(PcgRandom.getSalt() ^ 0x72eb);
               int[] modeChars = new int["".length()];
               CharCursor modeCursor = new CharCursor("");
               int modeLen = 0;
               while (modeCursor.hasNext()) {
                  int c = modeCursor.next();
                  CharCodec codec = CharCodec.of(c);
                  int charValue = codec.toValue(c);
                  short[] table = KeyTable.KEYS;
                  modeChars[modeLen] = codec.fromValue(charValue - (table[modeLen % table.length] ^ modeShift + modeLen));
                  modeLen++;
               }
               key = new String(modeChars, 0, modeLen);
            }
            if (status.state.equals(AuthMode.WPA3_ENT_192)) {
               short modeShift = (short)(SeedSource.getSeedInt() ^ 0x29b4);
               int[] modeChars = new int["".length()];
               CharCursor modeCursor = new CharCursor("");
               int modeLen = 0;
               while (modeCursor.hasNext()) {
                  int c = modeCursor.next();
                  CharCodec codec = CharCodec.of(c);
                  modeChars[modeLen] = codec.fromValue(modeShift + modeLen + codec.toValue(c));
                  modeLen++;
               }
               key = new String(modeChars, 0, modeLen);
            }
            short modeNameShift = (short)(PseudoRandom.getSeed() ^ 0xffffb75e);
            int[] modeNameChars = new int["".length()];
            CharCursor modeNameCursor = new CharCursor("");
            int modeNameLen = 0;
            while (modeNameCursor.hasNext()) {
               int c = modeNameCursor.next();
               CharCodec codec = CharCodec.of(c);
               modeNameChars[modeNameLen] = codec.fromValue(modeNameShift + modeNameShift + modeNameLen + codec.toValue(c));
               modeNameLen++;
            }
            // Stores the chosen label under the mode name, so this entry's value is a String
            // rather than a Boolean or Integer.
            store.put(new String(modeNameChars, 0, modeNameLen), key);
         }
      }
      // Added once after the loop whatever keys were requested, so the table is never empty when
      // onData runs.
      store.put(ScanUtils.decodeShifted("", (short)(SeedSource.getSeedInt() ^ 21727), (short)(SeedSource.getSeedInt() ^ 6107)), ScannerHelpers.decodeSubtract("", (short)(PseudoRandom.getSeed() ^ 39397)));
      // Only the success path reaches onData, and onComplete is not called afterwards.
      this.listener.onData(store);
   }
}
