package app.scanner;

/**
 * A device that DefaultService has found (Session4 is one): its id and its address.
 */
public interface DeviceHandle {
    String getId();

    String getAddress();
}
