package app.scanner;

/**
 * The barcode formats the readers and writers know; each constant is one shared BarcodeFormats.
 */
public interface NamedConstant {
    BarcodeFormats entry1 = new BarcodeFormats("QR_CODE");
    BarcodeFormats entry2 = new BarcodeFormats("DATA_MATRIX");
    BarcodeFormats UPC_E = new BarcodeFormats("UPC_E");
    BarcodeFormats UPC_A = new BarcodeFormats("UPC_A");
    BarcodeFormats EAN_8 = new BarcodeFormats("EAN_8");
    BarcodeFormats entry6 = new BarcodeFormats("EAN_13");
    BarcodeFormats entry7 = new BarcodeFormats("UPC_EAN_EXTENSION");
    BarcodeFormats entry8 = new BarcodeFormats("CODE_128");
    BarcodeFormats CODE_93 = new BarcodeFormats("CODE_93");
    BarcodeFormats CODABAR = new BarcodeFormats("CODABAR");
    BarcodeFormats entry11 = new BarcodeFormats("ITF");
    BarcodeFormats entry12 = new BarcodeFormats("CODE_39");
    BarcodeFormats RSS_14 = new BarcodeFormats("RSS_14");
    BarcodeFormats PDF_417 = new BarcodeFormats("PDF_417");
    BarcodeFormats RSS_EXPANDED = new BarcodeFormats("RSS_EXPANDED");
    BarcodeFormats AZTEC = new BarcodeFormats("AZTEC");
    BarcodeFormats PATTERN_BARCODE = new BarcodeFormats("PATTERN_BARCODE");
    BarcodeFormats QR_CODE = entry1;
    BarcodeFormats DATA_MATRIX = entry2;
    BarcodeFormats EAN_13 = entry6;
    BarcodeFormats UPC_EAN_EXTENSION = entry7;
    BarcodeFormats CODE_128 = entry8;
    BarcodeFormats ITF = entry11;
    BarcodeFormats INTERLEAVED_2_OF_5 = entry11;
    BarcodeFormats CODE_39 = entry12;

    BarcodeFormats[] ALL = { entry1, entry2, UPC_E, UPC_A, EAN_8, entry6, entry7, entry8, CODE_93,
            CODABAR, entry11, entry12, RSS_14, PDF_417, RSS_EXPANDED, AZTEC, PATTERN_BARCODE };
}
