/*
 * Keeps a lazily created list of EventListener2 objects for one source object and passes events to
 * them. Adding, removing and clearing lock on this instance. notifyListeners copies the list under
 * the list's own lock and then calls the listeners outside any lock, so a listener may add or
 * remove listeners during delivery.
 */
package app.scanner;

import java.util.Vector;

public class EventSource2
{
    public Object source;
    public transient Vector listeners;
    public static final String TAG = ScannerHelpers.decodeSubtract("",(short)((SeedProvider.getSeed()^(0x1F5EA391^0xBEF5BA7D))^SeedProvider.getSeed()));

    public EventSource2(Object source)
    {
        this.source = source;
    }

    public synchronized void clearListeners()
    {
        if (listeners != null)
            listeners.removeAllElements();
    }

    public synchronized int listenerCount()
    {

        return listeners != null ? listeners.size() : 0;
    }

    public synchronized void addListener(EventListener2 listener)
    {
        if (listeners == null)
            listeners = new Vector(5);

        // Duplicates are detected with equals and skipped, so adding the same listener twice
        // leaves one entry.
        if (!listeners.contains(listener))
            listeners.addElement(listener);
    }

    public synchronized void removeListener(EventListener2 listener)
    {
        if (listeners != null)
            listeners.removeElement(listener);
    }

    public void notifyListeners(AbstractOption eventID, int on)
    {
        Vector channel = null;

        if (listeners != null)
        {
            synchronized(listeners)
            {
                channel = (Vector) listeners.clone();
            }
        }

        if (channel != null)
        {

            // Walks backward, so the listener added last is called first, and each call gets its
            // own DefaultTextHolder.
            for (int i = channel.size() - 1; i >= 0; --i)
            {
                EventListener2 listener = (EventListener2) channel.elementAt(i);
                listener.trapReceived(new DefaultTextHolder(source, eventID, on));
            }
        }
    }
}
