package com.symbol.enterprisebrowser;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;
import com.rhomobile.rhodes.extmanager.IRhoListener;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.rhomobile.rhodes.extmanager.RhoExtManagerImpl;
import com.symbol.mxmf.IMxFrameworkService;
import com.symbol.mxmf.proxyframework.IZebraPrivAPI;
import com.zebra.valueadd.IZVAService;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import app.scanner.MersenneTwister;
import app.scanner.ScanUtils;
import app.scanner.LicenseServiceConnection;
import app.scanner.ScannerHelpers;
import app.scanner.MxInterfaceImpl;
import app.scanner.XorKeyD;
import app.scanner.CharCursor;
import app.scanner.LicenseInfo;
import app.scanner.ScrambledRandom;
import app.scanner.PcgRandom;
import app.scanner.LicenseServiceConnection3;
import app.scanner.SeedSource;
import app.scanner.CryptoUtil;
import app.scanner.RandomSource2;
import app.scanner.ServiceConnectionD;
import app.scanner.LicenseListener;
import app.scanner.ApkIntegrityChecker;
import app.scanner.PseudoRandom;
import app.scanner.Mixer;
import app.scanner.KeyTable;
import app.scanner.LicenseServiceConnection4;
import app.scanner.LicenseServiceConnection5;
import app.scanner.CharKind;
import app.scanner.XorShiftRandom;
import app.scanner.LicenseConnection;

