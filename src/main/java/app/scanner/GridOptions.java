package app.scanner;

/**
 * The scanner settings that ResultApi.createGridView puts into the pairing picture.
 */
public interface GridOptions {
}
