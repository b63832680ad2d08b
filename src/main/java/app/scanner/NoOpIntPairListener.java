/*
 * RangeListener that ignores every range change.
 */
package app.scanner;

public class NoOpIntPairListener implements RangeListener {

	@Override
	public void onRangeChanged(int rangeStart, int rangeEnd) {	
	}

}
