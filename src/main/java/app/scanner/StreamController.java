/*
 * Abstract controller that is switched on and off, lists supported names, takes a queue for output
 * strings, and is started, stopped, flushed and written to; subclasses define all of it.
 */
package app.scanner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;

public abstract class StreamController {

    public abstract boolean isActive();

    public abstract void setActive(boolean active);

    public abstract ArrayList<String> getNames();

    public abstract void setOutputQueue(BlockingQueue<String> queue);

    public abstract void start();

    public abstract void stop();

    public abstract boolean isSupported(String name);

    public abstract void flush();

    public abstract void write(String data) throws IOException;


}
