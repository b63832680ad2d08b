/*
 * Lets a property name be read as a value. A GsonNode does this itself through promoteNameToValue.
 * Any other JsonCursor must have a NAME as its next token, or an IllegalStateException is thrown
 * that includes the cursor's path and location. Otherwise the cursor's stored path is cleared and
 * END_DOCUMENT is recorded as its peeked token.
 */
package app.scanner;

import java.io.IOException;

public final class NodeValidator extends NodeVisitor {

    @Override
    public void visitNode(JsonCursor reader) throws IOException {
        if (reader instanceof GsonNode) {
            ((GsonNode) reader).promoteNameToValue();
        } else {
            reader.getPath();
            // Any token other than a property name is rejected before the cursor is changed.
            if (JsonCursor.peek(reader) != TokenKind.NAME) {
                StringBuilder builder = new StringBuilder()
                        .append(StringShift.decodeSingle("", (short) (SaltKey.getKey() ^ 0x3d76)))
                        .append(reader.getPath())
                        .append(StringCipher.decode("", (short) (ShiftKey.getKey() ^ 0x196), (short) (ShiftKey.getKey() ^ 0xad5)));
                short key = (short) (MixKey.getKey() ^ 0x6022);
                int[] decoded = new int["".length()];
                CodePointReader encoded = new CodePointReader("");
                int length = 0;
                while (encoded.hasNext()) {
                    int codePoint = encoded.next();
                    GlyphMap map = GlyphMap.of(codePoint);
                    // Each value drops by key + i.
                    decoded[length] = map.fromValue(map.toValue(codePoint) - (key + length));
                    length++;
                }
                throw new IllegalStateException(builder.append(new String(decoded, 0, length)) + JsonCursor.locationOf(reader) + StringMask.decode("", (short) (TableKey.getKey() ^ 0x7cd3), (short) (TableKey.getKey() ^ 0x4b60)) + JsonCursor.locationSuffix(reader));
            }
            JsonCursor.setPeeked(reader, JsonCursor.getPeeked(reader));
            // Clears the stored path and records END_DOCUMENT as the peeked token kind on the
            // cursor.
            JsonCursor.setPath(reader, null);
            JsonCursor.setPeekedToken(reader, TokenKind.END_DOCUMENT);
        }
    }
}
