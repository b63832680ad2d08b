/*
 * Stores an upper-cased copy of ConnectionState4.lastError into currentUrl, using the default
 * locale. A null lastError throws.
 */
package app.scanner;

public final class UpperCaseTask implements Runnable {
	@Override
    public void run() {
		ConnectionState4.currentUrl = ConnectionState4.lastError.toUpperCase();
	}
}
