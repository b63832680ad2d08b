package app.scanner;

public class ReaderConfig {

	public ReaderConfig(final ItemGroup receiver, final int length, final int offset) {
		Level level = Level.NONE;
	}
}
