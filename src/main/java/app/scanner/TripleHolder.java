/*
 * Holds the first three AlignmentPattern entries of an array. The constructor reads indices 0 to
 * 2, so a shorter array throws ArrayIndexOutOfBoundsException.
 */
package app.scanner;

public final class TripleHolder {

	public final AlignmentPattern first;
	public final AlignmentPattern second;
	public final AlignmentPattern third;

	public TripleHolder(AlignmentPattern[] patterns) {
		this.first = patterns[0];
		this.second = patterns[1];
		this.third = patterns[2];
	}

	public AlignmentPattern getFirst() {
		return first;
	}

	public AlignmentPattern getSecond() {
		return second;
	}

	public AlignmentPattern getThird() {
		return third;
	}
}
