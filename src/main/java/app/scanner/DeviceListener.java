package app.scanner;

public interface DeviceListener {
  /**
   * Event handler for when a device is added.
   */
  public void onAuxillaryDeviceAdded(ValuePair deviceInfo);
  
  /**
   * Event handler for when a device is removed.
   */
  public void onAuxillaryDeviceRemoved(ValuePair deviceInfo);
}
