package app.scanner;

import java.io.ByteArrayOutputStream;
import java.util.logging.Level;
import java.util.logging.MemoryHandler;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

/**
 * The shared logger of the reader and scanner classes, and the in-memory log that RfidReader4.readLog
 * returns: records go through a MemoryHandler into a StreamHandler that writes logBuffer.
 */
public class LogFactory {
    public static final AppLogger DEFAULT_LOGGER = AppLogger.getInstance(LogFactory.class.getName());
    public static final AppLogger LOGGER = DEFAULT_LOGGER;
    public static final AppLogger INSTANCE = DEFAULT_LOGGER;
    public static final AppLogger DEFAULT = DEFAULT_LOGGER;
    public static final AppLogger appLogger = DEFAULT_LOGGER;
    public static final AppLogger defaultLogger = DEFAULT_LOGGER;
    public static final AppLogger logger = DEFAULT_LOGGER;
    public static final AppLogger mainLogger = DEFAULT_LOGGER;

    public static final ByteArrayOutputStream logBuffer = new ByteArrayOutputStream();
    public static final StreamHandler logStream = new StreamHandler(logBuffer, new SimpleFormatter());
    public static final MemoryHandler logHandler = new MemoryHandler(logStream, 1000, Level.ALL);

    static {
        DEFAULT_LOGGER.setMemoryHandler(logHandler);
    }

    /** The reader whose options and flags the logger's remote settings change. */
    public RfidReader4 reader;

    public LogFactory(RfidReader4 reader) {
        this.reader = reader;
    }
}
