/*
 * Holds a 48-byte NTP header in one byte array and exposes its fields through bit and big-endian
 * accessors that read and write that array in place. Byte 0 packs leap indicator, version and
 * mode, and bytes 1 to 3 hold precision, stratum and poll. The 32-bit fields and 64-bit timestamps
 * sit at fixed offsets. getRequestPacket wraps the same array in a DatagramPacket aimed at port
 * 123, so setters called before sending change what is sent, and setFromPacket copies a received
 * datagram back into it. getReferenceIdentifier and toString turn the fields into text.
 */
package app.scanner;

import java.net.DatagramPacket;

public class NtpPacket implements NtpPacketView {
   public static final int STRATUM_UNSPECIFIED = 0;
   public static final int LEAP_NO_WARNING = 0;
   public static final int LEAP_LAST_MINUTE_61 = 1;
   public static final int LEAP_LAST_MINUTE_59 = 2;
   public static final int LEAP_UNSYNCHRONIZED = 3;
   public static final int POLL_MIN = 3;
   public static final int POLL_UNSPECIFIED = 0;
   public static final int PACKET_HEADER_PRECISION = 6;
   public static final int CLOCK_UNSET = 0;
   /**
    * Created on the first getRequestPacket call and reused afterward; it wraps buffer itself
    * rather than a copy of it.
    */
   public volatile DatagramPacket packet;
   /**
    * Backing store for every field accessor; 48 bytes is the NTP header size without extension
    * fields.
    */
   public final byte[] buffer = new byte[48];
   /**
    * Byte offsets of the 32-bit and 64-bit fields; the accessors below use the same numbers as
    * literals, so changing a constant here does not move any field.
    */
   public static final int ROOT_DELAY_OFFSET = 4;
   public static final int ROOT_DISPERSION_OFFSET = 8;
   public static final int REFERENCE_ID_OFFSET = 12;
   public static final int REFERENCE_TIMESTAMP_OFFSET = 40;
   public static final int ORIGIN_OFFSET = 24;
   public static final int RECEIVE_OFFSET = 32;
   public static final int TRANSMIT_OFFSET = 40;

   @Override
   public int getMode() {
      // Mode is the low three bits of byte 0; e.g. 0x1B (0b00011011) gives 3.
      return this.buffer[0] >> 0 & 7;
   }

   @Override
   public String getModeName() {
      return Codes2.typeName(this.getMode());
   }

   @Override
   public void setMode(int mode) {
      // 248 (0b11111000) keeps the leap and version bits; the mode is masked to 0..7 so a larger
      // value cannot spill into them.
      int tmp = this.buffer[0] & 248;
      tmp |= mode & 7;
      this.buffer[0] = (byte)tmp;
   }

   @Override
   public int getLeapIndicator() {
      // The byte is sign-extended before the shift, e.g. 0xC0 becomes -64 and -64 >> 6 is -1, so
      // the & 3 mask is what yields 3.
      return this.buffer[0] >> 6 & 3;
   }

   @Override
   public void setLeapIndicator(int leap) {
      // 63 (0b00111111) clears the top two bits, keeping version and mode, before the new leap
      // value is shifted in.
      int tmp = this.buffer[0] & 63;
      tmp |= (leap & 3) << 6;
      this.buffer[0] = (byte)tmp;
   }

   @Override
   public int getStratum() {
      return this.buffer[2];
   }

   @Override
   public void setStratum(int stratum) {
      // Only the low 8 bits are kept, so 256 is stored as 0.
      this.buffer[2] = (byte)(stratum & 255);
   }

   @Override
   public int getPoll() {
      // Returned as a signed byte, so a stored 0xFA reads back as -6; setPoll(-6) writes that same
      // byte because -6 & 255 is 250.
      return this.buffer[3];
   }

   public void setPoll(int poll) {
      this.buffer[3] = (byte)(poll & 255);
   }

   @Override
   public int getVersionNumber() {
      // Version is bits 3..5 of byte 0; for 0x1B that is (27 >> 3) & 7 = 3.
      return this.buffer[0] >> 3 & 7;
   }

   @Override
   public void setVersionNumber(int version) {
      // 199 (0b11000111) keeps the leap and mode bits while clearing the old version.
      int tmp = this.buffer[0] & 199;
      tmp |= (version & 7) << 3;
      this.buffer[0] = (byte)tmp;
   }

   @Override
   public int getPrecision() {
      // Masked to 0..255, so a stored 0xEC reads as 236 rather than -20.
      return unsignedByte(this.buffer[1]);
   }

