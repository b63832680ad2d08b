package com.symbol.enterprisebrowser;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoListener;
import com.rhomobile.rhodes.session.ConfigData;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.scanner.CharCursor;
import support.CharDecoder;
import support.KeyProvider;
import support.KeyTable;
import app.scanner.LicenseInfo;
import app.scanner.LicenseState;
import support.MaskSource;
import support.MaskedText;
import support.NonceSource;
import support.OffsetSource;
import support.PackedText;
import support.SaltSource;
import support.SeedProvider;
import support.ShiftSource;
import support.ShiftedText;
import support.StringDecoder;
import support.TextDecoder;
import support.XorSource;

public class EBLicense extends AbstractRhoExtension implements IRhoListener {
    public long lastCheckTime;
    public final int buttonBarId;
    public final int checkIntervalMs;
    public boolean licenseValid;
    public String activationCode;
    public boolean activated;
    public String mxVersion;
    public String usageText;
    public boolean serviceBound;
    public final int evaluationPeriod;
    public LicenseInfo licenseChecker;
    public ServiceConnection mxConnection;
    public ServiceConnection connectionB;

    private void resetLicenseInfo(LicenseInfo linfo) {
        linfo.state = LicenseState.UNLICENSED;
        linfo.holder = "";
        linfo.notes = "";
    }

