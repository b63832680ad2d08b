/*
 * Decodes the codeword bytes of a Data Matrix symbol into text by following its encodation modes.
 * decode starts in ASCII mode and calls decodeAscii, which reads codewords until it emits a
 * character, reaches a pad or meets a latch. After a latch, decode runs the matching C40, Text,
 * X12, EDIFACT or Base 256 decoder once and then always resumes in ASCII. All decoders share one
 * BitReader and append to one StringBuffer, so each must leave the reader at the next unread
 * codeword. Base 256 segments are also collected as raw byte arrays, and macro codewords split
 * their text between the body and a trailer added at the end.
 */
package app.scanner;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * Decodes a codeword stream into text and byte segments.
 */
public final class StreamTextDecoder {
    /**
     * Mode values returned by decodeAscii and dispatched by decode; PAD_MODE ends decoding.
     */
    public static final int PAD_MODE = 0;
    public static final int ASCII_MODE = 1;
    public static final int C40_MODE = 2;
    public static final int TEXT_MODE = 3;
    public static final int X12_MODE = 4;
    public static final int EDIFACT_MODE = 5;
    public static final int BASE256_MODE = 6;
    /**
     * Basic C40 set indexed by value: 0 to 2 are shift codes, so their entries are placeholders, 3
     * is space, 4 to 13 are digits and 14 to 39 are capitals.
     */
    public static final char[] X12_CHARS = {
            '*', '*', '*', ' ', '0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9',
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
            'N',
            'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'
    };
    /**
     * Shift 2 set used by both C40 and Text; its 27 entries cover values 0 to 26, and both
     * decoders check that bound before indexing.
     */
    public static final char[] SHIFT2_CHARS = {
            '!', '"', '#', '$', '%', '&', '\'', '(', ')', '*', '+', ',', '-',
            '.',
            '/', ':', ';', '<', '=', '>', '?', '@', '[', '\\', ']', '^', '_'
    };
    /**
     * Basic Text set, laid out like X12_CHARS but with lowercase letters at 14 to 39.
     */
    public static final char[] TEXT_CHARS = {
            '*', '*', '*', ' ', '0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9',
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm',
            'n',
            'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'
    };
    /**
     * Text shift 3 set of 32 entries with uppercase letters at 1 to 26; decodeText rejects values
     * of 32 or more before indexing.
     */
    public static final char[] SHIFT3_CHARS = {
            '\'', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L',
            'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y',
            'Z', '{', '|', '}', '~', (char) 127
    };

    public static RawResponse decode(final byte[] data) throws SharedInstance {
        BitReader bits = new BitReader(data);
        StringBuffer result = new StringBuffer(100);
        // Holds text that must follow everything else; decodeAscii inserts at its front, and it is
        // appended once after the loop.
        StringBuffer resultTrailer = new StringBuffer(0);
        Vector byteSegments = new Vector(1);
        int mode = ASCII_MODE;
        // The loop ends on a pad codeword or when no bits remain; a non-ASCII mode decodes one
        // segment and then hands back to ASCII.
        do {
            if (mode == ASCII_MODE) {
                mode = decodeAscii(bits, result, resultTrailer);
            } else {
                switch (mode) {
                    case C40_MODE:
                        decodeC40(bits, result);
                        break;
                    case TEXT_MODE:
                        decodeText(bits, result);
                        break;
                    case X12_MODE:
                        decodeX12(bits, result);
                        break;
                    case EDIFACT_MODE:
                        decodeEdifact(bits, result);
                        break;
                    case BASE256_MODE:
                        decodeBase256(bits, result, byteSegments);
                        break;
                    default:
                        throw SharedInstance.getInstance();
                }
                // Each latched decoder returns on unlatch or at the end of data, so ASCII is the
                // only mode to resume in.
                mode = ASCII_MODE;
            }
        } while (mode != PAD_MODE && bits.remainingBits() > 0);

        if (resultTrailer.length() > 0) {
            result.append(resultTrailer.toString());
        }
        // byteSegments is passed as null when no Base 256 segment was seen, and the last argument
        // is always null.
        return new RawResponse(
                data, result.toString(),
                byteSegments.isEmpty() ? null : byteSegments, null);
    }

