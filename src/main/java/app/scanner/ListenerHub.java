package app.scanner;

import java.io.Serializable;
import java.util.EventListener;

public class ListenerHub implements Serializable {

    public static final long serialVersionUID2 = -8017692739988399978L;

    public final ListenerList listeners = new ListenerList();
    public final Object source;

    public ListenerHub(final Object sourceClass) {
        this.source = sourceClass;
    }

    public void fireStringChange(String oldValue, String newValue) {
        StatusEvent event = new StatusEvent(source, oldValue, newValue);
        for (EventListener listener : listeners) {
            ((ChangeListener) listener).onStarted(event);
        }
    }

    public void fireIntChange(int oldValue, String newValue) {
        StatusEvent event = new StatusEvent(source, oldValue, newValue);
        for (EventListener listener : listeners) {
            ((ChangeListener) listener).onStopped(event);
        }
    }

    public void addListener(final ChangeListener g) {
        listeners.addListener(g);
    }

    public void removeListener(final ChangeListener g) {
        listeners.removeListener(g);
    }

    public int listenerCount() {
        return listeners.size();
    }

}
