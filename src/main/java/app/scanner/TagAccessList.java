package app.scanner;

import com.zebra.rfid.api3.RFIDResults;
import com.zebra.rfid.api3.h1;

import java.util.ArrayList;

public class TagAccessList {
    public int handle;
    public ArrayList operations = new ArrayList();

    private h1 toNative(TagOperation bg) {
        h1 return_params = new h1();
        return_params.IG = new AccessConfig();
        return_params.IG.holder = new ResultHolder5();
        return_params.XG = bg.getTarget();
        return_params.wG = (short)bg.getTimeout();
        return_params.WG = bg.getStatus();
        if(bg.getStatus() == StatusCode3.OK) {
            return_params.IG.holder.second = bg.pair.getSecond();
            return_params.IG.holder.first = bg.pair.getFirst();
        }
        else if(bg.getStatus() == StatusCode3.FAILED)
            return_params.IG.value =bg.valueHolder.getValue();
        return_params.JG = bg.getMode();
        return_params.qG = (short)bg.getRounds();
        return_params.yG = new byte[bg.getData().length];
        for(int i=0; i < bg.getData().length; i++)
            return_params.yG[i] = bg.getData()[i];
        return return_params;
    }

    public TagOperation get(int index) throws ReaderException2 {
        TagOperation bg;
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
            bg = (TagOperation)operations.get(index);
        return bg;
    }

    public void clear() {
        operations.clear();

        ReaderFacade.applyBatch(operations);
    }

    public int size() {
        return operations.size();
    }

    public void addBatch(TagOperation[] bg, DecoderState tagdata) throws ReaderException2, RfidException {
        if(bg != null) {
            if(bg.length > 4) {
                throw new ReaderException2(MediaServiceManager.decodePair("", (short) (MersenneTwister.nextInt() ^ (-6419)), (short) (MersenneTwister.nextInt() ^ (-9694))), ScanUtils.previewV2("", (short) (XorKeyD.getKey() ^ 11023), (short) (XorKeyD.getKey() ^ 12748)));
            }
            h1[] params = new h1[bg.length];
            int count = bg.length;
            int position = 0;
            for(int i2 = 0; position < count; ++position) {
                TagOperation e = bg[position];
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
            this.operations.clear();
            RFIDResults return_result5 = RFIDResults.XG(ReaderFacade.writeTags(this.handle, params, tagdata));
            if(RFIDResults.sX != return_result5)
                RfidErrors.throwFailure(handle, MediaServiceManager.getHandle("", (short) (PseudoRandom.getSeed() ^ (-24893))), return_result5, true);
            for(int index = 0; index < bg.length; ++index) {
                TagOperation e = bg[index];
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

    public void delete(TagOperation bg) throws ReaderException2, RfidException {
        // Set result code based on the command id and offset in list
        RFIDResults return_result5;
        if(bg == null) {
            return_result5 = RFIDResults.XG(ReaderFacade.deletePreFilter(handle, (short) 0, 0));
        } else {
            return_result5 = RFIDResults.XG(ReaderFacade.deletePreFilter(handle, bg.getCommandId(), bg.getOffset()));
        }

        // sX and pX both count as success
        if(RFIDResults.sX != return_result5 && RFIDResults.pX != return_result5) {
            RfidErrors.throwFailure(handle, ApkIntegrityChecker.decodeKeyed("", (short) (MersenneTwister.nextInt() ^ (-32677)), (short) (MersenneTwister.nextInt() ^ (-20314))), return_result5, true);
        } else {
            // Shift the indexes of the entries
            for(int entry_id = 0; entry_id < this.operations.size(); ++entry_id)
            {
                get(entry_id).index--;
            }
        }

        this.operations.remove(bg);
    }

    public void add(TagOperation bg) throws ReaderException2, RfidException {
        if(bg.getData() == null) {
            throw new ReaderException2(MediaServiceManager.decodeText("", (short) (XorKeyD.getKey() ^ 6837)), MediaServiceManager.decodeValue("", (short) (RandomSource2.getSeedValue() ^ 4628)));
        } else if(bg.getRounds() == 0) {
            throw new ReaderException2(ApkIntegrityChecker.decodeRotated("", (short) (PcgRandom.getSalt() ^ 7289)), CryptoUtil.decodeXorStringA("", (short) (XorShiftRandom.getSeedInt() ^ 28156)));
        } else {
            h1 return_params = toNative(bg);
            int[] return_index = new int[]{0};
            RFIDResults return_result5 = RFIDResults.XG(ReaderFacade.addPreFilter(this.handle, bg.getCommandId(), return_params, return_index));
            if(RFIDResults.sX != return_result5) {
                RfidErrors.throwFailure(handle, ApkIntegrityChecker.decodeString("", (short) (PseudoRandom.getSeed() ^ (-2184))), return_result5, true);
            } else {
                bg.index = return_index[0];
                this.operations.add(bg);
            }

        }
    }

    public void purge() throws ReaderException2, RfidException {
        RFIDResults return_result5 = ReaderFacade.resetConfigToFactoryDefaults(handle);

        // sX and pX both count as success
        if(RFIDResults.sX != return_result5 && RFIDResults.pX != return_result5) {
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
            RfidErrors.throwFailure(handle, new String(codes, 0, count), return_result5, true);
        } else {
            this.operations.clear();
        }
    }
}
