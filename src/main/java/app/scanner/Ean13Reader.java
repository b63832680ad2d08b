package app.scanner;

/**
 * Builds a Token5 from a 13-character result whose contents start with one
 * of two known prefixes.
 */
public class Ean13Reader extends HttpUtils {

  public static Token5 parse(Payload result) {
    Token5 token = null;
    if (NamedConstant.entry6.equals(result.getKind())) {
      String contents = result.getName();
      if (contents != null && contents.length() == 13 &&
              (contents.startsWith(CryptoUtil.decodeXorStringA("", (short) (XorKeyD.getKey() ^ 0x21de)))
                      || contents.startsWith(Mixer.decodeStringSum("", (short) (XorKeyD.getKey() ^ 0x7244))))) {
        token = new Token5(contents);
      }
    }
    return token;
  }
}
