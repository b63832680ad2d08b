/*
 * Locates groups of three finder patterns in a binary image. findMultiple scans every iSkip-th row
 * and counts runs of black and white pixels in a five-state machine. Each run pattern that
 * isFinderRatio accepts goes to the inherited handlePossibleCenter, which fills the superclass's
 * list of possible centers. selectTriples then sorts those centers by estimated module size and
 * tests combinations of three for similar module size, a plausible triangle size and a near right
 * isosceles shape. Accepted triples are wrapped in TripleHolder objects; too few centers, or no
 * acceptable triple, ends in NoMatchException.
 */
package app.scanner;

import java.util.Hashtable;
import java.util.Vector;

/**
 * <p>Finds sets of three finder patterns in a binary image.</p>
 */
public final class MultiPatternFinder
        extends FinderPatternFinder2 {

    /**
     * Evaluates to 180; a triple is rejected when its average leg length, measured in module sizes
     * of the first center, exceeds this.
     */
    public static final float MAX_ANGLE = 9.0f * 20.0f;
    /**
     * Evaluates to 9; this is the lower bound for that same average leg length.
     */
    public static final float MAX_RATIO = 4.5f * 2.0f;
    /**
     * A pair whose absolute difference in estimated module size is at most this passes, whatever
     * its ratio.
     */
    public static final float SIZE_TOLERANCE = .5f;
    /**
     * The smallest relative module-size difference that rejects a pair once the absolute
     * difference is above SIZE_TOLERANCE.
     */
    public static final float RATIO_TOLERANCE = .05f;
    public static final TripleHolder[] NO_RESULTS = new TripleHolder[0];

    public MultiPatternFinder(BitMatrix image) {
        super(image);
    }

    public MultiPatternFinder(BitMatrix image, ResultListener3 resultPointCallback) {
        super(image, resultPointCallback);
    }

    /**
     * Collects every triple of possible centers whose sizes and distances fit three
     * finder patterns.
     *
     * @return the matching triples
     * @throws NoMatchException if fewer than three centers or no matching triple are found
     */
    private AlignmentPattern[][] selectTriples() throws NoMatchException {
        // These are the centers the inherited handlePossibleCenter collected, so this method must
        // run after findMultiple's row scan has filled the list.
        Vector possibleCenters = super.getPossibleCenters();
        int size = possibleCenters.size();

        if (size < 3) {
            throw NoMatchException.getInstance();
        }

        // With exactly three centers, they are returned as the sole triple without any size or
        // shape test.
        if (size == 3) {
            return new AlignmentPattern[][] {{
                    (AlignmentPattern)possibleCenters.elementAt(0), 
                    (AlignmentPattern)possibleCenters.elementAt(1),
                    (AlignmentPattern)possibleCenters.elementAt(2)}};
        }

        // Sorting by estimated module size, in the order EstimatedSizeComparator defines, places
        // centers of similar size next to each other before the loops pair them.
        ListSorter.sort(possibleCenters, new EstimatedSizeComparator(null));

        Vector ret = new Vector();
        loop1:
        for (int i = 0; i < size - 2; ++i) {
            AlignmentPattern a = (AlignmentPattern)possibleCenters.elementAt(i);
            if (a == null) {
                continue;
            }
            for (int j = i + 1; j < size - 1; ++j) {
                AlignmentPattern b = (AlignmentPattern)possibleCenters.elementAt(j);
                if (b == null) {
                    continue;
                }
                // Example: sizes 3.0 and 2.0 differ by 1.0, which is above 0.5, and give a ratio
                // of 1.0 / 2.0 = 0.5, at least 0.05, so the pair is rejected; sizes 2.2 and 2.0
                // differ by only 0.2 and pass.
                float sizeRatio = (a.getEstimatedModuleSize() - b.getEstimatedModuleSize()) /
                        Math.min(a.getEstimatedModuleSize(),
                                 b.getEstimatedModuleSize());
                if (Math.abs(a.getEstimatedModuleSize() - b.getEstimatedModuleSize()) > SIZE_TOLERANCE &&
                    sizeRatio >= RATIO_TOLERANCE) {
                    // A mismatch with b abandons every remaining j and k for this a and moves on
                    // to the next i.
                    continue loop1;
                }
                
                loop2:
                for (int k = j + 1; k < size; ++k) {
                    AlignmentPattern c = (AlignmentPattern)possibleCenters.elementAt(k);
                    if (c == null) {
                        continue;
                    }
                    sizeRatio = (b.getEstimatedModuleSize() - c.getEstimatedModuleSize()) /
                        Math.min(b.getEstimatedModuleSize(),
                                 c.getEstimatedModuleSize());
                    if (Math.abs(b.getEstimatedModuleSize() - c.getEstimatedModuleSize()) > SIZE_TOLERANCE &&
                        sizeRatio >= RATIO_TOLERANCE) {
                        // A mismatch with c ends only the k loop, so the search goes on with the
                        // next b.
                        break loop2;
                    }
                    
                    AlignmentPattern[] triple = new AlignmentPattern[] {a, b, c};
                    
                    // The triple is passed to orderTriangle before distances are taken, and this
                    // same array, not the TripleHolder, is what gets collected.
                    FloatPoint.orderTriangle(triple);
                    
                    TripleHolder res = new TripleHolder(triple);
                    // dA joins the second and first points and dB joins the second and third, so
                    // these two legs meet at the second point; dC is the side opposite it.
                    float dA = FloatPoint.distance(res.getSecond(), res.getFirst());
                    float dC = FloatPoint.distance(res.getThird(), res.getFirst());
                    float dB = FloatPoint.distance(res.getSecond(), res.getThird());

                    // Check the size of the triangle formed by the finder pattern centers
                    // in relation to the size of the finder patterns
                    if ((((dA + dB) / a.getEstimatedModuleSize()) / 2.0f) > MAX_ANGLE ||
                            ((dA + dB) / a.getEstimatedModuleSize()) / 2.0f < MAX_RATIO) 
                        continue;                    

                    // The two legs must be of similar length and the third side must fit a right angle
                    float legRatio = Math.abs((dA - dB) / Math.min(dA, dB));
                    // Pythagoras gives the length the third side would have if dA and dB met at a
                    // right angle; for dA = dB = 100 that is about 141.42.
                    float hypotenuse = (float)Math.sqrt((dA * dA) + (dB * dB));
                    float hypotenuseRatio = Math.abs((dC - hypotenuse) / Math.min(dC, hypotenuse));
                    
                    // Both tests allow less than 10% relative error. dA = 100 with dB = 115 gives
                    // a leg ratio of 0.15 and is rejected. dA = dB = 100 with dC = 140 gives a
                    // hypotenuse ratio of 1.42 / 140, about 0.010, and is kept. At module size 2
                    // those legs average (200 / 2) / 2 = 50 modules, inside the 9 to 180 window
                    // tested above.
                    if (legRatio >= 0.1f || hypotenuseRatio >= 0.1f) {
                        continue;
                    }
                    
                    ret.addElement(triple);
                }
            }
        }

        // When no triple survives the tests, the result is a failure rather than an empty array.
        if (ret.isEmpty()) {
            throw NoMatchException.getInstance();
        }

        // Copies the collected triples from the untyped Vector into the typed array returned to
        // findMultiple.
        AlignmentPattern[][] way = new AlignmentPattern[ret.size()][];
        for (int i = 0; i < (ret.size()); i++) {
            way[i] = (AlignmentPattern[])ret.elementAt(i);
        }

        return way;
    }

    /**
     * <p>This method attempts to find the location of 3 finder patterns.
     *
     * @param hints optional hints
     * @return {@link TripleHolder} holding the three finder patterns.
     */
    public TripleHolder[] findMultiple(Hashtable hints) throws NoMatchException {

        // The StateFlag.Delta hint is checked only for presence, not for its value; its presence
        // forces the finest row step of 3.
        boolean respectHint = false;
        if (hints != null) { 
            respectHint = hints.containsKey(StateFlag.Delta);
        }

        BitMatrix image = super.getImage();

        int maxI = image.getHeight();
        int maxJ = image.getWidth();

        // Rows are sampled every iSkip lines, scaled with the image height
        int iSkip = (int)((maxI / 228f) * 3);
        if (iSkip < 3 || respectHint) {
            iSkip = 3;
        }

        // stateCount holds the lengths of five alternating runs: black, white, black, white,
        // black. currentState indexes the run being counted, and odd states are white.
        int[] stateCount = new int[5];
        // Starting at iSkip - 1 makes the first sampled row the last row of the first band, for
        // example row 11 for a step of 12.
        for (int i = iSkip - 1; i < maxI; i += iSkip) {
            // Get a row of black/white values
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            stateCount[3] = 0;
            stateCount[4] = 0;
            int currentState = 0;
            for (int j = 0; j < maxJ; j++) {
                // get takes the column first, so j is x and i is y.
                if (image.get(j, i)) {
                    // Black pixel
                    if ((currentState & 1) == 1) { // Counting white pixels
                        currentState++;
                    }
                    stateCount[currentState]++;
                } else { // White pixel
                    if ((currentState & 1) == 0) { // Counting black pixels
                        if (currentState == 4) { // A winner?
                            if (FinderPatternFinder2.isFinderRatio(stateCount)) { // Yes
                                // The candidate is reported with row i and the column j where the
                                // final black run ended. When it is not accepted, j moves past the
                                // rest of this white run, and j-- offsets the loop's j++ so the
                                // next black pixel is not skipped.
                                if (!handlePossibleCenter(stateCount, i, j)) {
                                    // Skip the rest of the white run
                                    while (++j < maxJ && !image.get(j, i)) {
                                    }
                                    j--;
                                }
                                // After a candidate, accepted or not, counting restarts from state
                                // 0.
                                currentState = 0;
                                stateCount[0] = 0;
                                stateCount[1] = 0;
                                stateCount[2] = 0;
                                stateCount[3] = 0;
                                stateCount[4] = 0;
                            } else { // No, shift counts back by two
                                stateCount[0] = stateCount[2];
                                stateCount[1] = stateCount[3];
                                stateCount[2] = stateCount[4];
                                stateCount[3] = 1;
                                stateCount[4] = 0;
                                currentState = 3;
                            }
                        } else {
                            stateCount[++currentState]++;
                        }
                    } else { // Counting white pixels
                        stateCount[currentState]++;
                    }
                }
            } 
            
            // A row may end while the last black run is still being counted, so the counts are
            // tested once more with maxJ as the end column.
            if (FinderPatternFinder2.isFinderRatio(stateCount)) {
                handlePossibleCenter(stateCount, i, maxJ);
            }	    

        } 

        // A NoMatchException thrown by selectTriples propagates to the caller of findMultiple.
        final AlignmentPattern[][] poss = selectTriples();
	Vector ret = new Vector();
	for(int i=0; i < poss.length; i++) {
            AlignmentPattern[] way = poss[i];
            // Each triple goes through orderTriangle again before being wrapped in a TripleHolder.
            FloatPoint.orderTriangle(way);
            ret.addElement(new TripleHolder(way));
	}

	if (ret.isEmpty()) {
            return NO_RESULTS;
        }

	TripleHolder[] triples = new TripleHolder[ret.size()];

	for(int i=0; i < ret.size(); i++) {
            triples[i] = (TripleHolder)ret.elementAt(i);
	}

	return triples;

    }

}
