package app.scanner;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.IOException;
import java.util.EnumSet;

/**
 * A port of a USB CDC-ACM (communication device class, abstract control model) device: the control interface takes the
 * line coding and control line requests, the data interface carries the bytes.
 */
public class UsbInterfaceHolder extends UsbReaderBase {
    public static final int REQUEST_TYPE_ACM = 0x21;
    public static final int SET_LINE_CODING = 0x20;
    public static final int SET_CONTROL_LINE_STATE = 0x22;
    public static final int SEND_BREAK = 0x23;

    public final UsbDeviceSource driver;
    public UsbInterface controlInterface;
    public UsbInterface dataInterface;
    public UsbEndpoint controlEndpoint;
    public int controlIndex;
    public boolean rts = false;
    public boolean dtr = false;

    public UsbInterfaceHolder(UsbDeviceSource driver, UsbDevice device, int portNumber) {
        super(device, portNumber);
        this.driver = driver;
    }

    @Override
    public UsbDeviceSource getDriver() {
        return driver;
    }

    @Override
    public void claimInterfaces(UsbDeviceConnection usbConnection) throws IOException {
        if (device.getInterfaceCount() == 1) {
            // one interface holds the control (interrupt) and both data (bulk) endpoints
            controlIndex = 0;
            controlInterface = device.getInterface(0);
            dataInterface = controlInterface;
            claim(usbConnection, controlInterface);
        } else {
            int controlSeen = 0;
            int dataSeen = 0;
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                UsbInterface usbInterface = device.getInterface(i);
                if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_COMM) {
                    if (controlInterface == null && (portNumber == -1 || controlSeen == portNumber)) {
                        controlIndex = i;
                        controlInterface = usbInterface;
                    }
                    controlSeen++;
                }
                if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA) {
                    if (dataInterface == null && (portNumber == -1 || dataSeen == portNumber)) {
                        dataInterface = usbInterface;
                    }
                    dataSeen++;
                }
            }
            if (controlInterface == null || dataInterface == null) {
                throw new IOException("no CDC control or data interface for port " + portNumber);
            }
            claim(usbConnection, controlInterface);
            claim(usbConnection, dataInterface);
        }
        for (int i = 0; i < controlInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = controlInterface.getEndpoint(i);
            if (endpoint.getDirection() == UsbConstants.USB_DIR_IN && endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_INT) {
                controlEndpoint = endpoint;
            }
        }
        // UsbReaderBase reads through writeEndpoint and writes through readEndpoint
        for (int i = 0; i < dataInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = dataInterface.getEndpoint(i);
            if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                continue;
            }
            if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                writeEndpoint = endpoint;
            } else {
                readEndpoint = endpoint;
            }
        }
    }

    private static void claim(UsbDeviceConnection usbConnection, UsbInterface usbInterface) throws IOException {
        if (!usbConnection.claimInterface(usbInterface, true)) {
            throw new IOException("could not claim interface " + usbInterface.getId());
        }
    }

    @Override
    public void releaseInterface() {
        if (controlInterface != null) {
            connection.releaseInterface(controlInterface);
        }
        if (dataInterface != null && dataInterface != controlInterface) {
            connection.releaseInterface(dataInterface);
        }
        controlInterface = null;
        dataInterface = null;
    }

    private int sendAcmRequest(int request, int value, byte[] data) throws IOException {
        int length = data == null ? 0 : data.length;
        int sent = connection.controlTransfer(REQUEST_TYPE_ACM, request, value, controlIndex, data, length, 5000);
        if (sent < 0) {
            throw new IOException("control request " + request + " failed");
        }
        return sent;
    }

    @Override
    public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
        if (baudRate <= 0) {
            throw new IllegalArgumentException("baud rate " + baudRate);
        }
        if (dataBits < DATA_BITS_5 || dataBits > DATA_BITS_8) {
            throw new IllegalArgumentException("data bits " + dataBits);
        }
        if (parity < PARITY_NONE || parity > PARITY_SPACE) {
            throw new IllegalArgumentException("parity " + parity);
        }
        byte stopBitsCode;
        if (stopBits == STOP_BITS_1) {
            stopBitsCode = 0;
        } else if (stopBits == STOP_BITS_1_5) {
            stopBitsCode = 1;
        } else if (stopBits == STOP_BITS_2) {
            stopBitsCode = 2;
        } else {
            throw new IllegalArgumentException("stop bits " + stopBits);
        }
        byte[] lineCoding = {
                (byte) (baudRate & 0xff),
                (byte) ((baudRate >> 8) & 0xff),
                (byte) ((baudRate >> 16) & 0xff),
                (byte) ((baudRate >> 24) & 0xff),
                stopBitsCode,
                (byte) parity,
                (byte) dataBits};
        sendAcmRequest(SET_LINE_CODING, 0, lineCoding);
    }

    private void sendControlLineState() throws IOException {
        sendAcmRequest(SET_CONTROL_LINE_STATE, (rts ? 0x2 : 0) | (dtr ? 0x1 : 0), null);
    }

    @Override
    public boolean setBreak(boolean value, boolean withoutControlTransfer) throws IOException {
        if (!withoutControlTransfer) {
            sendAcmRequest(SEND_BREAK, value ? 0xffff : 0, null);
        }
        return true;
    }

    @Override
    public boolean isCdSet() throws IOException {
        return false;
    }

    @Override
    public boolean isCtsSet() throws IOException {
        return false;
    }

    @Override
    public boolean isDsrSet() throws IOException {
        return false;
    }

    @Override
    public boolean isRiSet() throws IOException {
        return false;
    }

    @Override
    public boolean isDtrSet() throws IOException {
        return dtr;
    }

    @Override
    public void setDtr(boolean value) throws IOException {
        dtr = value;
        sendControlLineState();
    }

    @Override
    public boolean isRtsSet() throws IOException {
        return rts;
    }

    @Override
    public void setRts(boolean value) throws IOException {
        rts = value;
        sendControlLineState();
    }

    @Override
    public EnumSet<ControlLine> getControlLines() throws IOException {
        EnumSet<ControlLine> set = EnumSet.noneOf(ControlLine.class);
        if (rts) {
            set.add(ControlLine.RTS);
        }
        if (dtr) {
            set.add(ControlLine.DTR);
        }
        return set;
    }

    @Override
    public EnumSet<ControlLine> getSupportedControlLines() throws IOException {
        return EnumSet.of(ControlLine.RTS, ControlLine.DTR);
    }
}
