package app.scanner;

public interface StringFilter  {

	public boolean matches(String param1);

	public StringFilter negate();

	public String describe();

	@Override
	public String toString();
}
