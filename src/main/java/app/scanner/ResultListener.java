/*
 * Receives scan events: start, partial and final text, data maps and errors.
 */
package app.scanner;

import java.util.Map;

public interface ResultListener {

    void onStart();

    void onPartial(String value);

    void onComplete(String value);

    void onData(Map<String, Object> binary);

    void onError(String value);

}
