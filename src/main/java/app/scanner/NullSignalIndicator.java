/*
 * Implements ISignalIndicators with no state: the constructor discards its id, and getId returns
 * null.
 */
package app.scanner;

import com.velmelia.signalindicators.ISignalIndicators;

public class NullSignalIndicator implements ISignalIndicators {

    public NullSignalIndicator(String id) {
    }

    @Override
    public String getId() {
        return null;
    }
}
