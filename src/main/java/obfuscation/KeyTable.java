package obfuscation;

/**
 * Key table of the hidden strings: the same keys as app.scanner.KeyTable.
 */
public class KeyTable extends app.scanner.KeyTable {
}
