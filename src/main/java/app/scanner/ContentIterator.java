/*
 * Abstract iterator base whose factory forSource picks a concrete iterator by the runtime type of
 * its operand. A RowCursor gets an ItemIterator and a PropertyMap gets an EntryIterator2. Any
 * other kind raises an AppRuntimeException whose message ends with the operand. Subclasses must
 * also supply currentValue.
 */
package app.scanner;

import java.util.Iterator;

public abstract class ContentIterator implements Iterator
{

public ContentIterator()
{
}

public static ContentIterator forSource(ValueKind pvarOperand)
{
if (pvarOperand instanceof RowCursor)
{
RowCursor pjcbOperand = (RowCursor) pvarOperand;
return new ItemIterator(pjcbOperand);
}
else if (pvarOperand instanceof PropertyMap)
{
PropertyMap pjpl_OperandJSON = (PropertyMap) pvarOperand;
return new EntryIterator2(pjpl_OperandJSON);
}
else
{
// The message prefix is rebuilt one code point at a time, lowering each value by three times key
// plus its position.
short key = (short) (XorKeyD.getKey() ^ 0x3fa0);
int[] codePoints = new int["".length()];
CodePointReader reader = new CodePointReader("");
int index = 0;
while (reader.hasNext())
{
int codePoint = reader.nextCodePoint();
CharMapper mapper = CharMapper.forCodePoint(codePoint);
codePoints[index] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + key + index));
index++;
}
throw new AppRuntimeException(
new StringBuilder().append(new String(codePoints, 0, index)).append(pvarOperand).toString());
}
}

public abstract ValueKind currentValue() ;
}
