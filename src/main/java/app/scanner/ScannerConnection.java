package app.scanner;

public class ScannerConnection implements Connection {
    public int handle = -1;
    public boolean connected;

    public ScannerConnection(ScannerDevice scannerDevice) throws ScanException
    {
        handle = ServiceLocator2.appState.findIndex(scannerDevice.getTypeName());
        connected = false;
    }

    /**
     * Add firmware update listener
     * @param barcodeListener New firmware update listener
     */
    @Override
    public void addPacketListener(FirmwareUpdateListener barcodeListener)
    {
        EventDispatcher.getInstance().addFirmwareListener(barcodeListener);
    }

    /**
     * Add binary data listener
     * @param barcodeListener New binary data listener
     */
    @Override
    public void addMessageListener(BinaryDataListener barcodeListener)
    {
        EventDispatcher.getInstance().addBinaryListener(barcodeListener);
    }

    /**
     * Add scanner listener
     * @param scannerListener New scanner listener
     */
    @Override
    public void addStatusListener(DeviceListener scannerListener)
    {
        EventDispatcher.getInstance().addAuxiliaryListener(scannerListener);
    }

    /**
     * Add error listener
     * @param errorListener New error listener
     */
    @Override
    public void addErrorListener(ImageEventListener errorListener)
    {
        EventDispatcher.getInstance().addImageListener(errorListener);
    }

    /**
     * Connect to the scanner
     */
    @Override
    public void connect() throws ScanException {
        try {
            ServiceLocator2.appState.connectScanner(handle);
            connected = true;
        }
        catch (ScanException e) {
            throw e;
        }
    }

    /**
     * Disconnect from the scanner
     */
    @Override
    public void disconnect() throws ScanException
    {
        try
        {
            ServiceLocator2.appState.disconnectScanner(handle);
            connected = false;
        } catch (ScanException e)
        {
            throw e;
        }
    }

    @Override
    public void addDataListener(VideoEventListener dataListener) {
        EventDispatcher.getInstance().addVideoListener(dataListener);
    }

    @Override
    public void addEventListener(BarcodeListener eventListener) {
        EventDispatcher.getInstance().addBarcodeListener(eventListener);
    }

    @Override
    public boolean isConnected()
    {
        return connected;
    }

}
