/*
 * Keeps a local list of TagOperation objects alongside entries held by the reader under handle.
 * add and addBatch check each operation, convert it with toNative and send it through
 * ReaderFacade, storing it locally only after the reader returns sX. delete and purge change the
 * reader first and then the local list. The index field of each stored operation holds the
 * position returned or assigned here, and get reads entries by list position.
 */
package app.scanner;

import com.zebra.rfid.api3.RFIDResults;
import com.zebra.rfid.api3.h1;

import java.util.ArrayList;

public class TagAccessList {
    /**
     * Not set in this class, so it is 0 until assigned; every ReaderFacade call and failure report
     * uses it.
     */
    public int handle;
    /**
     * Raw list holding TagOperation entries; get casts each element back.
     */
    public ArrayList operations = new ArrayList();

    /**
     * Builds a new h1 with fresh AccessConfig and ResultHolder5 objects on each call. Timeout and
     * rounds are narrowed to short, so a timeout of 40000 wraps to -25536.
     */
    private h1 toNative(TagOperation operation) {
        h1 return_params = new h1();
        return_params.IG = new AccessConfig();
        return_params.IG.holder = new ResultHolder5();
        return_params.XG = operation.getTarget();
        return_params.wG = (short)operation.getTimeout();
        return_params.WG = operation.getStatus();
        // Status picks the extra fields: OK copies the pair into IG.holder, FAILED copies the
        // value into IG.value, and any other status leaves both at their defaults.
        if(operation.getStatus() == StatusCode3.OK) {
            return_params.IG.holder.second = operation.pair.getSecond();
            return_params.IG.holder.first = operation.pair.getFirst();
        }
        else if(operation.getStatus() == StatusCode3.FAILED)
            return_params.IG.value =operation.valueHolder.getValue();
        return_params.JG = operation.getMode();
        return_params.qG = (short)operation.getRounds();
        // Copies the data byte by byte into a new array, so later changes to the operation's array
        // don't reach the h1; both callers check getData for null first.
        return_params.yG = new byte[operation.getData().length];
        for(int i=0; i < operation.getData().length; i++)
            return_params.yG[i] = operation.getData()[i];
        return return_params;
    }

