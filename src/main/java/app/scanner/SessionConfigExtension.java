/*
 * Rhodes extension that reacts to configuration changes for the current session. On each
 * onNewConfig call it looks up the session's ConfigData and runs two independent checks. One
 * copies a numeric setting into the shared MemoryStats; the other starts an AppHolder when a
 * setting's value contains a built substring. Both can fire on the same call, and the incoming
 * flag is returned unchanged.
 */
package app.scanner;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoConfig;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;
import com.rhomobile.rhodes.session.ConfigData;

public class SessionConfigExtension extends AbstractRhoExtension {
    /**
     * Receives the numeric setting; it is stored as given, so the builder of this extension sees
     * every update.
     */
    public final MemoryStats memoryStats;

    public SessionConfigExtension(MemoryStats memoryStats) {
        this.memoryStats = memoryStats;
    }

    @Override // com.rhomobile.rhodes.extmanager.AbstractRhoExtension, com.rhomobile.rhodes.extmanager.IRhoExtension
    public boolean onNewConfig(IRhoExtManager iRhoExtManager, IRhoConfig iRhoConfig, String str, boolean z) {
        // Reads the config of whichever session is current at call time, not a session fixed at
        // construction.
        ConfigData configDataObj = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId).getConfigDataObj();
        short s = (short)(RandomSource2.getSeedValue() ^ 0x42ef);
        int[] cArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int next = charCursor.nextChar();
            CharDecoder decoderKindOf = CharDecoder.kindOf(next);
            cArr[i] = decoderKindOf.encode((s ^ i) + decoderKindOf.decode(next));
            i++;
        }
        // The numeric setting is applied only if its key exists and the changed name str matches
        // the expected name, ignoring case.
        if (configDataObj.isExist(new String(cArr, 0, i))) {
            short s2 = (short)(XorKeyD.getKey() ^ 0x4024);
            short s3 = (short)(XorKeyD.getKey() ^ 0x33b7);
            int[] cArr2 = new int["".length()];
            CharCursor charCursor2 = new CharCursor("");
            int i2 = 0;
            while (charCursor2.hasNext()) {
                int next2 = charCursor2.nextChar();
                CharDecoder decoderKindOf2 = CharDecoder.kindOf(next2);
                // The shift for position i2 is (i2 * s3) XORed with s2, added to the decoded
                // value.
                cArr2[i2] = decoderKindOf2.encode((((i2 * s3) ^ s2) + decoderKindOf2.decode(next2)));
                i2++;
            }
            if (str.equalsIgnoreCase(new String(cArr2, 0, i2))) {
                short s4 = (short)(PcgRandom.getSalt() ^ 0x3092);
                int[] cArr3 = new int["".length()];
                CharCursor charCursor3 = new CharCursor("");
                int i3 = 0;
                while (charCursor3.hasNext()) {
                    int next3 = charCursor3.nextChar();
                    CharDecoder decoderKindOf3 = CharDecoder.kindOf(next3);
                    cArr3[i3] = decoderKindOf3.encode(decoderKindOf3.decode(next3) - ((s4 ^ i3)));
                    i3++;
                }
                String stringConfigValue = configDataObj.getStringConfigValue(new String(cArr3, 0, i3));
                if (stringConfigValue != null) {
                    // Integer.parseInt throws NumberFormatException for non-numeric text, and
                    // nothing here catches it, so the exception leaves onNewConfig.
                    MemoryStats.setValue(this.memoryStats, Integer.parseInt(stringConfigValue));
                }
            }
        }
        if (configDataObj.isExist(ApkIntegrityChecker.decodeOffset("", (short)(XorKeyD.getKey() ^ 0x78b0)))) {
            if (str.equalsIgnoreCase(ApkIntegrityChecker.decodeRotated("", (short)(XorKeyD.getKey() ^ 0x6066)))) {
                String stringConfigValue2 = configDataObj.getStringConfigValue(CryptoUtil.decodeXorStringA("", (short)(RandomSource2.getSeedValue() ^ 0x58f1)));
                if (stringConfigValue2 != null) {
                    short s5 = (short)(PcgRandom.getSalt() ^ 0x6686);
                    int[] cArr4 = new int["".length()];
                    CharCursor charCursor4 = new CharCursor("");
                    int i4 = 0;
                    while (charCursor4.hasNext()) {
                        int next4 = charCursor4.nextChar();
                        CharDecoder decoderKindOf4 = CharDecoder.kindOf(next4);
                        cArr4[i4] = decoderKindOf4.encode((s5 + s5 + i4) + decoderKindOf4.decode(next4));
                        i4++;
                    }
                    // contains matches a substring anywhere in the value, so surrounding text does
                    // not stop the task from starting.
                    if (stringConfigValue2.contains(new String(cArr4, 0, i4))) {
                        launchTask();
                    }
                }
            }
        }
        return z;
    }

    private void launchTask() {
        // Each qualifying call creates and starts a new AppHolder bound to this extension.
        new AppHolder(this).start();
    }
}
