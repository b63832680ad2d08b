/*
 * Scans a binary image row by row for three finder patterns and returns them ordered as a
 * triangle. A finder pattern here is a run of set, unset, set, unset and set pixels in roughly
 * 1:1:3:1:1 proportion. findFinderPatterns drives a five-state run counter along sampled rows and
 * passes each window that satisfies isFinderRatio to handlePossibleCenter. That method
 * cross-checks the window vertically and then horizontally, and either adds an AlignmentPattern to
 * possibleCenters or increments the count of a candidate it matches. estimateSkip and
 * hasConfirmedCenters read those candidates to jump ahead or stop early, and selectBestPatterns
 * trims the list in place to three. Both cross-checks share the crossCheckStates buffer, so one
 * instance serves one scan at a time.
 */
package app.scanner;

import java.util.Hashtable;
import java.util.Vector;

public class FinderPatternFinder2 {
   public static final int MAX_MODULE_WIDTH = 57;
   /**
    * Fixed-point scale for isFinderRatio: counts are shifted left by 8 (multiplied by 256), so the
    * one-seventh module size keeps fractional precision in integer math.
    */
   public static final int SHIFT_BITS = 8;
   /**
    * A candidate needs at least this count, gained from repeat sightings, to be treated as
    * confirmed by estimateSkip and hasConfirmedCenters.
    */
   public static final int MIN_CONFIRMATIONS = 2;
   /**
    * Fewest candidates selectBestPatterns accepts, and fewest confirmed centers
    * hasConfirmedCenters needs before the scan can end.
    */
   public static final int MIN_CANDIDATES = 3;
   /**
    * Set by estimateSkip once two confirmed centers exist; after that, findFinderPatterns checks
    * hasConfirmedCenters instead of trying another row jump.
    */
   public boolean hasSkipped;
   public final BitMatrix image;
   /**
    * Candidate centers stored as AlignmentPattern objects. The list grows during scanning and
    * selectBestPatterns trims it in place; getPossibleCenters returns this same vector.
    */
   public final Vector possibleCenters;
   /**
    * Scratch counts reused by both cross-checks; clearCrossCheckStates zeroes and returns this
    * array.
    */
   public final int[] crossCheckStates;
   /**
    * May be null. When set, it is told of each newly added candidate but not of repeat sightings.
    */
   public final ResultListener3 resultPointCallback;

   public FinderPatternFinder2(BitMatrix image) {
      this(image, null);
   }

   public FinderPatternFinder2(BitMatrix image, ResultListener3 resultPointCallback) {
      this.image = image;
      this.possibleCenters = new Vector();
      this.crossCheckStates = new int[5];
      this.resultPointCallback = resultPointCallback;
   }

   public BitMatrix getImage() {
      return this.image;
   }

   public Vector getPossibleCenters() {
      return this.possibleCenters;
   }

