/*
 * Turns a BitArray into text by moving one shared cursor, state.position, and appending to one
 * shared StringBuffer, buf, while switching among three modes. parseNumeric reads 7-bit blocks
 * that each give two values, parseAlphaNumeric reads 5- or 6-bit characters, and parseAlpha reads
 * 5-, 7- or 8-bit characters. nextResult picks the parser from the mode flags in state and repeats
 * until a block finishes a field or the cursor stops moving. decodeNext runs one field from a
 * given bit position, and decodeAll chains fields, feeding each end position and any leftover
 * value into the next call. Because state and buf are instance fields, calls on one decoder must
 * not interleave.
 */
package app.scanner;

public final class FieldStreamDecoder {
    /**
     * decodeNext resets only the position for each field, so the mode carries over from one field
     * to the next.
     */
    public final DecodeState state = new DecodeState();
    /**
     * Holds the text of the field being built; decodeNext clears it, and every parser appends to
     * it until a block ends the field.
     */
    public final StringBuffer buf = new StringBuffer();
    /**
     * Read only through bits.get, and bits.size bounds every lookahead.
     */
    public final BitArray bits;

    public FieldStreamDecoder(BitArray bits) {
        this.bits = bits;
    }

    /**
     * Decodes fields back to back from bit start and appends each field's text, mapped through
     * ValueTable.lookup, to sink. The loop stops after a call that ends where it began, and that
     * call's text is appended too.
     */
    public String decodeAll(StringBuffer sink, int start) throws NoMatchException {
        String remaining = null;
        for (;;) {
            StatusMessage2 r = decodeNext(start, remaining);
            sink.append(ValueTable.lookup(r.getMessage()));
            // A field that ended partway through a numeric block carries its second value forward
            // as the next field's opening text.
            if (!r.isExtra()) {
                remaining = null;
            } else {
                remaining = String.valueOf(r.getExtraValue());
            }

            if (start == r.getPosition()) {
                break;
            }

            start = r.getPosition();
        }

        return sink.toString();
    }

    /**
     * Consumes numeric blocks and appends both values of each one, until a value flagged by
     * isMajorMax or isMinorMax ends the field. Returns an enabled Candidate only when a field was
     * completed. When no more numeric blocks follow, up to four zero bits switch to the mode that
     * parseAlphaNumeric serves.
     */
    private Candidate parseNumeric() {
        StatusMessage2 result = null;
        while (isNumericBlock()) {
            LevelPair p = createBlock();
            state.position = p.getPosition();
            if (p.isMajorMax()) {
                if (p.isMinorMax()) {
                    // Both values end the field, so no extra value is kept.
                    result = new StatusMessage2(state.position, buf.toString());
                } else {
                    // Only the first value ends the field, so the second travels as the extra
                    // value that decodeAll carries into the next field.
                    result = new StatusMessage2(state.position, buf.toString(), p.getMinor());
                }

                return new Candidate(result, true);
            } else {
                buf.append(p.getMajor());
            }

            // Reached after the first value was appended; if the second ends the field, the result
            // keeps just the text.
            if (p.isMinorMax()) {
                result = new StatusMessage2(state.position, buf.toString());
                return new Candidate(result, true);
            } else {
                buf.append(p.getMinor());
            }
        }

        if (isFinalPadding()) {

            state.setActive();
            state.position += 4;
        }

        return new Candidate(false);
    }

    private Candidate parseAlpha() {
        StatusMessage2 result = null;
        // Reads characters until the bits at the cursor are no longer valid here, and a CharResult
        // marked as the end closes the field at once.
        while (isAlphaAt(state.position)) {
            CharResult cr = readAlphaChar(state.position);
            state.position = cr.getPosition();
            if (cr.isEnd()) {
                result = new StatusMessage2(state.position, buf.toString());
                return new Candidate(result, true);
            } else {
                buf.append(cr.getChar());
            }
        }

        // Three zero bits leave this mode through setIdle. Otherwise 0 0 1 0 0 padding flips to
        // the mode parseAlphaNumeric serves, with the cursor clamped at bits.size; for example,
        // position 37 of 40 becomes 40, not 42.
        if (isTerminatorAt(state.position)) {
            state.position += 3;
            state.setIdle();
        } else {
            if (isPaddingAt(state.position)) {
                if (state.position + 5 >= bits.size) {
                    state.position = bits.size;
                } else {
                    state.position += 5;
                }
                state.setActive();
            }
        }

        return new Candidate(false);
    }

