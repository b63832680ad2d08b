package app.scanner;

/**
 * The parsing helpers of ConfigParser3 under the name its callers use.
 */
public class ConfigParser2 extends ConfigParser3 {
}
