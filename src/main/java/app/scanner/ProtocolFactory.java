package app.scanner;

/**
 * Reads a reader's header line into the column layout it names (BarcodeReader3.decode): the layout type whose
 * name is the header's name, case ignored; null when no layout has that name.
 */
public class ProtocolFactory {
    public static BaseTypeHandler create(String name, String spec) {
        if (is(name, SplitResult.class))
            return SplitResult.parse(spec);
        if (is(name, ColumnIndexes.class))
            return ColumnIndexes.parse(spec);
        if (is(name, TokenIndex.class))
            return TokenIndex.parse(spec);
        if (is(name, DualIndexSpec.class))
            return DualIndexSpec.parse(spec);
        if (is(name, IndexedSplit.class))
            return IndexedSplit.parse(spec);
        if (is(name, ParsedResult.class))
            return ParsedResult.parse(spec);
        if (is(name, StringIndexResult.class))
            return StringIndexResult.parseIndexes(spec);
        return null;
    }

    private static boolean is(String name, Class<?> type) {
        return type.getSimpleName().equalsIgnoreCase(name);
    }
}
