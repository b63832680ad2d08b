package com.symbol.enterprisebrowser;

import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.rhomobile.rhodes.DisableSIPHandler;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoListener;
import com.symbol.mxmf.IMxFrameworkService;
import com.symbol.mxmf.proxyframework.IZebraPrivAPI;
import com.zebra.valueadd.IZVAService;
import java.util.List;
import java.util.Timer;

import codec.BiasSource;
import app.scanner.CharCursor;
import app.scanner.CharKind;
import codec.KeySource;
import codec.KeyTable;
import codec.LicenseEntry;
import codec.LicenseSession;
import codec.MaskSource;
import codec.OffsetSource;
import codec.SaltSource;
import app.scanner.SeedSource;
import codec.ShiftSource;
import codec.StringCipher;
import codec.StringCodec;
import codec.StringMask;
import codec.TextCipher;
import codec.TextCodec;
import codec.TweakSource;

public class EBLicense extends AbstractRhoExtension implements IRhoListener {
    public static final String LICENSE_TAG;
    public static final String LICENSE_KEY;
    public static final String LICENSE_FILE_PATH;
    public static final String LICENSE_FILE_NAME;
    public static final String LICENSE_URL;
    public static final String PREFERENCES_NAME;
    public static final String ACTION_NAME;
    public static final String STATUS_TEXT;
    public static final String MESSAGE_TEXT;
    public static final String PACKAGE_NAME;
    public static String lastUrl;
    public static String licenseSerial;
    public static String licenseStatus;
    public static boolean backKeyFlag;
    public static boolean homeNavigationPending;
    public static String deviceConfigValue;
    public static DisableSIPHandler sipHandler;
    public static int retryLimit;
    public static boolean debugEnabled;
    public static final String[] exemptModels;
    public static String licenseNotice;
    public static String licenseServerUrl;
    public static String licenseAuthToken;
    public static String licenseVersion;
    public static String licenseVendor;
    public static String licenseDevice;
    public static String licenseProduct;
    public static String licensePrefix;
    public static String licenseSuffix;
    public static String licenseModel;
    public static String licenseRegion;
    public static String licenseDetail;
    public static boolean dialogShown;
    public static int connectCount;
    public static boolean bindingReady;
    public String message;
    public Button[] buttons;
    public long lastClickTime;
    public View[] views;
    public TextView[] labels;
    public String title;
    public int selectedIndex;
    public final int dialogWidth;
    public final int dialogHeight;
    public final int titleTextSize;
    public final int bodyTextSize;
    public final int buttonTextSize;
    public final int buttonHeight;
    public final int paddingSmall;
    public final int paddingLarge;
    public final int marginSmall;
    public final int marginLarge;
    public final int cornerRadius;
    public final int borderWidth;
    public int retryCount;
    public final long retryDelay;
    public final long timeoutMillis;
    public boolean licenseValid;
    public String statusMessage;
    public String deviceId;
    public Timer timer;
    public Handler mainHandler;
    public Handler uiHandler;
    public Handler backgroundHandler;
    public boolean started;
    public boolean activated;
    public String appPackage;
    public String licenseOwner;
    public boolean serviceBound;
    public String serialNumber;
    public String deviceModel;
    public String licenseKey;
    public String osVersion;
    public String buildNumber;
    public String macAddress;
    public String licenseServer;
    public String licenseId;
    public String licenseType;
    public String expiryDate;
    public String errorMessage;
    public String responseText;
    public String requestId;
    public boolean dialogOpen;
    public boolean retryScheduled;
    public String configPath;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public boolean licenseChecked;
    public boolean trialMode;
    public List<LicenseEntry> entries;
    public int entryIndex;
    public List<String> messages;
    public final int colorBackground;
    public final int colorText;
    public final int colorButton;
    public final int colorButtonText;
    public final int colorTitle;
    public final int colorError;
    public final int colorSuccess;
    public final int colorBorder;
    public final int colorHint;
    public Resources resources;
    public Configuration configuration;
    public String languageCode;
    public LicenseSession session;
    public IMxFrameworkService mxService;
    public IMxFrameworkService mxProxyService;
    public IZVAService valueAddService;
    public IZebraPrivAPI privilegedApi;
    public ServiceConnection mxConnection;
    public ServiceConnection mxProxyConnection;
    public ServiceConnection valueAddConnection;
    public ServiceConnection privilegedConnection;
    public ServiceConnection licenseConnection;
    public ServiceConnection statusConnection;