    private Candidate parseAlphaNumeric() {
        StatusMessage2 result = null;
        while (isAlphanumericAt(state.position)) {
            CharResult cr = readAlphanumericChar(state.position);
            state.position = cr.getPosition();
            if (cr.isEnd()) {
                result = new StatusMessage2(state.position, buf.toString());
                return new Candidate(result, true);
            } else {
                buf.append(cr.getChar());
            }
        }

        // Keeps the same exit rules as parseAlpha, except that padding flips to the mode
        // parseAlpha serves, so padding toggles between the two character modes.
        if (isTerminatorAt(state.position)) {
            state.position += 3;
            state.setIdle();
        } else {
            if (isPaddingAt(state.position)) {
                if (state.position + 5 >= bits.size) {
                    state.position = bits.size;
                } else {
                    state.position += 5;
                }
                state.setStopped();
            }
        }

        return new Candidate(false);
    }

    /**
     * With at least seven bits left, a block is numeric unless its first four bits are all zero,
     * and those four zeros are what isFinalPadding then consumes. With four to six bits left it
     * always is, and with fewer than four it never is.
     */
    private boolean isNumericBlock() {
        if (state.position + 7 <= bits.size) {
            for (int i = state.position; i < state.position + 3; i++) {
                if (bits.get(i)) {
                    return true;
                }
            }
            return bits.get(state.position + 3);
        }
        return state.position + 4 <= bits.size;
    }

    /**
     * With fewer than seven bits left, reads a 4-bit value: 0 gives 10 and 10, any other n gives
     * n-1 and 10 (so 5 gives 4 and 10), and the cursor jumps to bits.size. Otherwise the 7-bit
     * value minus 8 is split base 11 into two values from 0 to 10: 100 gives 92, so 8 and 4, and
     * 118 gives 110, so 10 and 0.
     */
    private LevelPair createBlock() {
        if (state.position + 7 > bits.size) {
            int numeric = readBits(state.position, 4);
            if (numeric == 0) {
                return new LevelPair(bits.size, 10, 10);
            } else {
                return new LevelPair(bits.size, numeric - 1, 10);
            }
        } else {
            int numeric = readBits(state.position, 7) - 8;
            int hi = numeric / 11;
            int lo = numeric % 11;
            return new LevelPair(state.position + 7, hi, lo);
        }
    }

    /**
     * The three prefix ranges cannot overlap, so at most one width matches. A 7-bit value from 64
     * to 115 starts with a 5-bit value from 16 to 28. An 8-bit value from 232 to 252 starts with
     * 5-bit 29..31 and 7-bit 116..126.
     */
    private boolean isAlphaAt(int block) {
        if (block + 5 <= bits.size) {
            int v = readBits(block, 5);
            if (v >= 5 && v < 16) {
                return true;
            }
        }

        if (block + 7 <= bits.size) {
            int v = readBits(block, 7);
            if (v >= 64 && v < 116) {
                return true;
            }
        }

        if (block + 8 <= bits.size) {
            int v = readBits(block, 8);
            return v >= 232 && v < 253;
        }

        return false;
    }

