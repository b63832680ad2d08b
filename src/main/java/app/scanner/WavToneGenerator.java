/*
 * Generates a mono 16-bit PCM sine tone at 44 100 samples per second and writes it as a WAV file.
 * The constructor works out the sample count, the peak amplitude and the phase step per sample,
 * and allocates the sample store. synthesize() must be called next: it fills the samples, repeats
 * the leading whole cycles to the end, and hands off to saveWav(). saveWav() prefixes a 44-byte
 * header built by buildWavHeader() and returns the written File, or null if writing fails. The
 * samples array backs sampleBuffer, and the buffer's position records how many samples are filled,
 * which sets the header's data size.
 */
package app.scanner;

import android.util.Log;

import com.rhomobile.rhodes.RhodesActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public class WavToneGenerator {
    /**
     * Drives the sample count, the phase step and the rate fields written into the header.
     */
    private static final int SAMPLE_RATE = 44100;
    /**
     * Size of a plain PCM WAV header with one fmt sub-chunk and no extra chunks.
     */
    private static final int HEADER_SIZE = 44;

    public final int sampleRate;
    /**
     * When sampleBuffer is heap-backed this is the same array, so writes through the buffer appear
     * here and are what saveWav() writes.
     */
    public short[] samples;
    /**
     * Starts as the total number of samples; synthesize() may shrink it to the length of the
     * leading whole-cycle segment it repeats.
     */
    public int sampleCount;
    public ShortBuffer sampleBuffer;
    /**
     * Radians advanced per sample; for 440 Hz, 44100 / 440 ≈ 100.23 samples per cycle, so about
     * 0.0627 rad per sample.
     */
    public double angularStep;
    public double samplesPerCycle;
    /**
     * Peak sample value; volume 5 gives 32765, just inside the short range, while larger volumes
     * exceed it before the cast in synthesize().
     */
    public final double amplitude;
    public final String label;

    /**
     * durationMs times 44100 must fit in an int, which holds up to about 48 695 ms. A frequencyHz
     * of 0 makes samplesPerCycle infinite and angularStep 0, which yields a silent file.
     */
    public WavToneGenerator(double frequencyHz, int volume, int durationMs) {
        sampleRate = SAMPLE_RATE;

        // Decode the instance label.
        short labelKey = (short) (ToneSeed.value() ^ 0xffffdfb0);
        short labelOffset = (short) (ToneSeed.value() ^ 0xffffeac4);
        int[] labelCodes = new int["".length()];
        CodePointReader labelReader = new CodePointReader("");
        int labelLength = 0;
        while (labelReader.hasNext()) {
            int codePoint = labelReader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            labelCodes[labelLength] = codec.encode(codec.decode(codePoint) - (labelKey + labelLength) - labelOffset);
            labelLength++;
        }
        label = new String(labelCodes, 0, labelLength);

        // Convert milliseconds to number of PCM samples.
        sampleCount = (durationMs * SAMPLE_RATE) / 1000;
        // For example, 1000 ms gives 44100 samples. The buffer starts at position 0.
        sampleBuffer = ShortBuffer.allocate(sampleCount);
        // A buffer from allocate() is heap-backed, so the array is normally shared with the
        // buffer.
        samples = sampleBuffer.hasArray() ? sampleBuffer.array() : new short[sampleCount];

        // Each volume step adds 6553 to the peak amplitude.
        amplitude = volume * 6553;

        samplesPerCycle = SAMPLE_RATE / frequencyHz;
        angularStep = (2 * Math.PI) / samplesPerCycle;
    }

    /**
     * Must run once after construction. It overwrites sampleCount and the buffer position, so a
     * second call starts from a shortened cycle segment.
     */
    public File synthesize() {
        // Generate the sine wave.
        for (int i = 0; i < sampleCount; i++) {
            // The cast truncates toward zero, so a sample reads as 0 only when amplitude times sin
            // is below 1 in magnitude.
            samples[i] = (short) (amplitude * Math.sin(angularStep * i));
            // Stop at the first rising zero crossing so that whole cycles are kept.
            if (i > 0 && samples[i] == 0 && samples[i - 1] < 0) {
                // At 441 Hz a cycle is exactly 100 samples. Sample 50 is 0 but follows a positive
                // sample, so it is skipped. Sample 100 is 0 after a negative sample 99, so
                // sampleCount becomes 100. If no such crossing occurs, every sample is computed
                // and the copy loop below does nothing.
                sampleCount = i;
                break;
            }
        }

        // Fill the buffer by repeating the waveform to reach total sample count.
        ((Buffer) sampleBuffer).position(sampleCount);
        // The segment is copied repeatedly from index 0 after the computed part. With 44100
        // samples and a 100-sample segment, 440 more copies fill the array, and the min() trims a
        // final partial copy. The position always ends at samples.length.
        for (int i = sampleCount; i < samples.length; i += sampleCount) {
            // Source and destination are the same array, but they never overlap because i is at
            // least sampleCount.
            sampleBuffer.put(samples, 0, Math.min(sampleCount, samples.length - i));
        }

        // saveWav() reads the buffer position, so this call must follow the fill.
        return saveWav(false);
    }

    /**
     * Returns the written file, or null after any caught failure; each catch logs before
     * returning.
     */
    private File saveWav(boolean withoutHeader) {
        // Stays null until the file is opened, so the finally block closes only a stream that is
        // still open.
        FileOutputStream stream = null;

        // Sixteen-bit mono uses two bytes per sample; 44100 filled samples give a data size of
        // 88200 bytes.
        byte[] header = withoutHeader ? null : buildWavHeader(sampleBuffer.position() * 2);

        // Decode the output directory and file name.
        short dirKey = (short) (FileSeed.value() ^ 0x739a);
        int[] dirCodes = new int["".length()];
        CodePointReader dirReader = new CodePointReader("");
        int dirLength = 0;
        while (dirReader.hasNext()) {
            int codePoint = dirReader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            dirCodes[dirLength] = codec.encode(codec.decode(codePoint) - (dirKey + dirLength));
            dirLength++;
        }
        String directoryName = new String(dirCodes, 0, dirLength);
        short nameKey = (short) (PathSeed.value() ^ 0x22f4);
        short nameOffset = (short) (PathSeed.value() ^ 0x1662);
        int[] nameCodes = new int["".length()];
        CodePointReader nameReader = new CodePointReader("");
        int nameLength = 0;
        while (nameReader.hasNext()) {
            int codePoint = nameReader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            nameCodes[nameLength] = codec.encode(nameKey + nameLength + codec.decode(codePoint) - nameOffset);
            nameLength++;
        }
        String fileName = new String(nameCodes, 0, nameLength);
        // The output target is built from the directory and name decoded above.
        File file = new File(directoryName, fileName);

        try {
            // An existing file is deleted first so createNewFile() and the stream start from an
            // empty file.
            if (file.exists()) {
                short tagKey = (short) (FileSeed.value() ^ 0x73ed);
                short tagOffset = (short) (FileSeed.value() ^ 0x332);
                int[] tagCodes = new int["".length()];
                CodePointReader tagReader = new CodePointReader("");
                int tagLength = 0;
                while (tagReader.hasNext()) {
                    int codePoint = tagReader.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    int decoded = codec.decode(codePoint);
                    short[] table = KeyTable.values;
                    tagCodes[tagLength] = codec.encode(decoded - (table[tagLength % table.length] ^ tagLength * tagOffset + tagKey));
                    tagLength++;
                }
                String tag = new String(tagCodes, 0, tagLength);
                String message = TagCipher.decodeMessage("",
                        (short) (FileSeed.value() ^ 0x516e));
                Log.d(tag, message);
                file.delete();
            }

            file.createNewFile();
            stream = new FileOutputStream(file);

            // Convert short samples to little-endian byte array for the WAV data chunk.
            byte[] audioBytes = new byte[samples.length * 2];
            // WAV sample data is little-endian, so the shorts are laid out through a little-endian
            // view instead of Java's default big-endian order.
            ByteBuffer.wrap(audioBytes).order(ByteOrder.LITTLE_ENDIAN)
                    .asShortBuffer().put(samples);

            // The header must come first; its data size matches audioBytes because both are
            // derived from the full sample array.
            stream.write(header);
            stream.write(audioBytes);
            stream.close();
            // Clearing the reference after a successful close stops the finally block from closing
            // the stream again.
            stream = null;

            RhodesActivity.safeGetInstance();
            // Runs only after the stream is closed, so the path is made readable once the file is
            // complete.
            RhodesActivity.makeEnterprisePathReadable(file.getAbsolutePath());
            return file;
        } catch (FileNotFoundException e) {
            short tagKey = (short) (ErrorSeed.value() ^ 0x1a94);
            int[] tagCodes = new int["".length()];
            CodePointReader tagReader = new CodePointReader("");
            int tagLength = 0;
            while (tagReader.hasNext()) {
                int codePoint = tagReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                tagCodes[tagLength] = codec.encode(codec.decode(codePoint) - (tagKey + tagKey + tagKey + tagLength));
                tagLength++;
            }
            String tag = new String(tagCodes, 0, tagLength);
            String prefix = ErrorCipher.decodePrefix("",
                    (short) (DetailSeed.value() ^ 0x2ea8), (short) (DetailSeed.value() ^ 0xc8c));
            Log.d(tag, prefix + e);
            return null;
        } catch (IOException e) {
            short tagKey = (short) (ErrorSeed.value() ^ 0x7088);
            short tagOffset = (short) (ErrorSeed.value() ^ 0x182e);
            int[] tagCodes = new int["".length()];
            CodePointReader tagReader = new CodePointReader("");
            int tagLength = 0;
            while (tagReader.hasNext()) {
                int codePoint = tagReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                tagCodes[tagLength] = codec.encode((tagLength * tagOffset ^ tagKey) + codec.decode(codePoint));
                tagLength++;
            }
            String tag = new String(tagCodes, 0, tagLength);
            short prefixKey = (short) (FileSeed.value() ^ 0x1d79);
            int[] prefixCodes = new int["".length()];
            CodePointReader prefixReader = new CodePointReader("");
            int prefixLength = 0;
            while (prefixReader.hasNext()) {
                int codePoint = prefixReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                prefixCodes[prefixLength] = codec.encode(codec.decode(codePoint) - (prefixKey ^ prefixLength));
                prefixLength++;
            }
            String prefix = new String(prefixCodes, 0, prefixLength);
            Log.d(tag, prefix + e);
            return null;
        } catch (NullPointerException npe) {
            short tagKey = (short) (FileSeed.value() ^ 0x5f23);
            int[] tagCodes = new int["".length()];
            CodePointReader tagReader = new CodePointReader("");
            int tagLength = 0;
            while (tagReader.hasNext()) {
                int codePoint = tagReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                tagCodes[tagLength] = codec.encode(tagKey + tagLength + codec.decode(codePoint));
                tagLength++;
            }
            String tag = new String(tagCodes, 0, tagLength);
            short messageKey = (short) (NoticeSeed.value() ^ 0xffff98d4);
            int[] messageCodes = new int["".length()];
            CodePointReader messageReader = new CodePointReader("");
            int messageLength = 0;
            while (messageReader.hasNext()) {
                int codePoint = messageReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                messageCodes[messageLength] = codec.encode(messageKey + messageKey + messageLength + codec.decode(codePoint));
                messageLength++;
            }
            String message = new String(messageCodes, 0, messageLength);
            Log.d(tag, message);
            return null;
        } finally {
            // Reached with a non-null stream only when an exception left it open; a failed close
            // is logged and not rethrown.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    short tagKey = (short) (ToneSeed.value() ^ 0xffff911a);
                    int[] tagCodes = new int["".length()];
                    CodePointReader tagReader = new CodePointReader("");
                    int tagLength = 0;
                    while (tagReader.hasNext()) {
                        int codePoint = tagReader.next();
                        GlyphCodec codec = GlyphCodec.of(codePoint);
                        tagCodes[tagLength] = codec.encode(codec.decode(codePoint) - (tagKey + tagLength));
                        tagLength++;
                    }
                    Log.d(new String(tagCodes, 0, tagLength),
                            CloseCipher.decodeMessage("",
                                    (short) (ReportSeed.value() ^ 0x3f72), (short) (ReportSeed.value() ^ 0xad1)));
                }
            }
        }
    }

    /**
     * dataSize is the length of the sample data in bytes. Multi-byte fields are written least
     * significant byte first, as the RIFF format requires.
     */
    private byte[] buildWavHeader(int dataSize) {
        // The RIFF size excludes the 8 bytes of the "RIFF" id and the size field itself; 88200
        // data bytes give 88236.
        int chunkSize = dataSize + HEADER_SIZE - 8;
        byte[] header = new byte[HEADER_SIZE];

        // RIFF chunk descriptor
        header[0] = 'R';
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';

        // RIFF chunk size
        header[4] = (byte) (chunkSize >> 0);
        header[5] = (byte) (chunkSize >> 8);
        header[6] = (byte) (chunkSize >> 16);
        header[7] = (byte) (chunkSize >> 24);

        // WAVE format
        header[8] = 'W';
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';

        // Sub-chunk "fmt"
        header[12] = 'f';
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';

        // Sub-chunk size: 16 (PCM fmt size)
        header[16] = 16;
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;

        // AudioFormat: 1 for PCM
        header[20] = 1;
        header[21] = 0;

        // NumChannels: 1 (mono)
        header[22] = 1;
        header[23] = 0;

        // Sample rate
        header[24] = (byte) (SAMPLE_RATE >> 0);
        header[25] = (byte) (SAMPLE_RATE >> 8);
        header[26] = (byte) (SAMPLE_RATE >> 16);
        header[27] = (byte) (SAMPLE_RATE >> 24);

        // Byte rate (SampleRate * Channels * BitsPerSample/8)
        int byteRate = SAMPLE_RATE * 2;
        // 44100 samples times 2 bytes gives 88200 bytes per second.
        header[28] = (byte) (byteRate >> 0);
        header[29] = (byte) (byteRate >> 8);
        header[30] = (byte) (byteRate >> 16);
        header[31] = (byte) (byteRate >> 24);

        // Block align
        header[32] = 2;
        header[33] = 0;

        // Bits per sample
        header[34] = 16;
        header[35] = 0;

        // "data" sub-chunk
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';

        // Sub-chunk 2 size (data length)
        header[40] = (byte) (dataSize >> 0);
        header[41] = (byte) (dataSize >> 8);
        header[42] = (byte) (dataSize >> 16);
        header[43] = (byte) (dataSize >> 24);

        return header;
    }
}
