/*
 * Writes archive entries from a ScanSettings3 handler into an output directory, either every entry
 * in the handler's result list or one given entry. The work runs on the caller's thread or on a
 * newly started worker thread. Progress goes to a TaskProgress: error code 1, a total and step 1
 * are set before any work starts. Each target path is checked by canonical-path containment before
 * directories are made. Failures are passed to listener.failWith and rethrown as CodedException.
 */
package app.scanner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ZipExtractor {
	public ScanSettings3 archive;

	/**
	 * A null handler is rejected at once, so every other method can use archive without a null
	 * check.
	 */
	public ZipExtractor(ScanSettings3 handler) throws CodedException {
		if (handler == null) {
			throw new CodedException(ScannerHelpers.decodeXorIndex("", (short) (MersenneTwister.nextInt() ^ 0xfffff369)));
		}

		this.archive = handler;
	}

	public void extract(ConnectionFlags flags, String output,
			TaskProgress listener, boolean runAsync) throws CodedException {

		ResultHolder2 findProcessor = archive.getHandler();
		// Both the handler and its result list must exist; the list is expected to hold only
		// Request entries, as extractEntries casts each one.
		if (findProcessor == null || findProcessor.getResults() == null) {
			throw new CodedException(Mixer.decodeStringSum("",
					(short) (PseudoRandom.getSeed() ^ 0xffffff78)));
		}

		ArrayList entries = findProcessor.getResults();
		
		// The total and step are set before the worker starts, so the listener already holds the
		// full amount of work when the first entry begins.
		listener.setErrorCode(1);
		listener.setTotal(this.computeTotalWork(entries));
		listener.setStep(1);

		// execute unpacking item
		if (runAsync) {
			BatchThread worker = new BatchThread(this,
					Mixer.decodeStringKey("", (short) (MersenneTwister.nextInt() ^ 0xffffae54)),
					entries, flags, listener, output);
			worker.start();
		} else {
			this.extractEntries(entries, flags, listener, output);
		}
	}

	/**
	 * These package-level static helpers let other classes in the package run the private
	 * extraction steps on a given extractor.
	 */
	static void extractAllEntries(ZipExtractor source, ArrayList entries, ConnectionFlags flags, TaskProgress listener, String output) throws CodedException {
		source.extractEntries(entries, flags, listener, output);
	}

	static void extractEntry(ZipExtractor source, Request entry, String output, ConnectionFlags flags, String extra, TaskProgress listener) throws CodedException {
		source.extractFileInternal(entry, output, flags, extra, listener);
	}

	private void extractEntries(ArrayList entries, ConnectionFlags flags,
			TaskProgress listener, String output) throws CodedException {

		// process the entries one by one
		for (int i = 0; i < entries.size(); i++) {
			Request entry = (Request) entries.get(i);
			// isFinished is checked only after an entry completes, so the current entry is always
			// written in full; stopping sets status 3 and step 0.
			this.extractFileInternal(entry, output, flags, null, listener);
			if (listener.isFinished()) {
				// stopped early: finish task
				listener.setStatus(3);
				listener.setStep(0);
				return;
			}
		}
	}

	public void extractFile(Request entry, String output,
			ConnectionFlags flags, String extra, TaskProgress listener, boolean runAsync)
			throws CodedException {

		if (entry == null) {
			// decode the message text
			short key1 = (short) (MersenneTwister.nextInt() ^ 0xffffc83d);
			short key2 = (short) (MersenneTwister.nextInt() ^ 0xffff9cb0);
			int[] chars = new int["".length()];
			CodePointIterator reader = new CodePointIterator("");
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharMapper mapper = CharMapper.get(codePoint);
				chars[i] = mapper.fromValue(mapper.toValue(codePoint) - (key1 + i) - key2);
				i++;
			}
			String message = new String(chars, 0, i);
			throw new CodedException(message);
		}
		
		listener.setErrorCode(1);
		// For a single entry the total is its compressed size, and percent starts at 0.
		listener.setTotal(entry.getCompressedSize());
		listener.setStep(1);
		listener.setPercent(0);
		listener.setMessage(entry.getLabel());

		// run on a separate thread when requested
		if (runAsync) {
			ExtractFileThread task = new ExtractFileThread(this,
					ScannerHelpers.decodeSubtract("", (short) (PseudoRandom.getSeed() ^ 0xffffd6b8)), entry,
					output, flags, extra, listener);
			task.start();
		} else {
			this.extractFileInternal(entry, output, flags, extra, listener);
			// In the synchronous path, begin is called only after the entry has been written.
			listener.begin();
		}
	}

	private void extractFileInternal(Request entry, String output,
			ConnectionFlags flags, String extra, TaskProgress listener)
			throws CodedException {

		if (entry == null) {
			// decode the message text
			short key = (short) (XorShiftRandom.getSeedInt() ^ 0x3e6b);
			int[] chars = new int["".length()];
			CodePointIterator reader = new CodePointIterator("");
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharMapper mapper = CharMapper.get(codePoint);
				chars[i] = mapper.fromValue(key + i + mapper.toValue(codePoint));
				i++;
			}
			String message = new String(chars, 0, i);
			throw new CodedException(message);
		}

		try {

			listener.setMessage(entry.getLabel());
			// The separator is appended so that output + name forms a path inside output, e.g.
			// "out" and "a.txt" become out, separator, a.txt.
			if (!output.endsWith(PathConstants.SEPARATOR)) {
				output += PathConstants.SEPARATOR;
			}
			
			if (entry.isDirectory()) {
				
				// create directory
				try {
					
					String name = entry.getLabel();
					if (FileOps.isNotEmpty(name)) {
						name = output + name;
								
						File dir = new File(name);
						// A label such as "../x" resolves outside output and is refused here
						// before any directory is created.
						if (!isWithin(new File(output), dir)) {
							throw new IOException("Entry path is outside the output directory: " + entry.getLabel());
						}
						if (!dir.exists()) {
							// mkdirs also creates any missing ancestor directories of a nested
							// entry.
							dir.mkdirs();
						}
					}
				} catch (Exception e) {
					listener.failWith(e);
					throw new CodedException(e);
				}
			} else {
				// create missing parent directories
				createParentDirectories(entry, output, extra);

				FrameSource extractor = new FrameSource(archive, entry);
				try {
					// The extra name, when non-empty, replaces the entry label both here and in
					// createParentDirectories.
					extractor.extractTo(listener, output, extra, flags);
				} catch (Exception e) {
					listener.failWith(e);
					throw new CodedException(e);
				}
			}
			
		} catch (CodedException e) {
			listener.failWith(e);
			throw e;
		} catch (Exception e) {
			listener.failWith(e);
			throw new CodedException(e);
		}
	}
	
	public TeeInputStream openEntry(Request entry) throws CodedException {
		
		FrameSource extractor = new FrameSource(archive, entry);
		// Returns a stream for the entry with no progress updates and no path check.
		return extractor.openStream();
	}	

	private void createParentDirectories(Request entry, String output, String extra)
			throws CodedException {
		
		if (entry == null || !FileOps.isNotEmpty(output)) {
			// decode the message text
			short key = (short) (RandomSource2.getSeedValue() ^ 0x112e);
			int[] chars = new int["".length()];
			CodePointIterator reader = new CodePointIterator("");
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharMapper mapper = CharMapper.get(codePoint);
				int value = mapper.toValue(codePoint);
				short[] table = XorTable.KEYS;
				chars[i] = mapper.fromValue(value - (table[i % table.length] ^ (key + i)));
				i++;
			}
			String message = new String(chars, 0, i);
			throw new CodedException(message);
		}
		
		// get filename
		String name = entry.getLabel();
		if (FileOps.isNotEmpty(extra)) {
			// A non-empty extra replaces the entry label as the target file name.
			name = extra;
		}
		
		if (FileOps.isNotEmpty(name)) {
		
			name = output + name;
			try {
				File item = new File(name);
				if (!isWithin(new File(output), item)) {
					throw new IOException("Entry path is outside the output directory: " + name);
				}
				// The parent is non-null here because the path starts with the output directory
				// and its separator.
				File par = new File(item.getParent());
				if (!par.exists()) {
					par.mkdirs();
				}
			} catch (Exception e) {
				throw new CodedException(e);
			}
		}
	}

	private static boolean isWithin(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		// The trailing separator stops a sibling from matching. With base /data/out, /data/out/a
		// passes and /data/outer/a fails. The equals clause accepts the base itself.
		if (!basePath.endsWith(File.separator)) {
			basePath += File.separator;
		}
		return targetPath.startsWith(basePath) || (targetPath + File.separator).equals(basePath);
	}

	private long computeTotalWork(ArrayList entries) throws CodedException {

		if (entries == null) {
			// decode the message text
			short key = (short) (XorShiftRandom.getSeedInt() ^ 0x2f46);
			int[] chars = new int["".length()];
			CodePointIterator reader = new CodePointIterator("");
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharMapper mapper = CharMapper.get(codePoint);
				chars[i] = mapper.fromValue(key + key + key + i + mapper.toValue(codePoint));
				i++;
			}
			String message = new String(chars, 0, i);
			throw new CodedException(message);
		}
		
		// sum up the work of all entries
		long r = 0;
		for (int i = 0; i < entries.size(); i++) {
			Request entry = (Request) entries.get(i);

			// get total length
			if (entry.getZip64Sizes() != null
					&& entry.getZip64Sizes().getTotal() > 0) {
				r += entry.getZip64Sizes().getProcessed();
			} else {
				r += entry.getCompressedSize();
			}
		}

		return r;
	}

}
