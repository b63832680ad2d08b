/*
 * Mutable pair of TimestampRecord values, a start and an end.
 */
package app.scanner;

public class FieldPair {

	public TimestampRecord start;
	public TimestampRecord end;
}
