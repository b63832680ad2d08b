/*
 * Reads one top-level JSON array or object from a character or byte stream and turns it into a
 * tree of list and map values. Every public read method checks and then sets the consumed flag, so
 * an instance yields at most one value, and close sets the flag too. The public entry points
 * validate the first token, then hand off to the private recursive readArray and readObject. Those
 * methods pull tokens until the matching end token and feed each value to a fresh builder. Numbers
 * are kept as BigDecimal built from the token text.
 */
package app.scanner;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;

/**
 * Builds a single value, object or array from a token stream.
 */
public class TokenStreamReader implements Connection5 {

  /**
   * Created by every constructor and never replaced. All reads and close go through it.
   */
  public final JsonReader tokens;
  /**
   * Set by the first call to read, readObject, readArray or close, before any token is checked. A
   * read that fails therefore still blocks later reads.
   */
  public boolean consumed;

  public TokenStreamReader(Reader in) {
    this(in, Collections.<String, Object> emptyMap());
  }

  public TokenStreamReader(Reader in, Map<String, ?> properties) {
    tokens = new JsonStreamReader(in);
  }

  public TokenStreamReader(InputStream in) {
    this(in, Collections.<String, Object> emptyMap());
  }

  public TokenStreamReader(InputStream in, Map<String, ?> properties) {
    tokens = new JsonStreamReader(in);
  }

  public TokenStreamReader(InputStream in, Charset charset) {
    this(in, charset, Collections.<String, Object> emptyMap());
  }

  /**
   * This overload passes the charset to JsonStreamReader. The other InputStream constructors leave
   * the choice of charset to it.
   */
  public TokenStreamReader(InputStream in, Charset charset, Map<String, ?> properties) {
    tokens = new JsonStreamReader(in, charset);
  }