    // Decodes the string constants and sets the static defaults.
    static {
        short key = (short) (SeedSource.value() ^ 0x7c98);
        short step = (short) (SeedSource.value() ^ 0x79b7);
        int[] chars = new int[""
                .length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int code = cursor.next();
            CharKind kind = CharKind.forChar(code);
            int value = kind.toCode(code);
            short[] keys = KeyTable.keys;
            chars[i] = kind.fromCode((keys[i % keys.length] ^ key + key + i * step) + value);
            i++;
        }
        LICENSE_TAG = new String(chars, 0, i);
        short key1 = (short) (KeySource.value() ^ 0x508d);
        int[] chars1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int i1 = 0;
        while (cursor1.hasNext()) {
            int code = cursor1.next();
            CharKind kind = CharKind.forChar(code);
            chars1[i1] = kind.fromCode((key1 ^ i1) + kind.toCode(code));
            i1++;
        }
        LICENSE_KEY = new String(chars1, 0, i1);
        short key2 = (short) (SeedSource.value() ^ 0x16b);
        short step2 = (short) (SeedSource.value() ^ 0xe6);
        int[] chars2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int i2 = 0;
        while (cursor2.hasNext()) {
            int code = cursor2.next();
            CharKind kind = CharKind.forChar(code);
            chars2[i2] = kind.fromCode((i2 * step2 ^ key2) + kind.toCode(code));
            i2++;
        }
        LICENSE_FILE_PATH = new String(chars2, 0, i2);
        short key3 = (short) (SeedSource.value() ^ 0x7ad9);
        int[] chars3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int i3 = 0;
        while (cursor3.hasNext()) {
            int code = cursor3.next();
            CharKind kind = CharKind.forChar(code);
            chars3[i3] = kind.fromCode(kind.toCode(code) - (key3 ^ i3));
            i3++;
        }
        LICENSE_FILE_NAME = new String(chars3, 0, i3);
        short key4 = (short) (SaltSource.value() ^ 0xffffdcd8);
        int[] chars4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int i4 = 0;
        while (cursor4.hasNext()) {
            int code = cursor4.next();
            CharKind kind = CharKind.forChar(code);
            chars4[i4] = kind.fromCode(key4 + key4 + key4 + i4 + kind.toCode(code));
            i4++;
        }
        LICENSE_URL = new String(chars4, 0, i4);
        PREFERENCES_NAME = StringCodec.decodeWithSeed("",
                (short) (MaskSource.value() ^ 0x7a69));
        ACTION_NAME = TextCodec.decodeWithSeed("", (short) (ShiftSource.value() ^ 0x5700));
        short key5 = (short) (MaskSource.value() ^ 0x3222);
        int[] chars5 = new int[""
                .length()];
        CharCursor cursor5 = new CharCursor("");
        int i5 = 0;
        while (cursor5.hasNext()) {
            int code = cursor5.next();
            CharKind kind = CharKind.forChar(code);
            chars5[i5] = kind.fromCode(key5 + key5 + i5 + kind.toCode(code));
            i5++;
        }
        STATUS_TEXT = new String(chars5, 0, i5);
        short key6 = (short) (SeedSource.value() ^ 0x1ba5);
        int[] chars6 = new int["".length()];
        CharCursor cursor6 = new CharCursor("");
        int i6 = 0;
        while (cursor6.hasNext()) {
            int code = cursor6.next();
            CharKind kind = CharKind.forChar(code);
            chars6[i6] = kind.fromCode(kind.toCode(code) - (key6 + key6 + i6));
            i6++;
        }
        MESSAGE_TEXT = new String(chars6, 0, i6);
        PACKAGE_NAME = StringCipher.decodeWithKeys("",
                (short) (SaltSource.value() ^ 0xffff92b6), (short) (SaltSource.value() ^ 0xffffdfbf));
        lastUrl = "";
        licenseSerial = "";
        licenseStatus = "";
        backKeyFlag = true;
        homeNavigationPending = false;
        deviceConfigValue = null;
        sipHandler = null;
        retryLimit = 8;
        debugEnabled = false;
        String[] models = new String[2];
        short key7 = (short) (SeedSource.value() ^ 0x261);
        int[] chars7 = new int["".length()];
        CharCursor cursor7 = new CharCursor("");
        int i7 = 0;
        while (cursor7.hasNext()) {
            int code = cursor7.next();
            CharKind kind = CharKind.forChar(code);
            chars7[i7] = kind.fromCode(kind.toCode(code) - (key7 + i7));
            i7++;
        }
        models[0] = new String(chars7, 0, i7);
        short key8 = (short) (MaskSource.value() ^ 0x4a1);
        short step8 = (short) (MaskSource.value() ^ 0x6321);
        int[] chars8 = new int["".length()];
        CharCursor cursor8 = new CharCursor("");
        int i8 = 0;
        while (cursor8.hasNext()) {
            int code = cursor8.next();
            CharKind kind = CharKind.forChar(code);
            chars8[i8] = kind.fromCode(key8 + i8 + kind.toCode(code) - step8);
            i8++;
        }
        models[1] = new String(chars8, 0, i8);
        exemptModels = models;
        licenseNotice = StringCipher.decodeWithKeyPair("",
                (short) (MaskSource.value() ^ 0x5867), (short) (MaskSource.value() ^ 0x31fc));
        licenseServerUrl = TextCipher.decodeWithKey("",
                (short) (SaltSource.value() ^ 0xffffa5ab));
        licenseAuthToken = TextCipher.decodeWithKeys("",
                (short) (OffsetSource.value() ^ 0xffffa4bf), (short) (OffsetSource.value() ^ 0xfffff6d0));
        short key9 = (short) (SeedSource.value() ^ 0x24a6);
        short step9 = (short) (SeedSource.value() ^ 0x798a);
        int[] chars9 = new int["".length()];
        CharCursor cursor9 = new CharCursor("");
        int i9 = 0;
        while (cursor9.hasNext()) {
            int code = cursor9.next();
            CharKind kind = CharKind.forChar(code);
            chars9[i9] = kind.fromCode(kind.toCode(code) - (key9 + i9) + step9);
            i9++;
        }
        licenseVersion = new String(chars9, 0, i9);
        short key10 = (short) (ShiftSource.value() ^ 0x5fbe);
        int[] chars10 = new int[""
                .length()];
        CharCursor cursor10 = new CharCursor("");
        int i10 = 0;
        while (cursor10.hasNext()) {
            int code = cursor10.next();
            CharKind kind = CharKind.forChar(code);
            chars10[i10] = kind.fromCode(kind.toCode(code) - (key10 + key10 + key10 + i10));
            i10++;
        }
        licenseVendor = new String(chars10, 0, i10);
        licenseDevice = TextCodec.decodeWithKeys("",
                (short) (ShiftSource.value() ^ 0x6fdf), (short) (ShiftSource.value() ^ 0x54c9));
        licenseProduct = StringCodec.decodeWithKeys("",
                (short) (SaltSource.value() ^ 0xffff88cf), (short) (SaltSource.value() ^ 0xffffe256));
        licensePrefix = TextCodec.decodeWithKey("",
                (short) (TweakSource.value() ^ 0x3262));
        licenseSuffix = StringMask.decodeWithKeys("",
                (short) (ShiftSource.value() ^ 0x22f7), (short) (ShiftSource.value() ^ 0xd89));
        licenseModel = StringMask.decodeWithKey("",
                (short) (MaskSource.value() ^ 0x790a));
        licenseRegion = StringCodec.decodeWithKey("",
                (short) (OffsetSource.value() ^ 0xfffff150));
        short key11 = (short) (BiasSource.value() ^ 0x56fc);
        int[] chars11 = new int[""
                .length()];
        CharCursor cursor11 = new CharCursor("");
        int i11 = 0;
        while (cursor11.hasNext()) {
            int code = cursor11.next();
            CharKind kind = CharKind.forChar(code);
            int value = kind.toCode(code);
            short[] keys1 = KeyTable.keys;
            chars11[i11] = kind.fromCode(value - (keys1[i11 % keys1.length] ^ key11 + i11));
            i11++;
        }
        licenseDetail = new String(chars11, 0, i11);
        dialogShown = false;
        connectCount = 0;
        bindingReady = false;
    }

