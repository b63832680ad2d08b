/*
 * Empty interface with no methods, usable only as a type tag.
 */
package app.scanner;

public interface Marker2 {
	}