   @Override
   public void setPrecision(int precision) {
      this.buffer[1] = (byte)(precision & 255);
   }

   @Override
   public int getRootDelay() {
      return this.readInt32(4);
   }

   @Override
   public double getRootDelaySeconds() {
      // Divides the raw 16.16 fixed-point value by 65.536, which is the same as multiplying by
      // 1000/65536; raw 65536 gives 1000.0 and raw 32768 gives 500.0.
      return (double)this.getRootDelay() / 65.536;
   }

   @Override
   public int getRootDispersion() {
      return this.readInt32(8);
   }

   @Override
   public long getRootDispersionMillis() {
      // 1000L makes the product a long, so no raw int value overflows. Integer division truncates,
      // e.g. raw 100 gives 100000 / 65536 = 1.
      return 1000L * this.getRootDispersion() / 65536L;
   }

   @Override
   public double getRootDispersionSeconds() {
      // Same scaling as getRootDelaySeconds: raw 65536 gives 1000.0.
      return (double)this.getRootDispersion() / 65.536;
   }

   @Override
   public void setReferenceId(int refId) {
      int v = refId;

      // Writes big-endian from byte 15 back to byte 12, e.g. 0x7F000001 stores bytes 12..15 as 7F
      // 00 00 01.
      for(int i = 3; i >= 0; --i) {
         this.buffer[i + 12] = (byte)(v & 255);
         v >>>= 8;
      }

   }

   @Override
   public int getReferenceId() {
      // Big-endian int from bytes 12..15; values with the top bit set come back negative.
      return this.readInt32(12);
   }

   @Override
   public String getReferenceIdentifier() {
      // Chooses a format from version and precision (byte 1). Version 3 or 4 with precision 0 or 1
      // gives ASCII, and other version-4 packets give hex. Any other case uses the per-byte
      // decimal form when precision is at least 2 and hex otherwise. E.g. version 3 with precision
      // 5 skips both inner branches and reaches formatReferenceIdentifier.
      int versionNumber = this.getVersionNumber();
      int prec = this.getPrecision();
      if (versionNumber == 3 || versionNumber == 4) {
         if (prec == 0 || prec == 1) {
            return this.readReferenceAscii();
         }

         if (versionNumber == 4) {
            return this.referenceIdHex();
         }
      }

      if (prec >= 2) {
         return this.formatReferenceIdentifier();
      } else {
         return this.referenceIdHex();
      }
   }

   private String formatReferenceIdentifier() {
      // Starts with byte 12 as an unsigned decimal. Bytes 13, 14 and 15 follow in order, each
      // preceded by a string produced by a helper decoder.
      StringBuilder replace = new StringBuilder().append(unsignedByte(this.buffer[12]));
      short seed = (short)(RandomSource2.getSeedValue() ^ 18550);
      int[] key = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int index = 0;

      while(cursor.hasNext()) {
         int innerValue = cursor.nextChar();
         CharKind kind = CharKind.kindOf(innerValue);
         int decoded = kind.decode(innerValue);
         key[index] = kind.encode(seed + seed + index + decoded);
         ++index;
      }

      String nextVal = new String(key, 0, index);
      String result = replace.append(nextVal).append(unsignedByte(this.buffer[13])).append(Mixer.decodeStringKey("", (short)(RandomSource2.getSeedValue() ^ 5533))).append(unsignedByte(this.buffer[14])).append(ScanUtils.decodeShifted("", (short)(SeedSource.getSeedInt() ^ 2044), (short)(SeedSource.getSeedInt() ^ 2150))).append(unsignedByte(this.buffer[15])).toString();
      return result;
   }

   private String readReferenceAscii() {
      StringBuilder result = new StringBuilder();

      // Reads at most bytes 12..15 and stops at the first zero byte, so 'G','P','S',0 yields three
      // characters.
      for(int i = 0; i <= 3; ++i) {
         char value = (char)this.buffer[i + 12];
         if (value == 0) {
            break;
         }

         result.append(value);
      }

      return result.toString();
   }

   private String referenceIdHex() {
      // toHexString treats the int as unsigned and drops leading zeros, e.g. 0x0A000001 gives
      // "a000001".
      return Integer.toHexString(this.getReferenceId());
   }

   @Override
   public NtpTimestamp getReferenceTimestamp() {
      // Reads the same offset-40 bytes as getTransmitTimestamp, so setTransmitTimestamp also
      // changes this result, and setReferenceTimestamp changes the transmit value.
      return this.readTimestamp(40);
   }

   @Override
   public void setReferenceTimestamp(NtpTimestamp time) {
      this.writeTimestamp(40, time);
   }

