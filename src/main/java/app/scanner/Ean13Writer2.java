package app.scanner;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.EAN13Writer;

import java.util.Hashtable;

/**
 * Encodes EAN-13 bar codes with the served zxing writer.
 */
public final class Ean13Writer2 implements BarcodeEncoder {

    @Override
    public BitMatrix encodeSimple(String contents, NamedConstant format, int width, int height) throws DeviceException3 {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, NamedConstant format, int width, int height, Hashtable hints) throws DeviceException3 {
        return AztecFormatWriter.encodeWith(new EAN13Writer(), BarcodeFormat.EAN_13, contents, width, height);
    }
}
