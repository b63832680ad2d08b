/*
 * Keeps one shared static FileCleaner and gives static, deprecated shortcuts that pass each call
 * straight to it. Files and paths are registered with an optional deletion policy, the count of
 * tracked entries can be read, and clear shuts the cleaner down.
 */
package app.scanner;

import java.io.File;

@Deprecated
public class CacheFacade {

    /**
     * Created when the class loads and shared by every caller; getCache returns this same
     * instance.
     */
    public static final FileCleaner cache = new FileCleaner();

    @Deprecated
    public static void putFile(File file, Object resource) {
        cache.trackFile(file, resource);
    }

    @Deprecated
    public static void putFileWithPolicy(File file, Object id, FileDeleter deleter) {
        cache.trackFileWith(file, id, deleter);
    }

    @Deprecated
    public static void putValue(String path, Object id) {
        cache.trackPath(path, id);
    }

    @Deprecated
    public static void putValueWithPolicy(String path, Object id, FileDeleter deleter) {
        cache.trackPathWith(path, id, deleter);
    }

    @Deprecated
    public static int size() {
        return cache.getTrackerCount();
    }

    /**
     * This is the only synchronized method here; it stops the shared cleaner instead of emptying
     * it.
     */
    @Deprecated
    public static synchronized void clear() {
        cache.shutdown();
    }

    public static FileCleaner getCache() {
        return cache;
    }

}
