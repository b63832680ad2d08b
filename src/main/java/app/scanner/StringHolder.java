/*
 * Holds five text fields for a BluetoothSession owner. clearValues resets all five to null, while
 * the final owner reference stays set.
 */
package app.scanner;

public class StringHolder {
   public final BluetoothSession owner;
   public String label;
   public String text;
   public String barcodeType;
   public String data;
   public String symbology;

   public StringHolder(BluetoothSession bluetoothSession) {
      this.owner = bluetoothSession;
   }

   public void clearValues() {
      this.text = null;
      this.data = null;
      this.label = null;
      this.symbology = null;
      this.barcodeType = null;
   }
}
