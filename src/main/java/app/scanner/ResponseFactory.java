package app.scanner;

import java.math.BigInteger;

/**
 * Turns the data code words of a PDF417 symbol into text (ISO 15438 compaction modes): text
 * compaction with its alpha, lower, mixed and punctuation sub-modes, byte compaction (901, 924,
 * and the one-byte shift 913) and numeric compaction (902). Code word 0 is the symbol length.
 */
public final class ResponseFactory {
    public static final int TEXT_COMPACTION_MODE_LATCH = 900;
    public static final int BYTE_COMPACTION_MODE_LATCH = 901;
    public static final int NUMERIC_COMPACTION_MODE_LATCH = 902;
    public static final int BYTE_COMPACTION_MODE_LATCH_6 = 924;
    public static final int MODE_SHIFT_TO_BYTE_COMPACTION_MODE = 913;
    public static final int BEGIN_MACRO_PDF417_CONTROL_BLOCK = 928;
    public static final int BEGIN_MACRO_PDF417_OPTIONAL_FIELD = 923;
    public static final int MACRO_PDF417_TERMINATOR = 922;
    public static final int MAX_NUMERIC_CODEWORDS = 15;

    public static final int ALPHA = 0;
    public static final int LOWER = 1;
    public static final int MIXED = 2;
    public static final int PUNCT = 3;
    public static final int ALPHA_SHIFT = 4;
    public static final int PUNCT_SHIFT = 5;

    public static final int PL = 25;
    public static final int LL = 27;
    public static final int AS = 27;
    public static final int ML = 28;
    public static final int AL = 28;
    public static final int PS = 29;
    public static final int PAL = 29;

    public static final char[] MIXED_CHARS = {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '&', '\r', '\t', ',', ':',
        '#', '-', '.', '$', '/', '+', '%', '*', '=', '^'
    };
    public static final char[] PUNCT_CHARS = {
        ';', '<', '>', '@', '[', '\\', ']', '_', '`', '~', '!', '\r', '\t', ',', ':',
        '\n', '-', '.', '$', '/', '"', '|', '*', '(', ')', '?', '{', '}', '\''
    };

    public static RawResponse fromCodewords(int[] codewords) throws FormatException2 {
        StringBuilder result = new StringBuilder(codewords.length * 2);
        int length = codewords[0];
        if (length > codewords.length || length < 1) {
            throw FormatException2.getInstance();
        }
        int index = 1;
        while (index < length) {
            int code = codewords[index++];
            switch (code) {
                case TEXT_COMPACTION_MODE_LATCH:
                    index = textCompaction(codewords, index, length, result);
                    break;
                case BYTE_COMPACTION_MODE_LATCH:
                case BYTE_COMPACTION_MODE_LATCH_6:
                    index = byteCompaction(code, codewords, index, length, result);
                    break;
                case MODE_SHIFT_TO_BYTE_COMPACTION_MODE:
                    result.append((char) codewords[index++]);
                    break;
                case NUMERIC_COMPACTION_MODE_LATCH:
                    index = numericCompaction(codewords, index, length, result);
                    break;
                case BEGIN_MACRO_PDF417_CONTROL_BLOCK:
                case BEGIN_MACRO_PDF417_OPTIONAL_FIELD:
                case MACRO_PDF417_TERMINATOR:
                    index = length;
                    break;
                default:
                    if (code > TEXT_COMPACTION_MODE_LATCH) {
                        throw FormatException2.getInstance();
                    }
                    index = textCompaction(codewords, index - 1, length, result);
                    break;
            }
        }
        if (result.length() == 0) {
            throw FormatException2.getInstance();
        }
        return new RawResponse(null, result.toString(), null, null);
    }

    public static boolean isModeCodeword(int code) {
        return code == TEXT_COMPACTION_MODE_LATCH || code == BYTE_COMPACTION_MODE_LATCH
                || code == NUMERIC_COMPACTION_MODE_LATCH || code == BYTE_COMPACTION_MODE_LATCH_6
                || code == BEGIN_MACRO_PDF417_CONTROL_BLOCK || code == BEGIN_MACRO_PDF417_OPTIONAL_FIELD
                || code == MACRO_PDF417_TERMINATOR;
    }

    /** Each code word below 900 holds two 30-valued characters; 913 holds one byte in between. */
    public static int textCompaction(int[] codewords, int index, int length, StringBuilder result) {
        int[] textData = new int[(length - index) * 2 + 1];
        int[] byteData = new int[(length - index) * 2 + 1];
        int n = 0;
        while (index < length) {
            int code = codewords[index];
            if (code < TEXT_COMPACTION_MODE_LATCH) {
                textData[n++] = code / 30;
                textData[n++] = code % 30;
                index++;
            } else if (code == MODE_SHIFT_TO_BYTE_COMPACTION_MODE) {
                textData[n] = MODE_SHIFT_TO_BYTE_COMPACTION_MODE;
                byteData[n++] = codewords[index + 1];
                index += 2;
            } else if (code == TEXT_COMPACTION_MODE_LATCH) {
                textData[n++] = TEXT_COMPACTION_MODE_LATCH;
                index++;
            } else {
                break;
            }
        }
        decodeTextCompaction(textData, byteData, n, result);
        return index;
    }

