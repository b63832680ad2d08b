package com.symbol.enterprisebrowser;

import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import com.velmelia.rhoelements.Common;
import com.velmelia.rhoelements.plugins.KeyCapturePlugin;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoListener;
import com.rhomobile.rhodes.session.ConfigData;
import com.symbol.mxmf.IMxFrameworkService;
import com.symbol.mxmf.proxyframework.IZebraPrivAPI;
import java.util.List;

import decoding.CharCodec;
import app.scanner.CharCursor;
import decoding.CharShifter;
import decoding.KeySource;
import decoding.KeyTable;
import decoding.KeyedDecoder;
import decoding.MaskSource;
import decoding.NonceSource;
import decoding.OffsetSource;
import decoding.SaltSource;
import app.scanner.SeedSource;
import decoding.ShiftSource;
import decoding.StringCipher;
import decoding.TextDecoder;
import decoding.XorDecoder;
import decoding.XorSource;

public class EBLicense extends AbstractRhoExtension implements IRhoListener {
    public static String pendingAction;
    public static boolean backKeyFlag;
    public static boolean actionPending;
    public long lastCheckTime;
    public int retryCount;
    public String activationKey;
    public Handler mainHandler;
    public Handler workerHandler;
    public String companyKey;
    public boolean extendedFeatures;
    public String deviceKey;
    public String dateKey;
    public String launchMode;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public boolean frameworkReady;
    public List<String> allowedPackages;
    public IMxFrameworkService mxFrameworkService;
    public ServiceConnection mxServiceConnection;
    public ServiceConnection privServiceConnection;
    public ServiceConnection privFallbackConnection;
    public ServiceConnection licenseServiceConnection;
    public ServiceConnection frameworkConnection;
    public ServiceConnection boundConnection;

