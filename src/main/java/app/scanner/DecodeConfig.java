/*
 * Produces the audio feedback tone for a decode. resolveWav returns the configured wav when it
 * contains a marker text. Otherwise loadConfig reads the duration, volume and frequency strings
 * from RhodesActivity, parses and range-checks them, and passes them to buildCacheUri.
 * buildCacheUri has WavToneGenerator synthesize a file and returns that file's URI. The setters
 * change one of the static parameters and fill the other two with defaults while they are still
 * -1, and getUri reuses lastUri while the parameters equal the last* values. All of this state is
 * static and shared, and loadConfig records the last* values but stores its URI in currentUri, not
 * lastUri.
 */
package app.scanner;

import android.util.Log;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;

import java.io.File;

// 作用：音频反馈。
// 根据频率、音量、时长生成提示音文件，并返回其 URI。
public class DecodeConfig {

    // 日志 TAG（运行时解码）
    public static String logTag = CryptoUtil.decodeXorStringB("", (short) (MersenneTwister.nextInt() ^ 0xffffcd8f));

    // 上次生成提示音时使用的频率、音量、时长
    public static int lastFrequency = -1;
    public static int lastVolume = -1;
    public static int lastDuration = -1;
    // 当前频率（0-65535）、音量（0-5）、时长（0-5000）
    public static int frequency = -1;
    public static int volume = -1;
    public static int duration = -1;
    /**
     * Fallbacks used whenever a parameter is still unset (-1) or out of range; for example,
     * setFrequency(70000) stores 3000.
     */
    public static int defaultFrequency = 3000;
    public static int defaultVolume = 2;
    public static int defaultDuration = 250;

    // loadConfig 生成的提示音文件 URI
    public static String currentUri = null;

    // getUri 缓存的提示音文件 URI
    public static String lastUri = null;

    // 从 RhodesActivity 读取的时长、音量、频率配置（字符串格式）
    public static String decodeDuration;
    /**
     * Raw strings as loadConfig last read them; decodeFrequency is overwritten with the text after
     * its first two characters once its prefix matches.
     */
    public static String decodeVolume;
    public static String decodeFrequency;

    // 设置提示音频率（超出 0-65535 时使用默认值）
    public static void setFrequency(int freq) {
        // 确保 duration 和 volume 已初始化
        if (duration == -1) {
            // -1 marks a parameter as unset, so filling the other two here means getUri never
            // hands buildCacheUri a -1 for them after any setter has run.
            duration = defaultDuration;
        }
        if (volume == -1) {
            volume = defaultVolume;
        }
        // 更新新的 frequency 值
        frequency = (freq > -1 && freq <= 65535) ? freq : defaultFrequency;
        // frequency has already been range-checked inclusively: 0 and 65535 are kept, while -1 or
        // 65536 fall back to 3000. key1 and key2 feed the per-character transform that builds the
        // first log label.
        short key1 = (short) (MersenneTwister.nextInt() ^ 0xfffff34d);
        short key2 = (short) (MersenneTwister.nextInt() ^ 0xffff8aaa);
        int[] prefixCodes = new int["".length()];
        CharStream prefixStream = new CharStream("");
        int prefixIndex = 0;
        // Each character is mapped through its CharCodec, shifted by both keys and its position,
        // and prefixIndex ends as the count of codes written, which bounds the String built from
        // them.
        while (prefixStream.hasNext()) {
            int ch = prefixStream.next();
            CharCodec codec = CharCodec.of(ch);
            prefixCodes[prefixIndex] = codec.encode(key1 + prefixIndex + codec.decode(ch) + key2);
            prefixIndex++;
        }
        // Traces all three parameters as they stand after the update.
        Logger.T(logTag, new String(prefixCodes, 0, prefixIndex) + duration
                + ApkIntegrityChecker.decodeTwoKeys("", (short) (LcgRandom.nextSeed() ^ 0x3f6b), (short) (LcgRandom.nextSeed() ^ 0x1027)) + volume
                + CryptoUtil.decodeXorStringB("", (short) (SeedSource.getSeedInt() ^ 0x5f79)) + frequency);
    }

