package app.scanner;

/**
 * SKELETON
 */
public class ErrorPacket {
}
