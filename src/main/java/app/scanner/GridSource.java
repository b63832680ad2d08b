package app.scanner;

/**
 * The connection kind whose pairing picture ResultApi.createGridView draws.
 */
public interface GridSource {
}