    // 设置音频反馈时长（超出 0-5000 时使用默认值）
    public static void setDuration(int dur) {
        // 确保 frequency 和 volume 已初始化
        if (frequency == -1) {
            frequency = defaultFrequency;
        }
        if (volume == -1) {
            volume = defaultVolume;
        }
        // 更新新的 duration 值
        duration = (dur > -1 && dur <= 5000) ? dur : defaultDuration;
        // duration is kept only within 0..5000 inclusive, so 5000 stays and 5001 becomes 250. The
        // labels built here only decorate the trace line.
        String durationLabel = Mixer.decodeStringTwoKeys("",
                (short) (XorShiftRandom.getSeedInt() ^ 0x2d33), (short) (XorShiftRandom.getSeedInt() ^ 0x3fee));
        String volumeLabel = StringCipher.decodeShift("",
                (short) (SeedValueHolder.getSeedValue() ^ 0x24d3), (short) (SeedValueHolder.getSeedValue() ^ 0x7a1e));
        short key = (short) (ScrambledRandom.getSeedInt() ^ 0xffffe515);
        int[] frequencyCodes = new int["".length()];
        CharStream frequencyStream = new CharStream("");
        int frequencyIndex = 0;
        while (frequencyStream.hasNext()) {
            int ch = frequencyStream.next();
            CharCodec codec = CharCodec.of(ch);
            frequencyCodes[frequencyIndex] = codec.encode(codec.decode(ch) - (key + key + key + frequencyIndex));
            frequencyIndex++;
        }
        Logger.T(logTag, durationLabel + duration + volumeLabel + volume + new String(frequencyCodes, 0, frequencyIndex) + frequency);
    }

    /**
     * 设置提示音音量（超出 0-5 时使用默认值）
     * @param vol 音量
     */
    public static void setVolume(int vol) {
        // 确保 frequency 和 duration 已初始化
        if (frequency == -1) {
            frequency = defaultFrequency;
        }
        if (duration == -1) {
            duration = defaultDuration;
        }
        // 更新新的 volume 值
        volume = (vol > -1 && vol <= 5) ? vol : defaultVolume;
        // volume is kept only within 0..5, so 6 becomes defaultVolume 2. The keys below build the
        // labels for the trace.
        short key1 = (short) (MersenneTwister.nextInt() ^ 0xffff8da0);
        short key2 = (short) (MersenneTwister.nextInt() ^ 0xfffff5c8);
        int[] durationCodes = new int["".length()];
        CharStream durationStream = new CharStream("");
        int durationIndex = 0;
        while (durationStream.hasNext()) {
            int ch = durationStream.next();
            CharCodec codec = CharCodec.of(ch);
            durationCodes[durationIndex] = codec.encode((durationIndex * key2 ^ key1) + codec.decode(ch));
            durationIndex++;
        }
        String durationLabel = new String(durationCodes, 0, durationIndex);
        short key3 = (short) (PcgRandom.getSalt() ^ 0x39b0);
        int[] volumeCodes = new int["".length()];
        CharStream volumeStream = new CharStream("");
        int volumeIndex = 0;
        while (volumeStream.hasNext()) {
            int ch = volumeStream.next();
            CharCodec codec = CharCodec.of(ch);
            // Unlike the loop above, this one subtracts key3 XOR the position from each decoded
            // character.
            volumeCodes[volumeIndex] = codec.encode(codec.decode(ch) - (key3 ^ volumeIndex));
            volumeIndex++;
        }
        Logger.T(logTag, durationLabel + duration + new String(volumeCodes, 0, volumeIndex) + volume
                + ApkIntegrityChecker.decodeOffset("", (short) (LcgRandom.nextSeed() ^ 0x3894)) + frequency);
    }

