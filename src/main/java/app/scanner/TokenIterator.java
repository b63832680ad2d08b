package app.scanner;

import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a JsonStreamReader's tokens through its transition tables: each token moves the reader's
 * state, opening an object or array pushes the table in use and closing one pops it, and every
 * state that stands for an event hands that event on.
 */
public class TokenIterator implements Iterator<JsonToken2> {
    public final JsonStreamReader reader;

    public TokenIterator(JsonStreamReader reader, Object unused) {
        this.reader = reader;
    }

    /** False once the text has ended: after the outermost object or array only the end may follow. */
    @Override
    public boolean hasNext() {
        if (reader.state == ActionType.DOCUMENT_END || reader.state == ActionType.DONE) {
            return false;
        }
        if (reader.stateStack.isEmpty() && reader.state != ActionType.START) {
            Event input = readToken();
            if (input != Event.END_DOCUMENT) {
                throw new ScanException2(String.valueOf(input), reader.getLocation());
            }
            reader.state = reader.currentState.nextState(reader.state, input);
            return false;
        }
        return true;
    }

    @Override
    public JsonToken2 next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        while (true) {
            Event input = readToken();
            ActionType state = reader.currentState.nextState(reader.state, input);
            JsonToken2 event;
            switch (state) {
                case OBJECT_START:
                    open(new TransitionTable(reader), state);
                    event = JsonToken2.START_OBJECT;
                    break;
                case ARRAY_START:
                    open(new TransitionTable3(reader), state);
                    event = JsonToken2.START_ARRAY;
                    break;
                case OBJECT_END:
                    close(state, ActionType.OBJECT_END, ActionType.AFTER_OBJECT);
                    event = JsonToken2.END_OBJECT;
                    break;
                case AFTER_ARRAY:
                    close(state, ActionType.ARRAY_END, ActionType.AFTER_ARRAY);
                    event = JsonToken2.END_ARRAY;
                    break;
                case NAME:
                    reader.state = state;
                    event = JsonToken2.KEY_NAME;
                    break;
                case STRING_VALUE:
                case AFTER_STRING:
                    reader.state = state;
                    event = JsonToken2.VALUE_STRING;
                    break;
                case NUMBER_VALUE:
                case AFTER_NUMBER:
                    reader.state = state;
                    event = JsonToken2.VALUE_NUMBER;
                    break;
                case TRUE_VALUE:
                case AFTER_TRUE:
                    reader.state = state;
                    event = JsonToken2.VALUE_TRUE;
                    break;
                case FALSE_VALUE:
                case AFTER_FALSE:
                    reader.state = state;
                    event = JsonToken2.VALUE_FALSE;
                    break;
                case NULL_VALUE:
                case AFTER_NULL:
                    reader.state = state;
                    event = JsonToken2.VALUE_NULL;
                    break;
                case DOCUMENT_END:
                case DONE:
                    // the text ended inside an object or array
                    throw new ScanException2(String.valueOf(input), reader.getLocation());
                default:
                    // a colon or a comma: no event, read on
                    reader.state = state;
                    continue;
            }
            reader.currentToken = event;
            return event;
        }
    }

    private Event readToken() {
        try {
            return reader.scanner.nextToken();
        } catch (IOException e) {
            throw new AppRuntimeException(e.getMessage(), e);
        }
    }

    private void open(TransitionTable2 table, ActionType state) {
        reader.stateStack.push(reader.currentState);
        reader.currentState = table;
        reader.state = state;
    }

    /** Pops the table of the enclosing object or array, in the state that follows the closed value there. */
    private void close(ActionType closed, ActionType inObject, ActionType inArray) {
        TransitionTable2 parent = reader.stateStack.pop();
        if (parent instanceof TransitionTable4) {
            // the outermost value closed: its table reads the end of the text
            reader.state = closed;
            return;
        }
        reader.currentState = parent;
        reader.state = parent instanceof TransitionTable3 ? inArray : inObject;
    }
}
