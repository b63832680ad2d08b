package app.scanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the USB device sources a search finds, for DefaultService's permission request task.
 */
public class CollectingListener implements AppCallback {
    public final DefaultService owner;
    public final List<UsbReaderSource> discovered = new ArrayList<UsbReaderSource>();
    public boolean finished;

    public CollectingListener(DefaultService owner) {
        this.owner = owner;
    }

    @Override
    public void onSourceFound(UsbReaderSource source) {
        discovered.add(source);
    }

    @Override
    public void onSearchFinished() {
        finished = true;
    }
}
