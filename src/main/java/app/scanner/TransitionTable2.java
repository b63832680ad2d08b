/*
 * Drives a table-based state machine: subclasses provide a grid of next states and a map of
 * allowed inputs per state, usually filled through addTransition. nextState looks up the cell and
 * throws with the parser location when the move is invalid.
 */
package app.scanner;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Set;

public abstract class TransitionTable2 {
	/**
	 * Supplies the location reported in errors.
	 */
	public final JsonStreamReader context;

	/**
	 * Rows are indexed by ActionType ordinal and columns by Event ordinal.
	 */
	public abstract ActionType[][] getTransitionTable();
	
	public TransitionTable2(JsonStreamReader context) {
		this.context = context;
	}

	/**
	 * Example: current state with ordinal 2 and input with ordinal 5 returns table[2][5].
	 */
	public ActionType nextState(ActionType currentState, Event input) {
		ActionType nextState = getTransitionTable()[currentState.ordinal()][input.ordinal()];

		// The error message includes the input, the context location twice, and the inputs this
		// state accepts, taken from getInputsByState.
		if (nextState == ActionType.INVALID) {
			short key1 = (short) (PseudoRandom.getSeed() ^ 0xffff8a11);
			int[] chars1 = new int["".length()];
			TextScanner scanner1 = new TextScanner("");
			int count1 = 0;
			while (scanner1.hasNext()) {
				int c = scanner1.nextChar();
				CharClassifier kind = CharClassifier.kindOf(c);
				chars1[count1] = kind.encode(key1 + key1 + key1 + count1 + kind.decode(c));
				count1++;
			}

			short key2 = (short) (KeySeedC.getSeed() ^ 0x5687);
			int[] chars2 = new int["".length()];
			TextScanner scanner2 = new TextScanner("");
			int count2 = 0;
			while (scanner2.hasNext()) {
				int c = scanner2.nextChar();
				CharClassifier kind = CharClassifier.kindOf(c);
				// Precedence makes this table key XOR (key2 + count2).
				chars2[count2] = kind.encode(kind.decode(c) - (KeyTable.keys[count2 % KeyTable.keys.length] ^ key2 + count2));
				count2++;
			}

			short key3 = (short) (ScrambledRandom.getSeedInt() ^ 0x450);
			int[] chars3 = new int["".length()];
			TextScanner scanner3 = new TextScanner("");
			int count3 = 0;
			while (scanner3.hasNext()) {
				int c = scanner3.nextChar();
				CharClassifier kind = CharClassifier.kindOf(c);
				chars3[count3] = kind.encode(key3 + count3 + kind.decode(c));
				count3++;
			}

			throw new ScanException2(
				new String(chars1, 0, count1) +
				input +
				new String(chars2, 0, count2) +
				context.getLocation() +
				new String(chars3, 0, count3) +
				TextDecoder.decode("", (short) (XorShiftRandom.getSeedInt() ^ 0x4502)) +
				getInputsByState().get(currentState),
				context.getLocation()
			);
		}

		return nextState;
	}

	/**
	 * Sets one cell and records the input as allowed for the state. Adding the same pair again
	 * overwrites the cell, and the set ignores the duplicate.
	 */
	public static void addTransition(
		ActionType[][] table,
		EnumMap<ActionType, Set<Event>> inputsByState,
		ActionType currentState,
		Event input,
		ActionType nextState
	) {
		table[currentState.ordinal()][input.ordinal()] = nextState;
		Set<Event> inputs = inputsByState.get(currentState);

		// Each state's input set is created lazily the first time that state gets a transition.
		if (inputs == null) {
			inputs = EnumSet.noneOf(Event.class);
			inputsByState.put(currentState, inputs);
		}

		inputs.add(input);
	}

	public abstract EnumMap<ActionType, Set<Event>> getInputsByState();
}
