package com.symbol.enterprisebrowser;

import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.RhodesService;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;
import com.rhomobile.rhodes.extmanager.IRhoListener;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.rhomobile.rhodes.session.ConfigData;
import com.symbol.mxmf.IMxFrameworkService;
import com.symbol.mxmf.proxyframework.IZebraPrivAPI;

import app.scanner.ApkIntegrityChecker;
import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.CryptoUtil;
import scanner.KeyTable;
import app.scanner.MersenneTwister;
import app.scanner.Mixer;
import app.scanner.PcgRandom;
import app.scanner.PseudoRandom;
import app.scanner.RandomSource2;
import app.scanner.ScanUtils;
import app.scanner.ScrambledRandom;
import app.scanner.SeedSource;
import scanner.TextCodec;
import app.scanner.XorKeyD;
import app.scanner.XorShiftRandom;

public class EBLicense extends AbstractRhoExtension implements IRhoListener {

    public IMxFrameworkService mxService;
    public IZebraPrivAPI zebraPrivApi;

    public ServiceConnection mxConnection;

    public boolean serviceBound;

    public ServiceConnection frameworkConnection;

    public ServiceConnection componentConnection;

    public TextView[] textViews;

    public boolean frameworkEnabled;

    public boolean offlineMode;

    public String dateValue;

    public String deviceId;

    public String altToken;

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
                short[] key = KeyTable.KEY;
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
                    short[] key = KeyTable.KEY;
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
                intent.setComponent(new ComponentName(TextCodec.decodeFromBytes("", (short) (PcgRandom.getSalt() ^ 0x2e3a), (short) (PcgRandom.getSalt() ^ 0x3f84)), Mixer.decodeStringTable("", (short) (PcgRandom.getSalt() ^ 0x9a0))));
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
                Logger.T(new String(boundChars, 0, boundLen), TextCodec.decodeOffset("", (short) (XorShiftRandom.getSeedInt() ^ 0xc2d), (short) (XorShiftRandom.getSeedInt() ^ 0x48f4)));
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
                short[] key = KeyTable.KEY;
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

}
