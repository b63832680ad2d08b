/*
 * Operation whose createHandle always returns Category3.READER_CONFIG; its constructor keeps none
 * of its arguments.
 */
package app.scanner;

public class ReaderConfig extends BaseOperation {

	public ReaderConfig(final ItemGroup receiver, final int length, final int offset) {
		Level level = Level.NONE;
	}

	@Override
	public Category3 createHandle() {
		return Category3.READER_CONFIG;
	}
}
