package app.scanner;

/**
 * SKELETON
 */
public interface BlockCipher2 {
}
