/*
 * Class modelled on an enum, with two registered modes, FIRST (code 0) and SECOND (code 1). The
 * static initializer builds them and indexes them by code in a TreeMap. fromCode looks a mode up
 * by number and returns null for unknown codes. fromLabel matches labels while ignoring case and
 * falls back to NONE, which is not in the map.
 */
package app.scanner;

import java.util.TreeMap;

public class ModeCode {
   public static final ModeCode FIRST;
   public static final ModeCode SECOND;
   // no mode set (SessionConfig2 refuses it where a mode is required)
   public static final ModeCode NONE = new ModeCode("", -1);
   public static TreeMap BY_CODE;
   public final String label;
   public final int code;

   static {
      // Builds FIRST's label one character at a time, shifting each by a KeyTable entry combined
      // with the index, step and key.
      short key = (short)(PcgRandom.getSalt() ^ 25020);
      short step = (short)(PcgRandom.getSalt() ^ 18897);
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int index = 0;

      while (cursor.hasNext()) {
         int ch = cursor.nextChar();
         CharKind kind = CharKind.kindOf(ch);
         int decoded = kind.decode(ch);
         short[] keys = KeyTable.keys;
         codePoints[index] = kind.encode(decoded - (keys[index % keys.length] ^ index * step + key));
         ++index;
      }

      FIRST = new ModeCode(new String(codePoints, 0, index), 0);
      SECOND = new ModeCode(Mixer.decodeStringTable("", (short)(PcgRandom.getSalt() ^ 16140)), 1);
      // Only FIRST and SECOND are registered, so NONE (code -1) is never returned by fromCode.
      BY_CODE = new TreeMap();
      BY_CODE.put(new Integer(FIRST.getCode()), FIRST);
      BY_CODE.put(new Integer(SECOND.getCode()), SECOND);
   }

   public ModeCode(String label, int code) {
      this.label = label;
      this.code = code;
   }

   /**
    * Returns null when no registered mode has the code, for example fromCode(-1).
    */
   public static ModeCode fromCode(int code) {
      Integer boxed = new Integer(code);
      return (ModeCode)BY_CODE.get(boxed);
   }

   public int getCode() {
      return this.code;
   }

   public boolean matchesCode(int code) {
      boolean matches;
      if (code == this.getCode()) {
         matches = true;
      } else {
         matches = false;
      }

      return matches;
   }

   @Override
   public String toString() {
      return this.label;
   }

   /** The mode whose label is the text, case ignored; NONE when none is. */
   public static ModeCode fromLabel(String label) {
      // Trims the argument but not the stored labels; a null argument throws NullPointerException
      // at trim.
      for (Object mode : BY_CODE.values()) {
         if (((ModeCode) mode).label.equalsIgnoreCase(label.trim()))
            return (ModeCode) mode;
      }
      return NONE;
   }

   public String describe() {
      return this.label;
   }
}
