package app.scanner;

public class StringTriple extends SymbologyItem {
	public StringTriple(final String first, final String second, final String third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}
}
