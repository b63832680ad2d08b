package app.scanner;

import java.util.EventListener;

public interface ChangeListener extends EventListener
{
    void onStarted(StatusEvent p0);
    
    void onStopped(StatusEvent p0);
}
