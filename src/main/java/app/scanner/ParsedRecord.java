/*
 * Holds a name and a value taken from one delimited record. parseRecord splits the record and
 * reads the fields at the two indices of a DualIndexSpec. A field stays null when its index is -1
 * or past the last field.
 */
package app.scanner;

public class ParsedRecord extends BaseOperation {
    public String value = null;
    public String name = null;

    @Override
    public Category3 createHandle() {
        return Category3.NAME_VALUE;
    }

    public static ParsedRecord parseRecord(String record, BaseTypeHandler typeHandler) {
        // The handler must be a DualIndexSpec; any other type makes this cast throw
        // ClassCastException.
        DualIndexSpec dualField = (DualIndexSpec) typeHandler;
        ParsedRecord parsedRecord = new ParsedRecord();
        // The pattern is a regular expression, and limit -1 keeps trailing empty fields, so three
        // delimiters always give four fields even if the last ones are empty.
        String[] fields = record.split(ApkIntegrityChecker.decodeCipher(")", (short) (XorShiftRandom.getSeedInt() ^ 6134)), -1);

        int nameIndex = dualField.firstIndex;
        if (-1 != nameIndex && nameIndex < fields.length) {
            String nameValue = fields[nameIndex];
            if (null != nameValue) {
                parsedRecord.name = nameValue;
            }
        }

        int valueIndex = dualField.secondIndex;
        if (-1 != valueIndex && valueIndex < fields.length) {
            String valueValue = fields[valueIndex];
            if (null != valueValue) {
                parsedRecord.value = valueValue;
            }
        }

        return parsedRecord;
    }
}
