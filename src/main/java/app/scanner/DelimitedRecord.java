/*
 * Splits a raw result string into fields and copies up to two of them, picked by the handler's
 * indexes, into a record tagged as an item. An index of -1 or past the end leaves that slot null.
 */
package app.scanner;

public class DelimitedRecord extends BaseOperation {

    public String first;
    public String second;

    public static DelimitedRecord parse(String result, BaseTypeHandler type) {
        ParsedResult parsedResult = (ParsedResult) type;
        DelimitedRecord telResult = new DelimitedRecord();
        // The limit of -1 keeps trailing empty fields, so the indexes still line up when the last
        // fields are blank.
        String[] fields = result.split(ScannerHelpers.decodeXorIndex("", (short) (XorKeyD.getKey() ^ 0x08F0)), -1);
        int firstIndex = parsedResult.indexA;
        if(-1!=firstIndex && firstIndex < fields.length) {
            String value = fields[firstIndex];
            if(null!=value)
              telResult.first = value;
        }
        int secondIndex = parsedResult.indexB;
        if(-1!=secondIndex && secondIndex < fields.length) {
            String value = fields[secondIndex];
            if(null!=value)
              telResult.second = value;
        }
        return telResult;
    }

    @Override
    public Category3 createHandle() {
        return Category3.ITEM;
    }
}
