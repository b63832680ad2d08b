/*
 * Mutable holder for a short code, short flags and a RecordValue, plus a RecordAccessor created
 * over this record when the record is built.
 */
package app.scanner;

public class Record {
    public short code;
    public short flags;
    public RecordValue value;
    public RecordAccessor accessor = new RecordAccessor(this);

    /**
     * The table argument is ignored, so code and flags start at 0 and value starts as null.
     */
    public Record(RecordTable table) {}

    public RecordValue getValue() {
        return value;
    }

    public short getFlags() {
        return flags;
    }

    public void setFlags(short flags) {
        this.flags = flags;
    }

    public void setValue(RecordValue value) {
        this.value = value;
    }

    public void setCode(short code) {
        this.code = code;
    }

    public short getCode() {
        return code;
    }
}
