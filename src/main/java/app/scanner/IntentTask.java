/*
 * Turns an Intent handed back to a scanner session into a string map and passes that map to a
 * Rhodes method-result callback. doInBackground runs off the UI thread and only writes entries
 * into the values map. It branches on action: -1 records intent extras, the session URL and status
 * and error codes read from Session2, and 0 records a scan entry plus optional intent data.
 * onPostExecute then runs on the UI thread, restores screen rotation and full-screen mode from
 * CameraActivity's static fields, sends the map to the callback and flushes the owning session.
 * The map given to the constructor is the one later sent to the callback, so entries it already
 * holds are kept unless an equal key overwrites them.
 */
package app.scanner;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.IMethodResult;

import java.util.HashMap;
import java.util.Map;

/**
 * The three Void type arguments mean no input, progress or return value travels through AsyncTask
 * itself; the result is carried in the values map instead.
 */
public class IntentTask extends AsyncTask <Void,Void,Void>{

        /**
         * Session that supplies the params map and current URL read in doInBackground, and that is
         * flushed after the callback has received the map.
         */
        public final Session2 owner ;
        /**
         * This initializer is replaced by the constructor argument, so it only matters if a caller
         * passes null, which would make every put in doInBackground throw.
         */
        public HashMap<String, Object> values = new HashMap<>();
        /**
         * May be null; the action -1 path checks for null before reading extras, and the action 0
         * path checks before hasExtra.
         */
        public Intent intent = new Intent();

        /**
         * Receives the filled map in onPostExecute; it is never called from the background thread.
         */
        public IMethodResult callback;
        /**
         * Only -1 and 0 are handled; with any other value doInBackground adds nothing and the
         * callback gets the map unchanged.
         */
        public int action ;

        /**
         * The raw HashMap parameter is stored by reference without a copy or type check, so later
         * changes the caller makes to it show up in what the callback receives.
         */
        public IntentTask(Session2 session2, IMethodResult callback, HashMap values, Intent intent, int action) {
            super();
            this.owner = session2;
            this.callback = callback;
            this.values = values;
            this.intent = intent;
            this.action = action;
        }

