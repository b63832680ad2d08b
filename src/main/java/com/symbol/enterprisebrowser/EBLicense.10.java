package com.symbol.enterprisebrowser;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoListener;
import com.symbol.mxmf.IMxFrameworkService;
import com.zebra.valueadd.IZVAService;
import java.io.PrintStream;

import app.scanner.CharCursor;
import app.scanner.CharDecoder;
import app.scanner.KeySource;
import app.scanner.KeyTable;
import app.scanner.LicenseInfo;
import app.scanner.LicenseListener;
import app.scanner.MaskSource;
import app.scanner.MessageDecoder;
import app.scanner.NonceSource;
import app.scanner.OffsetSource;
import app.scanner.SaltSource;
import app.scanner.SeedSource;
import app.scanner.ShiftSource;
import app.scanner.StringDecoder;
import app.scanner.TagDecoder;
import app.scanner.TextDecoder;
import app.scanner.TweakSource;
import app.scanner.ValidationState;

import org.json.JSONObject;

public class EBLicense extends AbstractRhoExtension implements IRhoListener {
    public static final String EMPTY = "";
    public final int cancelButtonId;
    public final int dialogViewId;
    public final int footerId;
    public String bundleId;
    public String customerName;
    public boolean frameworkEnabled;
    public String frameworkKey;
    public IMxFrameworkService frameworkServiceB;
    public IZVAService zvaService;

