package app.scanner;

/**
 * Base of the boolean scanner settings: BooleanSettingParser under the name these settings use.
 */
public abstract class ParamBase extends BooleanSettingParser {
}
