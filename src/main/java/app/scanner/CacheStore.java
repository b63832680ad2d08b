package app.scanner;

import java.util.Hashtable;

/**
 * The time window of the user-based security model: the engine id known for each peer (host and
 * port), and each engine's boots and time as last seen, to refuse messages outside a 150 s window.
 */
public class CacheStore {
    public static final int MAX_BOOTS = Integer.MAX_VALUE;
    public static final int WINDOW_SECONDS = 150;
    public static CacheStore instance;

    public final Hashtable<String, String> engineIds = new Hashtable<String, String>();
    public final Hashtable<String, long[]> engineTimes = new Hashtable<String, long[]>();

    public static synchronized CacheStore getInstance() {
        if (instance == null) {
            instance = new CacheStore();
        }
        return instance;
    }

    public static String peerKey(String host, int port) {
        return host + ":" + port;
    }

    /** Records the engine id of a peer when none is known yet; false when another one is known. */
    public synchronized boolean hasEngine(String host, int port, String engineId) {
        String known = engineIds.get(peerKey(host, port));
        if (known == null) {
            engineIds.put(peerKey(host, port), engineId);
            return true;
        }
        return known.equals(engineId);
    }

    /** The engine id known for the peer, or null. */
    public synchronized String lookupKey(String host, int port) {
        return engineIds.get(peerKey(host, port));
    }

    public synchronized void storeKey(String host, int port, String engineId) {
        engineIds.put(peerKey(host, port), engineId);
    }

    /** The engine's time now, from the time it last gave and the seconds passed since. */
    public synchronized int currentTime(String engineId) {
        long[] entry = engineTimes.get(engineId);
        if (entry == null) {
            return 0;
        }
        return (int) (entry[1] + (System.currentTimeMillis() - entry[2]) / 1000);
    }

    public synchronized boolean isOutOfWindow(String engineId, int boots, int time) {
        long[] entry = engineTimes.get(engineId);
        if (entry == null) {
            return false;
        }
        if (entry[0] == MAX_BOOTS || boots != entry[0]) {
            return true;
        }
        return Math.abs(currentTime(engineId) - time) > WINDOW_SECONDS;
    }

    /** Keeps the engine's boots and time; an authentic message moves them only forward. */
    public synchronized void update(String engineId, int boots, int time, boolean authentic) {
        long[] entry = engineTimes.get(engineId);
        long now = System.currentTimeMillis();
        if (entry == null || !authentic) {
            if (entry == null) {
                engineTimes.put(engineId, new long[] {boots, time, now});
            }
            return;
        }
        if (boots > entry[0] || (boots == entry[0] && time > currentTime(engineId))) {
            engineTimes.put(engineId, new long[] {boots, time, now});
        }
    }
}
