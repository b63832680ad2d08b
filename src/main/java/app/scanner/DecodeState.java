package app.scanner;

public class DecodeState {
    public short count;
    public int[] values;
    /** Bit position of the field decoder, and its encodation: idle = numeric, active = alphanumeric, stopped = ISO/IEC 646. */
    public int position;
    public int mode;

    public boolean isActive() { return mode == 1; }

    public boolean isStopped() { return mode == 2; }

    public void setIdle() { mode = 0; }

    public void setActive() { mode = 1; }

    public void setStopped() { mode = 2; }
}
