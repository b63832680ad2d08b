/*
 * Client that, when handed valid URI text, starts a new observable value on its connection. That
 * value is configured from the size of the attribute passed to the constructor and from the
 * inherited timeout.
 */
package app.scanner;

import java.io.IOException;
import java.util.Observer;

public class ObservedFileWriter extends AbstractObserverClient implements Observer {

    public int mode;

    public ObservedFileWriter(String address, Attribute meta) throws IOException {
        super(address, meta.getName(), meta.getType());
        // The attribute size is kept as mode and later passed to computeThresholds.
        this.mode = meta.getSize();
    }

    public void sendText(String text) throws IllegalArgumentException {
        // If the text is not a valid URI, nothing changes and no exception is thrown here.
        if (isValidUri(text)) {
            setStarted(false);

            ObservableValue2 observableValue = new ObservableValue2(getConnection());
            observableValue.setThresholds(computeThresholds(mode, timeout));
            observableValue.setText(text);
            // Replaces the current observable with the new one.
            setObservable(observableValue);
        }
    }

}
