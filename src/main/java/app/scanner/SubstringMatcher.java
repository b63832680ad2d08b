/*
 * Matches an element whose text, after TextNormalizer.toLowerCaseSafe, contains the fragment,
 * which was normalized the same way at construction.
 */
package app.scanner;

public final class SubstringMatcher extends Comparer {
   public String fragment;

   public SubstringMatcher(String fragment) {
      // Normalizing once here means matches only has to normalize the element text on each call.
      // The stored fragment is also the value toString formats.
      this.fragment = TextNormalizer.toLowerCaseSafe(fragment);
   }

   @Override
   public boolean matches(ElementNode root, ElementNode element) {
      return TextNormalizer.toLowerCaseSafe(element.text()).contains(this.fragment);
   }

   @Override
   public String toString() {
      short s2=(short)(PcgRandom.getSalt() ^ 7111);
      short s3=(short)(PcgRandom.getSalt() ^ 25564);
      String s1 = ScanUtils.decodeKeyed( "", s2, s3);
      Object[] args = new Object[]{this.fragment};
      return String.format(s1, args);
   }
}
