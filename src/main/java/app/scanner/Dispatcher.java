package app.scanner;

import java.util.ArrayList;

/**
 * Runs a list of items through a DispatchListener, telling the TaskOptions when it begins; a DispatchThread
 * runs it off the caller's thread.
 */
public interface Dispatcher {
    void dispatch(ArrayList items, DispatchListener listener, TaskOptions callback) throws CodedException;

    static void dispatch(Dispatcher owner, ArrayList items, DispatchListener listener, TaskOptions callback)
            throws CodedException {
        owner.dispatch(items, listener, callback);
    }
}
