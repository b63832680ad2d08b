package app.scanner;

/**
 * Base of the file comparators that wrap another one (the same base as {@link FileBase}).
 */
public abstract class BaseComparator extends FileBase {
}
