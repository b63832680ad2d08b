/*
 * Parses a delimited string into a DualIndexSpec that holds the positions of two named fields.
 * parse splits the input on a separator from a decode helper. Then, for each of two markers, it
 * checks whether the raw input contains that marker and, if so, stores the position of a field
 * name in the split list. getPayload tags every spec with Category3.INDEX.
 */
package app.scanner;

import java.util.Arrays;
import java.util.List;

public class DualIndexSpec extends BaseTypeHandler
{
/**
 * A value of -1 means the marker was absent or the field name did not occur, since List.indexOf
 * also returns -1 on a miss.
 */
public int firstIndex = -1;
public int secondIndex = -1;

public static DualIndexSpec parse(String str)
{
DualIndexSpec spec = new DualIndexSpec();
List<String> fields = Arrays.asList(
str.split(
        ScannerHelpers.decodeXorIndex("",
                (short) (XorKeyD.getKey() ^ 0x5159))
)
);
// The marker text is rebuilt per code point by adding three times markerKey plus the position to
// each value.
short markerKey = (short) (PseudoRandom.getSeed() ^ 0xffffdae3);
int[] markerPoints = new int["".length()];
CodePointReader markerReader = new CodePointReader("");
int markerLength = 0;
while (markerReader.hasNext())
{
int codePoint = markerReader.nextCodePoint();
CharMapper mapper = CharMapper.forCodePoint(codePoint);
markerPoints[markerLength] = mapper.fromValue(markerKey + markerKey + markerKey + markerLength + mapper.toValue(codePoint));
markerLength++;
}
// The test runs on the whole raw string, not on the split fields, so a marker anywhere in the
// input enables the lookup.
if (str.contains(new String(markerPoints, 0, markerLength)))
{
short fieldKey = (short) (PseudoRandom.getSeed() ^ 0xffffaebf);
int[] fieldPoints = new int["".length()];
CodePointReader fieldReader = new CodePointReader("");
int fieldLength = 0;
while (fieldReader.hasNext())
{
int codePoint = fieldReader.nextCodePoint();
CharMapper mapper = CharMapper.forCodePoint(codePoint);
int value = mapper.toValue(codePoint);
short[] keys = KeyTable.keys;
// Because + binds tighter than ^, the amount subtracted is keys[i % keys.length] ^ (fieldKey + i);
// at position 2 that is keys[2] ^ (fieldKey + 2).
fieldPoints[fieldLength] = mapper.fromValue(value - (keys[fieldLength % keys.length] ^ fieldKey + fieldLength));
fieldLength++;
}
// Only a field equal to the whole name counts, and the first such field wins when names repeat.
spec.firstIndex = fields.indexOf(new String(fieldPoints, 0, fieldLength));
}
if (str.contains(CryptoUtil.decodeXorStringA("",
        (short) (RandomSource2.getSeedValue() ^ 0x992))))
{
short fieldKey = (short) (PcgRandom.getSalt() ^ 0x75c9);
int[] fieldPoints = new int["".length()];
CodePointReader fieldReader = new CodePointReader("");
int fieldLength = 0;
while (fieldReader.hasNext())
{
int codePoint = fieldReader.nextCodePoint();
CharMapper mapper = CharMapper.forCodePoint(codePoint);
fieldPoints[fieldLength] = mapper.fromValue(fieldKey + fieldKey + fieldLength + mapper.toValue(codePoint));
fieldLength++;
}
spec.secondIndex = fields.indexOf(new String(fieldPoints, 0, fieldLength));
}
return spec;
}

@Override
public Category3 getPayload()
{
return Category3.INDEX;
}
}
