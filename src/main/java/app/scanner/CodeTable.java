package app.scanner;

public class CodeTable {

	public short XG;
	public int[] WG;
}
