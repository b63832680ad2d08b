/*
 * A tree node joined to others by child and sibling links through TreeNode2. It holds a name, id,
 * kind, meta, raw text and an optional tag list filled by addTags. getLabel lazily derives a value
 * from the raw text by removing leading spaces, "Re"-style prefixes and trailing control
 * characters. It caches that value until setChild or setNext relinks the node. isVisible reports
 * whether addTags has ever received non-empty text.
 */
package app.scanner;

import java.util.ArrayList;

public class TagNode implements TreeNode2 {
   public String name;
   public long id;
   public String kind;
   public String meta;
   public String rawText;
   public TagNode sibling;
   public TagNode child;
   public ArrayList<String> tags;
   public boolean tagged;
   /**
    * Cache for getLabel; null means the value has not been computed yet.
    */
   public String value;

   public TagNode() {
      this.tagged = false;
      // An id of -1 marks a dummy (see isDummy). Setting any other id makes the node a real one.
      this.id = -1L;
   }

   /**
    * Null or empty text is ignored, leaving tags and tagged unchanged. Otherwise the text is split
    * on a separator decoded at runtime and the pieces are appended, so repeated calls accumulate
    * tags. String.split treats the separator as a regular expression and drops trailing empty
    * pieces.
    */
   public void addTags(String text) {
      if (text != null && text.length() != 0) {
         if (this.tags == null) {
            this.tags = new ArrayList();
         }

         this.tagged = true;
         short key = (short)(SeedSource.getSeedInt() ^ 13404);
         short offset = (short)(SeedSource.getSeedInt() ^ 28583);
         int[] codePoints = new int["\u0019".length()];
         CodePointReader reader = new CodePointReader("\u0019");
         int count = 0;

         // Decodes the separator used to split the tag list.
         while(reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[count] = codec.fromValue(key + count + codec.toValue(codePoint) - offset);
            ++count;
         }

         for(String tag : text.split(new String(codePoints, 0, count))) {
            this.tags.add(tag);
         }

      }
   }

   /**
    * Returns an empty array, never null, when no tags were added.
    */
   public String[] tagsAsArray() {
      return this.tags == null ? new String[0] : this.tags.toArray(new String[this.tags.size()]);
   }