   @Override
   public void setOriginTimestamp(NtpTimestamp time) {
      this.writeTimestamp(24, time);
   }

   @Override
   public NtpTimestamp getOriginTimestamp() {
      return this.readTimestamp(24);
   }

   @Override
   public NtpTimestamp getReceiveTimestamp() {
      return this.readTimestamp(32);
   }

   @Override
   public void setReceiveTimestamp(NtpTimestamp time) {
      this.writeTimestamp(32, time);
   }

   @Override
   public NtpTimestamp getTransmitTimestamp() {
      return this.readTimestamp(40);
   }

   @Override
   public void setTransmitTimestamp(NtpTimestamp time) {
      this.writeTimestamp(40, time);
   }

   @Override
   public String getReferenceLabel() {
      // The label comes only from the helper decoder; no packet bytes are read.
      String raw = ScannerHelpers.decodeSubtract("", (short)(KeySeed.getSeed() ^ 29424));
      return raw;
   }

   private int readInt32(int offset) {
      // Each byte is masked before shifting so sign extension cannot set high bits; e.g. bytes 00
      // 01 00 00 give 65536.
      return unsignedByte(this.buffer[offset]) << 24 | unsignedByte(this.buffer[offset + 1]) << 16 | unsignedByte(this.buffer[offset + 2]) << 8 | unsignedByte(this.buffer[offset + 3]);
   }

   private NtpTimestamp readTimestamp(int offset) {
      return new NtpTimestamp(this.readUnsignedLong(offset));
   }

   private long readUnsignedLong(int offset) {
      // Same big-endian assembly over eight bytes, using long values because an int shift by 32 or
      // more would wrap the shift count.
      return unsignedLongByte(this.buffer[offset]) << 56 | unsignedLongByte(this.buffer[offset + 1]) << 48 | unsignedLongByte(this.buffer[offset + 2]) << 40 | unsignedLongByte(this.buffer[offset + 3]) << 32 | unsignedLongByte(this.buffer[offset + 4]) << 24 | unsignedLongByte(this.buffer[offset + 5]) << 16 | unsignedLongByte(this.buffer[offset + 6]) << 8 | unsignedLongByte(this.buffer[offset + 7]);
   }

   private void writeTimestamp(int i, NtpTimestamp timestamp) {
      long value;
      // A null timestamp writes eight zero bytes.
      if (timestamp == null) {
         value = 0L;
      } else {
         value = timestamp.getNtpValue();
      }

      // Fills from the last byte backward, taking the low 8 bits at each step, so the most
      // significant byte ends up at offset i.
      for(int v = 7; v >= 0; --v) {
         this.buffer[i + v] = (byte)((int)(0L | 255L & value));
         value >>>= 8;
      }

   }

   @Override
   public synchronized DatagramPacket getRequestPacket() {
      // Creation happens once under the lock, so concurrent callers get the same packet object;
      // because it shares buffer, later setter calls change the bytes it carries.
      if (this.packet == null) {
         this.packet = new DatagramPacket(this.buffer, this.buffer.length);
         this.packet.setPort(123);
      }

      return this.packet;
   }

   @Override
   public void setFromPacket(DatagramPacket pkt) {
      // Copies from index 0 of the data array, up to 48 bytes; a shorter datagram leaves the
      // remaining buffer bytes holding their previous values.
      byte[] data = pkt.getData();
      int length = pkt.getLength();
      if (length > this.buffer.length) {
         length = this.buffer.length;
      }

      System.arraycopy(data, 0, this.buffer, 0, length);
   }

   public static final int unsignedByte(byte b) {
      // Maps a signed byte to 0..255, e.g. -1 to 255.
      return b & 255;
   }

   public static final long unsignedLongByte(byte b) {
      // Same as unsignedByte but widened to long, ready for shifts past 31 bits.
      return (long)(0 | b & 255);
   }

