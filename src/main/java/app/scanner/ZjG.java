package app.scanner;

/**
 * A listener for an RFID event that API3Natives.getEventData hands on.
 */
public interface ZjG {
    void FxG(LjG value);
}
