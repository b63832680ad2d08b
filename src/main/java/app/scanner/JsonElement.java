/*
 * Base class of a JSON value tree. Its type tests use instanceof against JsonArray, JsonObject,
 * VariantValue and NullValue. The checked casts return this when the type matches and otherwise
 * throw IllegalStateException. The scalar accessors throw UnsupportedOperationException naming the
 * runtime class unless a subclass overrides them. toString writes the element through ValueStreams
 * into a lenient JsonWriter backed by a StringWriter.
 */
package app.scanner;

import java.io.IOException;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;

public abstract class JsonElement {
    public boolean isJsonArray() {
        return this instanceof JsonArray;
    }
    public boolean isJsonObject() {
        return this instanceof JsonObject;
    }
    /**
     * Primitive means a VariantValue instance or an instance of one of its subclasses.
     */
    public boolean isJsonPrimitive() {
        return this instanceof VariantValue;
    }
    public boolean isJsonNull() {
        return this instanceof NullValue;
    }
    /**
     * The error message that is thrown ends with this element's own toString text.
     */
    public JsonObject getAsJsonObject() {
        if (isJsonObject()) {
            return (JsonObject) this;
        }
        throw new IllegalStateException(ScannerHelpers.decodeIndexXor("", (short) (MersenneTwister.nextInt() ^ 0xffffacb5), (short) (MersenneTwister.nextInt() ^ 0xffff8db7)) + this);
    }
    public JsonArray getAsJsonArray() {
        if (isJsonArray()) {
            return (JsonArray) this;
        }
        // Unlike getAsJsonObject, this message does not include the element itself.
        throw new IllegalStateException(ApkIntegrityChecker.decodeMixed("", (short) (XorShiftRandom.getSeedInt() ^ 0x33f3), (short) (XorShiftRandom.getSeedInt() ^ 0x76a7)));
    }
    public VariantValue getAsJsonPrimitive() {
        if (isJsonPrimitive()) {
            return (VariantValue) this;
        }
        // Decodes the error message.
        short seedInt = (short) (MersenneTwister.nextInt() ^ 0xffffbae4);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int iCount = 0;
        while (cursor.hasNext()) {
            int iNextChar = cursor.nextChar();
            CharKind charKindOf = CharKind.kindOf(iNextChar);
            // Each character is shifted down by seedInt XOR its position before the result is
            // thrown as the message.
            iArr[iCount] = charKindOf.encode(charKindOf.decode(iNextChar) - (seedInt ^ iCount));
            iCount++;
        }
        throw new IllegalStateException(new String(iArr, 0, iCount));
    }
    public NullValue getAsJsonNull() {
        if (isJsonNull()) {
            return (NullValue) this;
        }
        // Decodes the error message.
        short seedInt = (short) (XorShiftRandom.getSeedInt() ^ 0x6a78);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int iCount = 0;
        while (cursor.hasNext()) {
            int iNextChar = cursor.nextChar();
            CharKind charKindOf = CharKind.kindOf(iNextChar);
            // Here the offset is added instead of subtracted, so this message is built with the
            // opposite transform from getAsJsonPrimitive.
            iArr[iCount] = charKindOf.encode((seedInt ^ iCount) + charKindOf.decode(iNextChar));
            iCount++;
        }
        throw new IllegalStateException(new String(iArr, 0, iCount));
    }
    /**
     * Every default accessor throws with only the simple class name as its message; for a
     * JsonArray receiver the message is "JsonArray".
     */
    public boolean getAsBoolean() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
    public Boolean getAsBooleanWrapper() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
    public Number getAsNumber() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
    public String getAsString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
    public double getAsDouble() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
    public float getAsFloat() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
    public long getAsLong() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
    public int getAsInt() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
    public byte getAsByte() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
    public char getAsCharacter() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
    public BigDecimal getAsBigDecimal() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
    public BigInteger getAsBigInteger() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
    public short getAsShort() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
    @Override
    public String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            // Lenient mode is turned on before the tree is written.
            jsonWriter.setLenient(true);
            ValueStreams.write(this, jsonWriter);
            return stringWriter.toString();
        } catch (IOException e) {
            // An in-memory StringWriter does not raise IOException on write, so this case is
            // treated as impossible and rethrown unchecked.
            throw new AssertionError(e);
        }
    }
}
