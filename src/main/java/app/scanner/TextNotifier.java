/*
 * An observer client that handles a text value: when isValidUri accepts the value, it clears the
 * started state, builds an ObservableDocument on the current connection with thresholds computed
 * from limit and timeout, and installs that document as the observable.
 */
package app.scanner;

import java.io.IOException;
import java.util.Observer;

public class TextNotifier extends AbstractObserverClient implements Observer {

    public int limit;

    public TextNotifier(String name, Attribute attribute) throws IOException {
        super(name, attribute.getName(), attribute.getType());
        // The limit is taken from the attribute's size and later feeds computeThresholds together
        // with timeout.
        limit = attribute.getSize();
    }

    public void notifyText(String value) throws IllegalArgumentException {
        // A value that isValidUri rejects returns silently: no document is built, and the current
        // observable stays in place.
        if (!AbstractObserverClient.isValidUri(value)) {
            return;
        }
        setStarted(false);
        ObservableDocument document = new ObservableDocument(getConnection());
        document.setThreshold(computeThresholds(limit, timeout));
        document.setText(value);
        setObservable(document);
    }

}
