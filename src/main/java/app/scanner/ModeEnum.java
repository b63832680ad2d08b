package app.scanner;

/**
 * The mode that ContentStore.storeWithOptions stores a file in. The code names none of its constants.
 */
public enum ModeEnum {
}