    /**
     * 获取当前频率、时长、音量对应的提示音文件 URI，参数未变时返回缓存值
     */
    public static String getUri() {
        // 参数与上次生成时相同则直接返回缓存的 URI
        if (lastFrequency == frequency && lastDuration == duration && lastVolume == volume) {
            // Cache hit: all three parameters match the last recorded ones, so no tone is
            // synthesized again and lastUri is returned. That value may be null if the last build
            // produced no file, or if only loadConfig has recorded these parameters.
            Logger.T(logTag, StringCipher.decodePair("",
                    (short) (MersenneTwister.nextInt() ^ 0xfffff68a), (short) (MersenneTwister.nextInt() ^ 0xffff89d9)));
            return lastUri;
        }
        else {
            short key1 = (short) (SeedSource.getSeedInt() ^ 0x7215);
            int[] durationCodes = new int["".length()];
            CharStream durationStream = new CharStream("");
            int durationIndex = 0;
            while (durationStream.hasNext()) {
                int ch = durationStream.next();
                CharCodec codec = CharCodec.of(ch);
                durationCodes[durationIndex] = codec.encode(codec.decode(ch) - (key1 + key1 + durationIndex));
                durationIndex++;
            }
            String durationLabel = new String(durationCodes, 0, durationIndex);
            short key2 = (short) (SeedSource.getSeedInt() ^ 0x1be7);
            short key3 = (short) (SeedSource.getSeedInt() ^ 0x72c);
            int[] volumeCodes = new int["".length()];
            CharStream volumeStream = new CharStream("");
            int volumeIndex = 0;
            while (volumeStream.hasNext()) {
                int ch = volumeStream.next();
                CharCodec codec = CharCodec.of(ch);
                volumeCodes[volumeIndex] = codec.encode(codec.decode(ch) - (key2 + volumeIndex) - key3);
                volumeIndex++;
            }
            String volumeLabel = new String(volumeCodes, 0, volumeIndex);
            short key4 = (short) (SeedValueHolder.getSeedValue() ^ 0x26c5);
            int[] frequencyCodes = new int["".length()];
            CharStream frequencyStream = new CharStream("");
            int frequencyIndex = 0;
            while (frequencyStream.hasNext()) {
                int ch = frequencyStream.next();
                CharCodec codec = CharCodec.of(ch);
                frequencyCodes[frequencyIndex] = codec.encode(codec.decode(ch) - (key4 + frequencyIndex));
                frequencyIndex++;
            }
            Logger.T(logTag, durationLabel + duration + volumeLabel + volume + new String(frequencyCodes, 0, frequencyIndex) + frequency);
            // Cache miss: a new tone is synthesized. lastUri takes the result even when it is
            // null, and the parameters are recorded afterwards, so a repeat call with the same
            // values returns that same result without building again.
            String uri = buildCacheUri(frequency, duration, volume);
            lastUri = uri;
            lastFrequency = frequency;
            lastDuration = duration;
            lastVolume = volume;
            short key5 = (short) (SeedValueHolder.getSeedValue() ^ 0x78ad);
            short key6 = (short) (SeedValueHolder.getSeedValue() ^ 0x7b6c);
            int[] uriCodes = new int["".length()];
            CharStream uriStream = new CharStream("");
            int uriIndex = 0;
            while (uriStream.hasNext()) {
                int ch = uriStream.next();
                CharCodec codec = CharCodec.of(ch);
                uriCodes[uriIndex] = codec.encode(key5 + uriIndex + codec.decode(ch) - key6);
                uriIndex++;
            }
            // Traces the URI that was just cached.
            Logger.T(logTag, new String(uriCodes, 0, uriIndex) + lastUri);
            return lastUri;
            
    }
        }

    /**
     * 生成提示音文件并返回其 URI
     * @param frequency 频率
     * @param duration 时长
     * @param volume 音量
     * @return 生成文件的 file URI 字符串，文件不存在时返回 null
     */
    public static String buildCacheUri(int frequency, int duration, int volume) {
        Logger.T(logTag, TextDecoder.decode("", (short) (SeedSource.getSeedInt() ^ 0x5cde)) + frequency
                + TextDecoder.decodeTwoKeys("", (short) (SeedSource.getSeedInt() ^ 0x1f3e), (short) (SeedSource.getSeedInt() ^ 0x37b0)) + duration
                + StringCipher.decodePair("", (short) (ScrambledRandom.getSeedInt() ^ 0xffff88cd), (short) (ScrambledRandom.getSeedInt() ^ 0xffffcb0a)) + volume);
        // WavToneGenerator takes its arguments in the order frequency, volume, duration, which
        // differs from this method's parameter order.
        WavToneGenerator wavToneGenerator = new WavToneGenerator(frequency, volume, duration);
        File dataFile = wavToneGenerator.synthesize();

        // Null is returned when synthesize gave no file or the file is absent on disk; otherwise
        // the caller gets a file: URI from File.toURI rather than a plain path.
        if (dataFile != null && dataFile.exists()) {
            // 生成文件 URI
            String uriString = dataFile.toURI().toString();
            short key = (short) (ScrambledRandom.getSeedInt() ^ 0xffff906a);
            int[] pathCodes = new int["".length()];
            CharStream pathStream = new CharStream("");
            int pathIndex = 0;
            while (pathStream.hasNext()) {
                int ch = pathStream.next();
                CharCodec codec = CharCodec.of(ch);
                int decoded = codec.decode(ch);
                short[] keys = KeyTable.KEYS;
                // The index modulo KeyTable.KEYS.length cycles through the key table, so strings
                // longer than the table reuse its entries.
                pathCodes[pathIndex] = codec.encode((keys[pathIndex % keys.length] ^ key + key + pathIndex) + decoded);
                pathIndex++;
            }
            // The absolute path goes to android.util.Log.d, not Logger.T like the other traces.
            Log.d(logTag, new String(pathCodes, 0, pathIndex) + dataFile.getAbsolutePath());
            return uriString;
        }
        else {
            return null;
        }
    }

