/*
 * Supplies a list of SerialPort entries and a UsbDevice.
 */
package app.scanner;

import android.hardware.usb.UsbDevice;

import java.util.List;

public abstract interface UsbDeviceSource
{
  public abstract List<SerialPort> getDeviceList();
  
  public abstract UsbDevice getUsbDevice();
}
