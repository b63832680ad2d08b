package com.symbol.enterprisebrowser;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import com.rhomobile.rhodes.DisableSIPHandler;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoConfig;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;
import com.rhomobile.rhodes.extmanager.IRhoListener;
import com.rhomobile.rhodes.session.ConfigData;
import com.symbol.mxmf.IMxFrameworkService;

import decoding.BiasSeed;
import decoding.CharCodec;
import decoding.CodePointIterator;
import decoding.DualKeyDecoder;
import decoding.KeySeed;
import decoding.KeyTable;
import decoding.MaskSeed;
import decoding.MixSeed;
import decoding.MixedDecoder;
import decoding.OffsetSeed;
import decoding.PadSeed;
import decoding.SaltSeed;
import decoding.ShiftSeed;
import decoding.ShortKeyDecoder;
import decoding.TableDecoder;
import decoding.TextDecoder;

public class EBLicense extends AbstractRhoExtension implements IRhoListener{
    public static String lastUrl;
    public static String licenseSerial;
    public static String deviceConfigValue;
    public static DisableSIPHandler sipHandler;
    public static boolean debugEnabled;
    public long lastCheckTime;
    public int retryCount;
    public int attemptCount;
    public String licenseKey;
    public String activationCode2;
    public Handler mainHandler;
    public Handler timerHandler;
    public Handler delayHandler;
    public String companyName;
    public boolean configLoaded;
    public String deviceSerial;
    public String bundleId;
    public String appVersion;
    public String dateValue;
    public String launchMode;
    public String hashValue;
    public String companyName2;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public boolean frameworkEnabled;
    public boolean serviceBound;
    public final int checkIntervalMs;
    public Resources appResources;
    public Configuration appConfiguration;
    public IMxFrameworkService mxService;
    public ServiceConnection mxConnection;
    public ServiceConnection componentConnection;
    public ServiceConnection barcodeConnection;
    public ServiceConnection barcodeConnection2;
    public ServiceConnection privApiConnection;
    public ServiceConnection scannerConnection;

    @Override
    public boolean onNewConfig(IRhoExtManager extManager, IRhoConfig oldConfig, String strConfig, boolean isInit) {
        // Config keys, values and log texts are kept encoded and decoded code point by code point
        String bannerTag = ShortKeyDecoder.decodeAdditive("", (short) (KeySeed.value() ^ 0xfffff467));
        short bannerSeed = (short) (KeySeed.value() ^ 0xffffd977);
        int[] bannerCodes = new int["".length()];
        CodePointIterator bannerChars = new CodePointIterator("");
        int bannerCount = 0;
        while (bannerChars.hasNext()) {
            int codePoint = bannerChars.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] keys = KeyTable.keys;
            bannerCodes[bannerCount] = codec.fromValue(value - (keys[bannerCount % keys.length] ^ bannerSeed + bannerCount));
            bannerCount++;
        }
        Logger.T(bannerTag, new String(bannerCodes, 0, bannerCount));

        try {
            short frameworkPackageSeed = (short) (ShiftSeed.value() ^ 0x338);
            int[] frameworkPackageCodes = new int["".length()];
            CodePointIterator frameworkPackageChars = new CodePointIterator("");
            int frameworkPackageCount = 0;
            while (frameworkPackageChars.hasNext()) {
                int codePoint = frameworkPackageChars.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                frameworkPackageCodes[frameworkPackageCount] = codec.fromValue(frameworkPackageSeed + frameworkPackageCount + codec.toValue(codePoint));
                frameworkPackageCount++;
            }
            String frameworkPackage = new String(frameworkPackageCodes, 0, frameworkPackageCount);
            frameworkEnabled = RhodesActivity.isApplicationInstalled(frameworkPackage);

            short servicePackageSeed = (short) (OffsetSeed.value() ^ 0x1815);
            int[] servicePackageCodes = new int["".length()];
            CodePointIterator servicePackageChars = new CodePointIterator("");
            int servicePackageCount = 0;
            while (servicePackageChars.hasNext()) {
                int codePoint = servicePackageChars.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                servicePackageCodes[servicePackageCount] = codec.fromValue(servicePackageSeed + servicePackageSeed + servicePackageCount + codec.toValue(codePoint));
                servicePackageCount++;
            }
            String servicePackage = new String(servicePackageCodes, 0, servicePackageCount);
            serviceBound = RhodesActivity.isApplicationInstalled(servicePackage);

            String checkTag = TextDecoder.decodeAdditive("", (short) (MaskSeed.value() ^ 0xffffd222));
            String checkPrefix = DualKeyDecoder.decodeAdditive("", (short) (ShiftSeed.value() ^ 0x3cd2), (short) (ShiftSeed.value() ^ 0x713f));
            Logger.T(checkTag, new StringBuilder().append(checkPrefix).append(frameworkEnabled).toString());

            if (!frameworkEnabled && !serviceBound) {
                String skipTag = MixedDecoder.decodeAdditive("", (short) (SaltSeed.value() ^ 0x20a1));
                short skipSeed = (short) (PadSeed.value() ^ 0x5eea);
                short skipFactor = (short) (PadSeed.value() ^ 0x7bae);
                int[] skipCodes = new int["".length()];
                CodePointIterator skipChars = new CodePointIterator("");
                int skipCount = 0;
                while (skipChars.hasNext()) {
                    int codePoint = skipChars.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    skipCodes[skipCount] = codec.fromValue(skipSeed + skipCount + codec.toValue(codePoint) - skipFactor);
                    skipCount++;
                }
                String skipMessage = new String(skipCodes, 0, skipCount);
                Logger.T(skipTag, skipMessage);
                initViews();
                return isInit;
            }

            String frameworkTag = DualKeyDecoder.decodeXor("", (short) (ShiftSeed.value() ^ 0x4098), (short) (ShiftSeed.value() ^ 0x3291));
            short frameworkSeed = (short) (ShiftSeed.value() ^ 0x15fb);
            int[] frameworkCodes = new int["".length()];
            CodePointIterator frameworkChars = new CodePointIterator("");
            int frameworkCount = 0;
            while (frameworkChars.hasNext()) {
                int codePoint = frameworkChars.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] keys = KeyTable.keys;
                frameworkCodes[frameworkCount] = codec.fromValue((keys[frameworkCount % keys.length] ^ frameworkSeed + frameworkSeed + frameworkCount) + value);
                frameworkCount++;
            }
            String frameworkMessage = new String(frameworkCodes, 0, frameworkCount);
            Logger.T(frameworkTag, frameworkMessage);

