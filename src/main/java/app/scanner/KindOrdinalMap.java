/*
 * A public class declared with no fields, constructors or methods.
 */
package app.scanner;

public class KindOrdinalMap {}
