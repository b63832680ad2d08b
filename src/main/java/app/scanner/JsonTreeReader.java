/*
 * Walks an in-memory JSON tree and hands it out token by token through the JsonReader3 API, using
 * a stack instead of parsing characters. A container being read sits on the stack with its
 * iterator pushed directly above it. peek inspects the top: for arrays it pulls the next element
 * from the iterator onto the stack, while for objects nextName pulls the next entry and pushes its
 * value. Value readers pop the finished value, the end methods pop iterator and container
 * together, and close swaps the stack for a sentinel that makes later reads throw.
 */
package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Converts a JsonElement tree to a JsonReader3 stream.
 */
public final class JsonTreeReader extends JsonReader3 {

  /**
   * The parent constructor needs a Reader; the methods overridden here take their tokens from the
   * stack instead.
   */
  public static final Reader UNREADABLE_READER = new FailingReader();
  /**
   * Marker that close leaves on the stack; peek throws IllegalStateException when it finds it on
   * top.
   */
  public static final Object CLOSED_SENTINEL = new Object();

  /**
   * Holds the root element at first, then a mix of JSON elements and iterators over the containers
   * being read. An iterator always sits directly above the container it came from, which peek
   * relies on to tell objects from arrays.
   */
  public final List<Object> stack = new ArrayList<>();

  public JsonTreeReader(JsonElement element) {
    super(UNREADABLE_READER);
    stack.add(element);
  }

  @Override
  public void beginArray() throws IOException {
    // expect leaves the array on the stack; pushing its iterator above it makes later peeks report
    // element tokens or END_ARRAY instead of BEGIN_ARRAY.
    expect(JsonToken.BEGIN_ARRAY);
    JsonArray array = (JsonArray) peekStack();
    stack.add(array.iterator());
  }

  @Override
  public void endArray() throws IOException {
    expect(JsonToken.END_ARRAY);
    // Two pops: first the exhausted iterator, then the array itself, which returns the parent to
    // its state before the array.
    popStack();
    popStack();
  }

  @Override
  public void beginObject() throws IOException {
    expect(JsonToken.BEGIN_OBJECT);
    JsonObject object = (JsonObject) peekStack();
    stack.add(object.entrySet().iterator());
  }

  @Override
  public void endObject() throws IOException {
    expect(JsonToken.END_OBJECT);
    popStack();
    popStack();
  }

  @Override
  public boolean hasNext() throws IOException {
    // A NAME, a value or a BEGIN token means more content remains; only a container end stops the
    // loop.
    JsonToken token = peek();
    return token != JsonToken.END_OBJECT && token != JsonToken.END_ARRAY;
  }

  @Override
  public JsonToken peek() throws IOException {
    // The stack empties once the root value has been read and popped.
    if (stack.isEmpty()) {
      return JsonToken.END_DOCUMENT;
    }

    Object current = peekStack();
    if (current instanceof Iterator) {
      // The entry below an iterator is the container it came from, and its type chooses between
      // NAME and END_OBJECT on one side and element tokens and END_ARRAY on the other.
      boolean isObject = stack.get(stack.size() - 2) instanceof JsonObject;
      Iterator<?> iterator = (Iterator<?>) current;
      if (iterator.hasNext()) {
        if (isObject) {
          return JsonToken.NAME;
        } else {
          // For arrays, peek itself takes the next element and pushes it, then recurses to report
          // its type; peeking again is harmless because the element, not the iterator, is now on
          // top.
          stack.add(iterator.next());
          return peek();
        }
      } else {
        return isObject ? JsonToken.END_OBJECT : JsonToken.END_ARRAY;
      }
    } else if (current instanceof JsonObject) {
      return JsonToken.BEGIN_OBJECT;
    } else if (current instanceof JsonArray) {
      return JsonToken.BEGIN_ARRAY;
    } else if (current instanceof VariantValue) {
      VariantValue value = (VariantValue) current;
      if (value.isString()) {
        return JsonToken.STRING;
      } else if (value.isBoolean()) {
        return JsonToken.BOOLEAN;
      } else if (value.isNumber()) {
        return JsonToken.NUMBER;
      } else {
        throw new AssertionError();
      }
    } else if (current instanceof NullValue) {
      return JsonToken.NULL;
    } else if (current == CLOSED_SENTINEL) {
      throw new IllegalStateException(
              StringDecoder.decodeStringSum("", (short) (RandomSource2.getSeedValue() ^ 0x888))
      );
    }
    throw new AssertionError();
  }

