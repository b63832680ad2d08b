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

import app.scanner.CharCursor;
import app.scanner.CharKind;
import codec.KeySource;
import codec.KeyTable;
import codec.MaskSource;
import codec.OffsetSource;
import codec.SaltSource;
import app.scanner.SeedSource;
import codec.ShiftSource;
import codec.StringMask;
import codec.TextCodec;
import codec.TweakSource;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.rhomobile.rhodes.extmanager.RhoExtManagerImpl;
import java.util.ArrayList;
import app.scanner.MersenneTwister;
import app.scanner.ScanUtils;
import app.scanner.LicenseServiceConnection;
import app.scanner.ScannerHelpers;
import app.scanner.MxServiceBinder;
import app.scanner.XorKeyD;
import app.scanner.LicenseInfo;
import app.scanner.ScrambledRandom;
import app.scanner.PcgRandom;
import app.scanner.LicenseServiceConnection3;
import app.scanner.CryptoUtil;
import app.scanner.RandomSource2;
import app.scanner.ServiceConnectionD;
import app.scanner.LicenseListener;
import app.scanner.ApkIntegrityChecker;
import app.scanner.PseudoRandom;
import app.scanner.Mixer;
import app.scanner.LicenseServiceConnection4;
import app.scanner.LicenseBinderConnection;
import app.scanner.XorShiftRandom;
import app.scanner.LicenseConnection;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import support.BindKey;
import support.ConnectKey;
import support.ErrorKey;
import support.LicenseKey;
import app.scanner.ZebraServiceConnection;
import support.ResultKey;
import support.ServiceKey;
import com.rhomobile.rhodes.extmanager.IRhoConfig;
import com.rhomobile.rhodes.session.ConfigData;
import decoding.BiasSeed;
import decoding.CodePointIterator;
import decoding.DualKeyDecoder;
import decoding.KeySeed;
import decoding.MaskSeed;
import decoding.MixSeed;
import decoding.MixedDecoder;
import decoding.OffsetSeed;
import decoding.PadSeed;
import decoding.SaltSeed;
import decoding.ShiftSeed;
import decoding.ShortKeyDecoder;
import decoding.TableDecoder;
import android.app.Activity;
import android.util.TypedValue;
import android.view.ViewGroup;
import scanner.CharShifter;
import scanner.CodeScrambler;
import scanner.KeyedDecoder;
import scanner.StringMixer;
import java.text.SimpleDateFormat;
import app.scanner.CharDecoder;
import app.scanner.KeyedText;
import app.scanner.LicenseFlags;
import app.scanner.RandomSource;
import app.scanner.LicenseCheckTask2;
import app.scanner.StringCodec;
import app.scanner.StringUnmasker;
import app.scanner.TextScrambler;
import android.view.LayoutInflater;
import app.scanner.LicenseClickListener;
import app.scanner.LicenseLayoutListener;
import android.widget.FrameLayout;
import java.util.Calendar;
import app.scanner.LicenseBinder;
import app.scanner.LicenseReleaser;
import app.scanner.LicenseState;
import app.scanner.LicenseViewTask;
import scanner.EntropySource;
import scanner.LicenseResult;
import scanner.XorDecoder;
import java.io.PrintStream;
import app.scanner.ValidationState;
import org.json.JSONObject;
import app.scanner.LicenseCheckTask;
import app.scanner.LicenseRunnable;
import java.io.StringReader;
import java.util.HashMap;
import support.StringScrambler;
import support.TextCipher;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import java.util.Date;
import support.KeyProvider;
import support.MaskedText;
import support.PackedText;
import support.SeedProvider;
import support.ShiftedText;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import support.LicenseCallback;
import app.scanner.ScanReceiver;
import support.StringUnscrambler;
import android.app.Dialog;
import android.app.Service;
import android.os.Bundle;
import android.view.KeyEvent;
import com.rhomobile.rhodes.RhodesService;
import codec.CharCodec;
import codec.LabelDecoder;
import codec.LiteralDecoder;
import codec.MessageDecoder;
import codec.NonceSource;
import codec.StringDecoder;
import codec.TextDecoder;
import com.velmelia.rhoelements.Common;
import com.velmelia.rhoelements.plugins.KeyCapturePlugin;
import decoding.StringCipher;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import textcodec.BiasSource;
import textcodec.CodePointCursor;
import textcodec.NameDecoder;
import textcodec.PadSource;
import textcodec.TagDecoder;
import textcodec.XorSource;
import android.util.Log;
import android.view.WindowManager;
import java.io.IOException;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import support.AlphaSeed;
import support.BetaSeed;
import support.DeltaSeed;
import support.EpsilonSeed;
import support.EtaSeed;
import support.GammaSeed;
import app.scanner.LicenseHolder;
import support.MaskDecoder;
import support.MixDecoder;
import support.RotateDecoder;
import support.ScrambleDecoder;
import support.ShiftDecoder;
import support.ThetaSeed;
import support.ZetaSeed;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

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

    public static DisableSIPHandler sipHandler = null;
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
    public int dialogWidth;
    public int dialogHeight;
    public int titleTextSize;
    public int bodyTextSize;
    public int buttonTextSize;
    public int buttonHeight;
    public int paddingSmall;
    public int paddingLarge;
    public int marginSmall;
    public int marginLarge;
    public int cornerRadius;
    public int borderWidth;
    public int retryCount;
    public long retryDelay;
    public long timeoutMillis;
    public boolean licenseValid = false;
    public String statusMessage;
    public String deviceId;
    public Timer timer;
    public Handler mainHandler = new Handler();
    public Handler uiHandler;
    public Handler backgroundHandler = new Handler();
    public boolean started;
    public boolean activated = false;
    public String appPackage;
    public String licenseOwner;
    public boolean serviceBound = false;
    public String serialNumber;
    public String deviceModel;

    public String licenseKey = "";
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
    public List<LicenseListener> entries;


    public int entryIndex = -1;
    public List<String> messages;
    public int colorBackground;
    public int colorText;
    public int colorButton;
    public int colorButtonText;
    public int colorTitle;
    public int colorError;
    public int colorSuccess;
    public int colorBorder;
    public int colorHint;
    public Resources resources;
    public Configuration configuration;
    public String languageCode;
    public LicenseInfo session;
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
        PREFERENCES_NAME = codec.StringCodec.decodeWithSeed("",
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
        PACKAGE_NAME = codec.StringCipher.decodeWithKeys("",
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
        licenseNotice = codec.StringCipher.decodeWithKeyPair("",
                (short) (MaskSource.value() ^ 0x5867), (short) (MaskSource.value() ^ 0x31fc));
        licenseServerUrl = codec.TextCipher.decodeWithKey("",
                (short) (SaltSource.value() ^ 0xffffa5ab));
        licenseAuthToken = codec.TextCipher.decodeWithKeys("",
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
        licenseProduct = codec.StringCodec.decodeWithKeys("",
                (short) (SaltSource.value() ^ 0xffff88cf), (short) (SaltSource.value() ^ 0xffffe256));
        licensePrefix = TextCodec.decodeWithKey("",
                (short) (TweakSource.value() ^ 0x3262));
        licenseSuffix = StringMask.decodeWithKeys("",
                (short) (ShiftSource.value() ^ 0x22f7), (short) (ShiftSource.value() ^ 0xd89));
        licenseModel = StringMask.decodeWithKey("",
                (short) (MaskSource.value() ^ 0x790a));
        licenseRegion = codec.StringCodec.decodeWithKey("",
                (short) (OffsetSource.value() ^ 0xfffff150));
        short key11 = (short) (codec.BiasSource.value() ^ 0x56fc);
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

    public static void onLicenseChecked(EBLicense license) {
        license.postToUiThread();
    }

    public static boolean isRegistered(EBLicense license) {
        return license.configLoaded;
    }

    public static void runSignatureCheck(EBLicense license) {
        license.notifyVisible();
    }

    public static IZVAService setZvaService(EBLicense license, IZVAService service) {
        license.zvaService = service;
        return service;
    }

    public static IMxFrameworkService setMxFrameworkService(EBLicense license, IMxFrameworkService service) {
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

    public static String getLicenseKey() {
        return lastUrl;
    }

    public static LicenseInfo getLicenseChecker(EBLicense license) {
        return license.licenseChecker;
    }

    public static ServiceConnection getBindConnection(EBLicense license) {
        return license.barcodeConnection2;
    }

    public static void runRenewal(EBLicense license) {
        license.hideLicenseView();
    }

    public static String getActivationCode(EBLicense license) {
        return license.activationCode;
    }

    public static Handler getRetryHandler(EBLicense license) {
        return license.mainHandler;
    }

    public static IMxFrameworkService getMxFrameworkServiceBound(EBLicense license) {
        return license.frameworkServiceB;
    }

    public static void runDeviceCheck(EBLicense license) {
        license.scheduleReleaser();
    }

    public static boolean isOnline(EBLicense license) {
        return license.serviceBound;
    }

    public static String getDeviceSerial(EBLicense license) {
        return license.deviceSerial;
    }

    public static int getConnectCount() {
        return connectCount;
    }

    public static ServiceConnection setPrivApiConnection(EBLicense license, ServiceConnection connection) {
        license.frameworkConnection = connection;
        return connection;
    }

    public static IZVAService getZvaService(EBLicense license) {
        return license.zvaService;
    }

    public static void runQuery(EBLicense license) {
        license.startBinderThread();
    }

    public static String getCompanyName(EBLicense license) {
        return license.companyName;
    }

    public static boolean setBindingReady(boolean bindingReady) {
        EBLicense.bindingReady = bindingReady;
        return bindingReady;
    }

    public static void runValidation(EBLicense license) {
        license.showSystemUi();
    }

    public static IMxFrameworkService getMxFrameworkService(EBLicense license) {
        return license.mxService;
    }

    public static ServiceConnection getSecondaryConnection(EBLicense license) {
        return license.componentConnection;
    }

    public static ServiceConnection setZvaConnection(EBLicense license, ServiceConnection connection) {
        license.connectionB = connection;
        return connection;
    }

    public static ServiceConnection getPrivApiConnection(EBLicense license) {
        return license.frameworkConnection;
    }

    public static boolean isBindingReady() {
        return bindingReady;
    }

    public static String getSessionId(EBLicense license) {
        return license.dateValue;
    }

    public static IMxFrameworkService setMxFrameworkServiceBound(EBLicense license, IMxFrameworkService service) {
        license.frameworkServiceB = service;
        return service;
    }

    public static IZebraPrivAPI setZebraPrivApi(EBLicense license, IZebraPrivAPI api) {
        license.zebraPrivApi = api;
        return api;
    }

    public static boolean setDialogShown(boolean shown) {
        dialogShown = shown;
        return shown;
    }

    public static void runHealthCheck(EBLicense license) {
        license.initViews();
    }

    public static ServiceConnection getZvaConnection(EBLicense license) {
        return license.connectionB;
    }

    public static void runRegistration(EBLicense license) {
        license.dispatchState();
    }

    public static IZebraPrivAPI getZebraPrivApi(EBLicense license) {
        return license.zebraPrivApi;
    }

    public static void updateViewPair(EBLicense license, View first, View second) {
        license.scheduleScale(first, second);
    }

    public static ServiceConnection getFrameworkConnection(EBLicense license) {
        return license.barcodeConnection;
    }

    public static boolean isLicenseValid(EBLicense license) {
        return license.licenseValid;
    }

    public static ServiceConnection setServiceHandle(EBLicense license, ServiceConnection connection) {
        license.mxConnection = connection;
        return connection;
    }

    public static void ao(EBLicense license) {
        license.showOnUiThread();
    }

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
    public String activationCode2 = "";

    public Timer checkTimer = new Timer(true);
    public Handler eventHandler = new Handler();
    public boolean offlineMode = false;

    public String licenseInfo;

    public String companyName;

    public boolean configLoaded = false;
    public String accountEmail = "";
    public String altToken;

    public String deviceSerial;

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
    public List<LicenseListener> listeners = new ArrayList<>();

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
    public IMxFrameworkService frameworkServiceB;
    public IZVAService zvaService;
    public IZebraPrivAPI zebraPrivApi;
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
                short[] table = app.scanner.KeyTable.table;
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
        mxConnection = new LicenseBinderConnection(this);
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
            RhodesActivity.mxInterface = new MxServiceBinder();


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
                    validateLicense2();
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
                    validateLicense2();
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
                        validateLicense2();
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
                                reportLicenseStatus();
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
                                restoreDefaultSettings();
                            }
                        }
                    }
                }
            }
        }
    }

	private void bindLicenseService(String eventName, String eventPayload) {
		Exception failure = null;
		if (!serviceBound) {
			String decodedLogTag = support.StringDecoder.decode(
					"",
					(short) (LicenseKey.key() ^ 0x3eb6),
					(short) (LicenseKey.key() ^ 0x4ef4));
			short offset = (short) (LicenseKey.key() ^ 0x151c);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int ch = cursor.next();
				CharKind kind = CharKind.of(ch);
				codes[count] = kind.fromIndex(kind.toIndex(ch) - (offset + offset + offset + count));
				count++;
			}
			String decodedMessage = new String(codes, 0, count);
			try {
				Logger.T(decodedLogTag, decodedMessage);
				return;
			} catch (Exception ex) {
				failure = ex;
			}
		} else {
			// Tag and message logged before binding
			short tagOffset = (short) (BindKey.key() ^ 0x70b5);
			short tagBase = (short) (BindKey.key() ^ 0x7252);
			int[] tagCodes = new int["".length()];
			CharCursor tagCursor = new CharCursor("");
			int tagCount = 0;
			while (tagCursor.hasNext()) {
				int ch = tagCursor.next();
				CharKind kind = CharKind.of(ch);
				tagCodes[tagCount] = kind.fromIndex(tagOffset + tagCount + kind.toIndex(ch) + tagBase);
				tagCount++;
			}
			String decodedLogTag = new String(tagCodes, 0, tagCount);
			short lenOffset = (short) (BindKey.key() ^ 0x39c2);
			short lenStep = (short) (BindKey.key() ^ 0x52f);
			int[] lenCodes = new int["".length()];
			CharCursor lenCursor = new CharCursor("");
			int lenCount = 0;
			while (lenCursor.hasNext()) {
				int ch = lenCursor.next();
				CharKind kind = CharKind.of(ch);
				int index = kind.toIndex(ch);
				short[] keys = support.KeyTable.KEYS;
				lenCodes[lenCount] = kind.fromIndex((keys[lenCount % keys.length] ^ lenOffset + lenOffset + lenCount * lenStep) + index);
				lenCount++;
			}
			String decodedBindLen = new String(lenCodes, 0, lenCount);
			Intent licenseIntent = null;
			try {
				Logger.T(decodedLogTag, decodedBindLen);
				licenseIntent = new Intent();
			} catch (Exception ex) {
				failure = ex;
			}
			if (failure == null) {
				String decodedLicenseClassName = support.LabelDecoder.decodeName(
						"",
						(short) (LicenseKey.key() ^ 0x442e));
				String decodedLicenseServiceClassName = support.TextDecoder.decode(
						"",
						(short) (ServiceKey.key() ^ 0xffffdfea),
						(short) (ServiceKey.key() ^ 0xffffff24));
				try {
					licenseIntent
							.setComponent(new ComponentName(
									decodedLicenseClassName,
									decodedLicenseServiceClassName));
					RhodesActivity activity = RhodesActivity.getInstance();
					activity.bindService(
							licenseIntent,
							new ZebraServiceConnection(eventName, eventPayload,
									EBLicense.this), Context.BIND_AUTO_CREATE);
				} catch (Exception ex) {
					failure = ex;
				}
			}
			if (failure == null) {
				short lifecycleKey = (short) (ConnectKey.key() ^ 0x1d66);
				int[] lifecycleCodes = new int["".length()];
				CharCursor lifecycleCursor = new CharCursor("");
				int lifecycleCount = 0;
				while (lifecycleCursor.hasNext()) {
					int ch = lifecycleCursor.next();
					CharKind kind = CharKind.of(ch);
					lifecycleCodes[lifecycleCount] = kind.fromIndex(kind.toIndex(ch) - (lifecycleKey ^ lifecycleCount));
					lifecycleCount++;
				}
				String decodedLifecycleTag = new String(lifecycleCodes, 0, lifecycleCount);
				String decodedNewAction = support.MessageDecoder.decodeMessage(
						"",
						(short) (ResultKey.key() ^ 0x7b52));
				try {
					Logger.T(decodedLifecycleTag, decodedNewAction);
					return;
				} catch (Exception ex) {
					failure = ex;
				}
			}
		}
		String decodedErrorTag = support.MessageDecoder.decodeTag(
				"",
				(short) (ServiceKey.key() ^ 0xffff9cdf));
		String decodedErrorMsg = support.LabelDecoder.decodeText(
				"",
				(short) (ErrorKey.key() ^ 0x291a));
		Logger.E(decodedErrorTag, decodedErrorMsg + failure.getMessage());
	}

    public Handler timerHandler;
    public Handler delayHandler;
    public SharedPreferences.Editor preferencesEditor;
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
            decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] keys = decoding.KeyTable.keys;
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
                decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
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
                decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
                servicePackageCodes[servicePackageCount] = codec.fromValue(servicePackageSeed + servicePackageSeed + servicePackageCount + codec.toValue(codePoint));
                servicePackageCount++;
            }
            String servicePackage = new String(servicePackageCodes, 0, servicePackageCount);
            serviceBound = RhodesActivity.isApplicationInstalled(servicePackage);

            String checkTag = decoding.TextDecoder.decodeAdditive("", (short) (MaskSeed.value() ^ 0xffffd222));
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
                    decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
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
                decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] keys = decoding.KeyTable.keys;
                frameworkCodes[frameworkCount] = codec.fromValue((keys[frameworkCount % keys.length] ^ frameworkSeed + frameworkSeed + frameworkCount) + value);
                frameworkCount++;
            }
            String frameworkMessage = new String(frameworkCodes, 0, frameworkCount);
            Logger.T(frameworkTag, frameworkMessage);

            final ConfigData configDataObj = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId).getConfigDataObj();
            String bundleKey = decoding.TextDecoder.decodeInterleaved("", (short) (MixSeed.value() ^ 0x16d8), (short) (MixSeed.value() ^ 0x43ab));

            if (configDataObj.isExist(bundleKey)) {
                short bundleValueSeed = (short) (SaltSeed.value() ^ 0x3aae);
                short bundleValueFactor = (short) (SaltSeed.value() ^ 0x1d81);
                int[] bundleValueCodes = new int["".length()];
                CodePointIterator bundleValueChars = new CodePointIterator("");
                int bundleValueCount = 0;
                while (bundleValueChars.hasNext()) {
                    int codePoint = bundleValueChars.next();
                    decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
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
                decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] keys = decoding.KeyTable.keys;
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
                    decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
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
                        decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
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
                        decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
                        int value = codec.toValue(codePoint);
                        short[] keys = decoding.KeyTable.keys;
                        appLicenseValueCodes[appLicenseValueCount] = codec.fromValue(value - (keys[appLicenseValueCount % keys.length] ^ appLicenseValueSeed + appLicenseValueCount));
                        appLicenseValueCount++;
                    }
                    String appLicenseValueKey = new String(appLicenseValueCodes, 0, appLicenseValueCount);
                    licenseKey = configDataObj.getStringConfigValue(appLicenseValueKey);
                }

                String licenseTag = TableDecoder.decodeAdditive("", (short) (KeySeed.value() ^ 0xffffd723));
                String licensePrefix = decoding.TextDecoder.decodeXor("", (short) (MixSeed.value() ^ 0x50eb));
                Logger.T(licenseTag, new StringBuilder().append(licensePrefix).append(licenseKey).toString());

                short testLicenseSeed = (short) (PadSeed.value() ^ 0x1d9b);
                int[] testLicenseCodes = new int["".length()];
                CodePointIterator testLicenseChars = new CodePointIterator("");
                int testLicenseCount = 0;
                while (testLicenseChars.hasNext()) {
                    int codePoint = testLicenseChars.next();
                    decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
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
                        decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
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
                        decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
                        liveLicenseCodes[liveLicenseCount] = codec.fromValue(liveLicenseSeed + liveLicenseSeed + liveLicenseCount + codec.toValue(codePoint));
                        liveLicenseCount++;
                    }
                    String liveLicense = new String(liveLicenseCodes, 0, liveLicenseCount);
                    if (licenseKey.equalsIgnoreCase(liveLicense)) {
                        activationCode2 = decoding.TextDecoder.decodeAdditive("", (short) (OffsetSeed.value() ^ 0x6cd9));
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
                decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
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
                    decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
                    int value = codec.toValue(codePoint);
                    short[] keys = decoding.KeyTable.keys;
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
                        decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
                        int value = codec.toValue(codePoint);
                        short[] keys = decoding.KeyTable.keys;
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
                        decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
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
                        decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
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
                        decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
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
                            decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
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
                                decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
                                int value = codec.toValue(codePoint);
                                short[] keys = decoding.KeyTable.keys;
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
                                decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
                                int value = codec.toValue(codePoint);
                                short[] keys = decoding.KeyTable.keys;
                                firstUrlCodes[firstUrlCount] = codec.fromValue((keys[firstUrlCount % keys.length] ^ firstUrlSeed + firstUrlSeed + firstUrlCount) + value);
                                firstUrlCount++;
                            }
                            String firstUrl = new String(firstUrlCodes, 0, firstUrlCount);

                            if (lastUrl.equalsIgnoreCase(firstUrl)) {
                                companyName = decoding.TextDecoder.decodeInterleaved("", (short) (PadSeed.value() ^ 0x4a1b), (short) (PadSeed.value() ^ 0x7c07));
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
                                        decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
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
                                String secondHash = decoding.TextDecoder.decodeSubtractive("", (short) (MaskSeed.value() ^ 0xffffc130));
                                if (hashValue.equalsIgnoreCase(secondHash)) {
                                    short secondHashSerialSeed = (short) (MixSeed.value() ^ 0x59e6);
                                    short secondHashSerialFactor = (short) (MixSeed.value() ^ 0x6d52);
                                    int[] secondHashSerialCodes = new int["".length()];
                                    CodePointIterator secondHashSerialChars = new CodePointIterator("");
                                    int secondHashSerialCount = 0;
                                    while (secondHashSerialChars.hasNext()) {
                                        int codePoint = secondHashSerialChars.next();
                                        decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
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
                                        decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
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
                                decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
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
                                decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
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
                                        decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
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
                                        decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
                                        int value = codec.toValue(codePoint);
                                        short[] keys = decoding.KeyTable.keys;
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
                                decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
                                autonomousValueCodes[autonomousValueCount] = codec.fromValue(autonomousValueSeed + autonomousValueCount + codec.toValue(codePoint));
                                autonomousValueCount++;
                            }
                            String autonomousValueKey = new String(autonomousValueCodes, 0, autonomousValueCount);
                            String enableAutonomous = configDataObj.getStringConfigValue(autonomousValueKey);
                            String enabledValue = decoding.TextDecoder.decodeXor("", (short) (BiasSeed.value() ^ 0x4f06));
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
                            decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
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
                                decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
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
                decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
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
                decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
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
                decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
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
                decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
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
                decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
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
                decoding.CharCodec codec = decoding.CharCodec.forCodePoint(codePoint);
                errorPrefixCodes[errorPrefixCount] = codec.fromValue(errorPrefixSeed + errorPrefixCount + codec.toValue(codePoint));
                errorPrefixCount++;
            }
            Logger.E(errorTag, builder.append(new String(errorPrefixCodes, 0, errorPrefixCount)).append(e.toString()).toString());
        }
        return isInit;
    }

	public TextView[] textViews;
	public String statusText;
	public String detailText;

	private void initViews() {
		try {
			showLicenseView();

			Activity ctx = RhodesActivity.safeGetInstance();
			views = new View[6];

			// Resource names are decoded at run time
			String name0 = scanner.TextCipher.decodeStringTwoKeys("", (short) (ScrambledRandom.getSeedInt() ^ 0x2242), (short) (ScrambledRandom.getSeedInt() ^ 0x1d56));
			short shift0 = (short) (ScrambledRandom.getSeedInt() ^ 0x3e9b);
			short offset0 = (short) (ScrambledRandom.getSeedInt() ^ 0x9a9);
			int[] codes0 = new int["".length()];
			CharCursor cursor0 = new CharCursor("");
			int count0 = 0;
			while (cursor0.hasNext()) {
				int ch = cursor0.next();
				CharKind kind = CharKind.of(ch);
				codes0[count0] = kind.fromIndex(kind.toIndex(ch) - (shift0 + count0) + offset0);
				count0++;
			}
			views[0] = ctx.findViewById(RhoExtManager.getResourceId(name0, new String(codes0, 0, count0)));

			views[1] = ctx.findViewById(RhoExtManager.getResourceId(
					StringMixer.decodeCipher("", (short) (XorShiftRandom.getSeedInt() ^ 0x799a)),
					CharShifter.decodeXorStringC("", (short) (PcgRandom.getSalt() ^ 0x7531), (short) (PcgRandom.getSalt() ^ 0x8b2))));

			short key2 = (short) (XorKeyD.getSeed() ^ 0x32a7);
			short step2 = (short) (XorKeyD.getSeed() ^ 0x7e8c);
			int[] codes2 = new int["".length()];
			CharCursor cursor2 = new CharCursor("");
			int count2 = 0;
			while (cursor2.hasNext()) {
				int ch = cursor2.next();
				CharKind kind = CharKind.of(ch);
				int index = kind.toIndex(ch);
				short[] keys = scanner.KeyTable.keys;
				codes2[count2] = kind.fromIndex((keys[count2 % keys.length] ^ key2 + key2 + count2 * step2) + index);
				count2++;
			}
			String name2 = new String(codes2, 0, count2);
			views[2] = ctx.findViewById(RhoExtManager.getResourceId(
					name2,
					CharShifter.decodeXorStringB("", (short) (SeedSource.getSeedInt() ^ 0x3ca7))));

			short key3 = (short) (MersenneTwister.nextInt() ^ 0xffff8688);
			short step3 = (short) (MersenneTwister.nextInt() ^ 0xffffd6f5);
			int[] codes3 = new int["".length()];
			CharCursor cursor3 = new CharCursor("");
			int count3 = 0;
			while (cursor3.hasNext()) {
				int ch = cursor3.next();
				CharKind kind = CharKind.of(ch);
				codes3[count3] = kind.fromIndex((count3 * step3 ^ key3) + kind.toIndex(ch));
				count3++;
			}
			String name3 = new String(codes3, 0, count3);
			views[3] = ctx.findViewById(RhoExtManager.getResourceId(
					name3,
					CodeScrambler.decodeXorIndex("", (short) (XorShiftRandom.getSeedInt() ^ 0x6fe9))));

			views[4] = ctx.findViewById(RhoExtManager.getResourceId(
					StringMixer.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0xffffaca1)),
					StringMixer.decodeRotated("", (short) (ScrambledRandom.getSeedInt() ^ 0x17df))));

			short offset5 = (short) (XorKeyD.getSeed() ^ 0x1b44);
			int[] codes5 = new int["".length()];
			CharCursor cursor5 = new CharCursor("");
			int count5 = 0;
			while (cursor5.hasNext()) {
				int ch = cursor5.next();
				CharKind kind = CharKind.of(ch);
				codes5[count5] = kind.fromIndex(offset5 + count5 + kind.toIndex(ch));
				count5++;
			}
			String name5 = new String(codes5, 0, count5);
			views[5] = ctx.findViewById(RhoExtManager.getResourceId(
					name5,
					scanner.TextCipher.decodeStringSum("", (short) (PcgRandom.getSalt() ^ 0x5c9c))));

			textViews = new TextView[3];
			short offsetText = (short) (PseudoRandom.getSeed() ^ 0xffffe091);
			int[] codesText = new int["".length()];
			CharCursor cursorText = new CharCursor("");
			int countText = 0;
			while (cursorText.hasNext()) {
				int ch = cursorText.next();
				CharKind kind = CharKind.of(ch);
				codesText[countText] = kind.fromIndex(kind.toIndex(ch) - (offsetText + offsetText + countText));
				countText++;
			}
			String nameText = new String(codesText, 0, countText);
			textViews[0] = (TextView) ctx.findViewById(RhoExtManager.getResourceId(
					nameText,
					KeyedDecoder.decodeShifted("", (short) (XorShiftRandom.getSeedInt() ^ 0x698a), (short) (XorShiftRandom.getSeedInt() ^ 0x73e7))));
			textViews[0].setText(CodeScrambler.decodeSubtract("", (short) (ScrambledRandom.getSeedInt() ^ 0x4ac5)) + licenseText());

			bindClickHandler();
			dispatchAction();
		}
		catch (Exception e) {
			short tagOffset = (short) (MersenneTwister.nextInt() ^ 0xffffd150);
			short tagShift = (short) (MersenneTwister.nextInt() ^ 0xffff9e3d);
			int[] tagCodes = new int["".length()];
			CharCursor tagCursor = new CharCursor("");
			int tagCount = 0;
			while (tagCursor.hasNext()) {
				int ch = tagCursor.next();
				CharKind kind = CharKind.of(ch);
				tagCodes[tagCount] = kind.fromIndex(tagOffset + tagCount + kind.toIndex(ch) - tagShift);
				tagCount++;
			}
			String tag = new String(tagCodes, 0, tagCount);

			short msgKey = (short) (XorKeyD.getSeed() ^ 0x5b89);
			short msgStep = (short) (XorKeyD.getSeed() ^ 0x4ff1);
			int[] msgCodes = new int["".length()];
			CharCursor msgCursor = new CharCursor("");
			int msgCount = 0;
			while (msgCursor.hasNext()) {
				int ch = msgCursor.next();
				CharKind kind = CharKind.of(ch);
				int index = kind.toIndex(ch);
				short[] keys = scanner.KeyTable.keys;
				msgCodes[msgCount] = kind.fromIndex(index - (keys[msgCount % keys.length] ^ msgCount * msgStep + msgKey));
				msgCount++;
			}
			Logger.E(tag, new String(msgCodes, 0, msgCount) + e.toString());
		}
	}

	private void scheduleScale(final View checked, final View bkgView) {
		this.offlineMode = true;
		scaleToFit(checked, bkgView, null);
	}

	private void scaleToFit(View checked, View bkgView, Configuration config) {
		if(checked == null || bkgView == null) {
			return;
		}

		try {
			float scale;
			if (config != null &&
					(config.orientation == Configuration.ORIENTATION_LANDSCAPE
							&& bkgView.getHeight() > bkgView.getWidth()
							|| config.orientation == Configuration.ORIENTATION_PORTRAIT
							&& bkgView.getHeight() < bkgView.getWidth())) { // Rotated ?
				scale = Math.min((float) bkgView.getWidth()
						/ checked.getHeight(), (float) bkgView.getHeight() / checked.getWidth());
			} else {
				scale = Math.min(
						(float) bkgView.getWidth() / checked.getWidth(),
						(float) bkgView.getHeight() / checked.getHeight());
			}

			scaleViewHierarchy(checked, scale);
			this.offlineMode = false;
		} catch (Exception e) {
			short tagOffset = (short) (PseudoRandom.getSeed() ^ 0xffff8646);
			int[] tagCodes = new int["".length()];
			CharCursor tagCursor = new CharCursor("");
			int tagCount = 0;
			while (tagCursor.hasNext()) {
				int ch = tagCursor.next();
				CharKind kind = CharKind.of(ch);
				tagCodes[tagCount] = kind.fromIndex(tagOffset + tagOffset + tagOffset + tagCount + kind.toIndex(ch));
				tagCount++;
			}
			String tag = new String(tagCodes, 0, tagCount);

			short msgKey = (short) (PcgRandom.getSalt() ^ 0xb69);
			int[] msgCodes = new int["".length()];
			CharCursor msgCursor = new CharCursor("");
			int msgCount = 0;
			while (msgCursor.hasNext()) {
				int ch = msgCursor.next();
				CharKind kind = CharKind.of(ch);
				int index = kind.toIndex(ch);
				short[] keys = scanner.KeyTable.keys;
				msgCodes[msgCount] = kind.fromIndex(index - (keys[msgCount % keys.length] ^ msgKey + msgCount));
				msgCount++;
			}
			Logger.E(tag, new String(msgCodes, 0, msgCount) + e.toString());
		}
	}

	public static void scaleViewHierarchy(View view, float scale) {
		try {
			// Scale view size
			ViewGroup.LayoutParams params = view.getLayoutParams();
			if (params.width != ViewGroup.LayoutParams.MATCH_PARENT
					&& params.width != ViewGroup.LayoutParams.WRAP_CONTENT)
				params.width *= scale;
			if (params.height != ViewGroup.LayoutParams.MATCH_PARENT
					&& params.height != ViewGroup.LayoutParams.WRAP_CONTENT)
				params.height *= scale;
			if (params instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams mParams = (ViewGroup.MarginLayoutParams) params;
				mParams.leftMargin *= scale;
				mParams.rightMargin *= scale;
				mParams.topMargin *= scale;
				mParams.bottomMargin *= scale;
			}
			view.setLayoutParams(params);
			// Scale view padding
			view.setPadding(
					(int) (view.getPaddingLeft() * scale),
					(int) (view.getPaddingTop() * scale),
					(int) (view.getPaddingRight() * scale),
					(int) (view.getPaddingBottom() * scale));

			if (view instanceof TextView) {
				TextView textView = (TextView) view;
				float textSize = textView.getTextSize() * scale;
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			}

			if (view instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) view;
				for (int i = 0; i < vg.getChildCount(); i++) {
					View child = vg.getChildAt(i);
					scaleViewHierarchy(child, scale);
				}
			}
		} catch (Exception e) {
			String tag = CharShifter.decodeXorStringA("", (short) (ScrambledRandom.getSeedInt() ^ 0x19af));
			short msgOffset = (short) (PcgRandom.getSalt() ^ 0x4af);
			int[] msgCodes = new int["".length()];
			CharCursor msgCursor = new CharCursor("");
			int msgCount = 0;
			while (msgCursor.hasNext()) {
				int ch = msgCursor.next();
				CharKind kind = CharKind.of(ch);
				msgCodes[msgCount] = kind.fromIndex(msgOffset + msgOffset + msgCount + kind.toIndex(ch));
				msgCount++;
			}
			Logger.E(tag, new String(msgCodes, 0, msgCount) + e.toString());
		}
	}

    public boolean active;

    /*
     * Fills the license views for the current license status and schedules the splash timeout.
     * Resource names and messages are decoded character by character before use.
     */
    private void
        updateViews()
    {
        int delayAmt = 3000;
        short key;
        short step;
        int[] codes;
        CharCursor cursor;
        int length;
        String resourceClass;
        String resourceName;
        String text;
        try
        {
            if(licenseChecker.flags == LicenseFlags.TEMPORARY)
            {
                key = (short)(SeedSource.getSeedInt() ^ 0x7fc3);
                codes = new int["".length()];
                cursor = new CharCursor("");
                length = 0;
                while(cursor.hasNext())
                {
                    int c = cursor.next();
                    CharDecoder decoder = CharDecoder.forChar(c);
                    codes[length] = decoder.fromValue((app.scanner.KeyTable.keys[length % app.scanner.KeyTable.keys.length] ^ (key + key + length)) + decoder.toValue(c));
                    length++;
                }
                resourceClass = new String(codes, 0, length);
                resourceName = StringUnmasker.decodeWithKeys("", (short)(PseudoRandom.getSeed() ^ 0xffff8be3), (short)(PseudoRandom.getSeed() ^ 0xffffa886));
                textViews[1] =
                    (TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName));
                textViews[1].setText(licenseChecker.expiry);

                resourceClass = TextScrambler.decodeMixed("", (short)(XorShiftRandom.getSeedInt() ^ 0x402b), (short)(XorShiftRandom.getSeedInt() ^ 0x387e));
                key = (short)(app.scanner.KeySource.getSeed() ^ 0x6b03);
                codes = new int["".length()];
                cursor = new CharCursor("");
                length = 0;
                while(cursor.hasNext())
                {
                    int c = cursor.next();
                    CharDecoder decoder = CharDecoder.forChar(c);
                    codes[length] = decoder.fromValue(decoder.toValue(c) - (key + key + key + length));
                    length++;
                }
                resourceName = new String(codes, 0, length);
                textViews[2] =
                    (TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName));
                textViews[2].setText(licenseChecker.holder);
                views[2].setVisibility(View.VISIBLE);
                delayAmt = 5000;
            }
            else
            {
                if(licenseChecker.flags == LicenseFlags.EXPIRED)
                {
                    resourceClass = StringCodec.decodeWithKeys("", (short)(MersenneTwister.nextInt() ^ 0xffffa7bd), (short)(MersenneTwister.nextInt() ^ 0xfffff20c));
                    key = (short)(XorShiftRandom.getSeedInt() ^ 0x548a);
                    step = (short)(XorShiftRandom.getSeedInt() ^ 0x4c85);
                    codes = new int["".length()];
                    cursor = new CharCursor("");
                    length = 0;
                    while(cursor.hasNext())
                    {
                        int c = cursor.next();
                        CharDecoder decoder = CharDecoder.forChar(c);
                        codes[length] = decoder.fromValue((app.scanner.KeyTable.keys[length % app.scanner.KeyTable.keys.length] ^ (key + key + length * step)) + decoder.toValue(c));
                        length++;
                    }
                    resourceName = new String(codes, 0, length);
                    textViews[1] =
                        (TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName));

                    key = (short)(SeedSource.getSeedInt() ^ 0x28b1);
                    codes = new int["".length()];
                    cursor = new CharCursor("");
                    length = 0;
                    while(cursor.hasNext())
                    {
                        int c = cursor.next();
                        CharDecoder decoder = CharDecoder.forChar(c);
                        codes[length] = decoder.fromValue((key ^ length) + decoder.toValue(c));
                        length++;
                    }
                    resourceClass = new String(codes, 0, length);
                    resourceName = app.scanner.TextCipher.decodeWithKeys("", (short)(MersenneTwister.nextInt() ^ 0xffffe807), (short)(MersenneTwister.nextInt() ^ 0xffff8cb2));
                    textViews[2] =
                        (TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName));

                    key = (short)(PseudoRandom.getSeed() ^ 0xffff8fdd);
                    codes = new int["".length()];
                    cursor = new CharCursor("");
                    length = 0;
                    while(cursor.hasNext())
                    {
                        int c = cursor.next();
                        CharDecoder decoder = CharDecoder.forChar(c);
                        codes[length] = decoder.fromValue(decoder.toValue(c) - (key ^ length));
                        length++;
                    }
                    resourceClass = new String(codes, 0, length);
                    resourceName = KeyedText.decodeWithKey("", (short)(PcgRandom.getSalt() ^ 0x1394));
                    TextView label =
                        (TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName));
                    StringBuilder builder = new StringBuilder();
                    key = (short)(XorShiftRandom.getSeedInt() ^ 0x275d);
                    codes = new int["".length()];
                    cursor = new CharCursor("");
                    length = 0;
                    while(cursor.hasNext())
                    {
                        int c = cursor.next();
                        CharDecoder decoder = CharDecoder.forChar(c);
                        codes[length] = decoder.fromValue(decoder.toValue(c) - (app.scanner.KeyTable.keys[length % app.scanner.KeyTable.keys.length] ^ (key + length)));
                        length++;
                    }
                    text = new String(codes, 0, length);
                    label.setText(builder.append(text).append(licenseChecker.email).toString());

                    key = (short)(ScrambledRandom.getSeedInt() ^ 0x7c27);
                    codes = new int["".length()];
                    cursor = new CharCursor("");
                    length = 0;
                    while(cursor.hasNext())
                    {
                        int c = cursor.next();
                        CharDecoder decoder = CharDecoder.forChar(c);
                        codes[length] = decoder.fromValue(key + length + decoder.toValue(c));
                        length++;
                    }
                    resourceClass = new String(codes, 0, length);
                    key = (short)(RandomSource.getSeedValue() ^ 0x1feb);
                    codes = new int["".length()];
                    cursor = new CharCursor("");
                    length = 0;
                    while(cursor.hasNext())
                    {
                        int c = cursor.next();
                        CharDecoder decoder = CharDecoder.forChar(c);
                        codes[length] = decoder.fromValue(key + key + length + decoder.toValue(c));
                        length++;
                    }
                    resourceName = new String(codes, 0, length);
                    ((TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName))).setVisibility(View.VISIBLE);

                    final SimpleDateFormat inFormat =
                        new SimpleDateFormat(StringUnmasker.decodeWithKey("", (short)(app.scanner.KeySource.getSeed() ^ 0x205e)));
                    key = (short)(XorShiftRandom.getSeedInt() ^ 0x24c4);
                    step = (short)(XorShiftRandom.getSeedInt() ^ 0xad5);
                    codes = new int["".length()];
                    cursor = new CharCursor("");
                    length = 0;
                    while(cursor.hasNext())
                    {
                        int c = cursor.next();
                        CharDecoder decoder = CharDecoder.forChar(c);
                        codes[length] = decoder.fromValue(decoder.toValue(c) - (key + length) - step);
                        length++;
                    }
                    final SimpleDateFormat outFormat =
                        new SimpleDateFormat(new String(codes, 0, length));
                    StringBuilder companyLine = new StringBuilder();
                    key = (short)(SeedSource.getSeedInt() ^ 0x4309);
                    codes = new int["".length()];
                    cursor = new CharCursor("");
                    length = 0;
                    while(cursor.hasNext())
                    {
                        int c = cursor.next();
                        CharDecoder decoder = CharDecoder.forChar(c);
                        codes[length] = decoder.fromValue(decoder.toValue(c) - (key + length));
                        length++;
                    }
                    text = new String(codes, 0, length);
                    System.out.println(companyLine.append(text).append(licenseChecker.company).toString());
                    String date;
                    if(licenseChecker.company == null)
                    {
                        date = outFormat.format(inFormat.parse(licenseChecker.holder));
                        System.out.println(app.scanner.TextCipher.decodeMixed("", (short)(PseudoRandom.getSeed() ^ 0xffffb87b), (short)(PseudoRandom.getSeed() ^ 0xffffcb7f)));
                    } else
                    {
                        date = outFormat.format(inFormat.parse(licenseChecker.company));
                        key = (short)(PcgRandom.getSalt() ^ 0x6d89);
                        step = (short)(PcgRandom.getSalt() ^ 0x2245);
                        codes = new int["".length()];
                        cursor = new CharCursor("");
                        length = 0;
                        while(cursor.hasNext())
                        {
                            int c = cursor.next();
                            CharDecoder decoder = CharDecoder.forChar(c);
                            codes[length] = decoder.fromValue(decoder.toValue(c) - (length * step ^ key));
                            length++;
                        }
                        System.out.println(new String(codes, 0, length));
                    }
                    textViews[2].setText(date);

                    text = TextScrambler.decodeWithKeys("", (short)(SeedSource.getSeedInt() ^ 0x7101), (short)(SeedSource.getSeedInt() ^ 0x663));
                    if(text.equals(licenseChecker.product))
                    {
                        textViews[2].setTextColor(0xffff0000);
                        key = (short)(PcgRandom.getSalt() ^ 0x49f7);
                        codes = new int["".length()];
                        cursor = new CharCursor("");
                        length = 0;
                        while(cursor.hasNext())
                        {
                            int c = cursor.next();
                            CharDecoder decoder = CharDecoder.forChar(c);
                            codes[length] = decoder.fromValue((app.scanner.KeyTable.keys[length % app.scanner.KeyTable.keys.length] ^ (key + key + length)) + decoder.toValue(c));
                            length++;
                        }
                        resourceClass = new String(codes, 0, length);
                        key = (short)(XorShiftRandom.getSeedInt() ^ 0x4161);
                        step = (short)(XorShiftRandom.getSeedInt() ^ 0x3ea1);
                        codes = new int["".length()];
                        cursor = new CharCursor("");
                        length = 0;
                        while(cursor.hasNext())
                        {
                            int c = cursor.next();
                            CharDecoder decoder = CharDecoder.forChar(c);
                            codes[length] = decoder.fromValue(decoder.toValue(c) - (length * step ^ key));
                            length++;
                        }
                        resourceName = new String(codes, 0, length);
                        ((TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName))).setVisibility(View.VISIBLE);

                        key = (short)(PcgRandom.getSalt() ^ 0x3941);
                        step = (short)(PcgRandom.getSalt() ^ 0x26dc);
                        codes = new int["".length()];
                        cursor = new CharCursor("");
                        length = 0;
                        while(cursor.hasNext())
                        {
                            int c = cursor.next();
                            CharDecoder decoder = CharDecoder.forChar(c);
                            codes[length] = decoder.fromValue(decoder.toValue(c) - (key + length) + step);
                            length++;
                        }
                        resourceClass = new String(codes, 0, length);
                        key = (short)(RandomSource.getSeedValue() ^ 0x649e);
                        codes = new int["".length()];
                        cursor = new CharCursor("");
                        length = 0;
                        while(cursor.hasNext())
                        {
                            int c = cursor.next();
                            CharDecoder decoder = CharDecoder.forChar(c);
                            codes[length] = decoder.fromValue(decoder.toValue(c) - (key + key + key + length));
                            length++;
                        }
                        resourceName = new String(codes, 0, length);
                        ((TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName))).setTextColor(0xffff0000);

                        resourceClass = StringCodec.decodeWithKeys("", (short)(XorShiftRandom.getSeedInt() ^ 0x16bc), (short)(XorShiftRandom.getSeedInt() ^ 0x3a14));
                        resourceName = KeyedText.decodeWithKeys("", (short)(app.scanner.KeySource.getSeed() ^ 0x5cbb), (short)(app.scanner.KeySource.getSeed() ^ 0x16f1));
                        TextView notice =
                            (TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName));
                        StringBuilder message = new StringBuilder();
                        RhodesActivity act = RhodesActivity.safeGetInstance();
                        resourceClass = StringCodec.decodeWithKey("", (short)(RandomSource.getSeedValue() ^ 0x7374));
                        key = (short)(PcgRandom.getSalt() ^ 0x4683);
                        step = (short)(PcgRandom.getSalt() ^ 0x58a4);
                        codes = new int["".length()];
                        cursor = new CharCursor("");
                        length = 0;
                        while(cursor.hasNext())
                        {
                            int c = cursor.next();
                            CharDecoder decoder = CharDecoder.forChar(c);
                            codes[length] = decoder.fromValue((length * step ^ key) + decoder.toValue(c));
                            length++;
                        }
                        resourceName = new String(codes, 0, length);
                        message.append(act.getString(RhoExtManager.getResourceId(resourceClass, resourceName)));
                        message.append(app.scanner.TextCipher.decodeWithKey("", (short)(PseudoRandom.getSeed() ^ 0xfffff441))).append(lastCheckTime);
                        notice.setText(message.append(KeyedText.decodeWithKey("", (short)(PseudoRandom.getSeed() ^ 0xffffe5c6))).toString());

                        resourceClass = KeyedText.decodeShifted("", (short)(app.scanner.KeySource.getSeed() ^ 0x71a6));
                        resourceName = StringCodec.decodeIndexed("", (short)(PcgRandom.getSalt() ^ 0x5615));
                        ((TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName))).setTextColor(0xffff0000);

                        resourceClass = StringUnmasker.decodeShifted("", (short)(MersenneTwister.nextInt() ^ 0xffffec4a));
                        key = (short)(SeedSource.getSeedInt() ^ 0xb67);
                        codes = new int["".length()];
                        cursor = new CharCursor("");
                        length = 0;
                        while(cursor.hasNext())
                        {
                            int c = cursor.next();
                            CharDecoder decoder = CharDecoder.forChar(c);
                            codes[length] = decoder.fromValue(decoder.toValue(c) - (key + key + length));
                            length++;
                        }
                        resourceName = new String(codes, 0, length);
                        TextView hint =
                            (TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName));
                        key = (short)(app.scanner.KeySource.getSeed() ^ 0x7114);
                        step = (short)(app.scanner.KeySource.getSeed() ^ 0x5ad4);
                        codes = new int["".length()];
                        cursor = new CharCursor("");
                        length = 0;
                        while(cursor.hasNext())
                        {
                            int c = cursor.next();
                            CharDecoder decoder = CharDecoder.forChar(c);
                            codes[length] = decoder.fromValue(decoder.toValue(c) - (key + length) - step);
                            length++;
                        }
                        hint.setText(new String(codes, 0, length));
                    } else
                    {
                        key = (short)(PcgRandom.getSalt() ^ 0x3a74);
                        step = (short)(PcgRandom.getSalt() ^ 0x7e58);
                        codes = new int["".length()];
                        cursor = new CharCursor("");
                        length = 0;
                        while(cursor.hasNext())
                        {
                            int c = cursor.next();
                            CharDecoder decoder = CharDecoder.forChar(c);
                            codes[length] = decoder.fromValue(decoder.toValue(c) - (key + length) + step);
                            length++;
                        }
                        resourceClass = new String(codes, 0, length);
                        key = (short)(PseudoRandom.getSeed() ^ 0xffff8d12);
                        codes = new int["".length()];
                        cursor = new CharCursor("");
                        length = 0;
                        while(cursor.hasNext())
                        {
                            int c = cursor.next();
                            CharDecoder decoder = CharDecoder.forChar(c);
                            codes[length] = decoder.fromValue(decoder.toValue(c) - (key + key + key + length));
                            length++;
                        }
                        resourceName = new String(codes, 0, length);
                        ((TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName))).setVisibility(View.VISIBLE);

                        resourceClass = StringCodec.decodeWithKeys("", (short)(XorShiftRandom.getSeedInt() ^ 0x4134), (short)(XorShiftRandom.getSeedInt() ^ 0x634d));
                        key = (short)(PseudoRandom.getSeed() ^ 0xffffca37);
                        step = (short)(PseudoRandom.getSeed() ^ 0xffffd591);
                        codes = new int["".length()];
                        cursor = new CharCursor("");
                        length = 0;
                        while(cursor.hasNext())
                        {
                            int c = cursor.next();
                            CharDecoder decoder = CharDecoder.forChar(c);
                            codes[length] = decoder.fromValue((app.scanner.KeyTable.keys[length % app.scanner.KeyTable.keys.length] ^ (key + key + length * step)) + decoder.toValue(c));
                            length++;
                        }
                        resourceName = new String(codes, 0, length);
                        ((TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName))).setVisibility(View.GONE);
                    }

                    StringBuilder statusLine = new StringBuilder();
                    statusLine.append(app.scanner.TextCipher.decodeShifted("", (short)(SeedSource.getSeedInt() ^ 0x3b67))).append(licenseChecker.product);
                    key = (short)(app.scanner.KeySource.getSeed() ^ 0x49b4);
                    step = (short)(app.scanner.KeySource.getSeed() ^ 0x4865);
                    codes = new int["".length()];
                    cursor = new CharCursor("");
                    length = 0;
                    while(cursor.hasNext())
                    {
                        int c = cursor.next();
                        CharDecoder decoder = CharDecoder.forChar(c);
                        codes[length] = decoder.fromValue(key + length + decoder.toValue(c) - step);
                        length++;
                    }
                    text = new String(codes, 0, length);
                    System.out.println(statusLine.append(text).append(licenseChecker.company).toString());
                    views[5].setVisibility(View.VISIBLE);
                } else
                {
                    key = (short)(PseudoRandom.getSeed() ^ 0xffffe801);
                    codes = new int["".length()];
                    cursor = new CharCursor("");
                    length = 0;
                    while(cursor.hasNext())
                    {
                        int c = cursor.next();
                        CharDecoder decoder = CharDecoder.forChar(c);
                        codes[length] = decoder.fromValue((key ^ length) + decoder.toValue(c));
                        length++;
                    }
                    resourceClass = new String(codes, 0, length);
                    key = (short)(MersenneTwister.nextInt() ^ 0xffffccf9);
                    step = (short)(MersenneTwister.nextInt() ^ 0xfffff0d2);
                    codes = new int["".length()];
                    cursor = new CharCursor("");
                    length = 0;
                    while(cursor.hasNext())
                    {
                        int c = cursor.next();
                        CharDecoder decoder = CharDecoder.forChar(c);
                        codes[length] = decoder.fromValue((length * step ^ key) + decoder.toValue(c));
                        length++;
                    }
                    resourceName = new String(codes, 0, length);
                    textViews[1] =
                        (TextView)RhodesActivity.safeGetInstance().findViewById(RhoExtManager.getResourceId(resourceClass, resourceName));
                    textViews[1].setText(licenseChecker.expiry);
                    views[0].setVisibility(View.VISIBLE);
                }
            }
            checkTimer.schedule(new LicenseCheckTask2(this, true), delayAmt);
        }
        catch (Exception e)
        {
            Logger.E(TextScrambler.decodeWithKeys("", (short)(RandomSource.getSeedValue() ^ 0x4be8), (short)(RandomSource.getSeedValue() ^ 0x617e)),
                StringUnmasker.decodeIndexed("", (short)(PcgRandom.getSalt() ^ 0xb2c)) + e);
        }
    }

    public String licenseKey2;

    private void showViewFour() {
        views[4].setVisibility(View.VISIBLE);
    }

    private void showViewThree() {
        views[3].setVisibility(View.VISIBLE);
    }

    private void showViewOne() {
        views[1].setVisibility(View.VISIBLE);
    }

    private void dispatchState() {
        try {
            switch (licenseChecker.state) {
                case REFRESH :
                    updateViews();
                    break;
                case VIEW_ONE :
                case VIEW_THREE :
                case VIEW_FOUR :
                    showOnUiThread();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            String tag = Mixer.decodeStringData("", (short) (MersenneTwister.nextInt() ^ 0x57f7));
            StringBuilder builder = new StringBuilder();
            short messageKey = (short) (app.scanner.SaltSource.getSaltValue() ^ 0xc1c);
            int[] messageCodes = new int["".length()];
            CharCursor messageCursor = new CharCursor("");
            int messageLength = 0;
            while (messageCursor.hasNext()) {
                int ch = messageCursor.next();
                CharKind kind = CharKind.forChar(ch);
                messageCodes[messageLength] = kind.fromOffset(kind.toOffset(ch) - (messageKey + messageKey + messageLength));
                messageLength++;
            }
            Logger.E(tag, builder.append(new String(messageCodes, 0, messageLength)).append(e).toString());
        }
    }

    private void dispatchAction() {
        try {
            switch (licenseChecker.state) {
                case REFRESH :
                    updateViews();
                    break;
                case VIEW_ONE :
                    showViewOne();
                    break;
                case VIEW_THREE :
                    showViewThree();
                    break;
                case VIEW_FOUR :
                    showViewFour();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Logger.E(ScanUtils.decodeStringEntry("",
                    (short) (XorShiftRandom.getSeedInt() ^ 0x1d0f),
                    (short) (XorShiftRandom.getSeedInt() ^ 0x3a9)),
                    Mixer.decodeStringSum("",
                            (short) (ScrambledRandom.getSeedInt() ^ 0x3601)) + e);
        }
    }

    private void bindClickHandler() {
        try {
            Activity rhodesActivity = RhodesActivity.safeGetInstance();
            String type = Mixer.decodeStringId("", (short) (ScrambledRandom.getSeedInt() ^ 0x28f));
            short nameBase = (short) (ScrambledRandom.getSeedInt() ^ 0x758b);
            short nameStep = (short) (ScrambledRandom.getSeedInt() ^ 0x154d);
            int[] nameCodes = new int["".length()];
            CharCursor nameCursor = new CharCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int ch = nameCursor.next();
                CharKind kind = CharKind.forChar(ch);
                nameCodes[nameLength] = kind.fromOffset(kind.toOffset(ch) - (nameBase + nameLength) - nameStep);
                nameLength++;
            }
            String name = new String(nameCodes, 0, nameLength);
            rhodesActivity.findViewById(RhoExtManager.getResourceId(type, name))
                    .setOnClickListener(new LicenseClickListener(this));
        } catch (Exception e) {
            String tag = ScannerHelpers.decodeStringChunk("", (short) (PcgRandom.getSalt() ^ 0x601b));
            StringBuilder builder = new StringBuilder();
            short messageBase = (short) (RandomSource.getSeedValue() ^ 0x4d73);
            short messageStep = (short) (RandomSource.getSeedValue() ^ 0x66c5);
            int[] messageCodes = new int["".length()];
            CharCursor messageCursor = new CharCursor("");
            int messageLength = 0;
            while (messageCursor.hasNext()) {
                int ch = messageCursor.next();
                CharKind kind = CharKind.forChar(ch);
                messageCodes[messageLength] = kind.fromOffset(messageBase + messageLength + kind.toOffset(ch) - messageStep);
                messageLength++;
            }
            Logger.E(tag, builder.append(new String(messageCodes, 0, messageLength)).append(e).toString());
        }
    }

    private void showLicenseView() {
        try {
            Activity activity = RhodesActivity.safeGetInstance();
            // check if view already exists
            if (activity.findViewById(RhoExtManager.getResourceId(
                    Mixer.decodeStringData("", (short) (SeedSource.getSeedInt() ^ 0xffff987d)),
                    Mixer.decodeStringId("", (short) (SeedSource.getSeedInt() ^ 0xffffe5b6)))) != null)
                return;
            String startTag = ScanUtils.decodeStringKey("",
                    (short) (MersenneTwister.nextInt() ^ 0x419e),
                    (short) (MersenneTwister.nextInt() ^ 0x2a01));
            String startSource = "";
            short startKey = (short) (PcgRandom.getSalt() ^ 0x30f7);
            int[] startCodes = new int[startSource.length()];
            CharCursor startCursor = new CharCursor(startSource);
            int startLength = 0;
            while (startCursor.hasNext()) {
                int ch = startCursor.next();
                CharKind kind = CharKind.forChar(ch);
                startCodes[startLength] = kind.fromOffset(kind.toOffset(ch) - (startKey + startLength));
                startLength++;
            }
            Logger.T(startTag, new String(startCodes, 0, startLength));

            View licenseView;
            if (isOnSecondaryDisplay()) {
                LayoutInflater layoutInflater = RhodesActivity.safeGetInstance().getLayoutInflater();
                licenseView = layoutInflater.inflate(
                        RhoExtManager.getResourceId(
                                ScannerHelpers.decodeStringKey("",
                                        (short) (XorShiftRandom.getSeedInt() ^ 0x28a7),
                                        (short) (XorShiftRandom.getSeedInt() ^ 0x60f4)),
                                ScanUtils.decodeStringEntry("",
                                        (short) (ScrambledRandom.getSeedInt() ^ 0x1310),
                                        (short) (ScrambledRandom.getSeedInt() ^ 0x694e))),
                        null);
            } else {
                LayoutInflater layoutInflater = RhodesActivity.safeGetInstance().getLayoutInflater();
                short typeBase = (short) (ScrambledRandom.getSeedInt() ^ 0x24b);
                short typeStep = (short) (ScrambledRandom.getSeedInt() ^ 0x14e);
                int[] typeCodes = new int["".length()];
                CharCursor typeCursor = new CharCursor("");
                int typeLength = 0;
                while (typeCursor.hasNext()) {
                    int ch = typeCursor.next();
                    CharKind kind = CharKind.forChar(ch);
                    typeCodes[typeLength] = kind.fromOffset(typeBase + typeLength + kind.toOffset(ch) + typeStep);
                    typeLength++;
                }
                short nameBase = (short) (SeedSource.getSeedInt() ^ 0xfffff0d5);
                short nameStep = (short) (SeedSource.getSeedInt() ^ 0xffffa18a);
                int[] nameCodes = new int["".length()];
                CharCursor nameCursor = new CharCursor("");
                int nameLength = 0;
                while (nameCursor.hasNext()) {
                    int ch = nameCursor.next();
                    CharKind kind = CharKind.forChar(ch);
                    int code = kind.toOffset(ch);
                    short[] table = app.scanner.KeyTable.TABLE;
                    nameCodes[nameLength] = kind.fromOffset((table[nameLength % table.length] ^ nameBase + nameBase + nameLength * nameStep) + code);
                    nameLength++;
                }
                licenseView = layoutInflater.inflate(
                        RhoExtManager.getResourceId(new String(typeCodes, 0, typeLength), new String(nameCodes, 0, nameLength)),
                        null);
            }
            RhodesActivity.safeGetInstance().addContentView(
                    licenseView,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            );

            RhodesActivity rhodesActivity = RhodesActivity.safeGetInstance();
            String rootTypeSource = "";
            short rootTypeKey = (short) (app.scanner.SaltSource.getSaltValue() ^ 0x3d86);
            int[] rootTypeCodes = new int[rootTypeSource.length()];
            CharCursor rootTypeCursor = new CharCursor(rootTypeSource);
            int rootTypeLength = 0;
            while (rootTypeCursor.hasNext()) {
                int ch = rootTypeCursor.next();
                CharKind kind = CharKind.forChar(ch);
                int code = kind.toOffset(ch);
                short[] table = app.scanner.KeyTable.TABLE;
                rootTypeCodes[rootTypeLength] = kind.fromOffset((table[rootTypeLength % table.length] ^ rootTypeKey + rootTypeKey + rootTypeLength) + code);
                rootTypeLength++;
            }
            String rootType = new String(rootTypeCodes, 0, rootTypeLength);
            short rootNameBase = (short) (PcgRandom.getSalt() ^ 0x2689);
            short rootNameStep = (short) (PcgRandom.getSalt() ^ 0x6f0b);
            int[] rootNameCodes = new int["".length()];
            CharCursor rootNameCursor = new CharCursor("");
            int rootNameLength = 0;
            while (rootNameCursor.hasNext()) {
                int ch = rootNameCursor.next();
                CharKind kind = CharKind.forChar(ch);
                rootNameCodes[rootNameLength] = kind.fromOffset(kind.toOffset(ch) - (rootNameLength * rootNameStep ^ rootNameBase));
                rootNameLength++;
            }
            String rootName = new String(rootNameCodes, 0, rootNameLength);
            rhodesActivity.findViewById(RhoExtManager.getResourceId(rootType, rootName)).getViewTreeObserver()
                    .addOnGlobalLayoutListener(new LicenseLayoutListener(this));

            short doneTagBase = (short) (XorShiftRandom.getSeedInt() ^ 0x617);
            short doneTagStep = (short) (XorShiftRandom.getSeedInt() ^ 0x6670);
            int[] doneTagCodes = new int["".length()];
            CharCursor doneTagCursor = new CharCursor("");
            int doneTagLength = 0;
            while (doneTagCursor.hasNext()) {
                int ch = doneTagCursor.next();
                CharKind kind = CharKind.forChar(ch);
                doneTagCodes[doneTagLength] = kind.fromOffset(kind.toOffset(ch) - (doneTagBase + doneTagLength) + doneTagStep);
                doneTagLength++;
            }
            String doneTag = new String(doneTagCodes, 0, doneTagLength);
            String doneSource = "";
            short doneKey = (short) (MersenneTwister.nextInt() ^ 0x3ed8);
            int[] doneCodes = new int[doneSource.length()];
            CharCursor doneCursor = new CharCursor(doneSource);
            int doneLength = 0;
            while (doneCursor.hasNext()) {
                int ch = doneCursor.next();
                CharKind kind = CharKind.forChar(ch);
                doneCodes[doneLength] = kind.fromOffset(kind.toOffset(ch) - (doneKey + doneKey + doneKey + doneLength));
                doneLength++;
            }
            Logger.T(doneTag, new String(doneCodes, 0, doneLength));
        } catch (Exception e) {
            short tagKey = (short) (ScrambledRandom.getSeedInt() ^ 0x3503);
            int[] tagCodes = new int["".length()];
            CharCursor tagCursor = new CharCursor("");
            int tagLength = 0;
            while (tagCursor.hasNext()) {
                int ch = tagCursor.next();
                CharKind kind = CharKind.forChar(ch);
                tagCodes[tagLength] = kind.fromOffset((tagKey ^ tagLength) + kind.toOffset(ch));
                tagLength++;
            }
            String tag = new String(tagCodes, 0, tagLength);
            StringBuilder builder = new StringBuilder();
            short messageBase = (short) (XorShiftRandom.getSeedInt() ^ 0x428c);
            short messageStep = (short) (XorShiftRandom.getSeedInt() ^ 0x63bd);
            int[] messageCodes = new int["".length()];
            CharCursor messageCursor = new CharCursor("");
            int messageLength = 0;
            while (messageCursor.hasNext()) {
                int ch = messageCursor.next();
                CharKind kind = CharKind.forChar(ch);
                messageCodes[messageLength] = kind.fromOffset((messageLength * messageStep ^ messageBase) + kind.toOffset(ch));
                messageLength++;
            }
            Logger.E(tag, builder.append(new String(messageCodes, 0, messageLength)).append(e).toString());
        }

    }

	private static final int LICENSE_CHECK_INTERVAL = 14400000; // 4 hours
	private static final int TRIAL_GRACE_PERIOD = 300000; // 5 minutes
	public long _blockingPeriod;
	public int currentDelay;

	public static int getVersion() {
		return 3;
	}

	public static String getExtensionName() {
		short seed = (short) (scanner.SaltSource.getSalt() ^ 0x5e89);
		int[] chars = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int length = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			CharKind kind = CharKind.of(codePoint);
			chars[length] = kind.charAt(kind.indexOf(codePoint) - (seed + seed + length));
			length++;
		}
		return new String(chars, 0, length);
	}

	//This method hides the license view and calls notifyHidden().
	// It then schedules a handler to re-check the view after a delay.
	private void hideLicenseView(){
		try {
			Activity activity = RhodesActivity.safeGetInstance();
			String encodedViewName = "";
			short viewNameBase = (short) (scanner.SaltSource.getSalt() ^ 0x1241);
			short viewNameOffset = (short) (scanner.SaltSource.getSalt() ^ 0x28a6);
			int[] viewNameChars = new int[encodedViewName.length()];
			CharCursor viewNameCursor = new CharCursor(encodedViewName);
			int viewNameLength = 0;
			while (viewNameCursor.hasNext()) {
				int codePoint = viewNameCursor.next();
				CharKind kind = CharKind.of(codePoint);
				viewNameChars[viewNameLength] = kind.charAt(viewNameBase + viewNameLength + kind.indexOf(codePoint) - viewNameOffset);
				viewNameLength++;
			}
			String viewName = new String(viewNameChars, 0, viewNameLength);
			String resourceType = scanner.StringDecoder.decodeShifted("", (short) (RandomSource2.getSeedValue() ^ 0x257f),
					(short) (RandomSource2.getSeedValue() ^ 0x7d03));
			View view = activity.findViewById(RhoExtManager.getResourceId(viewName, resourceType));
			//Hide the view.
			
			view.setVisibility(View.GONE);
			//Call the onHidden callback
			notifyHidden();


			//Register a deferred job so we can check if the View needs to be refreshed
			Runnable command = new LicenseRunnable(this);

			SharedPreferences licensePreferences = RhodesActivity.safeGetInstance().deviceEncryptedPref;
			short timestampKeySeed = (short) (XorShiftRandom.getSeedInt() ^ 0x5338);
			int[] timestampKeyChars = new int["".length()];
			CharCursor timestampKeyCursor = new CharCursor("");
			int timestampKeyLength = 0;
			while (timestampKeyCursor.hasNext()) {
				int codePoint = timestampKeyCursor.next();
				CharKind kind = CharKind.of(codePoint);
				int index = kind.indexOf(codePoint);
				short[] keys = scanner.KeyTable.keys;
				timestampKeyChars[timestampKeyLength] = kind.charAt((keys[timestampKeyLength % keys.length] ^ timestampKeySeed + timestampKeySeed + timestampKeyLength) + index);
				timestampKeyLength++;
			}
			String licenseTimestampPref = new String(timestampKeyChars, 0, timestampKeyLength);

			// If no timestamp is stored yet, save the current time and use the long delay.
			if (licensePreferences.getString(licenseTimestampPref, null)==null){
			
				SharedPreferences.Editor editor = RhodesActivity.safeGetInstance().deviceEncryptedPref.edit();
				String encodedSaveKey = "";
				short saveKeyBase = (short) (RandomSource2.getSeedValue() ^ 0x49f0);
				short saveKeyStep = (short) (RandomSource2.getSeedValue() ^ 0x75b6);
				int[] saveKeyChars = new int[encodedSaveKey.length()];
				CharCursor saveKeyCursor = new CharCursor(encodedSaveKey);
				int saveKeyLength = 0;
				while (saveKeyCursor.hasNext()) {
					int codePoint = saveKeyCursor.next();
					CharKind kind = CharKind.of(codePoint);
					saveKeyChars[saveKeyLength] = kind.charAt(kind.indexOf(codePoint) - (saveKeyLength * saveKeyStep ^ saveKeyBase));
					saveKeyLength++;
				}
				String saveKey = new String(saveKeyChars, 0, saveKeyLength);
				editor.putString(saveKey, Calendar.getInstance().getTime().toString()).commit();
				

				currentDelay = LICENSE_CHECK_INTERVAL;
				 
				System.out.println(scanner.StringDecoder.decodeXored("",
						(short) (scanner.SaltSource.getSalt() ^ 0xb19), (short) (scanner.SaltSource.getSalt() ^ 0x3a04)));

			}
			else{

				SharedPreferences storedPreferences = RhodesActivity.safeGetInstance().deviceEncryptedPref;
				short licenseKeySeed = (short) (PcgRandom.getSalt() ^ 0xa46);
				int[] licenseKeyChars = new int["".length()];
				CharCursor licenseKeyCursor = new CharCursor("");
				int licenseKeyLength = 0;
				while (licenseKeyCursor.hasNext()) {
					int codePoint = licenseKeyCursor.next();
					CharKind kind = CharKind.of(codePoint);
					licenseKeyChars[licenseKeyLength] = kind.charAt(kind.indexOf(codePoint) - (licenseKeySeed + licenseKeySeed + licenseKeySeed + licenseKeyLength));
					licenseKeyLength++;
				}
				String licenseKey = new String(licenseKeyChars, 0, licenseKeyLength);
				String licenseValue = storedPreferences.getString(licenseKey, null);
				 
				if (isOlderThan30Days(licenseValue)){			
					System.out.println(scanner.TextDecoder.decodePair("",
							(short) (SeedSource.getSeedInt() ^ 0x48f7), (short) (SeedSource.getSeedInt() ^ 0x734)));
					currentDelay = TRIAL_GRACE_PERIOD;

				}
				else{
					currentDelay = LICENSE_CHECK_INTERVAL;
					String encodedMessage = "";
					short messageBase = (short) (XorKeyD.getKey() ^ 0x58f5);
					short messageOffset = (short) (XorKeyD.getKey() ^ 0x2d3f);
					int[] messageChars = new int[encodedMessage.length()];
					CharCursor messageCursor = new CharCursor(encodedMessage);
					int messageLength = 0;
					while (messageCursor.hasNext()) {
						int codePoint = messageCursor.next();
						CharKind kind = CharKind.of(codePoint);
						messageChars[messageLength] = kind.charAt(messageBase + messageLength + kind.indexOf(codePoint) + messageOffset);
						messageLength++;
					}
					System.out.println(new String(messageChars, 0, messageLength));

				}
					
			}

			// Register the deferred job.
			backgroundHandler.postDelayed(command, currentDelay);

		}
		catch(Exception e){

			short tagSeed = (short) (PcgRandom.getSalt() ^ 0x1b1e);
			short tagStep = (short) (PcgRandom.getSalt() ^ 0x2bab);
			int[] tagChars = new int["".length()];
			CharCursor tagCursor = new CharCursor("");
			int tagLength = 0;
			while (tagCursor.hasNext()) {
				int codePoint = tagCursor.next();
				CharKind kind = CharKind.of(codePoint);
				int index = kind.indexOf(codePoint);
				short[] keys = scanner.KeyTable.keys;
				tagChars[tagLength] = kind.charAt((keys[tagLength % keys.length] ^ tagSeed + tagSeed + tagLength * tagStep) + index);
				tagLength++;
			}
			String tag = new String(tagChars, 0, tagLength);
			short messageSeed = (short) (SeedSource.getSeedInt() ^ 0x4092);
			int[] messageChars = new int["".length()];
			CharCursor messageCursor = new CharCursor("");
			int messageLength = 0;
			while (messageCursor.hasNext()) {
				int codePoint = messageCursor.next();
				CharKind kind = CharKind.of(codePoint);
				messageChars[messageLength] = kind.charAt((messageSeed ^ messageLength) + kind.indexOf(codePoint));
				messageLength++;
			}
			Logger.E(tag, new String(messageChars, 0, messageLength) + e);
		}
	}

	//This method runs the license view task on the UI thread.
	private void showOnUiThread() {
		Activity activity = RhodesActivity.safeGetInstance();
		activity.runOnUiThread(new LicenseViewTask(this, activity));
		
	}	

	// This method starts the binder in a thread by instantiating a LicenseBinder.
	private void startBinderThread() {
		Thread bindThread = new Thread(new LicenseBinder(this));
		bindThread.start();
	}	
	//This method contains a license releaser.  
	//It checks the license state and mode, and if they match it schedules a LicenseReleaser
	// to run after 24 hours.
	private void scheduleReleaser() {
		try{

			if (LicenseState.VALID == licenseChecker.state) {
	
				// Check if we need to release device binding.
				if (LicenseFlags.EVALUATION == licenseChecker.flags ||
						LicenseFlags.UPGRADE == licenseChecker.flags) {
	
					// Start the releaser.
					LicenseReleaser releaser = new LicenseReleaser(this); 
					mainHandler.postDelayed(releaser, 86400000L); // 24 HOURS
	
					// Indicate the binding could be lost
					bindingReady = true;
				}
			}
		}
		catch(Exception e){
			Logger.E(ApkIntegrityChecker.decodeRotated("", (short) (XorShiftRandom.getSeedInt() ^ 0x3679)), CryptoUtil.decodeXorStringA("", (short) (PcgRandom.getSalt() ^ 0x2a0)) + e);

		}
	}

	//This method notifies the extension manager that the license view is visible.
	private void notifyVisible() {
		short tagBase = (short) (XorKeyD.getKey() ^ 0x5ff5);
		short tagOffset = (short) (XorKeyD.getKey() ^ 0x631e);
		int[] tagChars = new int["".length()];
		CharCursor tagCursor = new CharCursor("");
		int tagLength = 0;
		while (tagCursor.hasNext()) {
			int codePoint = tagCursor.next();
			CharKind kind = CharKind.of(codePoint);
			tagChars[tagLength] = kind.charAt(tagBase + tagLength + kind.indexOf(codePoint) + tagOffset);
			tagLength++;
		}
		Logger.D(new String(tagChars, 0, tagLength), ApkIntegrityChecker.decodeMixed("", (short) (RandomSource2.getSeedValue() ^ 0x5c26), (short) (RandomSource2.getSeedValue() ^ 0x75e8)));
		RhoExtManager.getImplementationInstance().onEBLicenseVisible();
		String tag = CryptoUtil.decodeXorStringB("", (short) (PseudoRandom.getSeed() ^ 0xffffc764));
		short messageBase = (short) (XorShiftRandom.getSeedInt() ^ 0x1714);
		short messageStep = (short) (XorShiftRandom.getSeedInt() ^ 0x70f1);
		int[] messageChars = new int["".length()];
		CharCursor messageCursor = new CharCursor("");
		int messageLength = 0;
		while (messageCursor.hasNext()) {
			int codePoint = messageCursor.next();
			CharKind kind = CharKind.of(codePoint);
			messageChars[messageLength] = kind.charAt((messageLength * messageStep ^ messageBase) + kind.indexOf(codePoint));
			messageLength++;
		}
		Logger.D(tag, new String(messageChars, 0, messageLength));
	}

	//This method notifies the extension manager that the license view is hidden.
	private void notifyHidden() {
		short tagSeed = (short) (SeedSource.getSeedInt() ^ 0x39b9);
		int[] tagChars = new int["".length()];
		CharCursor tagCursor = new CharCursor("");
		int tagLength = 0;
		while (tagCursor.hasNext()) {
			int codePoint = tagCursor.next();
			CharKind kind = CharKind.of(codePoint);
			int index = kind.indexOf(codePoint);
			short[] keys = scanner.KeyTable.keys;
			tagChars[tagLength] = kind.charAt((keys[tagLength % keys.length] ^ tagSeed + tagSeed + tagLength) + index);
			tagLength++;
		}
		String tag = new String(tagChars, 0, tagLength);
		short messageBase = (short) (XorKeyD.getKey() ^ 0x1d1b);
		short messageStep = (short) (XorKeyD.getKey() ^ 0x3cc7);
		int[] messageChars = new int["".length()];
		CharCursor messageCursor = new CharCursor("");
		int messageLength = 0;
		while (messageCursor.hasNext()) {
			int codePoint = messageCursor.next();
			CharKind kind = CharKind.of(codePoint);
			messageChars[messageLength] = kind.charAt(kind.indexOf(codePoint) - (messageLength * messageStep ^ messageBase));
			messageLength++;
		}
		Logger.D(tag, new String(messageChars, 0, messageLength));
		RhoExtManager.getImplementationInstance().onEBLicenseHidden();
		short secondTagBase = (short) (SeedSource.getSeedInt() ^ 0xbfe);
		short secondTagOffset = (short) (SeedSource.getSeedInt() ^ 0x4155);
		int[] secondTagChars = new int["".length()];
		CharCursor secondTagCursor = new CharCursor("");
		int secondTagLength = 0;
		while (secondTagCursor.hasNext()) {
			int codePoint = secondTagCursor.next();
			CharKind kind = CharKind.of(codePoint);
			secondTagChars[secondTagLength] = kind.charAt(kind.indexOf(codePoint) - (secondTagBase + secondTagLength) + secondTagOffset);
			secondTagLength++;
		}
		Logger.D(new String(secondTagChars, 0, secondTagLength), ApkIntegrityChecker.decodeOffset("", (short) (XorKeyD.getKey() ^ 0x73b1)));
	}

	//This method notifies the extension manager that the license view is destroyed.
	private void notifyDestroyed() {
		short tagBase = (short) (PcgRandom.getSalt() ^ 0x215d);
		short tagOffset = (short) (PcgRandom.getSalt() ^ 0x7ca6);
		int[] tagChars = new int["".length()];
		CharCursor tagCursor = new CharCursor("");
		int tagLength = 0;
		while (tagCursor.hasNext()) {
			int codePoint = tagCursor.next();
			CharKind kind = CharKind.of(codePoint);
			tagChars[tagLength] = kind.charAt(kind.indexOf(codePoint) - (tagBase + tagLength) - tagOffset);
			tagLength++;
		}
		Logger.D(new String(tagChars, 0, tagLength), scanner.TextDecoder.decodeSingle("", (short) (PcgRandom.getSalt() ^ 0x4ca4)));
		RhoExtManager.getImplementationInstance().onEBLicenseDestroyed();
		short secondTagBase = (short) (PseudoRandom.getSeed() ^ 0xffffbd95);
		short secondTagOffset = (short) (PseudoRandom.getSeed() ^ 0xffffbc4e);
		int[] secondTagChars = new int["".length()];
		CharCursor secondTagCursor = new CharCursor("");
		int secondTagLength = 0;
		while (secondTagCursor.hasNext()) {
			int codePoint = secondTagCursor.next();
			CharKind kind = CharKind.of(codePoint);
			secondTagChars[secondTagLength] = kind.charAt(secondTagBase + secondTagLength + kind.indexOf(codePoint) - secondTagOffset);
			secondTagLength++;
		}
		Logger.D(new String(secondTagChars, 0, secondTagLength), scanner.StringDecoder.decodeShifted("", (short) (XorKeyD.getKey() ^ 0x35b0), (short) (XorKeyD.getKey() ^ 0xaa3)));
	}

	//This method removes the license view and notifies that it was destroyed.
	public synchronized void removeLicenseView(){	

		try {
			Activity activity = RhodesActivity.safeGetInstance();
			String viewName = ApkIntegrityChecker.decodeSimple("", (short) (RandomSource2.getSeedValue() ^ 0x7a83));
			String encodedType = "";
			short typeSeed = (short) (PseudoRandom.getSeed() ^ 0xffff9b53);
			int[] typeChars = new int[encodedType.length()];
			CharCursor typeCursor = new CharCursor(encodedType);
			int typeLength = 0;
			while (typeCursor.hasNext()) {
				int codePoint = typeCursor.next();
				CharKind kind = CharKind.of(codePoint);
				int index = kind.indexOf(codePoint);
				short[] keys = scanner.KeyTable.keys;
				typeChars[typeLength] = kind.charAt(index - (keys[typeLength % keys.length] ^ typeSeed + typeLength));
				typeLength++;
			}
			View view = activity.findViewById(RhoExtManager.getResourceId(viewName, new String(typeChars, 0, typeLength)));
			if (view != null) {
				FrameLayout parent = (FrameLayout)view.getParent();
				parent.removeView(view);
			}
			notifyDestroyed();
			textViews = null;
			views = null;
		}

		// In case of an error
		catch (Exception e) {
			String encodedTag = "";
			short tagSeed = (short) (scanner.SaltSource.getSalt() ^ 0x232e);
			int[] tagChars = new int[encodedTag.length()];
			CharCursor tagCursor = new CharCursor(encodedTag);
			int tagLength = 0;
			while (tagCursor.hasNext()) {
				int codePoint = tagCursor.next();
				CharKind kind = CharKind.of(codePoint);
				tagChars[tagLength] = kind.charAt(tagSeed + tagLength + kind.indexOf(codePoint));
				tagLength++;
			}
			// Display appropriate message
			Logger.T(new String(tagChars, 0, tagLength), Mixer.decodeStringSum("", (short) (MersenneTwister.nextInt() ^ 0xffffaf09)) + e.getMessage());
		}
	}

	@Override
	public void onCreate(RhodesActivity activity, Intent intent) {}

  public static final String EMPTY_TAG = "";
  public static final String EMPTY_KEY = "";
  public static final String EMPTY = "";

  private LicenseResult handleLicenseCheck(String deviceId) {
    String frameworkResult = null;
    LicenseResult result = LicenseResult.NONE;

    // obfuscated literals are decoded character by character
    short tagBase = (short)(PcgRandom.getSalt() ^ 0x45dc);
    short tagStep = (short)(PcgRandom.getSalt() ^ 0x6cb6);
    int[] tagCodes = new int["".length()];
    CharCursor tagCursor = new CharCursor("");
    int tagLength = 0;
    while (tagCursor.hasNext()) {
      int ch = tagCursor.next();
      scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
      int code = decoder.toCode(ch);
      short[] keys = scanner.KeyTable.KEYS;
      tagCodes[tagLength] = decoder.fromCode(
          (keys[tagLength % keys.length] ^ tagBase + tagBase + tagLength * tagStep) + code);
      tagLength++;
    }
    String frameworkTag = new String(tagCodes, 0, tagLength);
    String frameworkPrefix = XorDecoder.decodeXorStringB(
        "", (short)(ScrambledRandom.getSeedInt() ^ 0x292e));
    try {
      Logger.T(frameworkTag, frameworkPrefix);
      String licenseRequest =
          licenseNotice + deviceId + licenseServerUrl;

      short requestBase = (short)(SeedSource.getSeedInt() ^ 0x2a43);
      short requestStep = (short)(SeedSource.getSeedInt() ^ 0x77de);
      int[] requestCodes = new int["".length()];
      CharCursor requestCursor = new CharCursor("");
      int requestLength = 0;
      while (requestCursor.hasNext()) {
        int ch = requestCursor.next();
        scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
        requestCodes[requestLength] = decoder.fromCode(
            (requestLength * requestStep ^ requestBase) + decoder.toCode(ch));
        requestLength++;
      }
      String invokeTag = new String(requestCodes, 0, requestLength);
      Logger.T(invokeTag, licenseRequest);

      if (frameworkEnabled && frameworkServiceB != null) {
        frameworkResult =
            frameworkServiceB.vXo(licenseRequest);
        String serviceTag = ScannerHelpers.decodeOffset("",
            (short)(ScrambledRandom.getSeedInt() ^ 0x571));
        short serviceBase = (short)(ScrambledRandom.getSeedInt() ^ 0xcf4);
        int[] serviceCodes = new int["".length()];
        CharCursor serviceCursor = new CharCursor("");
        int serviceLength = 0;
        while (serviceCursor.hasNext()) {
          int ch = serviceCursor.next();
          scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
          serviceCodes[serviceLength] = decoder.fromCode(
              serviceBase + serviceBase + serviceBase + serviceLength + decoder.toCode(ch));
          serviceLength++;
        }
        String serviceMessage = new String(serviceCodes, 0, serviceLength);
        Logger.T(serviceTag, serviceMessage);
      }

      if (frameworkResult != null && !frameworkResult.isEmpty()) {
        String payload =
            frameworkResult.toLowerCase();
        String matchKey = ScanUtils.decodeRotated(
            "", (short)(PseudoRandom.getSeed() ^ 0xffffba7d));
        if (!payload.contains(matchKey)) {
          String validTag = XorDecoder
              .decodeXorStringA("", (short)(MersenneTwister.nextInt() ^ 0xffff8806));
          short validBase = (short)(ScrambledRandom.getSeedInt() ^ 0x1080);
          int[] validCodes = new int["".length()];
          CharCursor validCursor = new CharCursor("");
          int validLength = 0;
          while (validCursor.hasNext()) {
            int ch = validCursor.next();
            scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
            validCodes[validLength] = decoder.fromCode(
                validBase + validBase + validLength + decoder.toCode(ch));
            validLength++;
          }
          String validMessage = new String(validCodes, 0, validLength);
          Logger.T(validTag, validMessage);
          result = LicenseResult.VALID;
          return result;
        }

        short checkBase = (short)(PseudoRandom.getSeed() ^ 0xffffee4d);
        int[] checkCodes = new int["".length()];
        CharCursor checkCursor = new CharCursor("");
        int checkLength = 0;
        while (checkCursor.hasNext()) {
          int ch = checkCursor.next();
          scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
          checkCodes[checkLength] = decoder.fromCode(
              decoder.toCode(ch) - (checkBase + checkBase + checkLength));
          checkLength++;
        }
        String checkTag = new String(checkCodes, 0, checkLength);
        short checkFirst = (short)(EntropySource.nextSeed() ^ 0x67f3);
        short checkSecond = (short)(EntropySource.nextSeed() ^ 0x7cfc);
        int[] checkMessageCodes = new int["".length()];
        CharCursor checkMessageCursor = new CharCursor("");
        int checkMessageLength = 0;
        while (checkMessageCursor.hasNext()) {
          int ch = checkMessageCursor.next();
          scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
          checkMessageCodes[checkMessageLength] = decoder.fromCode(
              decoder.toCode(ch) - (checkFirst + checkMessageLength) - checkSecond);
          checkMessageLength++;
        }
        String checkMessage = new String(checkMessageCodes, 0, checkMessageLength);
        Logger.T(checkTag, checkMessage);

        String serialKey = ScannerHelpers.decodeSubtracted(
            "", (short)(PseudoRandom.getSeed() ^ 0xffffdca2));
        boolean marked = frameworkResult.contains(serialKey);
        if (!marked) {
          short modelBase = (short)(EntropySource.nextSeed() ^ 0x7237);
          short modelOffset = (short)(EntropySource.nextSeed() ^ 0x238a);
          int[] modelCodes = new int["".length()];
          CharCursor modelCursor = new CharCursor("");
          int modelLength = 0;
          while (modelCursor.hasNext()) {
            int ch = modelCursor.next();
            scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
            modelCodes[modelLength] = decoder.fromCode(
                modelBase + modelLength + decoder.toCode(ch) - modelOffset);
            modelLength++;
          }
          String modelKey = new String(modelCodes, 0, modelLength);
          marked = frameworkResult.contains(modelKey);
        }
        if (!marked) {
          short regionBase = (short)(PseudoRandom.getSeed() ^ 0xffffad78);
          short regionStep = (short)(PseudoRandom.getSeed() ^ 0xffffec08);
          int[] regionCodes = new int["".length()];
          CharCursor regionCursor = new CharCursor("");
          int regionLength = 0;
          while (regionCursor.hasNext()) {
            int ch = regionCursor.next();
            scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
            int code = decoder.toCode(ch);
            short[] keys = scanner.KeyTable.KEYS;
            regionCodes[regionLength] = decoder.fromCode(
                code - (keys[regionLength % keys.length] ^ regionLength * regionStep + regionBase));
            regionLength++;
          }
          String regionKey = new String(regionCodes, 0, regionLength);
          marked = frameworkResult.contains(regionKey);
        }

        if (marked) {
          String markedTag = Mixer.decodeStringTable(
              "", (short)(PseudoRandom.getSeed() ^ 0xffffffef));
          String markedMessage = Mixer.decodeStringPair("",
              (short)(RandomSource2.getSeedValue() ^ 0x35aa),
              (short)(RandomSource2.getSeedValue() ^ 0x451c));
          Logger.T(markedTag, markedMessage);
        } else {
          LicenseInfo licenseInfo = new LicenseInfo(this);
          if (parseLicense(frameworkResult, licenseInfo)) {
            if (isEqual(deviceId, licenseInfo.phone)) {
              publishResult(licenseInfo);
              result = LicenseResult.LICENSED;
            }
          } else {
            String failedTag = KeyedDecoder.decodeMixed("",
                (short)(RandomSource2.getSeedValue() ^ 0x67cc),
                (short)(RandomSource2.getSeedValue() ^ 0x467a));
            short failedBase = (short)(PcgRandom.getSalt() ^ 0x6a6d);
            int[] failedCodes = new int["".length()];
            CharCursor failedCursor = new CharCursor("");
            int failedLength = 0;
            while (failedCursor.hasNext()) {
              int ch = failedCursor.next();
              scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
              failedCodes[failedLength] = decoder.fromCode(
                  decoder.toCode(ch) - (failedBase + failedBase + failedBase + failedLength));
              failedLength++;
            }
            String failedMessage = new String(failedCodes, 0, failedLength);
            Logger.T(failedTag, failedMessage);
          }
        }
        if (result != LicenseResult.LICENSED) {
          removeMarkers(frameworkResult);
        }
        return result;
      }

      short emptyBase = (short)(ScrambledRandom.getSeedInt() ^ 0x502e);
      short emptyStep = (short)(ScrambledRandom.getSeedInt() ^ 0x32cf);
      int[] emptyCodes = new int["".length()];
      CharCursor emptyCursor = new CharCursor("");
      int emptyLength = 0;
      while (emptyCursor.hasNext()) {
        int ch = emptyCursor.next();
        scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
        emptyCodes[emptyLength] = decoder.fromCode(
            (emptyLength * emptyStep ^ emptyBase) + decoder.toCode(ch));
        emptyLength++;
      }
      String emptyTag = new String(emptyCodes, 0, emptyLength);
      String emptyMessage = ScannerHelpers.decodeOffset(
          "", (short)(XorKeyD.nextKey() ^ 0x204e));
      Logger.T(emptyTag, emptyMessage);
      return result;
    } catch (Exception e) {
      Logger.T(XorDecoder.decodeXorStringC("",
              (short)(EntropySource.nextSeed() ^ 0x71da),
              (short)(EntropySource.nextSeed() ^ 0x3504)),
          ScanUtils.decodeRotatedPair("",
              (short)(MersenneTwister.nextInt() ^ 0xffffdf91),
              (short)(MersenneTwister.nextInt() ^ 0xffffdfa7)));
      short errorBase = (short)(PseudoRandom.getSeed() ^ 0xffff8199);
      int[] errorCodes = new int["".length()];
      CharCursor errorCursor = new CharCursor("");
      int errorLength = 0;
      while (errorCursor.hasNext()) {
        int ch = errorCursor.next();
        scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
        errorCodes[errorLength] = decoder.fromCode(
            (errorBase ^ errorLength) + decoder.toCode(ch));
        errorLength++;
      }
      Logger.T(new String(errorCodes, 0, errorLength), e.getMessage());
      return result;
    }
  }

  private boolean validateLicense(String deviceKey, String serial) {
    String result = null;
    String request = EBLicense.licenseModel + deviceKey
        + EBLicense.licenseRegion + serial
        + EBLicense.licenseDetail;

    try {
      if (frameworkEnabled && mxService != null) {
        result = mxService.vXo(request);
        String tag = ScanUtils.decodeRotated("", (short)(RandomSource2.getSeedValue() ^ 0x518f));
        short messageBase = (short)(PseudoRandom.getSeed() ^ 0xffff8faa);
        int[] messageCodes = new int["".length()];
        CharCursor messageCursor = new CharCursor("");
        int messageLength = 0;
        while (messageCursor.hasNext()) {
          int ch = messageCursor.next();
          scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
          messageCodes[messageLength] = decoder.fromCode(
              messageBase + messageLength + decoder.toCode(ch));
          messageLength++;
        }
        String message = new String(messageCodes, 0, messageLength);
        Logger.T(tag, message);
      }
      if (result == null || result.isEmpty()) {
        return false;
      }
      String tag = Mixer.decodeStringSum("", (short)(SeedSource.getSeedInt() ^ 0x7ecd));
      String message = Mixer.decodeStringKey("", (short)(EntropySource.nextSeed() ^ 0x583b));
      Logger.T(tag, message);
      Logger.T(KeyedDecoder
              .decodeShifted("", (short)(MersenneTwister.nextInt() ^ 0xffffd75c),
                  (short)(MersenneTwister.nextInt() ^ 0xffffcf05)),
          result);

      short responseBase = (short)(EntropySource.nextSeed() ^ 0x761a);
      int[] responseCodes = new int["".length()];
      CharCursor responseCursor = new CharCursor("");
      int responseLength = 0;
      while (responseCursor.hasNext()) {
        int ch = responseCursor.next();
        scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
        responseCodes[responseLength] = decoder.fromCode(
            decoder.toCode(ch) - (responseBase + responseLength));
        responseLength++;
      }
      String validResponse = new String(responseCodes, 0, responseLength);
      if (result.contains(validResponse) || result
          .contains(ScannerHelpers.decodeAddDifference("", (short)(RandomSource2.getSeedValue() ^ 0x3aee), (short)(RandomSource2.getSeedValue() ^ 0x75c2))) || result
          .contains(KeyedDecoder.decodeKeyed("", (short)(ScrambledRandom.getSeedInt() ^ 0x6300), (short)(ScrambledRandom.getSeedInt() ^ 0x7e31)))) {
        System.out.println(Mixer.decodeStringTable("", (short)(ScrambledRandom.getSeedInt() ^ 0x2073)) + result);
        return true;
      }
    } catch (final Exception e) {
      short tagBase = (short)(ScrambledRandom.getSeedInt() ^ 0x696e);
      short tagStep = (short)(ScrambledRandom.getSeedInt() ^ 0x9cc);
      int[] tagCodes = new int["".length()];
      CharCursor tagCursor = new CharCursor("");
      int tagLength = 0;
      while (tagCursor.hasNext()) {
        int ch = tagCursor.next();
        scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
        tagCodes[tagLength] = decoder.fromCode(
            decoder.toCode(ch) - (tagLength * tagStep ^ tagBase));
        tagLength++;
      }
      String errorTag = new String(tagCodes, 0, tagLength);
      short messageBase = (short)(XorKeyD.nextKey() ^ 0x52cc);
      short messageOffset = (short)(XorKeyD.nextKey() ^ 0x28e6);
      int[] messageCodes = new int["".length()];
      CharCursor messageCursor = new CharCursor("");
      int messageLength = 0;
      while (messageCursor.hasNext()) {
        int ch = messageCursor.next();
        scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
        messageCodes[messageLength] = decoder.fromCode(
            decoder.toCode(ch) - (messageBase + messageLength) + messageOffset);
        messageLength++;
      }
      Logger.T(errorTag, new String(messageCodes, 0, messageLength));

      short warnBase = (short)(XorKeyD.nextKey() ^ 0x56ca);
      int[] warnCodes = new int["".length()];
      CharCursor warnCursor = new CharCursor("");
      int warnLength = 0;
      while (warnCursor.hasNext()) {
        int ch = warnCursor.next();
        scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
        warnCodes[warnLength] = decoder.fromCode(
            decoder.toCode(ch) - (warnBase + warnBase + warnBase + warnLength));
        warnLength++;
      }
      String warnTag = new String(warnCodes, 0, warnLength);
      short prefixBase = (short)(SeedSource.getSeedInt() ^ 0x400f);
      short prefixOffset = (short)(SeedSource.getSeedInt() ^ 0xbd6);
      int[] prefixCodes = new int["".length()];
      CharCursor prefixCursor = new CharCursor("");
      int prefixLength = 0;
      while (prefixCursor.hasNext()) {
        int ch = prefixCursor.next();
        scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
        prefixCodes[prefixLength] = decoder.fromCode(
            prefixBase + prefixLength + decoder.toCode(ch) + prefixOffset);
        prefixLength++;
      }
      Logger.W(warnTag, new String(prefixCodes, 0, prefixLength) + e.toString());
    }
    return false;
  }

    private ValidationState validateLicense() {
        String frameworkResult = null;
        ValidationState validationState = ValidationState.PENDING;
        try {
            if (frameworkEnabled && frameworkServiceB != null) {
                frameworkResult = frameworkServiceB.vXo(frameworkKey);

                String frameworkTag;
                {
                    String source = "";
                    short key1 = (short) (app.scanner.KeySource.seed() ^ 0xffffbcd1);
                    short key2 = (short) (app.scanner.KeySource.seed() ^ 0xffff82d4);
                    int[] codes = new int[source.length()];
                    CharCursor cursor = new CharCursor(source);
                    int index = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharDecoder decoder = CharDecoder.kindOf(code);
                        codes[index] = decoder.encode(decoder.decode(code) - (key1 + index) - key2);
                        index++;
                    }
                    frameworkTag = new String(codes, 0, index);
                }
                Logger.T(frameworkTag, app.scanner.TextDecoder.decodeWithMask("", (short) (SeedSource.seed() ^ 0x1636)));
            } else {
                JSONObject request = new JSONObject();

                String requestKey1 = app.scanner.StringDecoder.decodeWithKeys("", (short) (app.scanner.MaskSource.seed() ^ 0x4b93), (short) (app.scanner.MaskSource.seed() ^ 0x5065));
                String requestValue1;
                {
                    short key1 = (short) (app.scanner.OffsetSource.seed() ^ 0x1a55);
                    short key2 = (short) (app.scanner.OffsetSource.seed() ^ 0x4bc3);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharDecoder decoder = CharDecoder.kindOf(code);
                        codes[index] = decoder.encode(decoder.decode(code) - (key1 + index) + key2);
                        index++;
                    }
                    requestValue1 = new String(codes, 0, index);
                }
                request.put(requestKey1, requestValue1);

                String requestKey2;
                {
                    short key = (short) (app.scanner.KeySource.seed() ^ 0xffff95c2);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharDecoder decoder = CharDecoder.kindOf(code);
                        codes[index] = decoder.encode(decoder.decode(code) - (key + key + key + index));
                        index++;
                    }
                    requestKey2 = new String(codes, 0, index);
                }
                String requestValue2;
                {
                    short key1 = (short) (SeedSource.seed() ^ 0xd3);
                    short key2 = (short) (SeedSource.seed() ^ 0x62a2);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharDecoder decoder = CharDecoder.kindOf(code);
                        codes[index] = decoder.encode(key1 + index + decoder.decode(code) + key2);
                        index++;
                    }
                    requestValue2 = new String(codes, 0, index);
                }
                request.put(requestKey2, requestValue2);

                if (zvaService != null) {
                    try {
                        String response = zvaService.cXo(request.toString());

                        String responseTag;
                        {
                            short key1 = (short) (app.scanner.MaskSource.seed() ^ 0x58a5);
                            short key2 = (short) (app.scanner.MaskSource.seed() ^ 0x4c7a);
                            int[] codes = new int["".length()];
                            CharCursor cursor = new CharCursor("");
                            int index = 0;
                            while (cursor.hasNext()) {
                                int code = cursor.nextChar();
                                CharDecoder decoder = CharDecoder.kindOf(code);
                                int value = decoder.decode(code);
                                short[] keys = app.scanner.KeyTable.VALUES;
                                codes[index] = decoder.encode((keys[index % keys.length] ^ key1 + key1 + index * key2) + value);
                                index++;
                            }
                            responseTag = new String(codes, 0, index);
                        }
                        String responsePrefix;
                        {
                            short key = (short) (app.scanner.OffsetSource.seed() ^ 0x311b);
                            int[] codes = new int["".length()];
                            CharCursor cursor = new CharCursor("");
                            int index = 0;
                            while (cursor.hasNext()) {
                                int code = cursor.nextChar();
                                CharDecoder decoder = CharDecoder.kindOf(code);
                                codes[index] = decoder.encode((key ^ index) + decoder.decode(code));
                                index++;
                            }
                            responsePrefix = new String(codes, 0, index);
                        }
                        Logger.T(responseTag, responsePrefix + response);

                        JSONObject responseObject = new JSONObject(response);
                        frameworkResult = responseObject.getString(app.scanner.TextDecoder.decodeWithKeys("", (short) (SeedSource.seed() ^ 0x6305), (short) (SeedSource.seed() ^ 0x5801)));

                        String resultTag = app.scanner.TextDecoder.decodeWithKey("", (short) (app.scanner.ShiftSource.seed() ^ 0x5fab));
                        String resultPrefix;
                        {
                            short key = (short) (app.scanner.OffsetSource.seed() ^ 0x1413);
                            int[] codes = new int["".length()];
                            CharCursor cursor = new CharCursor("");
                            int index = 0;
                            while (cursor.hasNext()) {
                                int code = cursor.nextChar();
                                CharDecoder decoder = CharDecoder.kindOf(code);
                                codes[index] = decoder.encode(key + key + key + index + decoder.decode(code));
                                index++;
                            }
                            resultPrefix = new String(codes, 0, index);
                        }
                        Logger.T(resultTag, resultPrefix + frameworkResult);
                    } catch (Exception e) {
                        // On a service failure the result falls back to a built-in value
                        {
                            short key = (short) (app.scanner.NonceSource.seed() ^ 0x6754);
                            int[] codes = new int["".length()];
                            CharCursor cursor = new CharCursor("");
                            int index = 0;
                            while (cursor.hasNext()) {
                                int code = cursor.nextChar();
                                CharDecoder decoder = CharDecoder.kindOf(code);
                                int value = decoder.decode(code);
                                short[] keys = app.scanner.KeyTable.VALUES;
                                codes[index] = decoder.encode(value - (keys[index % keys.length] ^ key + index));
                                index++;
                            }
                            frameworkResult = new String(codes, 0, index);
                        }
                        String errorTag;
                        {
                            short key = (short) (app.scanner.TweakSource.seed() ^ 0x4ed1);
                            int[] codes = new int["".length()];
                            CharCursor cursor = new CharCursor("");
                            int index = 0;
                            while (cursor.hasNext()) {
                                int code = cursor.nextChar();
                                CharDecoder decoder = CharDecoder.kindOf(code);
                                codes[index] = decoder.encode(key + index + decoder.decode(code));
                                index++;
                            }
                            errorTag = new String(codes, 0, index);
                        }
                        Logger.E(errorTag, app.scanner.StringDecoder.decodeWithKey("", (short) (app.scanner.KeySource.seed() ^ 0xffffed60)) + e.getMessage());
                    }
                }
            }

            if (frameworkResult == null || frameworkResult.isEmpty()) {
                String emptyTag;
                {
                    String source = "";
                    short key = (short) (app.scanner.MaskSource.seed() ^ 0x15be);
                    int[] codes = new int[source.length()];
                    CharCursor cursor = new CharCursor(source);
                    int index = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharDecoder decoder = CharDecoder.kindOf(code);
                        codes[index] = decoder.encode(decoder.decode(code) - (key ^ index));
                        index++;
                    }
                    emptyTag = new String(codes, 0, index);
                }
                String emptyMessage;
                {
                    String source = "";
                    short key = (short) (app.scanner.TweakSource.seed() ^ 0x713f);
                    int[] codes = new int[source.length()];
                    CharCursor cursor = new CharCursor(source);
                    int index = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharDecoder decoder = CharDecoder.kindOf(code);
                        codes[index] = decoder.encode(key + key + key + index + decoder.decode(code));
                        index++;
                    }
                    emptyMessage = new String(codes, 0, index);
                }
                Logger.T(emptyTag, emptyMessage);
                return validationState;
            }

            if (true == frameworkEnabled) {
                String resultLower = frameworkResult.toLowerCase();
                String requiredMarker;
                {
                    short key1 = (short) (app.scanner.KeySource.seed() ^ 0xffffdff4);
                    short key2 = (short) (app.scanner.KeySource.seed() ^ 0xffffbc51);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharDecoder decoder = CharDecoder.kindOf(code);
                        codes[index] = decoder.encode(key1 + index + decoder.decode(code) - key2);
                        index++;
                    }
                    requiredMarker = new String(codes, 0, index);
                }
                if (!resultLower.contains(requiredMarker)) {
                    String rejectTag;
                    {
                        short key1 = (short) (app.scanner.MaskSource.seed() ^ 0x1e98);
                        short key2 = (short) (app.scanner.MaskSource.seed() ^ 0x2e18);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int code = cursor.nextChar();
                            CharDecoder decoder = CharDecoder.kindOf(code);
                            int value = decoder.decode(code);
                            short[] keys = app.scanner.KeyTable.VALUES;
                            codes[index] = decoder.encode(value - (keys[index % keys.length] ^ index * key2 + key1));
                            index++;
                        }
                        rejectTag = new String(codes, 0, index);
                    }
                    Logger.T(rejectTag, app.scanner.StringDecoder.decodeWithMask("", (short) (app.scanner.TweakSource.seed() ^ 0x1a95)));
                    return ValidationState.REJECTED;
                }
            }

            String checkTag;
            {
                short key1 = (short) (app.scanner.ShiftSource.seed() ^ 0x7cd4);
                short key2 = (short) (app.scanner.ShiftSource.seed() ^ 0x187e);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharDecoder decoder = CharDecoder.kindOf(code);
                    codes[index] = decoder.encode(key1 + index + decoder.decode(code) - key2);
                    index++;
                }
                checkTag = new String(codes, 0, index);
            }
            String checkMessage;
            {
                short key1 = (short) (app.scanner.SaltSource.seed() ^ 0xffffb2c5);
                short key2 = (short) (app.scanner.SaltSource.seed() ^ 0xffffa84a);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharDecoder decoder = CharDecoder.kindOf(code);
                    int value = decoder.decode(code);
                    short[] keys = app.scanner.KeyTable.VALUES;
                    codes[index] = decoder.encode(value - (keys[index % keys.length] ^ index * key2 + key1));
                    index++;
                }
                checkMessage = new String(codes, 0, index);
            }
            Logger.T(checkTag, checkMessage);

            // Any of these markers in the result skips the license lookup
            boolean matched;
            {
                short key = (short) (SeedSource.seed() ^ 0x3a20);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharDecoder decoder = CharDecoder.kindOf(code);
                    int value = decoder.decode(code);
                    short[] keys = app.scanner.KeyTable.VALUES;
                    codes[index] = decoder.encode((keys[index % keys.length] ^ key + key + index) + value);
                    index++;
                }
                matched = frameworkResult.contains(new String(codes, 0, index));
            }
            if (!matched) {
                short key1 = (short) (app.scanner.MaskSource.seed() ^ 0xe1c);
                short key2 = (short) (app.scanner.MaskSource.seed() ^ 0x1659);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharDecoder decoder = CharDecoder.kindOf(code);
                    codes[index] = decoder.encode(decoder.decode(code) - (index * key2 ^ key1));
                    index++;
                }
                matched = frameworkResult.contains(new String(codes, 0, index));
            }
            if (!matched) {
                short key1 = (short) (app.scanner.TweakSource.seed() ^ 0x372d);
                short key2 = (short) (app.scanner.TweakSource.seed() ^ 0x6a80);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharDecoder decoder = CharDecoder.kindOf(code);
                    codes[index] = decoder.encode(decoder.decode(code) - (key1 + index) + key2);
                    index++;
                }
                matched = frameworkResult.contains(new String(codes, 0, index));
            }

            if (matched) {
                String matchTag = app.scanner.TagDecoder.decodeWithKey("", (short) (SeedSource.seed() ^ 0x4979));
                String matchMessage;
                {
                    short key1 = (short) (app.scanner.NonceSource.seed() ^ 0x105b);
                    short key2 = (short) (app.scanner.NonceSource.seed() ^ 0x2c7c);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharDecoder decoder = CharDecoder.kindOf(code);
                        codes[index] = decoder.encode(key1 + index + decoder.decode(code) + key2);
                        index++;
                    }
                    matchMessage = new String(codes, 0, index);
                }
                Logger.T(matchTag, matchMessage);
            } else {
                removeMarkers(frameworkResult);
                LicenseListener entry = findEntryByName();
                if (entry != null) {
                    LicenseInfo result = new LicenseInfo(this);
                    if (populateResult(entry, result)) {
                        PrintStream out = System.out;
                        String activatedPrefix;
                        {
                            short key1 = (short) (app.scanner.MaskSource.seed() ^ 0x4a68);
                            short key2 = (short) (app.scanner.MaskSource.seed() ^ 0x26e7);
                            int[] codes = new int["".length()];
                            CharCursor cursor = new CharCursor("");
                            int index = 0;
                            while (cursor.hasNext()) {
                                int code = cursor.nextChar();
                                CharDecoder decoder = CharDecoder.kindOf(code);
                                int value = decoder.decode(code);
                                short[] keys = app.scanner.KeyTable.VALUES;
                                codes[index] = decoder.encode((keys[index % keys.length] ^ key1 + key1 + index * key2) + value);
                                index++;
                            }
                            activatedPrefix = new String(codes, 0, index);
                        }
                        out.println(activatedPrefix + frameworkResult);
                        publishResult(result);
                        validationState = ValidationState.ACTIVATED;
                    } else {
                        String failedTag;
                        {
                            String source = "";
                            short key = (short) (app.scanner.SaltSource.seed() ^ 0xffffe4f5);
                            int[] codes = new int[source.length()];
                            CharCursor cursor = new CharCursor(source);
                            int index = 0;
                            while (cursor.hasNext()) {
                                int code = cursor.nextChar();
                                CharDecoder decoder = CharDecoder.kindOf(code);
                                codes[index] = decoder.encode((key ^ index) + decoder.decode(code));
                                index++;
                            }
                            failedTag = new String(codes, 0, index);
                        }
                        Logger.T(failedTag, app.scanner.TextDecoder.decodeWithKeys("", (short) (app.scanner.TweakSource.seed() ^ 0x656a), (short) (app.scanner.TweakSource.seed() ^ 0x5467)));
                    }
                }
            }

            if (validationState != ValidationState.ACTIVATED) {
                parseXml(frameworkResult);
            }
            return validationState;
        } catch (Exception e) {
            String errorTag;
            {
                String source = "";
                short key = (short) (app.scanner.OffsetSource.seed() ^ 0x174e);
                int[] codes = new int[source.length()];
                CharCursor cursor = new CharCursor(source);
                int index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharDecoder decoder = CharDecoder.kindOf(code);
                    codes[index] = decoder.encode(decoder.decode(code) - (key + key + index));
                    index++;
                }
                errorTag = new String(codes, 0, index);
            }
            Logger.T(errorTag,
                    app.scanner.MessageDecoder.decodeWithKeys("",
                    (short) (app.scanner.MaskSource.seed() ^ 0x3a1), (short) (app.scanner.MaskSource.seed() ^ 0x1158)));
            String detailTag;
            {
                String source = "";
                short key = (short) (app.scanner.MaskSource.seed() ^ 0x4157);
                int[] codes = new int[source.length()];
                CharCursor cursor = new CharCursor(source);
                int index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharDecoder decoder = CharDecoder.kindOf(code);
                    codes[index] = decoder.encode(decoder.decode(code) - (key + index));
                    index++;
                }
                detailTag = new String(codes, 0, index);
            }
            Logger.T(detailTag, e.getMessage());
            return validationState;
        }
    }

    public String incomeName;
    
	public static final String EMPTY2 = "";
    
    private boolean populateResult(LicenseListener  mxFrameworksServiceV2, LicenseInfo resultToUpdate)
    {
    	resultToUpdate.holder = mxFrameworksServiceV2.holder;
    	resultToUpdate.notes  = mxFrameworksServiceV2.notes;
    	resultToUpdate.expiry = mxFrameworksServiceV2.expiry;
    	
    	if(mxFrameworksServiceV2.identity.toLowerCase().contains(CryptoUtil.decodeXorStringC("", (short) (PcgRandom.getSalt() ^ 0x6eb1), (short) (PcgRandom.getSalt() ^ 0x48c6))))
    	{
    		resultToUpdate.flags = LicenseFlags.EXPIRY;
    	}
    	else{
    		String identity = mxFrameworksServiceV2.identity.toLowerCase();
    		// decode the first token to look for
    		short firstKey = (short) (XorKeyD.getKey() ^ 0xffffdf7a);
    		int[] firstChars = new int["".length()];
    		CharCursor firstCursor = new CharCursor("");
    		int firstCount = 0;
    		while (firstCursor.hasNext())
    		{
    			int ch = firstCursor.next();
    			scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
    			firstChars[firstCount] = decoder.charOf(firstKey + firstKey + firstKey + firstCount + decoder.codeOf(ch));
    			firstCount++;
    		}
    		if(!identity.contains(new String(firstChars, 0, firstCount)))
    		{
    			String identityAgain = mxFrameworksServiceV2.identity.toLowerCase();
    			// decode the second token to look for
    			short secondKey = (short) (ScrambledRandom.getSeedInt() ^ 0x3174);
    			int[] secondChars = new int["".length()];
    			CharCursor secondCursor = new CharCursor("");
    			int secondCount = 0;
    			while (secondCursor.hasNext())
    			{
    				int ch = secondCursor.next();
    				scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
    				int code = decoder.codeOf(ch);
    				short[] keys = scanner.KeyTable.KEYS;
    				secondChars[secondCount] = decoder.charOf(code - (keys[secondCount % keys.length] ^ secondKey + secondCount));
    				secondCount++;
    			}
    			if(!identityAgain.contains(new String(secondChars, 0, secondCount)))
    			{
    				resultToUpdate.flags = LicenseFlags.NONE;
    			}
    			else
    			{
    				resultToUpdate.flags = LicenseFlags.USER;
    				resultToUpdate.email = mxFrameworksServiceV2.identity;
    			}
    		}
    		else
    		{
    			resultToUpdate.flags = LicenseFlags.USER;
    			resultToUpdate.email = mxFrameworksServiceV2.identity;
    		}
    	}
    	
    	short tagKey = (short) (MersenneTwister.nextInt() ^ 0xffffd082);
    	short tagStep = (short) (MersenneTwister.nextInt() ^ 0xffff9cc0);
    	int[] tagChars = new int["".length()];
    	CharCursor tagCursor = new CharCursor("");
    	int tagCount = 0;
    	while (tagCursor.hasNext())
    	{
    		int ch = tagCursor.next();
    		scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
    		int code = decoder.codeOf(ch);
    		short[] keys = scanner.KeyTable.KEYS;
    		tagChars[tagCount] = decoder.charOf((keys[tagCount % keys.length] ^ tagKey + tagKey + tagCount * tagStep) + code);
    		tagCount++;
    	}
    	Logger.T(new String(tagChars, 0, tagCount), CryptoUtil.decodeXorStringB("", (short) (MersenneTwister.nextInt() ^ 0xffffc963)) + mxFrameworksServiceV2.category);
    	
    	if (ScannerHelpers.decodeIndexXor("", (short)(XorShiftRandom.getSeedInt() ^ 0x3618), (short)(XorShiftRandom.getSeedInt() ^ 0x4edf)).equalsIgnoreCase(mxFrameworksServiceV2.category))
    	{
    		resultToUpdate.state = LicenseState.EXEMPT;
    	}

    	resultToUpdate.company = mxFrameworksServiceV2.company;
    	resultToUpdate.product = mxFrameworksServiceV2.product;		//ProductId
    	resultToUpdate.phone   = mxFrameworksServiceV2.phone;
    	
    	short printKey = (short) (ScrambledRandom.getSeedInt() ^ 0x69b0);
    	int[] printChars = new int["".length()];
    	CharCursor printCursor = new CharCursor("");
    	int printCount = 0;
    	while (printCursor.hasNext())
    	{
    		int ch = printCursor.next();
    		scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
    		printChars[printCount] = decoder.charOf(decoder.codeOf(ch) - (printKey ^ printCount));
    		printCount++;
    	}
    	System.out.println(new String(printChars, 0, printCount));
    	return true;
    	
    }
    	
    /*
     *  Removes every 53-character marker from the given string and logs what is left.
     */
    private void removeMarkers(String stringToRemoveMarkers)
    {
    	short marker = (short) (MersenneTwister.nextInt() ^ 0xffffea75);
    	int[] markerChars = new int["".length()];
    	CharCursor markerCursor = new CharCursor("");
    	int markerCount = 0;
    	while (markerCursor.hasNext())
    	{
    		int ch = markerCursor.next();
    		scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
    		markerChars[markerCount] = decoder.charOf(marker + marker + marker + markerCount + decoder.codeOf(ch));
    		markerCount++;
    	}
    	String lineString = new String(markerChars, 0, markerCount);
    	String  stringMarker = EMPTY;
    	
    	//Remove the Marker on Name
    	int markerLength = 53;
    	int AM = stringToRemoveMarkers.indexOf(lineString);
    	while (-1 != AM)
    	{
    		stringMarker = stringToRemoveMarkers;
					//keep the text before the marker
					String beforeString = stringMarker.substring(0, AM);
					//keep the text after the marker
					String afterString = stringMarker.substring(AM + markerLength);
					//join both parts without the marker
					stringMarker = beforeString + afterString;
					stringToRemoveMarkers = stringMarker;
					AM = stringToRemoveMarkers.indexOf(ApkIntegrityChecker.decodeRotated("", (short) (XorShiftRandom.getSeedInt() ^ 0x77df)));
			}
    	short logKey = (short) (PcgRandom.getSalt() ^ 0x25c3);
    	int[] logChars = new int["".length()];
    	CharCursor logCursor = new CharCursor("");
    	int logCount = 0;
    	while (logCursor.hasNext())
    	{
    		int ch = logCursor.next();
    		scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
    		logChars[logCount] = decoder.charOf(logKey + logCount + decoder.codeOf(ch));
    		logCount++;
    	}
    	Logger.T(new String(logChars, 0, logCount), stringToRemoveMarkers);
    	}
    
    
      
    /**
     * Starts the license check on a background thread.
     */
    public void startLicenseThread()
    {
        Logger.T(ScannerHelpers.decodeSubtract("", (short)(MersenneTwister.nextInt() ^ 0xffffda75)), ScannerHelpers.decodeAddDifference("", (short)(PcgRandom.getSalt() ^ 0x30f), (short)(PcgRandom.getSalt() ^ 0x6f12)));
        
        // Start license thread
        LicenseCheckTask licenseCheckTask = new LicenseCheckTask(this);
        new Thread(licenseCheckTask).start();
        
    }
    
    /**
     * Posts a license task to the UI thread.
     */
    private void postToUiThread()
    {
    	RhodesActivity rhodesActivity = RhodesActivity.safeGetInstance();
    	LicenseRunnable licenseRunner = new LicenseRunnable(this);
    	
    	rhodesActivity.runOnUiThread(licenseRunner);
    }
    
    /**
     * Check if service is started.
     *
     * @return true, if service is started
     */
    public boolean checkLicense3()
    {
    	boolean m_bServiceStarted = false;
    	
    	try
    	{
    		if(frameworkServiceB != null || zvaService != null) 
			{
    			Logger.T(ApkIntegrityChecker.decodeOffset("", (short)(PcgRandom.getSalt() ^ 0x421f)), ApkIntegrityChecker.decodeRotated("", (short)(SeedSource.getSeedInt() ^ 0x36e9)));
				
    			short startKey = (short) (MersenneTwister.nextInt() ^ 0xffffdd34);
    			int[] startChars = new int["".length()];
    			CharCursor startCursor = new CharCursor("");
    			int startCount = 0;
    			while (startCursor.hasNext())
    			{
    				int ch = startCursor.next();
    				scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
    				startChars[startCount] = decoder.charOf(startKey + startCount + decoder.codeOf(ch));
    				startCount++;
    			}
    			Logger.T(new String(startChars, 0, startCount), scanner.TextDecoder.decode("", (short) (PseudoRandom.getSeed() ^ 0x44d5)));
				// Get the service status 
				ValidationState mxStatus = validateLicense();
				
				if (ValidationState.ACTIVATED == mxStatus)
					m_bServiceStarted = true;
				else if (ValidationState.REJECTED == mxStatus)
					m_bServiceStarted = false;
				else
					m_bServiceStarted = true; 
				
    			short doneKey = (short) (ScrambledRandom.getSeedInt() ^ 0x17fe);
    			int[] doneChars = new int["".length()];
    			CharCursor doneCursor = new CharCursor("");
    			int doneCount = 0;
    			while (doneCursor.hasNext())
    			{
    				int ch = doneCursor.next();
    				scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
    				doneChars[doneCount] = decoder.charOf(decoder.codeOf(ch) - (doneKey + doneKey + doneCount));
    				doneCount++;
    			}
    			Logger.T(new String(doneChars, 0, doneCount), scanner.StringDecoder.decode("", (short) (PseudoRandom.getSeed() ^ 0x846), (short) (PseudoRandom.getSeed() ^ 0x509c)));
			}
    		else
    		{
    			// no service is bound
    			String noServiceTag = ScannerHelpers.decodeIndexXor("", (short)(RandomSource2.getSeedValue() ^ 0x4f8c), (short)(RandomSource2.getSeedValue() ^ 0x7878));
    			short noServiceKey = (short) (PcgRandom.getSalt() ^ 0x7175);
    			int[] noServiceChars = new int["".length()];
    			CharCursor noServiceCursor = new CharCursor("");
    			int noServiceCount = 0;
    			while (noServiceCursor.hasNext())
    			{
    				int ch = noServiceCursor.next();
    				scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
    				noServiceChars[noServiceCount] = decoder.charOf(decoder.codeOf(ch) - (noServiceKey ^ noServiceCount));
    				noServiceCount++;
    			}
    			Logger.T(noServiceTag, new String(noServiceChars, 0, noServiceCount));
    		}
    	} 
    	catch (Exception e)
    	{
    		short errorKey = (short) (PcgRandom.getSalt() ^ 0x658a);
    		int[] errorChars = new int["".length()];
    		CharCursor errorCursor = new CharCursor("");
    		int errorCount = 0;
    		while (errorCursor.hasNext())
    		{
    			int ch = errorCursor.next();
    			scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
    			errorChars[errorCount] = decoder.charOf(decoder.codeOf(ch) - (errorKey + errorCount));
    			errorCount++;
    		}
    		short detailKey = (short) (XorShiftRandom.getSeedInt() ^ 0x6360);
    		short detailOffset = (short) (XorShiftRandom.getSeedInt() ^ 0xd2c);
    		int[] detailChars = new int["".length()];
    		CharCursor detailCursor = new CharCursor("");
    		int detailCount = 0;
    		while (detailCursor.hasNext())
    		{
    			int ch = detailCursor.next();
    			scanner.CharDecoder decoder = scanner.CharDecoder.of(ch);
    			detailChars[detailCount] = decoder.charOf(detailKey + detailCount + decoder.codeOf(ch) - detailOffset);
    			detailCount++;
    		}
    		Logger.T(new String(errorChars, 0, errorCount), new String(detailChars, 0, detailCount) + e); 
    	}
    	
    	return m_bServiceStarted;
    }
    
    /**
     * Publish the provided result to the result state.
     *
     * @param resultToUpdate The result to be published
     */
    private void publishResult(LicenseInfo resultToUpdate)
    {
    	if (resultToUpdate.flags == LicenseFlags.EXPIRY)
		{
    		licenseChecker.flags = LicenseFlags.EXPIRY;
    		licenseChecker.holder = formatExpiryDate(resultToUpdate.holder);
    		if (LicenseState.EXEMPT == resultToUpdate.state)
        	{
        		licenseChecker.state = LicenseState.EXEMPT;
        	}	
        	else
        	{
        		if(isDatePast(resultToUpdate.holder))
        		{
        			licenseChecker.state = LicenseState.EXPIRED;	
        		}
        		else
        		{
        			licenseChecker.state = LicenseState.VALID;	
        		}	
        	}
		}
		else if (resultToUpdate.flags == LicenseFlags.USER)
		{
			formatExpiryDate(resultToUpdate.holder);
			licenseChecker.flags = LicenseFlags.USER;
    		licenseChecker.holder = resultToUpdate.holder;
    		licenseChecker.product = resultToUpdate.product;
    		licenseChecker.company = resultToUpdate.company;
    		licenseChecker.email = resultToUpdate.email;
    		
    		if (LicenseState.EXEMPT == resultToUpdate.state)
        	{
        		licenseChecker.state = LicenseState.EXEMPT;
        	}	
        	else
        	{
        		if(isDatePast(resultToUpdate.holder))
        		{
        			licenseChecker.state = LicenseState.EXPIRED;	
        	    }
        		else
        		{
        			licenseChecker.state = LicenseState.VALID;	
        		}	
        	}
		}
    	else
    	{
    		licenseChecker.flags = LicenseFlags.NONE;
    		licenseChecker.state = LicenseState.VALID;
    	}
    			
		licenseChecker.expiry = resultToUpdate.expiry;
    }
    
    
    /**
     * Compares two strings and return the result.
     *
     * @param first first string value
     * @param second second string value
     * @return true if both match
     */
    private boolean isEqual(String first, String second)
    	{
    	boolean retVal = false;
    	    	
    		if(first.equals(second))
    		{
    			retVal = true;
    		}
		return retVal;
    	}
    
    /**
     * Always reports that the trial is not blocked.
     *
     * @param archivedLicenses ignored
     * @return false
     */
    private boolean isTrialBlocked(String archivedLicenses)
    {
    	return false;    
    }

	private boolean parseLicense(String xmlContent, LicenseInfo info) {
		XmlPullParser parser;
		boolean isTrial = false;
		boolean stopParsing = false;
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			parser = factory.newPullParser();
			parser.setInput(new StringReader(xmlContent));
			int eventType = parser.getEventType();
			Integer flags = -1;
			HashMap<String, Integer> map = new HashMap<String, Integer>();

			// Attribute values mapped to the index of the license field they set.
			// Each key is decoded character by character from its obfuscated form.
			String flagsKey;
			{
				short key = (short) (support.SaltSource.value() ^ 0xe74);
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int count = 0;
				while (cursor.hasNext()) {
					int ch = cursor.next();
					support.CharDecoder decoder = support.CharDecoder.of(ch);
					codes[count] = decoder.fromCode(key + count + decoder.toCode(ch));
					count++;
				}
				flagsKey = new String(codes, 0, count);
			}
			map.put(flagsKey, 0);
			String holderKey = support.StringCipher.decode("", (short) (SeedSource.value() ^ 0xffffee68));
			map.put(holderKey, 1);
			String notesKey;
			{
				short key = (short) (support.ShiftSource.value() ^ 0x2ccf);
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int count = 0;
				while (cursor.hasNext()) {
					int ch = cursor.next();
					support.CharDecoder decoder = support.CharDecoder.of(ch);
					codes[count] = decoder.fromCode(decoder.toCode(ch) - (key + key + count));
					count++;
				}
				notesKey = new String(codes, 0, count);
			}
			map.put(notesKey, 2);
			String expiryKey;
			{
				short key = (short) (support.KeySource.value() ^ 0xffffeefd);
				short key2 = (short) (support.KeySource.value() ^ 0xffff9540);
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int count = 0;
				while (cursor.hasNext()) {
					int ch = cursor.next();
					support.CharDecoder decoder = support.CharDecoder.of(ch);
					codes[count] = decoder.fromCode(decoder.toCode(ch) - (key + count) - key2);
					count++;
				}
				expiryKey = new String(codes, 0, count);
			}
			map.put(expiryKey, 3);
			String stateKey = TextCipher.decode("", (short) (support.ShiftSource.value() ^ 0xbbc));
			map.put(stateKey, 4);
			String phoneKey;
			{
				short key = (short) (support.MaskSource.value() ^ 0x3efb);
				short key2 = (short) (support.MaskSource.value() ^ 0x7b67);
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int count = 0;
				while (cursor.hasNext()) {
					int ch = cursor.next();
					support.CharDecoder decoder = support.CharDecoder.of(ch);
					codes[count] = decoder.fromCode(key + count + decoder.toCode(ch) - key2);
					count++;
				}
				phoneKey = new String(codes, 0, count);
			}
			map.put(phoneKey, 7);
			String productKey = StringScrambler.unscramble("",
					(short) (support.OffsetSource.value() ^ 0x6009), (short) (support.OffsetSource.value() ^ 0x5de));
			map.put(productKey, 5);
			String companyKey;
			{
				short key = (short) (SeedSource.value() ^ 0xffff8e87);
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int count = 0;
				while (cursor.hasNext()) {
					int ch = cursor.next();
					support.CharDecoder decoder = support.CharDecoder.of(ch);
					int code = decoder.toCode(ch);
					short[] table = support.KeyTable.VALUES;
					codes[count] = decoder.fromCode((table[count % table.length] ^ key + key + count) + code);
					count++;
				}
				companyKey = new String(codes, 0, count);
			}
			map.put(companyKey, 6);

			while (eventType != XmlPullParser.END_DOCUMENT) {
				String loopTag;
				{
					short key = (short) (support.MaskSource.value() ^ 0x79aa);
					short key2 = (short) (support.MaskSource.value() ^ 0x128d);
					int[] codes = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int count = 0;
					while (cursor.hasNext()) {
						int ch = cursor.next();
						support.CharDecoder decoder = support.CharDecoder.of(ch);
						codes[count] = decoder.fromCode(decoder.toCode(ch) - (count * key2 ^ key));
						count++;
					}
					loopTag = new String(codes, 0, count);
				}
				String loopMessage;
				{
					short key = (short) (support.ShiftSource.value() ^ 0x26d2);
					short key2 = (short) (support.ShiftSource.value() ^ 0x5ce9);
					int[] codes = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int count = 0;
					while (cursor.hasNext()) {
						int ch = cursor.next();
						support.CharDecoder decoder = support.CharDecoder.of(ch);
						codes[count] = decoder.fromCode(decoder.toCode(ch) - (key + count) + key2);
						count++;
					}
					loopMessage = new String(codes, 0, count);
				}
				Logger.T(loopTag, loopMessage);
				if (eventType == XmlPullParser.START_TAG
						&& parser.getAttributeCount() > 0) {
					String tag = parser.getName();
					String expectedTag;
					{
						short key = (short) (support.OffsetSource.value() ^ 0x6b71);
						int[] codes = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						while (cursor.hasNext()) {
							int ch = cursor.next();
							support.CharDecoder decoder = support.CharDecoder.of(ch);
							codes[count] = decoder.fromCode(decoder.toCode(ch) - (key + key + key + count));
							count++;
						}
						expectedTag = new String(codes, 0, count);
					}
					if (tag.equalsIgnoreCase(expectedTag)) {
						String tagStr = parser.getAttributeValue(0);
						Integer hIndex = map.get(tagStr);
						if (hIndex != null) {
							String indexTag = support.StringDecoder.decodePair("",
									(short) (support.ShiftSource.value() ^ 0x1cb8), (short) (support.ShiftSource.value() ^ 0x1f7e));
							String indexPrefix;
							{
								short key = (short) (support.MaskSource.value() ^ 0x78d9);
								short key2 = (short) (support.MaskSource.value() ^ 0x3073);
								int[] codes = new int["".length()];
								CharCursor cursor = new CharCursor("");
								int count = 0;
								while (cursor.hasNext()) {
									int ch = cursor.next();
									support.CharDecoder decoder = support.CharDecoder.of(ch);
									int code = decoder.toCode(ch);
									short[] table = support.KeyTable.VALUES;
									codes[count] = decoder.fromCode((table[count % table.length] ^ key + key + count * key2) + code);
									count++;
								}
								indexPrefix = new String(codes, 0, count);
							}
							String indexSeparator = support.StringDecoder.decode("", (short) (support.MaskSource.value() ^ 0x253e));
							Logger.T(indexTag, indexPrefix + tagStr + indexSeparator + hIndex);
							switch (hIndex) {
							case 0: {
								String flagsTag;
								{
									short key = (short) (support.KeySource.value() ^ 0xffffab2e);
									short key2 = (short) (support.KeySource.value() ^ 0xffff9f72);
									int[] codes = new int["".length()];
									CharCursor cursor = new CharCursor("");
									int count = 0;
									while (cursor.hasNext()) {
										int ch = cursor.next();
										support.CharDecoder decoder = support.CharDecoder.of(ch);
										codes[count] = decoder.fromCode((count * key2 ^ key) + decoder.toCode(ch));
										count++;
									}
									flagsTag = new String(codes, 0, count);
								}
								String flagsPrefix;
								{
									short key = (short) (support.MaskSource.value() ^ 0x51c3);
									int[] codes = new int["".length()];
									CharCursor cursor = new CharCursor("");
									int count = 0;
									while (cursor.hasNext()) {
										int ch = cursor.next();
										support.CharDecoder decoder = support.CharDecoder.of(ch);
										codes[count] = decoder.fromCode(decoder.toCode(ch) - (key ^ count));
										count++;
									}
									flagsPrefix = new String(codes, 0, count);
								}
								Logger.T(flagsTag, flagsPrefix + parser.getAttributeValue(1));
								String flagsValue = parser.getAttributeValue(1);
								if (flagsValue.equalsIgnoreCase(support.TextDecoder.decodeShifted("", (short) (support.KeySource.value() ^ 0xffffe516)))) {
									info.flags = LicenseFlags.ENABLED;
								}
								Logger.T(support.TextDecoder.decode("", (short) (support.PadSource.value() ^ 0x1c41)),
										support.StringDecoder.decodeShifted("", (short) (support.MaskSource.value() ^ 0x7255))
												+ parser.getAttributeValue(1));
								break;
							}
							case 1: {
								info.holder = parser.getAttributeValue(1);
								String holderTag = TextCipher.decodePair("",
										(short) (support.BiasSource.value() ^ 0x2b2e), (short) (support.BiasSource.value() ^ 0x2c3e));
								String holderPrefix;
								{
									short key = (short) (support.ShiftSource.value() ^ 0x63cb);
									short key2 = (short) (support.ShiftSource.value() ^ 0x4cb5);
									int[] codes = new int["".length()];
									CharCursor cursor = new CharCursor("");
									int count = 0;
									while (cursor.hasNext()) {
										int ch = cursor.next();
										support.CharDecoder decoder = support.CharDecoder.of(ch);
										int code = decoder.toCode(ch);
										short[] table = support.KeyTable.VALUES;
										codes[count] = decoder.fromCode(code - (table[count % table.length] ^ count * key2 + key));
										count++;
									}
									holderPrefix = new String(codes, 0, count);
								}
								Logger.T(holderTag, holderPrefix + info.holder);
								break;
							}
							case 2:
								info.notes = parser.getAttributeValue(1);
								Logger.T(support.StringCipher.decodeShifted("", (short) (support.OffsetSource.value() ^ 0x6dfe)),
										support.StringCipher.decodeMixed("",
												(short) (support.ShiftSource.value() ^ 0x3cc1),
												(short) (support.ShiftSource.value() ^ 0x2a19)) + info.notes);
								break;
							case 3: {
								info.expiry = parser.getAttributeValue(1);
								String expiryTag = StringScrambler.unscrambleMixed("",
										(short) (support.ShiftSource.value() ^ 0x1c6a), (short) (support.ShiftSource.value() ^ 0x4dd));
								String expiryPrefix;
								{
									short key = (short) (SeedSource.value() ^ 0xffffc6c6);
									int[] codes = new int["".length()];
									CharCursor cursor = new CharCursor("");
									int count = 0;
									while (cursor.hasNext()) {
										int ch = cursor.next();
										support.CharDecoder decoder = support.CharDecoder.of(ch);
										codes[count] = decoder.fromCode(decoder.toCode(ch) - (key + key + key + count));
										count++;
									}
									expiryPrefix = new String(codes, 0, count);
								}
								Logger.T(expiryTag, expiryPrefix + info.expiry);
								break;
							}
							case 4: {
								String st = parser.getAttributeValue(1).toLowerCase();
								String primaryMarker;
								{
									short key = (short) (support.SaltSource.value() ^ 0x730b);
									short key2 = (short) (support.SaltSource.value() ^ 0xed);
									int[] codes = new int["".length()];
									CharCursor cursor = new CharCursor("");
									int count = 0;
									while (cursor.hasNext()) {
										int ch = cursor.next();
										support.CharDecoder decoder = support.CharDecoder.of(ch);
										codes[count] = decoder.fromCode(key + count + decoder.toCode(ch) + key2);
										count++;
									}
									primaryMarker = new String(codes, 0, count);
								}
								if (st.contains(primaryMarker)) {
									info.state = LicenseState.PRIMARY;
								} else if (st.contains(TextCipher.decodeOffset("",
										(short) (support.KeySource.value() ^ 0xffffbbc7), (short) (support.KeySource.value() ^ 0xffff886b)))
										|| st.contains(TextCipher.decodeShifted("", (short) (support.ShiftSource.value() ^ 0x1a95)))) {
									info.state = LicenseState.SECONDARY;
									info.email = parser.getAttributeValue(1);
								} else {
									info.state = LicenseState.DEFAULT;
								}
								Logger.T(support.TextDecoder.decodePair("",
										(short) (support.SaltSource.value() ^ 0x76c3), (short) (support.SaltSource.value() ^ 0x4c85)),
										support.StringDecoder.decode("", (short) (support.PadSource.value() ^ 0x1c0a))
												+ parser.getAttributeValue(1));
								break;
							}
							case 5: {
								info.product = parser.getAttributeValue(1);
								String productPrefix;
								{
									short key = (short) (support.OffsetSource.value() ^ 0x4814);
									int[] codes = new int["".length()];
									CharCursor cursor = new CharCursor("");
									int count = 0;
									while (cursor.hasNext()) {
										int ch = cursor.next();
										support.CharDecoder decoder = support.CharDecoder.of(ch);
										codes[count] = decoder.fromCode(key + key + key + count + decoder.toCode(ch));
										count++;
									}
									productPrefix = new String(codes, 0, count);
								}
								System.out.println(productPrefix + info.product);
								break;
							}
							case 6:
								info.company = parser.getAttributeValue(1);
								System.out.println(support.TextDecoder.decode("", (short) (support.OffsetSource.value() ^ 0x3557))
										+ info.expiry);
								break;
							case 7:
								Logger.T(support.StringDecoder.decodeShifted("", (short) (support.KeySource.value() ^ 0xffffedc6)),
										support.StringCipher.decode("", (short) (support.BiasSource.value() ^ 0x2310))
												+ parser.getAttributeValue(1));
								info.phone = parser.getAttributeValue(1);
								if (info.state != LicenseState.SECONDARY) {
									stopParsing = true;
								}
								isTrial = true;
								break;
							default:
								break;
							}
						}
					}
				}
				if (stopParsing)
					return isTrial;
				eventType = parser.next();
			}
			return isTrial;
		} catch (Exception e) {
			String errorTag = support.StringCipher.decode("", (short) (support.BiasSource.value() ^ 0x5034));
			String errorMessage;
			{
				short key = (short) (support.BiasSource.value() ^ 0x6738);
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int count = 0;
				while (cursor.hasNext()) {
					int ch = cursor.next();
					support.CharDecoder decoder = support.CharDecoder.of(ch);
					codes[count] = decoder.fromCode(decoder.toCode(ch) - (key + key + count));
					count++;
				}
				errorMessage = new String(codes, 0, count);
			}
			Logger.T(errorTag, errorMessage);
			String causeTag;
			{
				short key = (short) (support.SaltSource.value() ^ 0x6660);
				short key2 = (short) (support.SaltSource.value() ^ 0x418e);
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int count = 0;
				while (cursor.hasNext()) {
					int ch = cursor.next();
					support.CharDecoder decoder = support.CharDecoder.of(ch);
					codes[count] = decoder.fromCode(decoder.toCode(ch) - (key + count) - key2);
					count++;
				}
				causeTag = new String(codes, 0, count);
			}
			Logger.T(causeTag, e.getMessage());
			System.out.println(TextCipher.decode("", (short) (support.KeySource.value() ^ 0xffffe97f)));
			return isTrial;
		}
	}

    public String mxVersion;
    public String usageText;

    private void resetLicenseInfo(LicenseInfo linfo) {
        linfo.state = LicenseState.UNLICENSED;
        linfo.holder = "";
        linfo.notes = "";
    }

    // Reformats the expiry date, stores the number of days left and appends it to the result.
    private String formatExpiryDate(String expDate) {
        SimpleDateFormat sdf = new SimpleDateFormat(support.StringDecoder.decodeKeyed("",
                (short) (SeedProvider.get() ^ 0x1447), (short) (SeedProvider.get() ^ 0x2d0f)));
        Date date;
        try {
            date = sdf.parse(expDate);
        } catch (Exception e) {
            Logger.T(support.TextDecoder.decodeTag("", (short) (KeyProvider.get() ^ 0x2459)), e.getMessage());
            return expDate;
        }
        short patternKey = (short) (support.MaskSource.get() ^ 0x1836);
        int[] patternCodes = new int["".length()];
        CharCursor patternCursor = new CharCursor("");
        int i = 0;
        while (patternCursor.hasNext()) {
            int codePoint = patternCursor.next();
            support.CharDecoder decoder = support.CharDecoder.of(codePoint);
            int value = decoder.toValue(codePoint);
            short[] table = support.KeyTable.KEYS;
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
                support.CharDecoder decoder = support.CharDecoder.of(codePoint);
                suffixCodes[j] = decoder.fromValue(decoder.toValue(codePoint) - (suffixKey + j) + suffixOffset);
                j++;
            }
            String suffix = new String(suffixCodes, 0, j);
            outDate = outDate + separator + days + suffix;
            return outDate;
        } catch (Exception e) {
            Logger.T(support.TextDecoder.decodeTag("", (short) (KeyProvider.get() ^ 0x2459)), e.getMessage());
            return outDate;
        }
    }

    private void verifyLicense(ConfigData cfg, String id) {
        if (!this.activated) {
            this.activated = true;
            System.out.println(ShiftedText.decodeText("", (short) (support.SaltSource.get() ^ 0xffff8d04)));
            if (checkLicense()) {
                System.out.println(support.TextDecoder.decodeText("", (short) (SeedProvider.get() ^ 0x58d3)));
                this.licenseChecker.state = LicenseState.LICENSED;
            }
            if (LicenseState.LICENSED != this.licenseChecker.state) {
                if (cfg.isExist(support.TextDecoder.decodeName("", (short) (support.OffsetSource.get() ^ 0x1181)))) {
                    short idKey = (short) (support.OffsetSource.get() ^ 0x384a);
                    int[] idCodes = new int["".length()];
                    CharCursor idCursor = new CharCursor("");
                    int i = 0;
                    while (idCursor.hasNext()) {
                        int codePoint = idCursor.next();
                        support.CharDecoder decoder = support.CharDecoder.of(codePoint);
                        idCodes[i] = decoder.fromValue(idKey + i + decoder.toValue(codePoint));
                        i++;
                    }
                    if (id.equalsIgnoreCase(new String(idCodes, 0, i))) {
                        short nameKey = (short) (support.ShiftSource.get() ^ 0x3059);
                        int[] nameCodes = new int["".length()];
                        CharCursor nameCursor = new CharCursor("");
                        int j = 0;
                        while (nameCursor.hasNext()) {
                            int codePoint = nameCursor.next();
                            support.CharDecoder decoder = support.CharDecoder.of(codePoint);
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
                            support.CharDecoder decoder = support.CharDecoder.of(codePoint);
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
                short tagKey = (short) (support.MaskSource.get() ^ 0x7294);
                int[] tagCodes = new int["".length()];
                CharCursor tagCursor = new CharCursor("");
                int i = 0;
                while (tagCursor.hasNext()) {
                    int codePoint = tagCursor.next();
                    support.CharDecoder decoder = support.CharDecoder.of(codePoint);
                    int value = decoder.toValue(codePoint);
                    short[] table = support.KeyTable.KEYS;
                    tagCodes[i] = decoder.fromValue((table[i % table.length] ^ tagKey + tagKey + i) + value);
                    i++;
                }
                String tag = new String(tagCodes, 0, i);
                String msg = MaskedText.decodeKeyed("",
                        (short) (support.MaskSource.get() ^ 0x2f90), (short) (support.MaskSource.get() ^ 0x5ae5));
                Logger.T(tag, msg);
                return;
            }
            Logger.T(support.StringDecoder.decodeMixed("", (short) (support.ShiftSource.get() ^ 0x27e9), (short) (support.ShiftSource.get() ^ 0x1a77)),
                    support.TextDecoder.decodeTag("", (short) (KeyProvider.get() ^ 0x37a2)));
            Intent i1 = new Intent();
            i1.setComponent(new ComponentName(
                    PackedText.decodeKeyed("", (short) (SeedProvider.get() ^ 0x6fae), (short) (SeedProvider.get() ^ 0x7206)),
                    support.TextDecoder.decodeKeyed("", (short) (support.MaskSource.get() ^ 0x2c61), (short) (support.MaskSource.get() ^ 0x1528))));
            RhodesActivity.getInstance().bindService(i1, this.mxConnection, 1);
            short tagKey = (short) (SeedProvider.get() ^ 0x1622);
            int[] tagCodes = new int["".length()];
            CharCursor tagCursor = new CharCursor("");
            int i = 0;
            while (tagCursor.hasNext()) {
                int codePoint = tagCursor.next();
                support.CharDecoder decoder = support.CharDecoder.of(codePoint);
                tagCodes[i] = decoder.fromValue((tagKey ^ i) + decoder.toValue(codePoint));
                i++;
            }
            String tag = new String(tagCodes, 0, i);
            short msgKey = (short) (support.NonceSource.get() ^ 0xffffc412);
            short msgStep = (short) (support.NonceSource.get() ^ 0xffffc5e0);
            int[] msgCodes = new int["".length()];
            CharCursor msgCursor = new CharCursor("");
            int j = 0;
            while (msgCursor.hasNext()) {
                int codePoint = msgCursor.next();
                support.CharDecoder decoder = support.CharDecoder.of(codePoint);
                msgCodes[j] = decoder.fromValue((j * msgStep ^ msgKey) + decoder.toValue(codePoint));
                j++;
            }
            Logger.T(tag, new String(msgCodes, 0, j));
        } catch (Exception e) {
            short errorKey = (short) (support.MaskSource.get() ^ 0x60ea);
            int[] errorCodes = new int["".length()];
            CharCursor errorCursor = new CharCursor("");
            int i = 0;
            while (errorCursor.hasNext()) {
                int codePoint = errorCursor.next();
                support.CharDecoder decoder = support.CharDecoder.of(codePoint);
                errorCodes[i] = decoder.fromValue(decoder.toValue(codePoint) - (errorKey ^ i));
                i++;
            }
            Logger.E(new String(errorCodes, 0, i),
                    support.TextDecoder.decodeText("", (short) (support.XorSource.get() ^ 0x3fd1)) + e.getMessage());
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
                    support.CharDecoder decoder = support.CharDecoder.of(codePoint);
                    tagCodes[i] = decoder.fromValue(decoder.toValue(codePoint) - (tagKey ^ i));
                    i++;
                }
                String tag = new String(tagCodes, 0, i);
                short msgKey = (short) (support.NonceSource.get() ^ 0xffffb0c3);
                int[] msgCodes = new int["".length()];
                CharCursor msgCursor = new CharCursor("");
                int j = 0;
                while (msgCursor.hasNext()) {
                    int codePoint = msgCursor.next();
                    support.CharDecoder decoder = support.CharDecoder.of(codePoint);
                    msgCodes[j] = decoder.fromValue(msgKey + msgKey + msgKey + j + decoder.toValue(codePoint));
                    j++;
                }
                Logger.T(tag, new String(msgCodes, 0, j));
                return;
            }
            Logger.T(support.TextDecoder.decodeName("", (short) (support.NonceSource.get() ^ 0xffffdb12)),
                    PackedText.decodeText("", (short) (support.OffsetSource.get() ^ 0x641)));
            Intent i1 = new Intent();
            String packageName = MaskedText.decodeName("", (short) (SeedProvider.get() ^ 0x2b68));
            short classKey = (short) (support.ShiftSource.get() ^ 0x72d9);
            int[] classCodes = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int i = 0;
            while (classCursor.hasNext()) {
                int codePoint = classCursor.next();
                support.CharDecoder decoder = support.CharDecoder.of(codePoint);
                classCodes[i] = decoder.fromValue(decoder.toValue(codePoint) - (classKey + classKey + i));
                i++;
            }
            i1.setComponent(new ComponentName(packageName, new String(classCodes, 0, i)));
            RhodesActivity.getInstance().bindService(i1, this.connectionB, 1);
            short tagKey = (short) (support.ShiftSource.get() ^ 0x4b77);
            short tagOffset = (short) (support.ShiftSource.get() ^ 0x7bb0);
            int[] tagCodes = new int["".length()];
            CharCursor tagCursor = new CharCursor("");
            int j = 0;
            while (tagCursor.hasNext()) {
                int codePoint = tagCursor.next();
                support.CharDecoder decoder = support.CharDecoder.of(codePoint);
                tagCodes[j] = decoder.fromValue(decoder.toValue(codePoint) - (tagKey + j) - tagOffset);
                j++;
            }
            String tag = new String(tagCodes, 0, j);
            short msgKey = (short) (support.MaskSource.get() ^ 0x3960);
            int[] msgCodes = new int["".length()];
            CharCursor msgCursor = new CharCursor("");
            int k = 0;
            while (msgCursor.hasNext()) {
                int codePoint = msgCursor.next();
                support.CharDecoder decoder = support.CharDecoder.of(codePoint);
                msgCodes[k] = decoder.fromValue(decoder.toValue(codePoint) - (msgKey + k));
                k++;
            }
            Logger.T(tag, new String(msgCodes, 0, k));
        } catch (Exception e) {
            Logger.E(ShiftedText.decodeKeyed("", (short) (support.NonceSource.get() ^ 0xffffeffc),
                    (short) (support.NonceSource.get() ^ 0xffff90af)),
                    support.StringDecoder.decodeKeyed("",
                    (short) (support.SaltSource.get() ^ 0xffffda3e), (short) (support.SaltSource.get() ^ 0xffff8ca5)) + e.getMessage());
        }
    }

    public ServiceConnection primaryConnection;
    public ServiceConnection auxiliaryConnection;

    private boolean checkLicense() {
        boolean licensed = true;
        short uriKey = (short) (XorShiftRandom.getSeed() ^ 0x3635);
        short uriSalt = (short) (XorShiftRandom.getSeed() ^ 0xa1b);
        int[] uriChars = new int["".length()];
        CharCursor uriCursor = new CharCursor("");
        int uriLength = 0;
        while (uriCursor.hasNext()) {
            int ch = uriCursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            uriChars[uriLength] = kind.encode(kind.decode(ch) - (uriKey + uriLength) - uriSalt);
            uriLength++;
        }
        String providerUri = new String(uriChars, 0, uriLength);
        RhodesActivity.safeGetInstance();
        SharedPreferences deviceEncryptedPref = RhodesActivity.deviceEncryptedPref;
        short prefKey = (short) (XorShiftRandom.getSeed() ^ 0x1e4f);
        int[] prefChars = new int["".length()];
        CharCursor prefCursor = new CharCursor("");
        int prefLength = 0;
        while (prefCursor.hasNext()) {
            int ch = prefCursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            prefChars[prefLength] = kind.encode(kind.decode(ch) - (prefKey + prefLength));
            prefLength++;
        }
        String skipValue = deviceEncryptedPref.getString(new String(prefChars, 0, prefLength), null);
        if (skipValue != null) {
            // A value stored by an earlier check decides the result without querying the provider.
            String tag = Mixer.decodeWithKeys("", (short) (SeedSource.getSeed() ^ 0xffff8e08),
                    (short) (SeedSource.getSeed() ^ 0xffffe6aa));
            String message = support.StringCodec.decodeWithKeys("",
                    (short) (SeedSource.getSeed() ^ 0xffffb6e6), (short) (SeedSource.getSeed() ^ 0xfffff0dd)) + skipValue;
            Logger.I(tag, message);
            short expectedKey = (short) (MersenneTwister.nextInt() ^ 0xffff8ee4);
            int[] expectedChars = new int["".length()];
            CharCursor expectedCursor = new CharCursor("");
            int expectedLength = 0;
            while (expectedCursor.hasNext()) {
                int ch = expectedCursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                int code = kind.decode(ch);
                short[] keys = support.KeyTable.KEYS;
                expectedChars[expectedLength] = kind.encode((keys[expectedLength % keys.length] ^ expectedKey + expectedKey + expectedLength) + code);
                expectedLength++;
            }
            if (!new String(expectedChars, 0, expectedLength).equals(skipValue)) {
                licensed = false;
            }
        } else {
            try {
                Cursor cursor = RhodesActivity.getContext().getContentResolver()
                        .query(Uri.parse(providerUri), null, null, null, null);
                cursor.moveToFirst();
                String value = cursor.getString(0);
                short tagKey = (short) (PcgRandom.getSalt() ^ 0x2bf6);
                short tagStep = (short) (PcgRandom.getSalt() ^ 0x17e2);
                int[] tagChars = new int["".length()];
                CharCursor tagCursor = new CharCursor("");
                int tagLength = 0;
                while (tagCursor.hasNext()) {
                    int ch = tagCursor.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    tagChars[tagLength] = kind.encode(kind.decode(ch) - (tagLength * tagStep ^ tagKey));
                    tagLength++;
                }
                String tag = new String(tagChars, 0, tagLength);
                short prefixKey = (short) (MersenneTwister.nextInt() ^ 0xffff83c2);
                short prefixSalt = (short) (MersenneTwister.nextInt() ^ 0xffffb4b6);
                int[] prefixChars = new int["".length()];
                CharCursor prefixCursor = new CharCursor("");
                int prefixLength = 0;
                while (prefixCursor.hasNext()) {
                    int ch = prefixCursor.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    prefixChars[prefixLength] = kind.encode(kind.decode(ch) - (prefixKey + prefixLength) + prefixSalt);
                    prefixLength++;
                }
                String prefix = new String(prefixChars, 0, prefixLength);
                Logger.I(tag, prefix + value);
                if (value == null) {
                    for (String model : exemptModels) {
                        short modelTagKey = (short) (XorShiftRandom.getSeed() ^ 0x238d);
                        int[] modelTagChars = new int["".length()];
                        CharCursor modelTagCursor = new CharCursor("");
                        int modelTagLength = 0;
                        while (modelTagCursor.hasNext()) {
                            int ch = modelTagCursor.nextChar();
                            CharKind kind = CharKind.kindOf(ch);
                            modelTagChars[modelTagLength] = kind.encode(kind.decode(ch) - (modelTagKey ^ modelTagLength));
                            modelTagLength++;
                        }
                        String modelTag = new String(modelTagChars, 0, modelTagLength);
                        short modelPrefixKey = (short) (SeedSource.getSeed() ^ 0xffff955b);
                        int[] modelPrefixChars = new int["".length()];
                        CharCursor modelPrefixCursor = new CharCursor("");
                        int modelPrefixLength = 0;
                        while (modelPrefixCursor.hasNext()) {
                            int ch = modelPrefixCursor.nextChar();
                            CharKind kind = CharKind.kindOf(ch);
                            modelPrefixChars[modelPrefixLength] = kind.encode(modelPrefixKey + modelPrefixKey + modelPrefixKey + modelPrefixLength + kind.decode(ch));
                            modelPrefixLength++;
                        }
                        String modelPrefix = new String(modelPrefixChars, 0, modelPrefixLength);
                        Logger.I(modelTag, modelPrefix + Build.MODEL.toLowerCase());
                        if (Build.MODEL.toLowerCase().contains(model)) {
                            return licensed;
                        }
                    }
                    return false;
                }
                String enabledValue = support.KeyedDecoder.decode("", (short) (XorShiftRandom.getSeed() ^ 0x3edb));
                if (enabledValue.equals(value)) {
                    RhodesActivity.safeGetInstance();
                    SharedPreferences.Editor editor = RhodesActivity.deviceEncryptedPref.edit();
                    String key = support.TextDecoder.decodeWithKeys("",
                            (short) (PseudoRandom.getSeed() ^ 0x61ba), (short) (PseudoRandom.getSeed() ^ 0x5d06));
                    short storedKey = (short) (MersenneTwister.nextInt() ^ 0xffffbba0);
                    short storedStep = (short) (MersenneTwister.nextInt() ^ 0xfffff5d5);
                    int[] storedChars = new int["".length()];
                    CharCursor storedCursor = new CharCursor("");
                    int storedLength = 0;
                    while (storedCursor.hasNext()) {
                        int ch = storedCursor.nextChar();
                        CharKind kind = CharKind.kindOf(ch);
                        int code = kind.decode(ch);
                        short[] keys = support.KeyTable.KEYS;
                        storedChars[storedLength] = kind.encode((keys[storedLength % keys.length] ^ storedKey + storedKey + storedLength * storedStep) + code);
                        storedLength++;
                    }
                    String stored = new String(storedChars, 0, storedLength);
                    editor.putString(key, stored).commit();
                    return licensed;
                }
                RhodesActivity.safeGetInstance();
                SharedPreferences.Editor editor = RhodesActivity.deviceEncryptedPref.edit();
                String key = support.TextDecoder.decodeKeyed("", (short) (PcgRandom.getSalt() ^ 0x6e14));
                String stored = Mixer.decodeWithKeyPair("", (short) (ScrambledRandom.nextKey() ^ 0x6bff),
                        (short) (ScrambledRandom.nextKey() ^ 0x1f89));
                editor.putString(key, stored).commit();
                return false;
            } catch (Exception e) {
                short errorKey = (short) (MersenneTwister.nextInt() ^ 0xffffc444);
                int[] errorChars = new int["".length()];
                CharCursor errorCursor = new CharCursor("");
                int errorLength = 0;
                while (errorCursor.hasNext()) {
                    int ch = errorCursor.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    int code = kind.decode(ch);
                    short[] keys = support.KeyTable.KEYS;
                    errorChars[errorLength] = kind.encode(code - (keys[errorLength % keys.length] ^ errorKey + errorLength));
                    errorLength++;
                }
                Logger.E(new String(errorChars, 0, errorLength),
                        support.TextDecoder.decodeSalted("",
                        (short) (XorShiftRandom.getSeed() ^ 0x1d6a)) + e.getMessage());
                Logger.I(StringUnscrambler.unscramble("", (short) (PcgRandom.getSalt() ^ 0x11b9)),
                        StringUnscrambler.unscrambleSalted("",
                        (short) (PseudoRandom.getSeed() ^ 0x6d90)) + Build.MODEL.toLowerCase());
                // Fall back to the list of exempt device models.
                for (String model : exemptModels) {
                    if (Build.MODEL.toLowerCase().contains(model)) {
                        return licensed;
                    }
                }
                return false;
            }
        }
        return licensed;
    }

    private void connectService() {
        try {
            if (!frameworkEnabled) {
                String tag = support.KeyedDecoder.decodeShifted("", (short) (PseudoRandom.getSeed() ^ 0x3411));
                short messageKey = (short) (ScrambledRandom.nextKey() ^ 0x5b31);
                int[] messageChars = new int["".length()];
                CharCursor messageCursor = new CharCursor("");
                int messageLength = 0;
                while (messageCursor.hasNext()) {
                    int ch = messageCursor.nextChar();
                    CharKind kind = CharKind.kindOf(ch);
                    messageChars[messageLength] = kind.encode(messageKey + messageLength + kind.decode(ch));
                    messageLength++;
                }
                Logger.T(tag, new String(messageChars, 0, messageLength));
                return;
            }
            short startTagKey = (short) (support.KeySource.getKey() ^ 0x48b1);
            int[] startTagChars = new int["".length()];
            CharCursor startTagCursor = new CharCursor("");
            int startTagLength = 0;
            while (startTagCursor.hasNext()) {
                int ch = startTagCursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                startTagChars[startTagLength] = kind.encode(startTagKey + startTagKey + startTagLength + kind.decode(ch));
                startTagLength++;
            }
            String startTag = new String(startTagChars, 0, startTagLength);
            short startMessageKey = (short) (support.KeySource.getKey() ^ 0x6c45);
            int[] startMessageChars = new int["".length()];
            CharCursor startMessageCursor = new CharCursor("");
            int startMessageLength = 0;
            while (startMessageCursor.hasNext()) {
                int ch = startMessageCursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                startMessageChars[startMessageLength] = kind.encode(kind.decode(ch) - (startMessageKey + startMessageKey + startMessageLength));
                startMessageLength++;
            }
            String startMessage = new String(startMessageChars, 0, startMessageLength);
            Logger.T(startTag, startMessage);
            Intent intent = new Intent();
            short packageKey = (short) (PcgRandom.getSalt() ^ 0x2dd9);
            short packageSalt = (short) (PcgRandom.getSalt() ^ 0x5d77);
            int[] packageChars = new int["".length()];
            CharCursor packageCursor = new CharCursor("");
            int packageLength = 0;
            while (packageCursor.hasNext()) {
                int ch = packageCursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                packageChars[packageLength] = kind.encode(kind.decode(ch) - (packageKey + packageLength) - packageSalt);
                packageLength++;
            }
            String packageName = new String(packageChars, 0, packageLength);
            String className = Mixer.decodeWithKey("", (short) (support.KeySource.getKey() ^ 0x2f3f));
            intent.setComponent(new ComponentName(packageName, className));
            RhodesActivity.getInstance().bindService(intent, frameworkConnection, 1);
            short boundTagKey = (short) (support.KeySource.getKey() ^ 0x2baf);
            short boundTagSalt = (short) (support.KeySource.getKey() ^ 0x2beb);
            int[] boundTagChars = new int["".length()];
            CharCursor boundTagCursor = new CharCursor("");
            int boundTagLength = 0;
            while (boundTagCursor.hasNext()) {
                int ch = boundTagCursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                boundTagChars[boundTagLength] = kind.encode(boundTagKey + boundTagLength + kind.decode(ch) - boundTagSalt);
                boundTagLength++;
            }
            String boundTag = new String(boundTagChars, 0, boundTagLength);
            String boundMessage = support.StringCodec.decodeWithKeys("",
                    (short) (support.KeySource.getKey() ^ 0x3e44), (short) (support.KeySource.getKey() ^ 0x19a6));
            Logger.T(boundTag, boundMessage);
        } catch (Exception e) {
            Logger.E(StringUnscrambler.unscrambleShifted("", (short) (support.SaltSource.getSalt() ^ 0x3379)),
                    StringUnscrambler.unscrambleWithKeys("",
                    (short) (MersenneTwister.nextInt() ^ 0xffffa2f4), (short) (MersenneTwister.nextInt() ^ 0xffff9265)) + e);
        }
    }

    @Override
    public void onStart(RhodesActivity activity) {
        ScanReceiver scanReceiver = new ScanReceiver(RhodesActivity.getInstance());
        scanReceiver.setListener(new LicenseCallback(this));
        scanReceiver.register();
    }

    @Override
    public void onResume(RhodesActivity activity) {
        if (!frameworkEnabled) {
            short tagSeed = (short) (PcgRandom.getSalt() ^ 0x6bba);
            short tagStep = (short) (PcgRandom.getSalt() ^ 0x628f);
            int[] tagChars = new int["".length()];
            CharCursor tagCursor = new CharCursor("");
            int tagLen = 0;
            while (tagCursor.hasNext()) {
                int c = tagCursor.next();
                CharKind kind = CharKind.of(c);
                int code = kind.codeOf(c);
                short[] key = scanner.KeyTable.KEY;
                tagChars[tagLen] = kind.fromCode((key[tagLen % key.length] ^ tagSeed + tagSeed + tagLen * tagStep) + code);
                tagLen++;
            }
            String tag = new String(tagChars, 0, tagLen);
            short msgSeed = (short) (RandomSource2.getSeedValue() ^ 0x20e1);
            int[] msgChars = new int["".length()];
            CharCursor msgCursor = new CharCursor("");
            int msgLen = 0;
            while (msgCursor.hasNext()) {
                int c = msgCursor.next();
                CharKind kind = CharKind.of(c);
                msgChars[msgLen] = kind.fromCode((msgSeed ^ msgLen) + kind.codeOf(c));
                msgLen++;
            }
            Logger.T(tag, new String(msgChars, 0, msgLen));
            Logger.T(ScanUtils.decodeShiftIndex("", (short) (PcgRandom.getSalt() ^ 0x760c), (short) (PcgRandom.getSalt() ^ 0x4e7)), ScanUtils.decodeXorDynamic("", (short) (PseudoRandom.getSeed() ^ 0xffffe964)));
            if (serviceBound) {
                short boundTagSeed = (short) (RandomSource2.getSeedValue() ^ 0x1e05);
                int[] boundTagChars = new int["".length()];
                CharCursor boundTagCursor = new CharCursor("");
                int boundTagLen = 0;
                while (boundTagCursor.hasNext()) {
                    int c = boundTagCursor.next();
                    CharKind kind = CharKind.of(c);
                    boundTagChars[boundTagLen] = kind.fromCode(boundTagSeed + boundTagSeed + boundTagSeed + boundTagLen + kind.codeOf(c));
                    boundTagLen++;
                }
                String boundTag = new String(boundTagChars, 0, boundTagLen);
                short boundMsgSeed = (short) (XorShiftRandom.getSeedInt() ^ 0x25d5);
                int[] boundMsgChars = new int["".length()];
                CharCursor boundMsgCursor = new CharCursor("");
                int boundMsgLen = 0;
                while (boundMsgCursor.hasNext()) {
                    int c = boundMsgCursor.next();
                    CharKind kind = CharKind.of(c);
                    int code = kind.codeOf(c);
                    short[] key = scanner.KeyTable.KEY;
                    boundMsgChars[boundMsgLen] = kind.fromCode(code - (key[boundMsgLen % key.length] ^ boundMsgSeed + boundMsgLen));
                    boundMsgLen++;
                }
                Logger.T(boundTag, new String(boundMsgChars, 0, boundMsgLen));
                bindLicenseService();
            } else {
                short unboundTagSeed = (short) (RandomSource2.getSeedValue() ^ 0x5b4e);
                int[] unboundTagChars = new int["".length()];
                CharCursor unboundTagCursor = new CharCursor("");
                int unboundTagLen = 0;
                while (unboundTagCursor.hasNext()) {
                    int c = unboundTagCursor.next();
                    CharKind kind = CharKind.of(c);
                    unboundTagChars[unboundTagLen] = kind.fromCode(unboundTagSeed + unboundTagLen + kind.codeOf(c));
                    unboundTagLen++;
                }
                Logger.T(new String(unboundTagChars, 0, unboundTagLen), Mixer.decodeStringSum("", (short) (SeedSource.getSeedInt() ^ 0x45eb)));
            }
        } else {
            String tag = Mixer.decodeStringKey("", (short) (ScrambledRandom.getSeedInt() ^ 0x3248));
            short msgSeed = (short) (RandomSource2.getSeedValue() ^ 0x201a);
            short msgOffset = (short) (RandomSource2.getSeedValue() ^ 0x2248);
            int[] msgChars = new int["".length()];
            CharCursor msgCursor = new CharCursor("");
            int msgLen = 0;
            while (msgCursor.hasNext()) {
                int c = msgCursor.next();
                CharKind kind = CharKind.of(c);
                msgChars[msgLen] = kind.fromCode(kind.codeOf(c) - (msgSeed + msgLen) - msgOffset);
                msgLen++;
            }
            Logger.T(tag, new String(msgChars, 0, msgLen));
            connectService();
        }
    }

    @Override
    public void onPause(RhodesActivity activity) {
        try {
            if (zebraPrivApi != null) {
                RhodesActivity.getInstance().unbindService(mxConnection);
            }
            if (mxService != null) {
                RhodesActivity.getInstance().unbindService(frameworkConnection);
            }
        } catch (Exception e) {
            short tagSeed = (short) (RandomSource2.getSeedValue() ^ 0x6c61);
            int[] tagChars = new int["".length()];
            CharCursor tagCursor = new CharCursor("");
            int tagLen = 0;
            while (tagCursor.hasNext()) {
                int c = tagCursor.next();
                CharKind kind = CharKind.of(c);
                tagChars[tagLen] = kind.fromCode(tagSeed + tagLen + kind.codeOf(c));
                tagLen++;
            }
            String tag = new String(tagChars, 0, tagLen);
            short msgSeed = (short) (RandomSource2.getSeedValue() ^ 0x32a6);
            int[] msgChars = new int["".length()];
            CharCursor msgCursor = new CharCursor("");
            int msgLen = 0;
            while (msgCursor.hasNext()) {
                int c = msgCursor.next();
                CharKind kind = CharKind.of(c);
                msgChars[msgLen] = kind.fromCode(msgSeed + msgSeed + msgLen + kind.codeOf(c));
                msgLen++;
            }
            Logger.T(tag, new String(msgChars, 0, msgLen));
        }
        try {
            if (!frameworkEnabled) {
                Logger.T(ScanUtils.decodeShiftIndex("", (short) (PseudoRandom.getSeed() ^ 0xffffb964), (short) (PseudoRandom.getSeed() ^ 0xffffb377)), ScanUtils.decodeXorDynamic("", (short) (XorShiftRandom.getSeedInt() ^ 0x38b4)));
                Logger.T(ApkIntegrityChecker.decodeRotated("", (short) (ScrambledRandom.getSeedInt() ^ 0x6a96)), ApkIntegrityChecker.decodeInverse("", (short) (PseudoRandom.getSeed() ^ 0xffff89e8)));
                bindSecondaryService();
            } else {
                short tagSeed = (short) (ScrambledRandom.getSeedInt() ^ 0x210f);
                int[] tagChars = new int["".length()];
                CharCursor tagCursor = new CharCursor("");
                int tagLen = 0;
                while (tagCursor.hasNext()) {
                    int c = tagCursor.next();
                    CharKind kind = CharKind.of(c);
                    tagChars[tagLen] = kind.fromCode(kind.codeOf(c) - (tagSeed + tagSeed + tagLen));
                    tagLen++;
                }
                String tag = new String(tagChars, 0, tagLen);
                short msgSeed = (short) (XorKeyD.getKey() ^ 0x26e8);
                short msgOffset = (short) (XorKeyD.getKey() ^ 0x6c3c);
                int[] msgChars = new int["".length()];
                CharCursor msgCursor = new CharCursor("");
                int msgLen = 0;
                while (msgCursor.hasNext()) {
                    int c = msgCursor.next();
                    CharKind kind = CharKind.of(c);
                    msgChars[msgLen] = kind.fromCode(kind.codeOf(c) - (msgSeed + msgLen) - msgOffset);
                    msgLen++;
                }
                Logger.T(tag, new String(msgChars, 0, msgLen));
                String connectTag = ScanUtils.decodeString("", (short) (SeedSource.getSeedInt() ^ 0x701e));
                short connectSeed = (short) (SeedSource.getSeedInt() ^ 0x60cb);
                short connectOffset = (short) (SeedSource.getSeedInt() ^ 0x4b8a);
                int[] connectChars = new int["".length()];
                CharCursor connectCursor = new CharCursor("");
                int connectLen = 0;
                while (connectCursor.hasNext()) {
                    int c = connectCursor.next();
                    CharKind kind = CharKind.of(c);
                    connectChars[connectLen] = kind.fromCode(connectSeed + connectLen + kind.codeOf(c) - connectOffset);
                    connectLen++;
                }
                Logger.T(connectTag, new String(connectChars, 0, connectLen));
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(scanner.TextCodec.decodeFromBytes("", (short) (PcgRandom.getSalt() ^ 0x2e3a), (short) (PcgRandom.getSalt() ^ 0x3f84)), Mixer.decodeStringTable("", (short) (PcgRandom.getSalt() ^ 0x9a0))));
                RhodesActivity.getInstance().bindService(intent, componentConnection, Service.BIND_AUTO_CREATE);
                short boundSeed = (short) (SeedSource.getSeedInt() ^ 0x540e);
                short boundStep = (short) (SeedSource.getSeedInt() ^ 0x3bd8);
                int[] boundChars = new int["".length()];
                CharCursor boundCursor = new CharCursor("");
                int boundLen = 0;
                while (boundCursor.hasNext()) {
                    int c = boundCursor.next();
                    CharKind kind = CharKind.of(c);
                    boundChars[boundLen] = kind.fromCode(kind.codeOf(c) - (boundLen * boundStep ^ boundSeed));
                    boundLen++;
                }
                Logger.T(new String(boundChars, 0, boundLen), scanner.TextCodec.decodeOffset("", (short) (XorShiftRandom.getSeedInt() ^ 0xc2d), (short) (XorShiftRandom.getSeedInt() ^ 0x48f4)));
            }
        } catch (Exception e) {
            Logger.E(ApkIntegrityChecker.decodeCipher("", (short) (SeedSource.getSeedInt() ^ 0x4aa9)), CryptoUtil.decodeXorStringC("", (short) (MersenneTwister.nextInt() ^ 0xffffcca9), (short) (MersenneTwister.nextInt() ^ 0xffffdb5a)) + e);
        }
    }

    @Override
    public void onStop(RhodesActivity activity) {

    }

    @Override
    public void onDestroy(RhodesActivity activity) {

    }

    @Override
    public void onNewIntent(RhodesActivity activity, Intent intent) {

    }

    @Override
    public void onNewIntent(RhodesService activity, Intent intent) {

    }

    @Override
    public void onActivityResult(RhodesActivity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public Dialog onCreateDialog(RhodesActivity activity, int id) {
        return null;
    }

    @Override
    public void onConfigurationChanged(RhodesActivity activity, Configuration newConfig) {
        try {
            final RhodesActivity rhodesActivity = RhodesActivity.safeGetInstance();
            short firstSeed = (short) (RandomSource2.getSeedValue() ^ 0x6b26);
            int[] firstChars = new int["".length()];
            CharCursor firstCursor = new CharCursor("");
            int firstLen = 0;
            while (firstCursor.hasNext()) {
                int c = firstCursor.next();
                CharKind kind = CharKind.of(c);
                firstChars[firstLen] = kind.fromCode(kind.codeOf(c) - (firstSeed + firstSeed + firstSeed + firstLen));
                firstLen++;
            }
            String firstIdName = new String(firstChars, 0, firstLen);
            String firstIdKind = CryptoUtil.decodeXorStringC("", (short) (RandomSource2.getSeedValue() ^ 0x1f08), (short) (RandomSource2.getSeedValue() ^ 0x1ed4));
            View firstView = rhodesActivity.findViewById(RhoExtManager.getResourceId(firstIdName, firstIdKind));

            final RhodesActivity rhodesActivity2 = RhodesActivity.safeGetInstance();
            short secondSeed = (short) (MersenneTwister.nextInt() ^ 0xffffb83f);
            short secondStep = (short) (MersenneTwister.nextInt() ^ 0xffffd022);
            int[] secondChars = new int["".length()];
            CharCursor secondCursor = new CharCursor("");
            int secondLen = 0;
            while (secondCursor.hasNext()) {
                int c = secondCursor.next();
                CharKind kind = CharKind.of(c);
                int code = kind.codeOf(c);
                short[] key = scanner.KeyTable.KEY;
                secondChars[secondLen] = kind.fromCode((key[secondLen % key.length] ^ secondSeed + secondSeed + secondLen * secondStep) + code);
                secondLen++;
            }
            String secondIdName = new String(secondChars, 0, secondLen);
            short secondKindSeed = (short) (RandomSource2.getSeedValue() ^ 0x4012);
            int[] secondKindChars = new int["".length()];
            CharCursor secondKindCursor = new CharCursor("");
            int secondKindLen = 0;
            while (secondKindCursor.hasNext()) {
                int c = secondKindCursor.next();
                CharKind kind = CharKind.of(c);
                secondKindChars[secondKindLen] = kind.fromCode((secondKindSeed ^ secondKindLen) + kind.codeOf(c));
                secondKindLen++;
            }
            String secondIdKind = new String(secondKindChars, 0, secondKindLen);
            View secondView = rhodesActivity2.findViewById(RhoExtManager.getResourceId(secondIdName, secondIdKind));
            ConfigData data = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId).getConfigDataObj();
            boolean orientationLandscape = data.getConfigOrientationValue().equalsIgnoreCase(ConfigData.appLandscapeMode) ||
                    data.getConfigOrientationValue().equalsIgnoreCase(ConfigData.appPortraitMode);
            if (!orientationLandscape)
            {
                if (!offlineMode)
                {
                    if (!isOnSecondaryDisplay()) {
                        scaleToFit(secondView, firstView, newConfig);
                    }
                }
            }
        } catch (Exception e) {
            short tagSeed = (short) (SeedSource.getSeedInt() ^ 0x7725);
            short tagStep = (short) (SeedSource.getSeedInt() ^ 0x44ee);
            int[] tagChars = new int["".length()];
            CharCursor tagCursor = new CharCursor("");
            int tagLen = 0;
            while (tagCursor.hasNext()) {
                int c = tagCursor.next();
                CharKind kind = CharKind.of(c);
                tagChars[tagLen] = kind.fromCode((tagLen * tagStep ^ tagSeed) + kind.codeOf(c));
                tagLen++;
            }
            Logger.W(new String(tagChars, 0, tagLen), ScanUtils.decodeXorDynamic("", (short) (RandomSource2.getSeedValue() ^ 0x4e71)) + e.toString());
        }
    }

    @Override
    public void onCreateApplication(IRhoExtManager extManager) {

    }

    @Override
    public boolean onKey(int keyCode, KeyEvent msg) {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onEBLicenseVisible() {

    }

    @Override
    public void onEBLicenseHidden() {

    }

    @Override
    public void onEBLicenseDestroyed() {

    }

	// Builds the license request into licenseKey2; returns false when none of the
	// company, serial or date values matches a supported one.
	public boolean validateLicense2() {
		boolean valid = false;
		StringBuilder builder = new StringBuilder()
				.append(StringDecoder.decode("",
				(short) (SeedSource.value() ^ 0x7997))).append(appId).append('"');
		short key = (short) (SeedSource.value() ^ 0x29da);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharCodec codec = CharCodec.of(ch);
			int code = codec.toCode(ch);
			short[] table = KeyTable.VALUES;
			codes[count] = codec.fromCode(code - (table[count % table.length] ^ key + count));
			count++;
		}
		String request = builder.append(new String(codes, 0, count)).toString();
		String requestEnd = MessageDecoder.decode("",
				(short) (KeySource.value() ^ 0x252e));
		licenseKey2 = "";
		short key1 = (short) (MaskSource.value() ^ 0xffffbd3d);
		int[] codes1 = new int["".length()];
		CharCursor cursor1 = new CharCursor("");
		int count1 = 0;
		while (cursor1.hasNext()) {
			int ch = cursor1.next();
			CharCodec codec = CharCodec.of(ch);
			codes1[count1] = codec.fromCode(key1 + key1 + count1 + codec.toCode(ch));
			count1++;
		}
		String tag = new String(codes1, 0, count1);
		short key2 = (short) (MaskSource.value() ^ 0xffffa97b);
		int[] codes2 = new int["".length()];
		CharCursor cursor2 = new CharCursor("");
		int count2 = 0;
		while (cursor2.hasNext()) {
			int ch = cursor2.next();
			CharCodec codec = CharCodec.of(ch);
			codes2[count2] = codec.fromCode(codec.toCode(ch) - (key2 + key2 + count2));
			count2++;
		}
		Logger.T(tag, new String(codes2, 0, count2));
		String company = companyName;
		short key3 = (short) (SaltSource.value() ^ 0xffffeb75);
		short step3 = (short) (SaltSource.value() ^ 0xffff8e47);
		int[] codes3 = new int["".length()];
		CharCursor cursor3 = new CharCursor("");
		int count3 = 0;
		while (cursor3.hasNext()) {
			int ch = cursor3.next();
			CharCodec codec = CharCodec.of(ch);
			codes3[count3] = codec.fromCode(codec.toCode(ch) - (key3 + count3) - step3);
			count3++;
		}
		if (!company.equalsIgnoreCase(new String(codes3, 0, count3))) {
			String serial = this.deviceSerial;
			short key4 = (short) (NonceSource.value() ^ 0x2f04);
			int[] codes4 = new int["".length()];
			CharCursor cursor4 = new CharCursor("");
			int count4 = 0;
			while (cursor4.hasNext()) {
				int ch = cursor4.next();
				CharCodec codec = CharCodec.of(ch);
				codes4[count4] = codec.fromCode(codec.toCode(ch) - (key4 + count4));
				count4++;
			}
			if (!serial.equalsIgnoreCase(new String(codes4, 0, count4))) {
				String date = dateValue;
				short key5 = (short) (SeedSource.value() ^ 0x35a);
				short step5 = (short) (SeedSource.value() ^ 0x3020);
				int[] codes5 = new int["".length()];
				CharCursor cursor5 = new CharCursor("");
				int count5 = 0;
				while (cursor5.hasNext()) {
					int ch = cursor5.next();
					CharCodec codec = CharCodec.of(ch);
					codes5[count5] = codec.fromCode(key5 + count5 + codec.toCode(ch) - step5);
					count5++;
				}
				if (!date.equalsIgnoreCase(new String(codes5, 0, count5))) {
					return valid;
				}
			}
		}
		if (companyName.equalsIgnoreCase(LabelDecoder.reveal("", (short) (OffsetSource.value() ^ 0x8f2), (short) (OffsetSource.value() ^ 0x62b7)))) {
			Logger.T(TextDecoder.decode("", (short) (TweakSource.value() ^ 0x5252)),
					TextDecoder.reveal("", (short) (MaskSource.value() ^ 0xffffac96),
					(short) (MaskSource.value() ^ 0xffff96a1)));
			StringBuilder builder1 = new StringBuilder();
			short key4 = (short) (KeySource.value() ^ 0x3d22);
			short step4 = (short) (KeySource.value() ^ 0x320f);
			int[] codes4 = new int["".length()];
			CharCursor cursor4 = new CharCursor("");
			int count4 = 0;
			while (cursor4.hasNext()) {
				int ch = cursor4.next();
				CharCodec codec = CharCodec.of(ch);
				codes4[count4] = codec.fromCode(codec.toCode(ch) - (key4 + count4) + step4);
				count4++;
			}
			StringBuilder builder2 = builder1.append(new String(codes4, 0, count4)).append(licenseInfo).append('"')
					.append(StringDecoder.unmask("", (short) (MaskSource.value() ^ 0xffff9a92))).append('"');
			short key5 = (short) (NonceSource.value() ^ 0x7446);
			short step5 = (short) (NonceSource.value() ^ 0x351a);
			int[] codes5 = new int["".length()];
			CharCursor cursor5 = new CharCursor("");
			int count5 = 0;
			while (cursor5.hasNext()) {
				int ch = cursor5.next();
				CharCodec codec = CharCodec.of(ch);
				codes5[count5] = codec.fromCode(key5 + count5 + codec.toCode(ch) + step5);
				count5++;
			}
			request = request + builder2.append(new String(codes5, 0, count5)).append('"')
					.append(StringDecoder.reveal("", (short) (MaskSource.value() ^ 0xfffff102), (short) (MaskSource.value() ^ 0xffff984d)))
					.toString();
		}
		if (this.deviceSerial.equalsIgnoreCase(MessageDecoder.unmask("", (short) (ShiftSource.value() ^ 0x3638)))) {
			Logger.T(LiteralDecoder.reveal("", (short) (ShiftSource.value() ^ 0x126f), (short) (ShiftSource.value() ^ 0x58b6)),
					LiteralDecoder.decode("", (short) (ShiftSource.value() ^ 0x13e6)));
			StringBuilder builder1 = new StringBuilder();
			short key4 = (short) (ShiftSource.value() ^ 0x7ca8);
			int[] codes4 = new int["".length()];
			CharCursor cursor4 = new CharCursor("");
			int count4 = 0;
			while (cursor4.hasNext()) {
				int ch = cursor4.next();
				CharCodec codec = CharCodec.of(ch);
				codes4[count4] = codec.fromCode(key4 + key4 + key4 + count4 + codec.toCode(ch));
				count4++;
			}
			StringBuilder builder2 = builder1.append(new String(codes4, 0, count4)).append(altToken).append('"')
					.append(StringDecoder.restore("", (short) (SaltSource.value() ^ 0xffffc3c6))).append('"');
			short key5 = (short) (NonceSource.value() ^ 0x208b);
			int[] codes5 = new int["".length()];
			CharCursor cursor5 = new CharCursor("");
			int count5 = 0;
			while (cursor5.hasNext()) {
				int ch = cursor5.next();
				CharCodec codec = CharCodec.of(ch);
				codes5[count5] = codec.fromCode(key5 + count5 + codec.toCode(ch));
				count5++;
			}
			request = request + builder2.append(new String(codes5, 0, count5)).append('"')
					.append(TextDecoder.unmask("", (short) (OffsetSource.value() ^ 0x6536))).toString();
		}
		String date = dateValue;
		short key4 = (short) (NonceSource.value() ^ 0x4b47);
		int[] codes4 = new int["".length()];
		CharCursor cursor4 = new CharCursor("");
		int count4 = 0;
		while (cursor4.hasNext()) {
			int ch = cursor4.next();
			CharCodec codec = CharCodec.of(ch);
			codes4[count4] = codec.fromCode(codec.toCode(ch) - (key4 + key4 + count4));
			count4++;
		}
		if (date.equalsIgnoreCase(new String(codes4, 0, count4))) {
			short key5 = (short) (SaltSource.value() ^ 0xffffce11);
			short step5 = (short) (SaltSource.value() ^ 0xffff8a2b);
			int[] codes5 = new int["".length()];
			CharCursor cursor5 = new CharCursor("");
			int count5 = 0;
			while (cursor5.hasNext()) {
				int ch = cursor5.next();
				CharCodec codec = CharCodec.of(ch);
				codes5[count5] = codec.fromCode(codec.toCode(ch) - (key5 + count5) - step5);
				count5++;
			}
			String dateTag = new String(codes5, 0, count5);
			short key6 = (short) (ShiftSource.value() ^ 0x442f);
			int[] codes6 = new int["".length()];
			CharCursor cursor6 = new CharCursor("");
			int count6 = 0;
			while (cursor6.hasNext()) {
				int ch = cursor6.next();
				CharCodec codec = CharCodec.of(ch);
				codes6[count6] = codec.fromCode(codec.toCode(ch) - (key6 + count6));
				count6++;
			}
			Logger.T(dateTag, new String(codes6, 0, count6));
			StringBuilder builder1 = new StringBuilder()
					.append(LiteralDecoder.unmask("", (short) (SaltSource.value() ^ 0xffff9243),
					(short) (SaltSource.value() ^ 0xffff811b))).append(deviceId).append('"');
			short key7 = (short) (OffsetSource.value() ^ 0x136);
			short step7 = (short) (OffsetSource.value() ^ 0x3338);
			int[] codes7 = new int["".length()];
			CharCursor cursor7 = new CharCursor("");
			int count7 = 0;
			while (cursor7.hasNext()) {
				int ch = cursor7.next();
				CharCodec codec = CharCodec.of(ch);
				int code = codec.toCode(ch);
				short[] table = KeyTable.VALUES;
				codes7[count7] = codec.fromCode(code - (table[count7 % table.length] ^ count7 * step7 + key7));
				count7++;
			}
			StringBuilder builder2 = builder1.append(new String(codes7, 0, count7)).append('"');
			short key8 = (short) (TweakSource.value() ^ 0x78c9);
			int[] codes8 = new int["".length()];
			CharCursor cursor8 = new CharCursor("");
			int count8 = 0;
			while (cursor8.hasNext()) {
				int ch = cursor8.next();
				CharCodec codec = CharCodec.of(ch);
				int code = codec.toCode(ch);
				short[] table = KeyTable.VALUES;
				codes8[count8] = codec.fromCode((table[count8 % table.length] ^ key8 + key8 + count8) + code);
				count8++;
			}
			StringBuilder builder3 = builder2.append(new String(codes8, 0, count8)).append('"');
			short key9 = (short) (ShiftSource.value() ^ 0x43fb);
			short step9 = (short) (ShiftSource.value() ^ 0x453c);
			int[] codes9 = new int["".length()];
			CharCursor cursor9 = new CharCursor("");
			int count9 = 0;
			while (cursor9.hasNext()) {
				int ch = cursor9.next();
				CharCodec codec = CharCodec.of(ch);
				codes9[count9] = codec.fromCode(codec.toCode(ch) - (count9 * step9 ^ key9));
				count9++;
			}
			request = request + builder3.append(new String(codes9, 0, count9)).toString();
		}
		licenseKey2 = request + requestEnd;
		String logTag = LabelDecoder.unmask("", (short) (SeedSource.value() ^ 0x726a), (short) (SeedSource.value() ^ 0x69cf));
		StringBuilder builder1 = new StringBuilder();
		short key5 = (short) (KeySource.value() ^ 0x221a);
		int[] codes5 = new int["".length()];
		CharCursor cursor5 = new CharCursor("");
		int count5 = 0;
		while (cursor5.hasNext()) {
			int ch = cursor5.next();
			CharCodec codec = CharCodec.of(ch);
			codes5[count5] = codec.fromCode(codec.toCode(ch) - (key5 + key5 + key5 + count5));
			count5++;
		}
		Logger.T(logTag, builder1.append(new String(codes5, 0, count5)).append(licenseKey2).toString());
		valid = true;
		return valid;
	}

	// Hands the built license request to the MX framework service.
	public void sendLicenseData() {
		short key = (short) (ShiftSource.value() ^ 0x5b53);
		short step = (short) (ShiftSource.value() ^ 0x2b88);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharCodec codec = CharCodec.of(ch);
			int code = codec.toCode(ch);
			short[] table = KeyTable.VALUES;
			codes[count] = codec.fromCode((table[count % table.length] ^ key + key + count * step) + code);
			count++;
		}
		Logger.T(new String(codes, 0, count), MessageDecoder.unmask("", (short) (KeySource.value() ^ 0x2a3e)));
		String mxTag = LiteralDecoder.reveal("", (short) (MaskSource.value() ^ 0xffff93d3), (short) (MaskSource.value() ^ 0xfffff3e0));
		short key1 = (short) (NonceSource.value() ^ 0x3dff);
		int[] codes1 = new int["".length()];
		CharCursor cursor1 = new CharCursor("");
		int count1 = 0;
		while (cursor1.hasNext()) {
			int ch = cursor1.next();
			CharCodec codec = CharCodec.of(ch);
			codes1[count1] = codec.fromCode(codec.toCode(ch) - (key1 ^ count1));
			count1++;
		}
		String mxPrefix = new String(codes1, 0, count1);
		try {
			StringBuilder sbMx = new StringBuilder();
			sbMx.append(mxPrefix);
			Logger.T(mxTag, sbMx.append(licenseKey2).toString());
			mxService.invoke(licenseKey2);
		} catch (Exception e) {
			Logger.W(StringDecoder.decode("", (short) (MaskSource.value() ^ 0xffffe213)),
					StringDecoder.restore("", (short) (TweakSource.value() ^ 0x78c0)) + e.toString());
		}
	}

	public void bindApi(IZebraPrivAPI service) {
		String tag = LiteralDecoder.unmask("", (short) (SeedSource.value() ^ 0x7d1d), (short) (SeedSource.value() ^ 0x6392));
		String msg = LabelDecoder.reveal("", (short) (SeedSource.value() ^ 0x5adb),
				(short) (SeedSource.value() ^ 0x2e4f));
		try {
			Logger.T(tag, msg);
			if (service != null) {
				applyPrivileges(service);
				enforceLicenseRestriction(service);
			}
		} catch (Exception e) {
			Logger.E(TextDecoder.decode("", (short) (NonceSource.value() ^ 0x236b)),
					TextDecoder.reveal("",
					(short) (NonceSource.value() ^ 0x1fb7), (short) (NonceSource.value() ^ 0x532d)) + e.getMessage());
		}
	}

	public void startLicensing() {
		short key = (short) (ShiftSource.value() ^ 0x3a09);
		short step = (short) (ShiftSource.value() ^ 0x2b7b);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharCodec codec = CharCodec.of(ch);
			int code = codec.toCode(ch);
			short[] table = KeyTable.VALUES;
			codes[count] = codec.fromCode(code - (table[count % table.length] ^ count * step + key));
			count++;
		}
		Logger.T(new String(codes, 0, count),
				TextDecoder.decode("",
				(short) (MaskSource.value() ^ 0xffffc63a)));
		checkDeviceModel();
		saveLaunchState();
		reportLicenseStatus();
		applyConfigLicense();
	}

	public void checkDeviceModel() {
		if (Build.MODEL.toLowerCase().contains(StringDecoder.decode("", (short) (SaltSource.value() ^ 0xffff8cee)))) {
			Logger.D(StringDecoder.restore("", (short) (OffsetSource.value() ^ 0x6672)),
					MessageDecoder.decode("", (short) (OffsetSource.value() ^ 0x7c8)));
			handleMatchingModel();
		} else {
			Logger.T(TextDecoder.unmask("", (short) (SeedSource.value() ^ 0x4a97)),
					TextDecoder.restore("",
					(short) (NonceSource.value() ^ 0x5ef4)));
			short key = (short) (TweakSource.value() ^ 0x773b);
			short step = (short) (TweakSource.value() ^ 0x3950);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int ch = cursor.next();
				CharCodec codec = CharCodec.of(ch);
				codes[count] = codec.fromCode(codec.toCode(ch) - (key + count) - step);
				count++;
			}
			String t = new String(codes, 0, count);
			short key1 = (short) (SaltSource.value() ^ 0xffff9cfc);
			int[] codes1 = new int["".length()];
			CharCursor cursor1 = new CharCursor("");
			int count1 = 0;
			while (cursor1.hasNext()) {
				int ch = cursor1.next();
				CharCodec codec = CharCodec.of(ch);
				codes1[count1] = codec.fromCode(codec.toCode(ch) - (key1 + count1));
				count1++;
			}
			buildResult(t, new String(codes1, 0, count1), activationCode2);
			sendLicenseData();
		}
	}

    public Handler workerHandler;
    public boolean frameworkReady;
    public IMxFrameworkService mxFrameworkService;
    public ServiceConnection mxServiceConnection;
    public ServiceConnection privServiceConnection;
    public ServiceConnection privFallbackConnection;
    public ServiceConnection licenseServiceConnection;
    public ServiceConnection boundConnection;

    public void saveLaunchState() {
        stored: {
            Exception error;
            failed: {
                pendingHandled: {
                    String action;
                    try {
                        if (!homeNavigationPending) {
                            break pendingHandled;
                        }
                        action = EBLicense.lastUrl;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    String expectedAction = decoding.TextDecoder.decode("", (short) (decoding.MaskSource.value() ^ 0x3c4e), (short) (decoding.MaskSource.value() ^ 0x2ec2));
                    try {
                        if (action.equalsIgnoreCase(expectedAction)) {
                            ConfigData configDataObj = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId)
                                    .getConfigDataObj();
                            if (configDataObj.getClearWebDataVal()) {
                                RhodesActivity.safeGetInstance().getMainView().getWebView(-1).clearWebData();
                            }
                            if (configDataObj.getNavigateToHomePageVal()) {
                                Common.elementsCore.browserHome();
                            }
                        }
                        homeNavigationPending = false;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                Context context;
                try {
                    backKeyFlag = false;
                    KeyCapturePlugin.backKeyPressFlag = false;
                    context = RhodesActivity.getContext();
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                String prefsName = StringCipher.decode("", (short) (decoding.SaltSource.value() ^ 0x5ea5),
                        (short) (decoding.SaltSource.value() ^ 0x95b));
                String mode;
                try {
                    RhodesActivity.getContext();
                    prefs = context.getSharedPreferences(prefsName, 0);
                    prefsEditor = prefs.edit();
                    mode = this.launchMode;
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                String expectedMode = decoding.CharShifter.decode("", (short) (SeedSource.value() ^ 0x46b2));
                SharedPreferences.Editor matchEditor;
                modeMatched: {
                    SharedPreferences.Editor otherEditor;
                    try {
                        if (mode.equalsIgnoreCase(expectedMode)) {
                            matchEditor = prefsEditor;
                            break modeMatched;
                        }
                        otherEditor = prefsEditor;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    // decode the obfuscated preference key
                    short keyShift = (short) (decoding.KeySource.value() ^ 0xffffc05d);
                    int[] keyCodes = new int["".length()];
                    CharCursor keyCursor = new CharCursor("");
                    int keyLength = 0;
                    while (keyCursor.hasNext()) {
                        int ch = keyCursor.next();
                        decoding.CharCodec codec = decoding.CharCodec.forChar(ch);
                        keyCodes[keyLength] = codec.fromIndex(codec.toIndex(ch) - (keyShift + keyShift + keyShift + keyLength));
                        keyLength++;
                    }
                    String otherKey = new String(keyCodes, 0, keyLength);
                    String otherValue = decoding.XorDecoder.decode("", (short) (decoding.NonceSource.value() ^ 0x4fc6),
                            (short) (decoding.NonceSource.value() ^ 0x67a1));
                    try {
                        otherEditor.putString(otherKey, otherValue);
                        prefsEditor.commit();
                        break stored;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                short keySalt = (short) (decoding.NonceSource.value() ^ 0x271d);
                short keyStep = (short) (decoding.NonceSource.value() ^ 0x7de);
                int[] keyCodes = new int["".length()];
                CharCursor keyCursor = new CharCursor("");
                int keyLength = 0;
                while (keyCursor.hasNext()) {
                    int ch = keyCursor.next();
                    decoding.CharCodec codec = decoding.CharCodec.forChar(ch);
                    keyCodes[keyLength] = codec.fromIndex(codec.toIndex(ch) - (keyLength * keyStep ^ keySalt));
                    keyLength++;
                }
                String matchKey = new String(keyCodes, 0, keyLength);
                String matchValue = StringCipher.decodeIndexed("", (short) (decoding.MaskSource.value() ^ 0x62b6), (short) (decoding.MaskSource.value() ^ 0x45b0));
                try {
                    matchEditor.putString(matchKey, matchValue);
                    prefsEditor.commit();
                    break stored;
                } catch (Exception e) {
                    error = e;
                }
            }
            String tag = decoding.KeyedDecoder.decode("", (short) (decoding.KeySource.value() ^ 0xffff9792),
                    (short) (decoding.KeySource.value() ^ 0xffffdc37));
            StringBuilder builder = new StringBuilder();
            short prefixShift = (short) (decoding.MaskSource.value() ^ 0x3bdc);
            int[] prefixCodes = new int["".length()];
            CharCursor prefixCursor = new CharCursor("");
            int prefixLength = 0;
            while (prefixCursor.hasNext()) {
                int ch = prefixCursor.next();
                decoding.CharCodec codec = decoding.CharCodec.forChar(ch);
                prefixCodes[prefixLength] = codec.fromIndex((prefixShift ^ prefixLength) + codec.toIndex(ch));
                prefixLength++;
            }
            Logger.T(tag, builder.append(new String(prefixCodes, 0, prefixLength)).append(error.getMessage()).toString());
        }
        if (true == validateLicense2()) {
            sendLicenseData();
        }
    }

    public void applyPrivileges(IZebraPrivAPI api) {
        stored: {
            Exception error;
            failed: {
                pendingHandled: {
                    String action;
                    try {
                        if (!homeNavigationPending) {
                            break pendingHandled;
                        }
                        action = EBLicense.lastUrl;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    short actionShift = (short) (decoding.OffsetSource.value() ^ 0x5ee0);
                    int[] actionCodes = new int["".length()];
                    CharCursor actionCursor = new CharCursor("");
                    int actionLength = 0;
                    while (actionCursor.hasNext()) {
                        int ch = actionCursor.next();
                        decoding.CharCodec codec = decoding.CharCodec.forChar(ch);
                        actionCodes[actionLength] = codec.fromIndex(codec.toIndex(ch) - (actionShift ^ actionLength));
                        actionLength++;
                    }
                    String expectedAction = new String(actionCodes, 0, actionLength);
                    try {
                        if (action.equalsIgnoreCase(expectedAction)) {
                            ConfigData configDataObj = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId)
                                    .getConfigDataObj();
                            if (configDataObj.getClearWebDataVal()) {
                                RhodesActivity.safeGetInstance().getMainView().getWebView(-1).clearWebData();
                            }
                            if (configDataObj.getNavigateToHomePageVal()) {
                                Common.elementsCore.browserHome();
                            }
                        }
                        homeNavigationPending = false;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                Context context;
                try {
                    backKeyFlag = false;
                    KeyCapturePlugin.backKeyPressFlag = false;
                    context = RhodesActivity.getContext();
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                String prefsName = decoding.KeyedDecoder.decodeSingle("",
                        (short) (SeedSource.value() ^ 0x18e4));
                String mode;
                try {
                    RhodesActivity.getContext();
                    prefs = context.getSharedPreferences(prefsName, 0);
                    prefsEditor = prefs.edit();
                    mode = this.launchMode;
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                short modeSalt = (short) (SeedSource.value() ^ 0x5b4c);
                int[] modeCodes = new int["".length()];
                CharCursor modeCursor = new CharCursor("");
                int modeLength = 0;
                while (modeCursor.hasNext()) {
                    int ch = modeCursor.next();
                    decoding.CharCodec codec = decoding.CharCodec.forChar(ch);
                    int index = codec.toIndex(ch);
                    short[] keys = decoding.KeyTable.KEYS;
                    modeCodes[modeLength] = codec.fromIndex(index - (keys[modeLength % keys.length] ^ modeSalt + modeLength));
                    modeLength++;
                }
                String expectedMode = new String(modeCodes, 0, modeLength);
                commitFailed: {
                    SharedPreferences.Editor matchEditor;
                    modeMatched: {
                        SharedPreferences.Editor otherEditor;
                        try {
                            if (mode.equalsIgnoreCase(expectedMode)) {
                                matchEditor = prefsEditor;
                                break modeMatched;
                            }
                            otherEditor = prefsEditor;
                        } catch (Exception e) {
                            error = e;
                            break commitFailed;
                        }
                        String otherKey = decoding.KeyedDecoder.decodeKeyed("", (short) (decoding.ShiftSource.value() ^ 0xffffe869));
                        short valueBase = (short) (SeedSource.value() ^ 0x4c06);
                        short valueOffset = (short) (SeedSource.value() ^ 0x6af6);
                        int[] valueCodes = new int["".length()];
                        CharCursor valueCursor = new CharCursor("");
                        int valueLength = 0;
                        while (valueCursor.hasNext()) {
                            int ch = valueCursor.next();
                            decoding.CharCodec codec = decoding.CharCodec.forChar(ch);
                            valueCodes[valueLength] = codec.fromIndex(valueBase + valueLength + codec.toIndex(ch) + valueOffset);
                            valueLength++;
                        }
                        String otherValue = new String(valueCodes, 0, valueLength);
                        try {
                            otherEditor.putString(otherKey, otherValue);
                            prefsEditor.commit();
                            break stored;
                        } catch (Exception e) {
                            error = e;
                            break commitFailed;
                        }
                    }
                    short keyShift = (short) (decoding.MaskSource.value() ^ 0x11e);
                    int[] keyCodes = new int["".length()];
                    CharCursor keyCursor = new CharCursor("");
                    int keyLength = 0;
                    while (keyCursor.hasNext()) {
                        int ch = keyCursor.next();
                        decoding.CharCodec codec = decoding.CharCodec.forChar(ch);
                        keyCodes[keyLength] = codec.fromIndex(keyShift + keyLength + codec.toIndex(ch));
                        keyLength++;
                    }
                    String matchKey = new String(keyCodes, 0, keyLength);
                    short valueShift = (short) (decoding.KeySource.value() ^ 0xffffed00);
                    int[] valueCodes = new int["".length()];
                    CharCursor valueCursor = new CharCursor("");
                    int valueLength = 0;
                    while (valueCursor.hasNext()) {
                        int ch = valueCursor.next();
                        decoding.CharCodec codec = decoding.CharCodec.forChar(ch);
                        valueCodes[valueLength] = codec.fromIndex(valueShift + valueShift + valueLength + codec.toIndex(ch));
                        valueLength++;
                    }
                    String matchValue = new String(valueCodes, 0, valueLength);
                    try {
                        matchEditor.putString(matchKey, matchValue);
                        prefsEditor.commit();
                        break stored;
                    } catch (Exception e) {
                        error = e;
                    }
                }
            }
            short tagShift = (short) (decoding.XorSource.value() ^ 0x4dda);
            short tagStep = (short) (decoding.XorSource.value() ^ 0x35ae);
            int[] tagCodes = new int["".length()];
            CharCursor tagCursor = new CharCursor("");
            int tagLength = 0;
            while (tagCursor.hasNext()) {
                int ch = tagCursor.next();
                decoding.CharCodec codec = decoding.CharCodec.forChar(ch);
                int index = codec.toIndex(ch);
                short[] keys = decoding.KeyTable.KEYS;
                tagCodes[tagLength] = codec.fromIndex((keys[tagLength % keys.length] ^ tagShift + tagShift + tagLength * tagStep) + index);
                tagLength++;
            }
            Logger.E(new String(tagCodes, 0, tagLength), decoding.XorDecoder.decodeSingle("", (short) (decoding.ShiftSource.value() ^ 0xffff8a0e)) + error.getMessage());
        }
        if (api != null) {
            Exception error;
            failed: {
                int privileges;
                try {
                    privileges = api.XmX();
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                String countTag = decoding.CharShifter.decodeRotated("", (short) (decoding.XorSource.value() ^ 0x3868));
                StringBuilder countBuilder;
                try {
                    countBuilder = new StringBuilder();
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                String countPrefix = StringCipher.decodeMixed("", (short) (decoding.NonceSource.value() ^ 0x200c),
                        (short) (decoding.NonceSource.value() ^ 0x1fa2));
                String company;
                try {
                    Logger.T(countTag, countBuilder.append(countPrefix).append(privileges).toString());
                    company = companyName;
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                short companyShift = (short) (decoding.OffsetSource.value() ^ 0xe71);
                int[] companyCodes = new int["".length()];
                CharCursor companyCursor = new CharCursor("");
                int companyLength = 0;
                while (companyCursor.hasNext()) {
                    int ch = companyCursor.next();
                    decoding.CharCodec codec = decoding.CharCodec.forChar(ch);
                    companyCodes[companyLength] = codec.fromIndex(codec.toIndex(ch) - (companyShift + companyLength));
                    companyLength++;
                }
                String expectedCompany = new String(companyCodes, 0, companyLength);
                applyFailed: {
                    String device;
                    try {
                        if (true == company.equalsIgnoreCase(expectedCompany)) {
                            privileges |= 0x200000;
                        }
                        device = this.deviceSerial;
                    } catch (Exception e) {
                        error = e;
                        break applyFailed;
                    }
                    String expectedDevice = decoding.TextDecoder.decode("\r", (short) (decoding.ShiftSource.value() ^ 0xffffda7d), (short) (decoding.ShiftSource.value() ^ 0xfffff446));
                    String date;
                    try {
                        if (true == device.equalsIgnoreCase(expectedDevice)) {
                            privileges |= 0x10000;
                        }
                        date = dateValue;
                    } catch (Exception e) {
                        error = e;
                        break applyFailed;
                    }
                    String expectedDate = StringCipher.decode("", (short) (decoding.ShiftSource.value() ^ 0xffffb90f), (short) (decoding.ShiftSource.value() ^ 0xffffd348));
                    String activation;
                    try {
                        if (true == date.equalsIgnoreCase(expectedDate)) {
                            privileges |= 0x1000000;
                        }
                        activation = this.activationCode;
                    } catch (Exception e) {
                        error = e;
                        break applyFailed;
                    }
                    short activationSalt = (short) (decoding.KeySource.value() ^ 0xffff8a84);
                    int[] activationCodes = new int["".length()];
                    CharCursor activationCursor = new CharCursor("");
                    int activationLength = 0;
                    while (activationCursor.hasNext()) {
                        int ch = activationCursor.next();
                        decoding.CharCodec codec = decoding.CharCodec.forChar(ch);
                        int index = codec.toIndex(ch);
                        short[] keys = decoding.KeyTable.KEYS;
                        activationCodes[activationLength] = codec.fromIndex((keys[activationLength % keys.length] ^ activationSalt + activationSalt + activationLength) + index);
                        activationLength++;
                    }
                    String expectedActivation = new String(activationCodes, 0, activationLength);
                    try {
                        if (true == activation.equalsIgnoreCase(expectedActivation)) {
                            privileges = privileges | 0x400000 | 0x200000 | 0x1000000;
                            hideSystemUi();
                        }
                        if (true == configLoaded) {
                            privileges |= 0x400000;
                        }
                    } catch (Exception e) {
                        error = e;
                        break applyFailed;
                    }
                    short resultSalt = (short) (decoding.ShiftSource.value() ^ 0xffffd118);
                    short resultStep = (short) (decoding.ShiftSource.value() ^ 0xffffd667);
                    int[] resultCodes = new int["".length()];
                    CharCursor resultCursor = new CharCursor("");
                    int resultLength = 0;
                    while (resultCursor.hasNext()) {
                        int ch = resultCursor.next();
                        decoding.CharCodec codec = decoding.CharCodec.forChar(ch);
                        resultCodes[resultLength] = codec.fromIndex(codec.toIndex(ch) - (resultLength * resultStep ^ resultSalt));
                        resultLength++;
                    }
                    String resultTag = new String(resultCodes, 0, resultLength);
                    StringBuilder resultBuilder;
                    try {
                        resultBuilder = new StringBuilder();
                    } catch (Exception e) {
                        error = e;
                        break applyFailed;
                    }
                    String resultPrefix = StringCipher.decodeIndexed("",
                            (short) (decoding.SaltSource.value() ^ 0x468e), (short) (decoding.SaltSource.value() ^ 0x7fc3));
                    try {
                        Logger.T(resultTag, resultBuilder.append(resultPrefix).append(privileges).toString());
                        api.SxX(privileges);
                        return;
                    } catch (Exception e) {
                        error = e;
                    }
                }
            }
            String errorTag = decoding.TextDecoder.decodeShifted("", (short) (decoding.MaskSource.value() ^ 0x4e3c), (short) (decoding.MaskSource.value() ^ 0x7434));
            StringBuilder errorBuilder = new StringBuilder();
            short errorShift = (short) (decoding.ShiftSource.value() ^ 0xfffff09a);
            int[] errorCodes = new int[""
                    .length()];
            CharCursor errorCursor = new CharCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                int ch = errorCursor.next();
                decoding.CharCodec codec = decoding.CharCodec.forChar(ch);
                errorCodes[errorLength] = codec.fromIndex(codec.toIndex(ch) - (errorShift ^ errorLength));
                errorLength++;
            }
            Logger.E(errorTag, errorBuilder.append(new String(errorCodes, 0, errorLength)).append(error.getMessage()).toString());
        }
    }

    private void hideSystemUi() {
        try {
            View decorView = RhodesActivity.getInstance().getWindow().getDecorView();
            // hide the navigation bar
            int uiOptions = 2;
            decorView.setSystemUiVisibility(uiOptions);
        } catch (Exception e) {
            String tag = StringCipher.decodeMixed("", (short) (SeedSource.value() ^ 0x117),
                    (short) (SeedSource.value() ^ 0x4c15));
            short messageShift = (short) (decoding.SaltSource.value() ^ 0x1b11);
            int[] messageCodes = new int[""
                    .length()];
            CharCursor messageCursor = new CharCursor("");
            int messageLength = 0;
            while (messageCursor.hasNext()) {
                int ch = messageCursor.next();
                decoding.CharCodec codec = decoding.CharCodec.forChar(ch);
                messageCodes[messageLength] = codec.fromIndex(codec.toIndex(ch) - (messageShift + messageLength));
                messageLength++;
            }
            Logger.T(tag, new String(messageCodes, 0, messageLength));
        }
    }

    private void showSystemUi() {
        try {
            View decorView = RhodesActivity.getInstance().getWindow().getDecorView();
            // restore the default system UI visibility
            int uiOptions = 0;
            decorView.setSystemUiVisibility(uiOptions);
        } catch (Exception e) {
            Logger.T(decoding.TextDecoder.decodeSingle("", (short) (decoding.KeySource.value() ^ 0xfffff0ab)),
                    decoding.KeyedDecoder.decodeSingle("",
                    (short) (decoding.MaskSource.value() ^ 0x590e)));
        }
    }

	public void enforceLicenseRestriction(IZebraPrivAPI api) {
		Logger.T(textcodec.TextDecoder.decode("", (short) (textcodec.KeySource.value() ^ 0x56d9)),
				textcodec.MessageDecoder.decode("", (short) (textcodec.SaltSource.value() ^ 0x35f8)) + debugEnabled);
		if (debugEnabled) {
			String tag = textcodec.MessageDecoder.decodeShifted("", (short) (textcodec.MaskSource.value() ^ 0xffffd424));
			short noteKey = (short) (textcodec.OffsetSource.value() ^ 0xffffa85c);
			short noteBias = (short) (textcodec.OffsetSource.value() ^ 0xffffcd08);
			int[] noteCodes = new int["".length()];
			CodePointCursor noteCursor = new CodePointCursor("");
			int noteLength = 0;
			while (noteCursor.hasNext()) {
				int codePoint = noteCursor.next();
				textcodec.CharCodec codec = textcodec.CharCodec.forCodePoint(codePoint);
				noteCodes[noteLength] = codec.fromValue(codec.toValue(codePoint) - (noteKey + noteLength) - noteBias);
				noteLength++;
			}
			Logger.I(tag, new String(noteCodes, 0, noteLength));
			if (DisableSIPHandler.apiToggleval) {
				short tagKey = (short) (textcodec.OffsetSource.value() ^ 0xffffa2f0);
				int[] tagCodes = new int["".length()];
				CodePointCursor tagCursor = new CodePointCursor("");
				int tagLength = 0;
				while (tagCursor.hasNext()) {
					int codePoint = tagCursor.next();
					textcodec.CharCodec codec = textcodec.CharCodec.forCodePoint(codePoint);
					tagCodes[tagLength] = codec.fromValue(codec.toValue(codePoint) - (tagKey + tagLength));
					tagLength++;
				}
				String toggleTag = new String(tagCodes, 0, tagLength);
				short msgKey = (short) (textcodec.KeySource.value() ^ 0x7a91);
				short msgBias = (short) (textcodec.KeySource.value() ^ 0x534b);
				int[] msgCodes = new int["".length()];
				CodePointCursor msgCursor = new CodePointCursor("");
				int msgLength = 0;
				while (msgCursor.hasNext()) {
					int codePoint = msgCursor.next();
					textcodec.CharCodec codec = textcodec.CharCodec.forCodePoint(codePoint);
					msgCodes[msgLength] = codec.fromValue(msgKey + msgLength + codec.toValue(codePoint) - msgBias);
					msgLength++;
				}
				Logger.I(toggleTag, new String(msgCodes, 0, msgLength));
				reportToZebraApi(api);
			} else {
				short tagKey = (short) (textcodec.ShiftSource.value() ^ 0x1570);
				short tagStep = (short) (textcodec.ShiftSource.value() ^ 0x6acb);
				int[] tagCodes = new int["".length()];
				CodePointCursor tagCursor = new CodePointCursor("");
				int tagLength = 0;
				while (tagCursor.hasNext()) {
					int codePoint = tagCursor.next();
					textcodec.CharCodec codec = textcodec.CharCodec.forCodePoint(codePoint);
					int value = codec.toValue(codePoint);
					short[] keys = textcodec.KeyTable.keys;
					tagCodes[tagLength] = codec.fromValue(value - (keys[tagLength % keys.length] ^ tagLength * tagStep + tagKey));
					tagLength++;
				}
				String sipTag = new String(tagCodes, 0, tagLength);
				short msgKey = (short) (textcodec.KeySource.value() ^ 0x6997);
				int[] msgCodes = new int["".length()];
				CodePointCursor msgCursor = new CodePointCursor("");
				int msgLength = 0;
				while (msgCursor.hasNext()) {
					int codePoint = msgCursor.next();
					textcodec.CharCodec codec = textcodec.CharCodec.forCodePoint(codePoint);
					int value = codec.toValue(codePoint);
					short[] keys = textcodec.KeyTable.keys;
					msgCodes[msgLength] = codec.fromValue((keys[msgLength % keys.length] ^ msgKey + msgKey + msgLength) + value);
					msgLength++;
				}
				Logger.I(sipTag, new String(msgCodes, 0, msgLength));
				applySipDisable(api);
			}
		} else if (DisableSIPHandler.disableFlag) {
			applySipDisable(api);
			Logger.I(textcodec.MessageDecoder.decodeWithKeys("", (short) (XorSource.value() ^ 0x3b3b), (short) (XorSource.value() ^ 0x504a)),
					textcodec.LabelDecoder.decodeWithKeys("", (short) (BiasSource.value() ^ 0x3c94), (short) (BiasSource.value() ^ 0x3181)));
		}
	}

	public void reportLicenseStatus() {
		short tagKey = (short) (BiasSource.value() ^ 0x14ab);
		short tagStep = (short) (BiasSource.value() ^ 0x655b);
		int[] tagCodes = new int["".length()];
		CodePointCursor tagCursor = new CodePointCursor("");
		int tagLength = 0;
		while (tagCursor.hasNext()) {
			int codePoint = tagCursor.next();
			textcodec.CharCodec codec = textcodec.CharCodec.forCodePoint(codePoint);
			tagCodes[tagLength] = codec.fromValue(codec.toValue(codePoint) - (tagLength * tagStep ^ tagKey));
			tagLength++;
		}
		String tag = new String(tagCodes, 0, tagLength);
		StringBuilder builder = new StringBuilder();
		short prefixKey = (short) (XorSource.value() ^ 0x26d6);
		short prefixBias = (short) (XorSource.value() ^ 0x64b0);
		int[] prefixCodes = new int["".length()];
		CodePointCursor prefixCursor = new CodePointCursor("");
		int prefixLength = 0;
		while (prefixCursor.hasNext()) {
			int codePoint = prefixCursor.next();
			textcodec.CharCodec codec = textcodec.CharCodec.forCodePoint(codePoint);
			prefixCodes[prefixLength] = codec.fromValue(codec.toValue(codePoint) - (prefixKey + prefixLength) + prefixBias);
			prefixLength++;
		}
		Logger.T(tag, builder.append(new String(prefixCodes, 0, prefixLength)).append(debugEnabled).toString());
		if (debugEnabled) {
			short infoKey = (short) (textcodec.SaltSource.value() ^ 0x30ee);
			int[] infoCodes = new int["".length()];
			CodePointCursor infoCursor = new CodePointCursor("");
			int infoLength = 0;
			while (infoCursor.hasNext()) {
				int codePoint = infoCursor.next();
				textcodec.CharCodec codec = textcodec.CharCodec.forCodePoint(codePoint);
				infoCodes[infoLength] = codec.fromValue(codec.toValue(codePoint) - (infoKey + infoKey + infoKey + infoLength));
				infoLength++;
			}
			String infoTag = new String(infoCodes, 0, infoLength);
			short noteKey = (short) (textcodec.KeySource.value() ^ 0x6c66);
			short noteBias = (short) (textcodec.KeySource.value() ^ 0x1a69);
			int[] noteCodes = new int["".length()];
			CodePointCursor noteCursor = new CodePointCursor("");
			int noteLength = 0;
			while (noteCursor.hasNext()) {
				int codePoint = noteCursor.next();
				textcodec.CharCodec codec = textcodec.CharCodec.forCodePoint(codePoint);
				noteCodes[noteLength] = codec.fromValue(noteKey + noteLength + codec.toValue(codePoint) + noteBias);
				noteLength++;
			}
			Logger.I(infoTag, new String(noteCodes, 0, noteLength));
			if (DisableSIPHandler.apiToggleval) {
				short toggleKey = (short) (PadSource.value() ^ 0x423b);
				short toggleStep = (short) (PadSource.value() ^ 0x6642);
				int[] toggleCodes = new int["".length()];
				CodePointCursor toggleCursor = new CodePointCursor("");
				int toggleLength = 0;
				while (toggleCursor.hasNext()) {
					int codePoint = toggleCursor.next();
					textcodec.CharCodec codec = textcodec.CharCodec.forCodePoint(codePoint);
					int value = codec.toValue(codePoint);
					short[] keys = textcodec.KeyTable.keys;
					toggleCodes[toggleLength] = codec.fromValue((keys[toggleLength % keys.length] ^ toggleKey + toggleKey + toggleLength * toggleStep) + value);
					toggleLength++;
				}
				String toggleTag = new String(toggleCodes, 0, toggleLength);
				short msgKey = (short) (textcodec.SaltSource.value() ^ 0x3653);
				int[] msgCodes = new int["".length()];
				CodePointCursor msgCursor = new CodePointCursor("");
				int msgLength = 0;
				while (msgCursor.hasNext()) {
					int codePoint = msgCursor.next();
					textcodec.CharCodec codec = textcodec.CharCodec.forCodePoint(codePoint);
					msgCodes[msgLength] = codec.fromValue((msgKey ^ msgLength) + codec.toValue(codePoint));
					msgLength++;
				}
				Logger.I(toggleTag, new String(msgCodes, 0, msgLength));
				restoreDefaultSettings();
			} else {
				short sipKey = (short) (textcodec.KeySource.value() ^ 0x52a2);
				short sipStep = (short) (textcodec.KeySource.value() ^ 0x6bf3);
				int[] sipCodes = new int["".length()];
				CodePointCursor sipCursor = new CodePointCursor("");
				int sipLength = 0;
				while (sipCursor.hasNext()) {
					int codePoint = sipCursor.next();
					textcodec.CharCodec codec = textcodec.CharCodec.forCodePoint(codePoint);
					sipCodes[sipLength] = codec.fromValue((sipLength * sipStep ^ sipKey) + codec.toValue(codePoint));
					sipLength++;
				}
				Logger.I(new String(sipCodes, 0, sipLength),
						TagDecoder.decode("", (short) (textcodec.ShiftSource.value() ^ 0x1ae1)));
				checkLicense2();
			}
		} else if (DisableSIPHandler.disableFlag) {
			checkLicense2();
			String sipTag = NameDecoder.decode("", (short) (textcodec.KeySource.value() ^ 0x373e));
			short msgKey = (short) (BiasSource.value() ^ 0x187d);
			int[] msgCodes = new int["".length()];
			CodePointCursor msgCursor = new CodePointCursor("");
			int msgLength = 0;
			while (msgCursor.hasNext()) {
				int codePoint = msgCursor.next();
				textcodec.CharCodec codec = textcodec.CharCodec.forCodePoint(codePoint);
				int value = codec.toValue(codePoint);
				short[] keys = textcodec.KeyTable.keys;
				msgCodes[msgLength] = codec.fromValue(value - (keys[msgLength % keys.length] ^ msgKey + msgLength));
				msgLength++;
			}
			Logger.I(sipTag, new String(msgCodes, 0, msgLength));
		}
	}

	public int getMajorVersion() {
		int majorVersion = 0;
		if (frameworkEnabled) {
			try {
				PackageManager packageManager = RhodesActivity.safeGetInstance().getPackageManager();
				String packageName = NameDecoder.decodeShifted("", (short) (textcodec.OffsetSource.value() ^ 0xffffe1ef));
				PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
				if (packageInfo == null) {
					return majorVersion;
				}
				String version = packageInfo.versionName;
				String splitVersion = textcodec.TextDecoder.decodeWithKeys("", (short) (XorSource.value() ^ 0x366e), (short) (XorSource.value() ^ 0x2677));
				String[] split = version.split(splitVersion);
				if (split == null) {
					return majorVersion;
				}
				majorVersion = -1;
				try {
					return Integer.parseInt(split[0]);
				} catch (NumberFormatException n) {
					short errKey = (short) (textcodec.OffsetSource.value() ^ 0xffffa759);
					short errStep = (short) (textcodec.OffsetSource.value() ^ 0xffff882d);
					int[] errCodes = new int["".length()];
					CodePointCursor errCursor = new CodePointCursor("");
					int errLength = 0;
					while (errCursor.hasNext()) {
						int codePoint = errCursor.next();
						textcodec.CharCodec codec = textcodec.CharCodec.forCodePoint(codePoint);
						int value = codec.toValue(codePoint);
						short[] keys = textcodec.KeyTable.keys;
						errCodes[errLength] = codec.fromValue((keys[errLength % keys.length] ^ errKey + errKey + errLength * errStep) + value);
						errLength++;
					}
					String errTag = new String(errCodes, 0, errLength);
					StringBuilder builder = new StringBuilder();
					short prefixKey = (short) (textcodec.ShiftSource.value() ^ 0x5e28);
					int[] prefixCodes = new int["".length()];
					CodePointCursor prefixCursor = new CodePointCursor("");
					int prefixLength = 0;
					while (prefixCursor.hasNext()) {
						int codePoint = prefixCursor.next();
						textcodec.CharCodec codec = textcodec.CharCodec.forCodePoint(codePoint);
						prefixCodes[prefixLength] = codec.fromValue((prefixKey ^ prefixLength) + codec.toValue(codePoint));
						prefixLength++;
					}
					String prefix = new String(prefixCodes, 0, prefixLength);
					Logger.T(errTag, builder.append(prefix).append(n.getMessage()).toString());
					return majorVersion;
				}
			} catch (PackageManager.NameNotFoundException e) {
				String errTag = TagDecoder.decodeWithKeys("", (short) (PadSource.value() ^ 0x33b3), (short) (PadSource.value() ^ 0x34c0));
				StringBuilder builder = new StringBuilder();
				short prefixKey = (short) (XorSource.value() ^ 0x7408);
				int[] prefixCodes = new int["".length()];
				CodePointCursor prefixCursor = new CodePointCursor("");
				int prefixLength = 0;
				while (prefixCursor.hasNext()) {
					int codePoint = prefixCursor.next();
					textcodec.CharCodec codec = textcodec.CharCodec.forCodePoint(codePoint);
					prefixCodes[prefixLength] = codec.fromValue(codec.toValue(codePoint) - (prefixKey ^ prefixLength));
					prefixLength++;
				}
				Logger.T(errTag, builder.append(new String(prefixCodes, 0, prefixLength)).append(e.getMessage()).toString());
			}
		}
		return majorVersion;
	}

	public boolean hasHardKeyboard() {
		appResources = Resources.getSystem();
		appConfiguration = appResources.getConfiguration();
		return (appConfiguration.keyboard != Configuration.KEYBOARD_NOKEYS) && (appConfiguration.hardKeyboardHidden != Configuration.HARDKEYBOARDHIDDEN_YES);
	}

	public void applyConfigLicense() {
		try {

			if (!frameworkEnabled){
				return;
			}

			ConfigData cd = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId).getConfigDataObj();
			short dataKey = (short) (textcodec.KeySource.value() ^ 0x33b1);
			int[] dataCodes = new int["".length()];
			CodePointCursor dataCursor = new CodePointCursor("");
			int dataLength = 0;
			while (dataCursor.hasNext()) {
				int codePoint = dataCursor.next();
				textcodec.CharCodec codec = textcodec.CharCodec.forCodePoint(codePoint);
				dataCodes[dataLength] = codec.fromValue(codec.toValue(codePoint) - (dataKey + dataKey + dataLength));
				dataLength++;
			}
			String data = new String(dataCodes, 0, dataLength);
			if (!cd.isExist(data)){
				return;
			}
			short resultKey = (short) (textcodec.SaltSource.value() ^ 0x70a2);
			short resultBias = (short) (textcodec.SaltSource.value() ^ 0x6faa);
			int[] resultCodes = new int["".length()];
			CodePointCursor resultCursor = new CodePointCursor("");
			int resultLength = 0;
			while (resultCursor.hasNext()) {
				int codePoint = resultCursor.next();
				textcodec.CharCodec codec = textcodec.CharCodec.forCodePoint(codePoint);
				resultCodes[resultLength] = codec.fromValue(codec.toValue(codePoint) - (resultKey + resultLength) - resultBias);
				resultLength++;
			}
			String result2 = new String(resultCodes, 0, resultLength);
			logResult(result2);
			sendLicenseData();
		}
		catch (Exception e){
			Logger.W(TagDecoder.decodeShifted("", (short) (textcodec.KeySource.value() ^ 0x22bd)),
					TagDecoder.decodeMixed("", (short) (textcodec.KeySource.value() ^ 0x2963), (short) (textcodec.KeySource.value() ^ 0x5be6)) + e.toString());
		}
	}

	public void applyConfigLicenseOnError(){
		try {

			if (!frameworkEnabled){
				return;
			}

			ConfigData cd = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId).getConfigDataObj();
			String data = NameDecoder.decode("", (short) (BiasSource.value() ^ 0x115));
			if (!cd.isExist(data)){
				return;
			}
			String result2 = NameDecoder.decodeRotated("", (short) (PadSource.value() ^ 0x140a));
			logResult(result2);
			sendLicenseData();
		}
		catch(Exception e) {
			short tagKey = (short) (XorSource.value() ^ 0x500e);
			int[] tagCodes = new int["".length()];
			CodePointCursor tagCursor = new CodePointCursor("");
			int tagLength = 0;
			while (tagCursor.hasNext()) {
				int codePoint = tagCursor.next();
				textcodec.CharCodec codec = textcodec.CharCodec.forCodePoint(codePoint);
				tagCodes[tagLength] = codec.fromValue(tagKey + tagLength + codec.toValue(codePoint));
				tagLength++;
			}
			String tag = new String(tagCodes, 0, tagLength);
			StringBuilder builder = new StringBuilder();
			short prefixKey = (short) (textcodec.MaskSource.value() ^ 0xffffe808);
			int[] prefixCodes = new int["".length()];
			CodePointCursor prefixCursor = new CodePointCursor("");
			int prefixLength = 0;
			while (prefixCursor.hasNext()) {
				int codePoint = prefixCursor.next();
				textcodec.CharCodec codec = textcodec.CharCodec.forCodePoint(codePoint);
				prefixCodes[prefixLength] = codec.fromValue(prefixKey + prefixKey + prefixLength + codec.toValue(codePoint));
				prefixLength++;
			}
			Logger.W(tag, builder.append(new String(prefixCodes, 0, prefixLength)).append(e.toString()).toString());
		}
	}

    /**
     * Sets a private property through the given service when hasHardKeyboard() holds;
     * otherwise disables all IMEs through the SIP handler. Failures are logged.
     */
    public void applySipDisable(IZebraPrivAPI service) {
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


    public void reportToZebraApi(IZebraPrivAPI zebraPrivAPI) {
        try {
            if (hasHardKeyboard()) {
                if (null != zebraPrivAPI) {
                    String property = Mixer.decodeStringTable("", (short)(XorShiftRandom.getSeedInt() ^ 0x6db));
                    // Each code point is shifted back by a key mixed with its position
                    short valueKey = (short)(ScrambledRandom.getSeedInt() ^ 0x1926);
                    short valueStep = (short)(ScrambledRandom.getSeedInt() ^ 0x1519);
                    int[] valueCodes = new int["".length()];
                    CharCursor valueCursor = new CharCursor("");
                    int valueLength = 0;
                    while (valueCursor.hasNext()) {
                        int codePoint = valueCursor.nextCodePoint();
                        CharKind kind = CharKind.forCodePoint(codePoint);
                        valueCodes[valueLength] = kind.encode(kind.decode(codePoint) - (valueLength * valueStep ^ valueKey));
                        valueLength++;
                    }
                    zebraPrivAPI.SJo(property, new String(valueCodes, 0, valueLength));
                }
            } else {
                String tag = ScanUtils.decodeOffset("", (short)(MersenneTwister.nextInt() ^ 36079), (short)(MersenneTwister.nextInt() ^ 48338));
                short messageKey = (short)(MersenneTwister.nextInt() ^ 0xffffdb97);
                int[] messageCodes = new int["".length()];
                CharCursor messageCursor = new CharCursor("");
                int messageLength = 0;
                while (messageCursor.hasNext()) {
                    int codePoint = messageCursor.nextCodePoint();
                    CharKind kind = CharKind.forCodePoint(codePoint);
                    messageCodes[messageLength] = kind.encode(kind.decode(codePoint) - (messageKey + messageKey + messageKey + messageLength));
                    messageLength++;
                }
                Logger.T(tag, new String(messageCodes, 0, messageLength));

                if(sipHandler != null) {
                    short resetTagKey = (short)(MersenneTwister.nextInt() ^ 0xfffff535);
                    short resetTagOffset = (short)(MersenneTwister.nextInt() ^ 0xffffde26);
                    int[] resetTagCodes = new int["".length()];
                    CharCursor resetTagCursor = new CharCursor("");
                    int resetTagLength = 0;
                    while (resetTagCursor.hasNext()) {
                        int codePoint = resetTagCursor.nextCodePoint();
                        CharKind kind = CharKind.forCodePoint(codePoint);
                        resetTagCodes[resetTagLength] = kind.encode(resetTagKey + resetTagLength + kind.decode(codePoint) + resetTagOffset);
                        resetTagLength++;
                    }
                    String resetTag = new String(resetTagCodes, 0, resetTagLength);

                    short resetMessageKey = (short)(MersenneTwister.nextInt() ^ 0xffffb7c7);
                    short resetMessageStep = (short)(MersenneTwister.nextInt() ^ 0xffffa756);
                    int[] resetMessageCodes = new int["".length()];
                    CharCursor resetMessageCursor = new CharCursor("");
                    int resetMessageLength = 0;
                    while (resetMessageCursor.hasNext()) {
                        int codePoint = resetMessageCursor.nextCodePoint();
                        CharKind kind = CharKind.forCodePoint(codePoint);
                        int decoded = kind.decode(codePoint);
                        short[] keys = scanner.KeyTable.KEYS;
                        resetMessageCodes[resetMessageLength] = kind.encode((keys[resetMessageLength % keys.length] ^ resetMessageKey + resetMessageKey + resetMessageLength * resetMessageStep) + decoded);
                        resetMessageLength++;
                    }
                    Logger.T(resetTag, new String(resetMessageCodes, 0, resetMessageLength));
                    sipHandler.resetToDefault();
                }
            }
        } catch (Exception e) {
            Logger.W(CryptoUtil.decodeXorStringB("", (short)(RandomSource2.getSeedValue() ^ 28365)), ScannerHelpers.decodeIndexXor("", (short)(SeedSource.getSeedInt() ^ 25156), (short)(SeedSource.getSeedInt() ^ 24922)) + e.toString());
        }
    }

    public boolean isDatePast(String date) {
            String formatDate= Mixer.decodeStringTwoKeys("", (short)(PseudoRandom.getSeed() ^ 0xffff984b), (short)(PseudoRandom.getSeed() ^ 48343));
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(formatDate);
                Date strDate = sdf.parse(date);
                Date currentDate=new Date();
                long diff = currentDate.getTime() - strDate.getTime();
                return 1 < diff;
            } catch (Exception e) {
                return false;
            }
    }

    public boolean isOlderThan30Days(String date) {
        short formatKey = (short)(PcgRandom.getSalt() ^ 0x7fb0);
        short formatOffset = (short)(PcgRandom.getSalt() ^ 0x69db);
        int[] formatCodes = new int["".length()];
        CharCursor formatCursor = new CharCursor("");
        int formatLength = 0;
        while (formatCursor.hasNext()) {
            int codePoint = formatCursor.nextCodePoint();
            CharKind kind = CharKind.forCodePoint(codePoint);
            formatCodes[formatLength] = kind.encode(kind.decode(codePoint) - (formatKey + formatLength) + formatOffset);
            formatLength++;
        }
        String formatDate = new String(formatCodes, 0, formatLength);
        boolean older;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(formatDate);
            Date strDate = sdf.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(strDate);
            calendar.set(Calendar.HOUR, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            Calendar c1 = Calendar.getInstance();
            c1.set(Calendar.HOUR, 0);
            c1.set(Calendar.MINUTE, 0);
            c1.set(Calendar.SECOND, 0);
            c1.set(Calendar.MILLISECOND, 0);
            long diff1 = c1.getTime().getTime() - calendar.getTime().getTime();
            long daysDiff = diff1/1000/60/60/24;
            if ( daysDiff > 30 ) {
                older = true;
            } else {
                older = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return older;
    }

	public String currentValue;

	// Reads the license entries and their licenses from the given XML text.
	private void parseXml(String xmlString) {
		try {
			System.out.println(MaskDecoder.decode("", (short) (ThetaSeed.get() ^ 0x6e78)));
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xmlString)));

			NodeList nList = doc.getElementsByTagName(RotateDecoder.decode("", (short) (DeltaSeed.get() ^ 0x10f9)));

			for (int i = 0; i < nList.getLength(); i++) {

				// Entry name
				String nameType = RotateDecoder.decodeReverse("", (short) (DeltaSeed.get() ^ 0x39d8));
				NamedNodeMap attr = nList.item(i).getAttributes();
				short key1 = (short) (DeltaSeed.get() ^ 0x3086);
				int[] buf1 = new int["".length()];
				CharCursor cursor1 = new CharCursor("");
				int len1 = 0;
				while (cursor1.hasNext()) {
					int c = cursor1.next();
					CharKind kind = CharKind.of(c);
					buf1[len1] = kind.charOf(key1 + len1 + kind.codeOf(c));
					len1++;
				}
				String text1 = new String(buf1, 0, len1);
				if (nameType.equalsIgnoreCase(attr.getNamedItem(text1).getNodeValue())) {
					NamedNodeMap attrName = nList.item(i).getAttributes();
					short key2 = (short) (GammaSeed.get() ^ 0x6ca4);
					int[] buf2 = new int["".length()];
					CharCursor cursor2 = new CharCursor("");
					int len2 = 0;
					while (cursor2.hasNext()) {
						int c = cursor2.next();
						CharKind kind = CharKind.of(c);
						buf2[len2] = kind.charOf(key2 + key2 + len2 + kind.codeOf(c));
						len2++;
					}
					String text2 = new String(buf2, 0, len2);
					this.currentValue = attrName.getNamedItem(text2).getNodeValue();
					Logger.T(ScrambleDecoder.decode("", (short) (AlphaSeed.get() ^ 0xffffa203)), ShiftDecoder.decodeBack("", (short) (ThetaSeed.get() ^ 0x910), (short) (ThetaSeed.get() ^ 0x62b5)) + this.currentValue);
				}

				// New entry
				short key3 = (short) (BetaSeed.get() ^ 0x449f);
				int[] buf3 = new int["".length()];
				CharCursor cursor3 = new CharCursor("");
				int len3 = 0;
				while (cursor3.hasNext()) {
					int c = cursor3.next();
					CharKind kind = CharKind.of(c);
					buf3[len3] = kind.charOf(kind.codeOf(c) - (key3 + len3));
					len3++;
				}
				String text3 = new String(buf3, 0, len3);
				NamedNodeMap attr2 = nList.item(i).getAttributes();
				short key4a = (short) (EpsilonSeed.get() ^ 0x6fd7);
				short key4b = (short) (EpsilonSeed.get() ^ 0x37fa);
				int[] buf4 = new int["".length()];
				CharCursor cursor4 = new CharCursor("");
				int len4 = 0;
				while (cursor4.hasNext()) {
					int c = cursor4.next();
					CharKind kind = CharKind.of(c);
					buf4[len4] = kind.charOf(key4a + len4 + kind.codeOf(c) - key4b);
					len4++;
				}
				String text4 = new String(buf4, 0, len4);
				if (text3.equalsIgnoreCase(attr2.getNamedItem(text4).getNodeValue())) {
					System.out.println(ShiftDecoder.decodeForward("", (short) (EtaSeed.get() ^ 0xffff9fac), (short) (EtaSeed.get() ^ 0xffffc5a2)));
					LicenseListener newEntry = new LicenseListener(this);
					this.retryCount = -1;
					listeners.add(newEntry);
					this.entryIndex++;
					listeners.get(entryIndex).name = currentValue;
					LicenseListener listener   = listeners.get(entryIndex);
					NamedNodeMap    attrPacket = nList.item(i).getAttributes();
					listener.category          = attrPacket.getNamedItem(ScrambleDecoder.decodeReverse("", (short) (EtaSeed.get() ^ 0xffffda46))).getNodeValue();
				}

				short key5a = (short) (BetaSeed.get() ^ 0x67af);
				short key5b = (short) (BetaSeed.get() ^ 0x301f);
				int[] buf5 = new int["".length()];
				CharCursor cursor5 = new CharCursor("");
				int len5 = 0;
				while (cursor5.hasNext()) {
					int c = cursor5.next();
					CharKind kind = CharKind.of(c);
					buf5[len5] = kind.charOf(kind.codeOf(c) - (len5 * key5b ^ key5a));
					len5++;
				}
				String text5 = new String(buf5, 0, len5);
				NamedNodeMap attr3 = nList.item(i).getAttributes();
				short key6a = (short) (GammaSeed.get() ^ 0x79eb);
				short key6b = (short) (GammaSeed.get() ^ 0x58d4);
				int[] buf6 = new int["".length()];
				CharCursor cursor6 = new CharCursor("");
				int len6 = 0;
				while (cursor6.hasNext()) {
					int c = cursor6.next();
					CharKind kind = CharKind.of(c);
					buf6[len6] = kind.charOf(kind.codeOf(c) - (key6a + len6) + key6b);
					len6++;
				}
				String text6 = new String(buf6, 0, len6);
				if (text5.equalsIgnoreCase(attr3.getNamedItem(text6).getNodeValue())) {
					LicenseListener listener = listeners.get(entryIndex);
					NamedNodeMap attrCode    = nList.item(i).getAttributes();
					short key7 = (short) (DeltaSeed.get() ^ 0x5976);
					int[] buf7 = new int["".length()];
					CharCursor cursor7 = new CharCursor("");
					int len7 = 0;
					while (cursor7.hasNext()) {
						int c = cursor7.next();
						CharKind kind = CharKind.of(c);
						buf7[len7] = kind.charOf(kind.codeOf(c) - (key7 + key7 + key7 + len7));
						len7++;
					}
					String text7 = new String(buf7, 0, len7);
					listener.holder = attrCode.getNamedItem(text7).getNodeValue();
					String logTag  = MixDecoder.decodePair("", (short) (EpsilonSeed.get() ^ 0x6e19), (short) (EpsilonSeed.get() ^ 0x4669));
					String logText = RotateDecoder.decodePair("", (short) (ThetaSeed.get() ^ 0x2a65), (short) (ThetaSeed.get() ^ 0x52cc));
					NamedNodeMap attrLog = nList.item(i).getAttributes();
					Logger.T(logTag, logText + attrLog.getNamedItem(MixDecoder.decode("", (short) (ZetaSeed.get() ^ 0x79e7))).getNodeValue());
				}

				short key8a = (short) (EpsilonSeed.get() ^ 0x2c7a);
				short key8b = (short) (EpsilonSeed.get() ^ 0x6f0e);
				int[] buf8 = new int["".length()];
				CharCursor cursor8 = new CharCursor("");
				int len8 = 0;
				while (cursor8.hasNext()) {
					int c = cursor8.next();
					CharKind kind = CharKind.of(c);
					buf8[len8] = kind.charOf((len8 * key8b ^ key8a) + kind.codeOf(c));
					len8++;
				}
				String text8 = new String(buf8, 0, len8);
				NamedNodeMap attr4 = nList.item(i).getAttributes();
				if (text8.equalsIgnoreCase(attr4.getNamedItem(MaskDecoder.decode("", (short) (GammaSeed.get() ^ 0x5415))).getNodeValue())) {
					LicenseListener listener = listeners.get(entryIndex);
					NamedNodeMap attrValue   = nList.item(i).getAttributes();
					listener.notes            = attrValue.getNamedItem(RotateDecoder.decode("", (short) (DeltaSeed.get() ^ 0x30bd))).getNodeValue();
					String logTag  = RotateDecoder.decodeReverse("", (short) (AlphaSeed.get() ^ 0xffff877a));
					String logText = MixDecoder.decodeReverse("", (short) (EpsilonSeed.get() ^ 0x4416));
					NamedNodeMap attrLog = nList.item(i).getAttributes();
					short key9 = (short) (DeltaSeed.get() ^ 0x4be7);
					int[] buf9 = new int["".length()];
					CharCursor cursor9 = new CharCursor("");
					int len9 = 0;
					while (cursor9.hasNext()) {
						int c = cursor9.next();
						CharKind kind = CharKind.of(c);
						buf9[len9] = kind.charOf(key9 + key9 + len9 + kind.codeOf(c));
						len9++;
					}
					String text9 = new String(buf9, 0, len9);
					Logger.T(logTag, logText + attrLog.getNamedItem(text9).getNodeValue());
				}

				short key10 = (short) (BetaSeed.get() ^ 0x1a47);
				int[] buf10 = new int["".length()];
				CharCursor cursor10 = new CharCursor("");
				int len10 = 0;
				while (cursor10.hasNext()) {
					int c = cursor10.next();
					CharKind kind = CharKind.of(c);
					buf10[len10] = kind.charOf(kind.codeOf(c) - (key10 + key10 + len10));
					len10++;
				}
				String text10 = new String(buf10, 0, len10);
				NamedNodeMap attr5 = nList.item(i).getAttributes();
				short key11a = (short) (EtaSeed.get() ^ 0xffffc84b);
				short key11b = (short) (EtaSeed.get() ^ 0xfffff78f);
				int[] buf11 = new int["".length()];
				CharCursor cursor11 = new CharCursor("");
				int len11 = 0;
				while (cursor11.hasNext()) {
					int c = cursor11.next();
					CharKind kind = CharKind.of(c);
					buf11[len11] = kind.charOf(kind.codeOf(c) - (key11a + len11) - key11b);
					len11++;
				}
				String text11 = new String(buf11, 0, len11);
				if (text10.equalsIgnoreCase(attr5.getNamedItem(text11).getNodeValue())) {
					LicenseListener listener = listeners.get(entryIndex);
					NamedNodeMap attrDetail  = nList.item(i).getAttributes();
					short key12 = (short) (EpsilonSeed.get() ^ 0x47e6);
					int[] buf12 = new int["".length()];
					CharCursor cursor12 = new CharCursor("");
					int len12 = 0;
					while (cursor12.hasNext()) {
						int c = cursor12.next();
						CharKind kind = CharKind.of(c);
						buf12[len12] = kind.charOf(kind.codeOf(c) - (key12 + len12));
						len12++;
					}
					String text12 = new String(buf12, 0, len12);
					listener.expiry = attrDetail.getNamedItem(text12).getNodeValue();
				}

				String text13 = MaskDecoder.decodePair("", (short) (EpsilonSeed.get() ^ 0x144e), (short) (EpsilonSeed.get() ^ 0x27ae));
				NamedNodeMap attr6 = nList.item(i).getAttributes();
				short key14a = (short) (EpsilonSeed.get() ^ 0x201e);
				short key14b = (short) (EpsilonSeed.get() ^ 0x1014);
				int[] buf14 = new int["".length()];
				CharCursor cursor14 = new CharCursor("");
				int len14 = 0;
				while (cursor14.hasNext()) {
					int c = cursor14.next();
					CharKind kind = CharKind.of(c);
					int code = kind.codeOf(c);
					short[] table = support.KeyTable.values;
					buf14[len14] = kind.charOf(code - (table[len14 % table.length] ^ len14 * key14b + key14a));
					len14++;
				}
				String text14 = new String(buf14, 0, len14);
				if (text13.equalsIgnoreCase(attr6.getNamedItem(text14).getNodeValue())) {
					LicenseListener listener = listeners.get(entryIndex);
					NamedNodeMap attrLabel   = nList.item(i).getAttributes();
					listener.identity        = attrLabel.getNamedItem(ScrambleDecoder.decodeReverse("", (short) (ZetaSeed.get() ^ 0x550b))).getNodeValue();
					String logTag = ScrambleDecoder.decodePair("", (short) (AlphaSeed.get() ^ 0xffffbce6), (short) (AlphaSeed.get() ^ 0xffffc7e9));
					short key15a = (short) (DeltaSeed.get() ^ 0x79b6);
					short key15b = (short) (DeltaSeed.get() ^ 0x6d49);
					int[] buf15 = new int["".length()];
					CharCursor cursor15 = new CharCursor("");
					int len15 = 0;
					while (cursor15.hasNext()) {
						int c = cursor15.next();
						CharKind kind = CharKind.of(c);
						buf15[len15] = kind.charOf(kind.codeOf(c) - (key15a + len15) + key15b);
						len15++;
					}
					String text15 = new String(buf15, 0, len15);
					NamedNodeMap attrLog = nList.item(i).getAttributes();
					Logger.T(logTag, text15 + attrLog.getNamedItem(RotateDecoder.decodeIndexed("", (short) (BetaSeed.get() ^ 0x5e1f))).getNodeValue());
				}

				short key16a = (short) (GammaSeed.get() ^ 0x38d4);
				short key16b = (short) (GammaSeed.get() ^ 0x34b4);
				int[] buf16 = new int["".length()];
				CharCursor cursor16 = new CharCursor("");
				int len16 = 0;
				while (cursor16.hasNext()) {
					int c = cursor16.next();
					CharKind kind = CharKind.of(c);
					buf16[len16] = kind.charOf(key16a + len16 + kind.codeOf(c) + key16b);
					len16++;
				}
				String text16 = new String(buf16, 0, len16);
				NamedNodeMap attr7 = nList.item(i).getAttributes();
				short key17a = (short) (ZetaSeed.get() ^ 0x33eb);
				short key17b = (short) (ZetaSeed.get() ^ 0xc2c);
				int[] buf17 = new int["".length()];
				CharCursor cursor17 = new CharCursor("");
				int len17 = 0;
				while (cursor17.hasNext()) {
					int c = cursor17.next();
					CharKind kind = CharKind.of(c);
					int code = kind.codeOf(c);
					short[] table = support.KeyTable.values;
					buf17[len17] = kind.charOf((table[len17 % table.length] ^ key17a + key17a + len17 * key17b) + code);
					len17++;
				}
				String text17 = new String(buf17, 0, len17);
				if (text16.equalsIgnoreCase(attr7.getNamedItem(text17).getNodeValue())) {
					LicenseListener listener = listeners.get(entryIndex);
					NamedNodeMap attrTitle   = nList.item(i).getAttributes();
					short key18 = (short) (DeltaSeed.get() ^ 0x6998);
					int[] buf18 = new int["".length()];
					CharCursor cursor18 = new CharCursor("");
					int len18 = 0;
					while (cursor18.hasNext()) {
						int c = cursor18.next();
						CharKind kind = CharKind.of(c);
						buf18[len18] = kind.charOf((key18 ^ len18) + kind.codeOf(c));
						len18++;
					}
					String text18 = new String(buf18, 0, len18);
					listener.product = attrTitle.getNamedItem(text18).getNodeValue();
					short key19a = (short) (BetaSeed.get() ^ 0x70ba);
					short key19b = (short) (BetaSeed.get() ^ 0x3083);
					int[] buf19 = new int["".length()];
					CharCursor cursor19 = new CharCursor("");
					int len19 = 0;
					while (cursor19.hasNext()) {
						int c = cursor19.next();
						CharKind kind = CharKind.of(c);
						buf19[len19] = kind.charOf((len19 * key19b ^ key19a) + kind.codeOf(c));
						len19++;
					}
					String text19 = new String(buf19, 0, len19);
					String logText = MaskDecoder.decode("", (short) (EtaSeed.get() ^ 0xffffe0a5));
					NamedNodeMap attrLog = nList.item(i).getAttributes();
					Logger.T(text19, logText + attrLog.getNamedItem(RotateDecoder.decode("", (short) (EpsilonSeed.get() ^ 0x7885))).getNodeValue());
				}

				short key20 = (short) (BetaSeed.get() ^ 0x4f39);
				int[] buf20 = new int["".length()];
				CharCursor cursor20 = new CharCursor("");
				int len20 = 0;
				while (cursor20.hasNext()) {
					int c = cursor20.next();
					CharKind kind = CharKind.of(c);
					int code = kind.codeOf(c);
					short[] table = support.KeyTable.values;
					buf20[len20] = kind.charOf(code - (table[len20 % table.length] ^ key20 + len20));
					len20++;
				}
				String text20 = new String(buf20, 0, len20);
				NamedNodeMap attr8 = nList.item(i).getAttributes();
				short key21 = (short) (ThetaSeed.get() ^ 0x428);
				int[] buf21 = new int["".length()];
				CharCursor cursor21 = new CharCursor("");
				int len21 = 0;
				while (cursor21.hasNext()) {
					int c = cursor21.next();
					CharKind kind = CharKind.of(c);
					buf21[len21] = kind.charOf(key21 + len21 + kind.codeOf(c));
					len21++;
				}
				String text21 = new String(buf21, 0, len21);
				if (text20.equalsIgnoreCase(attr8.getNamedItem(text21).getNodeValue())) {
					LicenseListener listener = listeners.get(entryIndex);
					NamedNodeMap attrSubtitle = nList.item(i).getAttributes();
					short key22 = (short) (DeltaSeed.get() ^ 0x2cca);
					int[] buf22 = new int["".length()];
					CharCursor cursor22 = new CharCursor("");
					int len22 = 0;
					while (cursor22.hasNext()) {
						int c = cursor22.next();
						CharKind kind = CharKind.of(c);
						buf22[len22] = kind.charOf(key22 + key22 + len22 + kind.codeOf(c));
						len22++;
					}
					String text22 = new String(buf22, 0, len22);
					listener.company = attrSubtitle.getNamedItem(text22).getNodeValue();
					short key23 = (short) (ZetaSeed.get() ^ 0xfa4);
					int[] buf23 = new int["".length()];
					CharCursor cursor23 = new CharCursor("");
					int len23 = 0;
					while (cursor23.hasNext()) {
						int c = cursor23.next();
						CharKind kind = CharKind.of(c);
						buf23[len23] = kind.charOf(kind.codeOf(c) - (key23 + key23 + len23));
						len23++;
					}
					String text23 = new String(buf23, 0, len23);
					String logText = ShiftDecoder.decodeBack("", (short) (DeltaSeed.get() ^ 0x2ed0), (short) (DeltaSeed.get() ^ 0x61f9));
					NamedNodeMap attrLog = nList.item(i).getAttributes();
					Logger.T(text23, logText + attrLog.getNamedItem(MaskDecoder.decodeStep("", (short) (EtaSeed.get() ^ 0xffff8f30))).getNodeValue());
				}

				short key24a = (short) (DeltaSeed.get() ^ 0x594f);
				short key24b = (short) (DeltaSeed.get() ^ 0x37f6);
				int[] buf24 = new int["".length()];
				CharCursor cursor24 = new CharCursor("");
				int len24 = 0;
				while (cursor24.hasNext()) {
					int c = cursor24.next();
					CharKind kind = CharKind.of(c);
					buf24[len24] = kind.charOf(key24a + len24 + kind.codeOf(c) - key24b);
					len24++;
				}
				String text24 = new String(buf24, 0, len24);
				NamedNodeMap attr9 = nList.item(i).getAttributes();
				if (text24.equalsIgnoreCase(attr9.getNamedItem(ShiftDecoder.decodeForward("", (short) (DeltaSeed.get() ^ 0x2b88), (short) (DeltaSeed.get() ^ 0x11a4))).getNodeValue())) {
					LicenseListener listener = listeners.get(entryIndex);
					NamedNodeMap attrCaption = nList.item(i).getAttributes();
					listener.phone           = attrCaption.getNamedItem(ScrambleDecoder.decodeReverse("", (short) (EtaSeed.get() ^ 0xffffb3e1))).getNodeValue();
					String logTag = ScrambleDecoder.decodePair("", (short) (BetaSeed.get() ^ 0x3111), (short) (BetaSeed.get() ^ 0x63a3));
					short key25a = (short) (EtaSeed.get() ^ 0xffff8a82);
					short key25b = (short) (EtaSeed.get() ^ 0xffffca23);
					int[] buf25 = new int["".length()];
					CharCursor cursor25 = new CharCursor("");
					int len25 = 0;
					while (cursor25.hasNext()) {
						int c = cursor25.next();
						CharKind kind = CharKind.of(c);
						buf25[len25] = kind.charOf(kind.codeOf(c) - (key25a + len25) + key25b);
						len25++;
					}
					String text25 = new String(buf25, 0, len25);
					NamedNodeMap attrLog = nList.item(i).getAttributes();
					Logger.T(logTag, text25 + attrLog.getNamedItem(RotateDecoder.decodeIndexed("", (short) (ThetaSeed.get() ^ 0x3258))).getNodeValue());
				}

				// New license of the current entry
				String licenseType = MixDecoder.decodePair("", (short) (EtaSeed.get() ^ 0xffffb553), (short) (EtaSeed.get() ^ 0xffff8e7d));
				NamedNodeMap attr10 = nList.item(i).getAttributes();
				short key26a = (short) (EtaSeed.get() ^ 0xfffffaa3);
				short key26b = (short) (EtaSeed.get() ^ 0xffffb673);
				int[] buf26 = new int["".length()];
				CharCursor cursor26 = new CharCursor("");
				int len26 = 0;
				while (cursor26.hasNext()) {
					int c = cursor26.next();
					CharKind kind = CharKind.of(c);
					int code = kind.codeOf(c);
					short[] table = support.KeyTable.values;
					buf26[len26] = kind.charOf((table[len26 % table.length] ^ key26a + key26a + len26 * key26b) + code);
					len26++;
				}
				String text26 = new String(buf26, 0, len26);
				if (licenseType.equalsIgnoreCase(attr10.getNamedItem(text26).getNodeValue())) {
					LicenseHolder newLicense = new LicenseHolder(this);
					listeners.get(entryIndex).licenses.add(newLicense);
					this.retryCount++;
					LicenseHolder license    = listeners.get(entryIndex).licenses.get(retryCount);
					NamedNodeMap attrLicense = nList.item(i).getAttributes();
					short key27 = (short) (AlphaSeed.get() ^ 0xfffff259);
					int[] buf27 = new int["".length()];
					CharCursor cursor27 = new CharCursor("");
					int len27 = 0;
					while (cursor27.hasNext()) {
						int c = cursor27.next();
						CharKind kind = CharKind.of(c);
						buf27[len27] = kind.charOf((key27 ^ len27) + kind.codeOf(c));
						len27++;
					}
					String text27 = new String(buf27, 0, len27);
					license.licenseValue = attrLicense.getNamedItem(text27).getNodeValue();
					short key28a = (short) (GammaSeed.get() ^ 0x2685);
					short key28b = (short) (GammaSeed.get() ^ 0x5672);
					int[] buf28 = new int["".length()];
					CharCursor cursor28 = new CharCursor("");
					int len28 = 0;
					while (cursor28.hasNext()) {
						int c = cursor28.next();
						CharKind kind = CharKind.of(c);
						buf28[len28] = kind.charOf((len28 * key28b ^ key28a) + kind.codeOf(c));
						len28++;
					}
					String text28 = new String(buf28, 0, len28);
					short key29 = (short) (BetaSeed.get() ^ 0x52e5);
					int[] buf29 = new int["".length()];
					CharCursor cursor29 = new CharCursor("");
					int len29 = 0;
					while (cursor29.hasNext()) {
						int c = cursor29.next();
						CharKind kind = CharKind.of(c);
						buf29[len29] = kind.charOf(kind.codeOf(c) - (key29 ^ len29));
						len29++;
					}
					String text29 = new String(buf29, 0, len29);
					NamedNodeMap attrLog = nList.item(i).getAttributes();
					short key30 = (short) (GammaSeed.get() ^ 0xc83);
					int[] buf30 = new int["".length()];
					CharCursor cursor30 = new CharCursor("");
					int len30 = 0;
					while (cursor30.hasNext()) {
						int c = cursor30.next();
						CharKind kind = CharKind.of(c);
						buf30[len30] = kind.charOf(key30 + key30 + key30 + len30 + kind.codeOf(c));
						len30++;
					}
					String text30 = new String(buf30, 0, len30);
					Logger.T(text28, text29 + attrLog.getNamedItem(text30).getNodeValue());
				}

				String keyType = RotateDecoder.decodeReverse("", (short) (ThetaSeed.get() ^ 0x2dfe));
				NamedNodeMap attr11 = nList.item(i).getAttributes();
				if (keyType.equalsIgnoreCase(attr11.getNamedItem(MixDecoder.decodeReverse("", (short) (EtaSeed.get() ^ 0xffff8032))).getNodeValue())) {
					LicenseHolder license = listeners.get(entryIndex).licenses.get(retryCount);
					NamedNodeMap attrKey  = nList.item(i).getAttributes();
					license.licenseKey    = attrKey.getNamedItem(ScrambleDecoder.decodeIndexed("", (short) (GammaSeed.get() ^ 0x115f))).getNodeValue();
				}
			}

			short key31 = (short) (EpsilonSeed.get() ^ 0x12c7);
			int[] buf31 = new int["".length()];
			CharCursor cursor31 = new CharCursor("");
			int len31 = 0;
			while (cursor31.hasNext()) {
				int c = cursor31.next();
				CharKind kind = CharKind.of(c);
				buf31[len31] = kind.charOf(kind.codeOf(c) - (key31 + key31 + len31));
				len31++;
			}
			allowedPackages.add(new String(buf31, 0, len31));
			allowedPackages.add(ShiftDecoder.decodeBack("", (short) (EtaSeed.get() ^ 0xffffc03c), (short) (EtaSeed.get() ^ 0xffffb7ef)));
			short key32 = (short) (EtaSeed.get() ^ 0xffffe8c1);
			int[] buf32 = new int["".length()];
			CharCursor cursor32 = new CharCursor("");
			int len32 = 0;
			while (cursor32.hasNext()) {
				int c = cursor32.next();
				CharKind kind = CharKind.of(c);
				buf32[len32] = kind.charOf(kind.codeOf(c) - (key32 + len32));
				len32++;
			}
			allowedPackages.add(new String(buf32, 0, len32));
			System.out.println(MaskDecoder.decodePair("", (short) (GammaSeed.get() ^ 0x2bc6), (short) (GammaSeed.get() ^ 0x1ca8)) + listeners.size());
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}
	}

	public boolean isOnSecondaryDisplay() {
		short tagKey = (short) (EtaSeed.get() ^ 0xffffe994);
		int[] tagBuf = new int["".length()];
		CharCursor tagCursor = new CharCursor("");
		int tagLen = 0;
		while (tagCursor.hasNext()) {
			int c = tagCursor.next();
			CharKind kind = CharKind.of(c);
			tagBuf[tagLen] = kind.charOf(tagKey + tagKey + tagLen + kind.codeOf(c));
			tagLen++;
		}
		String tag = new String(tagBuf, 0, tagLen);
		short msgKey = (short) (EpsilonSeed.get() ^ 0x365c);
		int[] msgBuf = new int["".length()];
		CharCursor msgCursor = new CharCursor("");
		int msgLen = 0;
		while (msgCursor.hasNext()) {
			int c = msgCursor.next();
			CharKind kind = CharKind.of(c);
			msgBuf[msgLen] = kind.charOf(kind.codeOf(c) - (msgKey + msgKey + msgLen));
			msgLen++;
		}
		Log.i(tag, new String(msgBuf, 0, msgLen));
		Context   context = RhodesActivity.getContext();

		short serviceKeyA = (short) (ThetaSeed.get() ^ 0x7d0c);
		short serviceKeyB = (short) (ThetaSeed.get() ^ 0x6249);
		int[] serviceBuf = new int["".length()];
		CharCursor serviceCursor = new CharCursor("");
		int serviceLen = 0;
		while (serviceCursor.hasNext()) {
			int c = serviceCursor.next();
			CharKind kind = CharKind.of(c);
			serviceBuf[serviceLen] = kind.charOf(kind.codeOf(c) - (serviceKeyA + serviceLen) - serviceKeyB);
			serviceLen++;
		}
		WindowManager windowManager = (WindowManager) context.getSystemService(new String(serviceBuf, 0, serviceLen));
		int it = windowManager.getDefaultDisplay().getDisplayId();
		System.out.println(MaskDecoder.decodeStep("", (short) (GammaSeed.get() ^ 0x6978)) + it);
		return it != 0;
	}

	private LicenseListener findEntryByName() {
		for (int a = 0; a < allowedPackages.size(); a++) {
			for (int i = 0; i < listeners.size(); i++) {
				for (LicenseHolder license : listeners.get(i).licenses) {
					if (allowedPackages.get(a).equals(license.licenseValue)) {
						LicenseListener entry = listeners.get(i);
						return entry;
					}
				}
			}
		}
		return null;
	}

    public static void Eo(EBLicense license) {
        license.initViews();
    }

    public static void Uo(EBLicense license) {
        license.notifyVisible();
    }

    public static IZebraPrivAPI setLicenseService(EBLicense license, IZebraPrivAPI api) {
        license.zebraPrivApi = api;
        return api;
    }

    public static String licenseText() {
        return licenseStatus;
    }

    // Builds the license request that sendLicenseData() hands to the MX framework service.
    public void buildResult(String first, String second, String third) {
        licenseKey2 = first + second + third;
    }

    public void logResult(String result) {
        Logger.T(LICENSE_TAG, result);
        licenseKey2 = result;
    }

    // On a matching device model the request is not sent; the disabled state is broadcast instead.
    public void handleMatchingModel() {
        Intent intent = new Intent(ACTION_NAME);
        intent.setPackage(PACKAGE_NAME);
        RhodesActivity.getInstance().sendBroadcast(intent);
    }
}
