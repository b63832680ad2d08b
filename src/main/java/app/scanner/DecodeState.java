package app.scanner;

public class DecodeState {
    public short count;
    public int[] values;
}
