package app.scanner;

/**
 * The part of a ResultHolder that stands beside its two ShortIntPair nodes.
 */
public class ResultMeta {
}