    /**
     * Decodes ASCII codewords and returns the mode to continue with.
     */
    public static int decodeAscii(BitReader bits,
            StringBuffer result,
            StringBuffer resultTrailer) throws SharedInstance {
        int code;
        boolean upperShift = false;

        // The loop continues only after codewords that return nothing: digit pairs, the upper
        // shift, macros and skipped codes; a single character, a pad or a latch returns at once.
        do {
            code = bits.readBits(8);
            if (code == 0) {
                // Codeword 0 is invalid in ASCII mode.
                throw SharedInstance.getInstance();
            } else if (code <= 128) {
                // The upper shift applies to one character: code 66 gives 'A' (65), and after a
                // shift it gives char 193.
                if (upperShift) {
                    code += 128;
                }
                result.append((char) (code - 1));
                return ASCII_MODE;
            } else if (code == 129) {
                return PAD_MODE;
            } else if (code <= 229) {
                // Two-digit number
                int put = code - 130;
                if (put < 10) {
                    result.append('0');
                }
                // append(int) writes the decimal digits of put, not a character with that code.
                result.append(put);
            } else {
                switch (code) {
                    // Latches: 230 means C40, 231 Base 256, 238 X12, 239 Text and 240 EDIFACT;
                    // decode runs that decoder next.
                    case 230:
                        return C40_MODE;
                    case 231:
                        return BASE256_MODE;
                    case 232:
                        break;
                    case 233:
                        break;
                    case 234:
                        break;
                    case 235:
                        // The flag applies to the next codeword in 1 to 128 read during this call
                        // and is lost if the call returns first.
                        upperShift = true;
                        break;
                    case 236:
                        // Macro codewords 236 and 237 each add a header to the body and insert a
                        // matching footer at the front of the trailer, so the footer ends the
                        // output after all later text.
                        result.append(
                                Mixer.decodeStringKey("", (short) (RandomSource2.getSeedValue() ^ 0x6e8d))
                        );
                        resultTrailer.insert(
                                0,
                                ScanUtils.decodeShifted("", (short) (PcgRandom.getSalt() ^ 0x3016), (short) (PcgRandom.getSalt() ^ 0x3a67))
                        );
                        break;
                    case 237:
                        result.append(
                                ScannerHelpers.decodeSubtract("", (short) (PseudoRandom.getSeed() ^ 0xffffc579))
                        );
                        resultTrailer.insert(
                                0,
                                ScannerHelpers.decodeAddDifference("", (short) (ScrambledRandom.getSeedInt() ^ 0x55fe), (short) (ScrambledRandom.getSeedInt() ^ 0x3faf))
                        );
                        break;
                    case 238:
                        return X12_MODE;
                    case 239:
                        return TEXT_MODE;
                    case 240:
                        return EDIFACT_MODE;
                    case 241:
                        break;
                    default:
                        // Codes 230 to 241 all have their own cases, so only codewords above 241
                        // reach here, and they are rejected.
                        if (code >= 242) {
                            throw SharedInstance.getInstance();
                        }
                        break;
                }
            }
        } while (bits.remainingBits() > 0);

        // Reached when the bits run out after codewords that emit nothing or only digits, such as
        // a trailing digit pair.
        return ASCII_MODE;
    }

    /**
     * Decodes C40 codeword pairs.
     */
    public static void decodeC40(BitReader bits, StringBuffer result) throws SharedInstance {
        // The upper shift set by shift 2 value 30 carries across pairs until a character uses it.
        boolean upperShift = false;

        int[] cValues = new int[3];

        do {
            // Stop when only one codeword is left
            if (bits.remainingBits() == 8) {
                return;
            }
            int firstByte = bits.readBits(8);
            // 254 as the first codeword of a pair unlatches back to ASCII; it is consumed here.
            if (firstByte == 254) {
                return; // Unlatch codeword
            }

            int secondByte = bits.readBits(8);

            // Example: bytes 89 and 233 give values 14, 15 and 16, which append "ABC" through
            // X12_CHARS.
            unpackTriplet(firstByte, secondByte, cValues);

            // shift restarts at 0 for every pair, so a shift value selects the set for the next
            // value in the same pair.
            int shift = 0;
            for (int i = 0; i < 3; i++) {
                int cValue = cValues[i];
                switch (shift) {
                    case 0:
                        if (cValue < 3) {
                            // Value 0 selects shift 1, 1 selects shift 2 and 2 selects shift 3.
                            shift = cValue + 1;
                        } else if (cValue >= X12_CHARS.length) {
                            throw SharedInstance.getInstance();
                        } else if (upperShift) {
                            result.append((char) (X12_CHARS[cValue] + 128));
                            upperShift = false;
                        } else {
                            result.append(X12_CHARS[cValue]);
                        }
                        break;
                    case 1:
                        if (upperShift) {
                            // Shift 1 emits the value itself as the character code.
                            result.append((char) (cValue + 128));
                            upperShift = false;
                        } else {
                            result.append((char) cValue);
                        }
                        shift = 0;
                        break;
                    case 2:
                        if (cValue < 27) {
                            if (upperShift) {
                                result.append((char) (SHIFT2_CHARS[cValue] + 128));
                                upperShift = false;
                            } else {
                                result.append(SHIFT2_CHARS[cValue]);
                            }
                        } else switch (cValue) {
                            // In shift 2, value 27 and every value above 26 other than 30 are
                            // rejected.
                            case 27:
                                throw SharedInstance.getInstance();
                            case 30:
                                upperShift = true;
                                break;
                            default:
                                throw SharedInstance.getInstance();
                        }
                        shift = 0;
                        break;
                    case 3:
                        if (upperShift) {
                            // Shift 3 maps value v to v + 96, so 1 becomes 'a'; with the upper
                            // shift it maps to v + 224.
                            result.append((char) (cValue + 224));
                            upperShift = false;
                        } else {
                            result.append((char) (cValue + 96));
                        }
                        shift = 0;
                        break;
                    default:
                        throw SharedInstance.getInstance();
                }
            }
        } while (bits.remainingBits() > 0);
    }

