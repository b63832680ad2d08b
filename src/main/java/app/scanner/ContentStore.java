/*
 * Loads, unloads, stores and deletes content by file name. The store variants differ only in
 * taking a flag, or a ModeEnum mode and a flag, and each may fail with I/O or reader errors.
 */
package app.scanner;

import java.io.IOException;

public interface ContentStore {
	
	void load(String filename) throws IOException, ConfigException7, ReaderException;

	void unload(String filename) throws IOException, ConfigException7, ReaderException;
	
	void store(String filename) throws IOException, ReaderException;

	void storeWithFlag(String filename, boolean flag) throws IOException, ReaderException;

	void storeWithOptions(final String filename, final ModeEnum mode, boolean flag) throws IOException, ReaderException;
	
	void delete(String filename) throws IOException, ReaderException;
}
