/*
 * Groups a fixed number of RFID tag handles under one application number and forwards each read,
 * write, lock and kill call to the handle picked by slot index. The constructor creates one handle
 * per slot with slot ids 1 to recordCount and keeps those ids in slotIds in the same order. Every
 * forwarding method goes through getRecord, so an out-of-range index fails with ReaderException2
 * before any tag operation runs.
 */
package app.scanner;

import java.util.ArrayList;

public class CardFile {
    public int appNumber;
    public ArrayList records;
    public short[] slotIds;

    public CardFile(int appNumber, int recordCount) {
        this.appNumber = appNumber;
        this.records = new ArrayList<RfidTagHandle>();
        // A negative recordCount makes this allocation throw NegativeArraySizeException. A count
        // of zero leaves no slots, so every getRecord call throws.
        this.slotIds = new short[recordCount];
        for (int i = 0; i < recordCount; i++) {
            short slotId = (short) (i + 1);
            RfidTagHandle handle = new RfidTagHandle(this, this.appNumber, slotId);
            this.records.add(handle);
            this.slotIds[i] = slotId;
        }
    }

    /**
     * Returns the internal array itself, so a caller that changes it changes the ids held here.
     */
    public short[] getSlotIds() {
        return this.slotIds;
    }

    public Size readData(int slotIndex) throws ReaderException2, RfidException {
        return getRecord(slotIndex).readData();
    }

    public void lockTag(int slotIndex, ShortVector locKey) throws ReaderException2, RfidException {
        getRecord(slotIndex).lockTag(locKey);
    }

    public ReadResult readStatus(int slotIndex) throws ReaderException2, RfidException {
        return getRecord(slotIndex).readStatus();
    }

    public void writeBlock(int slotIndex, Size data) throws ReaderException2, RfidException {
        RfidTagHandle handle = getRecord(slotIndex);
        handle.writeBlock(data);
    }

    public void writeAccess(int slotIndex, DecoderState chunk) throws ReaderException2, RfidException {
        RfidTagHandle handle = getRecord(slotIndex);
        handle.writeAccess(chunk);
    }

    public ShortVector readPasswords(int slotIndex) throws ReaderException2, RfidException {
        return getRecord(slotIndex).readPasswords();
    }

    public int getSlotCount() {
        return this.records.size();
    }

    public ImageInfo readInfo(int slotIndex) throws ReaderException2, RfidException {
        return getRecord(slotIndex).readInfo();
    }

    public void killTag(int slotIndex, ImageInfo key) throws ReaderException2, RfidException {
        RfidTagHandle handle = getRecord(slotIndex);
        handle.killTag(key);
    }

    // slot indices are 1-based
    public RfidTagHandle getRecord(int slotIndex) throws ReaderException2 {
        // With three slots, indices 1 to 3 pass and index 3 maps to list position 2, while 0 and 4
        // throw.
        if (slotIndex <= 0 || slotIndex > this.records.size()) {
            throw new ReaderException2(CryptoUtil.decodeXorStringB("", (short) (PcgRandom.getSalt() ^ 0x426d)),
                    ScannerHelpers.decodeIndexXor("", (short) (SeedSource.getSeedInt() ^ 0x47e3), (short) (SeedSource.getSeedInt() ^ 0x2f49)));
        }
        return (RfidTagHandle) this.records.get(slotIndex - 1);
    }

    public DecoderState readBlock(int slotIndex) throws ReaderException2, RfidException {
        return getRecord(slotIndex).readBlock();
    }
}
