/*
 * Tokenizes HTML as a state machine. nextToken lets the current TokenizerState consume input from
 * the BufferedScanner until emitToken sets emitted, then returns either the character text
 * gathered so far or the emitted token. Text is gathered lazily: the first piece stays in
 * pendingText and is copied into textBuffer only when a second piece arrives. Comment and doctype
 * tokens are single reused instances, while each tag is a duplicate of a template.
 * consumeCharacterReference turns numeric and named references into one or two code points, and
 * problems go to the bounded error list only while it has room.
 */
package app.scanner;

import java.util.Arrays;

public final class HtmlTokenizer {
    /**
     * Indexed by code point minus C1_CONTROL_START, so this array's length sets how far the
     * remapped control range reaches.
     */
    public static final int[] C1_REPLACEMENTS = {};
    /**
     * Sorted in the static block so it can be passed to nextCharInSorted.
     */
    public static final char[] NO_CHARS = {};

    public static final int C1_CONTROL_START = 0x80;
    public static final char REPLACEMENT_CHAR = '\uFFFD';
    /**
     * Holds the result of a one-code-point reference. The same array is returned on every call, so
     * callers must read it before the next reference is consumed.
     */
    public final int[] singleCharBuffer = new int[1];
    /**
     * Filled by CharRefLookup.lookup and returned directly for two-code-point references, so it is
     * overwritten on each lookup.
     */
    public final int[] twoCharBuffer = new int[2];
    public final BufferedScanner reader;
    public final BoundedList errors;
    /**
     * Holds the first text piece since the last text token, kept without copying until a second
     * piece arrives.
     */
    public String pendingText = null;
    public KindedValue lastToken;
    public TokenizerState state = TokenizerState.DATA;
    /**
     * Set by emitToken. nextToken clears it only when no text is waiting, so a token that was
     * emitted right after some text is returned on the following call.
     */
    public boolean emitted = false;
    public TextParser currentTag;
    public String lastStartTagName;
    public StringBuilder textBuffer = new StringBuilder(1024);
    public StringBuilder tempBuffer = new StringBuilder(1024);
    public DescribedValue startTagToken = new DescribedValue();
    public ConfigMessage endTagToken = new ConfigMessage();
    public TextValue namedCharRefs = new TextValue();
    public TextState commentToken = new TextState();
    public TextBuilder doctypeToken = new TextBuilder();

    public HtmlTokenizer(BufferedScanner reader, BoundedList errors) {
        this.reader = reader;
        this.errors = errors;
    }

    /**
     * Each process call may consume input, change state or emit. The loop ends only once something
     * calls emitToken.
     */
    public KindedValue nextToken() {
        while (!emitted) {
            state.process(this, reader);
        }
        StringBuilder text = textBuffer;
        KindedValue result = lastToken;

        // Text gathered before the token wins. For example, text "a" followed by a start tag makes
        // this call return "a" while emitted stays true, so the next call skips the loop and
        // returns the tag.
        if (text.length() != 0) {
            // namedCharRefs is one shared instance, so a returned text token changes when the next
            // text token is produced.
            result = namedCharRefs.setValue(text.toString());
            text.delete(0, text.length());
            pendingText = null;
        } else if (pendingText != null) {
            result = namedCharRefs.setValue(pendingText);
            pendingText = null;
        } else {
            emitted = false;
        }

        return result;
    }

    public void emitToken(KindedValue token) {
        // Emitting a second token before nextToken has taken the first is rejected.
        Preconditions2.checkNotTrue(emitted);
        emitted = true;
        lastToken = token;
        if (token.kind == ConfigDefaults.START_TAG) {
            // The name is kept so isAppropriateEndTag can match a later end tag against it.
            lastStartTagName = ((DescribedValue) token).text;
        } else if (token.kind == ConfigDefaults.END_TAG && ((ConfigMessage) token).attributes != null) {
            // rebuilds the message text from its encoded form
            short key = (short) (MaskKey.getKey() ^ 0x4cc1);
            // An end tag that carries attributes is reported as an error but still emitted.
            short step = (short) (MaskKey.getKey() ^ 0x44a5);
            int[] decoded = new int["".length()];
            CodePointReader encoded = new CodePointReader("");
            int length = 0;
            while (encoded.hasNext()) {
                int codePoint = encoded.next();
                GlyphMap map = GlyphMap.of(codePoint);
                decoded[length] = map.fromValue((length * step ^ key) + map.toValue(codePoint));
                length++;
            }
            errorMessage(new String(decoded, 0, length));
        }
    }