    /**
     * 获取解码提示音：配置的 wav 满足条件时直接使用，否则按时长、音量、频率配置生成
     * @return 音频路径或 URI，可能为 null
     */
    public static String resolveWav() {
        // The configured wav comes from the running RhodesActivity and may be null.
        String wav = RhodesActivity.safeGetInstance().getDecodeWav();
        short key = (short) (ScrambledRandom.getSeedInt() ^ 0xffffb4bd);
        int[] wavCodes = new int["".length()];
        CharStream wavStream = new CharStream("");
        int wavIndex = 0;
        while (wavStream.hasNext()) {
            int ch = wavStream.next();
            CharCodec codec = CharCodec.of(ch);
            int decoded = codec.decode(ch);
            short[] keys = KeyTable.KEYS;
            wavCodes[wavIndex] = codec.encode(decoded - (keys[wavIndex % keys.length] ^ key + wavIndex));
            wavIndex++;
        }
        Logger.T(logTag, new String(wavCodes, 0, wavIndex) + wav);
        // A non-null wav is returned unchanged only when it contains the marker text built below.
        // A null wav, or one without the marker, falls through to building a tone from the
        // settings.
        if (wav != null) {
            short markerKey = (short) (SeedSource.getSeedInt() ^ 0x6539);
            int[] markerCodes = new int["".length()];
            CharStream markerStream = new CharStream("");
            int markerIndex = 0;
            while (markerStream.hasNext()) {
                int ch = markerStream.next();
                CharCodec codec = CharCodec.of(ch);
                markerCodes[markerIndex] = codec.encode(markerKey + markerIndex + codec.decode(ch));
                markerIndex++;
            }
            // String.contains matches the marker anywhere in the wav value, not only as a prefix.
            if (wav.contains(new String(markerCodes, 0, markerIndex))) {
                Logger.T(logTag, Mixer.decodeStringSum("", (short) (PcgRandom.getSalt() ^ 0x6be9)));
        return wav;
    }
        }
        // set up sound settings variables
        wav = loadConfig();
        
        // May be null when loadConfig finds all three settings empty or when synthesis yields no
        // file.
        return wav;
    }

