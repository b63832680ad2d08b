/*
 * Reads device memory and free-storage figures into static fields and returns them as ints. Each
 * public getter first runs its matching read method, which refreshes one static long. The getter
 * then turns that long into an int through its decimal text. readMemInfo scans a text file for two
 * line prefixes, parses each matching "label: amount unit" line, scales the amount by its unit and
 * copies the results into MemoryStats. The two storage readers compute free kilobytes from StatFs
 * block counts and log them.
 */
package app.scanner;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.rhomobile.rhodes.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

public class StorageStats {
   public static final String NAME;

   /**
    * Memory totals after unit scaling; they keep their last parsed values whenever a later read
    * fails or finds no matching line.
    */
   public static long totalMemory = 0L;
   public static long freeMemory = 0L;
   /**
    * Free space in kilobytes, computed as available blocks times block size divided by 1024.
    */
   public static long externalFreeKb = 0L;
   public static long dataFreeKb = 0L;

   static {
      // Each code point becomes an index, is shifted by the key XOR its position, and is mapped
      // back to a character.
      short key = (short) (KeySeed.value() ^ 0xffff9411);
      int[] chars = new int["".length()];
      CodePointIterator iterator = new CodePointIterator("");
      int length = 0;
      while (iterator.hasNext()) {
         int codePoint = iterator.next();
         CharMapper mapper = CharMapper.forCodePoint(codePoint);
         chars[length] = mapper.fromIndex((key ^ length) + mapper.toIndex(codePoint));
         length++;
      }
      NAME = new String(chars, 0, length);
   }

   /**
    * Refreshes freeMemory through readMemInfo, so this getter depends on that method's parsing and
    * unit scaling.
    */
   public static int getFreeMemory() {
      readMemInfo();
      String value = String.valueOf(freeMemory);
      int result = 0;

      // The round trip through String makes parseInt throw for values beyond int range; for
      // example, freeMemory 3221225472 makes this return 0 and log the error.
      try {
         result = Integer.parseInt(value);
      } catch (Exception e) {
         String tag = TextDecoder.decode("", (short) (KeyMask.value() ^ 0x7424));
         String message = TextCodec.decode("", (short) (KeySalt.value() ^ 0x6bd8), (short) (KeySalt.value() ^ 0xea5));
         Log.d(tag, message + e.getMessage());
      }

      return result;
   }

   /**
    * Refreshes externalFreeKb through readExternalStorage and narrows it to int the same way,
    * returning 0 when the value exceeds int range.
    */
   public static int getExternalFreeKb() {
      readExternalStorage();
      String value = String.valueOf(externalFreeKb);
      int result = 0;

      try {
         result = Integer.parseInt(value);
      } catch (Exception e) {
         String tag = TextCodec.decodeSingle("", (short) (KeySalt.value() ^ 0x2bd2));
         String message = TextUnmasker.decode("", (short) (KeyShift.value() ^ 0x4186));
         Log.d(tag, message + e.getMessage());
      }

      return result;
   }

   /**
    * Refreshes dataFreeKb through readDataStorage; values beyond int range make the parse throw,
    * and 0 is returned.
    */
   public static int getDataFreeKb() {
      readDataStorage();
      String value = String.valueOf(dataFreeKb);
      int result = 0;

      try {
         result = Integer.parseInt(value);
      } catch (Exception e) {
         // The log tag and message are built inline with the same per-code-point shifting used
         // elsewhere, each with its own key.
         short tagKey = (short) (KeySalt.value() ^ 0x51a0);
         short tagOffset = (short) (KeySalt.value() ^ 0xec5);
         int[] tagChars = new int["".length()];
         CodePointIterator tagIterator = new CodePointIterator("");
         int tagLength = 0;
         while (tagIterator.hasNext()) {
            int codePoint = tagIterator.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            tagChars[tagLength] = mapper.fromIndex(tagKey + tagLength + mapper.toIndex(codePoint) + tagOffset);
            tagLength++;
         }
         String tag = new String(tagChars, 0, tagLength);

         short messageKey = (short) (KeyOffset.value() ^ 0x6327);
         short messageStep = (short) (KeyOffset.value() ^ 0x4dd3);
         int[] messageChars = new int["".length()];
         CodePointIterator messageIterator = new CodePointIterator("");
         int messageLength = 0;
         while (messageIterator.hasNext()) {
            int codePoint = messageIterator.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int code = mapper.toIndex(codePoint);
            short[] table = KeyTable.entries;
            short entry = table[messageLength % table.length];
            // Because + binds tighter than ^, this computes entry ^ (2*messageKey +
            // messageLength*messageStep) before adding the code; the KeyTable entry is cycled by
            // position modulo the table length.
            messageChars[messageLength] = mapper.fromIndex((entry ^ messageKey + messageKey + messageLength * messageStep) + code);
            messageLength++;
         }
         Log.d(tag, new String(messageChars, 0, messageLength) + e.getMessage());
      }

      return result;
   }

