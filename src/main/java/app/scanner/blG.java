package app.scanner;

/**
 * A listener for an RFID event that API3Natives.getEventData hands on.
 */
public interface blG {
    void PuG(int value1, VGG value2);
}
