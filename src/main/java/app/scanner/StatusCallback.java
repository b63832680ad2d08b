/*
 * Callback contract for reporting results, errors, warnings and progress, each tagged by a string
 * key with integer-keyed label maps; any method may abort the caller by throwing ReaderException.
 */
package app.scanner;

import java.util.Map;

public interface StatusCallback {

    void reportResult(String key, Map<Integer, Sized> items, Map<Integer, String> labels, String message) throws ReaderException;

    void reportError(String key, Map<Integer, String> labels) throws ReaderException;

    void reportWarning(String key, Map<Integer, String> labels, String message) throws ReaderException;

    void reportProgress(String key, Map<Integer, Sized> items, Map<Integer, String> labels) throws ReaderException;

}