    /**
     * Decodes Text codeword pairs.
     */
    public static void decodeText(BitReader bits,
            StringBuffer result) throws SharedInstance {
        // Text mode mirrors C40, with TEXT_CHARS as its basic set and SHIFT3_CHARS for shift 3.
        boolean upperShift = false;

        int[] cValues = new int[3];
        do {
            // Stop when only one codeword is left
            if (bits.remainingBits() == 8) {
                return;
            }
            int firstByte = bits.readBits(8);
            if (firstByte == 254) {
                return; // Unlatch codeword
            }

            int secondByte = bits.readBits(8);

            unpackTriplet(firstByte, secondByte, cValues);

            int shift = 0;
            for (int i = 0; i < 3; i++) {
                int cValue = cValues[i];
                switch (shift) {
                    case 0:
                        if (cValue < 3) {
                            shift = cValue + 1;
                        } else if (cValue >= TEXT_CHARS.length) {
                            throw SharedInstance.getInstance();
                        } else if (upperShift) {
                            result.append((char) (TEXT_CHARS[cValue] + 128));
                            upperShift = false;
                        } else {
                            // For example, value 14 appends 'a' where C40 would append 'A'.
                            result.append(TEXT_CHARS[cValue]);
                        }
                        break;
                    case 1:
                        if (upperShift) {
                            result.append((char) (cValue + 128));
                            upperShift = false;
                        } else {
                            result.append((char) cValue);
                        }
                        shift = 0;
                        break;
                    case 2:
                        if (cValue < 27) {
                            if (upperShift) {
                                result.append((char) (SHIFT2_CHARS[cValue] + 128));
                                upperShift = false;
                            } else {
                                result.append(SHIFT2_CHARS[cValue]);
                            }
                        } else switch (cValue) {
                            case 27:
                                throw SharedInstance.getInstance();
                            case 30:
                                upperShift = true;
                                break;
                            default:
                                throw SharedInstance.getInstance();
                        }
                        shift = 0;
                        break;
                    case 3:
                        // Shift 3 looks up SHIFT3_CHARS, so value 1 gives 'A'.
                        if (cValue >= SHIFT3_CHARS.length) {
                            throw SharedInstance.getInstance();
                        } else if (upperShift) {
                            result.append((char) (SHIFT3_CHARS[cValue] + 128));
                            upperShift = false;
                        } else {
                            result.append(SHIFT3_CHARS[cValue]);
                        }
                        shift = 0;
                        break;
                    default:
                        throw SharedInstance.getInstance();
                }
            }
        } while (bits.remainingBits() > 0);
    }

    /**
     * Decodes X12 codeword pairs.
     */
    public static void decodeX12(BitReader bits,
            StringBuffer result) throws SharedInstance {
        // X12 has no shifts; each value of a pair maps straight to one character.
        int[] cValues = new int[3];
        do {
            // Stop when only one codeword is left
            if (bits.remainingBits() == 8) {
                return;
            }
            int firstByte = bits.readBits(8);
            if (firstByte == 254) {
                return; // Unlatch codeword
            }

            int secondByte = bits.readBits(8);

            unpackTriplet(firstByte, secondByte, cValues);

            for (int i = 0; i < 3; i++) {
                int cValue = cValues[i];
                if (cValue == 0) { // <CR>
                    result.append('\r');
                } else if (cValue == 1) { // *
                    result.append('*');
                } else if (cValue == 2) { // >
                    result.append('>');
                } else if (cValue == 3) { // space
                    result.append(' ');
                } else if (cValue < 14) { // 0 - 9
                    // Digits: 4 + 44 = 48 gives '0', and 13 gives '9'.
                    result.append((char) (cValue + 44));
                } else if (cValue < 40) { // A - Z
                    // Letters: 14 + 51 = 65 gives 'A', and 39 gives 'Z'.
                    result.append((char) (cValue + 51));
                } else {
                    // Values of 40 and above are rejected.
                    throw SharedInstance.getInstance();
                }
            }
        } while (bits.remainingBits() > 0);
    }

