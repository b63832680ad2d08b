package app.scanner;

public final class Defaults5 {
	public static final String HOST_KEY = "";
	public static final String PORT_KEY = "";
	public static final String TIMEOUT_KEY = "";
	
	public static final String PATH_KEY = "";
	
	public static final String USER_KEY = "";
	
	public static final String TOKEN_KEY = "";
}
