package app.scanner;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.datamatrix.DataMatrixWriter;

import java.util.Hashtable;

/**
 * Encodes Data Matrix symbols with the served zxing writer.
 */
public final class DataMatrixFormatWriter implements BarcodeEncoder {

    @Override
    public BitMatrix encodeSimple(String contents, NamedConstant format, int width, int height) throws DeviceException3 {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, NamedConstant format, int width, int height, Hashtable hints) throws DeviceException3 {
        return AztecFormatWriter.encodeWith(new DataMatrixWriter(), BarcodeFormat.DATA_MATRIX, contents, width, height);
    }
}
