package app.scanner;

/**
 * A listener for an RFID event that API3Natives.getEventData hands on.
 */
public interface VNG {
    void MTG(int value1, int value2);
}
