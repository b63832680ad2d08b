package app.scanner;

/**
 * SKELETON
 */
public class DeviceManager {
}