    /**
     * 从 RhodesActivity 读取时长、音量、频率配置并生成提示音文件 URI。
     *
     * @return 生成的 URI；三项配置均为空时返回 null
     */
    public static String loadConfig() {
        // 从 RhodesActivity 读取音频配置（字符串格式）
        decodeDuration = RhodesActivity.safeGetInstance().getDecodeDuration();
        // The three settings are read one after another from the same RhodesActivity accessor, and
        // each is stored in the static fields so the trace and the parsing below see the same
        // values.
        decodeVolume = RhodesActivity.safeGetInstance().getDecodeVolume();
        decodeFrequency = RhodesActivity.safeGetInstance().getDecodeFrequency();
        short key1 = (short) (SeedValueHolder.getSeedValue() ^ 0x425b);
        short key2 = (short) (SeedValueHolder.getSeedValue() ^ 0x4711);
        int[] configCodes = new int["".length()];
        CharStream configStream = new CharStream("");
        int configIndex = 0;
        while (configStream.hasNext()) {
            int ch = configStream.next();
            CharCodec codec = CharCodec.of(ch);
            configCodes[configIndex] = codec.encode((configIndex * key2 ^ key1) + codec.decode(ch));
            configIndex++;
        }
        Logger.T(logTag, new String(configCodes, 0, configIndex) + decodeDuration
                + TextDecoder.decodeKey("", (short) (MersenneTwister.nextInt() ^ 0xffff8aca)) + decodeVolume
                + ApkIntegrityChecker.decodeOffset("", (short) (XorKeyD.getKey() ^ 0x8f)) + decodeFrequency);
        
        // 三项配置均为空时不生成音频
        if (decodeDuration.isEmpty() && decodeFrequency.isEmpty() && decodeVolume.isEmpty()) {
            // Returning here leaves the last* fields and currentUri untouched.
            return null;
        }
        
                // Frequency 去掉两位前缀后按十六进制解析
                int frequency1 = defaultFrequency;
                // The frequency is parsed only when the string is non-null, its checksum differs
                // from that of the empty string, and it starts with the prefix built below. In
                // every other case defaultFrequency is used.
                if (decodeFrequency != null && ApkIntegrityChecker.checksum(decodeFrequency) != ApkIntegrityChecker.checksum("")) {
                    short prefixKey = (short) (XorKeyD.getKey() ^ 0x5a97);
                    int[] prefixCodes = new int["".length()];
                    CharStream prefixStream = new CharStream("");
                    int prefixIndex = 0;
                    while (prefixStream.hasNext()) {
                        int ch = prefixStream.next();
                        CharCodec codec = CharCodec.of(ch);
                        int decoded = codec.decode(ch);
                        short[] keys = KeyTable.KEYS;
                        prefixCodes[prefixIndex] = codec.encode(decoded - (keys[prefixIndex % keys.length] ^ (prefixKey + prefixIndex)));
                        prefixIndex++;
                    }
                    // On a match, substring(2) drops the first two characters and parses the rest
                    // as hexadecimal; for example, a remainder of BB8 gives 3000. A remainder that
                    // is not hex makes Integer.parseInt throw NumberFormatException, which is not
                    // caught here.
                    if (decodeFrequency.startsWith(new String(prefixCodes, 0, prefixIndex))) {
                        decodeFrequency = decodeFrequency.substring(2, decodeFrequency.length());
                        frequency1 = Integer.parseInt(decodeFrequency, 16);
                    }
                    else
                    {
                        frequency1 = defaultFrequency;
                    }
                }
                else
                {
                    frequency1 = defaultFrequency;
                }
                // 超出范围时使用默认值
                if (frequency1  <=  -1 ||  frequency1  >  65535)
                {
                    // The bounds are the same as in setFrequency: a hex remainder FFFF (65535) is
                    // kept, while 10000 (65536) falls back to 3000.
                    frequency1 = defaultFrequency;
                }
                int volume1 = defaultVolume;
                if (decodeVolume != null && ApkIntegrityChecker.checksum(decodeVolume) != ApkIntegrityChecker.checksum("") && !decodeVolume.isEmpty()) {
                    // Volume is parsed as decimal, so "3" gives 3. Text that is not numeric throws
                    // NumberFormatException out of loadConfig.
                    volume1 = Integer.parseInt(decodeVolume);
                }
                else
                {
                    volume1 = defaultVolume;
                }
                // Only 0..5 is accepted, so a parsed 9 becomes 2.
                if (volume1  <=  -1 ||  volume1  >  5)
                {
                    volume1 = defaultVolume;  // 默认音量
                }
                int duration1 = defaultDuration;
                if (decodeDuration != null && ApkIntegrityChecker.checksum(decodeDuration) != ApkIntegrityChecker.checksum("") && !decodeDuration.isEmpty()) {
                    // Duration is parsed as decimal milliseconds-style text, for example "250"
                    // gives 250, with the same exception on text that is not numeric.
                    duration1 = Integer.parseInt(decodeDuration);
                }
                else
                {
                    duration1 = defaultDuration;
                }
                // Only 0..5000 is accepted, so 6000 becomes 250.
                if (duration1 <= -1 || duration1 > 5000)
                {
                    duration1 = defaultDuration;
                }
                Logger.T(logTag, CryptoUtil.decodeXorStringA("", (short) (SeedValueHolder.getSeedValue() ^ 0x63bf)) + duration1
                        + Mixer.decodeStringSum("", (short) (SeedSource.getSeedInt() ^ 0x521d)) + volume1
                        + Mixer.decodeStringKey("", (short) (PcgRandom.getSalt() ^ 0x5cb5)) + frequency1);
                // Records the parameters that getUri compares against. The frequency, duration and
                // volume fields themselves are not changed here, and the URI goes to currentUri,
                // not lastUri.
                lastFrequency = frequency1;
                lastDuration = duration1;
                lastVolume = volume1;
                
                // Null when synthesis yields no file, just as buildCacheUri reports it.
                currentUri = buildCacheUri(frequency1, duration1, volume1);
                Logger.T(logTag, StringCipher.decodeMix("",
                        (short) (LcgRandom.nextSeed() ^ 0x115a), (short) (LcgRandom.nextSeed() ^ 15172)) + currentUri);
                return currentUri;
    }
}
