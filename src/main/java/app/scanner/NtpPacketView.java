package app.scanner;

/**
 * SKELETON
 */
public interface NtpPacketView {
}
