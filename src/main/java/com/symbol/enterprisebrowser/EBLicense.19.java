package com.symbol.enterprisebrowser;

import android.util.Log;
import com.rhomobile.rhodes.DisableSIPHandler;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoListener;
import com.symbol.mxmf.proxyframework.IZebraPrivAPI;

import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.CryptoUtil;
import codec.KeySource;
import codec.KeyTable;
import app.scanner.MersenneTwister;
import app.scanner.Mixer;
import app.scanner.PcgRandom;
import app.scanner.PseudoRandom;
import app.scanner.RandomSource2;
import app.scanner.ScanUtils;
import app.scanner.ScannerHelpers;
import app.scanner.ScrambledRandom;
import app.scanner.SeedSource;
import codec.StringDecoder;
import app.scanner.XorShiftRandom;

public class EBLicense extends AbstractRhoExtension implements IRhoListener {

    public static DisableSIPHandler sipHandler;
    public static int retryLimit;
    public boolean frameworkEnabled;

    /**
     * Sets a private property through the given service when hasHardKeyboard() holds;
     * otherwise disables all IMEs through the SIP handler. Failures are logged.
     */
    public void enforceLicenseRestriction(IZebraPrivAPI service) {
        Exception error;
        failed: {
            withKeyboard: {
                try {
                    if (!hasHardKeyboard()) {
                        break withKeyboard;
                    }
                    if (service == null) {
                        return;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                // Strings are decoded at runtime from their encoded form.
                short key = (short) (MersenneTwister.nextInt() ^ 0xffff9f75);
                short step = (short) (MersenneTwister.nextInt() ^ 0xffffc49d);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int cp = cursor.next();
                    CharKind kind = CharKind.of(cp);
                    int code = kind.codeOf(cp);
                    short[] table = KeyTable.table;
                    codes[n] = kind.charOf(code - (table[n % table.length] ^ n * step + key));
                    n++;
                }
                String property = new String(codes, 0, n);
                String value = StringDecoder.decodeKeyed("", (short) (PseudoRandom.getSeed() ^ 0xffffb637));
                try {
                    service.SJo(property, value);
                    return;
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            short tagKey = (short) (XorShiftRandom.getSeedInt() ^ 0x2a8b);
            short tagStep = (short) (XorShiftRandom.getSeedInt() ^ 0x2cee);
            int[] tagCodes = new int["".length()];
            CharCursor tagCursor = new CharCursor("");
            int t = 0;
            while (tagCursor.hasNext()) {
                int cp = tagCursor.next();
                CharKind kind = CharKind.of(cp);
                tagCodes[t] = kind.charOf(kind.codeOf(cp) - (t * tagStep ^ tagKey));
                t++;
            }
            String tag = new String(tagCodes, 0, t);
            short messageShift = (short) (ScrambledRandom.getSeedInt() ^ 0x63b7);
            short messageOffset = (short) (ScrambledRandom.getSeedInt() ^ 0x3405);
            int[] messageCodes = new int["".length()];
            CharCursor messageCursor = new CharCursor("");
            int m = 0;
            while (messageCursor.hasNext()) {
                int cp = messageCursor.next();
                CharKind kind = CharKind.of(cp);
                messageCodes[m] = kind.charOf(kind.codeOf(cp) - (messageShift + m) + messageOffset);
                m++;
            }
            String message = new String(messageCodes, 0, m);
            disableIme: {
                try {
                    Logger.T(tag, message);
                    if (sipHandler == null) {
                        return;
                    }
                } catch (Exception e) {
                    error = e;
                    break disableIme;
                }
                String disableTag = ScanUtils.decodeIndexXor("", (short) (PseudoRandom.getSeed() ^ 0xffff9aa9));
                String disableMessage = CryptoUtil.decodeCipher("",
                        (short) (MersenneTwister.nextInt() ^ 0xffffab60), (short) (MersenneTwister.nextInt() ^ 0xffffa1e3));
                try {
                    Logger.T(disableTag, disableMessage);
                    sipHandler.disableAllIME();
                    return;
                } catch (Exception e) {
                    error = e;
                }
            }
        }
        short key = (short) (ScrambledRandom.getSeedInt() ^ 0x4e4b);
        short step = (short) (ScrambledRandom.getSeedInt() ^ 0x149f);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int cp = cursor.next();
            CharKind kind = CharKind.of(cp);
            int code = kind.codeOf(cp);
            short[] table = KeyTable.table;
            codes[n] = kind.charOf((table[n % table.length] ^ key + key + n * step) + code);
            n++;
        }
        Logger.W(new String(codes, 0, n),
                CryptoUtil.decodeXorString("",
                (short) (MersenneTwister.nextInt() ^ 0xffff8df3)) + error.toString());
    }

    /**
     * When the framework is enabled, passes three values to buildResult() and calls
     * sendLicenseData() if the version and keyboard checks pass; otherwise disables
     * all IMEs through the SIP handler. Failures are logged.
     */
    public void checkLicense2() {
        short tagKey = (short) (PseudoRandom.getSeed() ^ 0xffffd7d8);
        short tagOffset = (short) (PseudoRandom.getSeed() ^ 0xffffbc8e);
        int[] tagCodes = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int t = 0;
        while (tagCursor.hasNext()) {
            int cp = tagCursor.next();
            CharKind kind = CharKind.of(cp);
            tagCodes[t] = kind.charOf(kind.codeOf(cp) - (tagKey + t) + tagOffset);
            t++;
        }
        String tag = new String(tagCodes, 0, t);
        short messageShift = (short) (PcgRandom.getSalt() ^ 0x6287);
        int[] messageCodes = new int["".length()];
        CharCursor messageCursor = new CharCursor("");
        int m = 0;
        while (messageCursor.hasNext()) {
            int cp = messageCursor.next();
            CharKind kind = CharKind.of(cp);
            messageCodes[m] = kind.charOf(kind.codeOf(cp) - (messageShift + messageShift + messageShift + m));
            m++;
        }
        String message = new String(messageCodes, 0, m);
        Exception error;
        failed: {
            try {
                Logger.T(tag, message);
            } catch (Exception e) {
                error = e;
                break failed;
            }
            String debugTag = CryptoUtil.decodeCipher("", (short) (RandomSource2.getSeedValue() ^ 0x43e1),
                    (short) (RandomSource2.getSeedValue() ^ 0x37bb));
            String debugMessage = ScanUtils.decodeXorKeyed("",
                    (short) (KeySource.getKey() ^ 0x47ba), (short) (KeySource.getKey() ^ 0x64cf));
            noKeyboard: {
                try {
                    Log.d(debugTag, debugMessage);
                    if (!frameworkEnabled) {
                        return;
                    }
                    if (getMajorVersion() < retryLimit || !hasHardKeyboard()) {
                        break noKeyboard;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                String enableTag = CryptoUtil.decodeXorString("", (short) (SeedSource.getSeedInt() ^ 0x568e));
                String enableMessage = ScannerHelpers.decodeXorKeyed("",
                        (short) (PcgRandom.getSalt() ^ 0x172f), (short) (PcgRandom.getSalt() ^ 0x44a7));
                try {
                    Logger.T(enableTag, enableMessage);
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                String first = ScannerHelpers.decodeOffset("", (short) (KeySource.getKey() ^ 0x74c2));
                String second = ScanUtils.decodeOffset("", (short) (PseudoRandom.getSeed() ^ 0xffffb61b));
                short thirdKey = (short) (ScrambledRandom.getSeedInt() ^ 0x1ae5);
                int[] thirdCodes = new int["".length()];
                CharCursor thirdCursor = new CharCursor("");
                int c = 0;
                while (thirdCursor.hasNext()) {
                    int cp = thirdCursor.next();
                    CharKind kind = CharKind.of(cp);
                    int code = kind.codeOf(cp);
                    short[] table = KeyTable.table;
                    thirdCodes[c] = kind.charOf(code - (table[c % table.length] ^ thirdKey + c));
                    c++;
                }
                String third = new String(thirdCodes, 0, c);
                try {
                    buildResult(first, second, third);
                    sendLicenseData();
                    return;
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            String disableTag = StringDecoder.decodeIndexXor("", (short) (RandomSource2.getSeedValue() ^ 0x20a8));
            short disableShift = (short) (RandomSource2.getSeedValue() ^ 0x57b0);
            short disableOffset = (short) (RandomSource2.getSeedValue() ^ 0x448a);
            int[] disableCodes = new int["".length()];
            CharCursor disableCursor = new CharCursor("");
            int d = 0;
            while (disableCursor.hasNext()) {
                int cp = disableCursor.next();
                CharKind kind = CharKind.of(cp);
                disableCodes[d] = kind.charOf(kind.codeOf(cp) - (disableShift + d) - disableOffset);
                d++;
            }
            String disableMessage = new String(disableCodes, 0, d);
            disableIme: {
                try {
                    Logger.T(disableTag, disableMessage);
                    if (sipHandler == null) {
                        return;
                    }
                } catch (Exception e) {
                    error = e;
                    break disableIme;
                }
                short imeShift = (short) (ScrambledRandom.getSeedInt() ^ 0x80c);
                int[] imeCodes = new int["".length()];
                CharCursor imeCursor = new CharCursor("");
                int k = 0;
                while (imeCursor.hasNext()) {
                    int cp = imeCursor.next();
                    CharKind kind = CharKind.of(cp);
                    imeCodes[k] = kind.charOf(kind.codeOf(cp) - (imeShift + k));
                    k++;
                }
                String imeTag = new String(imeCodes, 0, k);
                String imeMessage = ScannerHelpers.decodeShifted("",
                        (short) (KeySource.getKey() ^ 0x5f72), (short) (KeySource.getKey() ^ 0x34ed));
                try {
                    Logger.T(imeTag, imeMessage);
                    sipHandler.disableAllIME();
                    return;
                } catch (Exception e) {
                    error = e;
                }
            }
        }
        short errorShift = (short) (SeedSource.getSeedInt() ^ 0x35f2);
        int[] errorCodes = new int["".length()];
        CharCursor errorCursor = new CharCursor("");
        int n = 0;
        while (errorCursor.hasNext()) {
            int cp = errorCursor.next();
            CharKind kind = CharKind.of(cp);
            errorCodes[n] = kind.charOf(errorShift + n + kind.codeOf(cp));
            n++;
        }
        String errorTag = new String(errorCodes, 0, n);
        StringBuilder builder = new StringBuilder();
        short prefixShift = (short) (XorShiftRandom.getSeedInt() ^ 0x7c01);
        int[] prefixCodes = new int[""
                .length()];
        CharCursor prefixCursor = new CharCursor("");
        int p = 0;
        while (prefixCursor.hasNext()) {
            int cp = prefixCursor.next();
            CharKind kind = CharKind.of(cp);
            prefixCodes[p] = kind.charOf(prefixShift + prefixShift + p + kind.codeOf(cp));
            p++;
        }
        Logger.W(errorTag, builder.append(new String(prefixCodes, 0, p)).append(error.toString()).toString());
    }

    /**
     * When the framework is enabled, passes three values to buildResult() and calls
     * sendLicenseData() if the version and keyboard checks pass; otherwise resets the
     * SIP handler to its defaults. Failures are logged.
     */
    public void restoreDefaultSettings() {
        Exception error;
        failed: {
            noKeyboard: {
                try {
                    if (!frameworkEnabled) {
                        return;
                    }
                    if (getMajorVersion() < retryLimit || !hasHardKeyboard()) {
                        break noKeyboard;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                short tagKey = (short) (RandomSource2.getSeedValue() ^ 0x26ad);
                short tagStep = (short) (RandomSource2.getSeedValue() ^ 0x3be6);
                int[] tagCodes = new int["".length()];
                CharCursor tagCursor = new CharCursor("");
                int t = 0;
                while (tagCursor.hasNext()) {
                    int cp = tagCursor.next();
                    CharKind kind = CharKind.of(cp);
                    tagCodes[t] = kind.charOf((t * tagStep ^ tagKey) + kind.codeOf(cp));
                    t++;
                }
                String tag = new String(tagCodes, 0, t);
                short messageKey = (short) (MersenneTwister.nextInt() ^ 0xfffff54d);
                int[] messageCodes = new int[""
                        .length()];
                CharCursor messageCursor = new CharCursor("");
                int m = 0;
                while (messageCursor.hasNext()) {
                    int cp = messageCursor.next();
                    CharKind kind = CharKind.of(cp);
                    messageCodes[m] = kind.charOf(kind.codeOf(cp) - (messageKey ^ m));
                    m++;
                }
                String message = new String(messageCodes, 0, m);
                try {
                    Logger.T(tag, message);
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                short firstShift = (short) (ScrambledRandom.getSeedInt() ^ 0x2fa9);
                int[] firstCodes = new int["".length()];
                CharCursor firstCursor = new CharCursor("");
                int f = 0;
                while (firstCursor.hasNext()) {
                    int cp = firstCursor.next();
                    CharKind kind = CharKind.of(cp);
                    firstCodes[f] = kind.charOf(firstShift + firstShift + firstShift + f + kind.codeOf(cp));
                    f++;
                }
                String first = new String(firstCodes, 0, f);
                String second = ScanUtils.decodeXorString("", (short) (XorShiftRandom.getSeedInt() ^ 0x534f));
                String third = CryptoUtil.decodeKeyed("", (short) (XorShiftRandom.getSeedInt() ^ 0x680e));
                try {
                    buildResult(first, second, third);
                    sendLicenseData();
                    return;
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            String resetTag = Mixer.decodeStringTable("", (short) (ScrambledRandom.getSeedInt() ^ 0x6422), (short) (ScrambledRandom.getSeedInt() ^ 0x4a87));
            String resetMessage = ScannerHelpers.decodeCipher("",
                    (short) (ScrambledRandom.getSeedInt() ^ 0x1e1f));
            try {
                Logger.T(resetTag, resetMessage);
                if (sipHandler == null) {
                    return;
                }
            } catch (Exception e) {
                error = e;
                break failed;
            }
            short imeShift = (short) (XorShiftRandom.getSeedInt() ^ 0x1458);
            short imeOffset = (short) (XorShiftRandom.getSeedInt() ^ 0x2dc7);
            int[] imeCodes = new int["".length()];
            CharCursor imeCursor = new CharCursor("");
            int k = 0;
            while (imeCursor.hasNext()) {
                int cp = imeCursor.next();
                CharKind kind = CharKind.of(cp);
                imeCodes[k] = kind.charOf(imeShift + k + kind.codeOf(cp) - imeOffset);
                k++;
            }
            String imeTag = new String(imeCodes, 0, k);
            String imeMessage = Mixer.decodeMixed("",
                    (short) (PcgRandom.getSalt() ^ 0x550e), (short) (PcgRandom.getSalt() ^ 0x70bf));
            try {
                Logger.T(imeTag, imeMessage);
                sipHandler.resetToDefault();
                return;
            } catch (Exception e) {
                error = e;
            }
        }
        short errorShift = (short) (XorShiftRandom.getSeedInt() ^ 0x1198);
        int[] errorCodes = new int["".length()];
        CharCursor errorCursor = new CharCursor("");
        int n = 0;
        while (errorCursor.hasNext()) {
            int cp = errorCursor.next();
            CharKind kind = CharKind.of(cp);
            errorCodes[n] = kind.charOf(errorShift + errorShift + n + kind.codeOf(cp));
            n++;
        }
        Logger.W(new String(errorCodes, 0, n),
                StringDecoder.decodeIndexXor("",
                (short) (SeedSource.getSeedInt() ^ 0xebd)) + error.toString());
    }

}
