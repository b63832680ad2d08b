package app.scanner;

public class NullHolder {
    public NullHolder() {
    }
}
