package app.scanner;

/**
 * SKELETON
 */
public class DeviceHandle {
}
