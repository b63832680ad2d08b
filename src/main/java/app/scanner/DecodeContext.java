package app.scanner;

import java.util.Map;

/**
 * Factory of the JSON value builders: object builders, array builders, and the settings it was made with.
 * DefaultFactory is the one implementation.
 */
public interface DecodeContext {

    ValueBuilder getErrorCorrection();

    ValueBuilder2 getResultPoints();

    Map<String, ?> getMetadata();
}
