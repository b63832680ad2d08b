package app.scanner;

/**
 * Parses a reader's data line with the column layout that the last header line set (BarcodeReader3.decode):
 * each layout type has the one record type that reads it.
 */
public class CodecFactory {
    public static BaseOperation create(String spec, BaseTypeHandler handler) {
        if (handler instanceof IndexedSplit)
            return DelimitedData.parse(spec, handler);
        if (handler instanceof ParsedResult)
            return DelimitedRecord.parse(spec, handler);
        if (handler instanceof ParsedCode)
            return FieldValue.fromSplit(spec, handler);
        if (handler instanceof DualIndexSpec)
            return ParsedRecord.parseRecord(spec, handler);
        if (handler instanceof TokenIndex)
            return RecordParser.parse(spec, handler);
        if (handler instanceof SplitResult)
            return ResultMetadata.parse(spec, handler);
        if (handler instanceof ServerFeatures)
            return ScanResult4.parse(spec, handler);
        return null;
    }
}