    /**
     * Tries the widths in the same order as isAlphaAt. 5-bit values 5..14 are digits and 15 is
     * '$'. 7-bit values 64..89 add 1 to give 'A'..'Z', and 90..115 add 7 to give 'a'..'z'. Each
     * CharResult holds the position just past the bits read; block 20 with a 7-bit value of 70
     * gives 'G' at 27.
     */
    private CharResult readAlphaChar(int block) {
        int fiveBitValue = readBits(block, 5);
        if (fiveBitValue == 15) {
            return new CharResult(block + 5, '$');
        } else if (fiveBitValue >= 5 && fiveBitValue < 15) {
            return new CharResult(block + 5, (char) ('0' + fiveBitValue - 5));
        }

        int sevenBitValue = readBits(block, 7);
        if (sevenBitValue >= 64 && sevenBitValue < 90) {
            return new CharResult(block + 7, (char) (sevenBitValue + 1));
        } else if (sevenBitValue >= 90 && sevenBitValue < 116) {
            return new CharResult(block + 7, (char) (sevenBitValue + 7));
        }

        final int eightBitValue = readBits(block, 8);
        switch (eightBitValue) {
            case 232:
                return new CharResult(block + 8, '!');
            case 233:
                return new CharResult(block + 8, '"');
            case 234:
                return new CharResult(block + 8, '%');
            case 235:
                return new CharResult(block + 8, '&');
            case 236:
                return new CharResult(block + 8, '\'');
            case 237:
                return new CharResult(block + 8, '(');
            case 238:
                return new CharResult(block + 8, ')');
            case 239:
                return new CharResult(block + 8, '*');
            case 240:
                return new CharResult(block + 8, '+');
            case 241:
                return new CharResult(block + 8, ',');
            case 242:
                return new CharResult(block + 8, '-');
            case 243:
                return new CharResult(block + 8, '.');
            case 244:
                return new CharResult(block + 8, '/');
            case 245:
                return new CharResult(block + 8, ':');
            case 246:
                return new CharResult(block + 8, ';');
            case 247:
                return new CharResult(block + 8, '<');
            case 248:
                return new CharResult(block + 8, '=');
            case 249:
                return new CharResult(block + 8, '>');
            case 250:
                return new CharResult(block + 8, '?');
            case 251:
                return new CharResult(block + 8, '_');
            case 252:
                return new CharResult(block + 8, ' ');
            default:
                {
                    
                    StringBuilder sb = new StringBuilder();
                    
                    final int salt = (short)(MersenneTwister.nextInt() ^ 0xFFFFE199);
                    
                    int[] encodedChars = new int["".length()];
                    int encodedLen = 0;
                    
                    CharCursor cc = new CharCursor("");
                    while (cc.hasNext()) {
                        int peeked = cc.nextChar();
                        CharKind kind = CharKind.kindOf(peeked);
                        int val = kind.decode(peeked);
                        
                        int acc = salt + salt + salt;
                        val = val - (acc + encodedLen);
                        
                        encodedChars[encodedLen++] = kind.encode(val);
                    }
                    
                    String template = new String(encodedChars, 0, encodedLen);
                    
                    String resultStr = sb.append(template).append(eightBitValue).toString();
                    // A value outside the table ends decoding with a RuntimeException whose
                    // message ends with the unmatched number.
                    throw new RuntimeException(resultStr);
                }
        }
    }

    /**
     * Six-bit values 16..31 start with five bits 8..15, which the first test already accepts, so
     * the second test in effect adds only 32..62.
     */
    private boolean isAlphanumericAt(int block) {
        if (block + 5 <= bits.size) {
            int fiveBitValue = readBits(block, 5);
            if (fiveBitValue >= 5 && fiveBitValue < 16) {
                return true;
            }
        }

        if (block + 6 <= bits.size) {
            int sixBitValue = readBits(block, 6);
            return sixBitValue >= 16 && sixBitValue < 63;
        }

        return false;
    }

    /**
     * Uses the same 5-bit digits and '$' as readAlphaChar. Six-bit values 32..57 add 33 to give
     * 'A'..'Z' (32 gives 'A'), and 58..62 give the five symbols in the switch.
     */
    private CharResult readAlphanumericChar(int block) {
        int fiveBitValue = readBits(block, 5);
        if (fiveBitValue == 15) {
            return new CharResult(block + 5, '$');
        } else if (fiveBitValue >= 5 && fiveBitValue < 15) {
            return new CharResult(block + 5, (char) ('0' + fiveBitValue - 5));
        }

        int sixBitValue = readBits(block, 6);
        if (sixBitValue >= 32 && sixBitValue < 58) {
            return new CharResult(block + 6, (char) (sixBitValue + 33));
        }

        switch (sixBitValue) {
            case 58:
                return new CharResult(block + 6, '*');
            case 59:
                return new CharResult(block + 6, ',');
            case 60:
                return new CharResult(block + 6, '-');
            case 61:
                return new CharResult(block + 6, '.');
            case 62:
                return new CharResult(block + 6, '/');
            // Only six-bit values 0..9 and 63 get here, since 10..15 have 5-bit prefixes 5..7, and
            // they throw with the value appended.
            default:
                String errorText = CharUtils.buildString("",
                        (short) (DecoderKey.value() ^ 0x6c96), (short) (DecoderKey.value() ^ 0x2287));

                throw new RuntimeException(errorText + sixBitValue);
        }
    }

