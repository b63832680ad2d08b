/*
 * Declares storage operations for RequestSettings records: load all, add or remove one, add a
 * list, and clear everything. Each can fail with ReaderException, and loading can also fail with
 * ConfigException7.
 */
package app.scanner;

import java.util.List;

public abstract interface RecordRepository {

	public abstract void clearAll() throws ReaderException;

	public abstract List<RequestSettings> loadAll() throws ReaderException,
			ConfigException7;

	public abstract void add(RequestSettings setting) throws ReaderException;

	public abstract void remove(RequestSettings setting) throws ReaderException;

	public abstract void addAll(List<RequestSettings> list)
			throws ReaderException;

}
