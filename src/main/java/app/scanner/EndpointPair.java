package app.scanner;

public class EndpointPair {

	public FieldPair primary;
	public LongRange secondary;
}
