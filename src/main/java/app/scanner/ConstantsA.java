package app.scanner;

/**
 * SKELETON
 */
public class ConstantsA {
}
