package app.scanner;

/**
 * SKELETON
 */
public class ResultCode {
}
