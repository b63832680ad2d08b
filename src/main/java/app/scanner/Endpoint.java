package app.scanner;

@Deprecated
public final class Endpoint {
	public String host;
	public int port;
}
