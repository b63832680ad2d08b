package app.scanner;

public class StaticState {
	public static double doubleValue = 0.0D;
	public static String stringValue = "";
}