    public static void decodeTextCompaction(int[] textData, int[] byteData, int length, StringBuilder result) {
        int subMode = ALPHA;
        int priorToShiftMode = ALPHA;
        for (int i = 0; i < length; i++) {
            int value = textData[i];
            char ch = 0;
            if (value == MODE_SHIFT_TO_BYTE_COMPACTION_MODE) {
                result.append((char) byteData[i]);
                continue;
            }
            if (value == TEXT_COMPACTION_MODE_LATCH) {
                subMode = ALPHA;
                continue;
            }
            switch (subMode) {
                case ALPHA:
                    if (value < 26) {
                        ch = (char) ('A' + value);
                    } else if (value == 26) {
                        ch = ' ';
                    } else if (value == LL) {
                        subMode = LOWER;
                    } else if (value == ML) {
                        subMode = MIXED;
                    } else if (value == PS) {
                        priorToShiftMode = subMode;
                        subMode = PUNCT_SHIFT;
                    }
                    break;
                case LOWER:
                    if (value < 26) {
                        ch = (char) ('a' + value);
                    } else if (value == 26) {
                        ch = ' ';
                    } else if (value == AS) {
                        priorToShiftMode = subMode;
                        subMode = ALPHA_SHIFT;
                    } else if (value == ML) {
                        subMode = MIXED;
                    } else if (value == PS) {
                        priorToShiftMode = subMode;
                        subMode = PUNCT_SHIFT;
                    }
                    break;
                case MIXED:
                    if (value < PL) {
                        ch = MIXED_CHARS[value];
                    } else if (value == PL) {
                        subMode = PUNCT;
                    } else if (value == 26) {
                        ch = ' ';
                    } else if (value == LL) {
                        subMode = LOWER;
                    } else if (value == AL) {
                        subMode = ALPHA;
                    } else if (value == PS) {
                        priorToShiftMode = subMode;
                        subMode = PUNCT_SHIFT;
                    }
                    break;
                case PUNCT:
                    if (value < PAL) {
                        ch = PUNCT_CHARS[value];
                    } else {
                        subMode = ALPHA;
                    }
                    break;
                case ALPHA_SHIFT:
                    subMode = priorToShiftMode;
                    if (value < 26) {
                        ch = (char) ('A' + value);
                    } else if (value == 26) {
                        ch = ' ';
                    }
                    break;
                case PUNCT_SHIFT:
                    subMode = priorToShiftMode;
                    if (value < PAL) {
                        ch = PUNCT_CHARS[value];
                    } else {
                        subMode = ALPHA;
                    }
                    break;
                default:
                    break;
            }
            if (ch != 0) {
                result.append(ch);
            }
        }
    }

    /**
     * Five code words make six bytes (base 900 to base 256); with 901 the code words left over
     * after the last full group of five are one byte each.
     */
    public static int byteCompaction(int mode, int[] codewords, int index, int length, StringBuilder result) {
        int start = index;
        while (index < length && codewords[index] < TEXT_COMPACTION_MODE_LATCH) {
            index++;
        }
        int count = index - start;
        int groups = count / 5;
        if (mode == BYTE_COMPACTION_MODE_LATCH && count % 5 == 0 && groups > 0) {
            groups--;
        }
        int position = start;
        for (int g = 0; g < groups; g++) {
            long value = 0;
            for (int j = 0; j < 5; j++) {
                value = 900 * value + codewords[position++];
            }
            char[] bytes = new char[6];
            for (int j = 5; j >= 0; j--) {
                bytes[j] = (char) (value & 0xff);
                value >>= 8;
            }
            result.append(bytes);
        }
        while (position < index) {
            result.append((char) codewords[position++]);
        }
        return index;
    }

    /** Up to 15 code words are one base-900 number whose decimal digits, less a leading 1, are the text. */
    public static int numericCompaction(int[] codewords, int index, int length, StringBuilder result) throws FormatException2 {
        int[] group = new int[MAX_NUMERIC_CODEWORDS];
        int count = 0;
        while (index < length) {
            int code = codewords[index];
            boolean end = code >= TEXT_COMPACTION_MODE_LATCH;
            if (!end) {
                group[count++] = code;
                index++;
            }
            if (count > 0 && (end || count == MAX_NUMERIC_CODEWORDS || index == length)) {
                BigInteger value = BigInteger.ZERO;
                for (int i = 0; i < count; i++) {
                    value = value.multiply(BigInteger.valueOf(900)).add(BigInteger.valueOf(group[i]));
                }
                String digits = value.toString();
                if (digits.charAt(0) != '1') {
                    throw FormatException2.getInstance();
                }
                result.append(digits.substring(1));
                count = 0;
            }
            if (end) {
                if (code == NUMERIC_COMPACTION_MODE_LATCH) {
                    index++;
                    continue;
                }
                break;
            }
        }
        return index;
    }
}
