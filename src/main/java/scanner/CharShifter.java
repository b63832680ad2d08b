package scanner;

/**
 * String helper of the hidden strings (see app.scanner.CharShifter).
 */
public class CharShifter extends app.scanner.CharShifter {
}