   /**
    * Throws NoMatchException when fewer than three candidates are found. Example: a 480-pixel-tall
    * image gives iSkip = 480 * 3 / 228 = 6, so rows 5, 11, 17 and so on are scanned until a center
    * is found.
    */
   public TripleHolder findFinderPatterns(Hashtable hints) throws NoMatchException {
      boolean tryHarder = hints != null && hints.containsKey(StateFlag.Delta);
      int maxI = this.image.getHeight();
      int maxJ = this.image.getWidth();
      int iSkip = maxI * 3 / 228;
      // A StateFlag.Delta key in hints forces sampling of every third row.
      if (iSkip < 3 || tryHarder) {
         iSkip = 3;
      }

      boolean done = false;
      int[] stateCount = new int[5];
      int i = iSkip - 1;

      while(i < maxI && !done) {
         stateCount[0] = 0;
         stateCount[1] = 0;
         stateCount[2] = 0;
         stateCount[3] = 0;
         stateCount[4] = 0;
         // States 0, 2 and 4 count set-pixel runs and states 1 and 3 count unset runs, so an odd
         // state means the previous pixel was unset.
         int currentState = 0;
         int j = 0;

         while(j < maxJ) {
            if (this.image.get(j, i)) {
               // A set pixel after an unset run moves to the next set-pixel state.
               if ((currentState & 1) == 1) {
                  ++currentState;
               }

               ++stateCount[currentState];
            } else if ((currentState & 1) == 0) {
               if (currentState != 4) {
                  ++currentState;
                  ++stateCount[currentState];
               } else if (isFinderRatio(stateCount)) {
                  if (this.handlePossibleCenter(stateCount, i, j)) {
                     // After a hit, every second row is sampled.
                     iSkip = 2;
                     if (this.hasSkipped) {
                        done = this.hasConfirmedCenters();
                     } else {
                        // Until hasSkipped is set, estimateSkip may return a jump distance. When
                        // it exceeds the middle run, i jumps ahead, and setting j to maxJ - 1
                        // makes the ++j below end this row.
                        int rs = this.estimateSkip();
                        if (rs > stateCount[2]) {
                           i += rs - stateCount[2] - iSkip;
                           j = maxJ - 1;
                        }
                     }

                     stateCount[0] = 0;
                     stateCount[1] = 0;
                     stateCount[2] = 0;
                     stateCount[3] = 0;
                     stateCount[4] = 0;
                     currentState = 0;
                  } else {
                     // The window was not accepted as a center. The last set, unset and set runs
                     // become the first three, and the current unset pixel starts state 3, so an
                     // overlapping pattern can still match.
                     stateCount[0] = stateCount[2];
                     stateCount[1] = stateCount[3];
                     stateCount[2] = stateCount[4];
                     stateCount[3] = 1;
                     stateCount[4] = 0;
                     currentState = 3;
                  }
               } else {
                  // The same shift applies when the proportions fail.
                  stateCount[0] = stateCount[2];
                  stateCount[1] = stateCount[3];
                  stateCount[2] = stateCount[4];
                  stateCount[3] = 1;
                  stateCount[4] = 0;
                  currentState = 3;
               }
            } else {
               ++stateCount[currentState];
            }

            ++j;
         }

         // A pattern touching the right edge ends without a trailing unset pixel, so the last
         // window is tested here with maxJ as its end.
         if (isFinderRatio(stateCount) && this.handlePossibleCenter(stateCount, i, maxJ)) {
            // The row step becomes the length of the first run.
            iSkip = stateCount[0];
            if (this.hasSkipped) {
               done = this.hasConfirmedCenters();
            }
         }

         i += iSkip;
      }

      // selectBestPatterns throws if fewer than three candidates exist; orderTriangle reorders the
      // three before they are wrapped.
      AlignmentPattern[] patternInfo = this.selectBestPatterns();
      FloatPoint.orderTriangle(patternInfo);
      return new TripleHolder(patternInfo);
   }

   /**
    * Converts the end of a window into the middle of its state-2 run. Example: counts 2,2,6,2,2
    * ending at 50 give 50 - 2 - 2 - 6/2 = 43.0, the center of the run covering columns 40 to 45.
    */
   public static float centerFromEnd(int[] stateCount, int end) {
      return (end - stateCount[4] - stateCount[3]) - stateCount[2] / 2.0F;
   }

   // Checks the 1:1:3:1:1 proportions of a finder pattern run.
   public static boolean isFinderRatio(int[] stateCount) {
      int totalFinderSize = 0;

      for(int i = 0; i < 5; ++i) {
         int count = stateCount[i];
         // Any empty run rejects the window, including one that has not yet reached state 4.
         if (count == 0) {
            return false;
         }

         totalFinderSize += count;
      }

      if (totalFinderSize < 7) {
         return false;
      } else {
         // Outer runs must be within half a module of the module size, and the middle run within
         // 1.5 modules of three modules. Example: 2,2,6,2,2 gives moduleSize (14<<8)/7 = 512 and
         // maxVariance 256, with every difference 0. By contrast, 2,2,2,2,2 gives 365 and 182, and
         // its middle differs by |1095 - 512| = 583, which is not under 546, so it fails.
         int moduleSize = (totalFinderSize << SHIFT_BITS) / 7;
         int maxVariance = moduleSize / 2;
         return Math.abs(moduleSize - (stateCount[0] << SHIFT_BITS)) < maxVariance && Math.abs(moduleSize - (stateCount[1] << SHIFT_BITS)) < maxVariance && Math.abs(3 * moduleSize - (stateCount[2] << SHIFT_BITS)) < 3 * maxVariance && Math.abs(moduleSize - (stateCount[3] << SHIFT_BITS)) < maxVariance && Math.abs(moduleSize - (stateCount[4] << SHIFT_BITS)) < maxVariance;
      }
   }

