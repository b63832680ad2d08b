package app.scanner;

/**
 * Told when a worker thread begins its task.
 */
public interface TaskOptions {
    void begin();
}
