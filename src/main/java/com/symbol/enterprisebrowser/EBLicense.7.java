package com.symbol.enterprisebrowser;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import app.scanner.CharCursor;
import app.scanner.CharKind;
import app.scanner.KeyTable;
import app.scanner.LicenseClickListener;
import app.scanner.LicenseInfo;
import app.scanner.LicenseLayoutListener;
import app.scanner.LicenseListener;
import app.scanner.MersenneTwister;
import app.scanner.Mixer;
import app.scanner.PcgRandom;
import app.scanner.RandomSource;
import app.scanner.SaltSource;
import app.scanner.ScanUtils;
import app.scanner.ScannerHelpers;
import app.scanner.ScrambledRandom;
import app.scanner.SeedSource;
import app.scanner.XorShiftRandom;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoListener;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import java.util.List;
import java.util.Timer;

public class EBLicense extends AbstractRhoExtension implements IRhoListener{

    public Timer checkTimer;
    public boolean evalExpired,serviceBound;
    public boolean autoRenew;
    public List<LicenseListener> listeners;

    public LicenseInfo licenseChecker;
    public Configuration appConfiguration;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public String hashValue;
    public String licenseKey2;
    public boolean licenseValid;
    public View[] views;
    public int retryCount;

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
                    onRefreshState();
                    break;
                case VIEW_ONE :
                case VIEW_THREE :
                case VIEW_FOUR :
                    onViewState();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            String tag = Mixer.decodeStringData("", (short) (MersenneTwister.nextInt() ^ 0x57f7));
            StringBuilder builder = new StringBuilder();
            short messageKey = (short) (SaltSource.getSaltValue() ^ 0xc1c);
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
                    short[] table = KeyTable.TABLE;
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
            short rootTypeKey = (short) (SaltSource.getSaltValue() ^ 0x3d86);
            int[] rootTypeCodes = new int[rootTypeSource.length()];
            CharCursor rootTypeCursor = new CharCursor(rootTypeSource);
            int rootTypeLength = 0;
            while (rootTypeCursor.hasNext()) {
                int ch = rootTypeCursor.next();
                CharKind kind = CharKind.forChar(ch);
                int code = kind.toOffset(ch);
                short[] table = KeyTable.TABLE;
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


}   // end of the EBLicense class