   /**
    * Builds the file path, then reads the file once, parsing at most one total line and one free
    * line. Either value is updated only when its line is found and parses fully.
    */
   public static void readMemInfo() {
      short pathKey = (short) (KeySeed.value() ^ 0xffff9ec0);
      int[] pathChars = new int["".length()];
      CodePointIterator pathIterator = new CodePointIterator("");
      int pathLength = 0;
      while (pathIterator.hasNext()) {
         int codePoint = pathIterator.next();
         CharMapper mapper = CharMapper.forCodePoint(codePoint);
         // Each index is reduced by twice the key plus the position before being mapped back.
         pathChars[pathLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (pathKey + pathKey + pathLength));
         pathLength++;
      }
      String path = new String(pathChars, 0, pathLength);

      FileInputStream fileStream = null;
      InputStreamReader streamReader = null;
      LineNumberReader lineReader = null;

      try {
         // Three wrappers share one file; each is closed separately in finally, so a failure while
         // opening a later one still closes the earlier ones.
         fileStream = new FileInputStream(new File(path));
         streamReader = new InputStreamReader(fileStream);
         lineReader = new LineNumberReader(streamReader);
         String totalLine = null;
         String freeLine = null;

         // Reads until the free-memory line is found; the total line is remembered on the way.
         String line;
         // Both prefixes are rebuilt and checked on every line, total first. The loop stops at the
         // first free line, so a total line appearing after it is never seen, and a later total
         // line overwrites an earlier one.
         while ((line = lineReader.readLine()) != null) {
            String totalPrefix = TextUnshifter.decode("", (short) (KeyMask.value() ^ 0xed3), (short) (KeyMask.value() ^ 0x176a));
            if (line.startsWith(totalPrefix)) {
               totalLine = line;
            }

            short freeKey = (short) (KeyOffset.value() ^ 0x279e);
            int[] freeChars = new int["".length()];
            CodePointIterator freeIterator = new CodePointIterator("");
            int freeLength = 0;
            while (freeIterator.hasNext()) {
               int codePoint = freeIterator.next();
               CharMapper mapper = CharMapper.forCodePoint(codePoint);
               freeChars[freeLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (freeKey + freeLength));
               freeLength++;
            }
            String freePrefix = new String(freeChars, 0, freeLength);
            if (line.startsWith(freePrefix)) {
               freeLine = line;
               break;
            }
         }

         // The labelled block lets each malformed case jump straight to free-line parsing without
         // touching totalMemory.
         readTotal:
         if (totalLine != null) {
            int colon = totalLine.indexOf(':');
            if (colon == -1) {
               break readTotal;
            }
            // Parsing example: "X:   2048 kB" gives amount "2048 kB", last space at index 4, unit
            // "kB" and number 2048. If that unit matches the 1024-factor unit, size becomes
            // 2097152.
            String amount = totalLine.substring(colon + 1).trim();
            int space = amount.lastIndexOf(' ');
            // An amount with no space, meaning no unit token, is rejected rather than parsed as a
            // bare number.
            if (space == -1) {
               break readTotal;
            }
            String unit = amount.substring(space + 1);
            long size;
            try {
               size = Long.parseLong(amount.substring(0, space).trim());
            } catch (Exception e) {
               // An unparseable amount leaves the previous value in place.
               break readTotal;
            }

            short plainKey = (short) (KeySeed.value() ^ 0xffff80b7);
            short plainOffset = (short) (KeySeed.value() ^ 0xffffdc3c);
            int[] plainChars = new int["".length()];
            CodePointIterator plainIterator = new CodePointIterator("");
            int plainLength = 0;
            while (plainIterator.hasNext()) {
               int codePoint = plainIterator.next();
               CharMapper mapper = CharMapper.forCodePoint(codePoint);
               plainChars[plainLength] = mapper.fromIndex(plainKey + plainLength + mapper.toIndex(codePoint) - plainOffset);
               plainLength++;
            }
            String plainUnit = new String(plainChars, 0, plainLength);

            // Units are compared case-insensitively. A match with the first unit leaves size
            // unscaled. An unmatched unit also leaves it unscaled but still stores it.
            if (!plainUnit.equalsIgnoreCase(unit)) {
               String kiloUnit = TextUnscrambler.decode("", (short) (KeySeed.value() ^ 0xffffe74e));
               if (kiloUnit.equalsIgnoreCase(unit)) {
                  size *= 1024L;
               } else {
                  short megaKey = (short) (KeyPad.value() ^ 0xffffcc8c);
                  short megaStep = (short) (KeyPad.value() ^ 0xffff90c2);
                  int[] megaChars = new int["".length()];
                  CodePointIterator megaIterator = new CodePointIterator("");
                  int megaLength = 0;
                  while (megaIterator.hasNext()) {
                     int codePoint = megaIterator.next();
                     CharMapper mapper = CharMapper.forCodePoint(codePoint);
                     // Precedence makes the shift (megaLength*megaStep) ^ megaKey.
                     megaChars[megaLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (megaLength * megaStep ^ megaKey));
                     megaLength++;
                  }
                  String megaUnit = new String(megaChars, 0, megaLength);
                  if (megaUnit.equalsIgnoreCase(unit)) {
                     size *= 1048576L;
                  }
               }
            }

            // The value is written here and into MemoryStats, so both hold the same figure after
            // each successful parse.
            totalMemory = size;
            MemoryStats.totalMemory = totalMemory;
         }

         // Same parsing and unit scaling as for the total line, with separately keyed unit
         // strings; failures leave freeMemory unchanged.
         readFree:
         if (freeLine != null) {
            int colon = freeLine.indexOf(':');
            if (colon == -1) {
               break readFree;
            }
            String amount = freeLine.substring(colon + 1).trim();
            int space = amount.lastIndexOf(' ');
            if (space == -1) {
               break readFree;
            }
            String unit = amount.substring(space + 1);
            long size;
            try {
               size = Long.parseLong(amount.substring(0, space).trim());
            } catch (Exception e) {
               // An unparseable amount leaves the previous value in place.
               break readFree;
            }

            short plainKey = (short) (KeyTweak.value() ^ 0x1a05);
            short plainStep = (short) (KeyTweak.value() ^ 0xc96);
            int[] plainChars = new int["".length()];
            CodePointIterator plainIterator = new CodePointIterator("");
            int plainLength = 0;
            while (plainIterator.hasNext()) {
               int codePoint = plainIterator.next();
               CharMapper mapper = CharMapper.forCodePoint(codePoint);
               int code = mapper.toIndex(codePoint);
               short[] table = KeyTable.entries;
               // Here the subtracted amount is table entry ^ (plainLength*plainStep + plainKey),
               // since + and * bind tighter than ^.
               plainChars[plainLength] = mapper.fromIndex(code - (table[plainLength % table.length] ^ plainLength * plainStep + plainKey));
               plainLength++;
            }
            String plainUnit = new String(plainChars, 0, plainLength);

            if (!plainUnit.equalsIgnoreCase(unit)) {
               String kiloUnit = TextUnshifter.decodeVariant("", (short) (KeyShift.value() ^ 0x2798), (short) (KeyShift.value() ^ 0x2fc));
               if (kiloUnit.equalsIgnoreCase(unit)) {
                  size *= 1024L;
               } else {
                  short megaKey = (short) (KeyBias.value() ^ 0x1542);
                  int[] megaChars = new int["".length()];
                  CodePointIterator megaIterator = new CodePointIterator("");
                  int megaLength = 0;
                  while (megaIterator.hasNext()) {
                     int codePoint = megaIterator.next();
                     CharMapper mapper = CharMapper.forCodePoint(codePoint);
                     // Each index is reduced by three times the key plus the position.
                     megaChars[megaLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (megaKey + megaKey + megaKey + megaLength));
                     megaLength++;
                  }
                  String megaUnit = new String(megaChars, 0, megaLength);
                  if (megaUnit.equalsIgnoreCase(unit)) {
                     size *= 1048576L;
                  }
               }
            }

            freeMemory = size;
            MemoryStats.freeMemory = freeMemory;
         }
      } catch (IOException e) {
         // A missing or unreadable file leaves the values unchanged.
      } finally {
         // Close errors are ignored, so cleanup never throws out of this method or hides an
         // earlier result.
         if (fileStream != null) {
            try {
               fileStream.close();
            } catch (IOException e) {
            }
         }

         if (streamReader != null) {
            try {
               streamReader.close();
            } catch (IOException e) {
            }
         }

         if (lineReader != null) {
            try {
               lineReader.close();
            } catch (IOException e) {
            }
         }
      }
   }

