package app.scanner;

/**
 * The shared adapter that reads and writes JsonElement trees (ValueStreams).
 */
public final class TreeAdapters {
    public static final TextCodec<JsonElement> TREE_ADAPTER = new JsonTreeAdapter();
}
