/*
 * Node that keeps the result of its last successful load and passes it to its observers once
 * processing completes. The three-argument constructor registers the observer before calling load
 * and then process, so it is already registered when those run.
 */
package app.scanner;

import java.io.IOException;
import java.util.Observer;

/**
 * Node that hands the value it receives to its observers.
 */
public class ObservableValue2 extends PayloadWrapper {

    public static final String TAG;

    public Binding value;

    static {
        int baseMask = KeyBase.value() ^ (0x710cc989 ^ 0xd0a7c802);
        int offsetMask = KeyOffset.value() ^ 0x3eb759b2;
        TAG = TextUnscrambler.decode("",
                (short) (KeyGen2.getKey() ^ baseMask), (short) (KeyGen2.getKey() ^ offsetMask));
    }

    public ObservableValue2(Source2 source) {
        super(source);
    }

    public ObservableValue2(Source2 source, String path) throws ConfigException5, IOException {
        this(source, path, null);
    }

    public ObservableValue2(Source2 source, String path, Observer observer) throws ConfigException5, IOException {
        super(source);
        if (observer != null) {
            addObserver(observer);
        }
        load(path);
        process();
    }

    @Override
    public void onResult(int code, Binding obj) {
        // Only code 0 replaces the value; other codes keep the previous one, which may still be
        // null.
        if (code == 0) {
            value = obj;
        }
    }

    @Override
    public void onComplete() {
        notifyObservers(value);
    }
}
