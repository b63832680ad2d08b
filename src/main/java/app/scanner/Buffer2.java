package app.scanner;

/**
 * The kind of request that a scanner-control call (ResultApi.readInto, readChunk, readText) runs.
 */
public interface Buffer2 {
}
