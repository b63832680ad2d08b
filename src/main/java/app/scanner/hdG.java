package app.scanner;

/**
 * A listener for an RFID event that API3Natives.getEventData hands on.
 */
public interface hdG {
    void qSX(qJG value1, aAG value2, int value3);
}
