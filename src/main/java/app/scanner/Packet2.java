package app.scanner;

/**
 * SKELETON
 */
public class Packet2 {
}
