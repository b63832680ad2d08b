package app.scanner;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This class implements a connect/disconnect control for a USB device
 * and provides accessor for a standard Input and Output streams for use
 * with data streaming.
 */
public class UsbConnection implements Connection4 {

    public UsbManager usbManager;
    public UsbDevice usbDevice;
    public UsbInterface usbInterface;
    public UsbEndpoint inEndpoint;
    public UsbEndpoint outEndpoint;
    public UsbDeviceConnection connection;

    /**
     * Constructor
     *
     * @param manager USB manager reference
     * @param device  USB device reference
     */
    public UsbConnection(UsbManager manager, UsbDevice device) {
        usbDevice = device;
        usbManager = manager;
    }

    @Override
    public OutputStream openOutputStream() throws IOException {
        return new UsbOutputStream(connection, outEndpoint);
    }

    @Override
    public void close() throws IOException {
        connection.releaseInterface(usbInterface);
        connection.close();
    }

    @Override
    public void connect() throws IOException {
        // grab the first interface
        usbInterface = usbDevice.getInterface(0);
        // find the read/write endpoints
        for (int ep = 0; ep < usbInterface.getEndpointCount(); ++ep) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(ep);
            if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT)
                outEndpoint = endpoint;
            else if (endpoint.getDirection() == UsbConstants.USB_DIR_IN)
                inEndpoint = endpoint;
        }
        // open port/interface
        connection = usbManager.openDevice(usbDevice);
        connection.claimInterface(usbInterface, true);
    }

    @Override
    public InputStream openInputStream() throws IOException {
        return new UsbInputStream(connection, inEndpoint);
    }
}
