/*
 * Abstract scanner base on top of BarcodeBase that a subclass completes by implementing the four
 * lifecycle callbacks. Three IBarcode calls are handled here. barcode_recognize logs a message and
 * hands the image string and result to BarcodeController.decodeImage. registerBluetoothStatus and
 * commandRemoteScanner log a message and then only set an error on the result.
 * getDecodeAudioFilePath collects the decode sound settings from the base getters and passes them
 * to ScanResultMapper to resolve a file path.
 */
package app.scanner;

import com.velmelia.barcode.BarcodeBase;
import com.velmelia.barcode.IBarcode;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.api.MethodResult;
import com.symbol.emdk.barcode.BarcodeManager;
import com.symbol.emdk.barcode.Scanner;

public abstract class BarcodeReceiver extends BarcodeBase implements IBarcode {

    /**
     * Shared log tag for every message this class writes, built once at class load from two key
     * values.
     */
    public static String TAG = ScanUtils.decodeOffset("", (short) (ScrambledRandom.getSeedInt() ^ 0x7132),
            (short) (ScrambledRandom.getSeedInt() ^ 0x1fd4));
    public String text;

    public BarcodeReceiver(String deviceName) {
        super(deviceName);
        // Keeps the same device name that was passed to the base constructor.
        this.text = deviceName;
    }

    @Override
    public void barcode_recognize(String str, IMethodResult iMethodResult) {
        // The log text is rebuilt one character at a time. Each character is decoded by the
        // CharCodec for its kind, shifted down by three times s plus its position, and re-encoded,
        // so the character at position 2 is shifted by 3*s+2.
        short s = (short) (XorKeyD.getKey() ^ 0x95e);
        int[] inst = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharCodec decoder = CharCodec.kindOf(ch);
            inst[n] = decoder.encode(decoder.decode(ch) - (s + s + s + n));
            ++n;
        }
        Logger.D(TAG, new String(inst, 0, n));
        // The caller's result object is passed straight on, so this method sets nothing on it
        // itself.
        BarcodeController.decodeImage(str, iMethodResult);
    }

    @Override
    public void registerBluetoothStatus(IMethodResult iMethodResult) {
        short i = (short) (SeedSource.getSeedInt() ^ 0x5009);
        int[] inst = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharCodec decoder = CharCodec.kindOf(ch);
            // Here the shift is the key XORed with the position, and it is added rather than
            // subtracted.
            inst[n] = decoder.encode((i ^ n) + decoder.decode(ch));
            ++n;
        }
        Logger.D(TAG, new String(inst, 0, n));
        short i2 = (short) (RandomSource2.getSeedValue() ^ 0x7629);
        short i3 = (short) (RandomSource2.getSeedValue() ^ 0x31bd);
        int[] inst2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int n2 = 0;
        while (cursor2.hasNext()) {
            int ch2 = cursor2.nextChar();
            CharCodec decoder2 = CharCodec.kindOf(ch2);
            inst2[n2] = decoder2.encode((n2 * i3 ^ i2) + decoder2.decode(ch2));
            ++n2;
        }
        // The call always ends by setting an error on the result and produces no other outcome.
        iMethodResult.setError(new String(inst2, 0, n2));

    }

    @Override
    public void commandRemoteScanner(String str, IMethodResult iMethodResult) {
        int[] inst3;
        int n3;
        Logger.D(TAG, CryptoUtil.decodeXorStringC("", (short) (XorKeyD.getKey() ^ 0x36a9),
                (short) (XorKeyD.getKey() ^ 0x2606)));

        short i2 = (short) (XorKeyD.getKey() ^ 0x171);
        short i3 = (short) (XorKeyD.getKey() ^ 0x2ad3);
        inst3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        n3 = 0;
        while (cursor3.hasNext()) {
            int ch3 = cursor3.nextChar();
            CharCodec decoder3 = CharCodec.kindOf(ch3);
            int res3 = decoder3.decode(ch3);
            short[] keys = KeyTable.KEYS;
            // Java binds + before ^, so the table entry at n3 % length is XORed with the whole of
            // 2*i2 + n3*i3. The key table is reused cyclically along the text.
            inst3[n3] = decoder3.encode((keys[n3 % keys.length] ^ i2 + i2 + n3 * i3) + res3);
            ++n3;
        }
        iMethodResult.setError(new String(inst3, 0, n3));

    }

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestroy();

    public abstract void onStop();

    /**
     * Does nothing here; a subclass may override it to act on resume.
     */
    public void intialiseScannerOnResume(String id, BarcodeManager barcodeManager, Scanner scanner, BatteryMonitor factory) {
    }

    /**
     * Lets callers reach the BarcodeBase property setter even when a subclass overrides
     * setProperty.
     */
    public void setPropertySuper(String property, String value, IMethodResult res) {
        super.setProperty(property, value, res);
    }

    public String getDecodeAudioFilePath() {
        // One result object is reused across four getters and each getter overwrites it. Each
        // value must therefore be read right after its own call, before the next getter runs.
        final MethodResult decodeSoundResult = new MethodResult(false);
        this.getDecodeSound(decodeSoundResult);
        String decodeSound = decodeSoundResult.getString();

        getDecodeDuration(decodeSoundResult);
        int decodeDuration = decodeSoundResult.getInteger();

        getDecodeFrequency(decodeSoundResult);
        int decodeFrequency = decodeSoundResult.getInteger();

        getDecodeVolume(decodeSoundResult);
        int decodeVolume = decodeSoundResult.getInteger();

        return ScanResultMapper.resolvePath(decodeSound, decodeDuration, decodeFrequency, decodeVolume);
    }
}
