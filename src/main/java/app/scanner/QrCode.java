package app.scanner;

/**
 * An encoded QR code symbol: its module matrix (1 dark, 0 light), filled by
 * {@link QrEncoderCore#encodeInto}.
 */
public final class QrCode {
    public static final int NUM_MASK_PATTERNS = 8;

    public ByteMatrix matrix;

    public static boolean isValidMaskPattern(int maskPattern) {
        return maskPattern >= 0 && maskPattern < NUM_MASK_PATTERNS;
    }

    public ByteMatrix getMatrix() {
        return matrix;
    }

    public void setMatrix(ByteMatrix matrix) {
        this.matrix = matrix;
    }
}