   @Override
   public String toString() {
      // Builds one line in which a helper-produced label precedes each value in turn: version,
      // mode, stratum, poll, raw root delay, root dispersion from getRootDispersionSeconds,
      // reference identifier and reference timestamp. A final helper string closes the line.
      StringBuilder result = new StringBuilder();
      short complex1 = (short)(SeedSource.getSeedInt() ^ 21101);
      short b0 = (short)(SeedSource.getSeedInt() ^ 30391);
      int[] key = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int index = 0;

      while(cursor.hasNext()) {
         int innerValue = cursor.nextChar();
         CharKind kind = CharKind.kindOf(innerValue);
         int decoded = kind.decode(innerValue);
         key[index] = kind.encode(complex1 + index + decoded - b0);
         ++index;
      }

      String nextVal = new String(key, 0, index);
      result.append(nextVal).append(this.getVersionNumber());
      short complex = (short)(SeedSource.getSeedInt() ^ 8903);
      short complex2 = (short)(SeedSource.getSeedInt() ^ 27017);
      int[] key2 = new int["".length()];
      CharCursor cursor2 = new CharCursor("");
      int index2 = 0;

      while(cursor2.hasNext()) {
         int innerValue = cursor2.nextChar();
         CharKind kind2 = CharKind.kindOf(innerValue);
         int decoded = kind2.decode(innerValue);
         short[] shortArray = KeyTable.keys;
         int keyValue = shortArray[index2 % shortArray.length];
         key2[index2] = kind2.encode(decoded - (keyValue ^ index2 * complex2 + complex));
         ++index2;
      }

      String nextVal2 = new String(key2, 0, index2);
      result.append(nextVal2).append(this.getMode());
      String prop = Mixer.decodeStringTable("", (short)(XorShiftRandom.getSeedInt() ^ 30279));
      result.append(prop).append(this.getStratum());
      short complex4 = (short)(PseudoRandom.getSeed() ^ -18755);
      short complex3 = (short)(PseudoRandom.getSeed() ^ -12353);
      int[] key4 = new int["".length()];
      CharCursor cursor3 = new CharCursor("");
      int index3 = 0;

      while(cursor3.hasNext()) {
         int innerValue = cursor3.nextChar();
         CharKind kind4 = CharKind.kindOf(innerValue);
         int decoded = kind4.decode(innerValue);
         key4[index3] = kind4.encode(decoded - (index3 * complex3 ^ complex4));
         ++index3;
      }

      String nextVal4 = new String(key4, 0, index3);
      result.append(nextVal4).append(this.getPoll());
      short complex6 = (short)(ShiftSeed.getSeed() ^ 31249);
      short complex5 = (short)(ShiftSeed.getSeed() ^ 21428);
      int[] key6 = new int["".length()];
      CharCursor cursor4 = new CharCursor("");
      int index4 = 0;

      while(cursor4.hasNext()) {
         int innerValue = cursor4.nextChar();
         CharKind kind5 = CharKind.kindOf(innerValue);
         int decoded = kind5.decode(innerValue);
         key6[index4] = kind5.encode(decoded - (complex6 + index4) + complex5);
         ++index4;
      }

      String nextVal5 = new String(key6, 0, index4);
      result.append(nextVal5).append(this.getRootDelay());
      prop = ApkIntegrityChecker.decodeCipher("", (short)(KeySeed.getSeed() ^ 19266));
      result.append(prop).append(this.getRootDispersionSeconds());
      short complex8 = (short)(PseudoRandom.getSeed() ^ -31903);
      short complex7 = (short)(PseudoRandom.getSeed() ^ -16253);
      int[] key8 = new int["".length()];
      CharCursor cursor5 = new CharCursor("");
      int index5 = 0;

      while(cursor5.hasNext()) {
         int innerValue = cursor5.nextChar();
         CharKind kind6 = CharKind.kindOf(innerValue);
         int decoded = kind6.decode(innerValue);
         key8[index5] = kind6.encode(complex8 + index5 + decoded + complex7);
         ++index5;
      }

      String nextVal6 = new String(key8, 0, index5);
      result.append(nextVal6).append(this.getReferenceIdentifier());
      short complex10 = (short)(PcgRandom.getSalt() ^ 22248);
      short complex9 = (short)(PcgRandom.getSalt() ^ 20115);
      int[] key10 = new int["".length()];
      CharCursor cursor6 = new CharCursor("");
      int index6 = 0;

      while(cursor6.hasNext()) {
         int innerValue = cursor6.nextChar();
         CharKind kind7 = CharKind.kindOf(innerValue);
         int decoded = kind7.decode(innerValue);
         short[] array2 = KeyTable.keys;
         int keyValue = array2[index6 % array2.length];
         key10[index6] = kind7.encode((keyValue ^ complex10 + complex10 + index6 * complex9) + decoded);
         ++index6;
      }

      String nextVal7 = new String(key10, 0, index6);
      // getReferenceTimestamp never returns null, since readTimestamp always constructs a new
      // object, so toDisplayString can always be called here.
      result.append(nextVal7).append(this.getReferenceTimestamp().toDisplayString());
      prop = CryptoUtil.decodeXorStringB("", (short)(KeySeed.getSeed() ^ 7686));
      result.append(prop);
      return result.toString();
   }
}
