package app.scanner;

/**
 * Event-report parameters of an RFID operation, handed through to the reader.
 */
public class ConnectionState3 {
    public TagOperation.Pattern WG = new TagOperation.Pattern();
    public TagOperation.Pattern JG = new TagOperation.Pattern();
    public PqG logic = PqG.JG;
    public boolean reportData;
    public Report XG = new Report();

    public PqG VpG() {
        return logic;
    }

    public boolean KpG() {
        return reportData;
    }

    /**
     * What the reader reports of the tag data: the memory bank, the offset and the length.
     */
    public static class Report {
        public int bank;
        public int offset;
        public int length;

        public int eJG() {
            return bank;
        }

        public int lJG() {
            return offset;
        }

        public int sJG() {
            return length;
        }
    }
}
