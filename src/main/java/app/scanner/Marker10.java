/*
 * Empty marker interface with no members, usable only as a type to test for.
 */
package app.scanner;

public interface Marker10 {}
