package app.scanner;

import java.io.Serializable;
import java.util.EventListener;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerList implements Serializable, Iterable<EventListener> {

	public static final long SERIAL_ID = -1934227607974228213L;
	public final CopyOnWriteArrayList<EventListener>	listeners	= new CopyOnWriteArrayList<EventListener>();

	/**
     * Add an {@link EventListener}.
     * 
     * @param listener
     *            The listener to add.
     */
    public void addListener(final EventListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Remove an {@link EventListener}.
     * 
     * @param listener
     *            The listener to remove.
     */
    public void removeListener(final EventListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Returns the number of listener managed by this list.
     * 
     * @return The number of listener.
     */
    public int size() {
        return this.listeners.size();
    }

    /**
     * Returns an iterator over the list.
     * 
     * @return The iterator.
     */
    @Override
    public Iterator<EventListener> iterator() {
        return this.listeners.iterator();
    }
}
