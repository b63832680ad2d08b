/*
 * A TitledItem whose handler kind is VERSION. getTitle builds a string by lowering each code point
 * by three times a key plus its index, then returns it lower-cased. setTitle builds a separator
 * the same way, splits its argument on it, and splits the first piece again.
 */
package app.scanner;

import java.util.HashMap;
import java.util.Locale;

public class VersionInfo2 extends TitledItem {

  public static final String DEFAULT_TAG;

  public VersionInfo2() {
    new HashMap<>();
  }

  @Override
  public String getTitle() {
    StringBuilder builder = new StringBuilder();
    Locale locale = Locale.ENGLISH;
    short key = (short) (MixKey.get() ^ 0xffffb219);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int length = 0;
    while (reader.hasNext()) {
      int cp = reader.next();
      CharCodec codec = CharCodec.forChar(cp);
      // Subtracts 3*key + index, so index 0 subtracts 3*key.
      codes[length] = codec.fromCode(codec.toCode(cp) - (key + key + key + length));
      length++;
    }
    // Locale.ENGLISH keeps lower-casing independent of the device locale; under a Turkish locale,
    // for example, "I" would become a dotless i.
    return builder.append(new String(codes, 0, length).toLowerCase(locale)).toString();
  }

  @Override
  public Kind2 getHandler() {
    return Kind2.VERSION;
  }

  @Override
  public void setTitle(String packageAsString) {
    short xorKey = (short) (TwistKey.get() ^ 0x72);
    short step = (short) (TwistKey.get() ^ 0x748e);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int length = 0;
    while (reader.hasNext()) {
      int cp = reader.next();
      CharCodec codec = CharCodec.forChar(cp);
      // Each code is lowered by (index*step) ^ xorKey.
      codes[length] = codec.fromCode(codec.toCode(cp) - (length * step ^ xorKey));
      length++;
    }
    // The split result is not kept.
    packageAsString.split(new String(codes, 0, length))[0].split(PairDecoder.decodeIndexXor("", (short) (SeedKey.get() ^ 0x5cc5), (short) (SeedKey.get() ^ 0xfff)));
  }
  static {
    int key = BaseKey.get() ^ 0x322a89bd;
    DEFAULT_TAG = Mixer.decodeStringTable("", (short) (SaltKey.get() ^ key));
  }

}
