package app.scanner;

import java.util.Hashtable;

/**
 * QR-code detection module.
 * <p>
 * This module locates and extracts a QR code in an image.
 */
public class QrCodeDetector {

    public final BitMatrix bitMatrix;
    public ResultListener3 decodeHints;

    public BitMatrix getBitMatrix() {
        return bitMatrix;
    }

    public ResultListener3 getDecodeHints() {
        return decodeHints;
    }

    public QrCodeDetector(BitMatrix image) {
        this.bitMatrix = image;
    }

    public ParsedEntry4 detect() throws NoMatchException, SharedInstance {
        return detect(null);
    }

    /**
     * Detects a QR-code in an image, simply.
     *
     * @param hints optional hints to detector
     * @return Detection result describing the QR code.
     * @throws NoMatchException if no QR-code can be detected in the image.
     */
    public ParsedEntry4 detect(Hashtable hints) throws NoMatchException, SharedInstance {
        decodeHints = (hints == null) ? null : (ResultListener3) hints.get(StateFlag.Theta);

        FinderPatternFinder2 finder = new FinderPatternFinder2(bitMatrix, decodeHints);
        TripleHolder info = finder.findFinderPatterns(hints);
        return processDetection(info);
    }

    public ParsedEntry4 processDetection(TripleHolder info) throws NoMatchException, SharedInstance {
        AlignmentPattern topLeft = info.getSecond();
        AlignmentPattern topRight = info.getThird();
        AlignmentPattern bottomLeft = info.getFirst();

        float moduleSize = calculateModuleSize(topLeft, topRight, bottomLeft);
        if (moduleSize < 1.0f) {
            throw NoMatchException.getInstance();
        }

        int dimension = computeDimension(topLeft, topRight, bottomLeft, moduleSize);
        QrVersion provisionalVersion = QrVersion.getVersionForDimension(dimension);

        // Number of modules between the finder pattern centers
        int modulesBetweenFPCenters = provisionalVersion.getDimensionForVersion() - 7;

        ToleranceShape alignmentPattern = null;
        if (provisionalVersion.getAlignmentPositions().length > 0) {
            // Guess where a "bottom right" finder pattern would have been
            float bottomRightX = topRight.getX() - topLeft.getX() + bottomLeft.getX();
            float bottomRightY = topRight.getY() - topLeft.getY() + bottomLeft.getY();

            // Estimate that alignment pattern is closer by 3 modules
            // from "bottom right" to top-left corner
            float correctionToTopLeft = 1.0f - 3.0f / modulesBetweenFPCenters;
            int estAlignmentX = (int) (topLeft.getX() + correctionToTopLeft * (bottomRightX - topLeft.getX()));
            int estAlignmentY = (int) (topLeft.getY() + correctionToTopLeft * (bottomRightY - topLeft.getY()));

            // Kind of arbitrary -- expand search radius before giving up
            for (int i = 4; i <= 16; i <<= 1) {
                try {
                    alignmentPattern = findAlignmentInRegion(moduleSize, estAlignmentX, estAlignmentY, i);
                    break;
                } catch (NoMatchException re) {
                    // try next round
                }
            }
            // If we didn't find alignment pattern... well try anyway without it
        }

        PerspectiveTransform transform =
                buildTransform(topLeft, topRight, bottomLeft, alignmentPattern, dimension);

        BitMatrix bits = sampleGrid(bitMatrix, transform, dimension);

        FloatPoint[] points;
        if (alignmentPattern == null) {
            points = new FloatPoint[]{bottomLeft, topLeft, topRight};
        } else {
            points = new FloatPoint[]{bottomLeft, topLeft, topRight, alignmentPattern};
        }
        return new ParsedEntry4(bits, points);
    }

    public PerspectiveTransform buildTransform(FloatPoint topLeft,
                                               FloatPoint topRight,
                                               FloatPoint bottomLeft,
                                               FloatPoint alignmentPattern,
                                               int dimension) {
        float dimMinusThree = dimension - 3.5f;
        float bottomRightX;
        float bottomRightY;
        float sourceBottomRightX;
        float sourceBottomRightY;
        if (alignmentPattern != null) {
            bottomRightX = alignmentPattern.getX();
            bottomRightY = alignmentPattern.getY();
            sourceBottomRightX = sourceBottomRightY = dimMinusThree - 3.0f;
        } else {
            // Don't have an alignment pattern, just make up the bottom-right point
            bottomRightX = (topRight.getX() - topLeft.getX()) + bottomLeft.getX();
            bottomRightY = (topRight.getY() - topLeft.getY()) + bottomLeft.getY();
            sourceBottomRightX = sourceBottomRightY = dimMinusThree;
        }

        return PerspectiveTransform.quadToQuad(
                3.5f,
                3.5f,
                dimMinusThree,
                3.5f,
                sourceBottomRightX,
                sourceBottomRightY,
                3.5f,
                dimMinusThree,
                topLeft.getX(),
                topLeft.getY(),
                topRight.getX(),
                topRight.getY(),
                bottomRightX,
                bottomRightY,
                bottomLeft.getX(),
                bottomLeft.getY());
    }