        /**
         * AsyncTask calls this on the UI thread after doInBackground returns, so reading the map
         * here needs no locking against the background writes.
         */
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);


          // Screen settings are restored before the callback runs, so script code reacting to the
          // result sees the restored rotation and full-screen state.
          RhodesActivity.safeGetInstance().setScreenAutoRotateMode(CameraActivity.busy);
          RhodesActivity.safeGetInstance().setFullScreenMode(CameraActivity.fullScreenMode);
            // Flush comes after set, so if callback.set throws, flush is skipped and only the log
            // line below records the failure.
            try {
                callback.set(values);
                owner.flush();
            }catch (Exception e){
                // The exception is logged and swallowed, with a prefix built by a keyed helper
                // followed by the exception message; nothing reaches the callback on failure.
                Logger.T(Session2.getTag(),
                        ScannerHelpers.decodeKeyedPlaceholder("",
                                (short) (XorKeyD.getKeyValue() ^ 0x2de8),
                                (short) (XorKeyD.getKeyValue() ^ 0x3947))
                                + e.getMessage());
            }

        }

        // Fills the result map from the returned intent; keys and values are decoded at runtime.
        @Override
        public Void doInBackground(Void... arg0) {
            // Action -1 has two outcomes: an intent carrying one specific extra takes the
            // early-return block, and every other case falls through to the generic URL and status
            // reporting below.
            if(action == -1){

                // A null intent skips this block entirely and goes straight to the generic
                // reporting further down.
                if(intent != null){
                    // Every loop of this shape builds a string one code point at a time. The Glyph
                    // chosen for each code point maps it to a code, a key-derived offset that also
                    // depends on the index is applied, and the result is mapped back. Here the
                    // offset is added as key XOR index: with a key of 5, index 2 adds 5 ^ 2 = 7.
                    short extraKey = (short) (SeedSource.getSeedInt() ^ 0x5f5b);
                    // The array is sized from the literal's char count, which is never less than
                    // its code point count, so the index can never run past the end.
                    int[] extraCodes = new int["".length()];
                    CodePointReader extraReader = new CodePointReader("");
                    int extraLength = 0;
                    while (extraReader.hasNext()) {
                        int codePoint = extraReader.next();
                        Glyph glyph = Glyph.forCodePoint(codePoint);
                        extraCodes[extraLength] = glyph.fromCode((extraKey ^ extraLength) + glyph.toCode(codePoint));
                        extraLength++;
                    }
                    // The string built above is the extra name whose presence selects this
                    // early-return path.
                    if(intent.hasExtra(new String(extraCodes, 0, extraLength))){
                        // Map key for the string extra read just below.
                        String dataKey = TextDecoder.decodeLinear("", (short) (RandomSource2.getSeedValue() ^ 0x3b0f), (short) (RandomSource2.getSeedValue() ^ 0x7a75));
                        short nameKey = (short) (ScrambledRandom.getSeedInt() ^ 0x196e);
                        int[] nameCodes = new int["".length()];
                        CodePointReader nameReader = new CodePointReader("");
                        int nameLength = 0;
                        while (nameReader.hasNext()) {
                            int codePoint = nameReader.next();
                            Glyph glyph = Glyph.forCodePoint(codePoint);
                            nameCodes[nameLength] = glyph.fromCode(glyph.toCode(codePoint) - (nameKey ^ nameLength));
                            nameLength++;
                        }
                        // Concatenating with an empty string turns a missing extra into the text
                        // "null" rather than a null map value.
                        values.put(dataKey, "" + intent.getStringExtra(new String(nameCodes, 0, nameLength)));

                        short typeKey = (short) (XorKeyD.getKeyValue() ^ 0x27db);
                        int[] typeCodes = new int["".length()];
                        CodePointReader typeReader = new CodePointReader("");
                        int typeLength = 0;
                        while (typeReader.hasNext()) {
                            int codePoint = typeReader.next();
                            Glyph glyph = Glyph.forCodePoint(codePoint);
                            typeCodes[typeLength] = glyph.fromCode(typeKey + typeKey + typeKey + typeLength + glyph.toCode(codePoint));
                            typeLength++;
                        }
                        // The type extra, whose name comes from the loop above, is matched against
                        // the marker text built next.
                        String type = intent.getStringExtra(new String(typeCodes, 0, typeLength));
                        short markerKey = (short) (PcgRandom.getSalt() ^ 0x3cd3);
                        int[] markerCodes = new int["".length()];
                        CodePointReader markerReader = new CodePointReader("");
                        int markerLength = 0;
                        while (markerReader.hasNext()) {
                            int codePoint = markerReader.next();
                            Glyph glyph = Glyph.forCodePoint(codePoint);
                            int code = glyph.toCode(codePoint);
                            short[] keys = KeyTable.KEYS;
                            // Because + binds tighter than ^, this subtracts keys[i] ^ (markerKey
                            // + i); for i = 3 the key-table entry is used at 3 % keys.length,
                            // which wraps around when the table is shorter than the string.
                            markerCodes[markerLength] = glyph.fromCode(code - (keys[markerLength % keys.length] ^ markerKey + markerLength));
                            markerLength++;
                        }
                        // The flag entry is added only when the type text contains the marker;
                        // otherwise the map simply lacks that key.
                        if(type.contains(new String(markerCodes, 0, markerLength))){
                            String flagKey = CryptoUtil.decodeXorStringA("", (short) (ScrambledRandom.getSeedInt() ^ 0xb88));
                            short flagValueKey = (short) (ScrambledRandom.getSeedInt() ^ 0x4345);
                            int[] flagCodes = new int["".length()];
                            CodePointReader flagReader = new CodePointReader("");
                            int flagLength = 0;
                            while (flagReader.hasNext()) {
                                int codePoint = flagReader.next();
                                Glyph glyph = Glyph.forCodePoint(codePoint);
                                flagCodes[flagLength] = glyph.fromCode(flagValueKey + flagValueKey + flagLength + glyph.toCode(codePoint));
                                flagLength++;
                            }
                            values.put(flagKey, new String(flagCodes, 0, flagLength));
                        }

                        // Unlike the flag, the status name and value built here are written
                        // whenever this branch runs.
                        short statusNameKey = (short) (ScrambledRandom.getSeedInt() ^ 0x6511);
                        int[] statusNameCodes = new int["".length()];
                        CodePointReader statusNameReader = new CodePointReader("");
                        int statusNameLength = 0;
                        while (statusNameReader.hasNext()) {
                            int codePoint = statusNameReader.next();
                            Glyph glyph = Glyph.forCodePoint(codePoint);
                            statusNameCodes[statusNameLength] = glyph.fromCode(glyph.toCode(codePoint) - (statusNameKey + statusNameKey + statusNameLength));
                            statusNameLength++;
                        }
                        String statusName = new String(statusNameCodes, 0, statusNameLength);
                        // The casts to short keep the low 16 bits of each XOR, so the large hex
                        // constants act only through those bits.
                        short statusValueKey = (short) (PseudoRandom.getSeed() ^ 0xfffffb0f);
                        short statusValueOffset = (short) (PseudoRandom.getSeed() ^ 0xffff9140);
                        int[] statusValueCodes = new int["".length()];
                        CodePointReader statusValueReader = new CodePointReader("");
                        int statusValueLength = 0;
                        while (statusValueReader.hasNext()) {
                            int codePoint = statusValueReader.next();
                            Glyph glyph = Glyph.forCodePoint(codePoint);
                            statusValueCodes[statusValueLength] = glyph.fromCode(glyph.toCode(codePoint) - (statusValueKey + statusValueLength) - statusValueOffset);
                            statusValueLength++;
                        }
                        values.put(statusName, new String(statusValueCodes, 0, statusValueLength));
                        // Returning here skips the mode, URL and status-code entries that the
                        // generic path adds below.
                        return null;
                    }
                }

                // The generic path runs when the intent is null or lacks the extra tested above;
                // it starts with a mode entry that is always added.
                short modeKey = (short) (SeedSource.getSeedInt() ^ 0x47eb);
                int[] modeCodes = new int["".length()];
                CodePointReader modeReader = new CodePointReader("");
                int modeLength = 0;
                while (modeReader.hasNext()) {
                    int codePoint = modeReader.next();
                    Glyph glyph = Glyph.forCodePoint(codePoint);
                    modeCodes[modeLength] = glyph.fromCode(glyph.toCode(codePoint) - (modeKey + modeLength));
                    modeLength++;
                }
                values.put(new String(modeCodes, 0, modeLength),
                        TextDecoder.decodeCombined("", (short) (XorShiftRandom.getSeedInt() ^ 0x641b), (short) (XorShiftRandom.getSeedInt() ^ 0xadb)));

                // The label lets the params branch jump past the URL and fallback entries with a
                // single break.
                urlResult:
                {
                    // When either flag is set, the else branch stores a prefixed last segment of
                    // the URL instead of the full URL.
                    if(!(RuntimeFlags.disabled || SafeMode.active)){
                        // The params lookup is checked first, so a null value leads straight to
                        // the full-URL entries below.
                        if(owner.getParams().get(CryptoUtil.decodeXorStringB("", (short) (PcgRandom.getSalt() ^ 0x7c14))) != null){
                            Map params = owner.getParams();
                            short paramKey = (short) (ScrambledRandom.getSeedInt() ^ 0x5b1b);
                            short paramStep = (short) (ScrambledRandom.getSeedInt() ^ 0x1f68);
                            int[] paramCodes = new int["".length()];
                            CodePointReader paramReader = new CodePointReader("");
                            int paramLength = 0;
                            while (paramReader.hasNext()) {
                                int codePoint = paramReader.next();
                                Glyph glyph = Glyph.forCodePoint(codePoint);
                                paramCodes[paramLength] = glyph.fromCode((paramLength * paramStep ^ paramKey) + glyph.toCode(codePoint));
                                paramLength++;
                            }
                            // This compares references with !=, not equals, so the outcome depends
                            // on whether the params map holds the very instance that internString
                            // returns.
                            if(params.get(new String(paramCodes, 0, paramLength)) != ApkIntegrityChecker.internString("")){

                                short describeKey = (short) (MersenneTwister.nextInt() ^ 0xffffe73f);
                                int[] describeCodes = new int["".length()];
                                CodePointReader describeReader = new CodePointReader("");
                                int describeLength = 0;
                                while (describeReader.hasNext()) {
                                    int codePoint = describeReader.next();
                                    Glyph glyph = Glyph.forCodePoint(codePoint);
                                    describeCodes[describeLength] = glyph.fromCode(glyph.toCode(codePoint) - (describeKey ^ describeLength));
                                    describeLength++;
                                }
                                // Stores the session description under a computed key.
                                values.put(new String(describeCodes, 0, describeLength),
                                        Session2.describe(owner));

                                short entryKey = (short) (XorKeyD.getKeyValue() ^ 0x72dd);
                                int[] entryCodes = new int["".length()];
                                CodePointReader entryReader = new CodePointReader("");
                                int entryLength = 0;
                                while (entryReader.hasNext()) {
                                    int codePoint = entryReader.next();
                                    Glyph glyph = Glyph.forCodePoint(codePoint);
                                    entryCodes[entryLength] = glyph.fromCode(entryKey + entryKey + entryKey + entryLength + glyph.toCode(codePoint));
                                    entryLength++;
                                }
                                values.put(new String(entryCodes, 0, entryLength),
                                        ApkIntegrityChecker.decodeRotated("", (short) (RandomSource2.getSeedValue() ^ 0x5371)));
                                // Leaves the labeled block, so the full-URL and fallback entries
                                // are not added on this path.
                                break urlResult;
                            }
                        }

                        // Reached when the param is absent or refers to the interned instance;
                        // stores the session's full current URL.
                        values.put(CryptoUtil.decodeXorStringA("", (short) (ScrambledRandom.getSeedInt() ^ 0x3d8d)),
                                Session2.currentUrl(owner).toString());

                        short fallbackKey = (short) (RandomSource2.getSeedValue() ^ 0x2c81);
                        int[] fallbackCodes = new int["".length()];
                        CodePointReader fallbackReader = new CodePointReader("");
                        int fallbackLength = 0;
                        while (fallbackReader.hasNext()) {
                            int codePoint = fallbackReader.next();
                            Glyph glyph = Glyph.forCodePoint(codePoint);
                            fallbackCodes[fallbackLength] = glyph.fromCode(fallbackKey + fallbackKey + fallbackLength + glyph.toCode(codePoint));
                            fallbackLength++;
                        }
                        values.put(new String(fallbackCodes, 0, fallbackLength),
                                Mixer.decodeStringKeyPlaceholder("", (short) (MersenneTwister.nextInt() ^ 0xffffff2e)));
                    }else{
                        short urlKeyKey = (short) (PcgRandom.getSalt() ^ 0x6abf);
                        short urlKeyStep = (short) (PcgRandom.getSalt() ^ 0xe08);
                        int[] urlKeyCodes = new int["".length()];
                        CodePointReader urlKeyReader = new CodePointReader("");
                        int urlKeyLength = 0;
                        while (urlKeyReader.hasNext()) {
                            int codePoint = urlKeyReader.next();
                            Glyph glyph = Glyph.forCodePoint(codePoint);
                            int code = glyph.toCode(codePoint);
                            short[] keys = KeyTable.KEYS;
                            // With + before ^, this subtracts keys[i] ^ (i * urlKeyStep +
                            // urlKeyKey) from each code.
                            urlKeyCodes[urlKeyLength] = glyph.fromCode(code - (keys[urlKeyLength % keys.length] ^ urlKeyLength * urlKeyStep + urlKeyKey));
                            urlKeyLength++;
                        }
                        String urlKey = new String(urlKeyCodes, 0, urlKeyLength);
                        StringBuilder builder = new StringBuilder();
                        short prefixKey = (short) (RandomSource2.getSeedValue() ^ 0x3883);
                        int[] prefixCodes = new int["".length()];
                        CodePointReader prefixReader = new CodePointReader("");
                        int prefixLength = 0;
                        while (prefixReader.hasNext()) {
                            int codePoint = prefixReader.next();
                            Glyph glyph = Glyph.forCodePoint(codePoint);
                            int code = glyph.toCode(codePoint);
                            short[] keys = KeyTable.KEYS;
                            // The loop adds keys[i] ^ (2 * prefixKey + i) to each code; the
                            // resulting text starts the builder used for the URL value.
                            prefixCodes[prefixLength] = glyph.fromCode((keys[prefixLength % keys.length] ^ prefixKey + prefixKey + prefixLength) + code);
                            prefixLength++;
                        }
                        StringBuilder prefixed = builder.append(new String(prefixCodes, 0, prefixLength));
                        // url and urlCopy hold the same text, so the index found in one applies to
                        // the other.
                        String url = Session2.currentUrl(owner).toString();
                        String urlCopy = Session2.currentUrl(owner).toString();
                        short separatorKey = (short) (PcgRandom.getSalt() ^ 0x5180);
                        short separatorStep = (short) (PcgRandom.getSalt() ^ 0x4e4c);
                        int[] separatorCodes = new int["".length()];
                        CodePointReader separatorReader = new CodePointReader("");
                        int separatorLength = 0;
                        while (separatorReader.hasNext()) {
                            int codePoint = separatorReader.next();
                            Glyph glyph = Glyph.forCodePoint(codePoint);
                            separatorCodes[separatorLength] = glyph.fromCode(glyph.toCode(codePoint) - (separatorLength * separatorStep ^ separatorKey));
                            separatorLength++;
                        }
                        // The value is the prefix followed by everything after the last separator.
                        // If the separator last occurs at index 5, text from index 6 to the end is
                        // appended; if it is absent, lastIndexOf gives -1, the start becomes 0,
                        // and the whole URL is appended.
                        values.put(urlKey,
                                prefixed.append(url.substring(urlCopy.lastIndexOf(new String(separatorCodes, 0, separatorLength)) + 1,
                                Session2.currentUrl(owner).toString().length())).toString());

                        // The offset is added after the indexed key is subtracted, unlike the
                        // status value loop above, which subtracts both.
                        short sourceKey = (short) (PseudoRandom.getSeed() ^ 0xffffa36e);
                        short sourceOffset = (short) (PseudoRandom.getSeed() ^ 0xffff9f22);
                        int[] sourceCodes = new int["".length()];
                        CodePointReader sourceReader = new CodePointReader("");
                        int sourceLength = 0;
                        while (sourceReader.hasNext()) {
                            int codePoint = sourceReader.next();
                            Glyph glyph = Glyph.forCodePoint(codePoint);
                            sourceCodes[sourceLength] = glyph.fromCode(glyph.toCode(codePoint) - (sourceKey + sourceLength) + sourceOffset);
                            sourceLength++;
                        }
                        String sourceName = new String(sourceCodes, 0, sourceLength);
                        short sourceValueKey = (short) (PcgRandom.getSalt() ^ 0x6a1b);
                        int[] sourceValueCodes = new int["".length()];
                        CodePointReader sourceValueReader = new CodePointReader("");
                        int sourceValueLength = 0;
                        while (sourceValueReader.hasNext()) {
                            int codePoint = sourceValueReader.next();
                            Glyph glyph = Glyph.forCodePoint(codePoint);
                            sourceValueCodes[sourceValueLength] = glyph.fromCode(glyph.toCode(codePoint) - (sourceValueKey + sourceValueKey + sourceValueKey + sourceValueLength));
                            sourceValueLength++;
                        }
                        values.put(sourceName, new String(sourceValueCodes, 0, sourceValueLength));
                    }
                }

                // A positive status code records both status and error codes; the two inner
                // branches store the same values and differ only in how the keys are produced.
                if(Session2.getStatusCode() > 0){
                    if(!(RuntimeFlags.disabled || SafeMode.active)){
                        values.put(ScannerHelpers.decodeOffsetPlaceholder("", (short) (PseudoRandom.getSeed() ^ 0xffffeb9a), (short) (PseudoRandom.getSeed() ^ 0xffff8e47)),
                                "" + Session2.getStatusCode());
                        values.put(TextDecoder.decodeSubtract("", (short) (PseudoRandom.getSeed() ^ 0xffff887a)),
                                "" + Session2.getErrorCode());}else{
                        values.put(CryptoUtil.decodeXorStringC("", (short) (XorShiftRandom.getSeedInt() ^ 0x7c4a), (short) (XorShiftRandom.getSeedInt() ^ 0x44dd)),
                                "" + Session2.getStatusCode());
                        short errorKey = (short) (XorShiftRandom.getSeedInt() ^ 0x5b9e);
                        short errorStep = (short) (XorShiftRandom.getSeedInt() ^ 0x40c1);
                        int[] errorCodes = new int["".length()];
                        CodePointReader errorReader = new CodePointReader("");
                        int errorLength = 0;
                        while (errorReader.hasNext()) {
                            int codePoint = errorReader.next();
                            Glyph glyph = Glyph.forCodePoint(codePoint);
                            int code = glyph.toCode(codePoint);
                            short[] keys = KeyTable.KEYS;
                            // Precedence gives keys[i] ^ (2 * errorKey + i * errorStep), which is
                            // then added to the code.
                            errorCodes[errorLength] = glyph.fromCode((keys[errorLength % keys.length] ^ errorKey + errorKey + errorLength * errorStep) + code);
                            errorLength++;
                        }
                        values.put(new String(errorCodes, 0, errorLength),
                                "" + Session2.getErrorCode());}
                }else if(!(RuntimeFlags.disabled || SafeMode.active)){
                    short resultKey = (short) (PseudoRandom.getSeed() ^ 0xffff804e);
                    int[] resultCodes = new int["".length()];
                    CodePointReader resultReader = new CodePointReader("");
                    int resultLength = 0;
                    while (resultReader.hasNext()) {
                        int codePoint = resultReader.next();
                        Glyph glyph = Glyph.forCodePoint(codePoint);
                        int code = glyph.toCode(codePoint);
                        short[] keys = KeyTable.KEYS;
                        resultCodes[resultLength] = glyph.fromCode((keys[resultLength % keys.length] ^ resultKey + resultKey + resultLength) + code);
                        resultLength++;
                    }
                    String resultName = new String(resultCodes, 0, resultLength);
                    // A null intent or extras bundle is replaced by an empty Bundle, so both
                    // lookups below return null and "null" is stored rather than throwing.
                    Bundle extras = intent == null || intent.getExtras() == null ? new Bundle() : intent.getExtras();
                    short extrasKey = (short) (PseudoRandom.getSeed() ^ 0xffffe3cf);
                    short extrasStep = (short) (PseudoRandom.getSeed() ^ 0xfffffad7);
                    int[] extrasCodes = new int["".length()];
                    CodePointReader extrasReader = new CodePointReader("");
                    int extrasLength = 0;
                    while (extrasReader.hasNext()) {
                        int codePoint = extrasReader.next();
                        Glyph glyph = Glyph.forCodePoint(codePoint);
                        extrasCodes[extrasLength] = glyph.fromCode(glyph.toCode(codePoint) - (extrasLength * extrasStep ^ extrasKey));
                        extrasLength++;
                    }
                    // The extra's value is turned into text by string concatenation, whatever its
                    // type.
                    values.put(resultName, "" + extras.get(new String(extrasCodes, 0, extrasLength)));
                    values.put(ScannerHelpers.decodePair("", (short) (SeedSource.getSeedInt() ^ 0xf8e), (short) (SeedSource.getSeedInt() ^ 0x625a)),
                            "" + extras.get(ApkIntegrityChecker.decodeStepped("", (short) (XorKeyD.getKeyValue() ^ 0x295e))));
                }else{
                    // With no positive status code and a flag set, the session's status and error
                    // codes are still recorded, even when they are zero or negative.
                    short statusKey = (short) (SeedSource.getSeedInt() ^ 0x7c4e);
                    short statusOffset = (short) (SeedSource.getSeedInt() ^ 0xf2a);
                    int[] statusCodes = new int["".length()];
                    CodePointReader statusReader = new CodePointReader("");
                    int statusLength = 0;
                    while (statusReader.hasNext()) {
                        int codePoint = statusReader.next();
                        Glyph glyph = Glyph.forCodePoint(codePoint);
                        statusCodes[statusLength] = glyph.fromCode(statusKey + statusLength + glyph.toCode(codePoint) - statusOffset);
                        statusLength++;
                    }
                    values.put(new String(statusCodes, 0, statusLength),
                            "" + Session2.getStatusCode());
                    values.put(ScannerHelpers.decodeKeyedPlaceholder("", (short) (ScrambledRandom.getSeedInt() ^ 0x526f), (short) (ScrambledRandom.getSeedInt() ^ 0x563)),
                            "" + Session2.getErrorCode());}

            }
            else if(action == 0){

                // Action 0 always starts with this scan entry, whose value is built by the loop
                // below.
                String scanKey = CryptoUtil.decodeXorStringC("", (short) (XorShiftRandom.getSeedInt() ^ 0xa2f), (short) (XorShiftRandom.getSeedInt() ^ 0x3409));
                short scanValueKey = (short) (RandomSource2.getSeedValue() ^ 0x67f);
                short scanValueStep = (short) (RandomSource2.getSeedValue() ^ 0x2015);
                int[] scanValueCodes = new int["".length()];
                CodePointReader scanValueReader = new CodePointReader("");
                int scanValueLength = 0;
                while (scanValueReader.hasNext()) {
                    int codePoint = scanValueReader.next();
                    Glyph glyph = Glyph.forCodePoint(codePoint);
                    int code = glyph.toCode(codePoint);
                    short[] keys = KeyTable.KEYS;
                    scanValueCodes[scanValueLength] = glyph.fromCode((keys[scanValueLength % keys.length] ^ scanValueKey + scanValueKey + scanValueLength * scanValueStep) + code);
                    scanValueLength++;
                }
                values.put(scanKey, new String(scanValueCodes, 0, scanValueLength));

                // The null check comes first, so && stops before hasExtra is called on a null
                // intent.
                if(intent != null && intent.hasExtra(CryptoUtil.decodeXorStringB("", (short) (RandomSource2.getSeedValue() ^ 0x5d75)))){
                    short dataKeyKey = (short) (SeedSource.getSeedInt() ^ 0x505f);
                    short dataKeyStep = (short) (SeedSource.getSeedInt() ^ 0x3851);
                    int[] dataKeyCodes = new int["".length()];
                    CodePointReader dataKeyReader = new CodePointReader("");
                    int dataKeyLength = 0;
                    while (dataKeyReader.hasNext()) {
                        int codePoint = dataKeyReader.next();
                        Glyph glyph = Glyph.forCodePoint(codePoint);
                        // The offset is (i * dataKeyStep) ^ dataKeyKey; for i = 0 it is just the
                        // key.
                        dataKeyCodes[dataKeyLength] = glyph.fromCode((dataKeyLength * dataKeyStep ^ dataKeyKey) + glyph.toCode(codePoint));
                        dataKeyLength++;
                    }
                    String dataKey = new String(dataKeyCodes, 0, dataKeyLength);
                    short extraNameKey = (short) (SeedSource.getSeedInt() ^ 0x61af);
                    int[] extraNameCodes = new int["".length()];
                    CodePointReader extraNameReader = new CodePointReader("");
                    int extraNameLength = 0;
                    while (extraNameReader.hasNext()) {
                        int codePoint = extraNameReader.next();
                        Glyph glyph = Glyph.forCodePoint(codePoint);
                        extraNameCodes[extraNameLength] = glyph.fromCode(glyph.toCode(codePoint) - (extraNameKey ^ extraNameLength));
                        extraNameLength++;
                    }
                    // As above, a missing extra is stored as the text "null".
                    values.put(dataKey, "" + intent.getStringExtra(new String(extraNameCodes, 0, extraNameLength)));

                    // The flag entry is added only when this extra's text contains the second
                    // computed string.
                    if(intent.getStringExtra(ApkIntegrityChecker.decodeOffset("", (short) (XorShiftRandom.getSeedInt() ^ 0x73da))).contains(ApkIntegrityChecker.decodeRotated("", (short) (RandomSource2.getSeedValue() ^ 0xc6f)))){
                        String flagKey = CryptoUtil.decodeXorStringA("", (short) (XorShiftRandom.getSeedInt() ^ 0x7b53));
                        short flagValueKey = (short) (XorKeyD.getKeyValue() ^ 0x4de9);
                        int[] flagCodes = new int["".length()];
                        CodePointReader flagReader = new CodePointReader("");
                        int flagLength = 0;
                        while (flagReader.hasNext()) {
                            int codePoint = flagReader.next();
                            Glyph glyph = Glyph.forCodePoint(codePoint);
                            flagCodes[flagLength] = glyph.fromCode(flagValueKey + flagValueKey + flagLength + glyph.toCode(codePoint));
                            flagLength++;
                        }
                        values.put(flagKey, new String(flagCodes, 0, flagLength));
                    }
                    // Added whenever the intent carries the tested extra, whether or not the flag
                    // was set.
                    values.put(Mixer.decodeStringKeyPlaceholder("", (short) (PseudoRandom.getSeed() ^ 0xffff92fa)),
                            ScannerHelpers.decodeOffsetPlaceholder("", (short) (SeedSource.getSeedInt() ^ 0x1132), (short) (SeedSource.getSeedInt() ^ 0x76a9)));
                }else{
                    // Without the extra, only a status entry is recorded, built from two keys
                    // taken from the same generator.
                    String statusName = TextDecoder.decodeSubtract("", (short) (ScrambledRandom.getSeedInt() ^ 0x6ff5));
                    short statusKey = (short) (MersenneTwister.nextInt() ^ 0xffff857c);
                    short statusOffset = (short) (MersenneTwister.nextInt() ^ 0xffffe1f5);
                    int[] statusCodes = new int["".length()];
                    CodePointReader statusReader = new CodePointReader("");
                    int statusLength = 0;
                    while (statusReader.hasNext()) {
                        int codePoint = statusReader.next();
                        Glyph glyph = Glyph.forCodePoint(codePoint);
                        statusCodes[statusLength] = glyph.fromCode(statusKey + statusLength + glyph.toCode(codePoint) - statusOffset);
                        statusLength++;
                    }
                    values.put(statusName, new String(statusCodes, 0, statusLength));}

            }
            // AsyncTask ignores this null; the outcome is carried entirely in the values map.
            return null;
        }



    }
