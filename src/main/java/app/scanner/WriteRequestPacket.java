package app.scanner;

/**
 * SKELETON
 */
public class WriteRequestPacket {
}
