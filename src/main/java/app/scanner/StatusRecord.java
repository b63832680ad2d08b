package app.scanner;

/**
 * The parameters of a permalock tag access, handed through SessionState.session to the reader; the first
 * commit's code sets none of its own.
 */
public class StatusRecord {
    public final RfidReader reader;

    public StatusRecord(RfidReader reader) {
        this.reader = reader;
    }

    public ScanLevel bank;
    public int offset;
    public int range;
    public long password;
    public boolean mode;
    public byte[] mask;

    public ScanLevel TgX() {
        return bank;
    }

    public int FgX() {
        return offset;
    }

    public int ngX() {
        return range;
    }

    public long RgX() {
        return password;
    }

    public boolean xgX() {
        return mode;
    }

    public int YgX() {
        return mask == null ? 0 : mask.length;
    }

    public byte[] pgX() {
        return mask;
    }
}
