/*
 * Holds a short count alongside an array of CodeState entries.
 */
package app.scanner;

public class FrameTable {
	
	public short count;
	
	public CodeState[] entries;
}
