package app.scanner;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Functionality common to readers that decode a barcode one row at a time.
 */
public abstract class AbstractReader implements BarcodeReader2 {
    
    /**
     * Implemented by concrete subclass to decode the row as a
     * symbol of the specific symbology.
     */
    public abstract Payload decodeRow(int rowNumber,
                                     BitArray row,
                                     Hashtable hints) throws NoMatchException, Singleton, SharedInstance;
    
    @Override
    public Payload decode(BitmapWrapper image)
        throws NoMatchException, SharedInstance {
        return this.decodeWithHints(image, null);
    }

    @Override
    public Payload decodeWithHints(BitmapWrapper image, Hashtable hints)
        throws NoMatchException, SharedInstance {
        Payload result;
        try {
            result = this.doDecode(image, hints);
        }
        catch (NoMatchException e1) {
            boolean rotate = false;
            if (hints != null) {
                if (hints.containsKey(StateFlag.Delta)) {
                    rotate = true;
                }
            }
            
            if (rotate && image.isRotateSupported()) {
                BitmapWrapper newImage = image.rotate90();
                result = this.doDecode(newImage, hints);
                Hashtable props = result.getProperties();
                int start = 270;
                if (props != null && props.containsKey(NamedValue2.kindB)) {
                    start = start + ((Integer) props.get(NamedValue2.kindB)).intValue();
                    start = start % 360;
                }
                result.putProperty(NamedValue2.kindB, new Integer(start));  
                FloatPoint[] points = result.getParts();
                int height = newImage.getHeight();
                for (int ix = 0; ix < points.length; ix++) {
                    points[ix] = new FloatPoint(height - points[ix].getY() - 1, points[ix].getX());
                }
            }
            else {
                throw e1;
            }
        }
        
        return result;
    }
    
    /**
     * Reset implementation here is just for satisfying the interface.
     */
    @Override
    public void reset() {
    }

    private Payload doDecode(BitmapWrapper image, Hashtable hints)
        throws NoMatchException {
        Hashtable newHints = hints;
        int width = image.getWidth();
        int height = image.getHeight();
        BitArray row = new BitArray(width);
        int middle = height >> 1;
        boolean tryHarder;
        if (hints != null && hints.containsKey(StateFlag.Delta)) {
            tryHarder = true;
        }
        else {
            tryHarder = false;
        }

        int rowStep = Math.max(1, height >> (tryHarder ? 8 : 5));
        int maxLines;

        if (tryHarder) {
            maxLines = height;
        }
        else {
            maxLines = 15;
        }

        // Scan rows outward from the middle, alternating above and below it.
        for (int x = 0; x < maxLines; x++) {
            int rowStepsAboveOrBelow = (x + 1) >> 1;
            
                boolean isAbove = ((x & 0x01) == 0);
                if (!isAbove) {
                    rowStepsAboveOrBelow = -rowStepsAboveOrBelow;
                }
                int rowNumber = middle + rowStep * rowStepsAboveOrBelow;
                if (rowNumber < 0 || rowNumber >= height) {
                    break;
                }

                try {
                    row = image.getRow(rowNumber, row);
                }
                catch (NoMatchException unexpected) {
                    continue;
                }

                // The second attempt decodes the same row reversed.
                int attempt = 0;
                while (attempt < 2) {
                    if ((attempt == 1)) {
                        row.reverse();
                        if (newHints != null && newHints.containsKey(StateFlag.Theta)) {
                            Hashtable copy = new Hashtable();

                            Enumeration hintE = newHints.keys();
                            while (hintE.hasMoreElements()) {
                                Object key = hintE.nextElement();
                                if (!key.equals(StateFlag.Theta)) {
                                    copy.put(key, newHints.get(key));
                                }
                            }
                            newHints = copy;
                        }
                    }

                    try {
                        Payload result = this.decodeRow(rowNumber, row, newHints);
                        if (attempt == 1) {
                            result.putProperty(NamedValue2.kindB, new Integer(180));
                            FloatPoint[] points = result.getParts();
                            points[0] = new FloatPoint(width - points[0].getX() - 1, points[0].getY());
                            points[1] = new FloatPoint(width - points[1].getX() - 1, points[1].getY());
                        }
                        return result;
                    }
                    catch (LookupException ignored) {
                        attempt++;
                    }
                }
        }
        throw NoMatchException.getInstance();
    }

    public static void recordPattern(BitArray row, int start,
						int[] counters) throws NoMatchException {
	int numCounters = counters.length;
	for (int i = 0; i < numCounters; i++) {
	    counters[i] = 0;
	}
	int end = row.getSize();
            if (start >= end) {
            throw NoMatchException.getInstance();
        }
        boolean isWhite = !row.get(start);
        int counterPosition = 0;
        int i = start;
        while (i < end) {
	    boolean pixel = row.get(i);
	    if (pixel ^ isWhite) { // that is, exactly one is true
		counters[counterPosition]++;
	    } else {
		counterPosition++;
		if (counterPosition == numCounters) {
		    break;
		} else {
		    counters[counterPosition] = 1;
		    isWhite = !isWhite;
		}
	    }
	    i++;
	}
	// If we read fully the last section of pixels and filled up our counters -- or filled
	// the last counter but ran off the side of the image, OK. Otherwise, a problem.
	if (!(counterPosition == numCounters ||
	    (counterPosition == numCounters - 1 && i == end))) {
	    throw NoMatchException.getInstance();
	}
    }
    
    public static void recordPatternInReverse(BitArray row, int start,
	    int[] counters) throws NoMatchException {
	int numTransitionsLeft = counters.length;
	boolean last = row.get(start);
	while (start > 0 && numTransitionsLeft >= 0) {
	    if (row.get(--start) != last) {
		numTransitionsLeft--;
		last = !last;
	    }
	}
	if (numTransitionsLeft >= 0) {
	    throw NoMatchException.getInstance();
	}
	AbstractReader.recordPattern(row, start + 1, counters);
    }
    
    /**
     * Determines how closely a set of observed counts of runs of black/white values matches a given
     * target pattern.
     */
    public static int patternMatchVariance(int[] counters, int[] pattern,
			int maxIndividualVariance) {
	int numCounters = counters.length;
	int total = 0;
	int patternLength = 0;
	for (int i = 0; i < numCounters; i++) {
	    total += counters[i];
	    patternLength += pattern[i];
	}
	if (total < patternLength) {
	    // If we don't even have one pixel per unit of bar width, assume this
	    // is too small to reliably match, so fail:
	    return Integer.MAX_VALUE;
	}
	// We're going to fake floating-point math in integers. We just need to use more bits.
	// Scale up patternLength so that intermediate values below like scaledCounter will have
	// more "significant digits"
	int unitBarWidth = (total << AbstractReader.integerMathShift) / patternLength;
	maxIndividualVariance = (maxIndividualVariance * unitBarWidth) >> AbstractReader.integerMathShift;

	int totalVariance = 0;
	for (int x = 0; x < numCounters; x++) {
	    int counter = counters[x] << AbstractReader.integerMathShift;
	    int scaledPattern = pattern[x] * unitBarWidth;
	    int variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
	    if (variance > maxIndividualVariance) {
		return Integer.MAX_VALUE;
	    }
	    totalVariance += variance;
	}
	return totalVariance / total;
    }

    public static final int integerMathShift = 8;
    public static final int patternMatchScale = 1 << integerMathShift;
}
