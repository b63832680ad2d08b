/*
 * Implements the notification interface on Android: popups are kept by id in a SparseArray guarded
 * by synchronizing on that array, while one MediaPlayer, one AudioTrack and one Vibrator are held
 * in fields and replaced or stopped by the play, beep, vibrate and stop methods. showStatus turns
 * its arguments into a property map and hands it to showPopup, and hidePopup and closePopupById
 * remove entries and release their Channel. Log text, map keys and the vibrator service name are
 * built at run time by inline per-character loops keyed from seed and salt providers. stopPlayback
 * tears down all three media objects and backs the three stop wrappers.
 */
package app.scanner;

import android.app.Activity;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.SparseArray;

import com.velmelia.notification.INotificationSingleton;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.file.RhoFileApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 알림 기능을 구현하는 클래스
 * - 알림 팝업 표시 및 종료
 * - 파일 재생
 * - 비프음 재생
 * - 진동 제어
 * - 재생 및 진동 중단
 **/
public class NotificationService2 implements INotificationSingleton {

    public static String logTag = NotificationService2.class.getSimpleName();

    /**
     * Maps popup id to its Channel; SparseArray is not thread-safe, so each access in this class
     * holds its lock.
     */
    public SparseArray<Channel> popups;
    public MediaPlayer mediaPlayer;
    public AudioTrack audioTrack;
    public Vibrator vibrator;
    /**
     * Last id handed out; it only grows, so ids are not reused.
     */
    public int popupCounter;

    public NotificationService2() {
        popups = new SparseArray<Channel>();
        // Starting at -1 makes the first popup's id 0.
        popupCounter = -1;
        audioTrack = null;
    }

    // 팝업 생성
    @Override
    public void showPopup(final Map<String, Object> properties, final IMethodResult callbackResult) {
        short key = (short) (KeyProvider.getKey() ^ 0x6c88);
        short step = (short) (KeyProvider.getKey() ^ 0x6fd);
        int[] output = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int resultIndex = 0;
        while (cursor.hasNext()) {
            int codeChar = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codeChar);
            // By precedence this is decoded - ((resultIndex * step) ^ key): the product is XORed
            // with key before subtracting.
            output[resultIndex] = decoder.encode(decoder.decode(codeChar) - (resultIndex * step ^ key));
            resultIndex++;
        }
        Logger.T(logTag, new String(output, 0, resultIndex));

        Channel config;
        synchronized (popups) {
            // The counter bump, the id use and the append share one lock, so two concurrent calls
            // cannot get the same id.
            ++popupCounter;
            short key2 = (short) (KeyProvider.getKey() ^ 0x45a9);
            short offset2 = (short) (KeyProvider.getKey() ^ 0x5b9d);
            int[] output2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int resultIndex2 = 0;
            while (cursor2.hasNext()) {
                int codeChar = cursor2.nextChar();
                CharDecoder decoder = CharDecoder.kindOf(codeChar);
                output2[resultIndex2] = decoder.encode(decoder.decode(codeChar) - (key2 + resultIndex2) + offset2);
                resultIndex2++;
            }
            final String pCloseCommand = new String(output2, 0, resultIndex2);
            Logger.T(logTag, new StringBuilder(pCloseCommand).append(popupCounter).toString());
            config = new Channel(popupCounter, properties, callbackResult);
            // append suits this map because each new id is larger than every stored key, which
            // keeps the keys sorted without a search.
            popups.append(popupCounter, config);
        }

