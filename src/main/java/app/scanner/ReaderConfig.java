package app.scanner;

public class ReaderConfig {

	public ReaderConfig(final ItemGroup receiver, final int length, final int offset) {
		Level2 level = Level2.NONE;
	}
}