    public void saveLaunchState() {
        stored: {
            Exception error;
            failed: {
                pendingHandled: {
                    String action;
                    try {
                        if (!actionPending) {
                            break pendingHandled;
                        }
                        action = EBLicense.pendingAction;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    String expectedAction = TextDecoder.decode("", (short) (MaskSource.value() ^ 0x3c4e), (short) (MaskSource.value() ^ 0x2ec2));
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
                        actionPending = false;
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
                String prefsName = StringCipher.decode("", (short) (SaltSource.value() ^ 0x5ea5),
                        (short) (SaltSource.value() ^ 0x95b));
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
                String expectedMode = CharShifter.decode("", (short) (SeedSource.value() ^ 0x46b2));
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
                    short keyShift = (short) (KeySource.value() ^ 0xffffc05d);
                    int[] keyCodes = new int["".length()];
                    CharCursor keyCursor = new CharCursor("");
                    int keyLength = 0;
                    while (keyCursor.hasNext()) {
                        int ch = keyCursor.next();
                        CharCodec codec = CharCodec.forChar(ch);
                        keyCodes[keyLength] = codec.fromIndex(codec.toIndex(ch) - (keyShift + keyShift + keyShift + keyLength));
                        keyLength++;
                    }
                    String otherKey = new String(keyCodes, 0, keyLength);
                    String otherValue = XorDecoder.decode("", (short) (NonceSource.value() ^ 0x4fc6),
                            (short) (NonceSource.value() ^ 0x67a1));
                    try {
                        otherEditor.putString(otherKey, otherValue);
                        prefsEditor.commit();
                        break stored;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                short keySalt = (short) (NonceSource.value() ^ 0x271d);
                short keyStep = (short) (NonceSource.value() ^ 0x7de);
                int[] keyCodes = new int["".length()];
                CharCursor keyCursor = new CharCursor("");
                int keyLength = 0;
                while (keyCursor.hasNext()) {
                    int ch = keyCursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    keyCodes[keyLength] = codec.fromIndex(codec.toIndex(ch) - (keyLength * keyStep ^ keySalt));
                    keyLength++;
                }
                String matchKey = new String(keyCodes, 0, keyLength);
                String matchValue = StringCipher.decodeIndexed("", (short) (MaskSource.value() ^ 0x62b6), (short) (MaskSource.value() ^ 0x45b0));
                try {
                    matchEditor.putString(matchKey, matchValue);
                    prefsEditor.commit();
                    break stored;
                } catch (Exception e) {
                    error = e;
                }
            }
            String tag = KeyedDecoder.decode("", (short) (KeySource.value() ^ 0xffff9792),
                    (short) (KeySource.value() ^ 0xffffdc37));
            StringBuilder builder = new StringBuilder();
            short prefixShift = (short) (MaskSource.value() ^ 0x3bdc);
            int[] prefixCodes = new int["".length()];
            CharCursor prefixCursor = new CharCursor("");
            int prefixLength = 0;
            while (prefixCursor.hasNext()) {
                int ch = prefixCursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                prefixCodes[prefixLength] = codec.fromIndex((prefixShift ^ prefixLength) + codec.toIndex(ch));
                prefixLength++;
            }
            Logger.T(tag, builder.append(new String(prefixCodes, 0, prefixLength)).append(error.getMessage()).toString());
        }
        if (true == checkCommand()) {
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
                        if (!actionPending) {
                            break pendingHandled;
                        }
                        action = EBLicense.pendingAction;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    short actionShift = (short) (OffsetSource.value() ^ 0x5ee0);
                    int[] actionCodes = new int["".length()];
                    CharCursor actionCursor = new CharCursor("");
                    int actionLength = 0;
                    while (actionCursor.hasNext()) {
                        int ch = actionCursor.next();
                        CharCodec codec = CharCodec.forChar(ch);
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
                        actionPending = false;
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
                String prefsName = KeyedDecoder.decodeSingle("",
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
                    CharCodec codec = CharCodec.forChar(ch);
                    int index = codec.toIndex(ch);
                    short[] keys = KeyTable.KEYS;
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
                        String otherKey = KeyedDecoder.decodeKeyed("", (short) (ShiftSource.value() ^ 0xffffe869));
                        short valueBase = (short) (SeedSource.value() ^ 0x4c06);
                        short valueOffset = (short) (SeedSource.value() ^ 0x6af6);
                        int[] valueCodes = new int["".length()];
                        CharCursor valueCursor = new CharCursor("");
                        int valueLength = 0;
                        while (valueCursor.hasNext()) {
                            int ch = valueCursor.next();
                            CharCodec codec = CharCodec.forChar(ch);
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
                    short keyShift = (short) (MaskSource.value() ^ 0x11e);
                    int[] keyCodes = new int["".length()];
                    CharCursor keyCursor = new CharCursor("");
                    int keyLength = 0;
                    while (keyCursor.hasNext()) {
                        int ch = keyCursor.next();
                        CharCodec codec = CharCodec.forChar(ch);
                        keyCodes[keyLength] = codec.fromIndex(keyShift + keyLength + codec.toIndex(ch));
                        keyLength++;
                    }
                    String matchKey = new String(keyCodes, 0, keyLength);
                    short valueShift = (short) (KeySource.value() ^ 0xffffed00);
                    int[] valueCodes = new int["".length()];
                    CharCursor valueCursor = new CharCursor("");
                    int valueLength = 0;
                    while (valueCursor.hasNext()) {
                        int ch = valueCursor.next();
                        CharCodec codec = CharCodec.forChar(ch);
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
            short tagShift = (short) (XorSource.value() ^ 0x4dda);
            short tagStep = (short) (XorSource.value() ^ 0x35ae);
            int[] tagCodes = new int["".length()];
            CharCursor tagCursor = new CharCursor("");
            int tagLength = 0;
            while (tagCursor.hasNext()) {
                int ch = tagCursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                int index = codec.toIndex(ch);
                short[] keys = KeyTable.KEYS;
                tagCodes[tagLength] = codec.fromIndex((keys[tagLength % keys.length] ^ tagShift + tagShift + tagLength * tagStep) + index);
                tagLength++;
            }
            Logger.E(new String(tagCodes, 0, tagLength), XorDecoder.decodeSingle("", (short) (ShiftSource.value() ^ 0xffff8a0e)) + error.getMessage());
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
                String countTag = CharShifter.decodeRotated("", (short) (XorSource.value() ^ 0x3868));
                StringBuilder countBuilder;
                try {
                    countBuilder = new StringBuilder();
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                String countPrefix = StringCipher.decodeMixed("", (short) (NonceSource.value() ^ 0x200c),
                        (short) (NonceSource.value() ^ 0x1fa2));
                String company;
                try {
                    Logger.T(countTag, countBuilder.append(countPrefix).append(privileges).toString());
                    company = companyKey;
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                short companyShift = (short) (OffsetSource.value() ^ 0xe71);
                int[] companyCodes = new int["".length()];
                CharCursor companyCursor = new CharCursor("");
                int companyLength = 0;
                while (companyCursor.hasNext()) {
                    int ch = companyCursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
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
                        device = this.deviceKey;
                    } catch (Exception e) {
                        error = e;
                        break applyFailed;
                    }
                    String expectedDevice = TextDecoder.decode("\r", (short) (ShiftSource.value() ^ 0xffffda7d), (short) (ShiftSource.value() ^ 0xfffff446));
                    String date;
                    try {
                        if (true == device.equalsIgnoreCase(expectedDevice)) {
                            privileges |= 0x10000;
                        }
                        date = dateKey;
                    } catch (Exception e) {
                        error = e;
                        break applyFailed;
                    }
                    String expectedDate = StringCipher.decode("", (short) (ShiftSource.value() ^ 0xffffb90f), (short) (ShiftSource.value() ^ 0xffffd348));
                    String activation;
                    try {
                        if (true == date.equalsIgnoreCase(expectedDate)) {
                            privileges |= 0x1000000;
                        }
                        activation = this.activationKey;
                    } catch (Exception e) {
                        error = e;
                        break applyFailed;
                    }
                    short activationSalt = (short) (KeySource.value() ^ 0xffff8a84);
                    int[] activationCodes = new int["".length()];
                    CharCursor activationCursor = new CharCursor("");
                    int activationLength = 0;
                    while (activationCursor.hasNext()) {
                        int ch = activationCursor.next();
                        CharCodec codec = CharCodec.forChar(ch);
                        int index = codec.toIndex(ch);
                        short[] keys = KeyTable.KEYS;
                        activationCodes[activationLength] = codec.fromIndex((keys[activationLength % keys.length] ^ activationSalt + activationSalt + activationLength) + index);
                        activationLength++;
                    }
                    String expectedActivation = new String(activationCodes, 0, activationLength);
                    try {
                        if (true == activation.equalsIgnoreCase(expectedActivation)) {
                            privileges = privileges | 0x400000 | 0x200000 | 0x1000000;
                            hideSystemBars();
                        }
                        if (true == extendedFeatures) {
                            privileges |= 0x400000;
                        }
                    } catch (Exception e) {
                        error = e;
                        break applyFailed;
                    }
                    short resultSalt = (short) (ShiftSource.value() ^ 0xffffd118);
                    short resultStep = (short) (ShiftSource.value() ^ 0xffffd667);
                    int[] resultCodes = new int["".length()];
                    CharCursor resultCursor = new CharCursor("");
                    int resultLength = 0;
                    while (resultCursor.hasNext()) {
                        int ch = resultCursor.next();
                        CharCodec codec = CharCodec.forChar(ch);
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
                            (short) (SaltSource.value() ^ 0x468e), (short) (SaltSource.value() ^ 0x7fc3));
                    try {
                        Logger.T(resultTag, resultBuilder.append(resultPrefix).append(privileges).toString());
                        api.SxX(privileges);
                        return;
                    } catch (Exception e) {
                        error = e;
                    }
                }
            }
            String errorTag = TextDecoder.decodeShifted("", (short) (MaskSource.value() ^ 0x4e3c), (short) (MaskSource.value() ^ 0x7434));
            StringBuilder errorBuilder = new StringBuilder();
            short errorShift = (short) (ShiftSource.value() ^ 0xfffff09a);
            int[] errorCodes = new int[""
                    .length()];
            CharCursor errorCursor = new CharCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                int ch = errorCursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                errorCodes[errorLength] = codec.fromIndex(codec.toIndex(ch) - (errorShift ^ errorLength));
                errorLength++;
            }
            Logger.E(errorTag, errorBuilder.append(new String(errorCodes, 0, errorLength)).append(error.getMessage()).toString());
        }
    }

    private void hideSystemBars() {
        try {
            View decorView = RhodesActivity.getInstance().getWindow().getDecorView();
            // hide the navigation bar
            int uiOptions = 2;
            decorView.setSystemUiVisibility(uiOptions);
        } catch (Exception e) {
            String tag = StringCipher.decodeMixed("", (short) (SeedSource.value() ^ 0x117),
                    (short) (SeedSource.value() ^ 0x4c15));
            short messageShift = (short) (SaltSource.value() ^ 0x1b11);
            int[] messageCodes = new int[""
                    .length()];
            CharCursor messageCursor = new CharCursor("");
            int messageLength = 0;
            while (messageCursor.hasNext()) {
                int ch = messageCursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                messageCodes[messageLength] = codec.fromIndex(codec.toIndex(ch) - (messageShift + messageLength));
                messageLength++;
            }
            Logger.T(tag, new String(messageCodes, 0, messageLength));
        }
    }

    private void showSystemBars() {
        try {
            View decorView = RhodesActivity.getInstance().getWindow().getDecorView();
            // restore the default system UI visibility
            int uiOptions = 0;
            decorView.setSystemUiVisibility(uiOptions);
        } catch (Exception e) {
            Logger.T(TextDecoder.decodeSingle("", (short) (KeySource.value() ^ 0xfffff0ab)),
                    KeyedDecoder.decodeSingle("",
                    (short) (MaskSource.value() ^ 0x590e)));
        }
    }
}
