package app.scanner;

import com.rhomobile.rhodes.api.IMethodResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The listener of a capture session: the page's callback for the strokes drawn. A capture view knows its
 * listener by the listener's hash code (its device id) and sends each stroke's points through {@link #sendPoints}.
 */
public class ControlListener {

    public static final Map<Integer, ControlListener> listeners = new HashMap<Integer, ControlListener>();

    public final IMethodResult vectorCallback;

    public ControlListener(IMethodResult vectorCallback) {
        this.vectorCallback = vectorCallback;
        synchronized (listeners) {
            listeners.put(hashCode(), this);
        }
    }

    public static void sendPoints(List<Object> points, Integer deviceId) {
        ControlListener listener;
        synchronized (listeners) {
            listener = listeners.get(deviceId);
        }
        if (listener != null && listener.vectorCallback != null) {
            listener.vectorCallback.set(points);
        }
    }
}
