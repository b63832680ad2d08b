/*
 * Declares a device-memory class that adds nothing to DeviceMemoryBase and only passes the log
 * title to the base constructor.
 */
package app.scanner;

import com.velmelia.devicememory.DeviceMemoryBase;
import com.velmelia.devicememory.IDeviceMemory;

public class AppDeviceMemory extends DeviceMemoryBase implements IDeviceMemory
{

  public AppDeviceMemory(String logTitle) {
    super(logTitle);
  }
}