   /**
    * Returns the shared buffer, so only one cross-check's counts are live at a time.
    */
   private int[] clearCrossCheckStates() {
      this.crossCheckStates[0] = 0;
      this.crossCheckStates[1] = 0;
      this.crossCheckStates[2] = 0;
      this.crossCheckStates[3] = 0;
      this.crossCheckStates[4] = 0;
      return this.crossCheckStates;
   }

   /**
    * Walks column centerJ up from startI through the set, unset and set runs, then down from
    * startI + 1 through set, unset and set runs. It returns the row at the middle run's center, or
    * NaN. maxCount is the middle run width from the row scan and caps the side runs. Reaching the
    * top or bottom edge inside the middle run, or a side run growing too long, rejects.
    */
   private float crossCheckVertical(int startI, int centerJ, int maxCount, int originalStateCountTotal) {
      BitMatrix image = this.image;
      int maxI = image.getHeight();
      int[] stateCount = this.clearCrossCheckStates();

      int i;
      for(i = startI; i >= 0 && image.get(centerJ, i); --i) {
         ++stateCount[2];
      }

      if (i < 0) {
         return Float.NaN;
      } else {
         while(i >= 0 && !image.get(centerJ, i) && stateCount[1] <= maxCount) {
            ++stateCount[1];
            --i;
         }

         if (i >= 0 && stateCount[1] <= maxCount) {
            while(i >= 0 && image.get(centerJ, i) && stateCount[0] <= maxCount) {
               ++stateCount[0];
               --i;
            }

            if (stateCount[0] > maxCount) {
               return Float.NaN;
            } else {
               i = startI + 1;

               while(i < maxI && image.get(centerJ, i)) {
                  ++stateCount[2];
                  ++i;
               }

               if (i == maxI) {
                  return Float.NaN;
               } else {
                  while(i < maxI && !image.get(centerJ, i) && stateCount[3] < maxCount) {
                     ++stateCount[3];
                     ++i;
                  }

                  if (i != maxI && stateCount[3] < maxCount) {
                     while(i < maxI && image.get(centerJ, i) && stateCount[4] < maxCount) {
                        ++stateCount[4];
                        ++i;
                     }

                     if (stateCount[4] >= maxCount) {
                        return Float.NaN;
                     } else {
                        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
                        // Rejects when the vertical total differs from the row total by 40% or
                        // more. With a row total of 14, a difference of 5 passes (25 < 28) and 6
                        // fails (30 >= 28).
                        return 5 * Math.abs(stateCountTotal - originalStateCountTotal) >= 2 * originalStateCountTotal ? Float.NaN : (isFinderRatio(stateCount) ? centerFromEnd(stateCount, i) : Float.NaN);
                     }
                  } else {
                     return Float.NaN;
                  }
               }
            }
         } else {
            return Float.NaN;
         }
      }
   }

