package app.scanner;

/**
 * A connection that reaches its device at a host and port.
 */
public interface NetworkEndpoint {

	String getHost();

	String getPortText();
}
