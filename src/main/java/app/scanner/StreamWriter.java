/*
 * Writer contract of five operations, each allowed to fail with ConfigException3.
 */
package app.scanner;

public interface StreamWriter {
	public void advance() throws ConfigException3;
	public void rewind() throws ConfigException3;
	public void finish() throws ConfigException3;
	public void setName(String memento) throws ConfigException3;
	public void reset() throws ConfigException3;
}
