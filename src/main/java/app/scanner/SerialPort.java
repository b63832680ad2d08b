/*
 * Declares a USB serial port: its identity (device, driver, port number and name), opening over a
 * UsbDeviceConnection, and byte reads and writes with timeouts. It also covers line settings
 * through setParameters, using the int codes declared here, and reading or setting the modem
 * control lines. Because it extends Closeable, a port can be closed with try-with-resources.
 */
package app.scanner;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.io.Closeable;
import java.io.IOException;
import java.util.EnumSet;

public interface SerialPort extends Closeable {
    int PARITY_NONE = 0;
    int DATA_BITS_8 = 8;
    int PARITY_ODD = 1;
    int STOP_BITS_1 = 1;



    int PARITY_EVEN = 2;

    int DATA_BITS_7 = 7;

    int DATA_BITS_6 = 6;

    int PARITY_MARK = 3;

    int FLOW_DSR_DTR = 2;

    int DATA_BITS_5 = 5;
    int STOP_BITS_2 = 2;
    int PARITY_SPACE = 4;
    /**
     * Stop-bit settings are plain int codes, so one and a half stop bits gets the code 3 rather
     * than a fractional value.
     */
    int STOP_BITS_1_5 = 3;
    /**
     * The flow-control codes other than FLOW_NONE are the powers of two 1, 2, 4 and 8.
     */
    int FLOW_RTS_CTS = 1;
    int FLOW_FLAG_4 = 4;
    int FLOW_FLAG_8 = 8;
    int FLOW_NONE = 0;

    UsbDevice getDevice();

    UsbDeviceSource getDriver();

    int getPortNumber();

    String getName();

    void open(UsbDeviceConnection connection) throws IOException;

    @Override
    void close() throws IOException;

    int read(byte[] dest, int timeoutMillis) throws IOException;

    int write(byte[] src, int timeoutMillis) throws IOException;
    void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException;

    EnumSet<ControlLine> getControlLines() throws IOException;

    EnumSet<ControlLine> getSupportedControlLines() throws IOException;

    boolean isCtsSet() throws IOException;

    boolean isDsrSet() throws IOException;

    boolean isDtrSet() throws IOException;
    void setDtr(boolean value) throws IOException;

    boolean isRtsSet() throws IOException;

    void setRts(boolean value) throws IOException;

    boolean isCdSet() throws IOException;

    boolean isRiSet() throws IOException;

    boolean setBreak(boolean set, boolean withoutControlTransfer) throws IOException;

    boolean isOpen();
}
