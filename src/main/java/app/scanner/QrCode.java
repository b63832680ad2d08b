package app.scanner;

/**
 * An encoded QR code symbol: its module matrix (1 dark, 0 light), filled by
 * {@link QrEncoderCore#encodeInto}.
 */
public final class QrCode {
    public ByteMatrix matrix;

    public ByteMatrix getMatrix() {
        return matrix;
    }

    public void setMatrix(ByteMatrix matrix) {
        this.matrix = matrix;
    }
}