   /**
    * Mirrors crossCheckVertical along row centerI, starting from column startJ.
    */
   private float crossCheckHorizontal(int startJ, int centerI, int maxCount, int originalStateCountTotal) {
      BitMatrix image = this.image;
      int maxJ = image.getWidth();
      int[] stateCount = this.clearCrossCheckStates();

      int j;
      for(j = startJ; j >= 0 && image.get(j, centerI); --j) {
         ++stateCount[2];
      }

      if (j < 0) {
         return Float.NaN;
      } else {
         while(j >= 0 && !image.get(j, centerI) && stateCount[1] <= maxCount) {
            ++stateCount[1];
            --j;
         }

         if (j >= 0 && stateCount[1] <= maxCount) {
            while(j >= 0 && image.get(j, centerI) && stateCount[0] <= maxCount) {
               ++stateCount[0];
               --j;
            }

            if (stateCount[0] > maxCount) {
               return Float.NaN;
            } else {
               j = startJ + 1;

               while(j < maxJ && image.get(j, centerI)) {
                  ++stateCount[2];
                  ++j;
               }

               if (j == maxJ) {
                  return Float.NaN;
               } else {
                  while(j < maxJ && !image.get(j, centerI) && stateCount[3] < maxCount) {
                     ++stateCount[3];
                     ++j;
                  }

                  if (j != maxJ && stateCount[3] < maxCount) {
                     while(j < maxJ && image.get(j, centerI) && stateCount[4] < maxCount) {
                        ++stateCount[4];
                        ++j;
                     }

                     if (stateCount[4] >= maxCount) {
                        return Float.NaN;
                     } else {
                        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
                        // The tolerance here is 20%. With an original total of 14, a difference of
                        // 2 passes (10 < 14) and 3 fails (15 >= 14).
                        return 5 * Math.abs(stateCountTotal - originalStateCountTotal) >= originalStateCountTotal ? Float.NaN : (isFinderRatio(stateCount) ? centerFromEnd(stateCount, j) : Float.NaN);
                     }
                  } else {
                     return Float.NaN;
                  }
               }
            }
         } else {
            return Float.NaN;
         }
      }
   }

   /**
    * Returns true when both cross-checks pass, whether the center is new or merged into an
    * existing candidate. j is the column just past the fifth run.
    */
   public boolean handlePossibleCenter(int[] stateCount, int i, int j) {
      int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
      float centerJ = centerFromEnd(stateCount, j);
      // The vertical check runs at the column estimated from the row. Its row result then anchors
      // the horizontal check, which refines the column.
      float centerI = this.crossCheckVertical(i, (int)centerJ, stateCount[2], stateCountTotal);
      if (!Float.isNaN(centerI)) {
         centerJ = this.crossCheckHorizontal((int)centerJ, (int)centerI, stateCount[2], stateCountTotal);
         if (!Float.isNaN(centerJ)) {
            // Module size is the pattern's total width spread over seven modules, e.g. 14 / 7 =
            // 2.0.
            float estimatedModuleSize = stateCountTotal / 7.0F;
            boolean found = false;
            int index = 0;

            for(int max = this.possibleCenters.size(); index < max; ++index) {
               AlignmentPattern center = (AlignmentPattern)this.possibleCenters.elementAt(index);
               // The first candidate that aboutEquals accepts absorbs this sighting; later
               // candidates are not checked.
               if (center.aboutEquals(estimatedModuleSize, centerI, centerJ)) {
                  center.incrementCount();
                  found = true;
                  break;
               }
            }

            if (!found) {
               AlignmentPattern point = new AlignmentPattern(centerJ, centerI, estimatedModuleSize);
               this.possibleCenters.addElement(point);
               if (this.resultPointCallback != null) {
                  this.resultPointCallback.onResult(point);
               }
            }

            return true;
         }
      }

      return false;
   }

   /**
    * Returns 0 unless two candidates have reached MIN_CONFIRMATIONS. From the first two such
    * candidates, it sets hasSkipped and returns half of |dx| - |dy|. Example: centers at (100,
    * 100) and (300, 120) give (200 - 20) / 2 = 90. A zero or negative result still sets
    * hasSkipped, but the caller's rs > stateCount[2] test ignores it.
    */
   private int estimateSkip() {
      int skip = 0;
      int max = this.possibleCenters.size();
      if (max > 1) {
         AlignmentPattern firstConfirmedCenter = null;

         for(int i = 0; i < max; ++i) {
            AlignmentPattern center = (AlignmentPattern)this.possibleCenters.elementAt(i);
            if (center.getCount() >= MIN_CONFIRMATIONS) {
               if (firstConfirmedCenter == null) {
                  firstConfirmedCenter = center;
               } else {
                  this.hasSkipped = true;
                  skip = (int)(Math.abs(firstConfirmedCenter.getX() - center.getX()) - Math.abs(firstConfirmedCenter.getY() - center.getY())) / 2;
                  break;
               }
            }
         }
      }

      return skip;
   }

