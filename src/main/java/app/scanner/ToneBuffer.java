/*
 * Precomputes one cycle of a 16-bit sine tone and plays it for a requested time on a static
 * AudioTrack stored in the host. The constructor fills the sample array and trims its length to
 * one cycle. play sizes the track, writes the cycle with loop points for the whole repetitions,
 * adds a partial tail, sets the volume step and starts playback.
 */
package app.scanner;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

import com.rhomobile.rhodes.Logger;

import java.nio.ShortBuffer;

public class ToneBuffer {

    public final int sampleRate;
    public final int channels;
    public final NotificationService2 host;

    public ShortBuffer buffer;
    public short[] samples;
    public double periodMs;
    public int periodSamples;

    public ToneBuffer(NotificationService2 host, double freq) {
        this.host = host;
        this.sampleRate = 44100;
        this.channels = 2;
        this.periodMs = 5000;
        // Starts at 5000 ms, which is 220500 samples at 44100 Hz; the loop below usually shortens
        // this to one cycle.
        this.periodSamples = (int) ((sampleRate * periodMs) / 1000);
        this.buffer = ShortBuffer.allocate(periodSamples);
        samples = buffer.hasArray() ? buffer.array() : new short[periodSamples];
        final double samplePeriod = sampleRate / freq;

        for (int i = 0; i < periodSamples; i++) {
            samples[i] = (short)(Math.sin(Math.PI * 2 * i / samplePeriod) * Short.MAX_VALUE);

            // A sample truncated to zero right after a negative sample marks the end of the first
            // cycle. Example: freq 441 gives samplePeriod 100. At i 100 the sine is a tiny value
            // that truncates to 0 while sample 99 is negative, so periodSamples becomes 100 and
            // periodMs is about 2.268.
            if (i > 0 && samples[i] == 0 && samples[i - 1] < 0) {
                periodSamples = i;
                periodMs = periodSamples * 1000.0 / sampleRate;
                break;
            }
        }
    }

    public void play(int milliseconds, int levelNo) {
        int periods = (int)((double)milliseconds / periodMs);
        // With that period and 500 ms, periods is 220, and the 1.13 ms remainder gives about 50
        // tail samples.
        int finalPeriodSamples = (int)((double)(milliseconds % periodMs) * sampleRate / 1000);
        int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channels, AudioFormat.ENCODING_PCM_16BIT);
        // Two bytes per 16-bit sample; the size is raised to the platform minimum when it is
        // smaller.
        int requiredBufferSize = (periods > 0 ? (2 * finalPeriodSamples) + (2 * periodSamples) : (2 * finalPeriodSamples));

        if (requiredBufferSize <= minBufferSize)
            requiredBufferSize = minBufferSize;

        host.audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                sampleRate,
                channels,
                AudioFormat.ENCODING_PCM_16BIT,
                requiredBufferSize,
                AudioTrack.MODE_STATIC);
        float maxVolume = AudioTrack.getMaxVolume();
        float minVolume = AudioTrack.getMinVolume();
        // Splits the volume range into three steps; with min 0 and max 1, levelNo 2 gives about
        // 0.667.
        float resolution = (maxVolume - minVolume) / 3;
        float volume = resolution * levelNo;
        int currentapiVersion = Build.VERSION.SDK_INT;

        host.audioTrack.flush();

        if (periods > 0) {
            host.audioTrack.write(samples, 0, periodSamples);

            if (periods > 1) {
                // The written cycle plays once and then repeats periods - 1 more times.
                host.audioTrack.setLoopPoints(0, periodSamples, periods - 1);
            }
        }

        if (finalPeriodSamples > 0) {
            host.audioTrack.write(samples, 0, finalPeriodSamples);
        }

        // decode the log label
        short logSeed = (short) (SeedSource.value() ^ 0xffffa7cc);
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            int offset = codec.toIndex(codePoint);
            short[] keys = KeyTable.KEYS;
            chars[index] = codec.fromIndex(offset - (keys[index % keys.length] ^ (logSeed + index)));
            index++;
        }
        Logger.T(NotificationService2.logTag, new String(chars, 0, index) + currentapiVersion);

        // setVolume exists only from API 21, so older releases use setStereoVolume with the same
        // value for both channels.
        if (currentapiVersion <= 20) {
            host.audioTrack.setStereoVolume(volume, volume);
        }
        else {
            host.audioTrack.setVolume(volume);
        }

        host.audioTrack.play();
    }
}