    // Five bits (or as many as remain) matching the pattern 0 0 1 0 0.
    private boolean isPaddingAt(int block) {
        // Returns false only at or past the end; near the end a short tail such as 0 0 1 still
        // counts as padding.
        if (block + 1 > bits.size) {
            return false;
        }

        for (int i = 0; i < 5 && i + block < bits.size; i++) {
            if (i == 2 ? !bits.get(block + 2) : bits.get(block + i)) {
                return false;
            }
        }

        return true;
    }

    // Up to four remaining bits, all zero.
    private boolean isFinalPadding() {
        // Returns false once the cursor has reached the end; a tail of one to three zero bits is
        // accepted.
        if (state.position + 1 > bits.size) {
            return false;
        }

        for (int i = 0; i < 4 && i + state.position < bits.size; i++) {
            if (bits.get(state.position + i)) {
                return false;
            }
        }

        return true;
    }

    // Three zero bits.
    private boolean isTerminatorAt(int block) {
        // All three bits must exist, so a two-bit zero tail is not a terminator even though
        // isFinalPadding would accept it.
        if (block + 3 > bits.size) {
            return false;
        }

        for (int i = block; i < block + 3; i++) {
            if (bits.get(i)) {
                return false;
            }
        }

        return true;
    }

    public int readBits(int start, int len) {
        return FieldStreamDecoder.readBitsFrom(bits, start, len);
    }

    /**
     * Reads bitCount bits from startIndex, most significant first, so bits 1, 0, 1 with a count of
     * 3 give 5. A count above 32 is refused with IllegalArgumentException, while 32 still fits
     * because its first bit lands in the sign position.
     */
    public static int readBitsFrom(BitArray bits, int startIndex, int bitCount) {
        if (bitCount > 32) {
            
            final short firstKey = (short)(RandomSource2.getSeedValue() ^ 0x207F);
            final short secondKey = (short)(RandomSource2.getSeedValue() ^ 0x780A);
            
            int[] encodedChars = new int["".length()];
            int encodedLen = 0;
            
            CharCursor cc = new CharCursor("");
            while (cc.hasNext()) {
                int peeked = cc.nextChar();
                CharKind kind = CharKind.kindOf(peeked);
                int val = kind.decode(peeked);
                
                val = firstKey + encodedLen + val + secondKey;
                
                encodedChars[encodedLen++] = kind.encode(val);
            }
            
            String template = new String(encodedChars, 0, encodedLen);
            
            throw new IllegalArgumentException(template);
        } else {
            int result = 0;
            for (int i = 0; i < bitCount; i++) {
                if (bits.get(startIndex + i)) {
                    result |= 1 << bitCount - i - 1;
                }
            }
            return result;
        }
    }

    /**
     * Starts a field at bit start with buf seeded by initialValue, so carried text comes first.
     * The returned position is where the cursor stopped, and the extra value is kept only if the
     * completing block produced one. If no block completed, the text gathered so far is still
     * returned.
     */
    public StatusMessage2 decodeNext(int start, String initialValue) {
        buf.setLength(0);
        if (initialValue != null) {
            buf.append(initialValue);
        }
        state.position = start;
        StatusMessage2 temp = nextResult();
        if (temp != null && temp.isExtra()) {
            return new StatusMessage2(state.position, buf.toString(), temp.getExtraValue());
        }
        return new StatusMessage2(state.position, buf.toString());
    }

    // Keeps parsing while the position advances and no block has completed a result.
    private StatusMessage2 nextResult() {
        StatusMessage2 result = null;
        boolean done = false;
        boolean progressed;
        do {
            int oldpos = state.position;

            // The mode flags in state choose the parser, and padding or terminators inside the
            // parsers change those flags, so the next pass may use a different one.
            if (state.isActive()) {
                Candidate r = parseAlphaNumeric();
                done = r.isEnabled();
                result = r.getTarget();
            } else if (state.isStopped()) {
                Candidate r = parseAlpha();
                done = r.isEnabled();
                result = r.getTarget();
            } else {
                Candidate r = parseNumeric();
                done = r.isEnabled();
                result = r.getTarget();
            }

            progressed = oldpos != state.position;
        } while ((progressed || done) && !done);

        return result;
    }
}
