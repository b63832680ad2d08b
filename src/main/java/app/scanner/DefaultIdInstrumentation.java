/*
 * Supplies a fixed pair of default IDs to the instrumentation framework. getIds builds the list
 * anew on each call, getInitialDefaultID takes its first entry, and enumerate hands the whole list
 * to the method result.
 */
package app.scanner;

import com.velmelia.instrumentation.IInstrumentationSingleton;
import com.velmelia.instrumentation.InstrumentationFactory;
import com.velmelia.instrumentation.InstrumentationSingletonBase;
import com.rhomobile.rhodes.api.IMethodResult;

import java.util.LinkedList;
import java.util.List;

public class DefaultIdInstrumentation extends InstrumentationSingletonBase implements IInstrumentationSingleton {

	public DefaultIdInstrumentation(InstrumentationFactory factory) {
		super(factory);
	}

	public List<Object> getIds() {
		List<Object> ids = new LinkedList<Object>();
		// The first ID is decoded from a text using two keys derived from the seed.
		ids.add(ApkIntegrityChecker.decodeMixed(",-=5", (short) (ScrambledRandom.getSeedInt() ^ 0xb2a), (short) (ScrambledRandom.getSeedInt() ^ 0x7165)));
		short key = (short) (TertiarySeed.getSeedInt() ^ 0x4dde);
		int[] chars = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
			// The second ID raises each code point's offset by the key XORed with its index.
			chars[count] = mapper.fromOffset((key ^ count) + mapper.toOffset(codePoint));
			count++;
		}
		ids.add(new String(chars, 0, count));
		return ids;
	}

	@Override
	public String getInitialDefaultID() {
		return (String) getIds().get(0);
	}

	@Override
	public void enumerate(IMethodResult result) {
		result.set(getIds());
	}

}
