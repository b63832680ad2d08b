package app.scanner;

public class Notifier {
    public Notifier(RfidReader3 reader) {
    }

    public void onStateChanged(int state, boolean disconnectRequested) {
    }
}
