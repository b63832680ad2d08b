/*
 * Mutable state for one incoming exchange on a BluetoothSession. reset clears the count, buffers
 * and strings but keeps the session, so the object can be reused.
 */
package app.scanner;

public class ReceiveState {
   public byte[] frame;
   public int counted;
   public String instance;
   public String value;
   public byte[] payload;
   public final BluetoothSession session;

   public ReceiveState(BluetoothSession session) {
      this.session = session;
   }

   public void reset() {
      this.counted = 0;
      this.frame = null;
      this.payload = null;
      this.instance = null;
      this.value = null;
   }
}
