/*
 * Listener interface that is notified with a StatusEvent when something starts and when it stops.
 */
package app.scanner;

import java.util.EventListener;

public interface ChangeListener extends EventListener
{
    void onStarted(StatusEvent event);
    
    void onStopped(StatusEvent event);
}