   /**
    * Calls length on the raw text, so rawText must be set before getLabel is first called.
    */
   private void parseValue() {
      String txt = this.getRawText();
      int start = 0;
      int end = txt.length();

      // Skips leading spaces and "Re:", "Re[n]:" or "Re(n):" prefixes, repeating while one was found.
      boolean canRepeat = true;
      while(canRepeat) {
         canRepeat = false;

         while(start < end && txt.charAt(start) == ' ') {
            ++start;
         }

         // start < end - 2 guarantees that start + 2 is in range. Example: "Re: Re[2]: hi" strips
         // "Re:" on the first pass, then the space and "Re[2]:" on the second, and the third pass
         // leaves "hi".
         if (start < end - 2 && (txt.charAt(start) == 'r' || txt.charAt(start) == 'R') && (txt.charAt(start + 1) == 'e' || txt.charAt(start + 1) == 'E')) {
            if (txt.charAt(start + 2) == ':') {
               start += 3;
               canRepeat = true;
            } else if (start < end - 2 && (txt.charAt(start + 2) == '[' || txt.charAt(start + 2) == '(')) {
               int i = start + 3;

               // The number between the brackets may have any count of digits, including none.
               while(i < end && txt.charAt(i) >= '0' && txt.charAt(i) <= '9') {
                  ++i;
               }

               if (i < end - 1 && (txt.charAt(i) == ']' || txt.charAt(i) == ')') && txt.charAt(i + 1) == ':') {
                  start = i + 2;
                  canRepeat = true;
               }
            }
         }

         short key = (short)(RandomSource2.getSeedValue() ^ 30774);
         int[] codePoints = new int["&mo!uxfokj|2".length()];
         CodePointReader reader = new CodePointReader("&mo!uxfokj|2");
         int count = 0;

         while(reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (key + count));
            ++count;
         }

         if (new String(codePoints, 0, count).equals(this.value)) {
            this.value = "";
         }

         int last;
         // Trims trailing characters below a space, such as "\r" and "\n", but keeps trailing
         // spaces. For example, "hi\r\n" yields "hi".
         for(last = end; last > start && txt.charAt(last - 1) < ' '; --last) {
         }

         // When nothing was removed, the raw text itself is stored instead of a substring.
         if (start == 0 && last == end) {
            this.value = txt;
         } else {
            this.value = txt.substring(start, last);
         }
      }

   }

   /**
    * Prints an indentation string once per level, then the raw text, a separator and meta. It
    * recurses depth first, into the child at level + 1 and then the sibling at the same level, so
    * long sibling chains also deepen the recursion.
    */
   public static void printTree(TagNode node, int level) {
      int i = 0;

      while(i < level) {
         System.out.print(ApkIntegrityChecker.decodeKeyed("FGI", (short)(RandomSource2.getSeedValue() ^ 6193)));
         ++i;
      }

      System.out.println(node.getRawText() + TextDecoder.decodeWithKeys("=", (short)(ScrambledRandom.getSeedInt() ^ 23830), (short)(ScrambledRandom.getSeedInt() ^ 17617)) + node.getMeta());
      if (node.child != null) {
         printTree(node.child, level + 1);
      }

      if (node.sibling != null) {
         printTree(node.sibling, level);
      }

   }

   /**
    * Narrows the long id; ids outside the int range wrap.
    */
   @Deprecated
   public int getIdAsInt() {
      return (int)this.id;
   }

   @Deprecated
   public void setIdAsInt(int id) {
      this.id = (long)id;
   }

   /**
    * Does nothing; both arguments are ignored.
    */
   @Deprecated
   public void setAttributes(String meta, String kind) {
   }

   public String getName4() {
      return this.name;
   }

   public long getId() {
      return this.id;
   }

   public String getKind() {
      return this.kind;
   }

   public String getMeta() {
      return this.meta;
   }

   public String getRawText() {
      return this.rawText;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setId(long id) {
      this.id = id;
   }

   public void setKind(String kind) {
      this.kind = kind;
   }

   public void setMeta(String meta) {
      this.meta = meta;
   }

   public void setRawText(String rawText) {
      this.rawText = rawText;
   }

   @Override
   public boolean isDummy() {
      return this.id == -1L;
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public String[] getChildNames() {
      return this.tagsAsArray();
   }

   @Override
   public String getLabel() {
      // Parses at most once per linking. setChild and setNext clear the cache.
      if (this.value == null) {
         this.parseValue();
      }

      return this.value;
   }

   @Override
   public boolean isVisible() {
      return this.tagged;
   }

   @Override
   public void setChild(TreeNode2 child) {
      // The cast throws ClassCastException for any other TreeNode2 type; null is accepted.
      this.child = (TagNode)child;
      this.clearValue();
   }

   private void clearValue() {
      this.value = null;
   }

   @Override
   public void setNext(TreeNode2 next) {
      this.sibling = (TagNode)next;
      this.clearValue();
   }

   @Override
   public TreeNode2 makeDummy() {
      // Returns a new node on every call. Its id is -1, so it always reports isDummy.
      return new TagNode();
   }

   @Override
   public String toString() {
      // Joins id, name and raw text with two decoded separators; null fields print as "null".
      return this.id + TextDecoder.decodeWithOffsets("n", (short)(RandomSource2.getSeedValue() ^ 30160), (short)(RandomSource2.getSeedValue() ^ 28897)) + this.name + TextDecoder.decodeOffset("F", (short)(XorKeyD.getKeyInt() ^ 5744)) + this.rawText;
   }
}
