/*
 * Pairs a byte array with a PayloadKind chosen by ordinal; an index outside values() throws
 * ArrayIndexOutOfBoundsException.
 */
package app.scanner;

public class EncodedPayload {
   public PayloadKind kind;
   public byte[] data;

   public EncodedPayload(byte[] bytes, int kindIndex) {
      this.kind = PayloadKind.values()[kindIndex];
      this.data = bytes;
   }

   public byte[] getData() {
      return this.data;
   }

   public PayloadKind getKind() {
      return this.kind;
   }
}
