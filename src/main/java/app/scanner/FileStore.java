/*
 * Contract for the reader's file access. It covers reading plain, encrypted or resource bytes,
 * writing, renaming and deleting files, creating directories, and listing stored entries as
 * ScanState2 values. Most operations report failures through both ReaderException and
 * ConfigException7.
 */
package app.scanner;

import java.io.IOException;
import java.util.List;

public interface FileStore {
	void deleteFile(String filePath) throws ReaderException, IOException, ConfigException7;

	byte[] readEncrypted(String encryptedFilePath, String key) throws ReaderException, ConfigException7;

	byte[] readFile(String filePath) throws ReaderException, ConfigException7;

	List<ScanState2> listFiles() throws ReaderException;

	void writeFile(byte[] data, String filePath) throws ReaderException, ConfigException7;

	byte[] readResource(String resourceName) throws ReaderException, ConfigException7;

	void renameFile(String oldName, String newName) throws ReaderException, IOException, ConfigException7;

	void createDirectory(String path) throws ReaderException;
}
