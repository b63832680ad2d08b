package com.symbol.enterprisebrowser;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoListener;

import app.scanner.CharCursor;
import app.scanner.CharKind;
import support.KeySource;
import support.KeyTable;
import support.KeyedDecoder;
import support.LicenseCallback;
import app.scanner.MersenneTwister;
import app.scanner.Mixer;
import app.scanner.PcgRandom;
import app.scanner.PseudoRandom;
import support.SaltSource;
import app.scanner.ScanReceiver;
import app.scanner.ScrambledRandom;
import app.scanner.SeedSource;
import support.StringCodec;
import support.StringUnscrambler;
import support.TextDecoder;
import app.scanner.XorShiftRandom;

public class EBLicense extends AbstractRhoExtension implements IRhoListener {
    public static final String[] exemptModels;
    public long lastCheckTime;
    public final int evaluationPeriod;
    public Handler mainHandler;
    public Handler backgroundHandler;
    public String altToken;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public boolean frameworkEnabled;
    public Resources appResources;
    public Configuration appConfiguration;
    public ServiceConnection primaryConnection;
    public ServiceConnection frameworkConnection;
    public ServiceConnection barcodeConnection;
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
            String message = StringCodec.decodeWithKeys("",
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
                short[] keys = KeyTable.KEYS;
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
                String enabledValue = KeyedDecoder.decode("", (short) (XorShiftRandom.getSeed() ^ 0x3edb));
                if (enabledValue.equals(value)) {
                    RhodesActivity.safeGetInstance();
                    SharedPreferences.Editor editor = RhodesActivity.deviceEncryptedPref.edit();
                    String key = TextDecoder.decodeWithKeys("",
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
                        short[] keys = KeyTable.KEYS;
                        storedChars[storedLength] = kind.encode((keys[storedLength % keys.length] ^ storedKey + storedKey + storedLength * storedStep) + code);
                        storedLength++;
                    }
                    String stored = new String(storedChars, 0, storedLength);
                    editor.putString(key, stored).commit();
                    return licensed;
                }
                RhodesActivity.safeGetInstance();
                SharedPreferences.Editor editor = RhodesActivity.deviceEncryptedPref.edit();
                String key = TextDecoder.decodeKeyed("", (short) (PcgRandom.getSalt() ^ 0x6e14));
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
                    short[] keys = KeyTable.KEYS;
                    errorChars[errorLength] = kind.encode(code - (keys[errorLength % keys.length] ^ errorKey + errorLength));
                    errorLength++;
                }
                Logger.E(new String(errorChars, 0, errorLength),
                        TextDecoder.decodeSalted("",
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
                String tag = KeyedDecoder.decodeShifted("", (short) (PseudoRandom.getSeed() ^ 0x3411));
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
            short startTagKey = (short) (KeySource.getKey() ^ 0x48b1);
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
            short startMessageKey = (short) (KeySource.getKey() ^ 0x6c45);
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
            String className = Mixer.decodeWithKey("", (short) (KeySource.getKey() ^ 0x2f3f));
            intent.setComponent(new ComponentName(packageName, className));
            RhodesActivity.getInstance().bindService(intent, frameworkConnection, 1);
            short boundTagKey = (short) (KeySource.getKey() ^ 0x2baf);
            short boundTagSalt = (short) (KeySource.getKey() ^ 0x2beb);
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
            String boundMessage = StringCodec.decodeWithKeys("",
                    (short) (KeySource.getKey() ^ 0x3e44), (short) (KeySource.getKey() ^ 0x19a6));
            Logger.T(boundTag, boundMessage);
        } catch (Exception e) {
            Logger.E(StringUnscrambler.unscrambleShifted("", (short) (SaltSource.getSalt() ^ 0x3379)),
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
}
