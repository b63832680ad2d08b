/*
 * Returns its one stored codec only when asked for a type reference equal to the one it was built
 * with, and null for any other type. The mapper argument is not consulted.
 */
package app.scanner;

public final class SingleTypeAdapterFactory implements RequestFactory {
    public final TypeReference typeToken;

    public final TextCodec typeAdapter;

    public SingleTypeAdapterFactory(TypeReference type, TextCodec typeAdapter) {
        this.typeToken = type;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public <T> TextCodec<T> create(JsonMapper gson, TypeReference<T> type) {
        // Matching uses equals, so an equal but distinct TypeReference instance also matches.
        if (type.equals(this.typeToken)) {
            return this.typeAdapter;
        }
        return null;
    }
}
