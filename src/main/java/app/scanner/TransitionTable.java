/*
 * Builds a static state machine for reading JSON objects, once per class load. A grid indexed by
 * the current ActionType and the incoming Event names the next ActionType, and a map records the
 * events each state accepts. Every cell starts as INVALID, and addTransition fills in the legal
 * moves through TransitionTable2.addTransition, which receives both structures. Instances, each
 * built around a JsonStreamReader, return these shared tables from getTransitionTable and
 * getInputsByState.
 */
package app.scanner;

import java.lang.reflect.Array;
import java.util.EnumMap;
import java.util.Set;

public class TransitionTable extends TransitionTable2
{
    public static final ActionType[][] transitionTable;
    public static final EnumMap<ActionType, Set<Event>> stateMap;
    
    static {
        // One row per ActionType constant and one column per Event constant.
        transitionTable = (ActionType[][])Array.newInstance(ActionType.class, ActionType.values().length, Event.values().length);
        stateMap = new EnumMap<ActionType, Set<Event>>(ActionType.class);
        for (int i = 0; i < TransitionTable.transitionTable.length; ++i) {
            for (int j = 0; j < TransitionTable.transitionTable[i].length; ++j) {
                // Any pair not listed below stays INVALID; that is how illegal input, such as a
                // colon right after a value, is represented.
                TransitionTable.transitionTable[i][j] = ActionType.INVALID;
            }
        }
        // Trace for {"a":1}: OBJECT_START, then STRING gives NAME, COLON gives AFTER_COLON, NUMBER
        // gives NUMBER_VALUE, END_OBJECT gives OBJECT_END, and END_DOCUMENT gives DOCUMENT_END.
        addTransition(ActionType.OBJECT_START, Event.END_OBJECT, ActionType.OBJECT_END);
        addTransition(ActionType.OBJECT_START, Event.STRING, ActionType.NAME);
        addTransition(ActionType.NAME, Event.COLON, ActionType.AFTER_COLON);
        addTransition(ActionType.AFTER_COLON, Event.STRING, ActionType.STRING_VALUE);
        addTransition(ActionType.AFTER_COLON, Event.NUMBER, ActionType.NUMBER_VALUE);
        addTransition(ActionType.AFTER_COLON, Event.TRUE, ActionType.TRUE_VALUE);
        addTransition(ActionType.AFTER_COLON, Event.FALSE, ActionType.FALSE_VALUE);
        addTransition(ActionType.AFTER_COLON, Event.NULL, ActionType.NULL_VALUE);
        // A nested object re-enters OBJECT_START. After it closes, OBJECT_END accepts another
        // END_OBJECT or a COMMA to continue the outer object.
        addTransition(ActionType.AFTER_COLON, Event.BEGIN_OBJECT, ActionType.OBJECT_START);
        addTransition(ActionType.AFTER_COLON, Event.BEGIN_ARRAY, ActionType.ARRAY_START);
        addTransition(ActionType.STRING_VALUE, Event.END_OBJECT, ActionType.OBJECT_END);
        addTransition(ActionType.STRING_VALUE, Event.COMMA, ActionType.AFTER_COMMA);
        addTransition(ActionType.NUMBER_VALUE, Event.END_OBJECT, ActionType.OBJECT_END);
        addTransition(ActionType.NUMBER_VALUE, Event.COMMA, ActionType.AFTER_COMMA);
        addTransition(ActionType.TRUE_VALUE, Event.END_OBJECT, ActionType.OBJECT_END);
        addTransition(ActionType.TRUE_VALUE, Event.COMMA, ActionType.AFTER_COMMA);
        addTransition(ActionType.FALSE_VALUE, Event.END_OBJECT, ActionType.OBJECT_END);
        addTransition(ActionType.FALSE_VALUE, Event.COMMA, ActionType.AFTER_COMMA);
        addTransition(ActionType.NULL_VALUE, Event.END_OBJECT, ActionType.OBJECT_END);
        addTransition(ActionType.NULL_VALUE, Event.COMMA, ActionType.AFTER_COMMA);
        // After a comma only a string name is accepted, so a trailing comma before the closing
        // brace lands on INVALID.
        addTransition(ActionType.AFTER_COMMA, Event.STRING, ActionType.NAME);
        addTransition(ActionType.OBJECT_END, Event.END_OBJECT, ActionType.OBJECT_END);
        addTransition(ActionType.OBJECT_END, Event.COMMA, ActionType.AFTER_COMMA);
        // Only OBJECT_END can move to DOCUMENT_END, so a document must end right after a closing
        // brace.
        addTransition(ActionType.OBJECT_END, Event.END_DOCUMENT, ActionType.DOCUMENT_END);
        // From ARRAY_END only a comma or the end of the enclosing object is accepted.
        addTransition(ActionType.ARRAY_END, Event.COMMA, ActionType.AFTER_COMMA);
        addTransition(ActionType.ARRAY_END, Event.END_OBJECT, ActionType.OBJECT_END);
    }
    
    public TransitionTable(final JsonStreamReader jsonStreamReader) {
        super(jsonStreamReader);
    }
    
    /**
     * Writes into the shared static tables, so a call made after class load changes behavior for
     * every instance.
     */
    public static void addTransition(final ActionType startState, final Event input, final ActionType resultState) {
        TransitionTable2.addTransition(TransitionTable.transitionTable, TransitionTable.stateMap, startState, input, resultState);
    }
    
    @Override
    public EnumMap<ActionType, Set<Event>> getInputsByState() {
        // Returns the shared map itself, so a caller's changes affect every instance.
        return TransitionTable.stateMap;
    }
    
    @Override
    public ActionType[][] getTransitionTable() {
        return TransitionTable.transitionTable;
    }
}