    public static void callPostToUiThread(EBLicense license) {
        license.postToUiThread();
    }

    public static boolean isLicenseChecked(EBLicense license) {
        return license.licenseChecked;
    }

    public static void callBindClickHandler(EBLicense license) {
        license.bindClickHandler();
    }

    public static IZVAService setValueAddService(EBLicense license, IZVAService service) {
        license.valueAddService = service;
        return service;
    }

    public static IMxFrameworkService setMxService(EBLicense license, IMxFrameworkService service) {
        license.mxService = service;
        return service;
    }

    public static ServiceConnection getMxConnection(EBLicense license) {
        return license.mxConnection;
    }

    public static boolean isDialogShown() {
        return dialogShown;
    }

    public static int nextConnectCount() {
        return connectCount++;
    }

    public static String getLastUrl() {
        return lastUrl;
    }

    public static LicenseSession getSession(EBLicense license) {
        return license.session;
    }

    public static ServiceConnection getLicenseConnection(EBLicense license) {
        return license.licenseConnection;
    }

    public static void callActivateLicense(EBLicense license) {
        license.activateLicense();
    }

    public static String getLicenseKey(EBLicense license) {
        return license.licenseKey;
    }

    public static Handler getUiHandler(EBLicense license) {
        return license.uiHandler;
    }