    /**
     * Splits two codewords into three values in base 40.
     */
    public static void unpackTriplet(int firstByte, int secondByte, int[] cValues) {
        // The pair is read as a 16-bit number minus one and split into base-40 digits in place: 89
        // * 256 + 233 - 1 = 23016 = 14 * 1600 + 15 * 40 + 16.
        int val = ((firstByte << 8) + secondByte) - 1;
        cValues[0] = val / 1600;
        val -= cValues[0] * 1600;
        cValues[1] = val / 40;
        val -= cValues[1] * 40;
        cValues[2] = val;
    }

    /**
     * Decodes EDIFACT groups of four 6-bit values.
     */
    public static void decodeEdifact(BitReader bits,
            StringBuffer result) {
        boolean unlatch = false;
        do {
            // Stop when two or fewer codewords are left
            if (bits.remainingBits() <= 16) {
                return;
            }
            for (int i = 0; i < 4; i++) {
                // Values are 6 bits wide, so a group of four spans exactly three codewords.
                int edifactValue = bits.readBits(6);

                // Check for the unlatch character
                if (edifactValue == 0x1F) { // 011111
                    // After the unlatch, the rest of the group is still read but not appended,
                    // which keeps the reader on a codeword boundary.
                    unlatch = true;
                }

                if (!unlatch) {
                    // Values 0 to 31 gain bit 0x40, so 1 becomes 65 'A'; values 32 to 63 stay as
                    // they are, so 32 is a space.
                    if ((edifactValue & 0x20) == 0) {
                        edifactValue |= 0x40; // Add a leading 01 to the 6 bit binary value
                    }
                    result.append((char) edifactValue);
                }
            }
        } while (!unlatch && bits.remainingBits() > 0);
    }

    /**
     * Decodes a Base 256 segment and appends it as text.
     */
    public static void decodeBase256(BitReader bits,
            StringBuffer result,
            Vector byteSegments) throws SharedInstance {
        // The first codeword sets the length: 0 means all remaining whole codewords, 1 to 249 is
        // the count itself, and 250 or more combines with the next codeword, so 251 then 10 gives
        // 250 * 2 + 10 = 510.
        int e1 = bits.readBits(8);
        int count;
        if (e1 == 0) { // Read the remainder of the symbol
            count = bits.remainingBits() / 8;
        } else if (e1 < 250) {
            count = e1;
        } else {
            count = 250 * (e1 - 249) + bits.readBits(8);
        }

        byte[] bytes = new byte[count];
        for (int i = 0; i < count; i++) {
            // A segment longer than the remaining data is rejected before anything is added to
            // byteSegments.
            if (bits.remainingBits() < 8) {
                throw SharedInstance.getInstance();
            }
            // Each byte is unrandomized by its position within the segment, counting from 0.
            bytes[i] = unrandomize(bits.readBits(8), i);
        }
        // The raw bytes are kept as a segment, and the same bytes are also appended as text below.
        byteSegments.addElement(bytes);

        final short base = (short) (XorKeyD.getKey() ^ 0x3825);
        final short step = (short) (XorKeyD.getKey() ^ 0xce5);
        final String encoded = "";
        {
            int start = 0;
            int[] decChars = new int[encoded.length()];
            int index = 0;
            CharCursor cursor = new CharCursor(encoded);
            while (cursor.hasNext()) {
                int decoded = cursor.nextChar();
                CharKind kind = CharKind.kindOf(decoded);
                int v = kind.decode(decoded);
                // The charset name is rebuilt per character by subtracting a key table entry,
                // cycled by position, XOR base + step * index.
                v = v - (KeyTable.keys[index % KeyTable.keys.length] ^ (base + step * index));
                decChars[index++] = kind.encode(v);
            }

            // Charset name for the byte segment
            final String decodedText = new String(decChars, start, index);
            try {
                // The segment is turned into text with that charset; an unknown charset becomes an
                // unchecked RuntimeException, not SharedInstance.
                result.append(new String(bytes, decodedText));
            } catch (UnsupportedEncodingException uee) {
                throw new RuntimeException(
                        Mixer.decodeStringTable("", (short) (XorShiftRandom.getSeedInt() ^ 0x46b)) + uee
                );
            }
        }
    }

    /**
     * Removes the position-dependent offset from a Base 256 codeword.
     */
    public static byte unrandomize(int r, int n) {
        // The offset for position n is n * 149 mod 255, plus 1: position 0 subtracts 1, and
        // position 2 subtracts 298 mod 255 + 1 = 44.
        int pseudo = n * 149 % 255 + 1;
        int b = r - pseudo;
        // The subtraction wraps modulo 256, so r = 0 at position 0 gives 255, returned as byte -1.
        if (b < 0) {
            b += 256;
        }
        return (byte) b;
    }
}
