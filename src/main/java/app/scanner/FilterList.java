/*
 * Keeps a local list of items that mirrors an access sequence held by the reader under handle.
 * Each change goes through ReaderFacade first, and addItem, removeItem, clearAll and reset update
 * items only when the result is sX. Other results are reported through RfidErrors.throwFailure
 * along with the handle and a message. execute runs tag access with the reader's readerConfig
 * value and the persistent flag, and stop ends the sequence.
 */
package app.scanner;

import com.zebra.rfid.api3.RFIDResults;

import java.util.ArrayList;

public class FilterList {
    /**
     * Supplies readerConfig, whose value both execute overloads pass to performTagAccess.
     */
    public final StateOwner reader;
    public boolean persistent;
    /**
     * The constructor does not set it, so it is 0 until assigned; every ReaderFacade call and
     * failure report uses its current value.
     */
    public int handle;
    /**
     * Raw list changed only after the reader accepts the matching change, so its contents and size
     * follow the reader-side sequence.
     */
    public ArrayList items;

    /**
     * Starts with an empty items list, with persistent false and handle 0.
     */
    public FilterList(StateOwner reader, StateOwner rfid_input) {
        this.reader = reader;
        this.items = new ArrayList();
    }

    // Stops the access sequence and throws if the result is neither sX nor TG
    private void stopSequence() throws ReaderException2, RfidException {
        RFIDResults e = ReaderFacade.stopAccessSequence(this.handle);
        // The nested checks accept two results: sX and TG both end the method quietly, and any
        // other result is reported.
        if(RFIDResults.sX != e) {
            if(RFIDResults.TG != e) {
                RfidErrors.throwFailure(handle, ScannerHelpers.previewV2("", (short) (RandomSource2.getSeedValue() ^ 25384), (short) (RandomSource2.getSeedValue() ^ 12425)), e, true);
            }
        }
    }

    // Returns the specified item from the filter list
    public Object getItem(int index) throws ReaderException2 {
        // Valid indexes run from 0 to size minus one; with three items, index 3 or -1 takes the
        // else branch and raises ReaderException2.
        if(index >= 0 && index < this.items.size()) {
            return this.items.get(index);
        } else {
            throw new ReaderException2(ScanUtils.previewV2("", (short) (ScrambledRandom.getSeedInt() ^ 5341), (short) (ScrambledRandom.getSeedInt() ^ 17230)), ApkIntegrityChecker.encryptData("", (short) (XorKeyD.getKey() ^ 8061)));
        }
    }


    // Removes the given item from the filter list
    public void removeItem(ServiceHolder2 item) throws ReaderException2, RfidException {
        // The reader entry is addressed by item.count. The local entry is removed only on sX, and
        // remove drops the first element equal to item.
        RFIDResults e = ReaderFacade.deleteOperationFromAccessSequence(this.handle, item.count);
        if(RFIDResults.sX != e) {
            RfidErrors.throwFailure(handle, MediaServiceManager.getHandle("", (short) (XorKeyD.getKey() ^ 7453)), e, true);
        } else {
            this.items.remove(item);
        }

    }

    // Returns the size of the filter list
    public int size() {
        // Counts the local list without asking the reader.
        return this.items.size();
    }

    // Runs the filters with the given parameters
    public void execute(ConnectionState3 forwardedPort, ReadConfig action_time, SegmentData separator) throws ReaderException2, RfidException {
        // A new SessionState is made for each call, with closed set before it is handed to
        // performTagAccess.
        SessionState verbose_state = new SessionState();
        verbose_state.closed = true;
        // The three arguments are passed on unchanged; the empty string, null slots and false
        // flags match the other execute overload.
        RFIDResults e = ReaderFacade.performTagAccess(this.handle, "", verbose_state, forwardedPort, separator, action_time, null, null, this.reader.readerConfig.getValue(), this.persistent, false, false);
        if(RFIDResults.sX != e) {
            short key = (short) (RandomSource2.getSeedValue() ^ 30104);
            short step = (short) (RandomSource2.getSeedValue() ^ 11423);
            // Decode the error message
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] keys = KeyTable.keys;
                codes[count] = codec.fromValue((keys[count % keys.length] ^ key + key + count * step) + value);
                count++;
            }
            RfidErrors.throwFailure(handle, new String(codes, 0, count), e, true);
        }

    }

    /**
     * Makes the same call as the three-argument execute, but with null in place of its arguments.
     */
    public void execute() throws ReaderException2, RfidException {
        SessionState verbose_state = new SessionState();
        verbose_state.closed = true;
        RFIDResults e = ReaderFacade.performTagAccess(this.handle, "", verbose_state, null, null, null, null, null, this.reader.readerConfig.getValue(), this.persistent, false, false);
        if(RFIDResults.sX != e) {
            short key = (short) (SeedSource.getSeedInt() ^ 19352);
            short offset = (short) (SeedSource.getSeedInt() ^ 30310);
            // Decode the error message
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes[count] = codec.fromValue(key + count + codec.toValue(codePoint) + offset);
                count++;
            }
            RfidErrors.throwFailure(handle, new String(codes, 0, count), e, true);
        }
    }

    // Clears all items on the reader and in the list
    public void clearAll() throws ReaderException2, RfidException {
        // -1 is passed as the position for the whole sequence. items is emptied only after sX, so
        // a failed call leaves the local list as it was.
        RFIDResults e = ReaderFacade.deleteOperationFromAccessSequence(this.handle, -1);
        if(RFIDResults.sX != e) {
            RfidErrors.throwFailure(handle, MediaServiceManager.decodePair("", (short) (PseudoRandom.getSeed() ^ (-16158)), (short) (PseudoRandom.getSeed() ^ (-2029))), e, true);
        } else {
            this.items.clear();
        }

    }

    // Adds the given item to the filter list
    public void addItem(ServiceHolder2 item) throws ReaderException2, RfidException {
        // The item is sent to the reader before it is stored, so items gains it only when the
        // reader returns sX.
        RFIDResults e = ReaderFacade.addOperationToAccessSequence(this.handle, item);
        if(RFIDResults.sX != e) {
            short key = (short) (XorShiftRandom.getSeedInt() ^ 3202);
            short step = (short) (XorShiftRandom.getSeedInt() ^ 28930);
            // Decode the error message
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] keys = KeyTable.keys;
                codes[count] = codec.fromValue(value - (keys[count % keys.length] ^ count * step + key));
                count++;
            }
            RfidErrors.throwFailure(handle, new String(codes, 0, count), e, true);
        } else {
            this.items.add(item);
        }
    }

    // Resets the filter list
    public void reset() throws ReaderException2, RfidException {
        // Reinitialises the sequence for handle; on sX the local list is emptied to match.
        RFIDResults e = ReaderFacade.initializeAccessSequence(handle);
        if(RFIDResults.sX != e)
            RfidErrors.throwFailure(handle, CryptoUtil.previewV2("", (short) (ScrambledRandom.getSeedInt() ^ 1518)), e, true);
        else {
            this.items.clear();
        }
    }

    // Stops the access sequence; throws if the result is neither sX nor TG
    public void stop() throws ReaderException2, RfidException {
        // Wraps stopSequence, so both accept sX or TG.
        this.stopSequence();
    }
}