    /**
     * Appending "ab" and then "c" keeps "ab" in pendingText, copies it into the empty textBuffer
     * on the second call, and leaves "abc" there.
     */
    public void appendText(String providedText) {
        if (pendingText == null) {
            pendingText = providedText;
        } else {
            if (textBuffer.length() == 0) {
                textBuffer.append(pendingText);
            }
            textBuffer.append(providedText);
        }
    }

    public void appendChars(char[] providedChars) {
        appendText(String.valueOf(providedChars));
    }

    public void appendCodePoints(int[] providedChars) {
        appendText(new String(providedChars, 0, providedChars.length));
    }

    public void appendChar(char providedChar) {
        appendText(String.valueOf(providedChar));
    }

    public TokenizerState getState() {
        return state;
    }

    public void setState(TokenizerState state) {
        this.state = state;
    }

    /**
     * Unlike setState, this advances the reader by one character before changing state.
     */
    public void switchState(TokenizerState state) {
        reader.advance();
        this.state = state;
    }

    /**
     * Returns null when nothing is consumed: at end of input, when the next char equals
     * additionalAllowedChar, when it is in NO_CHARS, or when the reference is rejected. Otherwise
     * it returns one of the two shared buffers. The reader mark lets a rejected reference rewind
     * to where this call started.
     */
    public int[] consumeCharacterReference(
            Character additionalAllowedChar,
            boolean inAttribute) {
        int[] consumed;
        int[] result = null;

        if (!reader.atEnd()) {
            if (additionalAllowedChar == null || additionalAllowedChar != reader.peek()) {
                if (!reader.nextCharInSorted(NO_CHARS)) {
                    consumed = singleCharBuffer;
                    reader.mark();
                    // A successful prefix match takes the numeric path, and anything else is read
                    // as a named reference.
                    if (reader.consume(StringCipher.decode("", (short) (ShiftKey.getKey() ^ 0x105c), (short) (ShiftKey.getKey() ^ 0x3194)))) {
                        short hexKey = (short) (OffsetKey.getKey() ^ 0xffff856f);
                        int[] hexDecoded = new int["".length()];
                        CodePointReader hexEncoded = new CodePointReader("");
                        int hexLength = 0;
                        while (hexEncoded.hasNext()) {
                            int codePoint = hexEncoded.next();
                            GlyphMap map = GlyphMap.of(codePoint);
                            hexDecoded[hexLength] = map.fromValue(map.toValue(codePoint) - (hexKey + hexLength));
                            hexLength++;
                        }
                        // The hex marker is matched case-insensitively and selects base 16 digits,
                        // otherwise decimal.
                        boolean isHexMode = reader.consumeIgnoreCase(new String(hexDecoded, 0, hexLength));
                        String numRef = isHexMode ? reader.readHexDigits() : reader.readDigits();
                        // With no digits the reader rewinds to the mark, so the input stays as
                        // literal text.
                        if (numRef.length() == 0) {
                            String errorMessage = StringMask.decode("", (short) (SaltKey.getKey() ^ 0x7dfe), (short) (SaltKey.getKey() ^ 0x6d99));
                            error(errorMessage);
                            reader.reset();
                        } else {
                            // Once digits are read they stay consumed, and a missing terminator
                            // only adds an error.
                            reader.clearMark();
                            if (!reader.consume(StringCipher.unmask("", (short) (SeedKey.getKey() ^ 0x183d), (short) (SeedKey.getKey() ^ 0x54c9)))) {
                                short numKey = (short) (TableKey.getKey() ^ 0x2fd2);
                                int[] numDecoded = new int["".length()];
                                CodePointReader numEncoded = new CodePointReader("");
                                int numLength = 0;
                                while (numEncoded.hasNext()) {
                                    int codePoint = numEncoded.next();
                                    GlyphMap map = GlyphMap.of(codePoint);
                                    int value = map.toValue(codePoint);
                                    short[] table = KeyTable.VALUES;
                                    numDecoded[numLength] = map.fromValue((table[numLength % table.length] ^ numKey + numKey + numLength) + value);
                                    numLength++;
                                }
                                String numErrorMessage = new String(numDecoded, 0, numLength);
                                error(numErrorMessage);
                            }

                            int charNumber = -1;
                            int base = isHexMode ? 16 : 10;
                            try {
                                // Values too large for an int throw NumberFormatException and
                                // leave -1. For example, decimal "99999999999" ends up as U+FFFD.
                                charNumber = Integer.valueOf(numRef, base);
                            } catch (NumberFormatException ignored) {
                            }

                            // Surrogate code points and values above U+10FFFF are replaced by
                            // U+FFFD, so 0xD800 yields the replacement character.
                            if (charNumber == -1 || (charNumber >= 0xD800 && charNumber <= 0xDFFF) || charNumber > 0x10FFFF) {
                                String charErrorMessage = StringShift.decode("", (short) (MixKey.getKey() ^ 0x58b), (short) (MixKey.getKey() ^ 0x2d43));
                                error(charErrorMessage);
                                consumed[0] = REPLACEMENT_CHAR;
                            } else if (charNumber >= C1_CONTROL_START && charNumber < C1_CONTROL_START + C1_REPLACEMENTS.length) {
                                String controlErrorMessage = StringCipher.unscramble("", (short) (ShiftKey.getKey() ^ 0x2d05), (short) (ShiftKey.getKey() ^ 0x87e));
                                error(controlErrorMessage);
                                // A code point in [0x80, 0x80 + table length) is swapped for its
                                // table entry and reported.
                                charNumber = C1_REPLACEMENTS[charNumber - C1_CONTROL_START];
                                consumed[0] = charNumber;
                            } else {
                                consumed[0] = charNumber;
                            }
                            result = consumed;
                        }
                    } else {
                        final String nameRef = reader.readAlphanumeric();
                        final boolean hasSemicolon = reader.nextCharIs(';');
                        // A name is accepted if CharRefLookup knows it in full, or if it is a
                        // known prefix followed by ';'. Otherwise the reader rewinds, and an error
                        // is logged only when a semicolon was present.
                        if (!CharRefLookup.isKnownName(nameRef) && !(CharRefLookup.isKnownPrefix(nameRef) && hasSemicolon)) {
                            reader.reset();
                            if (hasSemicolon) {
                                short nameKey = (short) (ShiftKey.getKey() ^ 0x4dcd);
                                int[] nameDecoded = new int["".length()];
                                CodePointReader nameEncoded = new CodePointReader("");
                                int nameLength = 0;
                                while (nameEncoded.hasNext()) {
                                    int codePoint = nameEncoded.next();
                                    GlyphMap map = GlyphMap.of(codePoint);
                                    nameDecoded[nameLength] = map.fromValue(map.toValue(codePoint) - (nameKey + nameKey + nameKey + nameLength));
                                    nameLength++;
                                }
                                String notFoundMessage = new String(nameDecoded, 0, nameLength);
                                error(notFoundMessage);
                            }
                        } else {
                            final boolean skipOutput;
                            // Inside an attribute, a name followed by a letter, digit, '=', '-' or
                            // '_' is left as literal text: the reader rewinds and null is
                            // returned.
                            if (inAttribute && (reader.nextIsLetter() || reader.nextIsDigit() || reader.nextCharIn(new char[]{'=', '-', '_'}))) {
                                reader.reset();
                                skipOutput = true;
                            } else {
                                skipOutput = false;
                                reader.clearMark();
                                if (!reader.consume(StringRotor.decode("", (short) (SeedKey.getKey() ^ 0x169a), (short) (SeedKey.getKey() ^ 0x78d8)))) {
                                    String diffErrorMessage = StringTable.decode("", (short) (MixKey.getKey() ^ 0x2e0b), (short) (MixKey.getKey() ^ 0x4ec6));
                                    error(diffErrorMessage);
                                }
                                // lookup returns how many code points it wrote. One is copied into
                                // the single-char buffer, two return twoCharBuffer itself, and any
                                // other count throws with the name appended.
                                int numChars = CharRefLookup.lookup(nameRef, twoCharBuffer);
                                if (numChars == 1) {
                                    consumed[0] = twoCharBuffer[0];
                                } else if (numChars == 2) {
                                    consumed = twoCharBuffer;
                                } else {
                                    short failKey = (short) (SeedKey.getKey() ^ 0x13b7);
                                    int[] failDecoded = new int["".length()];
                                    CodePointReader failEncoded = new CodePointReader("");
                                    int failLength = 0;
                                    while (failEncoded.hasNext()) {
                                        int codePoint = failEncoded.next();
                                        GlyphMap map = GlyphMap.of(codePoint);
                                        failDecoded[failLength] = map.fromValue((failKey ^ failLength) + map.toValue(codePoint));
                                        failLength++;
                                    }
                                    Preconditions2.throwIllegalArgument(new String(failDecoded, 0, failLength) + nameRef);
                                    consumed = twoCharBuffer;
                                }
                            }
                            if (!skipOutput) {
                                result = consumed;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Each tag starts as a duplicate of the start or end template. currentTag must be set here
     * before finishTag or isAppropriateEndTag is called.
     */
    public TextParser createTag(boolean startTag) {
        currentTag = startTag
                ? startTagToken.duplicate()
                : endTagToken.duplicate();
        return currentTag;
    }

    public void finishTag() {
        // flushKey runs before emitting so the tag is complete when nextToken hands it out.
        currentTag.flushKey();
        emitToken(currentTag);
    }

    public void createEndTag() {
        doctypeToken.duplicate();
    }

    public void emitDoctype() {
        emitToken(doctypeToken);
    }

    public void createForceQuirksDoctype() {
        doctypeToken.duplicate();
        // Marks the reused doctype as pending after resetting it.
        doctypeToken.hasPending = true;
    }

    public void createComment() {
        commentToken.duplicate();
    }

    public void emitComment() {
        emitToken(commentToken);
    }

    public void emitEof() {
        KindedValue.clearBuilder(tempBuffer);
    }

    /**
     * Compares case-insensitively and returns false until some start tag has been emitted.
     */
    public boolean isAppropriateEndTag() {
        return lastStartTagName != null && currentTag.getText().equalsIgnoreCase(lastStartTagName);
    }

    public String getLastStartTagName() {
        return lastStartTagName;
    }

    /**
     * Records the current offset and the next input char along with the given state, but only
     * while the error list has room.
     */
    public void errorWithCharacter(TokenizerState templateKey) {
        if (errors.hasRoom()) {
            errors.add(new StatusResult(reader.getCurrentOffset(), StringTable.decodeSingle("", (short) (MixKey.getKey() ^ 0x3dcc)), reader.peek(), templateKey));
        }
    }

    public void errorWithState(TokenizerState stateParam) {
        if (errors.hasRoom()) {
            errors.add(new StatusResult(reader.getCurrentOffset(), StringMask.decodeSingle("", (short) (TableKey.getKey() ^ 0x4912)), stateParam));
        }
    }

    /**
     * Records the offset, a decoded label and the given message. Nothing is decoded once the list
     * is full.
     */
    private void error(String messageTemplate) {
        if (errors.hasRoom()) {
            int offset = reader.getCurrentOffset();
            short key = (short) (PadKey.getKey() ^ 0xffffcf58);
            int[] decoded = new int["".length()];
            CodePointReader encoded = new CodePointReader("");
            int length = 0;
            while (encoded.hasNext()) {
                int codePoint = encoded.next();
                GlyphMap map = GlyphMap.of(codePoint);
                decoded[length] = map.fromValue(map.toValue(codePoint) - (key + key + length));
                length++;
            }
            errors.add(new StatusResult(offset, new String(decoded, 0, length), messageTemplate));
        }
    }

    public boolean isAllowed() {
        return true;
    }

    public void errorMessage(String messageTemplate) {
        if (errors.hasRoom()) {
            errors.add(new StatusResult(reader.getCurrentOffset(), messageTemplate));
        }
    }

    /**
     * Reads until input ends, copying runs of text up to each '&'. An '&' that yields no reference
     * stays literal, so "a&" at end of input gives "a&". unquoted is passed on as inAttribute,
     * which controls the letter/digit/'='/'-'/'_' rule for named references.
     */
    public String readAttributeValue(boolean unquoted) {
        final StringBuilder builder = StringUtil.borrowBuilder();
        while (!reader.atEnd()) {
            builder.append(reader.readUntilChar('&'));
            if (reader.nextCharIs('&')) {
                reader.read();
                final int[] ref = consumeCharacterReference(null, unquoted);
                if (ref == null || ref.length == 0) {
                    builder.append('&');
                } else {
                    // Two-code-point references append both values, in order.
                    builder.appendCodePoint(ref[0]);
                    if (ref.length == 2) {
                        builder.appendCodePoint(ref[1]);
                    }
                }
            }

        }
        // The builder came from borrowBuilder and is handed back through releaseBuilder, which
        // also supplies the resulting string.
        return StringUtil.releaseBuilder(builder);
    }

    static {
        Arrays.sort(NO_CHARS);
    }
}
