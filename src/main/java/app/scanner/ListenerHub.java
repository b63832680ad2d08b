/*
 * Keeps a list of listeners and a fixed source object, and broadcasts StatusEvents. A sent command
 * goes to each listener's onStarted, and a received reply goes to onStopped. Each listener is cast
 * to ChangeListener, which addListener guarantees for entries added through this class.
 */
package app.scanner;

import java.io.Serializable;
import java.util.EventListener;

public class ListenerHub implements Serializable {

    public static final long serialVersionUID2 = -8017692739988399978L;

    public final ListenerList listeners = new ListenerList();
    public final Object source;

    public ListenerHub(final Object source) {
        this.source = source;
    }

    /**
     * Builds one event carrying the command and message, and passes that same instance to each
     * listener in list order.
     */
    public void fireCommandSent(String command, String message) {
        StatusEvent event = new StatusEvent(source, command, message);
        for (EventListener listener : listeners) {
            ((ChangeListener) listener).onStarted(event);
        }
    }

    /**
     * The reply code, rather than a command string, goes into the event given to each onStopped.
     */
    public void fireReplyReceived(int replyCode, String message) {
        StatusEvent event = new StatusEvent(source, replyCode, message);
        for (EventListener listener : listeners) {
            ((ChangeListener) listener).onStopped(event);
        }
    }

    public void addListener(final ChangeListener listener) {
        listeners.addListener(listener);
    }

    public void removeListener(final ChangeListener listener) {
        listeners.removeListener(listener);
    }

    public int listenerCount() {
        return listeners.size();
    }

}
