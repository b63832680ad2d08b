package scanner;

/**
 * The card reader's session: MSRService, SymbolCardReader and IntentExtraKeys end their log tags with its name.
 */
public class ReaderSession {
}
