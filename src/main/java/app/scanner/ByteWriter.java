/*
 * Callback interface for scanner events: appearance and connection with a TreeNode3 node,
 * disappearance and disconnection by rank, and barcode, video, image, binary and firmware
 * payloads.
 */
package app.scanner;

public interface ByteWriter {
    void onScannerDisappeared(int rank);

    void onScannerDisconnected(int rank);

    void onBarcodeData(byte[] data, int type, int source);

    void onVideoData(byte[] data, int length);

    void onBinaryData(byte[] data, int length);

    void onFirmwareUpdateEvent(ScanFrame frame);

    void onImageData(byte[] data, int length);

    void onScannerConnected(TreeNode3 node);

    void onScannerAppeared(TreeNode3 node);

    void onAuxiliaryDeviceChanged(TreeNode3 topology, TreeNode3 device);
}
