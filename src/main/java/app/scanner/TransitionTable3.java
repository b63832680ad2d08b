/*
 * Defines the state transitions used while parsing a JSON array: for each state and input event,
 * the state that follows. A static block fills one shared table, defaults every pair to INVALID,
 * and then registers the allowed moves through the parent's addTransition, which also records
 * per-state inputs. Each instance hands its tokenizer to the parent and returns the same two
 * static tables, so all instances share them.
 */
package app.scanner;

import java.util.EnumMap;
import java.util.Set;

public class TransitionTable3 extends TransitionTable2 {
   /**
    * Holds one row per ActionType constant and one column per Event constant.
    */
   public static final ActionType[][] transitions;
   /**
    * Filled alongside transitions through the parent's addTransition.
    */
   public static final EnumMap<ActionType, Set<Event>> stateInputs;

   public TransitionTable3(JsonStreamReader tokenizer) {
      super(tokenizer);
   }

   /**
    * Binds the parent's generic addTransition to this class's tables. The static block calls it
    * only after both tables are created, because they would still be null before that.
    */
   public static void addTransition(ActionType startState, Event input, ActionType resultState) {
      TransitionTable2.addTransition(transitions, stateInputs, startState, input, resultState);
   }

   @Override
   public ActionType[][] getTransitionTable() {
      return transitions;
   }

   @Override
   public EnumMap<ActionType, Set<Event>> getInputsByState() {
      return stateInputs;
   }

   static {
      // Both tables must exist before the default loop and the addTransition calls below.
      transitions = new ActionType[ActionType.values().length][Event.values().length];
      stateInputs = new EnumMap<>(ActionType.class);

      // Every pair not added below leads to the invalid state.
      for(int i = 0; i < transitions.length; ++i) {
         for(int j = 0; j < transitions[i].length; ++j) {
            transitions[i][j] = ActionType.INVALID;
         }
      }

      // Example: after the opening bracket, the elements 1 and true lead ARRAY_START to
      // AFTER_NUMBER, then AFTER_COMMA, then AFTER_TRUE, and a closing bracket then gives
      // AFTER_ARRAY.
      addTransition(ActionType.ARRAY_START, Event.STRING, ActionType.AFTER_STRING);
      addTransition(ActionType.ARRAY_START, Event.NUMBER, ActionType.AFTER_NUMBER);
      addTransition(ActionType.ARRAY_START, Event.TRUE, ActionType.AFTER_TRUE);
      addTransition(ActionType.ARRAY_START, Event.FALSE, ActionType.AFTER_FALSE);
      addTransition(ActionType.ARRAY_START, Event.NULL, ActionType.AFTER_NULL);
      // Nested values hand control on: an object goes to OBJECT_START and a nested array re-enters
      // ARRAY_START.
      addTransition(ActionType.ARRAY_START, Event.BEGIN_OBJECT, ActionType.OBJECT_START);
      addTransition(ActionType.ARRAY_START, Event.BEGIN_ARRAY, ActionType.ARRAY_START);
      addTransition(ActionType.ARRAY_START, Event.END_ARRAY, ActionType.AFTER_ARRAY);
      // After any scalar, only a comma or a closing bracket is accepted.
      addTransition(ActionType.AFTER_STRING, Event.COMMA, ActionType.AFTER_COMMA);
      addTransition(ActionType.AFTER_STRING, Event.END_ARRAY, ActionType.AFTER_ARRAY);
      addTransition(ActionType.AFTER_NUMBER, Event.COMMA, ActionType.AFTER_COMMA);
      addTransition(ActionType.AFTER_NUMBER, Event.END_ARRAY, ActionType.AFTER_ARRAY);
      addTransition(ActionType.AFTER_TRUE, Event.COMMA, ActionType.AFTER_COMMA);
      addTransition(ActionType.AFTER_TRUE, Event.END_ARRAY, ActionType.AFTER_ARRAY);
      addTransition(ActionType.AFTER_FALSE, Event.COMMA, ActionType.AFTER_COMMA);
      addTransition(ActionType.AFTER_FALSE, Event.END_ARRAY, ActionType.AFTER_ARRAY);
      addTransition(ActionType.AFTER_NULL, Event.COMMA, ActionType.AFTER_COMMA);
      addTransition(ActionType.AFTER_NULL, Event.END_ARRAY, ActionType.AFTER_ARRAY);
      // AFTER_COMMA has no END_ARRAY entry, so a trailing comma such as [1,] leads to INVALID.
      addTransition(ActionType.AFTER_COMMA, Event.STRING, ActionType.AFTER_STRING);
      addTransition(ActionType.AFTER_COMMA, Event.NUMBER, ActionType.AFTER_NUMBER);
      addTransition(ActionType.AFTER_COMMA, Event.TRUE, ActionType.AFTER_TRUE);
      addTransition(ActionType.AFTER_COMMA, Event.FALSE, ActionType.AFTER_FALSE);
      addTransition(ActionType.AFTER_COMMA, Event.NULL, ActionType.AFTER_NULL);
      addTransition(ActionType.AFTER_COMMA, Event.BEGIN_OBJECT, ActionType.OBJECT_START);
      addTransition(ActionType.AFTER_COMMA, Event.BEGIN_ARRAY, ActionType.ARRAY_START);
      // AFTER_ARRAY accepts another closing bracket for nesting, a comma, or END_DOCUMENT.
      // END_DOCUMENT is the only path to DONE in this table.
      addTransition(ActionType.AFTER_ARRAY, Event.END_ARRAY, ActionType.AFTER_ARRAY);
      addTransition(ActionType.AFTER_ARRAY, Event.COMMA, ActionType.AFTER_COMMA);
      addTransition(ActionType.AFTER_ARRAY, Event.END_DOCUMENT, ActionType.DONE);
      // After a nested object, a comma or a closing bracket follows, just as after a scalar.
      addTransition(ActionType.AFTER_OBJECT, Event.COMMA, ActionType.AFTER_COMMA);
      addTransition(ActionType.AFTER_OBJECT, Event.END_ARRAY, ActionType.AFTER_ARRAY);
   }
}
