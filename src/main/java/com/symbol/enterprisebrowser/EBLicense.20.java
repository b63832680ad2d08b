package com.symbol.enterprisebrowser;
import com.rhomobile.rhodes.DisableSIPHandler;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoListener;
import com.symbol.mxmf.proxyframework.IZebraPrivAPI;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.scanner.MersenneTwister;
import app.scanner.ScanUtils;
import app.scanner.ScannerHelpers;
import app.scanner.CharCursor;
import app.scanner.ScrambledRandom;
import app.scanner.PcgRandom;
import app.scanner.SeedSource;
import app.scanner.CryptoUtil;
import app.scanner.RandomSource2;
import app.scanner.PseudoRandom;
import app.scanner.Mixer;
import scanner.KeyTable;
import app.scanner.CharKind;
import app.scanner.XorShiftRandom;

public class EBLicense extends AbstractRhoExtension implements IRhoListener {

    public static DisableSIPHandler sipHandler = null;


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
                        short[] keys = KeyTable.KEYS;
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
}