    // Reformats the expiry date, stores the number of days left and appends it to the result.
    private String formatExpiryDate(String expDate) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decodeKeyed("",
                (short) (SeedProvider.get() ^ 0x1447), (short) (SeedProvider.get() ^ 0x2d0f)));
        Date date;
        try {
            date = sdf.parse(expDate);
        } catch (Exception e) {
            Logger.T(TextDecoder.decodeTag("", (short) (KeyProvider.get() ^ 0x2459)), e.getMessage());
            return expDate;
        }
        short patternKey = (short) (MaskSource.get() ^ 0x1836);
        int[] patternCodes = new int["".length()];
        CharCursor patternCursor = new CharCursor("");
        int i = 0;
        while (patternCursor.hasNext()) {
            int codePoint = patternCursor.next();
            CharDecoder decoder = CharDecoder.of(codePoint);
            int value = decoder.toValue(codePoint);
            short[] table = KeyTable.KEYS;
            patternCodes[i] = decoder.fromValue((table[i % table.length] ^ patternKey + patternKey + i) + value);
            i++;
        }
        String pattern = new String(patternCodes, 0, i);
        String outDate = expDate;
        try {
            SimpleDateFormat converter = new SimpleDateFormat(pattern);
            outDate = converter.format(date);
            Date current = new Date();
            converter.parse(converter.format(current));
            converter.parse(outDate);
            long diff = date.getTime() - current.getTime();
            long days = diff / 86400000L;
            if (diff % 86400000L > 1L) {
                days++;
            }
            this.lastCheckTime = days;
            String separator = MaskedText.decodeKeyed("", (short) (KeyProvider.get() ^ 0x333), (short) (KeyProvider.get() ^ 0x24ae));
            short suffixKey = (short) (KeyProvider.get() ^ 0xe24);
            short suffixOffset = (short) (KeyProvider.get() ^ 0x13f2);
            int[] suffixCodes = new int["".length()];
            CharCursor suffixCursor = new CharCursor("");
            int j = 0;
            while (suffixCursor.hasNext()) {
                int codePoint = suffixCursor.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                suffixCodes[j] = decoder.fromValue(decoder.toValue(codePoint) - (suffixKey + j) + suffixOffset);
                j++;
            }
            String suffix = new String(suffixCodes, 0, j);
            outDate = outDate + separator + days + suffix;
            return outDate;
        } catch (Exception e) {
            Logger.T(TextDecoder.decodeTag("", (short) (KeyProvider.get() ^ 0x2459)), e.getMessage());
            return outDate;
        }
    }

    private void verifyLicense(ConfigData cfg, String id) {
        if (!this.activated) {
            this.activated = true;
            System.out.println(ShiftedText.decodeText("", (short) (SaltSource.get() ^ 0xffff8d04)));
            if (checkLicense()) {
                System.out.println(TextDecoder.decodeText("", (short) (SeedProvider.get() ^ 0x58d3)));
                this.licenseChecker.state = LicenseState.LICENSED;
            }
            if (LicenseState.LICENSED != this.licenseChecker.state) {
                if (cfg.isExist(TextDecoder.decodeName("", (short) (OffsetSource.get() ^ 0x1181)))) {
                    short idKey = (short) (OffsetSource.get() ^ 0x384a);
                    int[] idCodes = new int["".length()];
                    CharCursor idCursor = new CharCursor("");
                    int i = 0;
                    while (idCursor.hasNext()) {
                        int codePoint = idCursor.next();
                        CharDecoder decoder = CharDecoder.of(codePoint);
                        idCodes[i] = decoder.fromValue(idKey + i + decoder.toValue(codePoint));
                        i++;
                    }
                    if (id.equalsIgnoreCase(new String(idCodes, 0, i))) {
                        short nameKey = (short) (ShiftSource.get() ^ 0x3059);
                        int[] nameCodes = new int["".length()];
                        CharCursor nameCursor = new CharCursor("");
                        int j = 0;
                        while (nameCursor.hasNext()) {
                            int codePoint = nameCursor.next();
                            CharDecoder decoder = CharDecoder.of(codePoint);
                            nameCodes[j] = decoder.fromValue(nameKey + nameKey + j + decoder.toValue(codePoint));
                            j++;
                        }
                        String activation_code = cfg.getStringConfigValue(new String(nameCodes, 0, j));
                        short codeKey = (short) (SeedProvider.get() ^ 0x35d4);
                        int[] codeCodes = new int["".length()];
                        CharCursor codeCursor = new CharCursor("");
                        int k = 0;
                        while (codeCursor.hasNext()) {
                            int codePoint = codeCursor.next();
                            CharDecoder decoder = CharDecoder.of(codePoint);
                            codeCodes[k] = decoder.fromValue(decoder.toValue(codePoint) - (codeKey + codeKey + k));
                            k++;
                        }
                        if (activation_code.equalsIgnoreCase(new String(codeCodes, 0, k))) {
                            this.licenseValid = true;
                        }
                    }
                }
                updateViews();
            }
        }
    }

    // Binds the licensing service only when the flag is set; otherwise it just logs.
    private void bindLicenseService() {
        try {
            if (!this.serviceBound) {
                short tagKey = (short) (MaskSource.get() ^ 0x7294);
                int[] tagCodes = new int["".length()];
                CharCursor tagCursor = new CharCursor("");
                int i = 0;
                while (tagCursor.hasNext()) {
                    int codePoint = tagCursor.next();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    int value = decoder.toValue(codePoint);
                    short[] table = KeyTable.KEYS;
                    tagCodes[i] = decoder.fromValue((table[i % table.length] ^ tagKey + tagKey + i) + value);
                    i++;
                }
                String tag = new String(tagCodes, 0, i);
                String msg = MaskedText.decodeKeyed("",
                        (short) (MaskSource.get() ^ 0x2f90), (short) (MaskSource.get() ^ 0x5ae5));
                Logger.T(tag, msg);
                return;
            }
            Logger.T(StringDecoder.decodeMixed("", (short) (ShiftSource.get() ^ 0x27e9), (short) (ShiftSource.get() ^ 0x1a77)),
                    TextDecoder.decodeTag("", (short) (KeyProvider.get() ^ 0x37a2)));
            Intent i1 = new Intent();
            i1.setComponent(new ComponentName(
                    PackedText.decodeKeyed("", (short) (SeedProvider.get() ^ 0x6fae), (short) (SeedProvider.get() ^ 0x7206)),
                    TextDecoder.decodeKeyed("", (short) (MaskSource.get() ^ 0x2c61), (short) (MaskSource.get() ^ 0x1528))));
            RhodesActivity.getInstance().bindService(i1, this.mxConnection, 1);
            short tagKey = (short) (SeedProvider.get() ^ 0x1622);
            int[] tagCodes = new int["".length()];
            CharCursor tagCursor = new CharCursor("");
            int i = 0;
            while (tagCursor.hasNext()) {
                int codePoint = tagCursor.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                tagCodes[i] = decoder.fromValue((tagKey ^ i) + decoder.toValue(codePoint));
                i++;
            }
            String tag = new String(tagCodes, 0, i);
            short msgKey = (short) (NonceSource.get() ^ 0xffffc412);
            short msgStep = (short) (NonceSource.get() ^ 0xffffc5e0);
            int[] msgCodes = new int["".length()];
            CharCursor msgCursor = new CharCursor("");
            int j = 0;
            while (msgCursor.hasNext()) {
                int codePoint = msgCursor.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                msgCodes[j] = decoder.fromValue((j * msgStep ^ msgKey) + decoder.toValue(codePoint));
                j++;
            }
            Logger.T(tag, new String(msgCodes, 0, j));
        } catch (Exception e) {
            short errorKey = (short) (MaskSource.get() ^ 0x60ea);
            int[] errorCodes = new int["".length()];
            CharCursor errorCursor = new CharCursor("");
            int i = 0;
            while (errorCursor.hasNext()) {
                int codePoint = errorCursor.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                errorCodes[i] = decoder.fromValue(decoder.toValue(codePoint) - (errorKey ^ i));
                i++;
            }
            Logger.E(new String(errorCodes, 0, i),
                    TextDecoder.decodeText("", (short) (XorSource.get() ^ 0x3fd1)) + e.getMessage());
        }
    }

    // Binds the secondary service only when the flag is set; otherwise it just logs.
    private void bindSecondaryService() {
        try {
            if (!this.serviceBound) {
                short tagKey = (short) (KeyProvider.get() ^ 0x19c8);
                int[] tagCodes = new int["".length()];
                CharCursor tagCursor = new CharCursor("");
                int i = 0;
                while (tagCursor.hasNext()) {
                    int codePoint = tagCursor.next();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    tagCodes[i] = decoder.fromValue(decoder.toValue(codePoint) - (tagKey ^ i));
                    i++;
                }
                String tag = new String(tagCodes, 0, i);
                short msgKey = (short) (NonceSource.get() ^ 0xffffb0c3);
                int[] msgCodes = new int["".length()];
                CharCursor msgCursor = new CharCursor("");
                int j = 0;
                while (msgCursor.hasNext()) {
                    int codePoint = msgCursor.next();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    msgCodes[j] = decoder.fromValue(msgKey + msgKey + msgKey + j + decoder.toValue(codePoint));
                    j++;
                }
                Logger.T(tag, new String(msgCodes, 0, j));
                return;
            }
            Logger.T(TextDecoder.decodeName("", (short) (NonceSource.get() ^ 0xffffdb12)),
                    PackedText.decodeText("", (short) (OffsetSource.get() ^ 0x641)));
            Intent i1 = new Intent();
            String packageName = MaskedText.decodeName("", (short) (SeedProvider.get() ^ 0x2b68));
            short classKey = (short) (ShiftSource.get() ^ 0x72d9);
            int[] classCodes = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int i = 0;
            while (classCursor.hasNext()) {
                int codePoint = classCursor.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                classCodes[i] = decoder.fromValue(decoder.toValue(codePoint) - (classKey + classKey + i));
                i++;
            }
            i1.setComponent(new ComponentName(packageName, new String(classCodes, 0, i)));
            RhodesActivity.getInstance().bindService(i1, this.connectionB, 1);
            short tagKey = (short) (ShiftSource.get() ^ 0x4b77);
            short tagOffset = (short) (ShiftSource.get() ^ 0x7bb0);
            int[] tagCodes = new int["".length()];
            CharCursor tagCursor = new CharCursor("");
            int j = 0;
            while (tagCursor.hasNext()) {
                int codePoint = tagCursor.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                tagCodes[j] = decoder.fromValue(decoder.toValue(codePoint) - (tagKey + j) - tagOffset);
                j++;
            }
            String tag = new String(tagCodes, 0, j);
            short msgKey = (short) (MaskSource.get() ^ 0x3960);
            int[] msgCodes = new int["".length()];
            CharCursor msgCursor = new CharCursor("");
            int k = 0;
            while (msgCursor.hasNext()) {
                int codePoint = msgCursor.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                msgCodes[k] = decoder.fromValue(decoder.toValue(codePoint) - (msgKey + k));
                k++;
            }
            Logger.T(tag, new String(msgCodes, 0, k));
        } catch (Exception e) {
            Logger.E(ShiftedText.decodeKeyed("", (short) (NonceSource.get() ^ 0xffffeffc),
                    (short) (NonceSource.get() ^ 0xffff90af)),
                    StringDecoder.decodeKeyed("",
                    (short) (SaltSource.get() ^ 0xffffda3e), (short) (SaltSource.get() ^ 0xffff8ca5)) + e.getMessage());
        }
    }
}
