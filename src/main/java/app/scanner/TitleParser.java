package app.scanner;

/**
 * The parsing helpers of ConfigParser3 under the name its callers use.
 */
public class TitleParser extends ConfigParser3 {
}
