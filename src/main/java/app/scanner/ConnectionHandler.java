/*
 * Handles messages posted to this Handler on the given Looper, turning message codes into log
 * entries and updates of the owning BluetoothClient's read value and result flag. Code 11 logs
 * arg1, and logs the read value as well when arg1 is 4. Code 12 stores a string from the message
 * bundle as the read value, sets the result to true and calls notifyResult. Code 15 logs a device
 * name, sets the result to false and calls notifyResult. Codes 14 and 16 only log the device
 * carried in the bundle, or the read value when there is none. Code 13 and any unlisted code are
 * ignored.
 */
package app.scanner;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.logging.Level;

public class ConnectionHandler extends Handler {
    /**
     * Client whose read value and result flag the message cases read and write; it is set once in
     * the constructor and never replaced.
     */
    public final BluetoothClient owner;

    /**
     * Passing looper to super makes handleMessage run on that looper's thread, one message at a
     * time.
     */
    public ConnectionHandler(BluetoothClient bluetoothClient, Looper looper) {
        super(looper);
        this.owner = bluetoothClient;
    }

    @Override
    public void handleMessage(Message message) {
        // Each case ends in return, so no case carries on into the next; the nested switch in case
        // 11 returns on both of its branches.
        switch (message.what) {
            case 11:
                AppLogger appLogger = BluetoothClient.logger;
                Level level = Level.INFO;
                StringBuilder sb = new StringBuilder();
                // Seed for the loop below, which builds the log prefix one character at a time:
                // each character is turned into a number by its CharKind, offset by seed XOR
                // position, and turned back, so the character at index 2 is shifted by (seedInt ^
                // 2).
                short seedInt = (short) (RandomSource2.getSeed() ^ 61148);
                int[] iArr = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int iCount = 0;
                while (cursor.hasNext()) {
                    int iNextChar = cursor.nextChar();
                    CharKind charKindOf = CharKind.kindOf(iNextChar);
                    iArr[iCount] = charKindOf.encode((seedInt ^ iCount) + charKindOf.decode(iNextChar));
                    iCount++;
                }
                // The log line is the built prefix followed by the decimal value of arg1.
                appLogger.logLeveled(level, sb.append(new String(iArr, 0, iCount)).append(message.arg1).toString());
                // Only arg1 equal to 4 adds a second log line with the current read value; any
                // other arg1 ends handling after the first line.
                switch (message.arg1) {
                    case 4:
                        AppLogger appLogger2 = BluetoothClient.logger;
                        Level level2 = Level.INFO;
                        StringBuilder sb2 = new StringBuilder();
                        short salt = (short) (PcgRandom.getSalt() ^ 28058);
                        short salt2 = (short) (PcgRandom.getSalt() ^ 23338);
                        int[] iArr2 = new int[""
                                .length()];
                        CharCursor cursor2 = new CharCursor("");
                        int iCount2 = 0;
                        while (cursor2.hasNext()) {
                            int iNextChar2 = cursor2.nextChar();
                            CharKind charKindOf2 = CharKind.kindOf(iNextChar2);
                            iArr2[iCount2] = charKindOf2.encode((salt ^ (iCount2 * salt2)) + charKindOf2.decode(iNextChar2));
                            iCount2++;
                        }
                        appLogger2.logLeveled(level2, sb2.append(new String(iArr2, 0, iCount2)).append(BluetoothClient.getReadValue(this.owner)).toString());
                        return;
                    default:
                        return;
                }
            case 12:
                // Bundle.getString returns null when the computed key is missing, and in that case
                // null becomes the read value.
                BluetoothClient.setReadValue(this.owner, message.getData().getString(ApkIntegrityChecker.decodeCipher("", (short) (ScrambledRandom.getSeedInt() ^ 17674))));
                // The result is set to true before notifyResult is called further down in this
                // case.
                BluetoothClient.setResult(this.owner, true);
                BluetoothClient.log(this.owner, CryptoUtil.decodeXorStringC("", (short) (XorKeyD.getKeyValue() ^ 26467), (short) (XorKeyD.getKeyValue() ^ 4074)), BluetoothClient.getReadValue(this.owner));
                AppLogger appLogger3 = BluetoothClient.logger;
                Level level3 = Level.INFO;
                StringBuilder sb3 = new StringBuilder();
                short seed = (short) (RandomSource2.getSeed() ^ 59627);
                short seed2 = (short) (RandomSource2.getSeed() ^ 39619);
                int[] iArr3 = new int["".length()];
                CharCursor cursor3 = new CharCursor("");
                int iCount3 = 0;
                while (cursor3.hasNext()) {
                    int iNextChar3 = cursor3.nextChar();
                    CharKind charKindOf3 = CharKind.kindOf(iNextChar3);
                    int iDecode = charKindOf3.decode(iNextChar3);
                    short[] sArr = KeyTable.keys;
                    // The shift combines twice the seed, the position times seed2, and a key from
                    // KeyTable chosen by position modulo the table length; with a 4-entry table,
                    // index 5 uses keys[1].
                    iArr3[iCount3] = charKindOf3.encode(((seed + seed + (iCount3 * seed2)) ^ sArr[iCount3 % sArr.length]) + iDecode);
                    iCount3++;
                }
                appLogger3.logLeveled(level3, sb3.append(new String(iArr3, 0, iCount3)).append(BluetoothClient.getReadValue(this.owner)).toString());
                // notifyResult is called only after the read value and result have been set and
                // logged.
                this.owner.notifyResult();
                return;
            // Code 13 falls through to default and changes nothing.
            case 13:
            default:
                return;
            // Codes 14 and 16 share this path, which only writes log lines and leaves the owner's
            // read value and result as they are.
            case 14:
            case 16:
                Bundle data = message.getData();
                short salt3 = (short) (PcgRandom.getSalt() ^ 11095);
                short salt4 = (short) (PcgRandom.getSalt() ^ 29195);
                int[] iArr4 = new int["".length()];
                CharCursor cursor4 = new CharCursor("");
                int iCount4 = 0;
                while (cursor4.hasNext()) {
                    int iNextChar4 = cursor4.nextChar();
                    CharKind charKindOf4 = CharKind.kindOf(iNextChar4);
                    int iDecode2 = charKindOf4.decode(iNextChar4);
                    short[] sArr2 = KeyTable.keys;
                    // The key index wraps with modulo, so text longer than KeyTable.keys reuses
                    // keys from the start.
                    iArr4[iCount4] = charKindOf4.encode(iDecode2 - (sArr2[iCount4 % sArr2.length] ^ ((iCount4 * salt4) + salt3)));
                    iCount4++;
                }
                // getParcelable returns null when the bundle has no entry under the built key,
                // which selects the else branch below.
                BluetoothDevice bluetoothDevice = (BluetoothDevice) data.getParcelable(new String(iArr4, 0, iCount4));
                if (bluetoothDevice != null) {
                    BluetoothClient bluetoothClient = this.owner;
                    String deviceName = bluetoothDevice.getName();
                    BluetoothClient.log(bluetoothClient, Mixer.decodeStringTable("", (short) (PcgRandom.getSalt() ^ 4201)), deviceName);
                } else {
                    // When no device is present, the owner's current read value is logged in place
                    // of a device name.
                    BluetoothClient.log(this.owner, ScanUtils.decodeOffset("", (short) (XorKeyD.getKeyValue() ^ 5166), (short) (XorKeyD.getKeyValue() ^ 24576)), BluetoothClient.getReadValue(this.owner));
                }
                // This line is logged on both branches and is followed by the read value.
                BluetoothClient.logger.logLeveled(Level.INFO, Mixer.decodeStringTwoKeys("", (short) (PcgRandom.getSalt() ^ 28563), (short) (PcgRandom.getSalt() ^ 22192)) + BluetoothClient.getReadValue(this.owner));
                return;
            // Reads the device from the bundle under a computed key and logs its name, then sets
            // the result to false and notifies the owner, then logs the name a second time.
            case 15:
                BluetoothDevice bluetoothDevice2 = (BluetoothDevice) message.getData().getParcelable(ScanUtils.decodeShifted("", (short) (MersenneTwister.nextInt() ^ 46148), (short) (MersenneTwister.nextInt() ^ 50290)));
                BluetoothClient bluetoothClient2 = this.owner;
                String name = bluetoothDevice2.getName();
                short seed3 = (short) (RandomSource2.getSeed() ^ 38500);
                int[] iArr6 = new int["".length()];
                CharCursor cursor6 = new CharCursor("");
                int iCount6 = 0;
                while (cursor6.hasNext()) {
                    int iNextChar6 = cursor6.nextChar();
                    CharKind charKindOf6 = CharKind.kindOf(iNextChar6);
                    iArr6[iCount6] = charKindOf6.encode(charKindOf6.decode(iNextChar6) - (seed3 + iCount6));
                    iCount6++;
                }
                BluetoothClient.log(bluetoothClient2, new String(iArr6, 0, iCount6), name);
                // The result is set to false before notifyResult, the same order as in case 12.
                BluetoothClient.setResult(this.owner, false);
                this.owner.notifyResult();
                AppLogger appLogger4 = BluetoothClient.logger;
                Level level4 = Level.INFO;
                StringBuilder sb4 = new StringBuilder();
                short salt6 = (short) (PcgRandom.getSalt() ^ 18033);
                short salt7 = (short) (PcgRandom.getSalt() ^ 27946);
                int[] iArr7 = new int[""
                        .length()];
                CharCursor cursor7 = new CharCursor("");
                int iCount7 = 0;
                while (cursor7.hasNext()) {
                    int iNextChar7 = cursor7.nextChar();
                    CharKind charKindOf7 = CharKind.kindOf(iNextChar7);
                    iArr7[iCount7] = charKindOf7.encode((salt6 + iCount7) + charKindOf7.decode(iNextChar7) - salt7);
                    iCount7++;
                }
                appLogger4.logLeveled(level4, sb4.append(new String(iArr7, 0, iCount7)).append(bluetoothDevice2.getName()).toString());
                return;
        }
    }
}
