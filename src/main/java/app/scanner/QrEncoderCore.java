package app.scanner;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.Encoder;
import java.util.EnumMap;
import java.util.Map;

/**
 * Encodes text into a {@link QrCode} with the served zxing QR encoder (mode and version choice,
 * error correction, masking).
 */
public final class QrEncoderCore {
    private QrEncoderCore() {
    }

    /**
     * @param level error correction level; {@link Mode2#getIndex()} is the level's order L, M, Q, H
     * @param hints optional; zxing {@link EncodeHintType} keys (character set, version...) are passed on
     */
    public static void encodeInto(String contents, Mode2 level, Map<?, ?> hints, QrCode code)
            throws DeviceException3 {
        Map<EncodeHintType, Object> served = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        if (hints != null) {
            for (Map.Entry<?, ?> hint : hints.entrySet()) {
                if (hint.getKey() instanceof EncodeHintType) {
                    served.put((EncodeHintType) hint.getKey(), hint.getValue());
                }
            }
        }
        com.google.zxing.qrcode.encoder.QRCode qr;
        try {
            qr = Encoder.encode(contents, ErrorCorrectionLevel.values()[level.getIndex()], served);
        } catch (WriterException e) {
            throw new DeviceException3(e.getMessage());
        }
        com.google.zxing.qrcode.encoder.ByteMatrix modules = qr.getMatrix();
        ByteMatrix matrix = new ByteMatrix(modules.getWidth(), modules.getHeight());
        for (int y = 0; y < modules.getHeight(); y++) {
            for (int x = 0; x < modules.getWidth(); x++) {
                matrix.set(x, y, modules.get(x, y));
            }
        }
        code.setMatrix(matrix);
    }
}