public class EBLicense
extends AbstractRhoExtension
implements IRhoListener {    /* Not final - Extends AbstractRhoExtension, implements IRhoListener */

    public final int stateExpired = 6;
    public final int messageTextId = 0;
    public final int evaluationPeriod = 1;
    public final int cancelButtonId = 2;
    public final int layoutId = 3;
    public final int dialogViewId = 4;
    public final int buttonBarId = 5;
    public final int progressId = 0;
    public final int iconId = 1;
    public final int footerId = 2;
    public final int linkId = 3000;
    public final int checkboxId = 5000;


    public int attemptCount = 300000;
    public final long checkIntervalMs2 = 86400000L;
    public final long fiveMinutesMs = 300000L;
    public long lastCheckTime;
    public boolean licenseValid = false;

    public static boolean debugEnabled;

    public String licenseKey = "";
    public String activationCode2 = "";

    public Timer checkTimer = new Timer(true);
    public Handler mainHandler = new Handler();
    public Handler eventHandler = new Handler();
    public Handler backgroundHandler = new Handler();
    public boolean offlineMode = false;
    public boolean activated = false;

    public String licenseInfo;

    public String companyName;

    public boolean configLoaded = false;
    public String accountEmail = "";
    public String altToken;

    public String deviceSerial;


    public String deviceId;

    public String deviceId2 = "";
    public String customerName = "";
    public String bundleId = "";
    public String appVersion = "";
    public String dateValue;

    public String activationCode = "";
    public String launchMode;

    public String hashValue = "";
    public String companyName2 = "";
    public boolean evalExpired = false;
    public boolean autoRenew = false;
    public String appId;


    public SharedPreferences prefs = null;
    public SharedPreferences.Editor prefsEditor = null;
    public boolean frameworkEnabled = false;
    public boolean serviceBound = false;
    public List<LicenseListener> listeners = new ArrayList<>();


    public int entryIndex = -1;

    public List<String> allowedPackages = new ArrayList<>();


    public final int flagRetain = 65536;
    public final int hintId = -65537;
    public final int checkIntervalMs = 4194304;
    public final int maskPersist = -4194305;
    public final int flagSticky = 2097152;
    public final int infoId = -2097153;
    public final int flagLocked = 16777216;
    public final int colorId = -16777217;
    public final int flagNone = 0;


    public Resources appResources = null;

    public Configuration appConfiguration = null;


    public String frameworkKey;

    public LicenseInfo licenseChecker;
    public IMxFrameworkService mxService;
    public IMxFrameworkService frameworkServiceB;
    public IZVAService zvaService;
    public IZebraPrivAPI zebraPrivApi;
    public ServiceConnection mxConnection;
    public ServiceConnection connectionB;
    public ServiceConnection frameworkConnection;
    public ServiceConnection barcodeConnection2;
    public ServiceConnection barcodeConnection;
    public ServiceConnection componentConnection;

    public EBLicense() {
        // Decode the obfuscated string fields in their original order
        {
            short key = (short) (XorShiftRandom.getSeedInt() ^ 0x150c);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharKind kind = CharKind.of(ch);
                codes[count] = kind.charOf(key + count + kind.codeOf(ch));
                count++;
            }
            licenseInfo = new String(codes, 0, count);
        }
        {
            short key = (short) (PcgRandom.getSalt() ^ 0x731);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharKind kind = CharKind.of(ch);
                codes[count] = kind.charOf(key + key + count + kind.codeOf(ch));
                count++;
            }
            companyName = new String(codes, 0, count);
        }
        {
            short key = (short) (XorShiftRandom.getSeedInt() ^ 0x7e59);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharKind kind = CharKind.of(ch);
                codes[count] = kind.charOf(kind.codeOf(ch) - (key + key + count));
                count++;
            }
            altToken = new String(codes, 0, count);
        }
        deviceSerial = ScanUtils.decodeXorStringB("", (short) (XorKeyD.getKey() ^ 0x2590), (short) (XorKeyD.getKey() ^ 0x40c2));
        {
            short key = (short) (XorShiftRandom.getSeedInt() ^ 0x4c13);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharKind kind = CharKind.of(ch);
                codes[count] = kind.charOf(kind.codeOf(ch) - (key + count));
                count++;
            }
            deviceId = new String(codes, 0, count);
        }
        dateValue = ScannerHelpers.decodeAdditiveC("", (short) (ScrambledRandom.getSeedInt() ^ 0x6f5d), (short) (ScrambledRandom.getSeedInt() ^ 0x5032));
        launchMode = ScanUtils.decodeWithOffset("", (short) (RandomSource2.getSeedValue() ^ 0x1eb4), (short) (RandomSource2.getSeedValue() ^ 0x5400));
        {
            short key = (short) (RandomSource2.getSeedValue() ^ 0x673a);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharKind kind = CharKind.of(ch);
                int code = kind.codeOf(ch);
                short[] table = KeyTable.table;
                codes[count] = kind.charOf((table[count % table.length] ^ key + key + count) + code);
                count++;
            }
            appId = new String(codes, 0, count);
        }
        frameworkKey = Mixer.decodeStringTwoKeys("", (short) (RandomSource2.getSeedValue() ^ 0x5fc1), (short) (RandomSource2.getSeedValue() ^ 0x18e6));

        licenseChecker = new LicenseInfo(this);
        mxService = null;
        frameworkServiceB = null;
        zvaService = null;
        zebraPrivApi = null;
        mxConnection = new LicenseServiceConnection5(this);
        connectionB = new LicenseConnection(this);
        frameworkConnection = new LicenseServiceConnection(this);
        barcodeConnection2 = new LicenseServiceConnection3(this);
        barcodeConnection = new ServiceConnectionD(this);
        componentConnection = new LicenseServiceConnection4(this);

        String initTag = ScanUtils.decodeTagged("", (short) (MersenneTwister.nextInt() ^ 0xffffea76),
                (short) (MersenneTwister.nextInt() ^ 0xffff915c));
        String initStartMessage = ApkIntegrityChecker.decodeMixed("", (short) (MersenneTwister.nextInt() ^ 0xffff862a));
        try {

            Logger.D(initTag, initStartMessage);
            RhoExtManagerImpl extensionManager = RhoExtManager.getImplementationInstance();
            String extensionName;
            {
                short key = (short) (RandomSource2.getSeedValue() ^ 0x6a56);
                short offset = (short) (RandomSource2.getSeedValue() ^ 0x7553);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharKind kind = CharKind.of(ch);
                    codes[count] = kind.charOf(key + count + kind.codeOf(ch) + offset);
                    count++;
                }
                extensionName = new String(codes, 0, count);
            }

            extensionManager.registerExtension(extensionName, this);


            RhoExtManager.getImplementationInstance().addRhoListener(this);
            RhodesActivity.mxInterface = new MxInterfaceImpl();


            String initEndTag = ApkIntegrityChecker.decodeKeyed("", (short) (SeedSource.getSeedInt() ^ 0x6f8f), (short) (SeedSource.getSeedInt() ^ 0x6eb6));
            String initEndMessage;
            {
                short key = (short) (XorKeyD.getKey() ^ 0xb88);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharKind kind = CharKind.of(ch);
                    codes[count] = kind.charOf((key ^ count) + kind.codeOf(ch));
                    count++;
                }
                initEndMessage = new String(codes, 0, count);
            }
            Logger.D(initEndTag, initEndMessage);
        } catch (Exception e) {

            String errorTag = ScannerHelpers.decodeRotated("", (short) (RandomSource2.getSeedValue() ^ 0x3d87), (short) (RandomSource2.getSeedValue() ^ 0x353a));
            StringBuilder builder = new StringBuilder();
            short key = (short) (ScrambledRandom.getSeedInt() ^ 0x51e1);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharKind kind = CharKind.of(ch);
                codes[count] = kind.charOf(kind.codeOf(ch) - (key ^ count));
                count++;
            }
            Logger.E(errorTag, builder.append(new String(codes, 0, count)).append(e.toString()).toString());

        }
    }


    @Override
    public void onExternalConfigChangeRequest(final IRhoExtManager extensionManager,
                                              String key, final String value) {

        if (key.toLowerCase().compareTo(ApkIntegrityChecker.decodeXorKey("", (short) (XorKeyD.getKey() ^ 0x31ce))) == 0) {


            activationCode2 = String.valueOf(Integer.parseInt(value) + 1);

            if (!frameworkEnabled) {

                if (true == activationCode2.equalsIgnoreCase(ApkIntegrityChecker.decodeAlternating("", (short) (ScrambledRandom.getSeedInt() ^ 0x6823)))) {
                    hideSystemUi();

                } else {
                    String code = activationCode2;
                    short showKey = (short) (XorKeyD.getKey() ^ 0xb91);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CharKind kind = CharKind.of(ch);
                        codes[count] = kind.charOf(showKey + showKey + count + kind.codeOf(ch));
                        count++;
                    }
                    if (code.equalsIgnoreCase(new String(codes, 0, count))) {
                        showSystemUi();
                    }
                }

                bindLicenseService(CryptoUtil.decodeXorStringA("", (short) (PseudoRandom.getSeed() ^ 0xffffab95)), activationCode2);

            } else {

                checkDeviceModel();
            }
        } else {
            String lowerKey = key.toLowerCase();
            short serialKey = (short) (RandomSource2.getSeedValue() ^ 0x502a);
            int[] serialCodes = new int["".length()];
            CharCursor serialCursor = new CharCursor("");
            int serialCount = 0;
            while (serialCursor.hasNext()) {
                int ch = serialCursor.next();
                CharKind kind = CharKind.of(ch);
                serialCodes[serialCount] = kind.charOf(kind.codeOf(ch) - (serialKey + serialKey + serialCount));
                serialCount++;
            }

            if (lowerKey.compareTo(new String(serialCodes, 0, serialCount)) == 0) {

                if (Integer.parseInt(value) == 1) {
                    deviceSerial = ScanUtils.decodeXorStringB("", (short) (XorKeyD.getKey() ^ 0x5c74), (short) (XorKeyD.getKey() ^ 0x1522));
                }

                if (Integer.parseInt(value) == 0) {
                    validateLicense2();
                } else if (Integer.parseInt(value) == 1) {
                    checkCommand();
                }

                if (!frameworkEnabled) {

                    short nameKey = (short) (XorShiftRandom.getSeedInt() ^ 0x31dd);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CharKind kind = CharKind.of(ch);
                        codes[count] = kind.charOf(kind.codeOf(ch) - (nameKey + count));
                        count++;
                    }
                    bindLicenseService(new String(codes, 0, count), deviceSerial);

                } else {

                    sendLicenseData();
                }
            }

            else if (key.toLowerCase().compareTo(ScannerHelpers.decodeAdditiveC("", (short) (ScrambledRandom.getSeedInt() ^ 0x3841), (short) (ScrambledRandom.getSeedInt() ^ 0x7bf))) == 0) {


                if (Integer.parseInt(value) == 1) {
                    companyName = ScanUtils.decodeWithOffset("", (short) (RandomSource2.getSeedValue() ^ 0x177a), (short) (RandomSource2.getSeedValue() ^ 0x60b2));
                }

                if (Integer.parseInt(value) == 0) {
                    validateLicense2();
                } else if (Integer.parseInt(value) == 1) {
                    checkCommand();
                }

                if (!frameworkEnabled) {

                    bindLicenseService(Mixer.decodeStringTable("", (short) (XorShiftRandom.getSeedInt() ^ 0x3a45)), companyName);

                } else {

                    sendLicenseData();
                }
            }

            else {
                String lowerDateKey = key.toLowerCase();
                short dateKey = (short) (XorShiftRandom.getSeedInt() ^ 0x7ee4);
                short dateStep = (short) (XorShiftRandom.getSeedInt() ^ 0x700f);
                int[] dateCodes = new int["".length()];
                CharCursor dateCursor = new CharCursor("");
                int dateCount = 0;
                while (dateCursor.hasNext()) {
                    int ch = dateCursor.next();
                    CharKind kind = CharKind.of(ch);
                    dateCodes[dateCount] = kind.charOf(kind.codeOf(ch) - (dateCount * dateStep ^ dateKey));
                    dateCount++;
                }

                if (lowerDateKey.compareTo(new String(dateCodes, 0, dateCount)) == 0) {

                    if (Integer.parseInt(value) == 1) {
                        short valueKey = (short) (ScrambledRandom.getSeedInt() ^ 0x6c5f);
                        short valueOffset = (short) (ScrambledRandom.getSeedInt() ^ 0x7cfc);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int count = 0;
                        while (cursor.hasNext()) {
                            int ch = cursor.next();
                            CharKind kind = CharKind.of(ch);
                            codes[count] = kind.charOf(kind.codeOf(ch) - (valueKey + count) + valueOffset);
                            count++;
                        }
                        dateValue = new String(codes, 0, count);
                    }

                    if (Integer.parseInt(value) == 0) {
                        validateLicense2();
                    } else if (Integer.parseInt(value) == 1) {
                        checkCommand();
                    }

                    if (!frameworkEnabled) {

                        short nameKey = (short) (MersenneTwister.nextInt() ^ 0xffff8a2b);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int count = 0;
                        while (cursor.hasNext()) {
                            int ch = cursor.next();
                            CharKind kind = CharKind.of(ch);
                            codes[count] = kind.charOf(kind.codeOf(ch) - (nameKey + nameKey + nameKey + count));
                            count++;
                        }
                        bindLicenseService(new String(codes, 0, count), dateValue);

                    } else {

                        sendLicenseData();
                    }
                }

                else {
                    String lowerDebugKey = key.toLowerCase();
                    short debugKey = (short) (MersenneTwister.nextInt() ^ 0xffffc5c5);
                    short debugOffset = (short) (MersenneTwister.nextInt() ^ 0xffff9c0f);
                    int[] debugCodes = new int["".length()];
                    CharCursor debugCursor = new CharCursor("");
                    int debugCount = 0;
                    while (debugCursor.hasNext()) {
                        int ch = debugCursor.next();
                        CharKind kind = CharKind.of(ch);
                        debugCodes[debugCount] = kind.charOf(debugKey + debugCount + kind.codeOf(ch) + debugOffset);
                        debugCount++;
                    }

                    if (lowerDebugKey.compareTo(new String(debugCodes, 0, debugCount)) == 0) {

                        debugEnabled = true;

                        if (Integer.parseInt(value) == 1) {
                            if (!frameworkEnabled) {
                                String name = ApkIntegrityChecker.decodeKeyed("",
                                        (short) (PseudoRandom.getSeed() ^ 0xffffb54b), (short) (PseudoRandom.getSeed() ^ 0xffff949e));
                                short enableKey = (short) (SeedSource.getSeedInt() ^ 0x2ec0);
                                int[] codes = new int["".length()];
                                CharCursor cursor = new CharCursor("");
                                int count = 0;
                                while (cursor.hasNext()) {
                                    int ch = cursor.next();
                                    CharKind kind = CharKind.of(ch);
                                    codes[count] = kind.charOf((enableKey ^ count) + kind.codeOf(ch));
                                    count++;
                                }
                                bindLicenseService(name, new String(codes, 0, count));
                            } else {
                                enableOption();
                            }
                        }

                        if (Integer.parseInt(value) == 0) {
                            if (!frameworkEnabled) {
                                short disableKey = (short) (SeedSource.getSeedInt() ^ 0x42c9);
                                short disableStep = (short) (SeedSource.getSeedInt() ^ 0x4d30);
                                int[] codes = new int["".length()];
                                CharCursor cursor = new CharCursor("");
                                int count = 0;
                                while (cursor.hasNext()) {
                                    int ch = cursor.next();
                                    CharKind kind = CharKind.of(ch);
                                    codes[count] = kind.charOf((count * disableStep ^ disableKey) + kind.codeOf(ch));
                                    count++;
                                }
                                bindLicenseService(new String(codes, 0, count), ScannerHelpers.decodeSingleKey("", (short) (ScrambledRandom.getSeedInt() ^ 0x7416)));
                            } else {
                                disableOption();
                            }
                        }
                    }
                }
            }
        }
    }
}
