/*
 * Connects one EMDK barcode Scanner to a Rhodes method result so that scans flow back to the
 * caller. enable applies any properties, keeps the result alive as callback, finds the device
 * whose friendly name equals this module's id, registers itself as data listener, enables the
 * scanner and starts a read. Each onData batch is sent through callback. It then either ends the
 * session, when take started it, or starts the next read while enabled. disable and fail clear the
 * flags and release the callback, and a missing device is reported through fail.
 */
package app.scanner;

import com.velmelia.barcode.BarcodeFactoryRhoListener;
import com.velmelia.barcode.IBarcode;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.api.MethodResult;
import com.symbol.emdk.EMDKManager;
import com.symbol.emdk.barcode.BarcodeManager;
import com.symbol.emdk.barcode.ScanDataCollection;
import com.symbol.emdk.barcode.Scanner;
import com.symbol.emdk.barcode.ScannerInfo;

import java.util.List;
import java.util.Map;

public class BarcodeModule extends BarcodeReceiver implements IBarcode, Scanner.DataListener {

    /**
     * Result channel kept open by keepAlive in enable, so each scan can be sent through it.
     * disable and fail release it and set it to null, which is why every use checks for null
     * first.
     */
    public MethodResult callback;

    public int connectionId;

    public String scannerName;

    public String scannerType;

    /**
     * Set only after enable has registered the listener and started a read. start and onData
     * re-arm reads only while it is true.
     */
    public boolean enabled;

    /**
     * True while a single-scan request is active. take sets it only when enable succeeded, and
     * onData checks it to disable after the first delivered batch.
     */
    public boolean taking;

    /**
     * Null until intialiseScannerOnResume runs, either from attach or from outside. attach does
     * nothing once it is set.
     */
    public Scanner scanner;

    public BarcodeModule(final String id) {
        super(id);

        Logger.I(BarcodeReceiver.TAG, ScanUtils.decodeOffset("",
        (short)(RandomSource2.getSeedValue() ^ 13033)
        , (short)(RandomSource2.getSeedValue() ^ 9315)));
    }

    public void onAttach() {
    }