    public static BitMatrix sampleGrid(BitMatrix image,
                                       PerspectiveTransform transform,
                                       int dimension) throws NoMatchException {
        ImageTransform sampler = ImageTransform.getInstance();
        return sampler.applyTransform(image, dimension, transform);
    }

    public static int computeDimension(FloatPoint topLeft,
                                       FloatPoint topRight,
                                       FloatPoint bottomLeft,
                                       float moduleSize) throws NoMatchException {
        int tltrCentersDimension = QrCodeDetector.round(FloatPoint.distance(topLeft, topRight) / moduleSize);
        int tlblCentersDimension = QrCodeDetector.round(FloatPoint.distance(topLeft, bottomLeft) / moduleSize);
        int dimension = ((tltrCentersDimension + tlblCentersDimension) >> 1) + 7;
        switch (dimension & 0x03) {
            // mod 4
            case 0:
                dimension++;
                break;
            // 1? do nothing
            case 2:
                dimension--;
                break;
            case 3:
                throw NoMatchException.getInstance();
        }
        return dimension;
    }

    /**
     * Computes an average estimated module size based on estimated derived from the positions
     * of the three finder patterns.
     */
    public float calculateModuleSize(FloatPoint topLeft, FloatPoint topRight, FloatPoint bottomLeft) {
        return (calculateModuleSizeOneWay(topLeft, topRight) + calculateModuleSizeOneWay(topLeft, bottomLeft)) / 2.0f;
    }

    /**
     * Estimates module size based on two finder patterns for a single direction
     */
    private float calculateModuleSizeOneWay(FloatPoint pattern, FloatPoint otherPattern) {
        float moduleSizeEst1 = sizeOfBlackWhiteBlackRunBothWays(
                (int) pattern.getX(),
                (int) pattern.getY(),
                (int) otherPattern.getX(),
                (int) otherPattern.getY());
        float moduleSizeEst2 = sizeOfBlackWhiteBlackRunBothWays(
                (int) otherPattern.getX(),
                (int) otherPattern.getY(),
                (int) pattern.getX(),
                (int) pattern.getY());
        if (Float.isNaN(moduleSizeEst1)) {
            return moduleSizeEst2 / 7.0f;
        }
        if (Float.isNaN(moduleSizeEst2)) {
            return moduleSizeEst1 / 7.0f;
        }
        // Average them, and divide by 7 since we've counted the width of 3 black modules,
        // and 1 white and 1 black module on either side. Ergo, divide sum by 14.
        return (moduleSizeEst1 + moduleSizeEst2) / 14.0f;
    }

    /**
     * Estimating module size is fraught. Idea is that we find the beginning
     * and end of a black-white-black run which crosses the region of interest,
     * draw a line through that, then try again going the other way. This is an attempt
     * to account for tilt in the image. So this method runs the length detector
     * through both paths and takes the average.
     */
    private float sizeOfBlackWhiteBlackRunBothWays(int fromX, int fromY, int toX, int toY) {

        float result = sizeOfBlackWhiteBlackRun(fromX, fromY, toX, toY);

        // Now count other way -- don't run off image though of course
        float scale = 1.0f;
        int otherToX = fromX - (toX - fromX);
        if (otherToX < 0) {
            scale = fromX / (float) (fromX - otherToX);
            otherToX = 0;
        } else if (otherToX > bitMatrix.getWidth()) {
            scale = (bitMatrix.getWidth() - fromX) / (float) (otherToX - fromX);
            otherToX = bitMatrix.getWidth();
        }
        int otherToY = (int) (fromY - (toY - fromY) * scale);

        scale = 1.0f;
        if (otherToY < 0) {
            scale = fromY / (float) (fromY - otherToY);
            otherToY = 0;
        } else if (otherToY > bitMatrix.getHeight()) {
            scale = (bitMatrix.getHeight() - fromY) / (float) (otherToY - fromY);
            otherToY = bitMatrix.getHeight();
        }
        otherToX = (int) (fromX + (otherToX - fromX) * scale);

        result += sizeOfBlackWhiteBlackRun(fromX, fromY, otherToX, otherToY);
        return result;
    }

