package app.scanner;

/**
 * The intent extra keys as the receivers name them (the same keys as {@link StringConstants4}).
 */
public final class ExtraKeys extends StringConstants4 {
}
