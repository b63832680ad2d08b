package app.scanner;

public class ScanDataReader {
    public static char readFourteenthChar(TextBuffer sb) {
        char result;
        result = sb.getBuffer()[14];
        return result;
    }
}
