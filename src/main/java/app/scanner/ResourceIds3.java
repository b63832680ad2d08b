/*
 * Sixteen int constants with consecutive values from 2131034112 to 2131034127.
 */
package app.scanner;

public final class ResourceIds3 {

	/**
	 * The suffixes in the field names do not follow value order (resourceId01 holds the largest
	 * value), so refer to each constant by name.
	 */
	public static final int resourceId08 = 2131034112;
	public static final int resourceId07 = 2131034113;
	public static final int resourceId03 = 2131034114;
	public static final int resourceId02 = 2131034115;
	public static final int resourceId13 = 2131034116;
	public static final int resourceId14 = 2131034117;
	public static final int resourceId15 = 2131034118;
	public static final int resourceId11 = 2131034119;
	public static final int resourceId04 = 2131034120;
	public static final int resourceId16 = 2131034121;
	public static final int resourceId09 = 2131034122;
	public static final int resourceId12 = 2131034123;
	public static final int resourceId05 = 2131034124;
	public static final int resourceId10 = 2131034125;
	public static final int resourceId06 = 2131034126;
	public static final int resourceId01 = 2131034127;

}
