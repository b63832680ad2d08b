/*
 * Contract for a remote file service. It writes files from header text plus either entity parts or
 * an integer-keyed header map, deletes by id tags, lists entries, reads raw bytes and sets
 * headers. Every method except listEntries can throw ConfigException3.
 */
package app.scanner;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public interface RemoteFileStore {
	public void writeFiles(String headerInfo, String[] entityParts, String content_charset)
			throws ConfigException3, UnsupportedEncodingException;
	public void writeMappedFiles(String headerInfo, Map<Integer, String> headers, String content_charset)
			throws ConfigException3, UnsupportedEncodingException;
	public void deleteFiles(String uriService, String[] idTags) throws ConfigException3;
	public ResultStatus[] listEntries(String uriService);
	public byte[] readFile(String fileUri) throws ConfigException3;
	public void setHeaders(String fileUri, Map<Integer, String> headers)
			throws ConfigException3;
}