   /**
    * Logs the external storage state, then measures free space on the external directory whatever
    * that state is.
    */
   public static void readExternalStorage() {
      String externalStorageState = Environment.getExternalStorageState();
      short stateKey = (short) (KeySalt.value() ^ 0x79a5);
      int[] stateChars = new int["".length()];
      CodePointIterator stateIterator = new CodePointIterator("");
      int stateLength = 0;
      while (stateIterator.hasNext()) {
         int codePoint = stateIterator.next();
         CharMapper mapper = CharMapper.forCodePoint(codePoint);
         // Each index is raised by three times the key plus the position.
         stateChars[stateLength] = mapper.fromIndex(stateKey + stateKey + stateKey + stateLength + mapper.toIndex(codePoint));
         stateLength++;
      }
      String stateTag = new String(stateChars, 0, stateLength);
      Logger.D(stateTag, TextUnmasker.decodeVariant("", (short) (KeyMask.value() ^ 0x4fb3)) + externalStorageState);

      File path = Environment.getExternalStorageDirectory();
      StatFs fs = new StatFs(path.getPath());
      long blockSize = fs.getBlockSize();
      // blockSize is a long, so the block product is computed in long and does not overflow int;
      // for example, 1000 blocks of 4096 bytes give 4096000 / 1024 = 4000 KB.
      externalFreeKb = fs.getAvailableBlocks() * blockSize / 1024L;

      short sizeKey = (short) (KeyBias.value() ^ 0x5da);
      int[] sizeChars = new int["".length()];
      CodePointIterator sizeIterator = new CodePointIterator("");
      int sizeLength = 0;
      while (sizeIterator.hasNext()) {
         int codePoint = sizeIterator.next();
         CharMapper mapper = CharMapper.forCodePoint(codePoint);
         sizeChars[sizeLength] = mapper.fromIndex(sizeKey + sizeLength + mapper.toIndex(codePoint));
         sizeLength++;
      }
      String sizeTag = new String(sizeChars, 0, sizeLength);
      Logger.D(sizeTag, TextUnscrambler.decodeVariant("", (short) (KeyOffset.value() ^ 0x7afd)) + externalFreeKb);
   }

   /**
    * Measures free space on the data directory and logs the kilobyte figure.
    */
   public static void readDataStorage() {
      StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
      long blockSize = fs.getBlockSize();
      // The int block count is widened by the long blockSize before multiplying, so large
      // partitions do not overflow.
      long availableBytes = fs.getAvailableBlocks() * blockSize;
      dataFreeKb = availableBytes / 1024L;
      Logger.D(TextCodec.decode("", (short) (KeyPad.value() ^ 0xffff864d), (short) (KeyPad.value() ^ 0xffffb3ec)),
            TextCodec.decodeSingle("", (short) (KeyTweak.value() ^ 0x7c29)) + dataFreeKb);
   }
}