            final ConfigData configDataObj = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId).getConfigDataObj();
            String bundleKey = TextDecoder.decodeInterleaved("", (short) (MixSeed.value() ^ 0x16d8), (short) (MixSeed.value() ^ 0x43ab));

            if (configDataObj.isExist(bundleKey)) {
                short bundleValueSeed = (short) (SaltSeed.value() ^ 0x3aae);
                short bundleValueFactor = (short) (SaltSeed.value() ^ 0x1d81);
                int[] bundleValueCodes = new int["".length()];
                CodePointIterator bundleValueChars = new CodePointIterator("");
                int bundleValueCount = 0;
                while (bundleValueChars.hasNext()) {
                    int codePoint = bundleValueChars.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    bundleValueCodes[bundleValueCount] = codec.fromValue(codec.toValue(codePoint) - (bundleValueSeed + bundleValueCount) + bundleValueFactor);
                    bundleValueCount++;
                }
                String bundleValueKey = new String(bundleValueCodes, 0, bundleValueCount);
                String data = configDataObj.getStringConfigValue(bundleValueKey);
                String separator = ShortKeyDecoder.decodeSubtractive("", (short) (SaltSeed.value() ^ 0x5c3c));
                String[] parts = data.split(separator);
                bundleId = parts[0];
                if (parts.length == 2) {
                    appVersion = parts[1];
                }
            }

            verifyLicense(configDataObj, strConfig);

            String activateConfig = TableDecoder.decodeInterleaved("", (short) (OffsetSeed.value() ^ 0x4f2d), (short) (OffsetSeed.value() ^ 0x4932));
            if (!strConfig.equalsIgnoreCase(activateConfig)) {
                return isInit;
            }

            short licenseFlagSeed = (short) (PadSeed.value() ^ 0x6e48);
            short licenseFlagFactor = (short) (PadSeed.value() ^ 0x6bfa);
            int[] licenseFlagCodes = new int["".length()];
            CodePointIterator licenseFlagChars = new CodePointIterator("");
            int licenseFlagCount = 0;
            while (licenseFlagChars.hasNext()) {
                int codePoint = licenseFlagChars.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] keys = KeyTable.keys;
                licenseFlagCodes[licenseFlagCount] = codec.fromValue((keys[licenseFlagCount % keys.length] ^ licenseFlagSeed + licenseFlagSeed + licenseFlagCount * licenseFlagFactor) + value);
                licenseFlagCount++;
            }
            String licenseFlagKey = new String(licenseFlagCodes, 0, licenseFlagCount);
            boolean hasLicenseFlag = configDataObj.isExist(licenseFlagKey);
            if (!hasLicenseFlag) {
                short appLicenseFlagSeed = (short) (OffsetSeed.value() ^ 0x26aa);
                int[] appLicenseFlagCodes = new int["".length()];
                CodePointIterator appLicenseFlagChars = new CodePointIterator("");
                int appLicenseFlagCount = 0;
                while (appLicenseFlagChars.hasNext()) {
                    int codePoint = appLicenseFlagChars.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    appLicenseFlagCodes[appLicenseFlagCount] = codec.fromValue((appLicenseFlagSeed ^ appLicenseFlagCount) + codec.toValue(codePoint));
                    appLicenseFlagCount++;
                }
                String appLicenseFlagKey = new String(appLicenseFlagCodes, 0, appLicenseFlagCount);
                hasLicenseFlag = configDataObj.isExist(appLicenseFlagKey);
            }

            if (hasLicenseFlag) {
                String licenseKeyName = MixedDecoder.decodeXor("", (short) (PadSeed.value() ^ 0x3c3a), (short) (PadSeed.value() ^ 0x5ecc));
                if (configDataObj.isExist(licenseKeyName)) {
                    short licenseValueSeed = (short) (MaskSeed.value() ^ 0xffff83eb);
                    int[] licenseValueCodes = new int["".length()];
                    CodePointIterator licenseValueChars = new CodePointIterator("");
                    int licenseValueCount = 0;
                    while (licenseValueChars.hasNext()) {
                        int codePoint = licenseValueChars.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        licenseValueCodes[licenseValueCount] = codec.fromValue(codec.toValue(codePoint) - (licenseValueSeed ^ licenseValueCount));
                        licenseValueCount++;
                    }
                    String licenseValueKey = new String(licenseValueCodes, 0, licenseValueCount);
                    licenseKey = configDataObj.getStringConfigValue(licenseValueKey);
                }

                String appLicenseKeyName = ShortKeyDecoder.decodeAdditive("", (short) (MaskSeed.value() ^ 0xffff9453));
                if (configDataObj.isExist(appLicenseKeyName)) {
                    short appLicenseValueSeed = (short) (MixSeed.value() ^ 0xad5);
                    int[] appLicenseValueCodes = new int["".length()];
                    CodePointIterator appLicenseValueChars = new CodePointIterator("");
                    int appLicenseValueCount = 0;
                    while (appLicenseValueChars.hasNext()) {
                        int codePoint = appLicenseValueChars.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int value = codec.toValue(codePoint);
                        short[] keys = KeyTable.keys;
                        appLicenseValueCodes[appLicenseValueCount] = codec.fromValue(value - (keys[appLicenseValueCount % keys.length] ^ appLicenseValueSeed + appLicenseValueCount));
                        appLicenseValueCount++;
                    }
                    String appLicenseValueKey = new String(appLicenseValueCodes, 0, appLicenseValueCount);
                    licenseKey = configDataObj.getStringConfigValue(appLicenseValueKey);
                }

                String licenseTag = TableDecoder.decodeAdditive("", (short) (KeySeed.value() ^ 0xffffd723));
                String licensePrefix = TextDecoder.decodeXor("", (short) (MixSeed.value() ^ 0x50eb));
                Logger.T(licenseTag, new StringBuilder().append(licensePrefix).append(licenseKey).toString());

                short testLicenseSeed = (short) (PadSeed.value() ^ 0x1d9b);
                int[] testLicenseCodes = new int["".length()];
                CodePointIterator testLicenseChars = new CodePointIterator("");
                int testLicenseCount = 0;
                while (testLicenseChars.hasNext()) {
                    int codePoint = testLicenseChars.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    testLicenseCodes[testLicenseCount] = codec.fromValue(codec.toValue(codePoint) - (testLicenseSeed + testLicenseSeed + testLicenseCount));
                    testLicenseCount++;
                }
                String testLicense = new String(testLicenseCodes, 0, testLicenseCount);

                if (licenseKey.equalsIgnoreCase(testLicense)) {
                    short testActivationSeed = (short) (BiasSeed.value() ^ 0x41ea);
                    short testActivationFactor = (short) (BiasSeed.value() ^ 0x1589);
                    int[] testActivationCodes = new int["".length()];
                    CodePointIterator testActivationChars = new CodePointIterator("");
                    int testActivationCount = 0;
                    while (testActivationChars.hasNext()) {
                        int codePoint = testActivationChars.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        testActivationCodes[testActivationCount] = codec.fromValue(codec.toValue(codePoint) - (testActivationSeed + testActivationCount) - testActivationFactor);
                        testActivationCount++;
                    }
                    activationCode2 = new String(testActivationCodes, 0, testActivationCount);
                } else {
                    short liveLicenseSeed = (short) (ShiftSeed.value() ^ 0x4dff);
                    int[] liveLicenseCodes = new int["".length()];
                    CodePointIterator liveLicenseChars = new CodePointIterator("");
                    int liveLicenseCount = 0;
                    while (liveLicenseChars.hasNext()) {
                        int codePoint = liveLicenseChars.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        liveLicenseCodes[liveLicenseCount] = codec.fromValue(liveLicenseSeed + liveLicenseSeed + liveLicenseCount + codec.toValue(codePoint));
                        liveLicenseCount++;
                    }
                    String liveLicense = new String(liveLicenseCodes, 0, liveLicenseCount);
                    if (licenseKey.equalsIgnoreCase(liveLicense)) {
                        activationCode2 = TextDecoder.decodeAdditive("", (short) (OffsetSeed.value() ^ 0x6cd9));
                    } else {
                        activationCode2 = DualKeyDecoder.decodeAdditive("", (short) (OffsetSeed.value() ^ 0x39c9), (short) (OffsetSeed.value() ^ 0x74a));
                    }
                }
            }

            short launchModeSeed = (short) (MaskSeed.value() ^ 0xffffbe81);
            int[] launchModeCodes = new int["".length()];
            CodePointIterator launchModeChars = new CodePointIterator("");
            int launchModeCount = 0;
            while (launchModeChars.hasNext()) {
                int codePoint = launchModeChars.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                launchModeCodes[launchModeCount] = codec.fromValue(codec.toValue(codePoint) - (launchModeSeed + launchModeCount));
                launchModeCount++;
            }
            String launchModeKey = new String(launchModeCodes, 0, launchModeCount);
            if (configDataObj.isExist(launchModeKey)) {
                String launchModeValueKey = MixedDecoder.decodeSubtractive("", (short) (KeySeed.value() ^ 0xffff9f94), (short) (KeySeed.value() ^ 0xffffcf88));
                launchMode = configDataObj.getStringConfigValue(launchModeValueKey);
            }

            if (launchMode != null) {
                short kioskModeSeed = (short) (SaltSeed.value() ^ 0x6ad7);
                short kioskModeFactor = (short) (SaltSeed.value() ^ 0x1b99);
                int[] kioskModeCodes = new int["".length()];
                CodePointIterator kioskModeChars = new CodePointIterator("");
                int kioskModeCount = 0;
                while (kioskModeChars.hasNext()) {
                    int codePoint = kioskModeChars.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int value = codec.toValue(codePoint);
                    short[] keys = KeyTable.keys;
                    kioskModeCodes[kioskModeCount] = codec.fromValue(value - (keys[kioskModeCount % keys.length] ^ kioskModeCount * kioskModeFactor + kioskModeSeed));
                    kioskModeCount++;
                }
                String kioskMode = new String(kioskModeCodes, 0, kioskModeCount);

                if (launchMode.equalsIgnoreCase(kioskMode)) {
                    short kioskCompanySeed = (short) (OffsetSeed.value() ^ 0xf09);
                    int[] kioskCompanyCodes = new int["\r".length()];
                    CodePointIterator kioskCompanyChars = new CodePointIterator("\r");
                    int kioskCompanyCount = 0;
                    while (kioskCompanyChars.hasNext()) {
                        int codePoint = kioskCompanyChars.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int value = codec.toValue(codePoint);
                        short[] keys = KeyTable.keys;
                        kioskCompanyCodes[kioskCompanyCount] = codec.fromValue((keys[kioskCompanyCount % keys.length] ^ kioskCompanySeed + kioskCompanySeed + kioskCompanyCount) + value);
                        kioskCompanyCount++;
                    }
                    companyName = new String(kioskCompanyCodes, 0, kioskCompanyCount);

                    short kioskSerialSeed = (short) (BiasSeed.value() ^ 0x16c8);
                    short kioskSerialFactor = (short) (BiasSeed.value() ^ 0x3940);
                    int[] kioskSerialCodes = new int["".length()];
                    CodePointIterator kioskSerialChars = new CodePointIterator("");
                    int kioskSerialCount = 0;
                    while (kioskSerialChars.hasNext()) {
                        int codePoint = kioskSerialChars.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        kioskSerialCodes[kioskSerialCount] = codec.fromValue(codec.toValue(codePoint) - (kioskSerialCount * kioskSerialFactor ^ kioskSerialSeed));
                        kioskSerialCount++;
                    }
                    deviceSerial = new String(kioskSerialCodes, 0, kioskSerialCount);

                    short kioskDateSeed = (short) (KeySeed.value() ^ 0xffffb722);
                    short kioskDateFactor = (short) (KeySeed.value() ^ 0xffffd93d);
                    int[] kioskDateCodes = new int["".length()];
                    CodePointIterator kioskDateChars = new CodePointIterator("");
                    int kioskDateCount = 0;
                    while (kioskDateChars.hasNext()) {
                        int codePoint = kioskDateChars.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        kioskDateCodes[kioskDateCount] = codec.fromValue(codec.toValue(codePoint) - (kioskDateSeed + kioskDateCount) + kioskDateFactor);
                        kioskDateCount++;
                    }
                    dateValue = new String(kioskDateCodes, 0, kioskDateCount);
                    configLoaded = true;
                } else {
                    short dmoModeSeed = (short) (KeySeed.value() ^ 0xfffff268);
                    int[] dmoModeCodes = new int["".length()];
                    CodePointIterator dmoModeChars = new CodePointIterator("");
                    int dmoModeCount = 0;
                    while (dmoModeChars.hasNext()) {
                        int codePoint = dmoModeChars.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        dmoModeCodes[dmoModeCount] = codec.fromValue(codec.toValue(codePoint) - (dmoModeSeed + dmoModeCount));
                        dmoModeCount++;
                    }
                    String dmoMode = new String(dmoModeCodes, 0, dmoModeCount);

                    if (launchMode.equalsIgnoreCase(dmoMode)) {
                        short urlKeySeed = (short) (OffsetSeed.value() ^ 0x7f9f);
                        short urlKeyFactor = (short) (OffsetSeed.value() ^ 0x7c94);
                        int[] urlKeyCodes = new int["".length()];
                        CodePointIterator urlKeyChars = new CodePointIterator("");
                        int urlKeyCount = 0;
                        while (urlKeyChars.hasNext()) {
                            int codePoint = urlKeyChars.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            urlKeyCodes[urlKeyCount] = codec.fromValue(urlKeySeed + urlKeyCount + codec.toValue(codePoint) - urlKeyFactor);
                            urlKeyCount++;
                        }
                        String urlKey = new String(urlKeyCodes, 0, urlKeyCount);
                        if (configDataObj.isExist(urlKey)) {
                            short urlValueSeed = (short) (ShiftSeed.value() ^ 0x2f95);
                            short urlValueFactor = (short) (ShiftSeed.value() ^ 0x1a1);
                            int[] urlValueCodes = new int["".length()];
                            CodePointIterator urlValueChars = new CodePointIterator("");
                            int urlValueCount = 0;
                            while (urlValueChars.hasNext()) {
                                int codePoint = urlValueChars.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                int value = codec.toValue(codePoint);
                                short[] keys = KeyTable.keys;
                                urlValueCodes[urlValueCount] = codec.fromValue(value - (keys[urlValueCount % keys.length] ^ urlValueCount * urlValueFactor + urlValueSeed));
                                urlValueCount++;
                            }
                            String urlValueKey = new String(urlValueCodes, 0, urlValueCount);
                            lastUrl = configDataObj.getStringConfigValue(urlValueKey);

                            short firstUrlSeed = (short) (MaskSeed.value() ^ 0xffffd1b8);
                            int[] firstUrlCodes = new int["".length()];
                            CodePointIterator firstUrlChars = new CodePointIterator("");
                            int firstUrlCount = 0;
                            while (firstUrlChars.hasNext()) {
                                int codePoint = firstUrlChars.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                int value = codec.toValue(codePoint);
                                short[] keys = KeyTable.keys;
                                firstUrlCodes[firstUrlCount] = codec.fromValue((keys[firstUrlCount % keys.length] ^ firstUrlSeed + firstUrlSeed + firstUrlCount) + value);
                                firstUrlCount++;
                            }
                            String firstUrl = new String(firstUrlCodes, 0, firstUrlCount);

                            if (lastUrl.equalsIgnoreCase(firstUrl)) {
                                companyName = TextDecoder.decodeInterleaved("", (short) (PadSeed.value() ^ 0x4a1b), (short) (PadSeed.value() ^ 0x7c07));
                            } else {
                                String secondUrl = MixedDecoder.decodeAdditive("", (short) (ShiftSeed.value() ^ 0x46c0));
                                if (lastUrl.equalsIgnoreCase(secondUrl)) {
                                    short secondUrlCompanySeed = (short) (OffsetSeed.value() ^ 0x6861);
                                    short secondUrlCompanyFactor = (short) (OffsetSeed.value() ^ 0xa5b);
                                    int[] secondUrlCompanyCodes = new int["".length()];
                                    CodePointIterator secondUrlCompanyChars = new CodePointIterator("");
                                    int secondUrlCompanyCount = 0;
                                    while (secondUrlCompanyChars.hasNext()) {
                                        int codePoint = secondUrlCompanyChars.next();
                                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                                        secondUrlCompanyCodes[secondUrlCompanyCount] = codec.fromValue(secondUrlCompanySeed + secondUrlCompanyCount + codec.toValue(codePoint) - secondUrlCompanyFactor);
                                        secondUrlCompanyCount++;
                                    }
                                    companyName = new String(secondUrlCompanyCodes, 0, secondUrlCompanyCount);
                                } else {
                                    companyName = DualKeyDecoder.decodeXor("", (short) (ShiftSeed.value() ^ 0x2095), (short) (ShiftSeed.value() ^ 0x7aa7));
                                }
                            }
                        }

                        String companyKey = DualKeyDecoder.decodeSubtractive("", (short) (MaskSeed.value() ^ 0xffffb62e), (short) (MaskSeed.value() ^ 0xffffb61f));
                        if (configDataObj.isExist(companyKey)) {
                            String hashKey = ShortKeyDecoder.decodeSubtractive("", (short) (OffsetSeed.value() ^ 0x6b9b));
                            hashValue = configDataObj.getStringConfigValue(hashKey);
                            String firstHash = TableDecoder.decodeInterleaved("", (short) (ShiftSeed.value() ^ 0x3f44), (short) (ShiftSeed.value() ^ 0x5c1b));
                            if (hashValue.equalsIgnoreCase(firstHash)) {
                                deviceSerial = ShortKeyDecoder.decodeInterleaved("", (short) (BiasSeed.value() ^ 0x2cd0), (short) (BiasSeed.value() ^ 0x628b));
                            } else {
                                String secondHash = TextDecoder.decodeSubtractive("", (short) (MaskSeed.value() ^ 0xffffc130));
                                if (hashValue.equalsIgnoreCase(secondHash)) {
                                    short secondHashSerialSeed = (short) (MixSeed.value() ^ 0x59e6);
                                    short secondHashSerialFactor = (short) (MixSeed.value() ^ 0x6d52);
                                    int[] secondHashSerialCodes = new int["".length()];
                                    CodePointIterator secondHashSerialChars = new CodePointIterator("");
                                    int secondHashSerialCount = 0;
                                    while (secondHashSerialChars.hasNext()) {
                                        int codePoint = secondHashSerialChars.next();
                                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                                        secondHashSerialCodes[secondHashSerialCount] = codec.fromValue(codec.toValue(codePoint) - (secondHashSerialCount * secondHashSerialFactor ^ secondHashSerialSeed));
                                        secondHashSerialCount++;
                                    }
                                    deviceSerial = new String(secondHashSerialCodes, 0, secondHashSerialCount);
                                } else {
                                    short otherHashSerialSeed = (short) (MaskSeed.value() ^ 0xffffd249);
                                    short otherHashSerialFactor = (short) (MaskSeed.value() ^ 0xffffc4e7);
                                    int[] otherHashSerialCodes = new int["".length()];
                                    CodePointIterator otherHashSerialChars = new CodePointIterator("");
                                    int otherHashSerialCount = 0;
                                    while (otherHashSerialChars.hasNext()) {
                                        int codePoint = otherHashSerialChars.next();
                                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                                        otherHashSerialCodes[otherHashSerialCount] = codec.fromValue(codec.toValue(codePoint) - (otherHashSerialSeed + otherHashSerialCount) + otherHashSerialFactor);
                                        otherHashSerialCount++;
                                    }
                                    deviceSerial = new String(otherHashSerialCodes, 0, otherHashSerialCount);
                                }
                            }
                        }

                        String dateKey = TableDecoder.decodeXor("", (short) (SaltSeed.value() ^ 0x5a5d));
                        if (configDataObj.isExist(dateKey)) {
                            short dateValueKeySeed = (short) (MixSeed.value() ^ 0x7e06);
                            short dateValueKeyFactor = (short) (MixSeed.value() ^ 0x3308);
                            int[] dateValueKeyCodes = new int["".length()];
                            CodePointIterator dateValueKeyChars = new CodePointIterator("");
                            int dateValueKeyCount = 0;
                            while (dateValueKeyChars.hasNext()) {
                                int codePoint = dateValueKeyChars.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                dateValueKeyCodes[dateValueKeyCount] = codec.fromValue((dateValueKeyCount * dateValueKeyFactor ^ dateValueKeySeed) + codec.toValue(codePoint));
                                dateValueKeyCount++;
                            }
                            String dateValueKey = new String(dateValueKeyCodes, 0, dateValueKeyCount);
                            licenseSerial = configDataObj.getStringConfigValue(dateValueKey);

                            short firstDateSeed = (short) (BiasSeed.value() ^ 0x4589);
                            int[] firstDateCodes = new int["\t".length()];
                            CodePointIterator firstDateChars = new CodePointIterator("\t");
                            int firstDateCount = 0;
                            while (firstDateChars.hasNext()) {
                                int codePoint = firstDateChars.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                firstDateCodes[firstDateCount] = codec.fromValue(codec.toValue(codePoint) - (firstDateSeed ^ firstDateCount));
                                firstDateCount++;
                            }
                            String firstDate = new String(firstDateCodes, 0, firstDateCount);

                            if (licenseSerial.equalsIgnoreCase(firstDate)) {
                                dateValue = ShortKeyDecoder.decodeAdditive("", (short) (KeySeed.value() ^ 0xffffc365));
                            } else {
                                String secondDate = ShortKeyDecoder.decodeSubtractive("", (short) (KeySeed.value() ^ 0xffffb83d));
                                if (licenseSerial.equalsIgnoreCase(secondDate)) {
                                    short secondDateValueSeed = (short) (MaskSeed.value() ^ 0xffffe4a9);
                                    short secondDateValueFactor = (short) (MaskSeed.value() ^ 0xffffe489);
                                    int[] secondDateValueCodes = new int["".length()];
                                    CodePointIterator secondDateValueChars = new CodePointIterator("");
                                    int secondDateValueCount = 0;
                                    while (secondDateValueChars.hasNext()) {
                                        int codePoint = secondDateValueChars.next();
                                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                                        secondDateValueCodes[secondDateValueCount] = codec.fromValue(secondDateValueSeed + secondDateValueCount + codec.toValue(codePoint) + secondDateValueFactor);
                                        secondDateValueCount++;
                                    }
                                    dateValue = new String(secondDateValueCodes, 0, secondDateValueCount);
                                } else {
                                    short otherDateValueSeed = (short) (MaskSeed.value() ^ 0xffffee88);
                                    short otherDateValueFactor = (short) (MaskSeed.value() ^ 0xffffbb3b);
                                    int[] otherDateValueCodes = new int["".length()];
                                    CodePointIterator otherDateValueChars = new CodePointIterator("");
                                    int otherDateValueCount = 0;
                                    while (otherDateValueChars.hasNext()) {
                                        int codePoint = otherDateValueChars.next();
                                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                                        int value = codec.toValue(codePoint);
                                        short[] keys = KeyTable.keys;
                                        otherDateValueCodes[otherDateValueCount] = codec.fromValue((keys[otherDateValueCount % keys.length] ^ otherDateValueSeed + otherDateValueSeed + otherDateValueCount * otherDateValueFactor) + value);
                                        otherDateValueCount++;
                                    }
                                    dateValue = new String(otherDateValueCodes, 0, otherDateValueCount);
                                }
                            }
                        }

                        String autonomousKey = ShortKeyDecoder.decodeXor("", (short) (SaltSeed.value() ^ 0x6372));
                        if (configDataObj.isExist(autonomousKey)) {
                            short autonomousValueSeed = (short) (KeySeed.value() ^ 0xffffdf15);
                            int[] autonomousValueCodes = new int["".length()];
                            CodePointIterator autonomousValueChars = new CodePointIterator("");
                            int autonomousValueCount = 0;
                            while (autonomousValueChars.hasNext()) {
                                int codePoint = autonomousValueChars.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                autonomousValueCodes[autonomousValueCount] = codec.fromValue(autonomousValueSeed + autonomousValueCount + codec.toValue(codePoint));
                                autonomousValueCount++;
                            }
                            String autonomousValueKey = new String(autonomousValueCodes, 0, autonomousValueCount);
                            String enableAutonomous = configDataObj.getStringConfigValue(autonomousValueKey);
                            String enabledValue = TextDecoder.decodeXor("", (short) (BiasSeed.value() ^ 0x4f06));
                            if (enableAutonomous.equalsIgnoreCase(enabledValue)) {
                                configLoaded = true;
                            }
                        }

                        short companyName2KeySeed = (short) (MaskSeed.value() ^ 0xffffc542);
                        int[] companyName2KeyCodes = new int["".length()];
                        CodePointIterator companyName2KeyChars = new CodePointIterator("");
                        int companyName2KeyCount = 0;
                        while (companyName2KeyChars.hasNext()) {
                            int codePoint = companyName2KeyChars.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            companyName2KeyCodes[companyName2KeyCount] = codec.fromValue(codec.toValue(codePoint) - (companyName2KeySeed + companyName2KeySeed + companyName2KeyCount));
                            companyName2KeyCount++;
                        }
                        String companyName2Key = new String(companyName2KeyCodes, 0, companyName2KeyCount);
                        if (configDataObj.isExist(companyName2Key)) {
                            short companyName2ValueSeed = (short) (MixSeed.value() ^ 0x5a6b);
                            short companyName2ValueFactor = (short) (MixSeed.value() ^ 0x5b73);
                            int[] companyName2ValueCodes = new int["".length()];
                            CodePointIterator companyName2ValueChars = new CodePointIterator("");
                            int companyName2ValueCount = 0;
                            while (companyName2ValueChars.hasNext()) {
                                int codePoint = companyName2ValueChars.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                companyName2ValueCodes[companyName2ValueCount] = codec.fromValue(codec.toValue(codePoint) - (companyName2ValueSeed + companyName2ValueCount) - companyName2ValueFactor);
                                companyName2ValueCount++;
                            }
                            String companyName2ValueKey = new String(companyName2ValueCodes, 0, companyName2ValueCount);
                            companyName2 = configDataObj.getStringConfigValue(companyName2ValueKey);
                        }
                    }
                }
            }

            sipHandler = DisableSIPHandler.getInstance();

            short sipFlowSeed = (short) (PadSeed.value() ^ 0x446d);
            int[] sipFlowCodes = new int["".length()];
            CodePointIterator sipFlowChars = new CodePointIterator("");
            int sipFlowCount = 0;
            while (sipFlowChars.hasNext()) {
                int codePoint = sipFlowChars.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                sipFlowCodes[sipFlowCount] = codec.fromValue(codec.toValue(codePoint) - (sipFlowSeed + sipFlowSeed + sipFlowSeed + sipFlowCount));
                sipFlowCount++;
            }
            String sipFlowKey = new String(sipFlowCodes, 0, sipFlowCount);
            if (!configDataObj.isExist(sipFlowKey)) {
                return isInit;
            }

            short sipValueSeed = (short) (SaltSeed.value() ^ 0x2f2f);
            short sipValueFactor = (short) (SaltSeed.value() ^ 0x1260);
            int[] sipValueCodes = new int["".length()];
            CodePointIterator sipValueChars = new CodePointIterator("");
            int sipValueCount = 0;
            while (sipValueChars.hasNext()) {
                int codePoint = sipValueChars.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                sipValueCodes[sipValueCount] = codec.fromValue(sipValueSeed + sipValueCount + codec.toValue(codePoint) + sipValueFactor);
                sipValueCount++;
            }
            String sipValueKey = new String(sipValueCodes, 0, sipValueCount);
            deviceConfigValue = configDataObj.getStringConfigValue(sipValueKey);

            String enableValue = ShortKeyDecoder.decodeInterleaved("", (short) (SaltSeed.value() ^ 0x46dd), (short) (SaltSeed.value() ^ 0x2984));
            if (!deviceConfigValue.equalsIgnoreCase(enableValue)) {
                String disableValue = TableDecoder.decodeXor("", (short) (MixSeed.value() ^ 0x11b9));
                if (deviceConfigValue.equalsIgnoreCase(disableValue)) {
                    debugEnabled = false;
                }
                return isInit;
            }

            String sipTag = TableDecoder.decodeXor("", (short) (ShiftSeed.value() ^ 0x96e));
            short sipPrefixSeed = (short) (PadSeed.value() ^ 0x2956);
            short sipPrefixFactor = (short) (PadSeed.value() ^ 0x7e2b);
            int[] sipPrefixCodes = new int["".length()];
            CodePointIterator sipPrefixChars = new CodePointIterator("");
            int sipPrefixCount = 0;
            while (sipPrefixChars.hasNext()) {
                int codePoint = sipPrefixChars.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                sipPrefixCodes[sipPrefixCount] = codec.fromValue((sipPrefixCount * sipPrefixFactor ^ sipPrefixSeed) + codec.toValue(codePoint));
                sipPrefixCount++;
            }
            String sipPrefix = new String(sipPrefixCodes, 0, sipPrefixCount);
            Logger.T(sipTag, new StringBuilder().append(sipPrefix).append(deviceConfigValue).toString());
            debugEnabled = true;

            short debugTagSeed = (short) (BiasSeed.value() ^ 0x2a40);
            int[] debugTagCodes = new int["".length()];
            CodePointIterator debugTagChars = new CodePointIterator("");
            int debugTagCount = 0;
            while (debugTagChars.hasNext()) {
                int codePoint = debugTagChars.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                debugTagCodes[debugTagCount] = codec.fromValue(codec.toValue(codePoint) - (debugTagSeed ^ debugTagCount));
                debugTagCount++;
            }
            String debugTag = new String(debugTagCodes, 0, debugTagCount);
            short debugMessageSeed = (short) (MaskSeed.value() ^ 0xffff921d);
            int[] debugMessageCodes = new int["".length()];
            CodePointIterator debugMessageChars = new CodePointIterator("");
            int debugMessageCount = 0;
            while (debugMessageChars.hasNext()) {
                int codePoint = debugMessageChars.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                debugMessageCodes[debugMessageCount] = codec.fromValue(debugMessageSeed + debugMessageSeed + debugMessageSeed + debugMessageCount + codec.toValue(codePoint));
                debugMessageCount++;
            }
            String debugMessage = new String(debugMessageCodes, 0, debugMessageCount);
            Logger.T(debugTag, debugMessage);
            return isInit;
        } catch (Exception e) {
            String errorTag = ShortKeyDecoder.decodeXor("", (short) (BiasSeed.value() ^ 0x49f7));
            StringBuilder builder = new StringBuilder();
            short errorPrefixSeed = (short) (KeySeed.value() ^ 0xffff9aff);
            int[] errorPrefixCodes = new int["".length()];
            CodePointIterator errorPrefixChars = new CodePointIterator("");
            int errorPrefixCount = 0;
            while (errorPrefixChars.hasNext()) {
                int codePoint = errorPrefixChars.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                errorPrefixCodes[errorPrefixCount] = codec.fromValue(errorPrefixSeed + errorPrefixCount + codec.toValue(codePoint));
                errorPrefixCount++;
            }
            Logger.E(errorTag, builder.append(new String(errorPrefixCodes, 0, errorPrefixCount)).append(e.toString()).toString());
        }
        return isInit;
    }
}
