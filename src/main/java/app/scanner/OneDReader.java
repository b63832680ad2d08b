package app.scanner;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Binarizer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.oned.MultiFormatOneDReader;

import java.util.EnumMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Reads the one-dimensional formats (UPC/EAN, Code 39/93/128, Codabar, ITF, RSS) by handing the
 * image's black matrix to the served zxing readers. The static helpers turn an image, hints and
 * results between this package's types and zxing's; DataMatrixReader uses them too.
 */
public final class OneDReader implements BarcodeReader2 {
    public final Reader reader;
    public final Hashtable hints;

    public OneDReader(Hashtable hints) {
        this.hints = hints;
        this.reader = new MultiFormatOneDReader(toZxingHints(hints));
    }

    @Override
    public Payload decode(BitmapWrapper image) throws NoMatchException, Singleton, SharedInstance {
        return decodeWithHints(image, hints);
    }

    @Override
    public Payload decodeWithHints(BitmapWrapper image, Hashtable hints) throws NoMatchException, Singleton, SharedInstance {
        return decodeWith(reader, image, hints);
    }

    @Override
    public void reset() {
        reader.reset();
    }

    public static Payload decodeWith(Reader reader, BitmapWrapper image, Hashtable hints) throws NoMatchException, Singleton, SharedInstance {
        try {
            return toPayload(reader.decode(toBinaryBitmap(image), toZxingHints(hints)));
        } catch (com.google.zxing.NotFoundException e) {
            throw NoMatchException.getInstance();
        } catch (ChecksumException e) {
            throw Singleton.getInstance();
        } catch (FormatException e) {
            throw SharedInstance.getInstance();
        }
    }

    /** The image as zxing sees it, binarized as this package binarized it. */
    public static BinaryBitmap toBinaryBitmap(final BitmapWrapper image) throws NoMatchException {
        final BitMatrix black = image.getBlackMatrix();
        final com.google.zxing.common.BitMatrix matrix = new com.google.zxing.common.BitMatrix(black.getWidth(), black.getHeight());
        for (int y = 0; y < black.getHeight(); y++) {
            for (int x = 0; x < black.getWidth(); x++) {
                if (black.get(x, y)) {
                    matrix.set(x, y);
                }
            }
        }
        final LuminanceSource owner = image.source.getOwner();
        com.google.zxing.LuminanceSource source = new com.google.zxing.LuminanceSource(owner.getWidth(), owner.getHeight()) {
            @Override
            public byte[] getRow(int y, byte[] row) {
                return owner.getRow(y, row);
            }

            @Override
            public byte[] getMatrix() {
                return owner.getMatrix();
            }
        };
        return new BinaryBitmap(new Binarizer(source) {
            @Override
            public com.google.zxing.common.BitArray getBlackRow(int y, com.google.zxing.common.BitArray row) {
                if (row == null || row.getSize() < matrix.getWidth()) {
                    row = new com.google.zxing.common.BitArray(matrix.getWidth());
                } else {
                    row.clear();
                }
                for (int x = 0; x < matrix.getWidth(); x++) {
                    if (matrix.get(x, y)) {
                        row.set(x);
                    }
                }
                return row;
            }

            @Override
            public com.google.zxing.common.BitMatrix getBlackMatrix() {
                return matrix;
            }

            @Override
            public Binarizer createBinarizer(com.google.zxing.LuminanceSource other) {
                return this;
            }
        });
    }

    /** StateFlag.Delta asks for the harder search, StateFlag.Gamma lists the formats, StateFlag.Beta says the image is the bare code. */
    public static Map<DecodeHintType, Object> toZxingHints(Hashtable hints) {
        if (hints == null) {
            return null;
        }
        Map<DecodeHintType, Object> result = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        if (hints.containsKey(StateFlag.Delta)) {
            result.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }
        if (hints.containsKey(StateFlag.Beta)) {
            result.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        }
        Object formats = hints.get(StateFlag.Gamma);
        if (formats instanceof Vector) {
            Vector<BarcodeFormat> zxingFormats = new Vector<BarcodeFormat>();
            for (Object format : (Vector) formats) {
                try {
                    zxingFormats.add(BarcodeFormat.valueOf(format.toString()));
                } catch (IllegalArgumentException ignored) {
                }
            }
            result.put(DecodeHintType.POSSIBLE_FORMATS, zxingFormats);
        }
        return result;
    }

    public static Payload toPayload(Result result) {
        ResultPoint[] resultPoints = result.getResultPoints();
        FloatPoint[] points = new FloatPoint[resultPoints == null ? 0 : resultPoints.length];
        for (int i = 0; i < points.length; i++) {
            points[i] = new FloatPoint(resultPoints[i].getX(), resultPoints[i].getY());
        }
        return new Payload(result.getText(), result.getRawBytes(), points, BarcodeFormats.forName(result.getBarcodeFormat().name()));
    }
}
