/*
 * Bundles an int value, a one-character tag, a payload object and a byte of flags, each exposed
 * through a getter. tagName maps the tag to a string: most branches derive one or two 16-bit keys
 * from a static generator call XORed with a constant, then rebuild a source string code point by
 * code point through CharCursor and CharKind, shifting each code by the key and its position. The
 * 'W', 'L' and 'D' branches pass similar inputs to helper methods instead. Keys are computed on
 * every call, so the result depends on what those static methods return at that moment.
 */
package app.scanner;

public class TaggedValue {
   public char tag;
   public Object payload;
   /**
    * Only the four-argument constructor sets flags; the three-argument one leaves it at the byte
    * default of zero.
    */
   public byte flags;
   public int value;

   public TaggedValue(int value, char tag, Object payload) {
	      this.value = value;
      this.tag = tag;
      this.payload = payload;
   }

   public TaggedValue(int value, char tag, Object payload, byte flags) {
	      this.value = value;
      this.tag = tag;
      this.payload = payload;
      this.flags = flags;
   }

   public char getTag() { return tag; }
   public byte getFlags() { return flags; }
   public Object getPayload() { return payload; }
   public int getValue() { return value; }

   // Returns the decoded string that belongs to this value's tag character.
   public String tagName() {
      // In the inline branches the output array is sized to the source length, _idx counts the
      // code points actually written, and new String(int[], offset, count) builds the result from
      // just those code points.
      return switch (tag) {
         // Each code is lowered by the key XORed with its position, so position 0 uses the key
         // unchanged and position 1 flips its lowest bit.
         case 'I' -> { final short key = (short) (XorKeyD.nextKey() ^ 0x1743); var _chars = new int["".length()]; var _cur = new CharCursor(""); int _idx = 0; while (_cur.hasNext()) { int _cp = _cur.nextChar(); CharKind _k = CharKind.kindOf(_cp); int _code = _k.decode(_cp); _chars[_idx] = _k.encode(_code - ((int) key ^ _idx)); _idx++; } yield new String(_chars, 0, _idx); }
         // Because + binds tighter than ^, the table entry is XORed with the whole sum 2*key +
         // _idx*step, not with the key alone.
         case 'S' -> { final short key = (short) (RandomSource2.getSeedValue() ^ 0x5e42); final short step = (short) (RandomSource2.getSeedValue() ^ 0x31a1); var _chars = new int["".length()]; var _cur = new CharCursor(""); int _idx = 0; while (_cur.hasNext()) { int _cp = _cur.nextChar(); CharKind _k = CharKind.kindOf(_cp); int _code = _k.decode(_cp); _chars[_idx] = _k.encode(_code + (KeyTable.keys[_idx % KeyTable.keys.length] ^ (int) key + (int) key + (_idx * (int) step))); _idx++; } yield new String(_chars, 0, _idx); }
         // Here * binds tighter than ^, so the shift is key ^ (_idx * step), which at position 0
         // is just the key.
         case 'B' -> { final short key = (short) (ScrambledRandom.getSeedInt() ^ 0x3770); final short step = (short) (ScrambledRandom.getSeedInt() ^ 0x2104); var _chars = new int["".length()]; var _cur = new CharCursor(""); int _idx = 0; while (_cur.hasNext()) { int _cp = _cur.nextChar(); CharKind _k = CharKind.kindOf(_cp); int _code = _k.decode(_cp); _chars[_idx] = _k.encode(_code - ((int) key ^ _idx * (int) step)); _idx++; } yield new String(_chars, 0, _idx); }
         // The short cast drops the upper bits of 0xffffaecb; if the generator returned 0, the key
         // would be 0xaecb, which (int) sign-extends to -20789 before the XOR with the index.
         case 'P' -> { final short key = (short) (MersenneTwister.nextInt() ^ 0xffffaecb); var _chars = new int["".length()]; var _cur = new CharCursor(""); int _idx = 0; while (_cur.hasNext()) { int _cp = _cur.nextChar(); CharKind _k = CharKind.kindOf(_cp); int _code = _k.decode(_cp); _chars[_idx] = _k.encode(_code + ((int) key ^ _idx)); _idx++; } yield new String(_chars, 0, _idx); }
         // With equal key and offset the shift reduces to minus the index, so the first code is
         // unchanged and each later one drops by its position.
         case 'A' -> { final short key = (short) (PcgRandom.getSalt() ^ 0x3e3c); final short offset = (short) (PcgRandom.getSalt() ^ 0x3c56); var _chars = new int["".length()]; var _cur = new CharCursor(""); int _idx = 0; while (_cur.hasNext()) { int _cp = _cur.nextChar(); CharKind _k = CharKind.kindOf(_cp); int _code = _k.decode(_cp); _chars[_idx] = _k.encode(_code - ((int) key + _idx) + (int) offset); _idx++; } yield new String(_chars, 0, _idx); }
         case 'W' -> CryptoUtil.decodeXorStringC("", (short) (XorKeyD.nextKey() ^ 0x4337), (short) (XorKeyD.nextKey() ^ 0x1323));
         case 'F' -> { final short key = (short) (PcgRandom.getSalt() ^ 0x66da); var _chars = new int["".length()]; var _cur = new CharCursor(""); int _idx = 0; while (_cur.hasNext()) { int _cp = _cur.nextChar(); CharKind _k = CharKind.kindOf(_cp); int _code = _k.decode(_cp); _chars[_idx] = _k.encode(((int) key + (int) key + (int) key + _idx + _code)); _idx++; } yield new String(_chars, 0, _idx); }
         // As in the 'S' branch the table entry is XORed with a sum, here 2*key + _idx, so the
         // varying part grows by one per position.
         case 'C' -> { final short key = (short) (ScrambledRandom.getSeedInt() ^ 0x68fb); var _chars = new int["".length()]; var _cur = new CharCursor(""); int _idx = 0; while (_cur.hasNext()) { int _cp = _cur.nextChar(); CharKind _k = CharKind.kindOf(_cp); int _code = _k.decode(_cp); _chars[_idx] = _k.encode(_code + (KeyTable.keys[_idx % KeyTable.keys.length] ^ (int) key + (int) key + _idx)); _idx++; } yield new String(_chars, 0, _idx); }
         case 'L' -> ScannerHelpers.decodeIndexXor("\n", (short) (PcgRandom.getSalt() ^ 0x1077), (short) (PcgRandom.getSalt() ^ 0x2f1b));
         case 'X' -> { final short key = (short) (RandomSource2.getSeedValue() ^ 0x19e); var _chars = new int["".length()]; var _cur = new CharCursor(""); int _idx = 0; while (_cur.hasNext()) { int _cp = _cur.nextChar(); CharKind _k = CharKind.kindOf(_cp); int _code = _k.decode(_cp); _chars[_idx] = _k.encode(_code - ((int) key + (int) key + (int) key + _idx)); _idx++; } yield new String(_chars, 0, _idx); }
         case 'D' -> ScanUtils.decodeKeyed("", (short) (XorShiftRandom.getSeedInt() ^ 0x76f5), (short) (XorShiftRandom.getSeedInt() ^ 0x1db0));
         // Any other tag value lands here; the code is shifted by the key minus the offset plus
         // its position.
         default -> { final short key = (short) (PcgRandom.getSalt() ^ 0x63c); final short offset = (short) (PcgRandom.getSalt() ^ 0x973); var _chars = new int["".length()]; var _cur = new CharCursor(""); int _idx = 0; while (_cur.hasNext()) { int _cp = _cur.nextChar(); CharKind _k = CharKind.kindOf(_cp); int _code = _k.decode(_cp); _chars[_idx] = _k.encode(((int) key + _idx + _code) - (int) offset); _idx++; } yield new String(_chars, 0, _idx); }
      };
   }
}
