/*
 * Reads and rewrites configuration entries stored inside a zip archive at a given path.
 * readParamMap and readEntryList open the archive with ArchiveReader, read one entry whose name is
 * computed at run time by a seed-keyed character shift, and parse its text into a string map or,
 * from JSON, a list of RequestSettings. writePatternToZip and writeListToZip both go through
 * rewriteZip, which copies the archive to a temp file, deletes the original and writes a new
 * archive at the same path, taking replacement bytes from a ByteStore for the entries it claims.
 * sanitizeMap drops keys from a parameter map unless strict mode confirms their values, and
 * isSupportedKey tests a value against five computed names.
 */
package app.scanner;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ConfigFileUtil
{
  /**
   * The five constants are set once by the static block below, each from a key built by XORing a
   * seed source result with fixed masks.
   */
  public static final String PRIMARY_KEY;
  public static final String SECONDARY_KEY;
  public static final String TERTIARY_KEY;
  public static final String QUATERNARY_KEY;
  public static final String QUINARY_KEY;
  
  static
  {
    // salt1 mixes the seed with two masks, and key1 then XORs it with the next MersenneTwister
    // value, so PRIMARY_KEY depends on both sources at class-load time.
    int salt1 = SeedProvider.getSeed() ^ (0x50cfdccc ^ 0xfc42b21b);
    short key1 = (short)(MersenneTwister.nextInt() ^ salt1);
    int[] codes1 = new int["".length()];
    CharCursor cursor1 = new CharCursor("");
    int index1 = 0;
    while (cursor1.hasNext())
    {
      int ch = cursor1.nextChar();
      CharKind kind = CharKind.kindOf(ch);
      // Each character is shifted up by three times key1 plus its position; CharKind.kindOf picks
      // the mapping that decode and encode use for that character.
      codes1[index1] = kind.encode(key1 + key1 + key1 + index1 + kind.decode(ch));
      index1++;
    }
    // codes is sized from the stored text and index counts the characters written, so the String
    // takes exactly that many code points.
    PRIMARY_KEY = new String(codes1, 0, index1);
    SECONDARY_KEY = ApkIntegrityChecker.decodeRotated("",
        (short)(SeedSource.getSeedInt() ^ (0x15576858 ^ 0x25737971 ^ 0x30240c87)));
    short key2 = (short)(RandomSource2.getSeedValue() ^ (0x6f31b4c4 ^ 0x6f31eb48));
    int[] codes2 = new int["".length()];
    CharCursor cursor2 = new CharCursor("");
    int index2 = 0;
    while (cursor2.hasNext())
    {
      int ch = cursor2.nextChar();
      CharKind kind = CharKind.kindOf(ch);
      // Same shift as for PRIMARY_KEY, but key2 is counted once rather than three times.
      codes2[index2] = kind.encode(key2 + index2 + kind.decode(ch));
      index2++;
    }
    TERTIARY_KEY = new String(codes2, 0, index2);
    short key3 = (short)(SeedSource.getSeedInt() ^ (0xb878788 ^ 0x271c025b ^ 0x2c9baf09));
    int[] codes3 = new int["".length()];
    CharCursor cursor3 = new CharCursor("");
    int index3 = 0;
    while (cursor3.hasNext())
    {
      int ch = cursor3.nextChar();
      CharKind kind = CharKind.kindOf(ch);
      // Here the key is counted twice; the three loops differ only in where the key comes from and
      // how many times it is added.
      codes3[index3] = kind.encode(key3 + key3 + index3 + kind.decode(ch));
      index3++;
    }
    QUATERNARY_KEY = new String(codes3, 0, index3);
    int salt4 = SeedProvider.getSeed() ^ 0x5372f035;
    QUINARY_KEY = StringUnmasker.unmask("", (short)(PcgRandom.getSalt() ^ salt4));
  }
  
  /**
   * Rewrites the archive at path with a PatternMatcher built from pattern acting as the ByteStore,
   * so it decides which entries are replaced and supplies their bytes.
   */
  public static void writePatternToZip(String path, String pattern)
    throws IOException
  {
    rewriteZip(path, new PatternMatcher(pattern));
  }
  
  /**
   * Loads the archive, reads one entry's text and parses it with StringHelper.parseParamMap. The
   * entry name is recovered by subtracting key plus position from each decoded character, the
   * opposite direction to the static-block shifts; for example, a decoded value of 20 at position
   * 2 with key 10 becomes 8.
   */
  public static Map<String, String> readParamMap(String path)
    throws FileNotFoundException, IOException
  {
    ArchiveReader reader = new ArchiveReader(path);
    short key = (short)(SeedSource.getSeedInt() ^ 0x7f2b);
    int[] codes = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int index = 0;
    while (cursor.hasNext())
    {
      int ch = cursor.nextChar();
      CharKind kind = CharKind.kindOf(ch);
      codes[index] = kind.encode(kind.decode(ch) - (key + index));
      index++;
    }
    return StringHelper.parseParamMap(reader.readText(new String(codes, 0, index)));
  }
  
  /**
   * Reads one entry as JSON and maps it to RequestSettings objects; the entry name is recovered by
   * subtracting key plus position, then offset, from each character. A parse result that is null
   * or not a JSON array yields a new empty ArrayList rather than null.
   */
  public static List<RequestSettings> readEntryList(String path)
    throws FileNotFoundException, IOException
  {
    ArchiveReader reader = new ArchiveReader(path);
    short key = (short)(XorShiftRandom.getSeedInt() ^ 0x4496);
    short offset = (short)(XorShiftRandom.getSeedInt() ^ 0x43a4);
    int[] codes = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int index = 0;
    while (cursor.hasNext())
    {
      int ch = cursor.nextChar();
      CharKind kind = CharKind.kindOf(ch);
      codes[index] = kind.encode(kind.decode(ch) - (key + index) - offset);
      index++;
    }
    String json = reader.readText(new String(codes, 0, index));
    JsonElement element = new JsonParser().parse(json);
    List list;
    if ((element != null) && ((element instanceof JsonArray)))
    {
      JsonArray array = element.getAsJsonArray();
      // The Type from RequestSettingsListType is what tells the mapper the element type of the
      // list it builds.
      Type type = new RequestSettingsListType().getType();
      list = (List)new JsonMapper().fromJsonElementWithType(array, type);
    }
    else
    {
      list = new ArrayList();
    }
    return list;
  }
  
  /**
   * A new serializer is built on every call from a builder with enableNonExecutable set, so no
   * serializer state carries over between calls.
   */
  public static String toJson(List<RequestSettings> list)
    throws DeviceException
  {
    return new JsonConfigBuilder().enableNonExecutable().create().toJson(list);
  }
  
  /**
   * Returns true when value equals any of five names computed at run time, and false only when all
   * five comparisons fail. A null value throws NullPointerException at the first equals call.
   */
  public static boolean isSupportedKey(String value)
  {
    boolean supported = true;
    short key1 = (short)(RandomSource2.getSeedValue() ^ 0x5f2d);
    int[] codes1 = new int["".length()];
    CharCursor cursor1 = new CharCursor("");
    int index1 = 0;
    while (cursor1.hasNext())
    {
      int ch = cursor1.nextChar();
      CharKind kind = CharKind.kindOf(ch);
      codes1[index1] = kind.encode(kind.decode(ch) - (key1 ^ index1));
      index1++;
    }
    // Later candidates are computed only when this one fails, so a match here skips the rest.
    if (!value.equals(new String(codes1, 0, index1)))
    {
      short key2 = (short)(XorShiftRandom.getSeedInt() ^ 0x7af5);
      int[] codes2 = new int["".length()];
      CharCursor cursor2 = new CharCursor("");
      int index2 = 0;
      while (cursor2.hasNext())
      {
        int ch = cursor2.nextChar();
        CharKind kind = CharKind.kindOf(ch);
        codes2[index2] = kind.encode(key2 + key2 + key2 + index2 + kind.decode(ch));
        index2++;
      }
      // The && chain runs left to right and stops at the first comparison that matches.
      if ((!value.equals(new String(codes2, 0, index2)))
          && (!value.equals(ApkIntegrityChecker.decodeRotated("", (short)(MersenneTwister.nextInt() ^ 0xfffff42e))))
          && (!value.equals(CryptoUtil.decodeXorStringA("", (short)(XorShiftRandom.getSeedInt() ^ 0x2617)))))
      {
        short key3 = (short)(SeedSource.getSeedInt() ^ 0x2819);
        int[] codes3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int index3 = 0;
        while (cursor3.hasNext())
        {
          int ch = cursor3.nextChar();
          CharKind kind = CharKind.kindOf(ch);
          codes3[index3] = kind.encode(key3 + key3 + index3 + kind.decode(ch));
          index3++;
        }
        if (!value.equals(new String(codes3, 0, index3))) {
          supported = false;
        }
      }
    }
    return supported;
  }
  
  public static void writeListToZip(String path, List<RequestSettings> list)
    throws IOException
  {
    rewriteZip(path, new ListByteStore(list));
  }
  
  /**
   * Replaces entries of the zip at path in place: the file is read fully into memory, copied to a
   * temp file, and the original deleted; a new archive is then written at path by walking the temp
   * copy's entry names. For each name the store decides whether its bytes replace the stored ones.
   */
  public static void rewriteZip(String path, ByteStore store)
    throws IOException
  {
    // The whole archive is held in heap memory at once.
    byte[] originalBytes = FileUtil.readFileBytes(new File(path));
    File tempFile = File.createTempFile(StringUnmasker.unmask("", (short)(PcgRandom.getSalt() ^ 0x2448)), null);
    FileOutputStream tempOut = new FileOutputStream(tempFile.getAbsolutePath());
    tempOut.write(originalBytes);
    tempOut.close();
    // The delete result is not checked; the new archive is written to the same path from the temp
    // copy.
    new File(path).delete();
    String tempPath = tempFile.getAbsolutePath();
    try
    {
      FileOutputStream fileOut = new FileOutputStream(path);
      ZipOutputStream zipOut = new ZipOutputStream(new BufferedOutputStream(fileOut));
      ArchiveReader reader = new ArchiveReader(tempPath);
      // Entries are written in the order getEntryNames returns them.
      for (String entryName : reader.getEntryNames())
      {
        byte[] entryBytes;
        if (store.hasEntry(entryName)) {
          // getBytes takes no entry name, so every entry the store claims receives the same bytes.
          entryBytes = store.getBytes();
        } else {
          entryBytes = reader.readEntry(entryName);
        }
        // Null or zero-length bytes leave the entry out of the new archive, so returning no bytes
        // removes it.
        if ((entryBytes != null) && (entryBytes.length > 0))
        {
          zipOut.putNextEntry(new ZipEntry(entryName));
          zipOut.write(entryBytes);
          zipOut.closeEntry();
        }
      }
      zipOut.close();
      // The temp copy is removed only on success; when an exception is thrown it stays on disk and
      // the catch rethrows the exception unchanged.
      tempFile.delete();
    }
    catch (Exception exception)
    {
      throw exception;
    }
  }
  
  /**
   * Works in three groups: each reads a value under one computed key and, unless mode is STRICT
   * and that value equals an expected text ignoring case, removes one or two computed keys. In any
   * other mode every group's keys are removed. The map must allow removal.
   */
  public static void sanitizeMap(Map<String, String> map, SanitizeMode mode)
  {
    // Starts at 0 because the third check below sets it only on a match and has no else branch.
    int thirdMatched = 0;
    String firstValue = map.get(ScannerHelpers.decodeAddDifference("", (short)(PcgRandom.getSalt() ^ 0x3a3f),
        (short)(PcgRandom.getSalt() ^ 0x5135)));
    int firstMatched;
    if ((mode == SanitizeMode.STRICT) && (firstValue != null))
    {
      short key = (short)(PcgRandom.getSalt() ^ 0x45e0);
      short step = (short)(PcgRandom.getSalt() ^ 0x7064);
      int[] codes = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int index = 0;
      while (cursor.hasNext())
      {
        int ch = cursor.nextChar();
        CharKind kind = CharKind.kindOf(ch);
        int decoded = kind.decode(ch);
        short[] table = KeyTable.keys;
        // + binds before ^, so the shift is table entry XOR (position times step plus key); e.g.
        // entry 5, position 2, step 3, key 1 gives 5 ^ 7 = 2. The table is cycled by position
        // modulo its length.
        codes[index] = kind.encode(decoded - (table[index % table.length] ^ index * step + key));
        index++;
      }
      // equalsIgnoreCase lets a value that differs only in letter case still keep the group's key.
      if (firstValue.equalsIgnoreCase(new String(codes, 0, index))) {
        firstMatched = 1;
      } else {
        firstMatched = 0;
      }
    }
    else
    {
      firstMatched = 0;
    }
    if (firstMatched == 0) {
      // The key removed here comes from a different call than the lookup key above.
      map.remove(StringUnmasker.unmaskKey("", (short)(SeedSource.getSeedInt() ^ 0x311e)));
    }
    String secondValue = map.get(StringUnmasker.unmaskWithPair("", (short)(XorKeyD.getKey() ^ 0x78a4), (short)(XorKeyD.getKey() ^ 0x177c)));
    int secondMatched;
    if ((mode == SanitizeMode.STRICT) && (secondValue != null))
    {
      short key = (short)(SeedProvider.getSeed() ^ 0xffff87d5);
      short offset = (short)(SeedProvider.getSeed() ^ 0xffffd7fa);
      int[] codes = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int index = 0;
      while (cursor.hasNext())
      {
        int ch = cursor.nextChar();
        CharKind kind = CharKind.kindOf(ch);
        // Shift is minus (key plus position) plus offset; e.g. decoded 50, key 7, position 1,
        // offset 3 gives 45.
        codes[index] = kind.encode(kind.decode(ch) - (key + index) + offset);
        index++;
      }
      if (secondValue.equalsIgnoreCase(new String(codes, 0, index))) {
        secondMatched = 1;
      } else {
        secondMatched = 0;
      }
    }
    else
    {
      secondMatched = 0;
    }
    // A non-match here removes two keys: one from decodeSingleKey and one built by the loop below.
    if (secondMatched == 0)
    {
      map.remove(ApkIntegrityChecker.decodeSingleKey("", (short)(SeedSource.getSeedInt() ^ 0x738f)));
      short key = (short)(MersenneTwister.nextInt() ^ 0xffffb4b1);
      short offset = (short)(MersenneTwister.nextInt() ^ 0xfffffd8d);
      int[] codes = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int index = 0;
      while (cursor.hasNext())
      {
        int ch = cursor.nextChar();
        CharKind kind = CharKind.kindOf(ch);
        codes[index] = kind.encode(key + index + kind.decode(ch) + offset);
        index++;
      }
      map.remove(new String(codes, 0, index));
    }
    String thirdValue = map.get(ApkIntegrityChecker.decodeKeyPair("", (short)(RandomSource2.getSeedValue() ^ 0x1ac9),
        (short)(RandomSource2.getSeedValue() ^ 0x335b)));
    if ((mode == SanitizeMode.STRICT) && (thirdValue != null))
    {
      short key = (short)(XorKeyD.getKey() ^ 0x57cc);
      int[] codes = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int index = 0;
      while (cursor.hasNext())
      {
        int ch = cursor.nextChar();
        CharKind kind = CharKind.kindOf(ch);
        // The parentheses make key XOR position the amount added; e.g. key 6 at position 3 adds 5.
        codes[index] = kind.encode((key ^ index) + kind.decode(ch));
        index++;
      }
      if (thirdValue.equalsIgnoreCase(new String(codes, 0, index))) {
        thirdMatched = 1;
      }
    }
    if (thirdMatched == 0)
    {
      short key = (short)(XorKeyD.getKey() ^ 0x3c98);
      short step = (short)(XorKeyD.getKey() ^ 0x362);
      int[] codes = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int index = 0;
      while (cursor.hasNext())
      {
        int ch = cursor.nextChar();
        CharKind kind = CharKind.kindOf(ch);
        // Multiplication binds before XOR: position 3, step 2, key 5 gives 6 ^ 5 = 3 added.
        codes[index] = kind.encode((index * step ^ key) + kind.decode(ch));
        index++;
      }
      map.remove(new String(codes, 0, index));
    }
  }
}