    /**
     * This method traces a line from a point in the image, in the direction towards another point.
     * It begins in a black region, and keeps going until it finds white, then black, then white again.
     * It reports the distance from the start to this point.
     * <p>
     * This is used when figuring out how wide a finder pattern is, when the finder pattern
     * may be skewed or rotated.
     */
    private float sizeOfBlackWhiteBlackRun(int fromX, int fromY, int toX, int toY) {
        // Mild variant of Bresenham's algorithm
        boolean steep = java.lang.Math.abs(toY - fromY) > java.lang.Math.abs(toX - fromX);
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }

        int dx = java.lang.Math.abs(toX - fromX);
        int dy = java.lang.Math.abs(toY - fromY);
        int error = -dx >> 1;
        int ystep = fromY < toY ? 1 : -1;
        int xstep = fromX < toX ? 1 : -1;
        int state = 0; // In black pixels, looking for white, first or second time
        for (int x = fromX, y = fromY; x != toX; x += xstep) {

            int realX = steep ? y : x;
            int realY = steep ? x : y;
            if (state == 1) { // In white pixels, looking for black
                if (bitMatrix.get(realX, realY)) {
                    state++;
                }
            } else {
                if (!bitMatrix.get(realX, realY)) {
                    state++;
                }
            }

            if (state == 3) { // Found black, white, black, and stumbled back onto white; done
                int diffX = x - fromX;
                int diffY = y - fromY;
                if (xstep < 0) {
                    diffX++;
                }
                return (float) java.lang.Math.sqrt((diffX * diffX + diffY * diffY));
            }
            error += dy;
            if (error > 0) {
                if (y == toY) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
        }
        int diffX2 = toX - fromX;
        int diffY2 = toY - fromY;
        return (float) java.lang.Math.sqrt((diffX2 * diffX2 + diffY2 * diffY2));
    }

    /**
     * Attempts to locate an alignment pattern in a limited region of the image, which is
     * guessed to contain it. This method uses {@link FinderPatternLocator}.
     *
     * @param overallEstModuleSize estimated module size so far
     * @param estAlignmentX        x coordinate of center of area probably containing alignment pattern
     * @param estAlignmentY        y coordinate of above
     * @param allowanceFactor      multiple of the module size to search in all directions from the center
     * @return {@link ToleranceShape} if found
     * @throws NoMatchException if the search area is too small or no alignment pattern is located
     */
    public ToleranceShape findAlignmentInRegion(float overallEstModuleSize,
                                                    int estAlignmentX,
                                                    int estAlignmentY,
                                                    float allowanceFactor) throws NoMatchException {
        // Look for an alignment pattern (3 modules in size) around where it
        // should be
        int allowance = (int) (allowanceFactor * overallEstModuleSize);
        int alignmentAreaLeftX = Math.max(0, estAlignmentX - allowance);
        int alignmentAreaRightX = Math.min(bitMatrix.getWidth() - 1, estAlignmentX + allowance);
        if (alignmentAreaRightX - alignmentAreaLeftX < overallEstModuleSize * 3) {
            throw NoMatchException.getInstance();
        }

        int alignmentAreaTopY = Math.max(0, estAlignmentY - allowance);
        int alignmentAreaBottomY = Math.min(bitMatrix.getHeight() - 1, estAlignmentY + allowance);
        if (alignmentAreaBottomY - alignmentAreaTopY < overallEstModuleSize * 3) {
            throw NoMatchException.getInstance();
        }

        FinderPatternLocator alignmentFinder =
                new FinderPatternLocator(bitMatrix, alignmentAreaLeftX, alignmentAreaTopY, alignmentAreaRightX - alignmentAreaLeftX,
                        alignmentAreaBottomY - alignmentAreaTopY, overallEstModuleSize, decodeHints);
        return alignmentFinder.locate();
    }

    /**
     * Rounds a float by adding 0.5 and truncating toward zero; this gives the nearest
     * int for non-negative values.
     *
     * @param d real value to round
     * @return rounded {@code int}
     */
    public static int round(float d) {
        return (int) (0.5f + d);
    }

}
