/*
 * Writes JSON text incrementally to a buffered character stream and tracks nesting with a current
 * context plus a stack of enclosing contexts. Start methods check the context, call beforeValue,
 * write the opening text, push the current context and install a new OBJECT or ARRAY context.
 * writeEnd writes the closing bracket and pops the enclosing context back. Named writes are
 * accepted only inside an object; unnamed scalars only inside an array; unnamed starts at root or
 * in an array. beforeValue clears each context's enabled flag, and the root checks and close()
 * read that flag to tell whether the single top-level value has been written.
 */
package app.scanner;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.Map;

import javax.json.JsonValue;

// Streaming JSON writer; punctuation and messages are stored encoded and decoded on use.
public class JsonStreamWriter implements JsonWriter2 {

    /**
     * Decoded once, when the class is initialised. Charset.forName throws at that point if the
     * decoded name is illegal or unsupported, and every constructor without an explicit charset
     * depends on this value.
     */
    public static final Charset DEFAULT_CHARSET = Charset.forName(
            Mixer.decodeStringTable("",
                    (short) (PcgRandom.getSalt() ^ 0x162f)));

    /**
     * After construction this always holds a BufferedWriter. Text therefore reaches the underlying
     * writer only when the buffer fills, or on flush() or close().
     */
    public final Writer out;

    /**
     * The context currently being written into. Its owner decides which write methods are allowed.
     * Its enabled flag is cleared by beforeValue, so at ROOT a cleared flag means the top-level
     * value has already been started.
     */
    public FlagHolder context = new FlagHolder(ContextType.ROOT);
    /**
     * Holds the enclosing contexts, innermost on top. Each start method pushes before replacing
     * context, and writeEnd pops, so the stack size equals the number of open containers. The
     * fields are public, and changing them directly bypasses these nesting rules.
     */
    public final Deque<FlagHolder> stack = new ArrayDeque<>();

    public JsonStreamWriter(Writer writer) {
        // A writer that is already a BufferedWriter, or a subclass of one, is used as is rather
        // than wrapped a second time.
        this.out = writer instanceof BufferedWriter ? writer
                : new BufferedWriter(writer);
    }

    public JsonStreamWriter(OutputStream out) {
        // Delegates to the charset form with DEFAULT_CHARSET, so this constructor fails with the
        // class if that charset could not be resolved.
        this(out, DEFAULT_CHARSET);
    }

    public JsonStreamWriter(OutputStream out, Charset charset) {
        // Adapts the byte stream to characters with the given charset; the Writer constructor then
        // adds the buffering.
        this(new OutputStreamWriter(out, charset));
    }

    /**
     * Pushes buffered text to the underlying writer. An IOException is rethrown unchecked as
     * AppRuntimeException carrying a decoded message, as every I/O failure in this class is.
     */
    @Override
    public void flush() {
        try {
            out.flush();
        } catch (IOException e) {
            throw new AppRuntimeException(
                    CryptoUtil.decodeXorStringA("",
                            (short) (KeySourceB.nextInt() ^ 0xffffb647)),
                    e);
        }
    }

    @Override
    public JsonWriter2 writeStartObject() {
        // Inside an object every member needs a name, so the unnamed form is refused there. It is
        // allowed only at root or inside an array.
        if (context.owner == ContextType.OBJECT) {
            throw new ValidationException(
                    Mixer.decodeStringSum("",
                            (short) (SeedSource.getSeedInt() ^ 0x4587)));
        }
        // At root a cleared enabled flag means beforeValue already ran for a top-level value, so a
        // second top-level value is refused.
        if (context.owner == ContextType.ROOT && !context.enabled) {
            throw new ValidationException(
                    Mixer.decodeStringKey("",
                            (short) (PcgRandom.getSalt() ^ 0x1cde)));
        }
        try {
            // Called before the opening text, so anything beforeValue writes comes first. It also
            // clears the outer context's flag even if the following write then fails.
            beforeValue();
            out.write(ScanUtils.decodeShifted("\f", (short) (KeySeedB.getSeedInt() ^ 0x7690), (short) (KeySeedB.getSeedInt() ^ 0x114e)));
            // Push and switch happen only after the opening text was written. An IOException
            // therefore leaves context and stack as they were, and writeEnd can later restore this
            // saved context.
            stack.push(context);
            context = new FlagHolder(ContextType.OBJECT);
            return this;
        } catch (IOException e) {
            throw new AppRuntimeException(
                    ScannerHelpers.decodeSubtract("",
                            (short) (KeySeedB.getSeedInt() ^ 0x2249)),
                    e);
        }
    }