    private ValidationState validateLicense() {
        String frameworkResult = null;
        ValidationState validationState = ValidationState.PENDING;
        try {
            if (frameworkEnabled && frameworkServiceB != null) {
                frameworkResult = frameworkServiceB.vXo(frameworkKey);

                String frameworkTag;
                {
                    String source = "";
                    short key1 = (short) (KeySource.seed() ^ 0xffffbcd1);
                    short key2 = (short) (KeySource.seed() ^ 0xffff82d4);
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
                Logger.T(frameworkTag, TextDecoder.decodeWithMask("", (short) (SeedSource.seed() ^ 0x1636)));
            } else {
                JSONObject request = new JSONObject();

                String requestKey1 = StringDecoder.decodeWithKeys("", (short) (MaskSource.seed() ^ 0x4b93), (short) (MaskSource.seed() ^ 0x5065));
                String requestValue1;
                {
                    short key1 = (short) (OffsetSource.seed() ^ 0x1a55);
                    short key2 = (short) (OffsetSource.seed() ^ 0x4bc3);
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
                    short key = (short) (KeySource.seed() ^ 0xffff95c2);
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
                            short key1 = (short) (MaskSource.seed() ^ 0x58a5);
                            short key2 = (short) (MaskSource.seed() ^ 0x4c7a);
                            int[] codes = new int["".length()];
                            CharCursor cursor = new CharCursor("");
                            int index = 0;
                            while (cursor.hasNext()) {
                                int code = cursor.nextChar();
                                CharDecoder decoder = CharDecoder.kindOf(code);
                                int value = decoder.decode(code);
                                short[] keys = KeyTable.VALUES;
                                codes[index] = decoder.encode((keys[index % keys.length] ^ key1 + key1 + index * key2) + value);
                                index++;
                            }
                            responseTag = new String(codes, 0, index);
                        }
                        String responsePrefix;
                        {
                            short key = (short) (OffsetSource.seed() ^ 0x311b);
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
                        frameworkResult = responseObject.getString(TextDecoder.decodeWithKeys("", (short) (SeedSource.seed() ^ 0x6305), (short) (SeedSource.seed() ^ 0x5801)));

                        String resultTag = TextDecoder.decodeWithKey("", (short) (ShiftSource.seed() ^ 0x5fab));
                        String resultPrefix;
                        {
                            short key = (short) (OffsetSource.seed() ^ 0x1413);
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
                            short key = (short) (NonceSource.seed() ^ 0x6754);
                            int[] codes = new int["".length()];
                            CharCursor cursor = new CharCursor("");
                            int index = 0;
                            while (cursor.hasNext()) {
                                int code = cursor.nextChar();
                                CharDecoder decoder = CharDecoder.kindOf(code);
                                int value = decoder.decode(code);
                                short[] keys = KeyTable.VALUES;
                                codes[index] = decoder.encode(value - (keys[index % keys.length] ^ key + index));
                                index++;
                            }
                            frameworkResult = new String(codes, 0, index);
                        }
                        String errorTag;
                        {
                            short key = (short) (TweakSource.seed() ^ 0x4ed1);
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
                        Logger.E(errorTag, StringDecoder.decodeWithKey("", (short) (KeySource.seed() ^ 0xffffed60)) + e.getMessage());
                    }
                }
            }

            if (frameworkResult == null || frameworkResult.isEmpty()) {
                String emptyTag;
                {
                    String source = "";
                    short key = (short) (MaskSource.seed() ^ 0x15be);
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
                    short key = (short) (TweakSource.seed() ^ 0x713f);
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
                    short key1 = (short) (KeySource.seed() ^ 0xffffdff4);
                    short key2 = (short) (KeySource.seed() ^ 0xffffbc51);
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
                        short key1 = (short) (MaskSource.seed() ^ 0x1e98);
                        short key2 = (short) (MaskSource.seed() ^ 0x2e18);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int code = cursor.nextChar();
                            CharDecoder decoder = CharDecoder.kindOf(code);
                            int value = decoder.decode(code);
                            short[] keys = KeyTable.VALUES;
                            codes[index] = decoder.encode(value - (keys[index % keys.length] ^ index * key2 + key1));
                            index++;
                        }
                        rejectTag = new String(codes, 0, index);
                    }
                    Logger.T(rejectTag, StringDecoder.decodeWithMask("", (short) (TweakSource.seed() ^ 0x1a95)));
                    return ValidationState.REJECTED;
                }
            }

            String checkTag;
            {
                short key1 = (short) (ShiftSource.seed() ^ 0x7cd4);
                short key2 = (short) (ShiftSource.seed() ^ 0x187e);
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
                short key1 = (short) (SaltSource.seed() ^ 0xffffb2c5);
                short key2 = (short) (SaltSource.seed() ^ 0xffffa84a);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharDecoder decoder = CharDecoder.kindOf(code);
                    int value = decoder.decode(code);
                    short[] keys = KeyTable.VALUES;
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
                    short[] keys = KeyTable.VALUES;
                    codes[index] = decoder.encode((keys[index % keys.length] ^ key + key + index) + value);
                    index++;
                }
                matched = frameworkResult.contains(new String(codes, 0, index));
            }
            if (!matched) {
                short key1 = (short) (MaskSource.seed() ^ 0xe1c);
                short key2 = (short) (MaskSource.seed() ^ 0x1659);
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
                short key1 = (short) (TweakSource.seed() ^ 0x372d);
                short key2 = (short) (TweakSource.seed() ^ 0x6a80);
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
                String matchTag = TagDecoder.decodeWithKey("", (short) (SeedSource.seed() ^ 0x4979));
                String matchMessage;
                {
                    short key1 = (short) (NonceSource.seed() ^ 0x105b);
                    short key2 = (short) (NonceSource.seed() ^ 0x2c7c);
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
                            short key1 = (short) (MaskSource.seed() ^ 0x4a68);
                            short key2 = (short) (MaskSource.seed() ^ 0x26e7);
                            int[] codes = new int["".length()];
                            CharCursor cursor = new CharCursor("");
                            int index = 0;
                            while (cursor.hasNext()) {
                                int code = cursor.nextChar();
                                CharDecoder decoder = CharDecoder.kindOf(code);
                                int value = decoder.decode(code);
                                short[] keys = KeyTable.VALUES;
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
                            short key = (short) (SaltSource.seed() ^ 0xffffe4f5);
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
                        Logger.T(failedTag, TextDecoder.decodeWithKeys("", (short) (TweakSource.seed() ^ 0x656a), (short) (TweakSource.seed() ^ 0x5467)));
                    }
                }
            }

            if (validationState != ValidationState.ACTIVATED) {
                onValidationFailed(frameworkResult);
            }
            return validationState;
        } catch (Exception e) {
            String errorTag;
            {
                String source = "";
                short key = (short) (OffsetSource.seed() ^ 0x174e);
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
                    MessageDecoder.decodeWithKeys("",
                    (short) (MaskSource.seed() ^ 0x3a1), (short) (MaskSource.seed() ^ 0x1158)));
            String detailTag;
            {
                String source = "";
                short key = (short) (MaskSource.seed() ^ 0x4157);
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
}
