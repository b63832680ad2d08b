/*
 * Runnable that calls setupScanner on its scanner on whichever thread runs it.
 */
package app.scanner;

public class ScannerSetupTask implements Runnable
{
	public final Scanner scanner;
	
	public ScannerSetupTask(final Scanner scanner) {
		super();
		this.scanner = scanner;
	}
	
	@Override
	public void run() {
		this.scanner.setupScanner();
	}
}
