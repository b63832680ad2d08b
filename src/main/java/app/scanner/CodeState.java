package app.scanner;

public class CodeState {

	public int XG;
	public short WG;
	public int[] JG;
}