    public void onDetach(final Payload result) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // Tearing down through disable with no result unregisters the listener, disables the
        // scanner and releases any held callback.
        disable(null);
    }

    @Override
    public void intialiseScannerOnResume(String id, BarcodeManager barcodeManager, Scanner scanner, BatteryMonitor factory) {
        this.scanner = scanner;
        scannerName = id;
    }

    // finds this module's scanner among the devices of the factory's EMDK barcode manager
    private void attach() {
        BatteryMonitor factory = BarcodeFactoryRhoListener.barcodeImpl;
        // The lookup runs only when no scanner is held and the factory's EMDK manager exists.
        // Otherwise scanner stays as it is, and enable treats a null scanner as a failure.
        if (scanner == null && factory != null && factory.emdkManager != null) {
            BarcodeManager manager = (BarcodeManager) factory.emdkManager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE);
            for (ScannerInfo info : manager.getSupportedDevicesInfo()) {
                // The match is an exact, case-sensitive comparison of the friendly name with this
                // module's id. If several devices match, the last one is kept, because each match
                // overwrites scanner.
                if (info.getFriendlyName().equals(getId())) {
                    intialiseScannerOnResume(getId(), manager, manager.getDevice(info), factory);
                }
            }
        }
    }

    @Override
    public void onData(ScanDataCollection collection) {
        // Every ScanData item in the batch is mapped with ScanResultMapper and set on the callback
        // in order. When there is no callback the data is dropped.
        for (ScanDataCollection.ScanData data : collection.getScanData()) {
            if (callback != null) {
                callback.set(ScanResultMapper.toScanMap(data, true));
            }
        }
        // After a batch, a take request ends the session, while a plain enable issues another read
        // so scanning continues. Once disable has cleared both flags, neither branch runs.
        if (taking) {
            disable(null);
        } else if (enabled) {
            scanner.read();
        }
    }

    @Override
    public void start(final IMethodResult result) {
        final short key = (short)(XorShiftRandom.getSeedInt() ^ 19394);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharTable table = CharTable.forChar(ch);
            codes[length] = table.fromCode(key + length + table.toCode(ch));
            length++;
        }
        Logger.D(BarcodeReceiver.TAG, new String(codes, 0, length));
        // Reading is re-armed only after enable has succeeded, so start called before enable does
        // nothing beyond logging.
        if (enabled) {
            scanner.read();
        }
    }

    @Override
    public void stop(final IMethodResult result) {
    	Logger.D(BarcodeReceiver.TAG, CharArrays.decodeCharArray("", (short)(PcgRandom.getSalt() ^ 1108)));
        // cancelRead stops the pending read but leaves the listener and the enabled flag alone, so
        // a later start can resume reading.
        if (scanner != null) {
            scanner.cancelRead();
        }
    }

    @Override
    public void enable(final Map<String, String> props, final IMethodResult result) {
        final short base = (short)(XorKeyD.getValue() ^ 6515);
        final short step = (short)(XorKeyD.getValue() ^ 11586);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharTable table = CharTable.forChar(ch);
            int code = table.toCode(ch);
            short[] keys = KeyTable.VALUES;
            codes[length] = table.fromCode((keys[length % keys.length] ^ base + base + length * step) + code);
            length++;
        }
        Logger.D(BarcodeReceiver.TAG, new String(codes, 0, length));
        // Properties are applied through the superclass setProperties with the same result, before
        // that result is stored as callback.
        if (props != null) {
            setProperties(props, result);
        }
        // The result must be a MethodResult. keepAlive lets it carry many scans instead of
        // finishing after one set.
        callback = (MethodResult) result;
        callback.keepAlive();
        attach();
        // When no matching device was found, fail reports the id as the error, releases the
        // callback and leaves enabled false.
        if (scanner == null) {
            fail(getId());
            return;
        }
        // The listener is registered before enable and read, so the first scan has somewhere to
        // go. enabled is set last, and only on this success path.
        scanner.addDataListener(this);
        scanner.enable();
        scanner.read();
        enabled = true;
    }

    @Override
    public void disable(final IMethodResult result) {
        final short offset = (short)(SeedSource.getSeedInt() ^ 7958);
        final short shift = (short)(SeedSource.getSeedInt() ^ 15428);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharTable table = CharTable.forChar(ch);
            codes[length] = table.fromCode(offset + length + table.toCode(ch) + shift);
            length++;
        }
        Logger.D(BarcodeReceiver.TAG, new String(codes, 0, length));
        // Flags are cleared first, so a later onData neither starts a read nor disables again.
        enabled = false;
        taking = false;
        // The scanner reference is kept after disabling. A later enable therefore skips the lookup
        // in attach and re-enables the same device.
        if (scanner != null) {
            scanner.removeDataListener(this);
            scanner.disable();
        }
        // Releasing and nulling the callback ends delivery, and any later onData batches are
        // dropped.
        if (callback != null) {
            callback.release();
            callback = null;
        }
    }

    @Override
    public void setautoCharacterSetPreference(final List<String> charArray, final IMethodResult result) {
    }

    @Override
    public void getautoCharacterSetPreference(final IMethodResult result) {
    }

    @Override
    public void addConnectionListener(final IMethodResult result) {
        final short key = (short)(SeedTable.getValue() ^ 6570);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharTable table = CharTable.forChar(ch);
            codes[length] = table.fromCode(table.toCode(ch) - (key + key + key + length));
            length++;
        }
        Logger.W(BarcodeReceiver.TAG, new String(codes, 0, length));
    }

    @Override
    public void removeConnectionListener(final IMethodResult result) {
        final short key = (short)(SeedTable.getValue() ^ 3749);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharTable table = CharTable.forChar(ch);
            codes[length] = table.fromCode(key + key + key + length + table.toCode(ch));
            length++;
        }
        Logger.W(BarcodeReceiver.TAG, new String(codes, 0, length));
    }

    @Override
    public void getSupportedProperties(final IMethodResult result) {
    	Logger.D(BarcodeReceiver.TAG, StringCodec.decodePair("",
        	    (short)(PcgRandom.getSalt() ^ 5996), (short)(PcgRandom.getSalt() ^ 15349)));
    }

    @Override
    public void getProperty(final String property, final IMethodResult result) {
        // Property reads are handed to BarcodeReceiver unchanged.
        super.getProperty(property, result);
    }

    @Override
    public void getProperties(final List<String> keys, final IMethodResult result) {
        super.getProperties(keys, result);
    }

    @Override
    public void getAllProperties(final IMethodResult result) {
        super.getAllProperties(result);
    }

    @Override
    public void take(final Map<String, String> props, final IMethodResult result) {
        final short key = (short)(SeedGenerator.nextInt() ^ -20447);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharTable table = CharTable.forChar(ch);
            codes[length] = table.fromCode(table.toCode(ch) - (key + key + length));
            length++;
        }
        Logger.D(BarcodeReceiver.TAG, new String(codes, 0, length));
        // taking copies enabled after enable returns, so a failed enable leaves take mode off. For
        // example, with no matching device enabled stays false, and taking becomes false too.
        enable(props, result);
        taking = enabled;
    }

    @Override
    public void take_barcode(final String symName, final Map<String, String> props, final IMethodResult result) {
        final short offset = (short)(XorShiftRandom.getSeedInt() ^ 29809);
        final short shift = (short)(XorShiftRandom.getSeedInt() ^ 21768);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharTable table = CharTable.forChar(ch);
            codes[length] = table.fromCode(table.toCode(ch) - (offset + length) - shift);
            length++;
        }
        Logger.D(BarcodeReceiver.TAG, new String(codes, 0, length));
    }

    @Override
    public void getScannerType(final IMethodResult result) {
    }

    @Override
    public void isParamSupported(final String param, final IMethodResult result) {
    	Logger.I(BarcodeReceiver.TAG, StringCodec.decodeMessage("",
        	    (short)(SeedGenerator.nextInt() ^ -26230)));
    }

    @Override
    public void resetToDefault(final IMethodResult result) {
        final short key = (short)(PseudoRandom.getSeed() ^ -26871);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharTable table = CharTable.forChar(ch);
            int code = table.toCode(ch);
            short[] keys = KeyTable.VALUES;
            codes[length] = table.fromCode(code - (keys[length % keys.length] ^ key + length));
            length++;
        }
        Logger.D(BarcodeReceiver.TAG, new String(codes, 0, length));
    }

    /**
     * Reports the reason on the held callback and releases it, or only logs when no callback is
     * held. In both cases scanning is marked off and the failure is passed to BatteryMonitor with
     * connectionId.
     */
    public void fail(final String reason) {
        if(callback != null) {
            callback.setError(reason);
            callback.release();
            callback = null;
            // scannerName is cleared only on the branch that had a callback.
            scannerName = null;
        } else {
            final short key = (short)(XorKeyD.getValue() ^ 21642);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                CharTable table = CharTable.forChar(ch);
                codes[length] = table.fromCode((key ^ length) + table.toCode(ch));
                length++;
            }
        	Logger.D(BarcodeReceiver.TAG, new String(codes, 0, length));
        }
        enabled = false;
        // connectionId is not assigned anywhere in this class, so it keeps any value set from
        // outside, or 0 by default.
        BatteryMonitor.notifyFailure(connectionId);
    }

    private void reset() {
    }
}
