/*
 * Synthesizes a mono 16-bit sine tone at 44.1 kHz and stores it as a WAV file. The constructor
 * clamps the frequency, volume and duration, sizes a ShortBuffer for the duration, and derives the
 * amplitude and the phase step per sample. generate() computes the first cycle of the wave and can
 * stop there, then tiles that cycle over the rest of the buffer and passes control to writeFile.
 * writeFile returns an existing file named by RhodesActivity.getDecodeWav() when that file exists.
 * Otherwise it writes wavHeader and the samples to external storage or to the cache directory.
 */
package app.scanner;

import android.os.Environment;

import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public class ToneGenerator {
    public final double amplitude;
    /**
     * Written as the whole file content when volume is 0, so the silent file holds these bytes and
     * no WAV header.
     */
    public final byte[] data = new byte[] {};
    /**
     * Upper bound for volume; the constructor replaces any value above it, or below 0, with this
     * value.
     */
    public final int maxVolume = 5;
    public final int maxDurationMs = 3000;
    public final int fadeMs = 250;
    /**
     * Samples per second; used with durationMs to size the buffer and also written into the WAV
     * header.
     */
    public final int sampleRate = 44100;
    public final String tag = ApkIntegrityChecker.decodeMixed("", (short) (PcgRandom.getSalt() ^ 0x5055), (short) (PcgRandom.getSalt() ^ 0x34d0));

    /**
     * Starts as the full sample count for the duration; generate() may cut it to the length of the
     * first wave cycle.
     */
    public int sampleCount;
    public double periodSamples;
    public int volume;
    public double angularStep;
    public ShortBuffer buffer;
    /**
     * Backing array of buffer, since ShortBuffer.allocate yields a heap buffer with an accessible
     * array; writes through either one are seen by the other.
     */
    public short[] samples;

    public ToneGenerator(double frequencyHz, int volume, int durationMs) {
        // An out-of-range frequency is logged and replaced by 3000 Hz rather than rejected.
        if (frequencyHz > 65535 || frequencyHz < 0) {
            Logger.W(CryptoUtil.decodeXorStringB("", (short) (PcgRandom.getSalt() ^ 0x1a31)), ScannerHelpers.decodeIndexXor("", (short) (PseudoRandom.getSeed() ^ 0xffffcad1), (short) (PseudoRandom.getSeed() ^ 0xffff82a6)));
            frequencyHz = 3000.0;
        }
        // A volume above maxVolume or below 0 is logged and set to maxVolume, so a negative
        // request yields the loudest tone.
        if (volume > maxVolume || volume < 0) {
            short key = (short) (PseudoRandom.getSeed() ^ 0xffff991c);
            int[] enc = new int["".length()];
            CharCursor cur = new CharCursor("");
            int count = 0;
            while (cur.hasNext()) {
                int c = cur.nextChar();
                CharKind cls = CharKind.kindOf(c);
                int val = cls.decode(c);
                enc[count] = cls.encode(val - (key ^ count));
                count++;
            }
            Logger.W(new String(enc, 0, count), ApkIntegrityChecker.decodeOffset("", (short) (PcgRandom.getSalt() ^ 0x76c)));
            volume = maxVolume;
        }
        this.volume = volume;
        // Only negative durations are replaced, with 250 ms; zero passes through and gives an
        // empty buffer.
        if (durationMs < 0) {
            short key = (short) (MersenneTwister.nextInt() ^ 0xffff92ca);
            int[] enc = new int["".length()];
            CharCursor cur = new CharCursor("");
            int count = 0;
            while (cur.hasNext()) {
                int c = cur.nextChar();
                CharKind cls = CharKind.kindOf(c);
                int val = cls.decode(c);
                enc[count] = cls.encode(val - (KeyTable.keys[count % KeyTable.keys.length] ^ key + count));
                count++;
            }
            Logger.W(new String(enc, 0, count), CryptoUtil.decodeXorStringA("", (short) (XorKeyD.getKey() ^ 0x11f9)));
            durationMs = 250;
        }
        // Multiplying before dividing keeps precision: 3000 ms gives 3000*44100/1000 = 132300
        // samples.
        sampleCount = (durationMs * sampleRate / 1000);
        buffer = ShortBuffer.allocate(sampleCount);
        samples = buffer.hasArray() ? buffer.array() : new short[sampleCount];
        // 6553 per volume step keeps the peak inside the short range: volume 5 gives 32765, just
        // below 32767.
        amplitude = volume * 6553;
        // Samples per cycle and radians per sample; for 3000 Hz this is 44100/3000 = 14.7 samples
        // and 2π/14.7 ≈ 0.427 rad.
        periodSamples = (double) sampleRate / frequencyHz;
        angularStep = 2.0 * Math.PI / periodSamples;
    }

    public File generate() {
        // Volume 0 skips synthesis and writes the empty file instead.
        if (volume != 0) {
            for (int i = 0; i < sampleCount; i++) {
                // The cast truncates toward zero, so any product strictly between -1 and 1 becomes
                // 0.
                samples[i] = (short) (amplitude * Math.sin(angularStep * i));
                // A 0 right after a negative sample marks the upward crossing that ends the first
                // cycle, and sampleCount becomes that index. If no such zero occurs, the whole
                // buffer is filled and the tiling loop below does nothing.
                if (i > 0 && samples[i] == 0) {
                    if (samples[i - 1] < 0) {
                        sampleCount = i; // Stop after one full period
                        break;
                    }
                }
            }
            ((Buffer) buffer).position(sampleCount);
            // Repeat the period over the rest of the buffer
            for (int i = sampleCount; i < samples.length; i+=sampleCount) {
                // Copies the first cycle from the shared array into the buffer at its current
                // position, which advances by the copied count. Source [0, n) and target never
                // overlap because the position is at least sampleCount. The last copy is shortened
                // to what remains, so the position ends at samples.length.
                buffer.put(samples,0, Math.min(sampleCount, samples.length - i));
            }
            // writeFile(false) reads buffer.position() to size the header.
            return writeFile(false);
        }
        return createEmptyFile();
    }

    private File createEmptyFile() {
        // empty=true makes writeFile skip the header and write only the data field.
        return writeFile(true);
    }

    /**
     * Returns the reused or newly written File, or null when the old file cannot be removed or
     * writing fails; any other Throwable is rethrown after the stream is closed.
     */
    private File writeFile(boolean empty) {
        ByteBuffer fileBuffer;
        FileOutputStream output = null;
        byte[] header = null;
        if (!empty) {
            // Byte size of the samples placed so far, two bytes per 16-bit sample; header stays
            // null for the empty file and is never written then.
            header = wavHeader(buffer.position() * 2);
        }
        try {
            try {
                String filename = RhodesActivity.getDecodeWav();
                short key = (short) (MersenneTwister.nextInt() ^ 0xffffb6a5);
                int[] enc = new int["".length()];
                CharCursor cur = new CharCursor("");
                int count = 0;
                while (cur.hasNext()) {
                    int c = cur.nextChar();
                    CharKind cls = CharKind.kindOf(c);
                    int val = cls.decode(c);
                    enc[count] = cls.encode(key + key + count + val);
                    count++;
                }
                String wavPrefix = new String(enc, 0, count);
                if (filename != null && filename.contains(wavPrefix)) {
                    filename = filename.substring(6);
                }
                // With a null name, reuse is skipped and a new file is always written.
                if (filename != null) {
                    File filecache = new File(filename);
                    String path = ApkIntegrityChecker.internString(filename);
                    // An already decoded wav file is used as it is
                    if (path != ApkIntegrityChecker.internString("") && filecache.getAbsoluteFile().exists()) {
                        // Returns without writing, so the samples just generated are not saved.
                        return new File(path);
                    }
                }
                File file;
                // Status 3 selects a file under external storage; any other status uses the app
                // cache directory.
                if (BatteryMonitor.getStatus() == 3) {
                    String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    short key2 = (short) (RandomSource2.getSeedValue() ^ 0x1cb1);
                    int[] enc2 = new int["".length()];
                    CharCursor cur2 = new CharCursor("");
                    int count2 = 0;
                    while (cur2.hasNext()) {
                        int c = cur2.nextChar();
                        CharKind cls = CharKind.kindOf(c);
                        int val = cls.decode(c);
                        enc2[count2] = cls.encode(val - (key2 + count2));
                        count2++;
                    }
                    String name = new String(enc2, 0, count2);
                    file = new File(storagePath, name);
                } else {
                    File filecache2 = RhodesActivity.safeGetInstance().getCacheDir();
                    short key2 = (short) (XorKeyD.getKey() ^ 0x32f6);
                    int[] enc2 = new int["".length()];
                    CharCursor cur2 = new CharCursor("");
                    int count2 = 0;
                    while (cur2.hasNext()) {
                        int c = cur2.nextChar();
                        CharKind cls = CharKind.kindOf(c);
                        int val = cls.decode(c);
                        enc2[count2] = cls.encode((KeyTable.keys[count2 % KeyTable.keys.length] ^ key2 + key2 + count2) + val);
                        count2++;
                    }
                    String name = new String(enc2, 0, count2);
                    file = new File(filecache2, name);
                }
                // Deleting first makes the new content replace the old; a failed delete is caught
                // by the exists() check below.
                file.delete();
                // The old file could not be removed
                if (file.exists()) {
                    String s1 = ScannerHelpers.decodeAddDifference("", (short) (ScrambledRandom.getSeedInt() ^ 0x803), (short) (ScrambledRandom.getSeedInt() ^ 0x5b46));
                    String s2 = ScanUtils.decodeKeyed("", (short) (PseudoRandom.getSeed() ^ 0xffff8290), (short) (PseudoRandom.getSeed() ^ 0xffffc45f));
                    Logger.E(s1, s2);
                    return null;
                }
                file.createNewFile();
                output = new FileOutputStream(file);
                if (empty) {
                    output.write(data);
                } else {
                    // Converts the whole samples array to little-endian bytes, the byte order of
                    // WAV PCM data; all samples.length entries are written, regardless of the
                    // buffer position.
                    fileBuffer = ByteBuffer.allocate(samples.length * 2);
                    fileBuffer.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(samples);
                    output.write(header);
                    output.write(fileBuffer.array());
                }
                // If close throws, the IOException handler below closes the stream again and
                // returns null.
                output.close();
                return file;
            } catch (FileNotFoundException e) {
                short key = (short) (RandomSource2.getSeedValue() ^ 0x25a7);
                short key2 = (short) (RandomSource2.getSeedValue() ^ 0x36c4);
                int[] enc = new int["".length()];
                CharCursor cur = new CharCursor("");
                int count = 0;
                while (cur.hasNext()) {
                    int c = cur.nextChar();
                    CharKind cls = CharKind.kindOf(c);
                    int val = cls.decode(c);
                    enc[count] = cls.encode((KeyTable.keys[count % KeyTable.keys.length] ^ key + key + count * key2) + val);
                    count++;
                }
                String tagFileNotFound = new String(enc, 0, count);
                String msgFileNotFound = CryptoUtil.decodeXorStringB("", (short) (ScrambledRandom.getSeedInt() ^ 0x422a));
                Logger.E(tagFileNotFound, msgFileNotFound);
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException e2) {
                        Logger.D(ScannerHelpers.decodeIndexXor("", (short) (SeedSource.getSeedInt() ^ 0x51ac), (short) (SeedSource.getSeedInt() ^ 0x7420)), ScannerHelpers.decodeSingleKey("", (short) (MersenneTwister.nextInt() ^ 0xffffe988)));
                    }
                }
                return null;
            } catch (IOException e) {
                String tagIO = ApkIntegrityChecker.decodeOffset("", (short) (RandomSource2.getSeedValue() ^ 0x7166));
                String msgIO = ApkIntegrityChecker.decodeRotated("", (short) (SeedSource.getSeedInt() ^ 0x3d33));
                Logger.E(tagIO, msgIO);
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException e2) {
                        short keyTagIO = (short) (XorKeyD.getKey() ^ 0xfc1);
                        int[] encTagIO = new int["".length()];
                        CharCursor curTagIO = new CharCursor("");
                        int countTagIO = 0;
                        while (curTagIO.hasNext()) {
                            int c = curTagIO.nextChar();
                            CharKind kindTagIO = CharKind.kindOf(c);
                            int valTagIO = kindTagIO.decode(c);
                            encTagIO[countTagIO] = kindTagIO.encode(keyTagIO + countTagIO + valTagIO);
                            countTagIO++;
                        }
                        String tagClose = new String(encTagIO, 0, countTagIO);
                        short keyMsgIO = (short) (RandomSource2.getSeedValue() ^ 0x56b1);
                        int[] encMsgIO = new int["".length()];
                        CharCursor curMsgIO = new CharCursor("");
                        int countMsgIO = 0;
                        while (curMsgIO.hasNext()) {
                            int c = curMsgIO.nextChar();
                            CharKind kindMsgIO = CharKind.kindOf(c);
                            int valMsgIO = kindMsgIO.decode(c);
                            encMsgIO[countMsgIO] = kindMsgIO.encode(keyMsgIO + keyMsgIO + countMsgIO + valMsgIO);
                            countMsgIO++;
                        }
                        String msgClose = new String(encMsgIO, 0, countMsgIO);
                        Logger.D(tagClose, msgClose);
                    }
                }
                return null;
            } catch (NullPointerException e) {
                short k1 = (short) (XorKeyD.getKey() ^ 0x2bcf);
                int[] enc1 = new int["".length()];
                CharCursor cur1 = new CharCursor("");
                int count1 = 0;
                while (cur1.hasNext()) {
                    int c = cur1.nextChar();
                    CharKind cls = CharKind.kindOf(c);
                    int val = cls.decode(c);
                    enc1[count1] = cls.encode(val - (k1 + k1 + count1));
                    count1++;
                }
                String s2 = new String(enc1, 0, count1);
                short k = (short) (RandomSource2.getSeedValue() ^ 0x33e9);
                short k2 = (short) (RandomSource2.getSeedValue() ^ 0x5b88);
                int[] enc2 = new int["".length()];
                CharCursor cur2 = new CharCursor("");
                int count2 = 0;
                while (cur2.hasNext()) {
                    int c = cur2.nextChar();
                    CharKind cls = CharKind.kindOf(c);
                    int val = cls.decode(c);
                    enc2[count2] = cls.encode(val - (k + count2) - k2);
                    count2++;
                }
                String s3 = new String(enc2, 0, count2);
                Logger.E(s2, s3);
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException e3) {
                        Logger.D(ScannerHelpers.decodeSubtract("", (short) (ScrambledRandom.getSeedInt() ^ 0x1c4d)), ScannerHelpers.decodeAddDifference("", (short) (XorKeyD.getKey() ^ 0x5ff5), (short) (XorKeyD.getKey() ^ 0xdfe)));
                    }
                }
                return null;
            }
        } catch (Throwable th) {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e22) {
                    short k1 = (short) (ScrambledRandom.getSeedInt() ^ 0x3d);
                    short k2 = (short) (ScrambledRandom.getSeedInt() ^ 0x40a2);
                    int[] enc1 = new int["".length()];
                    CharCursor cur1 = new CharCursor("");
                    int count1 = 0;
                    while (cur1.hasNext()) {
                        int c = cur1.nextChar();
                        CharKind cls = CharKind.kindOf(c);
                        int val = cls.decode(c);
                        enc1[count1] = cls.encode(val - (KeyTable.keys[count1 % KeyTable.keys.length] ^ count1 * k2 + k1));
                        count1++;
                    }
                    Logger.D(new String(enc1, 0, count1), Mixer.decodeStringTable("", (short) (RandomSource2.getSeedValue() ^ 0x2b98)));
                }
            }
            throw th;
        }
    }

    /**
     * Builds the 44-byte RIFF/WAVE PCM header; every multi-byte field is little-endian.
     */
    private byte[] wavHeader(int dataLength) {
        byte[] header = new byte[44];
        // The RIFF size counts everything after the first 8 bytes, that is 36 header bytes plus
        // the data; for 264600 data bytes (132300 samples) it is 264636 = 0x409BC.
        int riffHeaderSize = 36 + dataLength;
        int n = dataLength - 1;
        header[0] = 'R';  // RIFF
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        // (x << 24) >> 24 keeps the lowest byte, (x << 16) >> 24 the second, and so on, so 0x409BC
        // is stored as BC 09 04 00.
        header[4] = (byte) ((riffHeaderSize << 24) >> 24);
        header[5] = (byte) ((riffHeaderSize << 16) >> 24);
        header[6] = (byte) ((riffHeaderSize << 8) >> 24);
        header[7] = (byte) (riffHeaderSize >> 24);
        header[8] = 'W'; // WAVE
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        header[12] = 'f'; // 'fmt ' chunk
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        header[16] = 16; // 4 bytes: size of 'fmt ' chunk
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        header[20] = 1; // format = 1
        header[21] = 0;
        header[22] = 1; // mono
        header[23] = 0;
        // 44100 = 0xAC44, stored as 44 AC 00 00.
        header[24] = (byte) (sampleRate);
        header[25] = (byte) (sampleRate >> 8);
        header[26] = (byte) (sampleRate >> 16);
        header[27] = (byte) (sampleRate >> 24);
        // The byte rate is sampleRate times 2 bytes per mono 16-bit sample: 88200 = 0x15888,
        // stored as 88 58 01 00.
        header[28] = (byte) (sampleRate * 2);
        header[29] = (byte) ((sampleRate * 2) >> 8);
        header[30] = (byte) ((sampleRate * 2) >> 16);
        header[31] = (byte) ((sampleRate * 2) >> 24);
        header[32] = 2; // block align
        header[33] = 0;
        header[34] = 16; // bits per sample
        header[35] = 0;
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        // The data size field holds n, which is dataLength minus 1, in the same byte order.
        header[40] = (byte) (n << 24 >> 24);
        header[41] = (byte) (n << 16 >> 24);
        header[42] = (byte) (n << 8 >> 24);
        header[43] = (byte) (n >> 24);
        return header;
    }
}
