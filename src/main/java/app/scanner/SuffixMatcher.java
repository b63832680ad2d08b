/*
 * Matches when the second element has the attribute named by name and its lowercased value ends
 * with value; the first element is not used. toString formats name and value through a format
 * string.
 */
package app.scanner;

public final class SuffixMatcher extends QuotedValue {
   public SuffixMatcher(String key, String value) {
      super(key, value, false);
   }

   @Override
   public boolean matches(ElementNode element, ElementNode other) {
      return other.hasAttribute(this.name) && TextNormalizer.toLowerCaseSafe(other.getAttribute(this.name)).endsWith(this.value);
   }

   @Override
   public String toString() {
      return String.format(ApkIntegrityChecker.decodeMixed("", (short)(XorShiftRandom.getSeedInt() ^ 0x5b98), (short)(XorShiftRandom.getSeedInt() ^ 0x172a)), this.name, this.value);
   }
}
