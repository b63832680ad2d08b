package app.scanner;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.GridSampler;
import com.google.zxing.pdf417.detector.Detector;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;

/**
 * Finds a PDF417 symbol in an image and samples it into a grid that MatrixAnalyzer reads: one grid
 * column a module, from the first module after the start pattern to the last before the stop
 * pattern, one grid row a pixel row. The start and stop patterns are located by the served zxing
 * detector; the module width comes from the 17-module start pattern.
 */
public final class BinaryDetector {
    public static final int MODULES_IN_CODEWORD = 17;

    public final BitmapWrapper image;

    public BinaryDetector(BitmapWrapper image) {
        this.image = image;
    }

    public ParsedEntry4 detect() throws NoMatchException {
        try {
            com.google.zxing.BinaryBitmap bitmap = OneDReader.toBinaryBitmap(image);
            PDF417DetectorResult result = Detector.detect(bitmap, null, false);
            if (result.getPoints().isEmpty()) {
                throw NoMatchException.getInstance();
            }
            return sample(bitmap.getBlackMatrix(), result.getPoints().get(0));
        } catch (com.google.zxing.NotFoundException e) {
            throw NoMatchException.getInstance();
        }
    }

    /**
     * @param vertices the detector's corners: 0/1 top/bottom left of the start pattern, 4/5 its right
     *                 edge, 6/7 the stop pattern's left edge, 2/3 its right edge
     */
    public static ParsedEntry4 sample(com.google.zxing.common.BitMatrix matrix, ResultPoint[] vertices) throws NoMatchException {
        for (int i = 0; i < 8; i++) {
            if (vertices[i] == null) {
                throw NoMatchException.getInstance();
            }
        }
        ResultPoint topLeft = vertices[4];
        ResultPoint bottomLeft = vertices[5];
        ResultPoint topRight = vertices[6];
        ResultPoint bottomRight = vertices[7];
        float moduleWidth = (ResultPoint.distance(vertices[0], vertices[4]) + ResultPoint.distance(vertices[1], vertices[5])) / (2.0f * MODULES_IN_CODEWORD);
        float width = (ResultPoint.distance(topLeft, topRight) + ResultPoint.distance(bottomLeft, bottomRight)) / 2.0f;
        int columns = Math.round(width / moduleWidth / MODULES_IN_CODEWORD);
        int height = Math.round((ResultPoint.distance(topLeft, bottomLeft) + ResultPoint.distance(topRight, bottomRight)) / 2.0f);
        if (columns < 3 || height < 3) {
            throw NoMatchException.getInstance();
        }
        int dimX = columns * MODULES_IN_CODEWORD;
        com.google.zxing.common.BitMatrix sampled;
        try {
            sampled = GridSampler.getInstance().sampleGrid(matrix, dimX, height,
                    0, 0, dimX, 0, dimX, height, 0, height,
                    topLeft.getX(), topLeft.getY(), topRight.getX(), topRight.getY(),
                    bottomRight.getX(), bottomRight.getY(), bottomLeft.getX(), bottomLeft.getY());
        } catch (com.google.zxing.NotFoundException e) {
            throw NoMatchException.getInstance();
        }
        BitMatrix bits = new BitMatrix(dimX, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < dimX; x++) {
                if (sampled.get(x, y)) {
                    bits.set(x, y);
                }
            }
        }
        FloatPoint[] points = new FloatPoint[8];
        for (int i = 0; i < 8; i++) {
            points[i] = new FloatPoint(vertices[i].getX(), vertices[i].getY());
        }
        return new ParsedEntry4(bits, points);
    }
}
