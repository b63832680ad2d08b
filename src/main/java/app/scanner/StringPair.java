/*
 * Mutable key and value strings with plain getters and setters; both start as null.
 */
package app.scanner;

public class StringPair {
   public String key;
   public String value;

   public String getValue() {
      return this.value;
   }

   public void setValue(String value) {
      this.value = value;
   }

   public String getKey() {
      return this.key;
   }

   public void setKey(String key) {
      this.key = key;
   }
}
