package app.scanner;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RevisionInfo extends TitledItem {
  public static final String LABEL = StringDecoder.decode("", (short) ((PrimarySeed.value() ^ 0xdd07c212) ^ SecondarySeed.value()));
  public ConstantsA content;
  public short kind;
  public short weight;
  public short priority;
  public long timestamp;
  public StyleFlags header;
  public CacheControl details;
  // Records for each optional field whether it has been set
  public Map<String, Boolean> flags = new HashMap<>();
  
  public RevisionInfo() {
    super();
    flags.put(StringDecoder.unmask("", (short) (PrimarySeed.value() ^ 0x215e)), false);

    short seed = (short) (TertiarySeed.value() ^ 0xffffd27a);
    short seed1 = (short) (TertiarySeed.value() ^ 0xfffff131);
    int[] codes = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int index = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.nextChar();
      CharKind charKind = CharKind.kindOf(codePoint);
      codes[index] = charKind.encode(charKind.decode(codePoint) - (seed + index) - seed1);
      index++;
    }
    flags.put(new String(codes, 0, index), false);

    flags.put(StringUnmasker.decode("", (short) (QuaternarySeed.value() ^ 0x556e)), false);

    short seed2 = (short) (QuaternarySeed.value() ^ 0x681d);
    short seed3 = (short) (QuaternarySeed.value() ^ 0x18e5);
    int[] codes1 = new int["".length()];
    CharCursor cursor1 = new CharCursor("");
    int index1 = 0;
    while (cursor1.hasNext()) {
      int codePoint = cursor1.nextChar();
      CharKind charKind = CharKind.kindOf(codePoint);
      codes1[index1] = charKind.encode(seed2 + index1 + charKind.decode(codePoint) - seed3);
      index1++;
    }
    flags.put(new String(codes1, 0, index1), false);

    short seed4 = (short) (TertiarySeed.value() ^ 0xffffc063);
    short seed5 = (short) (TertiarySeed.value() ^ 0xffffa795);
    int[] codes2 = new int["".length()];
    CharCursor cursor2 = new CharCursor("");
    int index2 = 0;
    while (cursor2.hasNext()) {
      int codePoint = cursor2.nextChar();
      CharKind charKind = CharKind.kindOf(codePoint);
      int decoded = charKind.decode(codePoint);
      short[] table = KeyTable.VALUES;
      codes2[index2] = charKind.encode(decoded - (table[index2 % table.length] ^ index2 * seed5 + seed4));
      index2++;
    }
    flags.put(new String(codes2, 0, index2), false);
  }
  
  @Override
  public Kind2 getHandler() {
    return Kind2.DEFAULT;
  }
  
  public long getTimestamp() {
    return timestamp;
  }
  
  public ConstantsA getContent() {
    return content;
  }
  
  public void setContent(ConstantsA content) {
    flags.put(StringRestorer.decode("", (short) (PrimarySeed.value() ^ 0x745f)), true);
    this.content = content;
  }

  public short getKind() {
    return kind;
  }
  
  public short getWeight() {
    return weight;
  }
  
  public short getPriority() {
    return priority;
  }

  public void setKind(short kind) {
    short seed = (short) (SecondarySeed.value() ^ 0xffffa4d2);
    short seed1 = (short) (SecondarySeed.value() ^ 0xffff92b1);
    int[] codes = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int index = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.nextChar();
      CharKind charKind = CharKind.kindOf(codePoint);
      codes[index] = charKind.encode(seed + index + charKind.decode(codePoint) + seed1);
      index++;
    }
    flags.put(new String(codes, 0, index), true);
    this.kind = kind;
  }
  
  public void setWeight(short weight) {
    short seed = (short) (SecondarySeed.value() ^ 0xffffad5d);
    int[] codes = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int index = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.nextChar();
      CharKind charKind = CharKind.kindOf(codePoint);
      codes[index] = charKind.encode((seed ^ index) + charKind.decode(codePoint));
      index++;
    }
    flags.put(new String(codes, 0, index), true);
    this.weight = weight;
  }
  
  public void setPriority(short priority) {
    short seed = (short) (TertiarySeed.value() ^ 0xffff8ede);
    short seed1 = (short) (TertiarySeed.value() ^ 0xffff8cbe);
    int[] codes = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int index = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.nextChar();
      CharKind charKind = CharKind.kindOf(codePoint);
      int decoded = charKind.decode(codePoint);
      short[] table = KeyTable.VALUES;
      codes[index] = charKind.encode((table[index % table.length] ^ seed + seed + index * seed1) + decoded);
      index++;
    }
    flags.put(new String(codes, 0, index), true);
    this.priority = priority;
  }
  
  public void setTimestamp(long timestamp) {
    short seed = (short) (SenarySeed.value() ^ 0x1477);
    short seed1 = (short) (SenarySeed.value() ^ 0x2e33);
    int[] codes = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int index = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.nextChar();
      CharKind charKind = CharKind.kindOf(codePoint);
      codes[index] = charKind.encode((index * seed1 ^ seed) + charKind.decode(codePoint));
      index++;
    }
    flags.put(new String(codes, 0, index), true);
    this.timestamp = timestamp;
  }
  
  @Override
  public String getTitle() {
    StringBuilder title = new StringBuilder();
    short seed = (short) (QuinarySeed.value() ^ 0x4c67);
    short seed1 = (short) (QuinarySeed.value() ^ 0x75f3);
    int[] codes = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int index = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.nextChar();
      CharKind charKind = CharKind.kindOf(codePoint);
      int decoded = charKind.decode(codePoint);
      short[] table = KeyTable.VALUES;
      codes[index] = charKind.encode(decoded - (table[index % table.length] ^ index * seed1 + seed));
      index++;
    }
    title.append(new String(codes, 0, index).toLowerCase(Locale.ENGLISH));
    if (header != null) {
      title.append(header.render());
    }
    if (details != null) {
      title.append(details.toString3());
    }
    
    if (flags.get(StringDecoder.reveal("", (short) (QuaternarySeed.value() ^ 0x238e))).booleanValue()) {
      String label = StringDecoder.decodeWithKeys("", (short) (QuinarySeed.value() ^ 0x2a02), (short) (QuinarySeed.value() ^ 0x4f15));
      title.append(label + StringUnscrambler.decodeWithKeys("", (short) (SenarySeed.value() ^ 0x74ad), (short) (SenarySeed.value() ^ 0x5cb2)).toLowerCase(Locale.ENGLISH)
          + StringRestorer.decode("", (short) (SecondarySeed.value() ^ 0xffffe9f0)));
      Object[] args = {timestamp};
      short seed2 = (short) (SeptenarySeed.value() ^ 0xd9d);
      short seed3 = (short) (SeptenarySeed.value() ^ 0x556c);
      int[] codes1 = new int["".length()];
      CharCursor cursor1 = new CharCursor("");
      int index1 = 0;
      while (cursor1.hasNext()) {
        int codePoint = cursor1.nextChar();
        CharKind charKind = CharKind.kindOf(codePoint);
        codes1[index1] = charKind.encode(seed2 + index1 + charKind.decode(codePoint) + seed3);
        index1++;
      }
      title.append(String.format(new String(codes1, 0, index1), args));
    }
    
    short seed4 = (short) (TertiarySeed.value() ^ 0xffffba2c);
    short seed5 = (short) (TertiarySeed.value() ^ 0xffffdcdc);
    int[] codes2 = new int["".length()];
    CharCursor cursor2 = new CharCursor("");
    int index2 = 0;
    while (cursor2.hasNext()) {
      int codePoint = cursor2.nextChar();
      CharKind charKind = CharKind.kindOf(codePoint);
      int decoded = charKind.decode(codePoint);
      short[] table = KeyTable.VALUES;
      codes2[index2] = charKind.encode((table[index2 % table.length] ^ seed4 + seed4 + index2 * seed5) + decoded);
      index2++;
    }
    if (flags.get(new String(codes2, 0, index2)).booleanValue()) {
      StringBuilder entry = new StringBuilder();
      short seed6 = (short) (QuaternarySeed.value() ^ 0x50cd);
      int[] codes3 = new int["".length()];
      CharCursor cursor3 = new CharCursor("");
      int index3 = 0;
      while (cursor3.hasNext()) {
        int codePoint = cursor3.nextChar();
        CharKind charKind = CharKind.kindOf(codePoint);
        codes3[index3] = charKind.encode((seed6 ^ index3) + charKind.decode(codePoint));
        index3++;
      }
      StringBuilder entryStart = entry.append(new String(codes3, 0, index3));
      StringBuilder entryLabel = entryStart.append(StringUnmasker.decodeWithKeys("", (short) (SecondarySeed.value() ^ 0xffffe690),
          (short) (SecondarySeed.value() ^ 0xffffed3a)).toLowerCase(Locale.ENGLISH));
      short seed7 = (short) (SenarySeed.value() ^ 0x1fef);
      int[] codes4 = new int["".length()];
      CharCursor cursor4 = new CharCursor("");
      int index4 = 0;
      while (cursor4.hasNext()) {
        int codePoint = cursor4.nextChar();
        CharKind charKind = CharKind.kindOf(codePoint);
        codes4[index4] = charKind.encode(charKind.decode(codePoint) - (seed7 ^ index4));
        index4++;
      }
      title.append(entryLabel.append(new String(codes4, 0, index4)).toString());
      title.append(content.describe());
    }
    
    short seed8 = (short) (PrimarySeed.value() ^ 0x3ba6);
    int[] codes5 = new int["".length()];
    CharCursor cursor5 = new CharCursor("");
    int index5 = 0;
    while (cursor5.hasNext()) {
      int codePoint = cursor5.nextChar();
      CharKind charKind = CharKind.kindOf(codePoint);
      codes5[index5] = charKind.encode(seed8 + seed8 + seed8 + index5 + charKind.decode(codePoint));
      index5++;
    }
    if (flags.get(new String(codes5, 0, index5)).booleanValue()) {
      StringBuilder entry = new StringBuilder();
      short seed9 = (short) (SecondarySeed.value() ^ 0xfffff3b0);
      int[] codes6 = new int["".length()];
      CharCursor cursor6 = new CharCursor("");
      int index6 = 0;
      while (cursor6.hasNext()) {
        int codePoint = cursor6.nextChar();
        CharKind charKind = CharKind.kindOf(codePoint);
        int decoded = charKind.decode(codePoint);
        short[] table = KeyTable.VALUES;
        codes6[index6] = charKind.encode(decoded - (table[index6 % table.length] ^ seed9 + index6));
        index6++;
      }
      StringBuilder entryStart = entry.append(new String(codes6, 0, index6));
      short seed10 = (short) (TertiarySeed.value() ^ 0xffffce2f);
      int[] codes7 = new int["".length()];
      CharCursor cursor7 = new CharCursor("");
      int index7 = 0;
      while (cursor7.hasNext()) {
        int codePoint = cursor7.nextChar();
        CharKind charKind = CharKind.kindOf(codePoint);
        codes7[index7] = charKind.encode(seed10 + index7 + charKind.decode(codePoint));
        index7++;
      }
      title.append(entryStart.append(new String(codes7, 0, index7).toLowerCase(Locale.ENGLISH))
          .append(StringDecoder.decode("", (short) (SecondarySeed.value() ^ 0xffffef5f))).toString());
      title.append(weight);
    }
    
    if (flags.get(StringDecoder.unmask("", (short) (SeptenarySeed.value() ^ 0x5a9d))).booleanValue()) {
      StringBuilder entry = new StringBuilder();
      short seed11 = (short) (SeptenarySeed.value() ^ 0x6709);
      short seed12 = (short) (SeptenarySeed.value() ^ 0x6200);
      int[] codes8 = new int["".length()];
      CharCursor cursor8 = new CharCursor("");
      int index8 = 0;
      while (cursor8.hasNext()) {
        int codePoint = cursor8.nextChar();
        CharKind charKind = CharKind.kindOf(codePoint);
        codes8[index8] = charKind.encode(charKind.decode(codePoint) - (seed11 + index8) - seed12);
        index8++;
      }
      StringBuilder entryStart = entry.append(new String(codes8, 0, index8));
      short seed13 = (short) (SecondarySeed.value() ^ 0xffff9bd3);
      int[] codes9 = new int["".length()];
      CharCursor cursor9 = new CharCursor("");
      int index9 = 0;
      while (cursor9.hasNext()) {
        int codePoint = cursor9.nextChar();
        CharKind charKind = CharKind.kindOf(codePoint);
        codes9[index9] = charKind.encode(charKind.decode(codePoint) - (seed13 + index9));
        index9++;
      }
      title.append(entryStart.append(new String(codes9, 0, index9).toLowerCase(Locale.ENGLISH))
          .append(StringUnmasker.unmaskWithKeys("", (short) (SecondarySeed.value() ^ 0xffffcfe0), (short) (SecondarySeed.value() ^ 0xfffff51e))).toString());
      title.append(priority);
    }
    
    if (flags.get(StringUnscrambler.unmaskWithKeys("", (short) (SeptenarySeed.value() ^ 0x2142), (short) (SeptenarySeed.value() ^ 0x5471)))
        .booleanValue()) {
      String label = StringDecoder.reveal("", (short) (QuaternarySeed.value() ^ 0x4708));
      title.append(label + StringDecoder.decodeWithKeys("", (short) (QuaternarySeed.value() ^ 0x508e),
          (short) (QuaternarySeed.value() ^ 0x7580)).toLowerCase(Locale.ENGLISH)
          + StringUnscrambler.decodeWithKeys("", (short) (QuinarySeed.value() ^ 0x6a21), (short) (QuinarySeed.value() ^ 0x3365)));
      title.append(kind);
    }
    
    return title.toString();
  }
  
  @Override
  public void setTitle(String title) {
    String[] parts = title.split(StringDecoder.reveal("", (short) (OctonarySeed.value() ^ 0x888)))[0]
        .split(StringDecoder.decodeWithKeys("", (short) (SeptenarySeed.value() ^ 0x27ed), (short) (SeptenarySeed.value() ^ 0x2a26)));
    
    this.header = new StyleFlags();
    this.header.parse(title);
    this.details = new CacheControl();
    details.parseHeader(title);
    
    final String timestampS = ConfigParser3.findValueAfterPrefix(parts,
        StringUnscrambler.decodeWithKeys("", (short) (SecondarySeed.value() ^ 0xffffeef4), (short) (SecondarySeed.value() ^ 0xffffbecf)));
    if (!ConfigParser3.isBlank(timestampS)) {
      short seed = (short) (SecondarySeed.value() ^ 0xffffed78);
      int[] codes = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int index = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.nextChar();
        CharKind charKind = CharKind.kindOf(codePoint);
        codes[index] = charKind.encode(charKind.decode(codePoint) - (seed + seed + seed + index));
        index++;
      }
      this.timestamp = (Long) ConfigParser3.parseTyped(timestampS, new String(codes, 0, index),
          StringExpander.decodeWithKeys("", (short) (TertiarySeed.value() ^ 0xffffb630), (short) (TertiarySeed.value() ^ 0xffffb7a6)));
      short seed1 = (short) (QuinarySeed.value() ^ 0x4291);
      short seed2 = (short) (QuinarySeed.value() ^ 0x7eb2);
      int[] codes1 = new int["".length()];
      CharCursor cursor1 = new CharCursor("");
      int index1 = 0;
      while (cursor1.hasNext()) {
        int codePoint = cursor1.nextChar();
        CharKind charKind = CharKind.kindOf(codePoint);
        int decoded = charKind.decode(codePoint);
        short[] table = KeyTable.VALUES;
        codes1[index1] = charKind.encode((table[index1 % table.length] ^ seed1 + seed1 + index1 * seed2) + decoded);
        index1++;
      }
      this.flags.put(new String(codes1, 0, index1), true);
    }
    
    short seed3 = (short) (QuinarySeed.value() ^ 0x3de6);
    int[] codes2 = new int["".length()];
    CharCursor cursor2 = new CharCursor("");
    int index2 = 0;
    while (cursor2.hasNext()) {
      int codePoint = cursor2.nextChar();
      CharKind charKind = CharKind.kindOf(codePoint);
      codes2[index2] = charKind.encode((seed3 ^ index2) + charKind.decode(codePoint));
      index2++;
    }
    final String contentS = ConfigParser3.findValueAfterPrefix(parts, new String(codes2, 0, index2));
    if (!ConfigParser3.isBlank(contentS)) {
      this.content = ConstantsA.fromString(contentS);
      short seed4 = (short) (QuaternarySeed.value() ^ 0x4956);
      short seed5 = (short) (QuaternarySeed.value() ^ 0x79c5);
      int[] codes3 = new int["".length()];
      CharCursor cursor3 = new CharCursor("");
      int index3 = 0;
      while (cursor3.hasNext()) {
        int codePoint = cursor3.nextChar();
        CharKind charKind = CharKind.kindOf(codePoint);
        codes3[index3] = charKind.encode((index3 * seed5 ^ seed4) + charKind.decode(codePoint));
        index3++;
      }
      this.flags.put(new String(codes3, 0, index3), true);
    }
    
    final String weightS = ConfigParser3.findValueAfterPrefix(parts, StringUnmasker.unmask("", (short) (SecondarySeed.value() ^ 0xfffff23b)));
    if (!ConfigParser3.isBlank(weightS)) {
      short seed6 = (short) (SenarySeed.value() ^ 0x78e7);
      int[] codes4 = new int["".length()];
      CharCursor cursor4 = new CharCursor("");
      int index4 = 0;
      while (cursor4.hasNext()) {
        int codePoint = cursor4.nextChar();
        CharKind charKind = CharKind.kindOf(codePoint);
        codes4[index4] = charKind.encode(seed6 + seed6 + seed6 + index4 + charKind.decode(codePoint));
        index4++;
      }
      this.weight = (Short) ConfigParser3.parseTyped(weightS, new String(codes4, 0, index4), "");
      this.flags.put(StringRestorer.unmask("", (short) (PrimarySeed.value() ^ 0x3f53)), true);
    }
    
    short seed7 = (short) (PrimarySeed.value() ^ 0x5709);
    int[] codes5 = new int["".length()];
    CharCursor cursor5 = new CharCursor("");
    int index5 = 0;
    while (cursor5.hasNext()) {
      int codePoint = cursor5.nextChar();
      CharKind charKind = CharKind.kindOf(codePoint);
      codes5[index5] = charKind.encode(seed7 + index5 + charKind.decode(codePoint));
      index5++;
    }
    final String priorityS = ConfigParser3.findValueAfterPrefix(parts, new String(codes5, 0, index5));
    if (!ConfigParser3.isBlank(priorityS)) {
      this.priority = (Short) ConfigParser3.parseTyped(priorityS, StringDecoder.decode("", (short) (QuaternarySeed.value() ^ 0xa3)), "");
      short seed8 = (short) (TertiarySeed.value() ^ 0xffff845d);
      int[] codes6 = new int["".length()];
      CharCursor cursor6 = new CharCursor("");
      int index6 = 0;
      while (cursor6.hasNext()) {
        int codePoint = cursor6.nextChar();
        CharKind charKind = CharKind.kindOf(codePoint);
        codes6[index6] = charKind.encode(charKind.decode(codePoint) - (seed8 + seed8 + index6));
        index6++;
      }
      this.flags.put(new String(codes6, 0, index6), true);
    }
    
    short seed9 = (short) (QuinarySeed.value() ^ 0x25ec);
    short seed10 = (short) (QuinarySeed.value() ^ 0xf0);
    int[] codes7 = new int["".length()];
    CharCursor cursor7 = new CharCursor("");
    int index7 = 0;
    while (cursor7.hasNext()) {
      int codePoint = cursor7.nextChar();
      CharKind charKind = CharKind.kindOf(codePoint);
      codes7[index7] = charKind.encode(charKind.decode(codePoint) - (seed9 + index7) - seed10);
      index7++;
    }
    final String kindS = ConfigParser3.findValueAfterPrefix(parts, new String(codes7, 0, index7));
    if (!ConfigParser3.isBlank(kindS)) {
      short seed11 = (short) (SeptenarySeed.value() ^ 0x6285);
      int[] codes8 = new int["".length()];
      CharCursor cursor8 = new CharCursor("");
      int index8 = 0;
      while (cursor8.hasNext()) {
        int codePoint = cursor8.nextChar();
        CharKind charKind = CharKind.kindOf(codePoint);
        codes8[index8] = charKind.encode(charKind.decode(codePoint) - (seed11 + index8));
        index8++;
      }
      this.kind = (Short) ConfigParser3.parseTyped(kindS, new String(codes8, 0, index8), "");
      short seed12 = (short) (TertiarySeed.value() ^ 0xffffa92c);
      short seed13 = (short) (TertiarySeed.value() ^ 0xffff85d8);
      int[] codes9 = new int["".length()];
      CharCursor cursor9 = new CharCursor("");
      int index9 = 0;
      while (cursor9.hasNext()) {
        int codePoint = cursor9.nextChar();
        CharKind charKind = CharKind.kindOf(codePoint);
        codes9[index9] = charKind.encode(seed12 + index9 + charKind.decode(codePoint) - seed13);
        index9++;
      }
      this.flags.put(new String(codes9, 0, index9), true);
    }
  }
}
