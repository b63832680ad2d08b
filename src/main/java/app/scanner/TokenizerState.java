package app.scanner;

/**
 * The state that the tokenizer reads markup in: text and character references, start tags with
 * their attributes, end tags, comments, CDATA sections, declarations and the document type.
 */
public enum TokenizerState {
    DATA {
        @Override
        public void process(HtmlTokenizer t, BufferedScanner r) {
            if (r.atEnd()) {
                t.emitToken(new DefaultRoot());
                return;
            }
            char c = r.peek();
            if (c == '&') {
                r.advance();
                int[] ref = t.consumeCharacterReference(null, false);
                if (ref == null) {
                    t.appendChar('&');
                } else {
                    t.appendCodePoints(ref);
                }
            } else if (c == '<') {
                r.advance();
                readMarkup(t, r);
            } else {
                String text = r.readUntilAnyOf('&', '<', '\0');
                if (text.length() == 0) {
                    t.appendChar(r.read());
                } else {
                    t.appendText(text);
                }
            }
        }
    };

    public abstract void process(HtmlTokenizer t, BufferedScanner r);

    static void readMarkup(HtmlTokenizer t, BufferedScanner r) {
        if (r.consume("!--")) {
            t.createEndTag();
            t.doctypeToken.appendText(r.readUntilString("-->"));
            r.consume("-->");
            t.emitDoctype();
        } else if (r.consume("![CDATA[")) {
            t.emitToken(new LabeledText(r.readUntilString("]]>")));
            r.consume("]]>");
        } else if (r.consumeIgnoreCase("!DOCTYPE")) {
            readDoctype(t, r);
        } else if (r.nextCharIs('!') || r.nextCharIs('?')) {
            // a declaration is kept as a comment that holds it
            t.createForceQuirksDoctype();
            t.doctypeToken.appendText(r.readUntilChar('>'));
            r.consume(">");
            t.emitDoctype();
        } else if (r.nextCharIs('/')) {
            r.advance();
            TextParser tag = t.createTag(false);
            tag.setText(r.readNameToken());
            r.readUntilChar('>');
            r.consume(">");
            t.finishTag();
        } else if (r.nextIsLetter()) {
            readStartTag(t, r);
        } else {
            t.appendChar('<');
        }
    }

    static void readStartTag(HtmlTokenizer t, BufferedScanner r) {
        TextParser tag = t.createTag(true);
        tag.setText(r.readNameToken());
        while (!r.atEnd()) {
            skipWhitespace(r);
            if (r.consume("/>")) {
                tag.isFinal = true;
                break;
            }
            if (r.consume(">")) {
                break;
            }
            String key = r.readUntilAnyOf('=', ' ', '\t', '\n', '\r', '\f', '/', '>');
            if (key.length() == 0) {
                r.advance();
                continue;
            }
            tag.appendKey(key);
            skipWhitespace(r);
            if (r.consume("=")) {
                skipWhitespace(r);
                if (r.nextCharIs('"') || r.nextCharIs('\'')) {
                    char quote = r.read();
                    tag.appendValue(readValue(t, r, quote));
                    r.consume(String.valueOf(quote));
                } else {
                    tag.appendValue(readValue(t, r, '>'));
                }
            }
            tag.commitKey();
        }
        t.finishTag();
    }

    /** An attribute value up to the quote (or, unquoted, to white space or '>'), character references resolved. */
    static String readValue(HtmlTokenizer t, BufferedScanner r, char quote) {
        StringBuilder value = StringUtil.borrowBuilder();
        while (!r.atEnd()) {
            value.append(quote == '>' ? r.readUntilAnyOf('&', '>', ' ', '\t', '\n', '\r', '\f') : r.readUntilAnyOf('&', quote));
            if (!r.nextCharIs('&')) {
                break;
            }
            r.advance();
            int[] ref = t.consumeCharacterReference(quote, true);
            if (ref == null) {
                value.append('&');
            } else {
                for (int codePoint : ref) {
                    value.appendCodePoint(codePoint);
                }
            }
        }
        return StringUtil.releaseBuilder(value);
    }

    static void readDoctype(HtmlTokenizer t, BufferedScanner r) {
        t.createComment();
        TextState doctype = t.commentToken;
        skipWhitespace(r);
        doctype.body.append(r.readNameToken());
        skipWhitespace(r);
        boolean hasPublic = r.consumeIgnoreCase("PUBLIC");
        if (hasPublic || r.consumeIgnoreCase("SYSTEM")) {
            skipWhitespace(r);
            if (hasPublic) {
                doctype.header.append(readQuoted(r));
                skipWhitespace(r);
            }
            doctype.url = readQuoted(r);
        }
        r.readUntilChar('>');
        r.consume(">");
        t.emitComment();
    }

    static String readQuoted(BufferedScanner r) {
        if (!r.nextCharIs('"') && !r.nextCharIs('\'')) {
            return "";
        }
        char quote = r.read();
        String value = r.readUntilChar(quote);
        r.consume(String.valueOf(quote));
        return value;
    }

    static void skipWhitespace(BufferedScanner r) {
        while (!r.atEnd() && StringUtil.isHtmlWhitespace(r.peek())) {
            r.advance();
        }
    }
}
