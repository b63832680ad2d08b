package app.scanner;

/**
 * Level of a LogHelper message.
 */
public enum LogLevel {
    DEBUG,
    INFO,
    ERROR
}
