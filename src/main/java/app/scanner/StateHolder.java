/*
 * Holds a label, a code and a validity flag that update sets together and the getters read back.
 * The constructor ignores its reader argument, so the fields start as null, 0 and false.
 */
package app.scanner;

public class StateHolder {
   public boolean valid;
   public String label;
   public int code;

   public StateHolder(RfidReader3 reader) {
   }

   public String getLabel() {
      return this.label;
   }

   public int getCode() {
      return this.code;
   }

   public void update(String label, int code, boolean valid) {
      this.label = label;
      this.code = code;
      this.valid = valid;
   }

   public boolean isValid() {
      return this.valid;
   }
}
