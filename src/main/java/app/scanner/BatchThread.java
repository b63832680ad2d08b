/*
 * Runs one batch of archive entries through the static extraction routine on its own named thread.
 * All inputs are fixed at construction and handed unchanged to ZipExtractor.extractAllEntries. The
 * progress callback's begin is called only after extraction returns normally.
 */
package app.scanner;

import java.util.ArrayList;

public class BatchThread extends Thread {

	/**
	 * Extractor instance passed as the first argument to the static extraction call, not used as a
	 * receiver.
	 */
	public final ZipExtractor source;
	public final ArrayList entries;
	public final ConnectionFlags sink;
	public final TaskProgress callback;
	public final String label;
	
	public BatchThread(ZipExtractor source, String name, ArrayList entries, ConnectionFlags sink, TaskProgress callback, String label) {
		super(name);
		this.source = source;
		this.entries = entries;
		this.sink = sink;
		this.callback = callback;
		this.label = label;
	}

	
	@Override
	public void run() {
		// begin is reached only after every entry is extracted. If extraction throws
		// CodedException, run ends quietly and begin is never called, so waiters on the callback
		// see no signal.
		try {
			ZipExtractor.extractAllEntries(this.source, this.entries, this.sink, this.callback, this.label);
			this.callback.begin();
		}
		catch (CodedException ignored) {}
	}
}
