package app.scanner;

/**
 * SKELETON
 */
public class MsrService {
}