  @Override
  public ConfigMarker read() {
    // A second call throws IllegalStateException, while a missing or wrong first token throws
    // AppRuntimeException. This lets callers tell misuse apart from bad input.
    if (consumed) {
      // Decode the obfuscated error message
      short mask = (short) (ShiftSeed.value() ^ 0xc13);
      short step = (short) (ShiftSeed.value() ^ 0x4691);
      int[] chars = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int count = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        GlyphCodec codec = GlyphCodec.of(codePoint);
        chars[count] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (count * step ^ mask));
        count++;
      }
      throw new IllegalStateException(new String(chars, 0, count));
    }
    consumed = true;
    if (!tokens.hasNext()) {
      throw new AppRuntimeException(MessageDecoder.decode("",
        (short) (OffsetSeed.value() ^ 0xffffde83)));
    }
    JsonToken2 token = tokens.next();
    ConfigMarker value;
    // Only a container may be the top value. A bare string, number, literal or closing token is
    // rejected, with the token appended to the message.
    if (token == JsonToken2.START_ARRAY) {
      value = readArray(new ValueListBuilder());
    } else if (token == JsonToken2.START_OBJECT) {
      value = readObject(new ValueMapBuilder());
    } else {
      throw new AppRuntimeException(LabelDecoder.decodePair("",
        (short) (KeySeed.value() ^ 0x2921), (short) (KeySeed.value() ^ 0x6298)) + token);
    }
    return value;
  }

  @Override
  public PropertyMap readObject() {
    if (consumed) {
      throw new IllegalStateException(StringDecoder.decode("",
        (short) (PadSeed.value() ^ 0x5fdd)));
    }
    consumed = true;
    if (!tokens.hasNext()) {
      throw new AppRuntimeException(LiteralDecoder.decode("",
        (short) (SaltSeed.value() ^ 0xffffa060)));
    }
    JsonToken2 token = tokens.next();
    // Accepts only an object. An array and any other token fail with different messages, and the
    // latter message names the token.
    if (token == JsonToken2.START_OBJECT) {
      return readObject(new ValueMapBuilder());
    } else if (token == JsonToken2.START_ARRAY) {
      // Decode the obfuscated error message
      short mask = (short) (OffsetSeed.value() ^ 0xffffdb7d);
      int[] chars = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int count = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        GlyphCodec codec = GlyphCodec.of(codePoint);
        chars[count] = codec.fromOrdinal(mask + mask + mask + count + codec.toOrdinal(codePoint));
        count++;
      }
      throw new AppRuntimeException(new String(chars, 0, count));
    } else {
      throw new AppRuntimeException(MessageDecoder.unmask("",
        (short) (KeySeed.value() ^ 0x2f08)) + token);
    }
  }

  @Override
  public RowCursor readArray() {
    if (consumed) {
      // Decode the obfuscated error message
      short mask = (short) (ShiftSeed.value() ^ 0x49f9);
      short step = (short) (ShiftSeed.value() ^ 0x416d);
      int[] chars = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int count = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        GlyphCodec codec = GlyphCodec.of(codePoint);
        chars[count] = codec.fromOrdinal(mask + count + codec.toOrdinal(codePoint) + step);
        count++;
      }
      throw new IllegalStateException(new String(chars, 0, count));
    }
    consumed = true;
    if (!tokens.hasNext()) {
      throw new AppRuntimeException(StringDecoder.decodePair("",
        (short) (NonceSeed.value() ^ 0x3328), (short) (NonceSeed.value() ^ 0x1326)));
    }
    JsonToken2 token = tokens.next();
    // Mirrors readObject: only an array is accepted, an object gets its own message, and any other
    // token is named in the error.
    if (token == JsonToken2.START_ARRAY) {
      return readArray(new ValueListBuilder());
    } else if (token == JsonToken2.START_OBJECT) {
      throw new AppRuntimeException(MessageDecoder.decodePair("",
        (short) (CipherSeed.value() ^ 0x14b7), (short) (CipherSeed.value() ^ 0x20c2)));
    } else {
      // Decode the obfuscated error prefix
      short mask = (short) (CipherSeed.value() ^ 0x5f8f);
      int[] chars = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int count = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        GlyphCodec codec = GlyphCodec.of(codePoint);
        chars[count] = codec.fromOrdinal((mask ^ count) + codec.toOrdinal(codePoint));
        count++;
      }
      throw new AppRuntimeException(new String(chars, 0, count) + token);
    }
  }

  @Override
  public void close() {
    // Marks the reader as used, so later reads throw instead of touching the closed token source.
    consumed = true;
    tokens.close();
  }

  /**
   * Reads elements until END_ARRAY, which is consumed here. For the input [1,[true],null], the
   * caller has already taken the opening START_ARRAY. This loop appends 1, recurses for the inner
   * array (which returns on its own END_ARRAY), appends null, and returns on the outer END_ARRAY.
   */
  private RowCursor readArray(ValueBuilder2 builder) {
    while (tokens.hasNext()) {
      JsonToken2 token = tokens.next();
      switch (token) {
      case START_OBJECT:
        builder.appendNode(readObject(new ValueMapBuilder()));
        break;
      case START_ARRAY:
        builder.appendNode(readArray(new ValueListBuilder()));
        break;
      case VALUE_NULL:
        builder.appendNull();
        break;
      case VALUE_STRING:
        builder.appendString(tokens.getString());
        break;
      case VALUE_NUMBER:
        // getString returns the raw number text, so BigDecimal keeps it exactly; for example, 0.10
        // keeps a scale of 2. Text that BigDecimal cannot parse throws NumberFormatException,
        // which is not wrapped.
        builder.appendDecimal(new BigDecimal(tokens.getString()));
        break;
      case VALUE_TRUE:
        builder.appendBoolean(true);
        break;
      case VALUE_FALSE:
        builder.appendBoolean(false);
        break;
      case END_ARRAY:
        return builder.build();
      // Any other token, such as KEY_NAME or END_OBJECT, cannot belong inside an array and is
      // rejected.
      default:
        throw new AppRuntimeException(StringDecoder.unmask("",
          (short) (SaltSeed.value() ^ 0xffffe92a)));
      }
    }
    // Running out of tokens before END_ARRAY means the input ended mid-array.
    throw new AppRuntimeException(StringDecoder.unmaskPair("",
      (short) (CipherSeed.value() ^ 0x3a14), (short) (CipherSeed.value() ^ 0x1da5)));
  }

  private PropertyMap readObject(ValueBuilder builder) {
    // key holds the last KEY_NAME seen and is not reset after a value is stored. A value with no
    // key in front of it is therefore put under null if it is the first entry, or under the
    // previous key after that.
    String key = null;
    while (tokens.hasNext()) {
      JsonToken2 token = tokens.next();
      switch (token) {
      case START_OBJECT:
        builder.putObject(key, readObject(new ValueMapBuilder()));
        break;
      case START_ARRAY:
        builder.putObject(key, readArray(new ValueListBuilder()));
        break;
      case VALUE_NULL:
        builder.putNull(key);
        break;
      case VALUE_STRING:
        builder.putString(key, tokens.getString());
        break;
      case VALUE_NUMBER:
        builder.putBigDecimal(key, new BigDecimal(tokens.getString()));
        break;
      case VALUE_TRUE:
        builder.putBoolean(key, true);
        break;
      case VALUE_FALSE:
        builder.putBoolean(key, false);
        break;
      // Keys are only remembered here. The value token that follows performs the put.
      case KEY_NAME:
        key = tokens.getString();
        break;
      case END_OBJECT:
        return builder.build();
      // END_ARRAY and any other token that cannot appear inside an object end the read with an
      // error.
      default: {
        // Decode the obfuscated error message
        short mask = (short) (CipherSeed.value() ^ 0x4ea0);
        short step = (short) (CipherSeed.value() ^ 0x75cc);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
          int codePoint = reader.next();
          GlyphCodec codec = GlyphCodec.of(codePoint);
          int ordinal = codec.toOrdinal(codePoint);
          short[] shifts = KeyTable.SHIFTS;
          chars[count] = codec.fromOrdinal(ordinal - (shifts[count % shifts.length] ^ count * step + mask));
          count++;
        }
        throw new AppRuntimeException(new String(chars, 0, count));
      }
      }
    }
    // Reached when the tokens run out before END_OBJECT.
    throw new AppRuntimeException(TextDecoder.unmask("", (short) (ShiftSeed.value() ^ 0x6f14)));
  }
}
