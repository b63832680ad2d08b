package app.scanner;

/**
 * The kinds of token that the tokenizer hands the tree builder (see KindedValue), with the
 * names under which the token classes and the tokenizer read them.
 */
public enum ConfigDefaults {
    /** a start tag (DescribedValue) */
    BLOCK,
    /** an end tag (ConfigMessage) */
    CONFIG,
    /** a comment (TextBuilder) */
    BUILDER,
    /** a document type (TextState) */
    GRAPHIC,
    /** character data (TextValue) */
    TEXT,
    /** the end of the input (DefaultRoot) */
    EMPTY;

    public static final ConfigDefaults START_TAG = BLOCK;
    public static final ConfigDefaults DEFAULT = BLOCK;
    public static final ConfigDefaults DESCRIBED_VALUE = BLOCK;
    public static final ConfigDefaults END_TAG = CONFIG;
    public static final ConfigDefaults CONFIG_MESSAGE = CONFIG;
    public static final ConfigDefaults TEXT_BUILDER = BUILDER;
    public static final ConfigDefaults DEFAULT_KIND = BUILDER;
    public static final ConfigDefaults TEXT_STATE = GRAPHIC;
    public static final ConfigDefaults TEXT_VALUE = TEXT;
    public static final ConfigDefaults DEFAULT_VALUE = TEXT;
    public static final ConfigDefaults TERMINAL = EMPTY;
    public static final ConfigDefaults defaultKind = EMPTY;
}