   /**
    * Needs at least MIN_CANDIDATES confirmed centers. It then requires the summed deviation of
    * module sizes from their average to stay within 5% of the confirmed size total. Example: three
    * confirmed candidates of size 4.0 and no others give average 4.0, deviation 0 and a limit of
    * 0.6, so it returns true.
    */
   private boolean hasConfirmedCenters() {
      int confirmedCount = 0;
      float totalModuleSize = 0.0F;
      int max = this.possibleCenters.size();

      int i;
      AlignmentPattern center;
      for(i = 0; i < max; ++i) {
         center = (AlignmentPattern)this.possibleCenters.elementAt(i);
         if (center.getCount() >= MIN_CONFIRMATIONS) {
            ++confirmedCount;
            totalModuleSize += center.getEstimatedModuleSize();
         }
      }

      if (confirmedCount < MIN_CANDIDATES) {
         return false;
      } else {
         // The average divides the confirmed total by the count of all candidates, and the
         // deviation loop covers unconfirmed candidates too.
         float average = totalModuleSize / max;
         float totalDeviation = 0.0F;

         for(i = 0; i < max; ++i) {
            center = (AlignmentPattern)this.possibleCenters.elementAt(i);
            totalDeviation += Math.abs(center.getEstimatedModuleSize() - average);
         }

         return totalDeviation <= 0.05F * totalModuleSize;
      }
   }

   /**
    * Reduces possibleCenters in place to exactly three and returns them; fewer than MIN_CANDIDATES
    * throws.
    */
   private AlignmentPattern[] selectBestPatterns() throws NoMatchException {
      int startSize = this.possibleCenters.size();
      if (startSize < MIN_CANDIDATES) {
         throw NoMatchException.getInstance();
      } else {
         if (startSize > 3) {
            float average = 0.0F;
            float totalModuleSizeSquared = 0.0F;

            for(int i = 0; i < startSize; ++i) {
               float size = ((AlignmentPattern)this.possibleCenters.elementAt(i)).getEstimatedModuleSize();
               average += size;
               totalModuleSizeSquared += size * size;
            }

            average /= startSize;
            // Population standard deviation, computed as the mean of squares minus the square of
            // the mean.
            float stdDev = (float)Math.sqrt(totalModuleSizeSquared / startSize - average * average);
            ListSorter.sort(this.possibleCenters, new DistanceComparator(average));
            // Example: average 5.0 and stdDev 0.5 give a limit of max(1.0, 0.5) = 1.0, so a
            // candidate of size 6.5 is dropped.
            float limit = Math.max(0.2F * average, stdDev);

            // Removal stops once three candidates remain. --i revisits the same index because
            // later elements shift left.
            for(int i = 0; i < this.possibleCenters.size() && this.possibleCenters.size() > 3; ++i) {
               AlignmentPattern pattern = (AlignmentPattern)this.possibleCenters.elementAt(i);
               if (Math.abs(pattern.getEstimatedModuleSize() - average) > limit) {
                  this.possibleCenters.removeElementAt(i);
                  --i;
               }
            }
         }

         // If more than three survive, the average is recomputed over the survivors, and after
         // sorting only the first three are kept.
         if (this.possibleCenters.size() > 3) {
            float average = 0.0F;

            for(int i = 0; i < this.possibleCenters.size(); ++i) {
               average += ((AlignmentPattern)this.possibleCenters.elementAt(i)).getEstimatedModuleSize();
            }

            average /= this.possibleCenters.size();
            ListSorter.sort(this.possibleCenters, new TargetDistanceComparator(average));
            this.possibleCenters.setSize(3);
         }

         return new AlignmentPattern[]{(AlignmentPattern)this.possibleCenters.elementAt(0), (AlignmentPattern)this.possibleCenters.elementAt(1), (AlignmentPattern)this.possibleCenters.elementAt(2)};
      }
   }
}