  private Object peekStack() {
    return stack.get(stack.size() - 1);
  }

  private Object popStack() {
    return stack.remove(stack.size() - 1);
  }

  /**
   * Calls peek, so for arrays it may push the next element before comparing; the error message
   * calls peek once more to name the actual token.
   */
  private void expect(JsonToken expected) throws IOException {
    JsonToken peeked = peek();
    if (peeked != expected) {
      throw new IllegalStateException(
              StringDecoder.decodeStringTwoKeys("", (short) (RandomSource2.getSeedValue() ^ 0x6e87),
                      (short) (RandomSource2.getSeedValue() ^ 0x4845)) +
                      expected + OffsetDecoder.decodeOffset("", (short) (SeedSource.getSeedInt() ^ 0x54df),
                      (short) (SeedSource.getSeedInt() ^ 0x2832)) +
              peek());
    }
  }

  @Override
  public String nextName() throws IOException {
    // Advances the entry iterator and leaves the value on the stack, so that value must be read or
    // skipped before the next name. For {"a":[1]}, the stack [object, iterator] becomes [object,
    // iterator, array] and "a" is returned.
    expect(JsonToken.NAME);
    Iterator<?> i = (Iterator<?>) peekStack();
    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) i.next();
    stack.add(entry.getValue());
    return (String) entry.getKey();
  }

  @Override
  public String nextString() throws IOException {
    JsonToken peeked = peek();
    // NUMBER is accepted as well, and its value comes back through getAsString, so a numeric leaf
    // can be read as text.
    if (peeked != JsonToken.STRING && peeked != JsonToken.NUMBER) {
      short prefixKey = (short) (XorKeyD.getSeed() ^ 0x14e2);
      int[] prefixChars = new int["".length()];
      CodePointCursor prefixCursor = new CodePointCursor("");
      int prefixLength = 0;
      while (prefixCursor.hasMore()) {
        int codePoint = prefixCursor.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
        int index = mapper.toIndex(codePoint);
        short[] keys = KeyTable.KEYS;
        prefixChars[prefixLength] = mapper.fromIndex(index - (keys[prefixLength % keys.length] ^ prefixKey + prefixLength));
        prefixLength++;
      }
      String prefix = new String(prefixChars, 0, prefixLength);

      short suffixKey = (short) (PcgRandom.getSalt() ^ 0xe15);
      int[] suffixChars = new int["".length()];
      CodePointCursor suffixCursor = new CodePointCursor("");
      int suffixLength = 0;
      while (suffixCursor.hasMore()) {
        int codePoint = suffixCursor.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
        suffixChars[suffixLength] = mapper.fromIndex(suffixKey + suffixLength + mapper.toIndex(codePoint));
        suffixLength++;
      }
      String suffix = new String(suffixChars, 0, suffixLength);

      throw new IllegalStateException(
              prefix + JsonToken.STRING + suffix + peeked);
    }
    return ((VariantValue) popStack()).getAsString();
  }

  @Override
  public boolean nextBoolean() throws IOException {
    expect(JsonToken.BOOLEAN);
    return ((VariantValue) popStack()).getAsBoolean();
  }

  @Override
  public void nextNull() throws IOException {
    expect(JsonToken.NULL);
    popStack();
  }

  @Override
  public double nextDouble() throws IOException {
    JsonToken peeked = peek();
    if (peeked != JsonToken.NUMBER && peeked != JsonToken.STRING) {
      short prefixKey = (short) (KeySource.getKey() ^ 0x55fd);
      int[] prefixChars = new int["".length()];
      CodePointCursor prefixCursor = new CodePointCursor("");
      int prefixLength = 0;
      while (prefixCursor.hasMore()) {
        int codePoint = prefixCursor.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
        prefixChars[prefixLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (prefixKey + prefixKey + prefixKey + prefixLength));
        prefixLength++;
      }
      String prefix = new String(prefixChars, 0, prefixLength);

      short suffixKey = (short) (MaskSource.getMask() ^ 0x6200);
      short suffixOffset = (short) (MaskSource.getMask() ^ 0x6d2e);
      int[] suffixChars = new int["".length()];
      CodePointCursor suffixCursor = new CodePointCursor("");
      int suffixLength = 0;
      while (suffixCursor.hasMore()) {
        int codePoint = suffixCursor.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
        suffixChars[suffixLength] = mapper.fromIndex(suffixKey + suffixLength + mapper.toIndex(codePoint) + suffixOffset);
        suffixLength++;
      }
      String suffix = new String(suffixChars, 0, suffixLength);

      throw new IllegalStateException(
              prefix + JsonToken.NUMBER + suffix + peeked);
    }
    // Reads without popping, so if the non-finite check throws, the value is still on the stack.
    double result = ((VariantValue) peekStack()).getAsDouble();
    // NaN and infinities are rejected unless the reader is lenient.
    if (!isLenient() && (Double.isNaN(result) || Double.isInfinite(result))) {
      throw new NumberFormatException(
              MixedDecoder.decodeMixed("", (short) (MaskSource.getMask() ^ 0x6cc4),
                      (short) (MaskSource.getMask() ^ 0x5233)) + result);
    }
    popStack();
    return result;
  }

  @Override
  public long nextLong() throws IOException {
    JsonToken peeked = peek();
    if (peeked != JsonToken.NUMBER && peeked != JsonToken.STRING) {
      String prefix = IndexDecoder.decodeXorIndex("", (short) (PcgRandom.getSalt() ^ 0x15b0));

      short suffixKey = (short) (SeedSource.getSeedInt() ^ 0x2660);
      int[] suffixChars = new int["".length()];
      CodePointCursor suffixCursor = new CodePointCursor("");
      int suffixLength = 0;
      while (suffixCursor.hasMore()) {
        int codePoint = suffixCursor.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
        suffixChars[suffixLength] = mapper.fromIndex(suffixKey + suffixKey + suffixKey + suffixLength + mapper.toIndex(codePoint));
        suffixLength++;
      }
      String suffix = new String(suffixChars, 0, suffixLength);

      throw new IllegalStateException(
              prefix + JsonToken.NUMBER + suffix + peeked);
    }
    // A STRING token also passes the check above, which leaves the conversion of its text to
    // getAsLong.
    long result = ((VariantValue) peekStack()).getAsLong();
    popStack();
    return result;
  }

  @Override
  public int nextInt() throws IOException {
    JsonToken peeked = peek();
    if (peeked != JsonToken.NUMBER && peeked != JsonToken.STRING) {
      String prefix = XorDecoder.decodeXorStringB("", (short) (OffsetSource.getOffset() ^ 0xffffcb01));

      short suffixKey = (short) (OffsetSource.getOffset() ^ 0xffffd896);
      short suffixStep = (short) (OffsetSource.getOffset() ^ 0xffffd891);
      int[] suffixChars = new int["".length()];
      CodePointCursor suffixCursor = new CodePointCursor("");
      int suffixLength = 0;
      while (suffixCursor.hasMore()) {
        int codePoint = suffixCursor.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
        suffixChars[suffixLength] = mapper.fromIndex((suffixLength * suffixStep ^ suffixKey) + mapper.toIndex(codePoint));
        suffixLength++;
      }
      String suffix = new String(suffixChars, 0, suffixLength);

      throw new IllegalStateException(
              prefix + JsonToken.NUMBER + suffix + peeked);
    }
    int result = ((VariantValue) peekStack()).getAsInt();
    popStack();
    return result;
  }

  @Override
  public void close() throws IOException {
    // Discards any partly read state; only the sentinel remains, so every later call that peeks
    // throws.
    stack.clear();
    stack.add(CLOSED_SENTINEL);
  }

  @Override
  public void skipValue() throws IOException {
    // For a name, nextName consumes the key but pushes its value, so skipping a whole property
    // takes two calls. Otherwise the top is popped, which for a container not yet begun drops its
    // whole subtree at once.
    if (peek() == JsonToken.NAME) {
      nextName();
    } else {
      popStack();
    }
  }

  @Override public String toString() {
    return getClass().getSimpleName();
  }

  /**
   * Pushes the property value first and the key on top, wrapped as a string VariantValue, so the
   * key is read next as a value and the property value after it.
   */
  public void promoteNameToValue() throws IOException {
    expect(JsonToken.NAME);
    Iterator<?> i = (Iterator<?>) peekStack();
    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) i.next();
    stack.add(entry.getValue());
    stack.add(new VariantValue((String) entry.getKey()));
  }

}
