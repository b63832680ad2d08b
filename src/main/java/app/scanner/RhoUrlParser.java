/*
 * Builds a QueryString from a Payload's name when that name starts with one of several computed
 * prefixes. It returns null when the name is null or no prefix matches. On a match it drops the
 * first six characters and splits the rest at the first colon into path and query.
 */
package app.scanner;

public final class RhoUrlParser extends HttpUtils
{
  public static QueryString parse(Payload iRhoUrl )
  {
    QueryString rhoUri = null;
    String name = iRhoUrl.getName();
    if (name != null )
    {
      String firstPrefixText = "";
      short firstPrefixSeed = (short) (KeyProviderB.getSeedInt() ^ 0x5d);
      int[] firstPrefixChars = new int[firstPrefixText.length()];
      CodePointReader firstPrefixReader = new CodePointReader(firstPrefixText);
      int firstPrefixLength = 0;
      while (firstPrefixReader.hasNext())
      {
        int codePoint = firstPrefixReader.next();
        CharMapper mapper = CharMapper.forCodePoint(codePoint);
        // Each prefix code point has three times the seed plus its index subtracted, so the shift
        // grows by one per position.
        firstPrefixChars[firstPrefixLength] = mapper.toCodePoint(mapper.toValue(codePoint) - (firstPrefixSeed + firstPrefixSeed + firstPrefixSeed + firstPrefixLength));
        firstPrefixLength++;
      }

      // Three prefixes are tested first. Only when none of them matches is a fourth, built below,
      // tried as a last chance.
      if ( !name.startsWith(new String(firstPrefixChars, 0, firstPrefixLength)) && !name.startsWith(StringDecoderD2.decodeXorStringC("", (short) (PseudoRandom.getSeed() ^ 0xffffccec), (short) (PseudoRandom.getSeed() ^ 0xffff8dcb))) && !name.startsWith(StringDecoderJ.decodeMixed("", (short) (KeyProviderB.getSeedInt() ^ 0xed8), (short) (KeyProviderB.getSeedInt() ^ 0x5dec))))
      {
        String lastPrefixText = "";
        short lastPrefixSeed = (short) (KeySeedB.getKey() ^ 0x73f0);
        int[] lastPrefixChars = new int[lastPrefixText.length()];
        CodePointReader lastPrefixReader = new CodePointReader(lastPrefixText);
        int lastPrefixLength = 0;
        while (lastPrefixReader.hasNext())
        {
          int codePoint = lastPrefixReader.next();
          CharMapper mapper = CharMapper.forCodePoint(codePoint);
          lastPrefixChars[lastPrefixLength] = mapper.toCodePoint((lastPrefixSeed ^ lastPrefixLength) + mapper.toValue(codePoint));
          lastPrefixLength++;
        }
        // Returning rhoUri here gives null, because it is assigned only after every check has
        // passed.
        if ( !name.startsWith(new String(lastPrefixChars, 0, lastPrefixLength)) )
        {
          return rhoUri;
        }
      }
      // Drop the six-character prefix and split off what follows ':'
      String path = name.substring( 6 );
      String query = null;
      // 0x3A is the colon, and only the first one splits. For example, a remainder "page:id=1:x"
      // gives path "page" and query "id=1:x". With no colon the whole remainder is the path and
      // the query stays null.
      int pos = path.indexOf( (char )0x3A );
      if ( pos >= 0 )
      {
        query = path.substring( pos + 1 );
        path = path.substring( 0, pos );
      }
      // Only the path and query are filled in; the two middle arguments are passed as null.
      rhoUri = new QueryString( path, null, null, query );
    }
    return rhoUri;
  }
}
