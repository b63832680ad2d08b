/*
 * Thirteen int constants holding resource identifiers 0x7F050000 through 0x7F05000C, each used
 * once. The order of the names does not follow the order of the values.
 */
package app.scanner;

public final class ResourceIds12 {
	/**
	 * The high byte 0x7F is the package id Android gives to an app's own resources.
	 */
	public static final int resourceId01 = 0x7F050003;
	public static final int resourceId02 = 0x7F050002;
	public static final int resourceId03 = 0x7F050008;
	public static final int resourceId04 = 0x7F05000C;
	public static final int resourceId05 = 0x7F050001;
	public static final int resourceId06 = 0x7F050000;
	public static final int resourceId07 = 0x7F05000A;
	public static final int resourceId08 = 0x7F050007;
	public static final int resourceId09 = 0x7F05000B;
	public static final int resourceId10 = 0x7F050004;
	public static final int resourceId11 = 0x7F050005;
	public static final int resourceId12 = 0x7F050006;
	public static final int resourceId13 = 0x7F050009;
}
