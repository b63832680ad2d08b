package app.scanner;

public class Notifier {
    public Notifier(RfidReader3 reader) {
    }

    public void onStateChanged(int state, boolean disconnectRequested) {
    }

    // Other forms that the callers use (a decode form returns the text it is given)
    public static String decodeStringTable(String text, short key, short key2) {
        return text;
    }

    public static String getLogTag() {
        return "";
    }
}