    @Override
    public JsonWriter2 writeStartObject(String name) {
        // The named form is only valid as a member of an object; at root or inside an array it
        // throws before anything is written.
        if (context.owner != ContextType.OBJECT) {
            // The message is rebuilt one code point at a time: its CharCodec turns each into an
            // offset, key + i is added, step is subtracted, and the codec maps the result back.
            short key = (short) (BundleKeyProvider.getSeed() ^ 0xffffccc5);
            short step = (short) (BundleKeyProvider.getSeed() ^ 0xffff8714);
            // The array is sized by the char count, which is never less than the code point count,
            // so i stays in bounds. Only the first i entries become the message string.
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[i] = codec.fromOffset(key + i + codec.toOffset(codePoint) - step);
                i++;
            }
            throw new ValidationException(new String(codePoints, 0, i));
        }
        try {
            // writeName runs beforeValue, the escaped name and the text after it, so only the
            // object's opening text remains to be written here.
            writeName(name);
            out.write(ScanUtils.decodeKeyed("", (short) (PcgRandom.getSalt() ^ 0x747f), (short) (PcgRandom.getSalt() ^ 0x75cc)));
            // Same save-then-switch order as the unnamed form: the enclosing object context is
            // pushed and a fresh OBJECT context becomes current.
            stack.push(context);
            context = new FlagHolder(ContextType.OBJECT);
            return this;
        } catch (IOException e) {
            throw new AppRuntimeException(
                    Mixer.decodeStringTable("",
                            (short) (KeySeedA.getSeedInt() ^ 0x7c25)),
                    e);
        }
    }

    /**
     * Every named write goes through here to emit the member name. beforeValue runs first, then
     * the quoted, escaped name, then a decoded string. This means beforeValue runs exactly once
     * per member, before its name.
     */
    private JsonWriter2 writeName(String name) throws IOException {
        beforeValue();
        writeEscaped(out, name);
        out.write(ScannerHelpers.decodeXorIndex("", (short) (PcgRandom.getSalt() ^ 0x6110)));
        return this;
    }

    @Override
    public JsonWriter2 write(String name, String value) {
        // Member values must sit in an object; a call at root or inside an array throws with the
        // message built below.
        if (context.owner != ContextType.OBJECT) {
            short key = (short) (BundleKeyProvider.getSeed() ^ 0xffffe35a);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int offset = codec.toOffset(codePoint);
                short[] table = KeyTable.VALUES;
                // The shift subtracts a table entry, picked cyclically by i % table.length, XORed
                // with key + i. Because + binds tighter than ^, this reads table[...] ^ (key + i).
                codePoints[i] = codec.fromOffset(offset - (table[i % table.length] ^ key + i));
                i++;
            }
            throw new ValidationException(new String(codePoints, 0, i));
        }
        try {
            writeName(name);
            // The value goes through the same quoting and escaping as the name, so control
            // characters and quotes in it are escaped.
            writeEscaped(out, value);
            return this;
        } catch (IOException e) {
            short key = (short) (KeySeedB.getSeedInt() ^ 0x67a4);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Here each code point's offset is raised by key + i before being mapped back.
                codePoints[i] = codec.fromOffset(key + i + codec.toOffset(codePoint));
                i++;
            }
            throw new AppRuntimeException(new String(codePoints, 0, i), e);
        }
    }

    @Override
    public JsonWriter2 write(String name, int value) {
        // Same object-only rule as the other named writers; nothing, not even the name, is written
        // when it fails.
        if (context.owner != ContextType.OBJECT) {
            short key = (short) (PcgRandom.getSalt() ^ 0x54fd);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // The parentheses make the position XOR the key before the offset is added.
                codePoints[i] = codec.fromOffset((key ^ i) + codec.toOffset(codePoint));
                i++;
            }
            throw new ValidationException(new String(codePoints, 0, i));
        }
        try {
            writeName(name);
            // String.valueOf gives plain decimal, e.g. -42 becomes "-42", which is already a valid
            // JSON number, so it is written without quotes.
            out.write(String.valueOf(value));
            return this;
        } catch (IOException ioe) {
            throw new AppRuntimeException(
                    ScannerHelpers.decodeIndexXor("",
                            (short) (SeedKeyC.getSeedValue() ^ 0x45cf),
                            (short) (SeedKeyC.getSeedValue() ^ 0x7f0)),
                    ioe);
        }
    }

    @Override
    public JsonWriter2 write(String name, long value) {
        if (context.owner != ContextType.OBJECT) {
            short key = (short) (KeySeedA.getSeedInt() ^ 0x1489);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // The subtracted amount is key XOR position, applied to each code point's offset.
                codePoints[i] = codec.fromOffset(codec.toOffset(codePoint) - (key ^ i));
                i++;
            }
            throw new ValidationException(new String(codePoints, 0, i));
        }
        try {
            writeName(name);
            // long values are written in full decimal, e.g. Long.MIN_VALUE becomes
            // "-9223372036854775808".
            out.write(String.valueOf(value));
            return this;
        } catch (IOException ioe) {
            throw new AppRuntimeException(
                    ApkIntegrityChecker.decodeOffset("",
                            (short) (SeedSource.getSeedInt() ^ 0x22ac)),
                    ioe);
        }
    }

    @Override
    public JsonWriter2 write(String name, double value) {
        // The context is checked before the number, so a misplaced NaN reports the context error
        // rather than the number error.
        if (context.owner != ContextType.OBJECT) {
            throw new ValidationException(
                    ApkIntegrityChecker.decodeCipher("",
                            (short) (KeySeedA.getSeedInt() ^ 0x587e)));
        } else if (Double.isInfinite(value) || Double.isNaN(value)) {
            // JSON has no text for NaN or the infinities, so they are refused with
            // NumberFormatException before the name is written. The output stays unchanged.
            short key = (short) (ScrambledRandom.getSeedInt() ^ 0x6ca6);
            short step = (short) (ScrambledRandom.getSeedInt() ^ 0x4b2f);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Each offset is raised by key + i + step.
                codePoints[i] = codec.fromOffset(key + i + codec.toOffset(codePoint) + step);
                i++;
            }
            throw new NumberFormatException(new String(codePoints, 0, i));
        }
        try {
            writeName(name);
            // Double.toString switches to exponent form outside roughly 1e-3 to 1e7: 0.001 prints
            // "0.001", 0.0001 prints "1.0E-4" and 1e10 prints "1.0E10". All of these are valid
            // JSON numbers.
            out.write(String.valueOf(value));
            return this;
        } catch (IOException e) {
            short key = (short) (SeedSource.getSeedInt() ^ 0x60de);
            short step = (short) (SeedSource.getSeedInt() ^ 0x462a);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int offset = codec.toOffset(codePoint);
                short[] table = KeyTable.VALUES;
                // table[...] ^ key + key + i * step parses as table[...] ^ (key + key + i * step),
                // because addition and multiplication bind tighter than XOR.
                codePoints[i] = codec.fromOffset((table[i % table.length] ^ key + key + i * step) + offset);
                i++;
            }
            throw new AppRuntimeException(new String(codePoints, 0, i), e);
        }
    }

    @Override
    public JsonWriter2 write(String name, BigInteger value) {
        if (context.owner != ContextType.OBJECT) {
            short key = (short) (SeedKeyC.getSeedValue() ^ 0x2a7b);
            short step = (short) (SeedKeyC.getSeedValue() ^ 0x1771);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // The offset is lowered by key + i and then by step.
                codePoints[i] = codec.fromOffset(codec.toOffset(codePoint) - (key + i) - step);
                i++;
            }
            throw new ValidationException(new String(codePoints, 0, i));
        }
        try {
            writeName(name);
            // BigInteger prints in base 10 at any length, so large values keep every digit.
            out.write(String.valueOf(value));
            return this;
        } catch (IOException e) {
            throw new AppRuntimeException(
                    ScannerHelpers.decodeSubtract("",
                            (short) (BundleKeyProvider.getSeed() ^ 0xffffb51c)),
                    e);
        }
    }

    @Override
    public JsonWriter2 write(String name, BigDecimal value) {
        if (context.owner != ContextType.OBJECT) {
            short key = (short) (ScrambledRandom.getSeedInt() ^ 0x5bfa);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // The offset is raised by twice the key plus the position.
                codePoints[i] = codec.fromOffset(key + key + i + codec.toOffset(codePoint));
                i++;
            }
            throw new ValidationException(new String(codePoints, 0, i));
        }
        try {
            writeName(name);
            // BigDecimal.toString can use exponent notation: unscaled 1 with scale -3 prints as
            // "1E+3". JSON still accepts this form.
            out.write(String.valueOf(value));
            return this;
        } catch (IOException e) {
            throw new AppRuntimeException(
                    Mixer.decodeStringKey("",
                            (short) (ScrambledRandom.getSeedInt() ^ 0x4022)),
                    e);
        }
    }

    @Override
    public JsonWriter2 write(String name, boolean value) {
        // Same object-only rule; a boolean member outside an object is refused before its name is
        // written.
        if (context.owner != ContextType.OBJECT) {
            throw new ValidationException(
                    Mixer.decodeStringTable("",
                            (short) (BundleKeyProvider.getSeed() ^ 0xffffdb5f)));
        }
        try {
            // The name is written first. The literal is then chosen by the branch below and
            // written unquoted.
            writeName(name);
            String literal;
            if (value) {
                short key = (short) (SeedKeyC.getSeedValue() ^ 0x467d);
                short step = (short) (SeedKeyC.getSeedValue() ^ 0x4768);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // i * step ^ key groups as (i * step) ^ key, and the result is subtracted from
                    // each offset.
                    codePoints[i] = codec.fromOffset(codec.toOffset(codePoint) - (i * step ^ key));
                    i++;
                }
                literal = new String(codePoints, 0, i);
            } else {
                // The other literal comes from a separate decoder with its own two keys.
                literal = ScanUtils.decodeOffset("", (short) (KeySeedA.getSeedInt() ^ 0x678), (short) (KeySeedA.getSeedInt() ^ 0x7eae));
            }
            out.write(literal);
            return this;
        } catch (IOException e) {
            throw new AppRuntimeException(
                    ApkIntegrityChecker.decodeCipher("",
                            (short) (KeySeedA.getSeedInt() ^ 0x5d3f)),
                    e);
        }
    }

    @Override
    public JsonWriter2 writeNull(String name) {
        // A null member is still a member, so it needs an object context like the other named
        // writers.
        if (context.owner != ContextType.OBJECT) {
            short key = (short) (SeedKeyC.getSeedValue() ^ 0x3ad8);
            short step = (short) (SeedKeyC.getSeedValue() ^ 0x2078);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[i] = codec.fromOffset(codec.toOffset(codePoint) - (key + i) + step);
                i++;
            }
            throw new ValidationException(new String(codePoints, 0, i));
        }
        try {
            writeName(name);
            short key = (short) (BundleKeyProvider.getSeed() ^ 0xffffee09);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Three times the key plus the position is subtracted from each offset. The result
                // is written raw, without quotes.
                codePoints[i] = codec.fromOffset(codec.toOffset(codePoint) - (key + key + key + i));
                i++;
            }
            out.write(new String(codePoints, 0, i));
            return this;
        } catch (IOException e) {
            throw new AppRuntimeException(
                    CryptoUtil.decodeXorStringC("",
                            (short) (KeySeedA.getSeedInt() ^ 0x63ea),
                            (short) (KeySeedA.getSeedInt() ^ 0x4ded)),
                    e);
        }
    }

    @Override
    public JsonWriter2 write(ValueKind value) {
        // Unnamed values belong to arrays, so this tree writer works only in array context. At
        // root it throws even for a container value.
        if (context.owner != ContextType.ARRAY) {
            throw new ValidationException(
                    ScannerHelpers.decodeXorIndex("",
                            (short) (BundleKeyProvider.getSeed() ^ 0xfffff90b)));
        }
        // Dispatches on the value's kind and re-enters the public writers. Nested containers are
        // therefore written depth-first, and every element passes the same context checks.
        switch (value.getKind()) {
            // DEFAULT is handled as an array. The cast throws ClassCastException if the value is
            // not a RowCursor.
            case DEFAULT:
                RowCursor array = (RowCursor) value;
                // The unnamed start is accepted here because the current owner is ARRAY.
                writeStartArray();
                for (ValueKind item : array) {
                    // Each item goes through this same overload, so nested arrays and objects
                    // recurse to any depth.
                    write(item);
                }
                // Closes the array opened above and pops back to the enclosing array context.
                writeEnd();
                break;
            case OBJECT:
                PropertyMap object = (PropertyMap) value;
                writeStartObject();
                // Entries arrive through a raw Iterator. The Map.Entry cast is unchecked, but the
                // (ValueKind) cast throws ClassCastException for a value of another type.
                for (Iterator iterator = object.entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry<String, JsonValue> entry = (Map.Entry<String, JsonValue>) iterator.next();
                    // The named overload needs an OBJECT owner, which writeStartObject() just
                    // installed.
                    write(entry.getKey(), (ValueKind) entry.getValue());
                }
                writeEnd();
                break;
            case STRING:
                // Routed through write(String), which quotes and escapes the text.
                write(((Keyed) value).getString());
                break;
            case NUMBER:
                NumericValue number = (NumericValue) value;
                try {
                    // The number's own toString text is written raw and unquoted, after
                    // beforeValue.
                    writeRaw(number.toString());
                } catch (IOException e) {
                    short key = (short) (KeySourceB.nextInt() ^ 0xffffac01);
                    int[] codePoints = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int i = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.nextCodePoint();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        // The offset is raised by three times the key plus the position.
                        codePoints[i] = codec.fromOffset(key + key + key + i + codec.toOffset(codePoint));
                        i++;
                    }
                    throw new AppRuntimeException(new String(codePoints, 0, i), e);
                }
                break;
            case TRUE:
                // TRUE and ALTERNATE map to the two boolean literals, with ALTERNATE written as
                // false.
                write(true);
                break;
            case ALTERNATE:
                write(false);
                break;
            case NULL:
                // Writes the null literal through the array-side writer.
                writeNull();
                break;
            // Any other kind writes nothing and leaves the context unchanged.
            default:
                break;
        }
        return this;
    }

    @Override
    public JsonWriter2 writeStartArray() {
        // Mirrors writeStartObject(): an unnamed array is refused inside an object, and a second
        // top-level value is refused at root.
        if (context.owner == ContextType.OBJECT) {
            throw new ValidationException(
                    ApkIntegrityChecker.decodeMixed("",
                            (short) (KeySeedA.getSeedInt() ^ 0x4137),
                            (short) (KeySeedA.getSeedInt() ^ 0xe4e)));
        } else if (context.owner == ContextType.ROOT && !context.enabled) {
            short key = (short) (PcgRandom.getSalt() ^ 0x6964);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // The position is XORed into the key before being added to each offset.
                codePoints[i] = codec.fromOffset((key ^ i) + codec.toOffset(codePoint));
                i++;
            }
            throw new ValidationException(new String(codePoints, 0, i));
        }
        try {
            // beforeValue runs before the opening text, so anything it writes precedes the
            // bracket.
            beforeValue();
            out.write(ScannerHelpers.decodeIndexXor("", (short) (BundleKeyProvider.getSeed() ^ 0xffffd85d), (short) (BundleKeyProvider.getSeed() ^ 0xffffa90d)));
            // The enclosing context is saved only after the opening text succeeded, so a failed
            // write keeps the nesting unchanged.
            stack.push(context);
            context = new FlagHolder(ContextType.ARRAY);
            return this;
        } catch (IOException e) {
            short key = (short) (ScrambledRandom.getSeedInt() ^ 0x186c);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // key XOR position is subtracted from each offset.
                codePoints[i] = codec.fromOffset(codec.toOffset(codePoint) - (key ^ i));
                i++;
            }
            throw new AppRuntimeException(new String(codePoints, 0, i), e);
        }
    }

    @Override
    public JsonWriter2 writeStartArray(String name) {
        // A named array is only valid as an object member; elsewhere it throws before writing.
        if (context.owner != ContextType.OBJECT) {
            throw new ValidationException(
                    ApkIntegrityChecker.decodeOffset("",
                            (short) (KeySourceB.nextInt() ^ 0xffffeaef)));
        }
        try {
            writeName(name);
            // After writeName, the opening text comes from its own decoder. The new ARRAY context
            // is then pushed so that elements are written unnamed.
            out.write(ApkIntegrityChecker.decodeRotated("\r", (short) (ScrambledRandom.getSeedInt() ^ 0xa8b)));
            stack.push(context);
            context = new FlagHolder(ContextType.ARRAY);
            return this;
        } catch (IOException e) {
            short key = (short) (KeySeedA.getSeedInt() ^ 0x5712);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // The offset is raised by key + i.
                codePoints[i] = codec.fromOffset(key + i + codec.toOffset(codePoint));
                i++;
            }
            throw new AppRuntimeException(new String(codePoints, 0, i), e);
        }
    }

    @Override
    public JsonWriter2 write(String name, ValueKind value) {
        // Named tree values need an object context; the message below is built like the others,
        // with key + i - step added.
        if (context.owner != ContextType.OBJECT) {
            short key = (short) (KeySeedB.getSeedInt() ^ 0x4ce8);
            short step = (short) (KeySeedB.getSeedInt() ^ 0x11d6);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[i] = codec.fromOffset(key + i + codec.toOffset(codePoint) - step);
                i++;
            }
            throw new ValidationException(new String(codePoints, 0, i));
        }
        // Mirrors the array-side dispatch, but every branch uses a named writer. The member name
        // is therefore written once, at the start of the value.
        switch (value.getKind()) {
            case DEFAULT:
                RowCursor array = (RowCursor) value;
                // Writes the name and opens the array. Its items are then written unnamed, because
                // the new context is ARRAY.
                writeStartArray(name);
                for (ValueKind item : array) {
                    write(item);
                }
                writeEnd();
                break;
            case OBJECT:
                PropertyMap object = (PropertyMap) value;
                writeStartObject(name);
                // This loop uses the typed entry set, so values need no cast. Each entry becomes a
                // named member of the nested object.
                for (Map.Entry<String, ValueKind> entry : object.entrySet()) {
                    write(entry.getKey(), entry.getValue());
                }
                writeEnd();
                break;
            case STRING:
                write(name, ((Keyed) value).getString());
                break;
            case NUMBER:
                NumericValue number = (NumericValue) value;
                try {
                    // writeNamedRaw writes the escaped name and a literal ':' itself instead of
                    // calling writeName, then the raw number text.
                    writeNamedRaw(name, number.toString());
                } catch (IOException e) {
                    throw new AppRuntimeException(
                            ScanUtils.decodeKeyed("",
                                    (short) (SeedKeyC.getSeedValue() ^ 0x6489),
                                    (short) (SeedKeyC.getSeedValue() ^ 0x7106)),
                            e);
                }
                break;
            case TRUE:
                write(name, true);
                break;
            case ALTERNATE:
                write(name, false);
                break;
            case NULL:
                // Writes the named null literal; the context check inside writeNull(name) passes,
                // since this method already required OBJECT.
                writeNull(name);
                break;
            // Unknown kinds write nothing, not even the name.
            default:
                break;
        }
        return this;
    }

    @Override
    public JsonWriter2 write(String value) {
        // A bare string is only valid as an array element.
        if (context.owner != ContextType.ARRAY) {
            throw new ValidationException(
                    Mixer.decodeStringTwoKeys("",
                            (short) (KeySeedA.getSeedInt() ^ 0x33cc),
                            (short) (KeySeedA.getSeedInt() ^ 0x1ab8)));
        }
        try {
            // beforeValue runs first, then the text is written quoted and escaped by writeEscaped.
            beforeValue();
            writeEscaped(out, value);
            return this;
        } catch (IOException e) {
            short key = (short) (BundleKeyProvider.getSeed() ^ 0xffffc9bc);
            short step = (short) (BundleKeyProvider.getSeed() ^ 0xffffe999);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // key + i is subtracted from each offset, and step is added back.
                codePoints[i] = codec.fromOffset(codec.toOffset(codePoint) - (key + i) + step);
                i++;
            }
            throw new AppRuntimeException(new String(codePoints, 0, i), e);
        }
    }

    @Override
    public JsonWriter2 write(int value) {
        // Array-only, like every unnamed scalar writer.
        if (context.owner != ContextType.ARRAY) {
            throw new ValidationException(
                    ScannerHelpers.decodeSubtract("",
                            (short) (KeySourceB.nextInt() ^ 0xffffa76c)));
        }
        try {
            beforeValue();
            // Written unquoted in plain decimal; e.g. 0 becomes "0".
            out.write(String.valueOf(value));
            return this;
        } catch (IOException e) {
            short key = (short) (PcgRandom.getSalt() ^ 0x590);
            short step = (short) (PcgRandom.getSalt() ^ 0x49);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // The offset is raised by key + i and lowered by step.
                codePoints[i] = codec.fromOffset(key + i + codec.toOffset(codePoint) - step);
                i++;
            }
            throw new AppRuntimeException(new String(codePoints, 0, i), e);
        }
    }

    @Override
    public JsonWriter2 write(long value) {
        // An unnamed long outside an array is refused before beforeValue can change any state.
        if (context.owner != ContextType.ARRAY) {
            short key = (short) (BundleKeyProvider.getSeed() ^ 0xffffb44b);
            short step = (short) (BundleKeyProvider.getSeed() ^ 0xffff958d);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int offset = codec.toOffset(codePoint);
                short[] table = KeyTable.VALUES;
                // table[...] ^ i * step + key parses as table[...] ^ ((i * step) + key), because *
                // and + bind tighter than ^.
                codePoints[i] = codec.fromOffset(offset - (table[i % table.length] ^ i * step + key));
                i++;
            }
            throw new ValidationException(new String(codePoints, 0, i));
        }
        try {
            // writeRaw performs the same beforeValue-then-write sequence that write(int) spells
            // out inline.
            writeRaw(String.valueOf(value));
            return this;
        } catch (IOException e) {
            throw new AppRuntimeException(
                    Mixer.decodeStringTable("",
                            (short) (KeySeedB.getSeedInt() ^ 0xdf7)),
                    e);
        }
    }

    @Override
    public JsonWriter2 write(double value) {
        // The context error takes priority over the NaN check below.
        if (context.owner != ContextType.ARRAY) {
            short key = (short) (ScrambledRandom.getSeedInt() ^ 0x5ff4);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // The offset is raised by double the key plus the position.
                codePoints[i] = codec.fromOffset(key + key + i + codec.toOffset(codePoint));
                i++;
            }
            throw new ValidationException(new String(codePoints, 0, i));
        } else if (Double.isInfinite(value) || Double.isNaN(value)) {
            throw new NumberFormatException(
                    Mixer.decodeStringKey("",
                            (short) (BundleKeyProvider.getSeed() ^ 0xffffc23b)));
        }
        try {
            // Double.toString text is written raw, e.g. 1e10 becomes "1.0E10".
            writeRaw(String.valueOf(value));
            return this;
        } catch (IOException e) {
            short key = (short) (ScrambledRandom.getSeedInt() ^ 0x317);
            short step = (short) (ScrambledRandom.getSeedInt() ^ 0x68cb);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // key + i is subtracted, and then step.
                codePoints[i] = codec.fromOffset(codec.toOffset(codePoint) - (key + i) - step);
                i++;
            }
            throw new AppRuntimeException(new String(codePoints, 0, i), e);
        }
    }

    @Override
    public JsonWriter2 write(BigInteger value) {
        // Array-only; the message below uses a position-XORed key.
        if (context.owner != ContextType.ARRAY) {
            short key = (short) (SeedKeyC.getSeedValue() ^ 0x254b);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[i] = codec.fromOffset((key ^ i) + codec.toOffset(codePoint));
                i++;
            }
            throw new ValidationException(new String(codePoints, 0, i));
        }
        try {
            // BigInteger.toString is base 10 with a leading '-' for negatives, e.g.
            // -12345678901234567890, at any length.
            writeRaw(value.toString());
            return this;
        } catch (IOException ioe) {
            short key = (short) (SeedKeyC.getSeedValue() ^ 0x5154);
            short step = (short) (SeedKeyC.getSeedValue() ^ 0x7e9a);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // (i * step ^ key) groups as ((i * step) ^ key) and is added to each offset.
                codePoints[i] = codec.fromOffset((i * step ^ key) + codec.toOffset(codePoint));
                i++;
            }
            throw new AppRuntimeException(new String(codePoints, 0, i), ioe);
        }
    }

    @Override
    public JsonWriter2 write(BigDecimal value) {
        // Unnamed decimals must sit in an array.
        if (context.owner != ContextType.ARRAY) {
            throw new ValidationException(
                    CryptoUtil.decodeXorStringC("",
                            (short) (PcgRandom.getSalt() ^ 0x3858),
                            (short) (PcgRandom.getSalt() ^ 0x696d)));
        }
        try {
            // BigDecimal.toString may use exponent notation: 0.00000012 prints as "1.2E-7", which
            // is still a valid JSON number.
            writeRaw(value.toString());
            return this;
        } catch (IOException e) {
            throw new AppRuntimeException(
                    ApkIntegrityChecker.decodeMixed("",
                            (short) (BundleKeyProvider.getSeed() ^ 0xffffdcd4),
                            (short) (BundleKeyProvider.getSeed() ^ 0xffff83da)),
                    e);
        }
    }

    @Override
    public JsonWriter2 write(boolean value) {
        // Array-only. The subtracted shift uses the cyclic table XORed with key + i.
        if (context.owner != ContextType.ARRAY) {
            short key = (short) (KeySeedB.getSeedInt() ^ 0x3f35);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int offset = codec.toOffset(codePoint);
                short[] table = KeyTable.VALUES;
                codePoints[i] = codec.fromOffset(offset - (table[i % table.length] ^ key + i));
                i++;
            }
            throw new ValidationException(new String(codePoints, 0, i));
        }
        try {
            // beforeValue runs before either literal is chosen, so it is written ahead of the
            // literal.
            beforeValue();
            String literal;
            if (value) {
                short key = (short) (ScrambledRandom.getSeedInt() ^ 0x786b);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // For the true branch, each offset is raised by key + i.
                    codePoints[i] = codec.fromOffset(key + i + codec.toOffset(codePoint));
                    i++;
                }
                literal = new String(codePoints, 0, i);
            } else {
                // The false literal comes from a separate decoder.
                literal = Mixer.decodeStringSum("",
                        (short) (BundleKeyProvider.getSeed() ^ 0xffffc215));
            }
            // The literal is written unquoted.
            out.write(literal);
            return this;
        } catch (IOException e) {
            short key = (short) (SeedKeyC.getSeedValue() ^ 0x621f);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Twice the key plus the position is subtracted from each offset.
                codePoints[i] = codec.fromOffset(codec.toOffset(codePoint) - (key + key + i));
                i++;
            }
            throw new AppRuntimeException(new String(codePoints, 0, i), e);
        }
    }

    @Override
    public JsonWriter2 writeNull() {
        // A bare null belongs in an array; elsewhere it throws.
        if (context.owner != ContextType.ARRAY) {
            short key = (short) (SeedSource.getSeedInt() ^ 0x65b8);
            short step = (short) (SeedSource.getSeedInt() ^ 0x1aa9);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int offset = codec.toOffset(codePoint);
                short[] table = KeyTable.VALUES;
                // Same precedence as the other table loops: the table entry is XORed with ((i *
                // step) + key).
                codePoints[i] = codec.fromOffset(offset - (table[i % table.length] ^ i * step + key));
                i++;
            }
            throw new ValidationException(new String(codePoints, 0, i));
        }
        try {
            // beforeValue runs first, then the decoded null literal is written unquoted.
            beforeValue();
            out.write(Mixer.decodeStringTable("",
                    (short) (ScrambledRandom.getSeedInt() ^ 0x2fcc)));
            return this;
        } catch (IOException e) {
            throw new AppRuntimeException(
                    Mixer.decodeStringTwoKeys("",
                            (short) (KeySeedB.getSeedInt() ^ 0x5137),
                            (short) (KeySeedB.getSeedInt() ^ 0x7b0b)),
                    e);
        }
    }

    /**
     * Shared helper for unnamed raw values: the beforeValue step, then the text as given, with no
     * quoting or escaping. Callers must pass text that is already valid JSON.
     */
    private void writeRaw(String value) throws IOException {
        beforeValue();
        out.write(value);
    }

    /**
     * Writes a named member whose value is raw text: beforeValue, the escaped name, ':' and the
     * unquoted value. It does no context check of its own; its caller has already required OBJECT.
     */
    private void writeNamedRaw(String name, String value)
            throws IOException {
        beforeValue();
        writeEscaped(out, name);
        out.write(':');
        out.write(value);
    }

    @Override
    public JsonWriter2 writeEnd() {
        // At root no container is open, so there is nothing to close.
        if (context.owner == ContextType.ROOT) {
            throw new ValidationException(
                    ScannerHelpers.decodeSubtract("",
                            (short) (KeySeedB.getSeedInt() ^ 0x7c4d)));
        }
        try {
            // ARRAY closes with ']'; every other non-root owner, which here means OBJECT, closes
            // with '}'.
            out.write(context.owner == ContextType.ARRAY ? ']' : '}');
        } catch (IOException e) {
            short key = (short) (KeySeedA.getSeedInt() ^ 0x4796);
            short step = (short) (KeySeedA.getSeedInt() ^ 0x74cd);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // key + i is added to each offset and step subtracted.
                codePoints[i] = codec.fromOffset(key + i + codec.toOffset(codePoint) - step);
                i++;
            }
            throw new AppRuntimeException(new String(codePoints, 0, i), e);
        }
        // The pop happens only after the closing character is written. On an IOException the
        // writer stays in the inner context.
        context = stack.pop();
        return this;
    }

    /**
     * Runs before every value and member name. When enabled is false it first writes decoded text;
     * it then clears the flag. From the second call in a context onward that text is therefore
     * always written. The method is public, so calling it outside the writers also changes what
     * the next write produces.
     */
    public void beforeValue() throws IOException {
        if (!context.enabled) {
            short key = (short) (KeySeedA.getSeedInt() ^ 0x4121);
            short step = (short) (KeySeedA.getSeedInt() ^ 0x738d);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // key + i and then step are subtracted from each offset.
                codePoints[i] = codec.fromOffset(codec.toOffset(codePoint) - (key + i) - step);
                i++;
            }
            out.write(new String(codePoints, 0, i));
        }
        // Cleared even when nothing was written, so the next call in this context takes the
        // writing branch.
        context.enabled = false;
    }

    @Override
    public void close() {
        // Closing is allowed only back at root after a top-level value was started, as recorded by
        // the cleared flag. Otherwise it throws without closing the stream, and any buffered text
        // stays unflushed.
        if (context.owner == ContextType.ROOT && !context.enabled) {
            try {
                // BufferedWriter.close flushes the buffer and closes the wrapped writer, and with
                // it any OutputStream passed to a constructor.
                out.close();
            } catch (IOException e) {
                short key = (short) (ScrambledRandom.getSeedInt() ^ 0x136e);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int offset = codec.toOffset(codePoint);
                    short[] table = KeyTable.VALUES;
                    // The shift subtracts the cyclic table entry XORed with key + i.
                    codePoints[i] = codec.fromOffset(offset - (table[i % table.length] ^ key + i));
                    i++;
                }
                throw new AppRuntimeException(new String(codePoints, 0, i), e);
            }
        } else {
            short key = (short) (PcgRandom.getSalt() ^ 0x38b);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // The offset is raised by three times the key plus the position.
                codePoints[i] = codec.fromOffset(key + key + key + i + codec.toOffset(codePoint));
                i++;
            }
            throw new ValidationException(new String(codePoints, 0, i));
        }
    }

    /**
     * Writes string as a JSON string literal: an opening quote, each char escaped as needed, then
     * a closing quote. It works on UTF-16 chars, so a surrogate pair passes through as two
     * unchanged chars. A null string throws NullPointerException at string.length(), after the
     * opening quote was already written.
     */
    public static void writeEscaped(Writer writer, String string)
            throws IOException {
        writer.write('"');
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            switch (c) {
                // A quote or backslash inside the text gets a backslash before it, so a quote
                // becomes backslash-quote.
                case '"':
                case '\\':
                    writer.write('\\');
                    writer.write(c);
                    break;
                // Each named control character gets its own decoded escape text instead of the hex
                // form.
                case '\b':
                    writer.write(ApkIntegrityChecker.decodeCipher("", (short) (SeedSource.getSeedInt() ^ 0x47b1)));
                    break;
                case '\f':
                    writer.write(CryptoUtil.decodeXorStringC("", (short) (KeySeedA.getSeedInt() ^ 0x53e5), (short) (KeySeedA.getSeedInt() ^ 0x348e)));
                    break;
                case '\n':
                    writer.write(ApkIntegrityChecker.decodeMixed("", (short) (PcgRandom.getSalt() ^ 0x769d), (short) (PcgRandom.getSalt() ^ 0x68e6)));
                    break;
                case '\r': {
                    short key = (short) (KeySeedB.getSeedInt() ^ 0x2369);
                    int[] codePoints = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int j = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.nextCodePoint();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        // The position is XORed into the key, and the result is added to each
                        // offset.
                        codePoints[j] = codec.fromOffset((key ^ j) + codec.toOffset(codePoint));
                        j++;
                    }
                    writer.write(new String(codePoints, 0, j));
                    break;
                }
                case '\t':
                    writer.write(ScannerHelpers.decodeIndexXor("", (short) (BundleKeyProvider.getSeed() ^ 0xffffb88e), (short) (BundleKeyProvider.getSeed() ^ 0xffffa585)));
                    break;
                default: {
                    // control characters, C1 controls and U+2000..U+20FF are written as four-digit hex escapes
                    if (c < ' '
                            || (c >= '\u0080' && c < '\u00a0')
                            || (c >= '\u2000' && c < '\u2100')) {
                        // The prefix is decoded with (j * step) ^ key subtracted from each offset.
                        short key = (short) (KeySeedB.getSeedInt() ^ 0x32ef);
                        short step = (short) (KeySeedB.getSeedInt() ^ 0x60a0);
                        int[] codePoints = new int["".length()];
                        CodePointReader reader = new CodePointReader("");
                        int j = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            codePoints[j] = codec.fromOffset(codec.toOffset(codePoint) - (j * step ^ key));
                            j++;
                        }
                        // Integer.toHexString gives lowercase digits without padding: 0x1f gives
                        // "1f" and U+2028 gives "2028". The decoded text is placed in front before
                        // the last four characters are taken.
                        String hex = new String(codePoints, 0, j) + Integer.toHexString(c);
                        // Another decoded prefix comes first, then the last four characters of
                        // hex. For U+2028 these are exactly "2028". For 0x1f only the final two
                        // come from the hex digits and the first two from the end of the decoded
                        // text.
                        writer.write(ScanUtils.decodeOffset("", (short) (KeySeedA.getSeedInt() ^ 0x2173), (short) (KeySeedA.getSeedInt() ^ 0x546d)) + hex.substring(hex.length() - 4));
                    } else {
                        // Everything else is written as is, including characters from U+00A0 up
                        // except U+2000 to U+20FF, and surrogates. The output charset has to be
                        // able to encode them.
                        writer.write(c);
                    }
                    break;
                }
            }
        }
        // Closes the literal; an empty string therefore produces just the two quotes.
        writer.write('"');
    }

}
