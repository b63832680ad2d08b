package app.scanner;

import java.io.File;

/**
 * The decode tone's wave file when no decode sound file is set: generated from the scanner's
 * decode volume, frequency and duration (ScanResultMapper.resolvePath).
 */
public class CaptureFileStore {

    public static File fileFor(int volume, int frequency, int duration) {
        return new ToneGenerator(frequency, volume, duration).generate();
    }
}