    public TagOperation get(int index) throws ReaderException2 {
        TagOperation operation;
        // Valid positions run from 0 to size minus one; on a list of two, get(2) and get(-1) both
        // raise ReaderException2.
        if(index < 0 || index >= operations.size()) {
            short key = (short) (XorShiftRandom.getSeedInt() ^ 20227);
            short step = (short) (XorShiftRandom.getSeedInt() ^ 18463);
            // Decode the error message
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes[count] = codec.fromValue((count * step ^ key) + codec.toValue(codePoint));
                count++;
            }
            String message = new String(codes, 0, count);
            String detail = ScannerHelpers.decodeMessage("", (short) (RandomSource2.getSeedValue() ^ 2745));
            throw new ReaderException2(message, detail);
        }
        else
            operation = (TagOperation)operations.get(index);
        return operation;
    }

    /**
     * The local list is emptied before applyBatch, so applyBatch receives the empty list.
     */
    public void clear() {
        operations.clear();

        ReaderFacade.applyBatch(operations);
    }

    public int size() {
        return operations.size();
    }

    /**
     * All checks run before anything is sent. A null batch, more than four entries, null data or
     * zero rounds raises ReaderException2 and leaves both the reader and the local list untouched.
     */
    public void addBatch(TagOperation[] batch, DecoderState tagdata) throws ReaderException2, RfidException {
        if(batch != null) {
            if(batch.length > 4) {
                throw new ReaderException2(MediaServiceManager.decodePair("", (short) (MersenneTwister.nextInt() ^ (-6419)), (short) (MersenneTwister.nextInt() ^ (-9694))), ScanUtils.previewV2("", (short) (XorKeyD.getKey() ^ 11023), (short) (XorKeyD.getKey() ^ 12748)));
            }
            h1[] params = new h1[batch.length];
            int count = batch.length;
            int position = 0;
            // i2 counts converted entries. Each element either converts or throws, so after the
            // loop i2 equals count and every slot of params is filled.
            for(int i2 = 0; position < count; ++position) {
                TagOperation e = batch[position];
                if(e.getData() != null) {
                    if(e.getRounds() == 0) {
                        throw new ReaderException2(ScanUtils.decodeLabel("", (short) (XorKeyD.getKey() ^ 12931), (short) (XorKeyD.getKey() ^ 30700)), ScannerHelpers.decodeDetail("", (short) (XorShiftRandom.getSeedInt() ^ 22452)));
                    }
                    params[i2] = this.toNative(e);
                    ++i2;
                }
                else {
                    short key = (short) (SeedSource.getSeedInt() ^ 3502);
                    short offset = (short) (SeedSource.getSeedInt() ^ 9186);
                    // Decode the error message
                    int[] codes = new int["".length()];
                    CodePointIterator iterator = new CodePointIterator("");
                    int length = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        codes[length] = codec.fromValue(key + length + codec.toValue(codePoint) - offset);
                        length++;
                    }
                    String message = new String(codes, 0, length);
                    String detail = ScanUtils.decodeMessage("", (short) (PseudoRandom.getSeed() ^ (-6659)), (short) (PseudoRandom.getSeed() ^ (-21487)));
                    throw new ReaderException2(message, detail);
                }
            }
            // The old entries are dropped before writeTags, so a batch replaces the list rather
            // than appending to it.
            this.operations.clear();
            RFIDResults result = RFIDResults.XG(ReaderFacade.writeTags(this.handle, params, tagdata));
            if(RFIDResults.sX != result)
                RfidErrors.throwFailure(handle, MediaServiceManager.getHandle("", (short) (PseudoRandom.getSeed() ^ (-24893))), result, true);
            // After the write, each operation gets its batch position as index, so a batch of
            // three is stored with indexes 0, 1 and 2.
            for(int index = 0; index < batch.length; ++index) {
                TagOperation e = batch[index];
                e.index = index;
                this.operations.add(e);
            }
        } else {
            short key = (short) (PcgRandom.getSalt() ^ 11986);
            // Decode the error message
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes[length] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + length));
                length++;
            }
            String message = new String(codes, 0, length);
            String detail = CryptoUtil.decodeXorStringB("", (short) (PcgRandom.getSalt() ^ 24244), (short) (PcgRandom.getSalt() ^ 14188));
            throw new ReaderException2(message, detail);
        }

    }

    /**
     * A null operation sends command id 0 and offset 0; otherwise the operation's own command id
     * and offset select the entry.
     */
    public void delete(TagOperation operation) throws ReaderException2, RfidException {
        // Set result code based on the command id and offset in list
        RFIDResults result;
        if(operation == null) {
            result = RFIDResults.XG(ReaderFacade.deletePreFilter(handle, (short) 0, 0));
        } else {
            result = RFIDResults.XG(ReaderFacade.deletePreFilter(handle, operation.getCommandId(), operation.getOffset()));
        }

        // sX and pX both count as success
        if(RFIDResults.sX != result && RFIDResults.pX != result) {
            RfidErrors.throwFailure(handle, ApkIntegrityChecker.decodeKeyed("", (short) (MersenneTwister.nextInt() ^ (-32677)), (short) (MersenneTwister.nextInt() ^ (-20314))), result, true);
        } else {
            // Shift the indexes of the entries
            for(int entry_id = 0; entry_id < this.operations.size(); ++entry_id)
            {
                get(entry_id).index--;
            }
        }

        // On sX or pX, every entry still in the list has its index lowered by one, the target
        // included. remove then drops the first element equal to the argument.
        this.operations.remove(operation);
    }

    /**
     * Null data is checked before zero rounds, so an operation failing both reports the data
     * error.
     */
    public void add(TagOperation operation) throws ReaderException2, RfidException {
        if(operation.getData() == null) {
            throw new ReaderException2(MediaServiceManager.decodeText("", (short) (XorKeyD.getKey() ^ 6837)), MediaServiceManager.decodeValue("", (short) (RandomSource2.getSeedValue() ^ 4628)));
        } else if(operation.getRounds() == 0) {
            throw new ReaderException2(ApkIntegrityChecker.decodeRotated("", (short) (PcgRandom.getSalt() ^ 7289)), CryptoUtil.decodeXorStringA("", (short) (XorShiftRandom.getSeedInt() ^ 28156)));
        } else {
            h1 return_params = toNative(operation);
            // One-element array that the reader fills with the new entry's index, which is copied
            // to operation.index on sX.
            int[] return_index = new int[]{0};
            RFIDResults result = RFIDResults.XG(ReaderFacade.addPreFilter(this.handle, operation.getCommandId(), return_params, return_index));
            if(RFIDResults.sX != result) {
                RfidErrors.throwFailure(handle, ApkIntegrityChecker.decodeString("", (short) (PseudoRandom.getSeed() ^ (-2184))), result, true);
            } else {
                operation.index = return_index[0];
                this.operations.add(operation);
            }

        }
    }

    /**
     * Resets the reader through resetConfigToFactoryDefaults. On sX or pX the local list is
     * emptied; otherwise it is kept and the failure is reported.
     */
    public void purge() throws ReaderException2, RfidException {
        RFIDResults result = ReaderFacade.resetConfigToFactoryDefaults(handle);

        // sX and pX both count as success
        if(RFIDResults.sX != result && RFIDResults.pX != result) {
            short key = (short) (PcgRandom.getSalt() ^ 21502);
            // Decode the error message
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes[count] = codec.fromValue((key ^ count) + codec.toValue(codePoint));
                count++;
            }
            RfidErrors.throwFailure(handle, new String(codes, 0, count), result, true);
        } else {
            this.operations.clear();
        }
    }
}
