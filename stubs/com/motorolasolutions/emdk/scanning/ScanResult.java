// Stand-in for the older device SDK's scan result (com.motorolasolutions.emdk.scanning.ScanResult): the data of one
// scan and its label type; toString() gives the data.
package com.motorolasolutions.emdk.scanning;

public class ScanResult {

    private final String data;
    private final String labelType;

    public ScanResult(String data, String labelType) {
        this.data = data;
        this.labelType = labelType;
    }

    public String getLabelType() {
        return labelType;
    }

    @Override
    public String toString() {
        return data;
    }
}
