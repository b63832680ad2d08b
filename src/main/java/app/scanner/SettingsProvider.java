package app.scanner;

/**
 * What a SettingsCallback reports for: the object that started the request whose outcome it hands to the page.
 */
public interface SettingsProvider {
}
