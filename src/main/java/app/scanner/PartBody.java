package app.scanner;

/**
 * SKELETON
 */
public class PartBody {
}
