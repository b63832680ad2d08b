/*
 * Exposes text-to-speech to a web page through JavaScript-callable methods, and reports speech
 * progress back to the page by navigating. getInstance creates one shared instance and reads the
 * session config to choose the TTSInterface backend, which it stores in the static
 * ttsVoiceManager. Control and setter methods such as cancel, pause and setPitch skip the backend
 * while that field is null. speak parses a JSON request, applies pitch, rate, language and volume
 * through applyTTSProperties, and then synthesizes the text. The backend calls the on...Event
 * callbacks, which use startTime, endTime and the isSpeaking flag to send start, pause, resume,
 * done, cancel and error notifications through the navigate overloads.
 */
package com.velmelia.rhoelements.plugins;

import android.webkit.JavascriptInterface;

import com.velmelia.rhoelements.Common;
import com.velmelia.rhoelements.NavigateException;
import com.velmelia.rhoelements.PluginSetting;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.session.ConfigData;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import app.scanner.MersenneTwister;
import app.scanner.ScanUtils;
import app.scanner.ScannerHelpers;
import app.scanner.XorKeyD;
import app.scanner.CharCursor;
import app.scanner.ScrambledRandom;
import app.scanner.PcgRandom;
import app.scanner.SeedSource;
import app.scanner.CryptoUtil;
import app.scanner.RandomSource2;
import app.scanner.ApkIntegrityChecker;
import app.scanner.PseudoRandom;
import app.scanner.Mixer;
import scanner.KeyTable;
import app.scanner.CharKind;
import app.scanner.XorShiftRandom;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both the TTSInterface it forwards to the chosen backend and the TTSEventListener
 * callbacks that backend fires, so one object serves the page calls and the event reports. The
 * shared instance is kept in speechSynthesis by getInstance.
 */
public class TTSSpeechSynthesis extends Plugin implements TTSInterface , TTSEventListener {
    /**
     * Shared instance created lazily by getInstance. It is assigned before any config is read, so
     * it is returned even when choosing the backend throws.
     */
    public static TTSSpeechSynthesis speechSynthesis;
    /**
     * Log tag made of a helper-built prefix followed by the simple class name. It is computed
     * once, when the class loads, and used by almost every log call here.
     */
    public static String TAG = ScannerHelpers.decodeWithSalt("", (short) (XorShiftRandom.getSeedInt() ^ 0x5fda)) + TTSSpeechSynthesis.class.getSimpleName();
    /**
     * Backend chosen by getInstance. It is static, so every instance shares it. Null means TTS is
     * off: speak does nothing, and the control and setter methods skip the call.
     */
    public static TTSInterface ttsVoiceManager = null;
    /**
     * Set by resetTTS so that speak loads the configured defaults only once. It is static, and
     * nothing in this class sets it back to false.
     */
    public static boolean isConfigPropertiesApplied = false;
    /**
     * Wall-clock milliseconds set by onDoneEvent and onCancelEvent. Its difference from startTime
     * becomes the duration argument of the notification.
     */
    public long endTime;
    /**
     * The last applied language, pitch, rate and volume, kept as raw strings. applyTTSProperties
     * compares new values to them, ignoring case, to skip redundant backend calls. Each starts
     * null, and equalsIgnoreCase(null) is false, so the first non-empty value is always applied.
     */
    public String lang;
    public String pitch;
    public String rate;
    /**
     * Set by onStartEvent on every start callback, including repeated starts while isSpeaking is
     * already true.
     */
    public long startTime;
    public String volume;
    /**
     * True from a sent start notification until a done, cancel or error notification has gone out.
     * It decides which event notifications are sent. It is separate from the isSpeaking() method,
     * which asks the backend instead.
     */
    public boolean isSpeaking = false;

