package app.scanner;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.aztec.AztecWriter;

import java.util.Hashtable;

/**
 * Encodes Aztec symbols with the served zxing writer; encodeWith() also serves the other served-format writers.
 */
public final class AztecFormatWriter implements BarcodeEncoder {

    public static BitMatrix encodeWith(Writer writer, BarcodeFormat format, String contents, int width, int height) throws DeviceException3 {
        com.google.zxing.common.BitMatrix encoded;
        try {
            encoded = writer.encode(contents, format, width, height);
        } catch (WriterException | IllegalArgumentException e) {
            throw new DeviceException3(e.getMessage());
        }
        BitMatrix matrix = new BitMatrix(encoded.getWidth(), encoded.getHeight());
        for (int y = 0; y < encoded.getHeight(); y++) {
            for (int x = 0; x < encoded.getWidth(); x++) {
                if (encoded.get(x, y)) {
                    matrix.set(x, y);
                }
            }
        }
        return matrix;
    }

    @Override
    public BitMatrix encodeSimple(String contents, NamedConstant format, int width, int height) throws DeviceException3 {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, NamedConstant format, int width, int height, Hashtable hints) throws DeviceException3 {
        return encodeWith(new AztecWriter(), BarcodeFormat.AZTEC, contents, width, height);
    }
}
