package app.scanner;

/**
 * Base of the one-dimensional readers: AbstractReader (row scanning, recordPattern,
 * patternMatchVariance) under the name these readers use.
 */
public abstract class OneDimensionalReader extends AbstractReader {
}