    /**
     * Returns the shared instance and chooses the backend only on the first creation. Later calls
     * return at once, even if ttsVoiceManager is still null at that point. A backend is chosen
     * only when one config key has a value and a second config value equals an expected string.
     * Otherwise ttsVoiceManager is set to null.
     */
    public static TTSSpeechSynthesis getInstance() {
        try {
            if (speechSynthesis != null) {
                return speechSynthesis;
            }
            // Assigned before the config lookups, so an exception below still leaves a usable
            // instance to return at the end.
            speechSynthesis = new TTSSpeechSynthesis();

            // Any exception from the session or config lookups below lands in the catch at the
            // end. It is only logged, and the new instance is still returned.
            ConfigData configObj = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId).getConfigDataObj();
            String engineName = Mixer.decodeStringKey("", (short) (SeedSource.getSeedInt() ^ 0x26a1));
            // Backend selection happens only when this key has a value. Otherwise control drops
            // past the if to the line that sets ttsVoiceManager to null.
            if (configObj.getStringConfigValue(engineName) != null) {
                // Builds a config key name. CharCursor yields code points, CharKind maps each one
                // to a value, the value is shifted by key, offset and the index i, and then mapped
                // back. Only the first i slots of codes form the resulting String.
                short key = (short) (XorKeyD.nextKey() ^ 0x2ea0);
                short offset = (short) (XorKeyD.nextKey() ^ 0x7c03);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharKind kind = CharKind.of(codePoint);
                    codes[i] = kind.fromValue(kind.toValue(codePoint) - (key + i) - offset);
                    i++;
                }
                // If this lookup returns null, the toString call throws, and the catch at the end
                // logs it. On a String value, toString returns the same text.
                String temp = configObj.getStringConfigValue(new String(codes, 0, i)).toString();
                // Only an exact, case-sensitive match turns TTS on. Any other value skips this
                // branch, and ttsVoiceManager is set to null below.
                if (temp.equals(ScannerHelpers.decodeWithKey("", (short) (PcgRandom.getSalt() ^ 0x2260)))) {
                    // A backend already placed in this public static field is kept and returned as
                    // is, not replaced.
                    if (ttsVoiceManager != null) {
                        return speechSynthesis;
                    }
                    // Reads two separate settings: one is compared below to choose the wedge
                    // manager, and the other is an engine name passed to the GMS manager.
                    String strVoiceEngine = configObj.getStringConfigValue(ScannerHelpers.decodeWithKeys("",
                            (short) (ScrambledRandom.getSeedInt() ^ 0x51a0), (short) (ScrambledRandom.getSeedInt() ^ 0x71a6)));
                    short engineKey = (short) (XorShiftRandom.getSeedInt() ^ 0x3115);
                    short engineOffset = (short) (XorShiftRandom.getSeedInt() ^ 0x5229);
                    int[] engineCodes = new int["".length()];
                    CharCursor engineCursor = new CharCursor("");
                    // Builds a second key name the same way as above, but each shift also XORs in
                    // an entry of KeyTable.keys, chosen by n modulo the table length.
                    int n = 0;
                    while (engineCursor.hasNext()) {
                        int codePoint = engineCursor.next();
                        CharKind kind = CharKind.of(codePoint);
                        int value = kind.toValue(codePoint);
                        short[] keys = KeyTable.keys;
                        engineCodes[n] = kind.fromValue(value - (keys[n % keys.length] ^ n * engineOffset + engineKey));
                        n++;
                    }
                    String strEngineName = configObj.getStringConfigValue(new String(engineCodes, 0, n));
                    // The voice-engine setting wins: when it matches, ignoring case, the wedge
                    // manager is used and the engine name is never looked at.
                    if (strVoiceEngine != null
                            && strVoiceEngine.equalsIgnoreCase(Mixer.unmix("", (short) (PcgRandom.getSalt() ^ 0x3f0b)))) {
                        ttsVoiceManager = TTSVoiceWedgeManager.getManager();
                        return speechSynthesis;
                    }
                    // With no engine name, or an empty one, the GMS manager's default getManager
                    // is used. The null check has to come first, because the next test calls
                    // equalsIgnoreCase on strEngineName.
                    if (strEngineName == null) {
                        ttsVoiceManager = TTSGmsManager.getManager();
                        return speechSynthesis;
                    }
                    if (strEngineName.equalsIgnoreCase("")) {
                        ttsVoiceManager = TTSGmsManager.getManager();
                        return speechSynthesis;
                    }
                    Logger.T(TAG, ScanUtils.decodeOffset("",
                            (short) (ScrambledRandom.getSeedInt() ^ 0x19d4), (short) (ScrambledRandom.getSeedInt() ^ 0x7e75)) + strEngineName);
                    // Any other name is passed to getManager, so that particular engine is asked
                    // for. The name is also logged just above.
                    ttsVoiceManager = TTSGmsManager.getManager(strEngineName);
                    return speechSynthesis;
                }
            }
            // Reached when the enabling key is absent or its value does not match. This turns off
            // all speech forwarding until the field is set again.
            ttsVoiceManager = null;
        } catch (Exception e) {
            Logger.T(TAG, Mixer.unmixPair("",
                    (short) (PseudoRandom.getSeed() ^ 0xffff9b71), (short) (PseudoRandom.getSeed() ^ 0xffff85d4)) + e);
        }
        return speechSynthesis;
    }

    /**
     * Called from the page, with text expected to be a JSON object. Each field is read in its own
     * try, so a missing field only logs an error and keeps its empty default. applyTTSProperties
     * skips fields left empty, so the earlier pitch, rate, language or volume stays in effect.
     * Nothing at all happens while ttsVoiceManager is null.
     */
    @JavascriptInterface
    public void speak(String text) {
        if (ttsVoiceManager != null) {
            // Applies the configured defaults once, before this request's own values. Request
            // values given here then override those defaults.
            if (!isConfigPropertiesApplied) {
                resetTTS();
            }
            // Empty strings stand for "not given". They remain when the JSON lacks a field or
            // cannot be parsed at all.
            String customPitch = "";
            String customRate = "";
            String customVolume = "";
            String customLang = "";
            String customText = "";

            // Builds a log label. Each code point's value is shifted by key XOR the index i before
            // being mapped back.
            short key = (short) (XorShiftRandom.getSeedInt() ^ 0x1b94);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharKind kind = CharKind.of(codePoint);
                codes[i] = kind.fromValue(kind.toValue(codePoint) - (key ^ i));
                i++;
            }
            // Logs the raw request text after the label, before any parsing.
            Logger.T(TAG, new String(codes, 0, i) + text);
            try {
                // Throws JSONException when text is not a JSON object. The outer catch then logs
                // it, and the call to applyAndSpeak after the try still runs with all-empty
                // values.
                JSONObject ttsObj = new JSONObject(text);

                try {
                    // getString throws when the field is absent. customText then stays empty, and
                    // the error is logged under a label built in the catch block.
                    customText = ttsObj.getString(ApkIntegrityChecker.decodeBlock("", (short) (XorKeyD.nextKey() ^ 0x45a)));
                    Logger.T(TAG, ApkIntegrityChecker.decodeChunk("", (short) (PcgRandom.getSalt() ^ 0x48f7)) + customText);
                } catch (JSONException ex) {
                    short labelKey = (short) (XorKeyD.nextKey() ^ 0x6d07);
                    short labelOffset = (short) (XorKeyD.nextKey() ^ 0x4545);
                    int[] labelCodes = new int["".length()];
                    CharCursor labelCursor = new CharCursor("");
                    int n = 0;
                    while (labelCursor.hasNext()) {
                        int codePoint = labelCursor.next();
                        CharKind kind = CharKind.of(codePoint);
                        int value = kind.toValue(codePoint);
                        short[] keys = KeyTable.keys;
                        labelCodes[n] = kind.fromValue((keys[n % keys.length] ^ labelKey + labelKey + n * labelOffset) + value);
                        n++;
                    }
                    Logger.E(TAG, new String(labelCodes, 0, n) + ex.getMessage());
                }

                try {
                    // Pitch is kept as a string here. applyTTSProperties converts it to a float,
                    // so a non-numeric pitch is only noticed there.
                    customPitch = ttsObj.getString(CryptoUtil.decrypt("", (short) (ScrambledRandom.getSeedInt() ^ 0x2b9e)));
                    short labelKey = (short) (RandomSource2.getSeedValue() ^ 0x5093);
                    int[] labelCodes = new int["".length()];
                    CharCursor labelCursor = new CharCursor("");
                    int n = 0;
                    while (labelCursor.hasNext()) {
                        int codePoint = labelCursor.next();
                        CharKind kind = CharKind.of(codePoint);
                        labelCodes[n] = kind.fromValue(labelKey + labelKey + n + kind.toValue(codePoint));
                        n++;
                    }
                    Logger.T(TAG, new String(labelCodes, 0, n) + customPitch);
                } catch (JSONException ex) {
                    short labelKey = (short) (XorShiftRandom.getSeedInt() ^ 0x670e);
                    short labelOffset = (short) (XorShiftRandom.getSeedInt() ^ 0x1d7e);
                    int[] labelCodes = new int["".length()];
                    CharCursor labelCursor = new CharCursor("");
                    int n = 0;
                    while (labelCursor.hasNext()) {
                        int codePoint = labelCursor.next();
                        CharKind kind = CharKind.of(codePoint);
                        labelCodes[n] = kind.fromValue((n * labelOffset ^ labelKey) + kind.toValue(codePoint));
                        n++;
                    }
                    Logger.E(TAG, new String(labelCodes, 0, n) + ex.getMessage());
                }

                try {
                    // Language code that toLocale parses later, such as "en_US". A badly formed
                    // code does not fail here, only at conversion time.
                    customLang = ttsObj.getString(Mixer.decodeStringKey("", (short) (XorShiftRandom.getSeedInt() ^ 0x1bd8)));
                    short labelKey = (short) (PseudoRandom.getSeed() ^ 0xffffcdc5);
                    short labelOffset = (short) (PseudoRandom.getSeed() ^ 0xffffbff9);
                    int[] labelCodes = new int["".length()];
                    CharCursor labelCursor = new CharCursor("");
                    int n = 0;
                    while (labelCursor.hasNext()) {
                        int codePoint = labelCursor.next();
                        CharKind kind = CharKind.of(codePoint);
                        labelCodes[n] = kind.fromValue(kind.toValue(codePoint) - (labelKey + n) - labelOffset);
                        n++;
                    }
                    Logger.T(TAG, new String(labelCodes, 0, n) + customLang);
                } catch (JSONException ex) {
                    Logger.E(TAG, ScannerHelpers.decodeWithSalt("", (short) (RandomSource2.getSeedValue() ^ 0x2d5)) + ex.getMessage());
                }

                try {
                    // Speech rate, kept as text like pitch. It is read and logged the same way.
                    customRate = ttsObj.getString(ScannerHelpers.decodeWithKey("", (short) (ScrambledRandom.getSeedInt() ^ 0x7673)));
                    short labelKey = (short) (ScrambledRandom.getSeedInt() ^ 0x7ad3);
                    short labelOffset = (short) (ScrambledRandom.getSeedInt() ^ 0x1664);
                    int[] labelCodes = new int["".length()];
                    CharCursor labelCursor = new CharCursor("");
                    int n = 0;
                    while (labelCursor.hasNext()) {
                        int codePoint = labelCursor.next();
                        CharKind kind = CharKind.of(codePoint);
                        labelCodes[n] = kind.fromValue(labelKey + n + kind.toValue(codePoint) - labelOffset);
                        n++;
                    }
                    Logger.T(TAG, new String(labelCodes, 0, n) + customRate);
                } catch (JSONException ex) {
                    short labelKey = (short) (ScrambledRandom.getSeedInt() ^ 0x3cda);
                    int[] labelCodes = new int["".length()];
                    CharCursor labelCursor = new CharCursor("");
                    int n = 0;
                    while (labelCursor.hasNext()) {
                        int codePoint = labelCursor.next();
                        CharKind kind = CharKind.of(codePoint);
                        labelCodes[n] = kind.fromValue(labelKey + labelKey + labelKey + n + kind.toValue(codePoint));
                        n++;
                    }
                    Logger.E(TAG, new String(labelCodes, 0, n) + ex.getMessage());
                }

                // Unlike the other fields, the volume field name is built before its try block. It
                // is read and logged in the same way.
                short volumeKey = (short) (PcgRandom.getSalt() ^ 0xd68);
                short volumeOffset = (short) (PcgRandom.getSalt() ^ 0x3217);
                int[] volumeCodes = new int["".length()];
                CharCursor volumeCursor = new CharCursor("");
                int v = 0;
                while (volumeCursor.hasNext()) {
                    int codePoint = volumeCursor.next();
                    CharKind kind = CharKind.of(codePoint);
                    int value = kind.toValue(codePoint);
                    short[] keys = KeyTable.keys;
                    volumeCodes[v] = kind.fromValue(value - (keys[v % keys.length] ^ v * volumeOffset + volumeKey));
                    v++;
                }
                try {
                    // Volume string; applyTTSProperties later passes it through Float.valueOf to
                    // setVolume.
                    customVolume = ttsObj.getString(new String(volumeCodes, 0, v));
                    short labelKey = (short) (XorKeyD.nextKey() ^ 0x761b);
                    int[] labelCodes = new int["".length()];
                    CharCursor labelCursor = new CharCursor("");
                    int n = 0;
                    while (labelCursor.hasNext()) {
                        int codePoint = labelCursor.next();
                        CharKind kind = CharKind.of(codePoint);
                        int value = kind.toValue(codePoint);
                        short[] keys = KeyTable.keys;
                        labelCodes[n] = kind.fromValue((keys[n % keys.length] ^ labelKey + labelKey + n) + value);
                        n++;
                    }
                    Logger.T(TAG, new String(labelCodes, 0, n) + customVolume);
                } catch (JSONException ex) {
                    short labelKey = (short) (PcgRandom.getSalt() ^ 0x1639);
                    int[] labelCodes = new int["".length()];
                    CharCursor labelCursor = new CharCursor("");
                    int n = 0;
                    while (labelCursor.hasNext()) {
                        int codePoint = labelCursor.next();
                        CharKind kind = CharKind.of(codePoint);
                        int value = kind.toValue(codePoint);
                        short[] keys = KeyTable.keys;
                        labelCodes[n] = kind.fromValue(value - (keys[n % keys.length] ^ labelKey + n));
                        n++;
                    }
                    Logger.E(TAG, new String(labelCodes, 0, n) + ex.getMessage());
                }

                // Labels for one summary log line. That line covers text, pitch, language and
                // rate, but not volume.
                String textLabel = Mixer.unmixPair("", (short) (PcgRandom.getSalt() ^ 0x2151), (short) (PcgRandom.getSalt() ^ 0x5b51));
                String pitchLabel = ScanUtils.decodeOffset("", (short) (SeedSource.getSeedInt() ^ 0x6fa), (short) (SeedSource.getSeedInt() ^ 0x776d));
                short langKey = (short) (RandomSource2.getSeedValue() ^ 0x2824);
                int[] langCodes = new int["".length()];
                CharCursor langCursor = new CharCursor("");
                int n = 0;
                while (langCursor.hasNext()) {
                    int codePoint = langCursor.next();
                    CharKind kind = CharKind.of(codePoint);
                    langCodes[n] = kind.fromValue(kind.toValue(codePoint) - (langKey + langKey + langKey + n));
                    n++;
                }
                String langLabel = new String(langCodes, 0, n);
                short rateKey = (short) (MersenneTwister.nextInt() ^ 0xffff8cf2);
                short rateOffset = (short) (MersenneTwister.nextInt() ^ 0xffffa008);
                int[] rateCodes = new int["".length()];
                CharCursor rateCursor = new CharCursor("");
                int m = 0;
                while (rateCursor.hasNext()) {
                    int codePoint = rateCursor.next();
                    CharKind kind = CharKind.of(codePoint);
                    rateCodes[m] = kind.fromValue(rateKey + m + kind.toValue(codePoint) + rateOffset);
                    m++;
                }
                String rateLabel = new String(rateCodes, 0, m);
                Logger.T(TAG, textLabel + customText + pitchLabel + customPitch + langLabel + customLang + rateLabel + customRate);
            } catch (JSONException ex) {
                Logger.E(TAG, CryptoUtil.decipher("", (short) (MersenneTwister.nextInt() ^ 0xffffa8e2)) + ex.getMessage());
            }
            // Runs even after a parse failure. In that case no property changes, and
            // synthesizeText receives an empty string.
            applyAndSpeak(customText, customPitch, customLang, customRate, customVolume);
        }
    }

    /**
     * Forwards cancel only. Any cancel notification to the page comes from onCancelEvent, not from
     * here.
     */
    @Override
    @JavascriptInterface
    public void cancel() {
        if (ttsVoiceManager != null) {
            ttsVoiceManager.cancel();
        }
    }

    @Override
    @JavascriptInterface
    public void pause() {
        // Builds and logs a fixed label before forwarding. The log is written even when there is
        // no backend.
        short key = (short) (ScrambledRandom.getSeedInt() ^ 0x5065);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharKind kind = CharKind.of(codePoint);
            codes[i] = kind.fromValue(key + key + i + kind.toValue(codePoint));
            i++;
        }
        Logger.T(TAG, new String(codes, 0, i));
        if (ttsVoiceManager != null) {
            ttsVoiceManager.pause();
        }
    }

    @Override
    @JavascriptInterface
    public void resume() {
        // Logs before forwarding, as pause does.
        Logger.T(TAG, ApkIntegrityChecker.decodeSegment("", (short) (SeedSource.getSeedInt() ^ 0xac0)));
        if (ttsVoiceManager != null) {
            ttsVoiceManager.resume();
        }
    }

    /**
     * Reports the backend's state, not the isSpeaking field, and returns false when there is no
     * backend. A page call can therefore disagree with the notification flag.
     */
    @Override
    @JavascriptInterface
    public boolean isSpeaking() {
        short key = (short) (PcgRandom.getSalt() ^ 0x62db);
        short offset = (short) (PcgRandom.getSalt() ^ 0x7656);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharKind kind = CharKind.of(codePoint);
            int value = kind.toValue(codePoint);
            short[] keys = KeyTable.keys;
            codes[i] = kind.fromValue(value - (keys[i % keys.length] ^ i * offset + key));
            i++;
        }
        Logger.T(TAG, new String(codes, 0, i));
        if (ttsVoiceManager != null) {
            return ttsVoiceManager.isSpeaking();
        }
        return false;
    }

    /**
     * Only logs. Plugin settings passed here do not change any TTS property.
     */
    @Override
    public void onSetting(PluginSetting setting) {
        Logger.T(TAG, CryptoUtil.decipher("", (short) (SeedSource.getSeedInt() ^ 0x2361)));
    }

    /**
     * Only logs. Speech is not cancelled on shutdown by this method.
     */
    @Override
    public void onShutdown() {
        Logger.T(TAG, ScannerHelpers.decodeWithKeyPair("",
                (short) (RandomSource2.getSeedValue() ^ 0x5a4e), (short) (RandomSource2.getSeedValue() ^ 0x5875)));
    }

    /**
     * When the activity pauses, speech is paused first through the JavaScript-facing pause, and
     * then a label is logged.
     */
    @Override
    public void onPause() {
        pause();
        short key = (short) (XorShiftRandom.getSeedInt() ^ 0x49d2);
        short offset = (short) (XorShiftRandom.getSeedInt() ^ 0x4887);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharKind kind = CharKind.of(codePoint);
            codes[i] = kind.fromValue(kind.toValue(codePoint) - (key + i) - offset);
            i++;
        }
        Logger.T(TAG, new String(codes, 0, i));
    }

    /**
     * Mirrors onPause: speech is resumed first, and then a label is logged.
     */
    @Override
    public void onResume() {
        resume();
        short key = (short) (SeedSource.getSeedInt() ^ 0x45dd);
        short offset = (short) (SeedSource.getSeedInt() ^ 0x2005);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharKind kind = CharKind.of(codePoint);
            codes[i] = kind.fromValue(kind.toValue(codePoint) - (i * offset ^ key));
            i++;
        }
        Logger.T(TAG, new String(codes, 0, i));
    }

    /**
     * A null locale reaches the backend unchanged. This happens when toLocale rejects a code
     * inside applyTTSProperties.
     */
    @Override
    public void setLanguage(Locale customLanguage) {
        short key = (short) (ScrambledRandom.getSeedInt() ^ 0x36d);
        short offset = (short) (ScrambledRandom.getSeedInt() ^ 0x40d5);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharKind kind = CharKind.of(codePoint);
            codes[i] = kind.fromValue(key + i + kind.toValue(codePoint) + offset);
            i++;
        }
        Logger.T(TAG, new String(codes, 0, i) + customLanguage);
        if (ttsVoiceManager != null) {
            ttsVoiceManager.setLanguage(customLanguage);
        }
    }

    /**
     * Logged and forwarded with no range check. Any limits on pitch are left to the backend.
     */
    @Override
    public void setPitch(float customPitch) {
        Logger.T(TAG, ApkIntegrityChecker.decodeSplit("",
                (short) (RandomSource2.getSeedValue() ^ 0x7379), (short) (RandomSource2.getSeedValue() ^ 0x61c5)) + customPitch);
        if (ttsVoiceManager != null) {
            ttsVoiceManager.setPitch(customPitch);
        }
    }

    /**
     * Like setPitch, the volume is logged and forwarded with no range check.
     */
    @Override
    public void setVolume(float customVolume) {
        Logger.T(TAG, ScannerHelpers.decodeWithKeyPair("",
                (short) (PseudoRandom.getSeed() ^ 0xffffe364), (short) (PseudoRandom.getSeed() ^ 0xffffbb3d)) + customVolume);
        if (ttsVoiceManager != null) {
            ttsVoiceManager.setVolume(customVolume);
        }
    }

    /**
     * Returns the backend's voice map, or null when there is no backend. getVoices turns this map
     * into JSON for the page.
     */
    @Override
    public HashMap<String, String> getVoice() {
        short key = (short) (MersenneTwister.nextInt() ^ 0xffff9e46);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharKind kind = CharKind.of(codePoint);
            codes[i] = kind.fromValue(kind.toValue(codePoint) - (key ^ i));
            i++;
        }
        Logger.T(TAG, new String(codes, 0, i));
        if (ttsVoiceManager != null) {
            return ttsVoiceManager.getVoice();
        }
        return null;
    }

    /**
     * Logs the rate after a label built with key XOR index, then forwards it.
     */
    @Override
    public void setSpeechRate(float rate) {
        short key = (short) (PseudoRandom.getSeed() ^ 0xffffe694);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharKind kind = CharKind.of(codePoint);
            codes[i] = kind.fromValue((key ^ i) + kind.toValue(codePoint));
            i++;
        }
        Logger.T(TAG, new String(codes, 0, i) + rate);
        if (ttsVoiceManager != null) {
            ttsVoiceManager.setSpeechRate(rate);
        }
    }

    /**
     * Forwards the text directly, with no property handling. speak goes through applyAndSpeak so
     * that properties are set first.
     */
    @Override
    public void synthesizeText(String customText) {
        if (ttsVoiceManager != null) {
            ttsVoiceManager.synthesizeText(customText);
        }
    }

    /**
     * Properties are applied before synthesis, so they already affect this utterance.
     */
    private void applyAndSpeak(String customText, String customPitch, String customLang, String customRate, String customVolume) {
        applyTTSProperties(customPitch, customLang, customRate, customVolume);
        synthesizeText(customText);
    }

    // Applies only values that are set and differ from the ones already in use
    private void applyTTSProperties(String pitch, String lang, String rate, String volume) {
        // A value is applied only when it is non-null, non-empty, and not equal, ignoring case, to
        // the cached one. Example: with "1.0" cached, a request for "1.5" calls setPitch(1.5f),
        // and a second "1.5" is skipped.
        if (pitch != null && !pitch.equalsIgnoreCase("") && !pitch.equalsIgnoreCase(this.pitch)) {
            // Cached before parsing. A value that Float.valueOf rejects, such as "high", is logged
            // once, and the same value is skipped on later requests.
            this.pitch = pitch;
            try {
                // Float.valueOf throws NumberFormatException on non-numeric text. The catch logs
                // it, and the backend pitch is left unchanged.
                setPitch(Float.valueOf(pitch));
            } catch (Exception ex) {
                short key = (short) (XorKeyD.nextKey() ^ 0x19ed);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharKind kind = CharKind.of(codePoint);
                    codes[i] = kind.fromValue(key + key + key + i + kind.toValue(codePoint));
                    i++;
                }
                Logger.E(TAG, new String(codes, 0, i) + ex.getMessage());
            }
        }
        // Same rules as pitch, checked separately, so one bad value does not block the others.
        if (rate != null && !rate.equalsIgnoreCase("") && !rate.equalsIgnoreCase(this.rate)) {
            this.rate = rate;
            try {
                setSpeechRate(Float.valueOf(rate));
            } catch (Exception ex) {
                Logger.E(TAG, ApkIntegrityChecker.decodeChunk("", (short) (XorShiftRandom.getSeedInt() ^ 0x7bbd)) + ex.getMessage());
            }
        }
        // Cached before conversion, like the other properties.
        if (lang != null && !lang.equalsIgnoreCase("") && !lang.equalsIgnoreCase(this.lang)) {
            this.lang = lang;
            try {
                // toLocale returns null instead of throwing on a malformed code. So a value like
                // "english" (length 7, third character not '_') reaches setLanguage as null and
                // not this catch.
                setLanguage(toLocale(lang));
            } catch (Exception ex) {
                short key = (short) (SeedSource.getSeedInt() ^ 0x724f);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharKind kind = CharKind.of(codePoint);
                    codes[i] = kind.fromValue(key + i + kind.toValue(codePoint));
                    i++;
                }
                Logger.E(TAG, new String(codes, 0, i) + ex.getMessage());
            }
        }
        // Volume follows the same change check. Float.valueOf accepts forms like "0.5" or "1".
        if (volume != null && !volume.equalsIgnoreCase("") && !volume.equalsIgnoreCase(this.volume)) {
            this.volume = volume;
            try {
                setVolume(Float.valueOf(volume));
            } catch (Exception ex) {
                short key = (short) (XorShiftRandom.getSeedInt() ^ 0x7be7);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharKind kind = CharKind.of(codePoint);
                    codes[i] = kind.fromValue(key + key + i + kind.toValue(codePoint));
                    i++;
                }
                Logger.E(TAG, new String(codes, 0, i) + ex.getMessage());
            }
        }
    }

    /**
     * Reads four config values and passes them to applyTTSProperties as pitch, language, rate and
     * volume. A null or empty config value is skipped, so an earlier value stays in effect.
     */
    public void resetTTS() {
        ConfigData configObj = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId).getConfigDataObj();
        applyTTSProperties(configObj.getStringConfigValue(Mixer.decodeStringKey("", (short) (MersenneTwister.nextInt() ^ 0xfffff822))),
                configObj.getStringConfigValue(ScanUtils.decodeShifted("", (short) (PcgRandom.getSalt() ^ 0x25ee), (short) (PcgRandom.getSalt() ^ 0x6ba3))),
                configObj.getStringConfigValue(ScannerHelpers.decodeWithKey("", (short) (ScrambledRandom.getSeedInt() ^ 0x495b))),
                configObj.getStringConfigValue(ScannerHelpers.decodeWithKeys("", (short) (PseudoRandom.getSeed() ^ 0xfffff941),
                        (short) (PseudoRandom.getSeed() ^ 0xfffffcc3))));

        // Set even when some values were missing or invalid, so speak does not call this method
        // again.
        isConfigPropertiesApplied = true;

        // Builds labels for the summary log, using the same kinds of code-point shifts as
        // elsewhere: key table, offset and index.
        short key = (short) (SeedSource.getSeedInt() ^ 0x759d);
        short offset = (short) (SeedSource.getSeedInt() ^ 0x4625);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharKind kind = CharKind.of(codePoint);
            int value = kind.toValue(codePoint);
            short[] keys = KeyTable.keys;
            codes[i] = kind.fromValue(value - (keys[i % keys.length] ^ i * offset + key));
            i++;
        }
        String pitchLabel = new String(codes, 0, i);
        String rateLabel = Mixer.unmix("", (short) (SeedSource.getSeedInt() ^ 0x480));
        short langKey = (short) (RandomSource2.getSeedValue() ^ 0x19a6);
        short langOffset = (short) (RandomSource2.getSeedValue() ^ 0xeac);
        int[] langCodes = new int["".length()];
        CharCursor langCursor = new CharCursor("");
        int n = 0;
        while (langCursor.hasNext()) {
            int codePoint = langCursor.next();
            CharKind kind = CharKind.of(codePoint);
            langCodes[n] = kind.fromValue(kind.toValue(codePoint) - (n * langOffset ^ langKey));
            n++;
        }
        String langLabel = new String(langCodes, 0, n);
        short volumeKey = (short) (PseudoRandom.getSeed() ^ 0xffffb95b);
        short volumeOffset = (short) (PseudoRandom.getSeed() ^ 0xffff91fb);
        int[] volumeCodes = new int["".length()];
        CharCursor volumeCursor = new CharCursor("");
        int m = 0;
        while (volumeCursor.hasNext()) {
            int codePoint = volumeCursor.next();
            CharKind kind = CharKind.of(codePoint);
            volumeCodes[m] = kind.fromValue(kind.toValue(codePoint) - (volumeKey + m) + volumeOffset);
            m++;
        }
        String volumeLabel = new String(volumeCodes, 0, m);
        // Logs the cached fields, which hold the values now in effect. These may differ from the
        // config values just read if those were empty or unchanged.
        Logger.T(TAG, pitchLabel + pitch + rateLabel + rate + langLabel + lang + volumeLabel + volume);
    }

    /**
     * Backend callback for the start of an utterance. It always records startTime. The start
     * notification is sent only when isSpeaking is false, so a run of starts produces one
     * notification until a done, cancel or error clears the flag.
     */
    @Override
    public void onStartEvent() {
        short key = (short) (PseudoRandom.getSeed() ^ 0xffffbcbf);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharKind kind = CharKind.of(codePoint);
            codes[i] = kind.fromValue(kind.toValue(codePoint) - (key ^ i));
            i++;
        }
        Logger.T(TAG, new String(codes, 0, i));
        startTime = System.currentTimeMillis();
        try {
            if (!isSpeaking) {
                String selector = ApkIntegrityChecker.decodeBlock("", (short) (RandomSource2.getSeedValue() ^ 0x4dd6));
                String selectorParam = ApkIntegrityChecker.decodeChunk("", (short) (MersenneTwister.nextInt() ^ 0xffffe666));
                // Both notification strings come from helpers. navigate returns without navigating
                // if the second one is null.
                navigate(selector, selectorParam);
            }
            // Reached only if navigate did not throw. A failed notification leaves isSpeaking
            // false, so the next start callback tries again.
            isSpeaking = true;
        }
        catch (Exception ex) {
            Logger.E(TAG, CryptoUtil.decrypt("", (short) (PcgRandom.getSalt() ^ 0x42f0)) + ex.getMessage());
        }
    }

    /**
     * Backend callback for the end of an utterance. It builds a log label, then computes the
     * elapsed time since the last start.
     */
    @Override
    public void onDoneEvent() {
        short key = (short) (ScrambledRandom.getSeedInt() ^ 0x3c4f);
        short offset = (short) (ScrambledRandom.getSeedInt() ^ 0x1380);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharKind kind = CharKind.of(codePoint);
            int value = kind.toValue(codePoint);
            short[] keys = KeyTable.keys;
            codes[i] = kind.fromValue(value - (keys[i % keys.length] ^ i * offset + key));
            i++;
        }
        Logger.T(TAG, new String(codes, 0, i));
        endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // Duration in seconds as text. For example, startTime 10000 and endTime 12350 give 2350
        // ms, then 2.35f, then "2.35". If no start was recorded, startTime is 0 and the difference
        // is the whole current timestamp.
        float durationInSecs = duration / 1000f;
        String strDuration = Float.toString(durationInSecs);
        try {
            // A single key paired with the duration, for the four-argument navigate.
            String[] argKeys = {Mixer.unmix("", (short) (XorKeyD.nextKey() ^ 0x2417))};
            String[] argValues = {strDuration};
            // Only a done that follows a sent start is reported. The flag is cleared only after
            // navigate returns, so a failed notification leaves it set.
            if (isSpeaking) {
                short selectorKey = (short) (RandomSource2.getSeedValue() ^ 0x1520);
                short selectorOffset = (short) (RandomSource2.getSeedValue() ^ 0x6a87);
                int[] selectorCodes = new int["".length()];
                CharCursor selectorCursor = new CharCursor("");
                int n = 0;
                while (selectorCursor.hasNext()) {
                    int codePoint = selectorCursor.next();
                    CharKind kind = CharKind.of(codePoint);
                    selectorCodes[n] = kind.fromValue(kind.toValue(codePoint) - (n * selectorOffset ^ selectorKey));
                    n++;
                }
                String selector = new String(selectorCodes, 0, n);
                short paramKey = (short) (XorShiftRandom.getSeedInt() ^ 0x6741);
                short paramOffset = (short) (XorShiftRandom.getSeedInt() ^ 0xa32);
                int[] paramCodes = new int["".length()];
                CharCursor paramCursor = new CharCursor("");
                int m = 0;
                while (paramCursor.hasNext()) {
                    int codePoint = paramCursor.next();
                    CharKind kind = CharKind.of(codePoint);
                    paramCodes[m] = kind.fromValue(kind.toValue(codePoint) - (paramKey + m) + paramOffset);
                    m++;
                }
                String selectorParam = new String(paramCodes, 0, m);
                // Sends the duration as a named argument. This goes through the argument-list
                // branch of the four-argument navigate.
                navigate(selector, selectorParam, argKeys, argValues);
                isSpeaking = false;
            }
        }
        catch (Exception ex) {
            short labelKey = (short) (XorKeyD.nextKey() ^ 0x3219);
            int[] labelCodes = new int["".length()];
            CharCursor labelCursor = new CharCursor("");
            int n = 0;
            while (labelCursor.hasNext()) {
                int codePoint = labelCursor.next();
                CharKind kind = CharKind.of(codePoint);
                labelCodes[n] = kind.fromValue(kind.toValue(codePoint) - (labelKey + labelKey + labelKey + n));
                n++;
            }
            Logger.E(TAG, new String(labelCodes, 0, n) + ex.getMessage());
        }
    }

    /**
     * Unlike done and cancel, the error notification is sent whatever isSpeaking holds, and it
     * carries no duration. It clears the flag only if navigation succeeds.
     */
    @Override
    public void onErrorEvent() {
        Logger.T(TAG, CryptoUtil.decryptPair("",
                (short) (ScrambledRandom.getSeedInt() ^ 0x67d), (short) (ScrambledRandom.getSeedInt() ^ 0x6025)));
        String selector = ApkIntegrityChecker.decodeSplit("", (short) (XorShiftRandom.getSeedInt() ^ 0x64dc), (short) (XorShiftRandom.getSeedInt() ^ 0x7eae));
        String selectorParam = CryptoUtil.decipher("", (short) (SeedSource.getSeedInt() ^ 0x3446));
        try {
            navigate(selector, selectorParam);
            isSpeaking = false;
        }
        catch (Exception ex) {
            Logger.E(TAG, ScannerHelpers.decodeWithKeyPair("",
                    (short) (PseudoRandom.getSeed() ^ 0xffff9a80), (short) (PseudoRandom.getSeed() ^ 0xffffe5af)) + ex.getMessage());
        }
    }

    /**
     * Last step of every notification path. It normalises selector into a target the core can load
     * and passes it to Common.getElementsCore().navigate.
     */
    @Override
    public void navigate(String selector){
        // This method logs under its own helper-built tag, not TAG.
        String logTag = Mixer.unmix("", (short) (PcgRandom.getSalt() ^ 0x46cd));
        short key = (short) (XorShiftRandom.getSeedInt() ^ 0x333b);
        short offset = (short) (XorShiftRandom.getSeedInt() ^ 0x64b9);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharKind kind = CharKind.of(codePoint);
            codes[i] = kind.fromValue(kind.toValue(codePoint) - (i * offset ^ key));
            i++;
        }
        Logger.T(logTag, new String(codes, 0, i) + selector);
        // Text starting with this marker has its first four characters removed. The rest goes to
        // the core unchanged, with no URL check.
        if (selector.startsWith(ScanUtils.decodeOffset("", (short) (PseudoRandom.getSeed() ^ 0xffffecce), (short) (PseudoRandom.getSeed() ^ 0xffffadbc)))) {
            selector = selector.substring(4);
        }
        else{
            try {
                // Built only to test the syntax. java.net.URL throws MalformedURLException for
                // text with no known protocol, and the object itself is discarded.
                new URL(selector);
            }
            catch (MalformedURLException e) {
                // Not a well-formed URL, so a prefix is put in front of it
                short schemeKey = (short) (SeedSource.getSeedInt() ^ 0xe14);
                int[] schemeCodes = new int["".length()];
                CharCursor schemeCursor = new CharCursor("");
                int n = 0;
                while (schemeCursor.hasNext()) {
                    int codePoint = schemeCursor.next();
                    CharKind kind = CharKind.of(codePoint);
                    schemeCodes[n] = kind.fromValue(kind.toValue(codePoint) - (schemeKey + schemeKey + schemeKey + n));
                    n++;
                }
                selector = new String(schemeCodes, 0, n) + selector;
            }
        }
        // Text that parses as a URL reaches the core exactly as given.
        Common.getElementsCore().navigate(selector);
    }

    /**
     * Puts result between a helper-built prefix and suffix and navigates to the combined string. A
     * null result means there is nothing to send, so the method returns quietly. Failures from the
     * core surface to callers, which catch Exception.
     */
    public void navigate(String selector, String result) throws NavigateException{
        if(result==null)
            return;

        Logger.T(TAG, CryptoUtil.decryptPair("", (short) (PcgRandom.getSalt() ^ 0x68e7), (short) (PcgRandom.getSalt() ^ 0x7fcb)) + result
                + ApkIntegrityChecker.decodeSplit("", (short) (MersenneTwister.nextInt() ^ 0xffffaea6), (short) (MersenneTwister.nextInt() ^ 0xffffeb35)));
        // Prefix shift uses key XOR index. The suffix below uses index times offset, XORed with
        // its own key.
        short key = (short) (RandomSource2.getSeedValue() ^ 0x6d3d);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharKind kind = CharKind.of(codePoint);
            codes[i] = kind.fromValue((key ^ i) + kind.toValue(codePoint));
            i++;
        }
        String prefix = new String(codes, 0, i);
        short suffixKey = (short) (RandomSource2.getSeedValue() ^ 0x4325);
        short suffixOffset = (short) (RandomSource2.getSeedValue() ^ 0x1100);
        int[] suffixCodes = new int["".length()];
        CharCursor suffixCursor = new CharCursor("");
        int n = 0;
        while (suffixCursor.hasNext()) {
            int codePoint = suffixCursor.next();
            CharKind kind = CharKind.of(codePoint);
            suffixCodes[n] = kind.fromValue((n * suffixOffset ^ suffixKey) + kind.toValue(codePoint));
            n++;
        }
        navigate(prefix + result + new String(suffixCodes, 0, n));
    }

    /**
     * Handles two cases. When result contains either of two markers and both arrays are given, the
     * key/value pairs are added as an argument list and a single navigation is made. Otherwise it
     * falls back to a plain wrap of result, but only if result contains one of two other markers.
     */
    public void navigate(String selector, String result, String[] argKeys, String[] argValues) throws NavigateException{
        if (result != null && argKeys != null && argValues != null
                && (result.contains(ScannerHelpers.decodeWithSalt("", (short) (PseudoRandom.getSeed() ^ 0xffff820c)))
                || result.contains(ApkIntegrityChecker.decodeBlock("", (short) (XorShiftRandom.getSeedInt() ^ 0x4112))))) {
            // Empty or mismatched arrays stop the call with no navigation at all. For example, one
            // key with two values.
            if (argKeys.length <= 0 || argValues.length <= 0 || argKeys.length != argValues.length) {
                return;
            }
            short key = (short) (SeedSource.getSeedInt() ^ 0x5958);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharKind kind = CharKind.of(codePoint);
                int value = kind.toValue(codePoint);
                short[] keys = KeyTable.keys;
                codes[i] = kind.fromValue(value - (keys[i % keys.length] ^ key + i));
                i++;
            }
            String arg = new String(codes, 0, i);
            // arguments grows one pair at a time. Each pass rebuilds it from entry, and entry
            // already holds everything built so far.
            String arguments = new String(arg);
            // Appends each key/value pair to the argument string
            for (int index = 0; index < argKeys.length; index++) {
                // A null value drops the whole notification, including pairs already built, and
                // nothing is navigated.
                if (argValues[index] == null) {
                    return;
                }
                short keyPrefixKey = (short) (RandomSource2.getSeedValue() ^ 0x2c4c);
                int[] keyPrefixCodes = new int["".length()];
                CharCursor keyPrefixCursor = new CharCursor("");
                int n1 = 0;
                while (keyPrefixCursor.hasNext()) {
                    int codePoint = keyPrefixCursor.next();
                    CharKind kind = CharKind.of(codePoint);
                    keyPrefixCodes[n1] = kind.fromValue(keyPrefixKey + n1 + kind.toValue(codePoint));
                    n1++;
                }
                String keyPrefix = new String(keyPrefixCodes, 0, n1);
                short assignKey = (short) (XorKeyD.nextKey() ^ 0x3bf4);
                int[] assignCodes = new int["".length()];
                CharCursor assignCursor = new CharCursor("");
                int n2 = 0;
                while (assignCursor.hasNext()) {
                    int codePoint = assignCursor.next();
                    CharKind kind = CharKind.of(codePoint);
                    assignCodes[n2] = kind.fromValue(assignKey + assignKey + n2 + kind.toValue(codePoint));
                    n2++;
                }
                String assign = new String(assignCodes, 0, n2);
                short openKey = (short) (SeedSource.getSeedInt() ^ 0x1d3c);
                int[] openCodes = new int["".length()];
                CharCursor openCursor = new CharCursor("");
                int n3 = 0;
                while (openCursor.hasNext()) {
                    int codePoint = openCursor.next();
                    CharKind kind = CharKind.of(codePoint);
                    openCodes[n3] = kind.fromValue(kind.toValue(codePoint) - (openKey + openKey + n3));
                    n3++;
                }
                // The text so far, then the current key placed between helper-built separator
                // strings.
                String entry = arguments + keyPrefix + argKeys[index] + assign + new String(openCodes, 0, n3);
                String argValue = argValues[index];
                short startKey = (short) (SeedSource.getSeedInt() ^ 0x54e3);
                short startOffset = (short) (SeedSource.getSeedInt() ^ 0x52f9);
                int[] startCodes = new int["".length()];
                CharCursor startCursor = new CharCursor("");
                int n4 = 0;
                while (startCursor.hasNext()) {
                    int codePoint = startCursor.next();
                    CharKind kind = CharKind.of(codePoint);
                    startCodes[n4] = kind.fromValue(kind.toValue(codePoint) - (startKey + n4) - startOffset);
                    n4++;
                }
                // Both checks look at the same value, because argValue is argValues[index]. A
                // value that already starts and ends with the expected markers is inserted as is.
                // Any other value is placed between helper-built quote strings.
                if (argValue.startsWith(new String(startCodes, 0, n4))
                        && argValues[index].endsWith(ScannerHelpers.decodeWithKey("", (short) (SeedSource.getSeedInt() ^ 0xce7)))) {
                    arguments = entry + argValues[index];
                } else {
                    short quoteKey = (short) (PseudoRandom.getSeed() ^ 0xffffa273);
                    short quoteOffset = (short) (PseudoRandom.getSeed() ^ 0xffff84e9);
                    int[] quoteCodes = new int["".length()];
                    CharCursor quoteCursor = new CharCursor("");
                    int n5 = 0;
                    while (quoteCursor.hasNext()) {
                        int codePoint = quoteCursor.next();
                        CharKind kind = CharKind.of(codePoint);
                        int value = kind.toValue(codePoint);
                        short[] keys = KeyTable.keys;
                        quoteCodes[n5] = kind.fromValue(value - (keys[n5 % keys.length] ^ n5 * quoteOffset + quoteKey));
                        n5++;
                    }
                    String openQuote = new String(quoteCodes, 0, n5);
                    short closeKey = (short) (RandomSource2.getSeedValue() ^ 0x1471);
                    int[] closeCodes = new int["".length()];
                    CharCursor closeCursor = new CharCursor("");
                    int n6 = 0;
                    while (closeCursor.hasNext()) {
                        int codePoint = closeCursor.next();
                        CharKind kind = CharKind.of(codePoint);
                        int value = kind.toValue(codePoint);
                        short[] keys = KeyTable.keys;
                        closeCodes[n6] = kind.fromValue((keys[n6 % keys.length] ^ closeKey + closeKey + n6) + value);
                        n6++;
                    }
                    arguments = entry + openQuote + argValues[index] + new String(closeCodes, 0, n6);
                }
                // A separator goes between pairs but not after the last one. With one pair, as
                // onDoneEvent and onCancelEvent send, no separator is added.
                if (index < argKeys.length - 1) {
                    arguments = arguments + ScannerHelpers.decodeWithKeys("", (short) (XorShiftRandom.getSeedInt() ^ 0x4c9b), (short) (XorShiftRandom.getSeedInt() ^ 0x75e5));
                }
            }
            // Closing text follows the last pair, and the complete list is logged before
            // navigating.
            String allArguments = arguments + Mixer.unmixPair("", (short) (PcgRandom.getSalt() ^ 0x6b6e), (short) (PcgRandom.getSalt() ^ 0xa6d));
            Logger.T(TAG, ScanUtils.decodeOffset("",
                    (short) (SeedSource.getSeedInt() ^ 0x7542), (short) (SeedSource.getSeedInt() ^ 0x2d02)) + allArguments);
            String urlPrefix = ApkIntegrityChecker.decodeSegment("", (short) (SeedSource.getSeedInt() ^ 0x55b6));
            short separatorKey = (short) (PseudoRandom.getSeed() ^ 0xffff89bb);
            short separatorOffset = (short) (PseudoRandom.getSeed() ^ 0xffff9726);
            int[] separatorCodes = new int["".length()];
            CharCursor separatorCursor = new CharCursor("");
            int n = 0;
            while (separatorCursor.hasNext()) {
                int codePoint = separatorCursor.next();
                CharKind kind = CharKind.of(codePoint);
                separatorCodes[n] = kind.fromValue(separatorKey + n + kind.toValue(codePoint) + separatorOffset);
                n++;
            }
            String separator = new String(separatorCodes, 0, n);
            short suffixKey = (short) (PseudoRandom.getSeed() ^ 0xffffee6d);
            short suffixOffset = (short) (PseudoRandom.getSeed() ^ 0xffffb9d4);
            int[] suffixCodes = new int["".length()];
            CharCursor suffixCursor = new CharCursor("");
            int m = 0;
            while (suffixCursor.hasNext()) {
                int codePoint = suffixCursor.next();
                CharKind kind = CharKind.of(codePoint);
                int value = kind.toValue(codePoint);
                short[] keys = KeyTable.keys;
                suffixCodes[m] = kind.fromValue((keys[m % keys.length] ^ suffixKey + suffixKey + m * suffixOffset) + value);
                m++;
            }
            // The final target is a prefix, then result, a separator, the argument list and a
            // suffix. It passes through navigate(String) for the same normalisation as the other
            // paths.
            navigate(urlPrefix + result + separator + allArguments + new String(suffixCodes, 0, m));
            // Returns so the fallback below does not also navigate.
            return;
        }
        // Fallback case: result must contain at least one of two markers. If it contains neither,
        // the call returns without navigating.
        if (!result.contains(CryptoUtil.decipher("", (short) (PcgRandom.getSalt() ^ 0x20ce)))) {
            short key = (short) (PcgRandom.getSalt() ^ 0x18ba);
            short offset = (short) (PcgRandom.getSalt() ^ 0x5168);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharKind kind = CharKind.of(codePoint);
                codes[i] = kind.fromValue((i * offset ^ key) + kind.toValue(codePoint));
                i++;
            }
            if (!result.contains(new String(codes, 0, i))) {
                return;
            }
        }
        short labelKey = (short) (RandomSource2.getSeedValue() ^ 0x66eb);
        int[] labelCodes = new int["".length()];
        CharCursor labelCursor = new CharCursor("");
        int i = 0;
        while (labelCursor.hasNext()) {
            int codePoint = labelCursor.next();
            CharKind kind = CharKind.of(codePoint);
            labelCodes[i] = kind.fromValue(kind.toValue(codePoint) - (labelKey ^ i));
            i++;
        }
        String label = new String(labelCodes, 0, i);
        // Logs result between two helper-built strings before building the navigation target.
        Logger.T(TAG, label + result + ApkIntegrityChecker.decodeBlock("", (short) (PcgRandom.getSalt() ^ 0x32fe)));
        short prefixKey = (short) (PcgRandom.getSalt() ^ 0x74f6);
        int[] prefixCodes = new int["".length()];
        CharCursor prefixCursor = new CharCursor("");
        int n = 0;
        while (prefixCursor.hasNext()) {
            int codePoint = prefixCursor.next();
            CharKind kind = CharKind.of(codePoint);
            int value = kind.toValue(codePoint);
            short[] keys = KeyTable.keys;
            prefixCodes[n] = kind.fromValue(value - (keys[n % keys.length] ^ prefixKey + n));
            n++;
        }
        String prefix = new String(prefixCodes, 0, n);
        short suffixKey = (short) (PseudoRandom.getSeed() ^ 0xffff9637);
        int[] suffixCodes = new int["".length()];
        CharCursor suffixCursor = new CharCursor("");
        int m = 0;
        while (suffixCursor.hasNext()) {
            int codePoint = suffixCursor.next();
            CharKind kind = CharKind.of(codePoint);
            suffixCodes[m] = kind.fromValue(suffixKey + m + kind.toValue(codePoint));
            m++;
        }
        // Same prefix, result, suffix layout as the two-argument overload, but with separately
        // built strings.
        navigate(prefix + result + new String(suffixCodes, 0, m));
    }

    /**
     * Backend pause callback. It sends a notification only while an utterance is marked as
     * speaking, and leaves isSpeaking set so a later done or cancel is still reported.
     */
    @Override
    public void onPauseEvent() {
        short key = (short) (MersenneTwister.nextInt() ^ 0xffffb137);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharKind kind = CharKind.of(codePoint);
            codes[i] = kind.fromValue(kind.toValue(codePoint) - (key + i));
            i++;
        }
        Logger.T(TAG, new String(codes, 0, i));
        try {
            if (isSpeaking) {
                short selectorKey = (short) (XorShiftRandom.getSeedInt() ^ 0x562);
                short selectorOffset = (short) (XorShiftRandom.getSeedInt() ^ 0x1cfb);
                int[] selectorCodes = new int["".length()];
                CharCursor selectorCursor = new CharCursor("");
                int n = 0;
                while (selectorCursor.hasNext()) {
                    int codePoint = selectorCursor.next();
                    CharKind kind = CharKind.of(codePoint);
                    selectorCodes[n] = kind.fromValue(selectorKey + n + kind.toValue(codePoint) - selectorOffset);
                    n++;
                }
                String selector = new String(selectorCodes, 0, n);
                String selectorParam = ScanUtils.decodeRotated("", (short) (XorKeyD.nextKey() ^ 0x1480), (short) (XorKeyD.nextKey() ^ 0x7760));
                navigate(selector, selectorParam);
            }
        }
        catch (Exception ex) {
            Logger.E(TAG, Mixer.unmix("", (short) (RandomSource2.getSeedValue() ^ 0x65c9)) + ex.getMessage());
        }
    }

    /**
     * Backend resume callback, gated on isSpeaking the same way as onPauseEvent. The flag is not
     * changed.
     */
    @Override
    public void onResumeEvent() {
        short key = (short) (SeedSource.getSeedInt() ^ 0x3ccb);
        short offset = (short) (SeedSource.getSeedInt() ^ 0x6fe6);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharKind kind = CharKind.of(codePoint);
            codes[i] = kind.fromValue(kind.toValue(codePoint) - (key + i) + offset);
            i++;
        }
        Logger.T(TAG, new String(codes, 0, i));
        try {
            if (isSpeaking) {
                String selector = ApkIntegrityChecker.decodeSegment("", (short) (PseudoRandom.getSeed() ^ 0xffff8cb7));
                String selectorParam = CryptoUtil.decryptPair("", (short) (ScrambledRandom.getSeedInt() ^ 0x264b), (short) (ScrambledRandom.getSeedInt() ^ 0x1ce1));
                navigate(selector, selectorParam);
            }
        }
        catch (Exception ex) {
            short labelKey = (short) (MersenneTwister.nextInt() ^ 0xffff8872);
            short labelOffset = (short) (MersenneTwister.nextInt() ^ 0xffffe766);
            int[] labelCodes = new int["".length()];
            CharCursor labelCursor = new CharCursor("");
            int n = 0;
            while (labelCursor.hasNext()) {
                int codePoint = labelCursor.next();
                CharKind kind = CharKind.of(codePoint);
                int value = kind.toValue(codePoint);
                short[] keys = KeyTable.keys;
                labelCodes[n] = kind.fromValue((keys[n % keys.length] ^ labelKey + labelKey + n * labelOffset) + value);
                n++;
            }
            Logger.E(TAG, new String(labelCodes, 0, n) + ex.getMessage());
        }
    }

    /**
     * Voice list for the page: turns getVoice's map into a JSON array string, one object per
     * entry. When there is no backend or getVoice throws, it returns an empty string rather than
     * an empty array.
     */
    @JavascriptInterface
    public String getVoices() {
        short key = (short) (SeedSource.getSeedInt() ^ 0xdaa);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharKind kind = CharKind.of(codePoint);
            codes[i] = kind.fromValue(key + key + key + i + kind.toValue(codePoint));
            i++;
        }
        Logger.T(TAG, new String(codes, 0, i));
        HashMap<String, String> voiceMap;
        try {
            voiceMap = getVoice();
        }
        catch (Exception ex) {
            Logger.E(TAG, ScannerHelpers.decodeWithKeys("",
                    (short) (XorKeyD.nextKey() ^ 0x4f8c), (short) (XorKeyD.nextKey() ^ 0x38e5)) + ex.getMessage());
            return "";
        }
        if (voiceMap == null) {
            return "";
        }
        JSONArray ttsArray = new JSONArray();
        Iterator<Map.Entry<String, String>> iter = voiceMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            JSONObject ttsObj = new JSONObject();
            String nameKey = ApkIntegrityChecker.decodeChunk("", (short) (MersenneTwister.nextInt() ^ 0xffffeaa1));
            try {
                // The map's key and value become two named fields. A JSONException on put only
                // prints a stack trace, and the object is still added to the array.
                ttsObj.put(nameKey, entry.getKey());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String idKey = CryptoUtil.decrypt("", (short) (ScrambledRandom.getSeedInt() ^ 0x6c2a));
            try {
                ttsObj.put(idKey, entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            short languageKeySeed = (short) (ScrambledRandom.getSeedInt() ^ 0x282f);
            int[] languageCodes = new int["".length()];
            CharCursor languageCursor = new CharCursor("");
            int n = 0;
            while (languageCursor.hasNext()) {
                int codePoint = languageCursor.next();
                CharKind kind = CharKind.of(codePoint);
                languageCodes[n] = kind.fromValue(languageKeySeed + languageKeySeed + n + kind.toValue(codePoint));
                n++;
            }
            String languageKey = new String(languageCodes, 0, n);
            // The language and region fields are always present, but they carry a constant value
            // instead of data from the map.
            String languageValue = "";
            try {
                ttsObj.put(languageKey, languageValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String regionKey = Mixer.decodeStringKey("", (short) (RandomSource2.getSeedValue() ^ 0x49b2));
            String regionValue = "";
            try {
                ttsObj.put(regionKey, regionValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String voiceValue = entry.getValue().toString();
            short defaultKeySeed = (short) (MersenneTwister.nextInt() ^ 0xffffe639);
            short defaultOffset = (short) (MersenneTwister.nextInt() ^ 0xfffff0d1);
            int[] defaultCodes = new int["".length()];
            CharCursor defaultCursor = new CharCursor("");
            int m = 0;
            while (defaultCursor.hasNext()) {
                int codePoint = defaultCursor.next();
                CharKind kind = CharKind.of(codePoint);
                defaultCodes[m] = kind.fromValue(kind.toValue(codePoint) - (defaultKeySeed + m) - defaultOffset);
                m++;
            }
            // When the voice value matches a particular string, ignoring case, an extra field is
            // added that repeats the value to mark that entry.
            if (voiceValue.equalsIgnoreCase(new String(defaultCodes, 0, m))) {
                short defaultNameSeed = (short) (ScrambledRandom.getSeedInt() ^ 0x557c);
                int[] defaultNameCodes = new int["".length()];
                CharCursor defaultNameCursor = new CharCursor("");
                int k = 0;
                while (defaultNameCursor.hasNext()) {
                    int codePoint = defaultNameCursor.next();
                    CharKind kind = CharKind.of(codePoint);
                    defaultNameCodes[k] = kind.fromValue(kind.toValue(codePoint) - (defaultNameSeed + k));
                    k++;
                }
                String defaultKey = new String(defaultNameCodes, 0, k);
                try {
                    ttsObj.put(defaultKey, entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            ttsArray.put(ttsObj);
            // Each converted entry is removed through the iterator, so the map that getVoice
            // returned is empty when the loop ends.
            iter.remove();
        }
        return ttsArray.toString();
    }

    /**
     * Backend cancel callback, built like onDoneEvent: it records endTime, sends the duration in
     * seconds as one argument, and clears isSpeaking only after a successful navigate. A cancel
     * with no sent start is not reported.
     */
    @Override
    public void onCancelEvent() {
        short key = (short) (ScrambledRandom.getSeedInt() ^ 0x1ed3);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharKind kind = CharKind.of(codePoint);
            codes[i] = kind.fromValue(key + key + i + kind.toValue(codePoint));
            i++;
        }
        Logger.T(TAG, new String(codes, 0, i));
        endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        float durationInSecs = duration / 1000f;
        String strDuration = Float.toString(durationInSecs);
        try {
            // One named argument holding the duration string, for example "0.8" after 800 ms.
            String[] argKeys = {Mixer.decodeStringKey("", (short) (PseudoRandom.getSeed() ^ 0xfffff2e1))};
            String[] argValues = {strDuration};
            if (isSpeaking) {
                String selector = ScanUtils.decodeShifted("", (short) (PcgRandom.getSalt() ^ 0x1480), (short) (PcgRandom.getSalt() ^ 0x1719));
                short paramKey = (short) (ScrambledRandom.getSeedInt() ^ 0x1073);
                int[] paramCodes = new int["".length()];
                CharCursor paramCursor = new CharCursor("");
                int n = 0;
                while (paramCursor.hasNext()) {
                    int codePoint = paramCursor.next();
                    CharKind kind = CharKind.of(codePoint);
                    paramCodes[n] = kind.fromValue(kind.toValue(codePoint) - (paramKey + n));
                    n++;
                }
                String selectorParam = new String(paramCodes, 0, n);
                navigate(selector, selectorParam, argKeys, argValues);
                isSpeaking = false;
            }
        }
        catch (Exception ex) {
            Logger.E(TAG, ScannerHelpers.decodeWithKeys("", (short) (RandomSource2.getSeedValue() ^ 0x330f),
                    (short) (RandomSource2.getSeedValue() ^ 0x1b46)) + ex.getMessage());
        }
    }

    // Accepts ll, ll_CC, ll__variant and ll_CC_variant; anything else yields null
    public static Locale toLocale(String localeName) {
        // A null name gives null, without entering the try.
        if (localeName == null) {
            return null;
        }
        // Each rejection is an IllegalArgumentException caught at the end. So any malformed input,
        // including one too short for the charAt calls, returns null instead of throwing.
        try {
            int len = localeName.length();
            // Lengths 3, 4 and 6 are rejected. Lengths 2 and 5 are exact forms, and 7 or more
            // allows a variant. For example, "en_U" (length 4) returns null.
            if (len != 2 && len != 5 && len < 7) {
                throw new IllegalArgumentException(ApkIntegrityChecker.decodeSegment("", (short) (PseudoRandom.getSeed() ^ 0xffffb192)) + localeName);
            }
            char char0 = localeName.charAt(0);
            char char1 = localeName.charAt(1);
            // The language must be two lowercase ASCII letters, so "EN_US" returns null.
            if (!(char0 >= 'a' && char0 <= 'z' && char1 >= 'a' && char1 <= 'z')) {
                throw new IllegalArgumentException(CryptoUtil.decryptPair("",
                        (short) (XorKeyD.nextKey() ^ 0x6237), (short) (XorKeyD.nextKey() ^ 0x4726)) + localeName);
            }
            // "fr" gives Locale("fr", "").
            if (len == 2) {
                return new Locale(localeName, "");
            }
            // After the language, a length of 5 or 7+ must continue with an underscore. "en-US"
            // returns null.
            if (localeName.charAt(2) != '_') {
                short key = (short) (PseudoRandom.getSeed() ^ 0xffffabb4);
                short offset = (short) (PseudoRandom.getSeed() ^ 0xffffbf9d);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharKind kind = CharKind.of(codePoint);
                    int value = kind.toValue(codePoint);
                    short[] keys = KeyTable.keys;
                    codes[i] = kind.fromValue((keys[i % keys.length] ^ key + key + i * offset) + value);
                    i++;
                }
                throw new IllegalArgumentException(new String(codes, 0, i) + localeName);
            }
            char char3 = localeName.charAt(3);
            // Empty country form: "en__POSIX" (length 9) gives language en, no country, and
            // variant POSIX.
            if (char3 == '_') {
                return new Locale(localeName.substring(0, 2), "", localeName.substring(4));
            }
            char char4 = localeName.charAt(4);
            // The country must be two uppercase ASCII letters, so "en_us" returns null.
            if (!(char3 >= 'A' && char3 <= 'Z' && char4 >= 'A' && char4 <= 'Z')) {
                short key = (short) (ScrambledRandom.getSeedInt() ^ 0x35b8);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharKind kind = CharKind.of(codePoint);
                    codes[i] = kind.fromValue((key ^ i) + kind.toValue(codePoint));
                    i++;
                }
                throw new IllegalArgumentException(new String(codes, 0, i) + localeName);
            }
            // "en_US" gives Locale("en", "US").
            if (len == 5) {
                return new Locale(localeName.substring(0, 2), localeName.substring(3, 5));
            }
            // Lengths 7 and above need a second underscore before the variant. "en_USxPOSIX"
            // returns null.
            if (localeName.charAt(5) != '_') {
                short key = (short) (ScrambledRandom.getSeedInt() ^ 0x2c33);
                short offset = (short) (ScrambledRandom.getSeedInt() ^ 0x4922);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharKind kind = CharKind.of(codePoint);
                    codes[i] = kind.fromValue((i * offset ^ key) + kind.toValue(codePoint));
                    i++;
                }
                throw new IllegalArgumentException(new String(codes, 0, i) + localeName);
            }
            // "en_US_POSIX" gives language en, country US and variant POSIX. Everything from index
            // 6 on becomes the variant.
            return new Locale(localeName.substring(0, 2), localeName.substring(3, 5), localeName.substring(6));
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * On each page start, cancels current speech when a config value equals an expected string. If
     * that value is absent or different, the method only logs.
     */
    @Override
    public void onPageStarted(String url) {
        try {
            short key = (short) (ScrambledRandom.getSeedInt() ^ 0x6c31);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharKind kind = CharKind.of(codePoint);
                codes[i] = kind.fromValue(kind.toValue(codePoint) - (key ^ i));
                i++;
            }
            Logger.T(TAG, new String(codes, 0, i));
            ConfigData configObj = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId).getConfigDataObj();
            String engineName = ApkIntegrityChecker.decodeBlock("", (short) (XorKeyD.nextKey() ^ 0x3731));
            // Read fresh on every page start, so a config change applies without calling
            // getInstance again.
            String customTtsEngine = configObj.getStringConfigValue(engineName);

            if(customTtsEngine==null)
                return;
            String strApplyChange = ApkIntegrityChecker.decodeChunk("", (short) (MersenneTwister.nextInt() ^ 0xffffcd5e));
            if (!customTtsEngine.equals(strApplyChange))
                return;

            Logger.T(TAG, CryptoUtil.decrypt("", (short) (XorKeyD.nextKey() ^ 0x5179)));
            // Unlike the other forwarding calls, this one is not null-checked. With no backend it
            // throws, and the catch below logs it as a warning.
            ttsVoiceManager.cancel();
            short doneKey = (short) (PseudoRandom.getSeed() ^ 0xffffbd15);
            int[] doneCodes = new int["".length()];
            CharCursor doneCursor = new CharCursor("");
            int n = 0;
            while (doneCursor.hasNext()) {
                int codePoint = doneCursor.next();
                CharKind kind = CharKind.of(codePoint);
                doneCodes[n] = kind.fromValue(doneKey + doneKey + n + kind.toValue(codePoint));
                n++;
            }
            Logger.T(TAG, new String(doneCodes, 0, n));
        }
        catch (Exception ex) {
            short labelKey = (short) (XorShiftRandom.getSeedInt() ^ 0x50f2);
            int[] labelCodes = new int["".length()];
            CharCursor labelCursor = new CharCursor("");
            int n = 0;
            while (labelCursor.hasNext()) {
                int codePoint = labelCursor.next();
                CharKind kind = CharKind.of(codePoint);
                labelCodes[n] = kind.fromValue(kind.toValue(codePoint) - (labelKey + labelKey + n));
                n++;
            }
            // Logged at warning level, not error: a failed cancel here does not stop the page from
            // loading.
            Logger.W(TAG, new String(labelCodes, 0, n) + ex.getMessage());
        }
    }
}
