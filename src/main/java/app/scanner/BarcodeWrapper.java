/*
 * Static facade that applies configuration rules to a PrinterDiscoveryListener: each method wraps
 * the listener in a new FileSourceAdapter and calls one RuleApplier method. Every method turns
 * ConfigException into ConfigException6 carrying only the localized message, so callers handle one
 * exception type, but the original cause and stack trace are lost. No state is held between calls,
 * so as far as this class goes they can be made in any order.
 */
package app.scanner;

public class BarcodeWrapper {

    /**
     * Applies the rule form that takes no extra arguments.
     */
    public static void start(PrinterDiscoveryListener delegate) throws ConfigException6 {
        try {
            // A fresh adapter per call means nothing held by an adapter carries over to the next
            // call.
            RuleApplier.applyEmptyRule(new FileSourceAdapter(delegate));
        } catch (ConfigException e) {
            // Only the message crosses over; e is not attached as the cause.
            throw new ConfigException6(e.getLocalizedMessage());
        }
    }

    /**
     * value and option pass through untouched, and any checking is left to RuleApplier.
     */
    public static void setValue(PrinterDiscoveryListener delegate, java.lang.String value, int option) throws ConfigException6 {
        try {
            RuleApplier.applyTypedRule(new FileSourceAdapter(delegate), value, option);
        } catch (ConfigException e) {
            throw new ConfigException6(e.getLocalizedMessage());
        }
    }

    public static void setFlag(PrinterDiscoveryListener delegate, int option) throws ConfigException6 {
        try {
            RuleApplier.applyRuleTwo(new FileSourceAdapter(delegate), option);
        } catch (ConfigException e) {
            throw new ConfigException6(e.getLocalizedMessage());
        }
    }

    public static void setMode(PrinterDiscoveryListener delegate, int option) throws ConfigException6 {
        try {
            RuleApplier.applyRuleOne(new FileSourceAdapter(delegate), option);
        } catch (ConfigException e) {
            throw new ConfigException6(e.getLocalizedMessage());
        }
    }

    /**
     * min and max are forwarded as given, with no ordering check here.
     */
    public static void setRange(PrinterDiscoveryListener delegate, int min, int max) throws ConfigException6 {
        try {
            RuleApplier.applyRangeRule(new FileSourceAdapter(delegate), min, max);
        } catch (ConfigException e) {
            throw new ConfigException6(e.getLocalizedMessage());
        }
    }

    public static void setText(PrinterDiscoveryListener delegate, String text) throws ConfigException6 {
        try {
            RuleApplier.applyStringRule(new FileSourceAdapter(delegate), text);
        } catch (ConfigException e) {
            throw new ConfigException6(e.getLocalizedMessage());
        }
    }

    public static void setNamedOption(PrinterDiscoveryListener delegate, String text, int option) throws ConfigException6 {
        try {
            RuleApplier.applyNamedRule(new FileSourceAdapter(delegate), text, option);
        } catch (ConfigException e) {
            throw new ConfigException6(e.getLocalizedMessage());
        }
    }

    public static void setLabel(PrinterDiscoveryListener delegate, String label) throws ConfigException6 {
        try {
            RuleApplier.applyLookupRule(new FileSourceAdapter(delegate), label);
        } catch (ConfigException e) {
            throw new ConfigException6(e.getLocalizedMessage());
        }
    }

    /**
     * Delegates to the default rule with no extra arguments.
     */
    public static void clearAll(PrinterDiscoveryListener delegate) throws ConfigException6 {
        try {
            RuleApplier.applyDefaultRule(new FileSourceAdapter(delegate));
        } catch (ConfigException e) {
            throw new ConfigException6(e.getLocalizedMessage());
        }
    }
}
