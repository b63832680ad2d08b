/*
 * Finds the first or last ResolvedItem for a Node3 key under settings.
 */
package app.scanner;

public interface ResultResolver {
    public ResolvedItem resolveFirst(Node3 key, int settings);

    public ResolvedItem resolveLast(Node3 key, int settings);
}
