// Stand-in for the device SDK's scan result (com.symbol.emdk.barcode.ScanDataCollection): the scans of one read,
// as a Scanner stand-in delivers them to its data listeners.
package com.symbol.emdk.barcode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ScanDataCollection {

    public enum LabelType {
        AUSPOSTAL, AZTEC, BOOKLAND, CANPOSTAL, CHINESE_2OF5, CODABAR, CODE11, CODE128, CODE32, CODE39, CODE93,
        COMPOSITE_AB, COMPOSITE_C, COUPON, D2OF5, DATABAR_COUPON, DATAMATRIX, DUTCHPOSTAL, EAN128, EAN13, EAN8,
        GS1_DATABAR, GS1_DATABAR_EXP, GS1_DATABAR_LIM, HANXIN, I2OF5, IATA2OF5, ISBT128, JAPPOSTAL, KOREAN_3OF5,
        MAILMARK, MATRIX_2OF5, MAXICODE, MICROPDF, MICROQR, MSI, OCR, PDF417, QRCODE, SIGNATURE, TLC39, TRIOPTIC39,
        UKPOSTAL, UPCA, UPCE0, UPCE1, US4STATE, US4STATE_FICS, USPLANET, USPOSTNET, WEBCODE
    }

    public static class ScanData {
        private final String data;
        private final LabelType labelType;
        private final String timeStamp;

        public ScanData(String data, LabelType labelType) {
            this.data = data;
            this.labelType = labelType;
            this.timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        }

        public String getData() {
            return data;
        }

        public LabelType getLabelType() {
            return labelType;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public byte[] getRawData() {
            return data.getBytes();
        }
    }

    private final ArrayList<ScanData> scanData = new ArrayList<ScanData>();
    private final TokenizedData tokenizedData;
    private final String labelIdentifier;

    public ScanDataCollection(String labelIdentifier, TokenizedData tokenizedData, ScanData... scans) {
        this.labelIdentifier = labelIdentifier;
        this.tokenizedData = tokenizedData;
        for (ScanData scan : scans) {
            scanData.add(scan);
        }
    }

    public ArrayList<ScanData> getScanData() {
        return scanData;
    }

    public TokenizedData getTokenizedData() {
        return tokenizedData;
    }

    public String getLabelIdentifier() {
        return labelIdentifier;
    }
}
