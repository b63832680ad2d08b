/*
 * Opens a Bluetooth RFCOMM connection to the device at a stored address and returns it through the
 * SessionFactory2 open method. The service-record UUID string is built at runtime, the socket is
 * wrapped in a BluetoothConnection2, and that wrapper is connected before it is returned. Any
 * IOException along the way is rethrown as a ReaderException that carries only the original
 * message.
 */
package app.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

public class BluetoothConnector3
  implements SessionFactory2
{
  /**
   * Set in the static block. openSocket builds its own UUID string and does not read this field.
   */
  public static final String SERVICE_UUID;
  public String address;
  
  public BluetoothConnector3(String address)
  {
    this.address = address;
  }
  
  private Connection4 openSocket()
    throws ReaderException
  {
    try
    {
      BluetoothDevice localBluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(this.address);
      short s1 = (short)(SeedSource.getSeedInt() ^ 0x3833);
      short s2 = (short)(SeedSource.getSeedInt() ^ 0x6EFD);
      // decode the obfuscated service record identifier
      int[] arrayOfInt = new int["".length()];
      StringCursor localCursor = new StringCursor("");
      int i = 0;
      while (localCursor.hasNext())
      {
        int j = localCursor.next();
        CharMapper localMapper = CharMapper.forCodePoint(j);
        int k = localMapper.toCode(j);
        short[] arrayOfShort = KeyTable.KEY;
        arrayOfInt[i] = localMapper.fromCode((arrayOfShort[i % arrayOfShort.length] ^ s1 + s1 + i * s2) + k);
        i++;
      }
      String str = new String(arrayOfInt, 0, i);
      // UUID.fromString throws IllegalArgumentException for a malformed string, and this is not
      // caught by the IOException handler.
      BluetoothSocket localBluetoothSocket = localBluetoothDevice.createInsecureRfcommSocketToServiceRecord(UUID.fromString(str));
      BluetoothConnection2 localBluetoothConnection = new BluetoothConnection2(localBluetoothSocket);
      localBluetoothConnection.connect();
      return localBluetoothConnection;
    }
    catch (IOException localIOException)
    {
      // The original exception and its stack trace are dropped; only the message carries over.
      throw new ReaderException(localIOException.getMessage());
    }
  }
  
  public Connection4 open()
    throws ReaderException
  {
    return openSocket();
  }
  
  static
  {
    int i = SeedSource.getSeedInt() ^ 0x3EB73FF2;
    SERVICE_UUID = StringDecoder.decodeWithKeys("", (short)(XorKeyD.getKey() ^ i), (short)(XorKeyD.getKey() ^ (0x3DAB4668 ^ 0x3DAB1CE2)));
  }
}
