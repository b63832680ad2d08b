/*
 * Computes the CRC-32 of a file by streaming it through a 16384-byte buffer, optionally reporting
 * progress so a caller can stop early. The two-argument crc32 does the work; the one-argument form
 * passes no progress tracker. A missing path, any error while reading and a failed close all
 * surface as CodedException. When the tracker reports finished partway through, the method returns
 * 0 instead of a checksum.
 */
package app.scanner;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

public class FileChecksum {

    /**
     * Existence is checked first, so a missing file raises a labelled CodedException before any
     * stream is opened.
     */
    public static long crc32(String path, TaskProgress progress) throws CodedException {
        if (!FileOps.exists(path)) {
            String label = ScannerHelpers.decodeStringTable("",
                    (short) (PseudoRandom.getSeed() ^ -26985), (short) (PseudoRandom.getSeed() ^ -8906));
            throw new CodedException(label);
        }

        // Declared outside the try so the finally block can close it; it stays null if opening
        // fails, and then no close is attempted.
        InputStream inputStream = null;
        // Picks the message if closing fails: 0 after an error, 1 after the whole file, 2 after an early stop
        int outcome = 0;

        try {
            FileOps.prepareRead(path);
            File file = new File(path);
            inputStream = new FileInputStream(file);
            // With this buffer a 40000-byte file takes reads of 16384, 16384 and 7232 bytes before
            // read returns -1.
            byte[] b = new byte[BUFFER_SIZE];
            CRC32 crc32 = new CRC32();
            long crc_val;

            while(true) {
                int readLen = inputStream.read(b);
                if (readLen == -1) {
                    crc_val = crc32.getValue();
                    outcome = 1;
                    break;
                }

                // Only the readLen bytes just read are fed in, since the final read usually fills
                // the buffer only partly.
                crc32.update(b, 0, readLen);
                // After each chunk the tracker gets the byte count; if it then reports finished,
                // status 3 and step 0 are set and 0 is returned in place of a checksum.
                if (progress != null) {
                    progress.addProcessed(readLen);
                    if (progress.isFinished()) {
                        progress.setStatus(3);
                        progress.setStep(0);
                        crc_val = 0L;
                        outcome = 2;
                        break;
                    }
                }
            }

            return crc_val;
        } catch (IOException e) {
            // Every exception raised in the try, I/O or otherwise, is wrapped so callers deal with
            // a single exception type.
            throw new CodedException(e);
        } catch (Exception e) {
            throw new CodedException(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // A failed close throws a CodedException that replaces any value being
                    // returned, with a label chosen by how reading ended.
                    if (outcome == 1) {
                        throw new CodedException(LabelDecoder.decodeLabelKeyed("", (short) (KeySeed.nextKey() ^ 12288)));
                    }
                    if (outcome == 2) {
                        short shift = (short) (XorKeyD.nextKey() ^ 6644);
                        short step = (short) (XorKeyD.nextKey() ^ 20894);
                        String label = "";

                        // Each character is shifted back by a mask built from KeyTable.keys at the
                        // position modulo its length, XORed with position times step plus shift.
                        int[] inseq = new int[label.length()];
                        CharCursor src = new CharCursor(label);
                        int position = 0;
                        while(src.hasNext()) {
                            int c = src.nextChar();
                            CharKind ckind = CharKind.kindOf(c);
                            int value = ckind.decode(c);
                            short[] keys = KeyTable.keys;
                            int mask = keys[position % keys.length] ^ (position * step + shift);
                            inseq[position] = ckind.encode(value - mask);
                            position++;
                        }

                        label = new String(inseq, 0, position);

                        throw new CodedException(label);
                    }
                    // Outcome 0 means reading failed before finishing; this throw then replaces
                    // the exception already propagating.
                    String label = LabelDecoder.decodeLabelTwoKeys("",
                            (short) (MersenneTwister.nextInt() ^ -4906), (short) (MersenneTwister.nextInt() ^ -6687));
                    throw new CodedException(label);
                }
            }
        }
    }

    /**
     * Form without progress reporting, so the whole file is read unless an error occurs.
     */
    public static long crc32(String path) throws CodedException {
        return crc32(path, null);
    }

    public static final int BUFFER_SIZE = 16384;
}
