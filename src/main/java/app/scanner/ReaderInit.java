package app.scanner;

/**
 * Created once by each new ReaderSession; it holds nothing.
 */
public class ReaderInit {
}
