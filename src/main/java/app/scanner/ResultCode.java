package app.scanner;

/**
 * The result handler a parse state or session carries.
 */
public class ResultCode {
}
