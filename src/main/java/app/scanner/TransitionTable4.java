package app.scanner;

import java.util.EnumMap;
import java.util.Set;

/**
 * The transition table before the first token: a JSON text starts with an object or an array.
 */
public class TransitionTable4 extends TransitionTable2 {
    public static final ActionType[][] transitions;
    public static final EnumMap<ActionType, Set<Event>> stateInputs;

    static {
        transitions = new ActionType[ActionType.values().length][Event.values().length];
        stateInputs = new EnumMap<>(ActionType.class);
        for (ActionType[] row : transitions) {
            java.util.Arrays.fill(row, ActionType.INVALID);
        }
        TransitionTable2.addTransition(transitions, stateInputs, ActionType.START, Event.BEGIN_OBJECT, ActionType.OBJECT_START);
        TransitionTable2.addTransition(transitions, stateInputs, ActionType.START, Event.BEGIN_ARRAY, ActionType.ARRAY_START);
    }

    public TransitionTable4(JsonStreamReader reader) {
        super(reader);
    }

    @Override
    public ActionType[][] getTransitionTable() {
        return transitions;
    }

    @Override
    public EnumMap<ActionType, Set<Event>> getInputsByState() {
        return stateInputs;
    }
}