        // The apply calls run after the lock is released; the checks are independent, so one
        // Channel may run several of them.
        if (config.isPrimary()) {
            config.applyPrimary();
        }
        if (config.isSecondary()) {
            config.applySecondary();
        }
        if (config.isTertiary()) {
            config.applyTertiary();
        }
    }

    // 가장 최근 생성된 팝업 종료
    @Override
    public void hidePopup(final IMethodResult callbackResult) {
        Channel configuration = null;
        synchronized (popups) {
            // SparseArray keeps keys sorted, so the last index holds the highest, most recently
            // added id.
            final int length = popups.size() - 1;
            if (length >= 0) {
                configuration = popups.valueAt(length);
                if (configuration != null) {
                    // The Channel is released before removal while the lock is still held.
                    configuration.release();
                    popups.removeAt(length);
                    Logger.T(
                            logTag,
                            Mixer.decodeStringSum("", (short) (SeedSource.getSeedInt() ^ 0x2235)) + configuration.label
                    );
                }
            } else {
                // An empty map is an error here: the method throws RuntimeException with a
                // runtime-built message rather than returning.
                short key = (short) (PseudoRandom.getSeed() ^ 0xffffc5a1);
                int[] output = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int resultIndex = 0;
                while (cursor.hasNext()) {
                    int codeChar = cursor.nextChar();
                    CharDecoder decoder = CharDecoder.kindOf(codeChar);
                    output[resultIndex] = decoder.encode(key + resultIndex + decoder.decode(codeChar));
                    resultIndex++;
                }
                final String pTestCommand = new String(output, 0, resultIndex);
                throw new RuntimeException(pTestCommand);
            }
        }
    }

    // 상태 알림
    @Override
    public void showStatus(final String title, final String hint, final String backButton, final IMethodResult callbackResult) {
        Map<String, Object> properties = new HashMap<String, Object>();

        // Null arguments are skipped, so their keys are absent from the map rather than mapped to
        // null.
        if (title != null) {
            properties.put(
                    ApkIntegrityChecker.decodeCipher("", (short) (KeyC.getSalt() ^ 0x1eb)), title
            );
        }
        if (hint != null) {
            properties.put(
                    CryptoUtil.decodeXorStringC("", (short) (MersenneTwister.nextInt() ^ 0xffff85c6), (short) (MersenneTwister.nextInt() ^ 0xffffe40a)), hint
            );
        }
        if (backButton != null) {
            List<String> buttonsList = new ArrayList<String>();
            // The back button is stored as a one-element list under its own key.
            buttonsList.add(backButton);
            short key = (short) (SaltProvider.getSalt() ^ 0x72a4);
            short step = (short) (SaltProvider.getSalt() ^ 0x71d1);
            int[] output = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int resultIndex = 0;
            while (cursor.hasNext()) {
                int codeChar = cursor.nextChar();
                CharDecoder decoder = CharDecoder.kindOf(codeChar);
                int decoded = decoder.decode(codeChar);
                short[] table = KeyTable.values;
                // Since + binds before ^, the table entry is XORed with key + key + resultIndex *
                // step and then added to decoded; the % wraps the index so any input length works
                // with the table.
                output[resultIndex] = decoder.encode((table[resultIndex % table.length] ^ key + key + resultIndex * step) + decoded);
                resultIndex++;
            }
            String pMaterialButton = new String(output, 0, resultIndex);
            properties.put(pMaterialButton, buttonsList);
        }

        // This second list is built on every call, whatever the arguments, and holds two
        // runtime-built entries.
        List<String> buttonsList = new ArrayList<String>();
        buttonsList.add(
                CryptoUtil.decodeXorStringB("", (short) (SeedSource.getSeedInt() ^ 0x685c))
        );
        short key = (short) (RandomSource2.getSeedValue() ^ 0x7624);
        short step = (short) (RandomSource2.getSeedValue() ^ 0x1847);
        int[] output = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int resultIndex = 0;
        while (cursor.hasNext()) {
            int codeChar = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codeChar);
            output[resultIndex] = decoder.encode((resultIndex * step ^ key) + decoder.decode(codeChar));
            resultIndex++;
        }
        buttonsList.add(new String(output, 0, resultIndex));
        properties.put(ScannerHelpers.decodeXorIndex(
                "", (short) (SaltProvider.getSalt() ^ 0x69dc))
                , buttonsList);
        // The finished map goes through showPopup, so status popups get ids, logging and Channel
        // handling like any other popup.
        showPopup(properties, callbackResult);
    }

    // 번호로 팝업을 닫고 결과 전달
    public void closePopupById(final int id, final int priority) {
        Channel config;
        short key = (short) (KeyC.getSalt() ^ 0x36f);
        int[] output = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int resultIndex = 0;
        while (cursor.hasNext()) {
            int codeChar = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codeChar);
            // Each element drops by twice key plus its position.
            output[resultIndex] = decoder.encode(decoder.decode(codeChar) - (key + key + resultIndex));
            resultIndex++;
        }
        short key2 = (short) (PseudoRandom.getSeed() ^ 0xfffff73f);
        short offset2 = (short) (PseudoRandom.getSeed() ^ 0xffffbdd7);
        int[] output2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int resultIndex2 = 0;
        while (cursor2.hasNext()) {
            int codeChar = cursor2.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codeChar);
            output2[resultIndex2] = decoder.encode(decoder.decode(codeChar) - (key2 + resultIndex2) - offset2);
            resultIndex2++;
        }
        final String format = new StringBuilder(new String(output, 0, resultIndex))
                .append(id)
                .append(new String(output2, 0, resultIndex2))
                .append(priority).toString();
        Logger.T(logTag, format);

        synchronized (popups) {
            // Lookup is by id, not index, so an unknown or already closed id yields null and only
            // the log line happens.
            config = popups.get(id);
            if (config != null) {
                config.release();
                // delete removes by key, so other ids keep their entries.
                popups.delete(id);
                short key3 = (short) (SaltProvider.getSalt() ^ 0x791b);
                int[] output3 = new int["".length()];
                CharCursor cursor3 = new CharCursor("");
                int resultIndex3 = 0;
                while (cursor3.hasNext()) {
                    int codeChar = cursor3.nextChar();
                    CharDecoder decoder = CharDecoder.kindOf(codeChar);
                    output3[resultIndex3] = decoder.encode(decoder.decode(codeChar) - (key3 + resultIndex3));
                    resultIndex3++;
                }
                final String format2 = new StringBuilder(
                        new String(output3, 0, resultIndex3)
                ).append(config.label).toString();
                Logger.I(logTag, format2);
            }
        }

        // config still refers to the removed Channel, so updatePriority runs on it outside the
        // lock.
        if (config != null) {
            config.release();
            config.updatePriority(priority);
        }
    }

    // 재생
    @Override
    public void playFile(final String filePath, final String notificationArg, final IMethodResult callbackResult) {
        // prefix, separator and suffix are built on each call to frame the file path and argument
        // in the trace log.
        String prefix = ScannerHelpers.decodeAddDifference("", (short) (SaltProvider.getSalt() ^ 0x6d49), (short) (SaltProvider.getSalt() ^ 0x760b));

        short key = (short) (XorShiftRandom.getSeedInt() ^ 0x7f21);
        short step = (short) (XorShiftRandom.getSeedInt() ^ 0x7e64);
        int[] output = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int resultIndex = 0;
        while (cursor.hasNext()) {
            int codeChar = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codeChar);
            int decoded = decoder.decode(codeChar);
            short[] table = KeyTable.values;
            // Here the table entry is XORed with resultIndex * step + key, and that is subtracted
            // from decoded.
            output[resultIndex] = decoder.encode(decoded - (table[resultIndex % table.length] ^ resultIndex * step + key));
            resultIndex++;
        }
        String separator = new String(output, 0, resultIndex);

        short key2 = (short) (SaltProvider.getSalt() ^ 0x2dd9);
        int[] output2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int resultIndex2 = 0;
        while (cursor2.hasNext()) {
            int codeChar = cursor2.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codeChar);
            int decoded = decoder.decode(codeChar);
            short[] table = KeyTable.values;
            output2[resultIndex2] = decoder.encode((table[resultIndex2 % table.length] ^ key2 + key2 + resultIndex2) + decoded);
            resultIndex2++;
        }
        String suffix = new String(output2, 0, resultIndex2);

        try {
            final String format = new StringBuilder(prefix)
                    .append(filePath).append(separator).append(notificationArg).append(suffix).toString();
            Logger.T(logTag, format);

            // Releasing the previous player first means the field holds one MediaPlayer at a time.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }

            mediaPlayer = new MediaPlayer();
            // The error listener receives this service, giving it access to the current fields.
            mediaPlayer.setOnErrorListener(new PlayerErrorListener(this));
            mediaPlayer.setDataSource(RhoFileApi.openFd(filePath));
            // prepare is synchronous, so start runs only once the source is ready; a failure in
            // either throws into the catch.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception ex) {
            // Any exception is logged and reported through callbackResult with its localized
            // message, and the method returns normally.
            Logger.E(logTag, ex);
            callbackResult.setError(ex.getLocalizedMessage());
        }
    }

    // 비프음 재생
    @Override
    public synchronized void beep(final Map<String, Integer> properties, final IMethodResult callbackResult) {
        // beep is synchronized on this, so two beeps cannot tear down and replace audioTrack at
        // once; the previous track is flushed and stopped first.
        if (audioTrack != null) {
            try {
                audioTrack.flush();
                audioTrack.stop();
            } catch (IllegalStateException ex) {
                short key = (short) (MersenneTwister.nextInt() ^ 0xffffd000);
                int[] output = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int resultIndex = 0;
                while (cursor.hasNext()) {
                    int codeChar = cursor.nextChar();
                    CharDecoder decoder = CharDecoder.kindOf(codeChar);
                    output[resultIndex] = decoder.encode(decoder.decode(codeChar) - (key ^ resultIndex));
                    resultIndex++;
                }
                Logger.D(logTag, new String(output, 0, resultIndex));
            } finally {
                // release runs in finally, so the track is freed even when stopping failed.
                audioTrack.release();
            }
            audioTrack = null;
        }

        short key = (short) (RandomSource2.getSeedValue() ^ 0x578f);
        short step = (short) (RandomSource2.getSeedValue() ^ 0xbab);
        int[] output = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int resultIndex = 0;
        while (cursor.hasNext()) {
            int codeChar = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codeChar);
            int decoded = decoder.decode(codeChar);
            short[] table = KeyTable.values;
            output[resultIndex] = decoder.encode((table[resultIndex % table.length] ^ key + key + resultIndex * step) + decoded);
            resultIndex++;
        }
        // The three properties are looked up by keys built at run time; a missing key gives null.
        Integer itrKey = properties.get(new String(output, 0, resultIndex));

        short key2 = (short) (RandomSource2.getSeedValue() ^ 0x2f03);
        int[] output2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int resultIndex2 = 0;
        while (cursor2.hasNext()) {
            int codeChar = cursor2.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codeChar);
            output2[resultIndex2] = decoder.encode((key2 ^ resultIndex2) + decoder.decode(codeChar));
            resultIndex2++;
        }
        Integer length = properties.get(new String(output2, 0, resultIndex2));
        Integer state = properties.get(
                ScannerHelpers.decodeShiftXor(
                        "", (short) (KeyC.getSalt() ^ 0x1ef9), (short) (KeyC.getSalt() ^ 0x4d30)
                )
        );

        // Defaults are 2000 for sequenceData and 1000 for trackBuffer; sequenceLength accepts only
        // 0..3, so 5 or -1 becomes 1 while 0 stays 0.
        int sequenceData = (itrKey != null) ? itrKey.intValue() : 2000;
        int sequenceLength = (length != null && length.intValue() >= 0 && length.intValue() <= 3) ? length.intValue() : 1;
        int trackBuffer = (state != null) ? state.intValue() : 1000;

        // ToneBuffer receives this service and sequenceData, and play then gets the buffer value
        // and length.
        ToneBuffer trackBuilder = new ToneBuffer(this, sequenceData);
        trackBuilder.play(trackBuffer, sequenceLength);
    }

    // 진동 수행
    @Override
    public void vibrate(final int milliseconds, final IMethodResult callbackResult) {
        Logger.T(
                logTag, ApkIntegrityChecker.decodeOffset("", (short) (KeyC.getSalt() ^ 0x3a7c)) + milliseconds
        );

        // A zero duration is only logged: the current vibration is not cancelled.
        if (milliseconds != 0) {
            final Activity activity = RhodesActivity.safeGetInstance();

            if (vibrator != null) {
                // Cancelling first stops any earlier vibration before a new one starts.
                vibrator.cancel();
            }

            short key = (short) (XorShiftRandom.getSeedInt() ^ 0x1393);
            int[] output = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int resultIndex = 0;
            while (cursor.hasNext()) {
                int codeChar = cursor.nextChar();
                CharDecoder decoder = CharDecoder.kindOf(codeChar);
                int decoded = decoder.decode(codeChar);
                short[] table = KeyTable.values;
                // The table entry is XORed with key + resultIndex, and that is subtracted from
                // decoded.
                output[resultIndex] = decoder.encode(decoded - (table[resultIndex % table.length] ^ key + resultIndex));
                resultIndex++;
            }
            // The service name is built at run time and the result is cast to Vibrator, replacing
            // the held vibrator.
            vibrator = (Vibrator) activity.getSystemService(new String(output, 0, resultIndex));

            // Durations are clamped: 20000 becomes 15000, a negative value becomes 1000, and 300
            // passes as is.
            int millisecond = (milliseconds > 15000) ? 15000 : milliseconds;
            vibrator.vibrate((millisecond > 0) ? millisecond : 1000L);
        }
    }

    // 오디오, 진동, 미디어 재생 중단
    public void stopPlayback() {
        // The track is released and the field cleared in finally, so beep later finds a null track
        // even when stopping failed.
        if (audioTrack != null) {
            try {
                audioTrack.flush();
                audioTrack.stop();
            } catch (IllegalStateException ex) {
                Logger.D(logTag, ApkIntegrityChecker.decodeOffset("", (short) (KeyProvider.getKey() ^ 0x6286)));
            } finally {
                audioTrack.release();
                audioTrack = null;
            }
        }

        // The vibrator is cancelled but kept, so a later vibrate can cancel it again.
        if (vibrator != null) {
            vibrator.cancel();
        }

        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ex2) {
                short key = (short) (XorShiftRandom.getSeedInt() ^ 0x5afe);
                int[] output = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int resultIndex = 0;
                while (cursor.hasNext()) {
                    int codeChar = cursor.nextChar();
                    CharDecoder decoder = CharDecoder.kindOf(codeChar);
                    int decoded = decoder.decode(codeChar);
                    short[] table = KeyTable.values;
                    output[resultIndex] = decoder.encode(decoded - (table[resultIndex % table.length] ^ key + resultIndex));
                    resultIndex++;
                }
                final String pIOSDocument = new String(output, 0, resultIndex);
                Logger.D(logTag, pIOSDocument);
            } finally {
                // Releasing in finally and clearing the field means playFile will not release this
                // player a second time.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    public void stopAudio() {
        // stopAudio, stopMedia and stopAll each stop the track, the vibrator and the player
        // together, not only the one their name suggests.
        stopPlayback();
    }

    public void stopMedia() {
        stopPlayback();
    }

    public void stopAll() {
        stopPlayback();
    }
}
