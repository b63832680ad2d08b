/*
 * Runs one Dispatcher.dispatch call on its own named thread, passing the owner, item list,
 * listener and options captured by the constructor; a CodedException from that call ends the
 * thread without being reported or rethrown.
 */
package app.scanner;

import java.util.ArrayList;

public class DispatchThread extends Thread {

    public final TaskOptions callback;
    public final ArrayList items;
    public final DispatchListener listener;
    public final Dispatcher owner;

    public DispatchThread(Dispatcher owner, String str, ArrayList itemList, DispatchListener listener, TaskOptions callback) {
        super(str);
        this.owner = owner;
        this.items = itemList;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Dispatcher.dispatch(owner, items, listener, callback);
        } catch (CodedException e) {
            // failures are ignored
        }
    }

}
