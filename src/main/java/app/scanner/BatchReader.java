package app.scanner;

public interface BatchReader {
	/**
	 * @param count the number of reads to perform
	 * @return the ids read
	 * @throws ReaderException
	 */
	String[] readBatch(int count) throws ReaderException;
}
