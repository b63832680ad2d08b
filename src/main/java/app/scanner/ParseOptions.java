/*
 * Trims keys and values and lowercases those whose flag is false. PLAIN therefore lowercases both
 * keys and values and has finishRecord normalize a record's keys, while NORMALIZED only trims and
 * returns records unchanged.
 */
package app.scanner;

public class ParseOptions {
   public static final ParseOptions PLAIN = new ParseOptions(false, false);
   public static final ParseOptions NORMALIZED = new ParseOptions(true, true);
   public final boolean normalizeKey;
   public final boolean normalizeValue;

   public boolean getNormalizeKey() {
      return this.normalizeKey;
   }

   public boolean getNormalizeValue() {
      return this.normalizeValue;
   }

   public ParseOptions(boolean normalizeKey, boolean normalizeValue) {
      super();
      this.normalizeKey = normalizeKey;
      this.normalizeValue = normalizeValue;
   }

   public String cleanKey(String value) {
      String trimmed = value.trim();
      // A true normalizeKey returns the trimmed text without lowercasing; a false one lowercases
      // it.
      return this.normalizeKey ? trimmed : TextNormalizer.toLowerCaseSafe(trimmed);
   }

   public String cleanValue(String value) {
      String trimmed = value.trim();
      return this.normalizeValue ? trimmed : TextNormalizer.toLowerCaseSafe(trimmed);
   }

   public ScanRecord2 finishRecord(ScanRecord2 record) {
      // A null record is passed back untouched; record keys are normalized only when
      // normalizeValue is false.
      if (record != null && !this.normalizeValue) {
         record.normalizeKeys();
      }

      return record;
   }
}