    public static IMxFrameworkService getMxProxyService(EBLicense license) {
        return license.mxProxyService;
    }

    public static void callCheckSignature(EBLicense license) {
        license.checkSignature();
    }

    public static boolean isServiceBound(EBLicense license) {
        return license.serviceBound;
    }

    public static String getDeviceId(EBLicense license) {
        return license.deviceId;
    }

    public static int getConnectCount() {
        return connectCount;
    }

    public static ServiceConnection setMxProxyConnection(EBLicense license, ServiceConnection connection) {
        license.mxProxyConnection = connection;
        return connection;
    }

    public static IZVAService getValueAddService(EBLicense license) {
        return license.valueAddService;
    }

    public static void callQueryLicense(EBLicense license) {
        license.queryLicense();
    }

    public static String getLicenseOwner(EBLicense license) {
        return license.licenseOwner;
    }

    public static boolean setBindingReady(boolean bindingReady) {
        EBLicense.bindingReady = bindingReady;
        return bindingReady;
    }

    public static void callShowSystemUi(EBLicense license) {
        license.showSystemUi();
    }

    public static IMxFrameworkService getMxService(EBLicense license) {
        return license.mxService;
    }

    public static ServiceConnection getPrivilegedConnection(EBLicense license) {
        return license.privilegedConnection;
    }

    public static ServiceConnection setValueAddConnection(EBLicense license, ServiceConnection connection) {
        license.valueAddConnection = connection;
        return connection;
    }

    public static ServiceConnection getMxProxyConnection(EBLicense license) {
        return license.mxProxyConnection;
    }

    public static boolean isBindingReady() {
        return bindingReady;
    }

    public static String getLicenseType(EBLicense license) {
        return license.licenseType;
    }

    public static IMxFrameworkService setMxProxyService(EBLicense license, IMxFrameworkService service) {
        license.mxProxyService = service;
        return service;
    }

    public static IZebraPrivAPI setPrivilegedApi(EBLicense license, IZebraPrivAPI api) {
        license.privilegedApi = api;
        return api;
    }

    public static boolean setDialogShown(boolean shown) {
        dialogShown = shown;
        return shown;
    }

    public static void callInitViews(EBLicense license) {
        license.initViews();
    }

    public static ServiceConnection getValueAddConnection(EBLicense license) {
        return license.valueAddConnection;
    }

    public static void callDispatchState(EBLicense license) {
        license.dispatchState();
    }

    public static IZebraPrivAPI getPrivilegedApi(EBLicense license) {
        return license.privilegedApi;
    }

    public static void callScheduleScale(EBLicense license, View first, View second) {
        license.scheduleScale(first, second);
    }

    public static ServiceConnection getStatusConnection(EBLicense license) {
        return license.statusConnection;
    }

    public static boolean isLicenseValid(EBLicense license) {
        return license.licenseValid;
    }

    public static ServiceConnection setMxConnection(EBLicense license, ServiceConnection connection) {
        license.mxConnection = connection;
        return connection;
    }

    public static void callPollLicense(EBLicense license) {
        license.pollLicense();
    }
}
