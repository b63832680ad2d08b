/*
 * Receives external configuration changes as name and value pairs, acts on two names itself, then
 * hands the pair on. updateEB logs the pair and compares the name with two strings built by
 * position-keyed character shifting. A match dispatches to applyDebugMode or applySettingsButton,
 * each of which switches a button set on or off through Common.elementsCore depending on whether
 * the value equals another derived string. Afterwards it refreshes the activity config and
 * forwards the unchanged pair to the extension manager. getInstance hands out one lazily created
 * shared instance.
 */
package app.scanner;

import android.util.Log;

import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.IRhodesConfigReadWriteInterface;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.rhomobile.rhodes.extmanager.RhoExtManagerImpl;

public class RhoConfigHandler implements IRhodesConfigReadWriteInterface {
    public static String cachedValue = null;
    /**
     * Created by the first getInstance call and returned by every later one.
     */
    public static RhoConfigHandler instance = null;
    /**
     * Both tags are assigned exactly once, in the static initializer below.
     */
    public static final String logTagMain;
    public static final String logTagSettings;

    // Decodes the obfuscated string constants.
    static {
        // The cast keeps only the low 16 bits as a signed short, so an int of 0x12345 becomes
        // 0x2345; the short is widened back to int in the sum below.
        short salt = (short) (PcgRandom.getSalt() ^ 0x3bc8);
        // The output holds one code point per source character, so the source length bounds the
        // array and i ends as the count written.
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            CharKind kindOf = CharKind.kindOf(nextChar);
            // CharKind picks the codec for this character: decode turns it into a number, the salt
            // plus the position is added, and encode maps it back. With salt 5 at position 2 a
            // decoded 10 becomes 17, so equal characters at different positions give different
            // results.
            iArr[i] = kindOf.encode(salt + i + kindOf.decode(nextChar));
            i++;
        }
        // Only the first i entries are read, each taken as a Unicode code point.
        logTagMain = new String(iArr, 0, i);
        short seedInt = (short) (SeedSource.getSeedInt() ^ 0x23f7);
        int[] iArr2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int i2 = 0;
        while (charCursor2.hasNext()) {
            int nextChar2 = charCursor2.nextChar();
            CharKind kindOf2 = CharKind.kindOf(nextChar2);
            iArr2[i2] = kindOf2.encode((seedInt + seedInt) + i2 + kindOf2.decode(nextChar2));
            i2++;
        }
        logTagSettings = new String(iArr2, 0, i2);
    }

    public static RhoConfigHandler getInstance() {
        if (instance == null) {
            instance = new RhoConfigHandler();
        }
        return instance;
    }

    /**
     * str must not be null, since equals is called on it. Both name checks run independently, and
     * the config refresh and forwarding follow whatever the name was.
     */
    @Override
    public void updateEB(String str, String str2) {
        // Fetched up front and used only by the final forwarding call.
        RhoExtManagerImpl implementationInstance = RhoExtManager.getImplementationInstance();
        Log.d(ScannerHelpers.decodeAddDifference("", (short) (ScrambledRandom.getSeedInt() ^ 416), (short) (ScrambledRandom.getSeedInt() ^ 3878)), ScanUtils.decodeKeyed("", (short) (PcgRandom.getSalt() ^ 26354), (short) (PcgRandom.getSalt() ^ 8377)));
        String decodeStringTable = StringDecoderB.decodeStringTable("", (short) (PseudoRandom.getSeed() ^ 0xfffffec7));
        StringBuilder append = new StringBuilder();
        short nextInt = (short) (MersenneTwister.nextInt() ^ 0xffffd263);
        short nextInt2 = (short) (MersenneTwister.nextInt() ^ 34408);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            CharKind kindOf = CharKind.kindOf(nextChar);
            // The offset is subtracted here: nextInt XOR the position times nextInt2, recomputed
            // for each character.
            iArr[i] = kindOf.encode(kindOf.decode(nextChar) - (nextInt ^ (i * nextInt2)));
            i++;
        }
        Log.d(decodeStringTable, append.append(new String(iArr, 0, i)).append(str).toString());
        Log.d(ScanUtils.decodeOffset("", (short) (ScrambledRandom.getSeedInt() ^ 0xe4d), (short) (ScrambledRandom.getSeedInt() ^ 17426)), ApkIntegrityChecker.decodeCipher("", (short) (RandomSource2.getSeedValue() ^ 4583)) + str2);
        short salt = (short) (PcgRandom.getSalt() ^ 5449);
        short salt2 = (short) (PcgRandom.getSalt() ^ 31902);
        int[] iArr2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int i2 = 0;
        while (charCursor2.hasNext()) {
            int nextChar2 = charCursor2.nextChar();
            CharKind kindOf2 = CharKind.kindOf(nextChar2);
            iArr2[i2] = kindOf2.encode((salt + i2 + kindOf2.decode(nextChar2)) + salt2);
            i2++;
        }
        // An exact, case-sensitive match on the name sends the value to applyDebugMode.
        if (str.equals(new String(iArr2, 0, i2))) {
            applyDebugMode(str2);
        }
        short seed = (short) (PseudoRandom.getSeed() ^ 0xffffceed);
        short seed2 = (short) (PseudoRandom.getSeed() ^ 0xfffff2e1);
        int[] iArr3 = new int["".length()];
        CharCursor charCursor3 = new CharCursor("");
        int i3 = 0;
        while (charCursor3.hasNext()) {
            int nextChar3 = charCursor3.nextChar();
            CharKind kindOf3 = CharKind.kindOf(nextChar3);
            int decode = kindOf3.decode(nextChar3);
            // KeyTable.keys is cycled by position, so with four keys position 5 uses keys[1]; the
            // table must be non-empty once any character is processed, or the modulo throws
            // ArithmeticException.
            iArr3[i3] = kindOf3.encode((KeyTable.keys[i3 % KeyTable.keys.length] ^ (seed + seed + i3 * seed2)) + decode);
            i3++;
        }
        // Not an else branch: this check runs even after the debug name matched.
        if (str.equals(new String(iArr3, 0, i3))) {
            applySettingsButton(str2);
        }
        String decodeXorStringB = CryptoUtil.decodeXorStringB("", (short) (PcgRandom.getSalt() ^ 0x417c));
        short seedInt2 = (short) (SeedSource.getSeedInt() ^ 4803);
        short seedInt3 = (short) (SeedSource.getSeedInt() ^ 10408);
        int[] iArr4 = new int["".length()];
        CharCursor charCursor4 = new CharCursor("");
        int i4 = 0;
        while (charCursor4.hasNext()) {
            int nextChar4 = charCursor4.nextChar();
            CharKind kindOf4 = CharKind.kindOf(nextChar4);
            iArr4[i4] = kindOf4.encode(((i4 * seedInt3) ^ seedInt2) + kindOf4.decode(nextChar4));
            i4++;
        }
        Log.d(decodeXorStringB, new String(iArr4, 0, i4));
        RhodesActivity.getInstance();
        // The config is refreshed before the pair reaches the extension manager.
        RhodesActivity.upDateConfig();
        // The original name and value are forwarded whether or not either name matched.
        implementationInstance.setConfigOnExternalChangeRequest(str, str2);
    }

    /**
     * Any value other than the exact derived match, including a case variant, switches the debug
     * buttons off, so this method disables as well as enables; Common.elementsCore must be set
     * before it runs.
     */
    public void applyDebugMode(String str) {
        short seedInt = (short) (ScrambledRandom.getSeedInt() ^ 8149);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            CharKind kindOf = CharKind.kindOf(nextChar);
            // Subtracts twice the seed plus the position from each decoded character.
            iArr[i] = kindOf.encode(kindOf.decode(nextChar) - ((seedInt + seedInt) + i));
            i++;
        }
        Log.d(new String(iArr, 0, i), ScanUtils.decodeShifted("", (short) (XorKeyD.getSeedInt() ^ 6846), (short) (XorKeyD.getSeedInt() ^ 600)) + str);
        if (str.equals(ScannerHelpers.decodeSubtract("", (short) (PseudoRandom.getSeed() ^ 0xffffbfa2)))) {
            Common.elementsCore.enableDebugButtons(true);
        } else {
            Common.elementsCore.enableDebugButtons(false);
        }
    }

    /**
     * Works like applyDebugMode for the settings button: a log line, then an exact match on the
     * value enables it and anything else disables it.
     */
    public void applySettingsButton(String str) {
        short seed = (short) (PseudoRandom.getSeed() ^ 0xffffdfa5);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            CharKind kindOf = CharKind.kindOf(nextChar);
            // Offset is the seed XOR the position, so with seed 8 at position 3 it subtracts 11.
            iArr[i] = kindOf.encode(kindOf.decode(nextChar) - (seed ^ i));
            i++;
        }
        String logTag = new String(iArr, 0, i);
        StringBuilder append = new StringBuilder();
        short seedInt = (short) (ScrambledRandom.getSeedInt() ^ 9867);
        int[] iArr2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int i2 = 0;
        while (charCursor2.hasNext()) {
            int nextChar2 = charCursor2.nextChar();
            CharKind kindOf2 = CharKind.kindOf(nextChar2);
            iArr2[i2] = kindOf2.encode((seedInt + seedInt + seedInt + i2) + kindOf2.decode(nextChar2));
            i2++;
        }
        Log.d(logTag, append.append(new String(iArr2, 0, i2)).append(str).toString());
        short seed2 = (short) (PseudoRandom.getSeed() ^ 0xffffe28a);
        int[] iArr3 = new int["".length()];
        CharCursor charCursor3 = new CharCursor("");
        int i3 = 0;
        while (charCursor3.hasNext()) {
            int nextChar3 = charCursor3.nextChar();
            CharKind kindOf3 = CharKind.kindOf(nextChar3);
            int decode = kindOf3.decode(nextChar3);
            // The key entry for this position XOR seed2 plus the position is subtracted, cycling
            // KeyTable.keys as in updateEB.
            iArr3[i3] = kindOf3.encode(decode - (KeyTable.keys[i3 % KeyTable.keys.length] ^ (seed2 + i3)));
            i3++;
        }
        // The value must be non-null here, as equals is invoked on it.
        if (str.equals(new String(iArr3, 0, i3))) {
            Common.elementsCore.enableSettingsButton(true);
        } else {
            Common.elementsCore.enableSettingsButton(false);
        }
    }
}
