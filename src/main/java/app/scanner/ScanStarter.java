/*
 * Declares two ways to load a named item with a BitEventListener, either at once or after a delay.
 * Both can fail with reader, codec, configuration, timeout or missing-file exceptions.
 */
package app.scanner;

import java.io.FileNotFoundException;
import java.util.concurrent.TimeoutException;

public interface ScanStarter {
   void load(String name, BitEventListener listener) throws ReaderException, CodecException, ConfigException7, ConfigException, TimeoutException, FileNotFoundException;

   void loadWithDelay(String name, long delay, BitEventListener listener) throws ReaderException, CodecException, ConfigException7, ConfigException, TimeoutException, FileNotFoundException;
}
