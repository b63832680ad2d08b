package app.scanner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The method runners waiting to run, by token: runPending() starts them before the app starts an activity or a
 * service, and each runner removes its entry when it is done.
 */
public final class TaskStore {
    public static final Map<Integer, MethodRunner> entries = new LinkedHashMap<Integer, MethodRunner>();

    public static void runPending() {
        ArrayList<MethodRunner> pending;
        synchronized (entries) {
            pending = new ArrayList<MethodRunner>(entries.values());
        }
        for (MethodRunner runner : pending) {
            if (runner.getState() == Thread.State.NEW) {
                runner.start();
            }
        }
    }

    public static void removeEntry(int token) {
        synchronized (entries) {
            entries.remove(token);
        }
    }
}
