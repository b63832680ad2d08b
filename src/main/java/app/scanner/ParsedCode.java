package app.scanner;

/**
 * The column layout of a one-field line (FieldValue.fromSplit): the field's column, -1 where the line has none.
 */
public class ParsedCode extends BaseTypeHandler {
    public int index = -1;

    @Override
    public Category3 getPayload() {
        return Category3.EMPTY;
    }
}
