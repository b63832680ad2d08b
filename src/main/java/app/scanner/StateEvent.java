/*
 * An EventObject that carries the option it belongs to, an integer state, and a done flag that
 * handlers set through markDone and read through isDone. The static EMPTY constant is built once
 * at class load.
 */
package app.scanner;

import java.util.EventObject;

public abstract class StateEvent extends EventObject {

	/**
	 * done starts false and can only be set, never cleared again.
	 */
	public boolean done = false;

	public AbstractOption owner;

	/**
	 * The -1 default is overwritten by the only constructor, so every event holds the state it was
	 * given.
	 */
	public int state = -1;

	public static final String EMPTY;

	// The constant is decoded one code point at a time.
	static {
		int key = Mixer.getComplexKey() ^ 0x3eb7144b;
		// The three constants are XORed together first, and the result is XORed with the seed to
		// give base.
		short base = (short) (SeedKeyC.getSeed() ^ (0x47318fda ^ 0x375688af ^ 0x7067431d));
		short offset = (short) (SeedKeyC.getSeed() ^ key);
		int[] codePoints = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			// Each output is the codec value plus base, offset and the position.
			codePoints[count] = codec.toCodePoint(base + count + codec.toValue(codePoint) + offset);
			count++;
		}
		EMPTY = new String(codePoints, 0, count);
	}

	public StateEvent(Object source, AbstractOption optionOwner, int optionState) {
		// EventObject throws IllegalArgumentException for a null source, so each event needs a
		// real source object.
		super(source);

		owner = optionOwner;
		state = optionState;
	}

	public int getState() {
		return state;
	}

	public AbstractOption getOwner() {
		return owner;
	}

	public void markDone() {
		done = true;
	}

	public boolean isDone() {
		return done;
	}

}
