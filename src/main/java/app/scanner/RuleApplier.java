package app.scanner;

/**
 * Starts the printer searches on the network: each runs on its own thread and hands the printers that
 * answer, its end and its error to the callback (DiscoveryClient).
 */
public class RuleApplier {

    /** A broadcast on the local network. */
    public static void applyEmptyRule(Callback callback) throws ConfigException {
        new HostResolver().setListener(callback);
    }

    /** A broadcast on the local network, waiting timeout milliseconds for answers. */
    public static void applyRuleTwo(Callback callback, int timeout) throws ConfigException {
        new HostResolver(timeout).setListener(callback);
    }

    /** A broadcast directed to the network of the given address. */
    public static void applyStringRule(Callback callback, String address) throws ConfigException {
        new HostAddress(address).setListener(callback);
    }

    public static void applyTypedRule(Callback callback, String address, int timeout) throws ConfigException {
        new HostAddress(address, timeout).setListener(callback);
    }

    /** A search of each address of the given range. */
    public static void applyLookupRule(Callback callback, String range) throws ConfigException {
        new AddressRange(range).setListener(callback);
    }

    public static void applyNamedRule(Callback callback, String range, int timeout) throws ConfigException {
        new AddressRange(range, timeout).setListener(callback);
    }

    /** A multicast search reaching the given number of router hops. */
    public static void applyRuleOne(Callback callback, int hops) throws ConfigException {
        new MulticastSearch(hops).setListener(callback);
    }

    public static void applyRangeRule(Callback callback, int hops, int timeout) throws ConfigException {
        new MulticastSearch(hops, timeout).setListener(callback);
    }

    /** The search at the printer service's own hosts. */
    public static void applyDefaultRule(Callback callback) throws ConfigException {
        new HostConnectionCheck().setListener(callback);
    }
}
