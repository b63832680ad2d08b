/*
 * Converts a ScanDataCollection into a list of string maps, one per scan item, in the collection's
 * order. Each map holds the scanned data, the label joined to the label type by a separator, the
 * timestamp and the raw data, all under keys built at runtime. The constructor logs once before
 * filling scanRecords, and getRecords returns that same list object.
 */
package app.scanner;

import com.rhomobile.rhodes.Logger;
import com.symbol.emdk.barcode.ScanDataCollection;

import java.util.ArrayList;
import java.util.HashMap;

public class ScanResults {
    public ArrayList<HashMap<String, String>> scanRecords;

    public ScanResults(ScanDataCollection scanCollection, String label) {
        String tag = StringDecoder.decodeWithKeys("", (short)(SeedKeyC.getSeedValue() ^ 0x164e), (short)(SeedKeyC.getSeedValue() ^ 0x3cd));
        short msgKey = (short) (PcgRandom.getSalt() ^ 0x34ac);
        int[] msgCodes = new int["".length()];
        CodePointReader msgReader = new CodePointReader("");
        int msgLength = 0;
        while (msgReader.hasNext()) {
            int ch = msgReader.next();
            CharKind kind = CharKind.forChar(ch);
            // Each character is shifted back by the key XOR its position.
            msgCodes[msgLength] = kind.encode(kind.decode(ch) - (msgKey ^ msgLength));
            msgLength++;
        }
        Logger.T(tag, new String(msgCodes, 0, msgLength));
        scanRecords = new ArrayList<HashMap<String, String>>();

        // A new map is made for every item, so the records share no entries.
        for (ScanDataCollection.ScanData result : scanCollection.getScanData()) {
            HashMap<String, String> cell;
            cell = new HashMap<String, String>();

            short dataKey = (short) (XorShiftRandom.getSeedInt() ^ 0x7024);
            int[] dataCodes = new int["".length()];
            CodePointReader dataReader = new CodePointReader("");
            int dataLength = 0;
            while (dataReader.hasNext()) {
                int ch = dataReader.next();
                CharKind kind = CharKind.forChar(ch);
                // Each character is shifted by three times the key plus its position.
                dataCodes[dataLength] = kind.encode(dataKey + dataKey + dataKey + dataLength + kind.decode(ch));
                dataLength++;
            }
            cell.put(new String(dataCodes, 0, dataLength), result.getData());

            String typeName = ApkIntegrityChecker.decodeRotated("", (short)(XorShiftRandom.getSeedInt() ^ 0x1135));
            short sepKey = (short) (XorKeyD.getSeedInt() ^ 0x2f5f);
            int[] sepCodes = new int["".length()];
            CodePointReader sepReader = new CodePointReader("");
            int sepLength = 0;
            while (sepReader.hasNext()) {
                int ch = sepReader.next();
                CharKind kind = CharKind.forChar(ch);
                sepCodes[sepLength] = kind.encode(sepKey + sepLength + kind.decode(ch));
                sepLength++;
            }
            // Plain string concatenation, so a null label becomes the text "null" in front of the
            // separator.
            cell.put(typeName, label + new String(sepCodes, 0, sepLength) + result.getLabelType().toString());
            // The timestamp is stored exactly as the scan data returns it.
            cell.put(Mixer.decodeStringOffset("", (short)(XorShiftRandom.getSeedInt() ^ 0x1216)), result.getTimeStamp());
            cell.put(Mixer.decodeStringKey("", (short)(ScrambledRandom.getSeedInt() ^ 0x38ba)), result.getRawData().toString());
            scanRecords.add(cell);
        }
    }

    public ArrayList<HashMap<String, String>> getRecords() {
        return scanRecords;
    }
}
