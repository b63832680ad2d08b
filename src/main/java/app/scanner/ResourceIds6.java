/*
 * Holds one integer constant, DEFAULT_FLAGS.
 */
package app.scanner;

public final class ResourceIds6
{
	public static final int DEFAULT_FLAGS = 0x7f030000;
}
