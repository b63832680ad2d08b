package app.scanner;

/**
 * Gives the strings a resource provider holds from an index on; ProviderAdapter is the provider.
 */
public interface ProviderInterface {
    String[] getStrings(int start) throws ConfigException3;
}
