package app.scanner;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParamIndexMapper {

	/**
	 * Returns, for each ranked parameter, the position of its label in paramNames.
	 * The position of one particular name is also written to indices[0].
	 *
	 * @throws ScannerException4 if a label is not among paramNames
	 */
	public static int[] mapIndices(RankedName[] rankedParams, String[] paramNames, int[] indices)
			throws ScannerException4 {

		Map<String, Integer> indexMap = new HashMap<String, Integer>();

		for(int i = 0; i < paramNames.length; ++i) {
			indexMap.put(paramNames[i], i);
			if(paramNames[i].toLowerCase().equals(StringDecoderB2.decode("", (short) (FieldKeyProvider.value() ^ 18404)))) {
				indices[0] = i;
			}
		}

		int[] result = new int[rankedParams.length];

		for(int i = 0; i < rankedParams.length; ++i) {
			Integer index = indexMap.get(rankedParams[i].label);

			if(null == index) {
				short key1 = (short) (BundleKeyProvider.value() ^ 0xfffff483);
				short key2 = (short) (BundleKeyProvider.value() ^ 0xffffd9ae);
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int j = 0;
				while (cursor.hasNext()) {
					int ch = cursor.nextChar();
					CharDecoder decoder = CharDecoder.forChar(ch);
					codes[j] = decoder.encode(decoder.decode(ch) - (key1 + j) - key2);
					j++;
				}
				throw new ScannerException4(new String(codes, 0, j));
			}

			result[i] = index;
		}

		return result;
	}

    /**
     * Builds a map from group 2 to group 1 of every entry matching the built-in pattern.
     */
    public static Map<String, String> buildMatchMap(String[] paramNames) {

        Map<String, String> result = new HashMap<>();

        short key = (short) (BundleKeyProvider.value() ^ 0xffffd9d5);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharDecoder decoder = CharDecoder.forChar(ch);
            codes[i] = decoder.encode(decoder.decode(ch) - (key + i));
            i++;
        }
        Pattern p = Pattern.compile(new String(codes, 0, i));

        for(String item : paramNames) {
            Matcher m = p.matcher(item);

            if(m.find() && m.groupCount() == 2) {
                result.put(m.group(2), m.group(1));
            }
        }

        return result;
    }
}
