/*
 * Base for USB serial ports. It holds the device, the port number, the open UsbDeviceConnection,
 * two bulk endpoints that the subclass sets in claimInterfaces, and a UsbRequest for untimed
 * writes. open must come first: it stores the connection, lets the subclass claim interfaces and
 * set the endpoints, and on any failure closes everything and rethrows. read fills the caller's
 * buffer through repeated bulk transfers on writeEndpoint. write either makes one timed bulk
 * transfer on readEndpoint or queues the request and waits for it. Control lines, parameters and
 * interface handling are left to subclasses.
 */
package app.scanner;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbRequest;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.EnumSet;
import java.util.logging.Level;

public abstract class UsbReaderBase implements SerialPort {
    public static final AppLogger LOGGER;

    public final UsbDevice device;

    public final int portNumber;

    /**
     * Created by open on readEndpoint and set back to null by close.
     */
    public UsbRequest usbRequest;

    public byte[] writeBuffer;
    /**
     * Held during each bulk transfer in read and during a buffer resize, so the two never overlap.
     */
    public final Object writeBufferLock;

    public UsbEndpoint writeEndpoint;

    public UsbEndpoint readEndpoint;

    public UsbDeviceConnection connection;

    @Override
    public abstract boolean isCdSet() throws IOException;

    @Override
    public abstract boolean isDsrSet() throws IOException;

    @Override
    public int getPortNumber() {
        return portNumber;
    }

    public UsbReaderBase(UsbDevice usbDevice, int portNumber) {
        connection = null;
        writeBufferLock = new Object();
        device = usbDevice;
        this.portNumber = portNumber;
        // The write buffer starts at 16384 bytes, the same cap that timed writes apply.
        writeBuffer = new byte[16384];
    }

    public abstract void claimInterfaces(UsbDeviceConnection usbConnection) throws IOException;

    public abstract void releaseInterface();

    @Override
    public int read(byte[] buffer, int timeoutMillis) throws IOException {
        // read throws when the port is not open, while write returns -1 in the same state.
        if (connection == null) {
            throw new IOException(CryptoUtil.decodeXorStringB("", (short) (XorShiftRandom.getSeedInt() ^ 14252)));
        }
        int totalBytes = 0;
        int readBytes;
        // Each pass asks for the bytes still missing, starting at offset totalBytes. For a 64-byte
        // buffer whose first transfer returns 20, the next transfer asks for 44 bytes at offset
        // 20.
        for (; totalBytes < buffer.length; totalBytes += readBytes) {
            synchronized (writeBufferLock) {
                readBytes = connection.bulkTransfer(writeEndpoint, buffer, totalBytes, buffer.length - totalBytes, timeoutMillis);
            }
            // A zero or negative transfer result ends the loop without throwing. The method then
            // returns the bytes gathered so far, which can be fewer than buffer.length, or 0 if
            // the first transfer fails.
            if (readBytes <= 0) {
                short key = (short) (RandomSource2.getSeedValue() ^ 0x3ccd);
                int[] codes = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int count = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + count));
                    count++;
                }
                LOGGER.logLeveled(Level.INFO, new String(codes, 0, count));
                break;
            }
            // Each successful chunk logs its byte count and the buffer length at INFO level.
            AppLogger appLogger = LOGGER;
            Level logLevel = Level.INFO;
            StringBuilder stringBuilder = new StringBuilder()
                    .append(CryptoUtil.decodeOffset("", (short) (PcgRandom.getSalt() ^ 0x3938), (short) (PcgRandom.getSalt() ^ 0x274b)))
                    .append(readBytes);
            short key = (short) (PcgRandom.getSalt() ^ 0x7a04);
            short step = (short) (PcgRandom.getSalt() ^ 0x13ad);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] keys = KeyTable.KEYS;
                codes[count] = codec.fromValue((keys[count % keys.length] ^ key + key + count * step) + value);
                count++;
            }
            appLogger.logLeveled(logLevel, stringBuilder.append(new String(codes, 0, count)).append(buffer.length).toString());
        }
        return totalBytes;
    }

    @Override
    public int write(byte[] source, int timeoutMillis) throws IOException {
        if (connection == null) {
            // When the port is not open, the method returns -1 instead of throwing.
            return -1;
        }
        if (timeoutMillis != 0) {
            // A timed write sends at most 16384 bytes in one transfer, so a 20000-byte source
            // sends only its first 16384 bytes. The return value is whatever bulkTransfer reports,
            // which can be negative.
            int writeSize = Math.min(source.length, 16384);
            return connection.bulkTransfer(readEndpoint, source, writeSize, timeoutMillis);
        } else {
            // With a timeout of 0, the whole source is queued on the request and the call blocks
            // in requestWait. The result is the wrapped buffer's position after completion.
            final ByteBuffer byteBuffer = ByteBuffer.wrap(source);
            if (usbRequest.queue(byteBuffer, source.length)) {
                // A null from requestWait leads to an IOException, and so does a refused queue in
                // the else branch.
                if (connection.requestWait() != null) {
                    return byteBuffer.position();
                }
                short key = (short) (SeedProvider.getSeedInt() ^ 0xfffffec9);
                int[] codes = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int count = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int value = codec.toValue(codePoint);
                    short[] keys = KeyTable.KEYS;
                    codes[count] = codec.fromValue((keys[count % keys.length] ^ key + key + count) + value);
                    count++;
                }
                throw new IOException(new String(codes, 0, count));
            } else {
                short key = (short) (XorShiftRandom.getSeedInt() ^ 0x44c8);
                short step = (short) (XorShiftRandom.getSeedInt() ^ 0x6cfb);
                int[] codes = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int count = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    codes[count] = codec.fromValue(codec.toValue(codePoint) - (count * step ^ key));
                    count++;
                }
                throw new IOException(new String(codes, 0, count));
            }
        }
    }

    @Override
    public abstract void setRts(boolean value) throws IOException;

    @Override
    public abstract void setDtr(boolean value) throws IOException;

    @Override
    public boolean setBreak(boolean value, boolean withoutControlTransfer) throws IOException {
        return false;
    }

    @Override
    public abstract EnumSet<ControlLine> getControlLines() throws IOException;

    @Override
    public abstract EnumSet<ControlLine> getSupportedControlLines() throws IOException;

    @Override
    public abstract boolean isRiSet() throws IOException;

    @Override
    public UsbDevice getDevice() {
        return device;
    }

    @Override
    public abstract boolean isDtrSet() throws IOException;

    @Override
    public boolean isOpen() {
        return connection != null;
    }

    @Override
    public void open(UsbDeviceConnection newConnection) throws IOException {
        // Opening a port that is already open throws, so close must run before reopening.
        if (connection != null) {
            throw new IOException(Mixer.decodeSumDiff("", (short) (XorShiftRandom.getSeedInt() ^ 0x9ec), (short) (XorShiftRandom.getSeedInt() ^ 0x59b0)));
        }
        // The connection is stored before claimInterfaces runs, so the catch block's close finds
        // it non-null and can release it.
        connection = newConnection;
        try {
            claimInterfaces(newConnection);
            // Both endpoints must be set by claimInterfaces. Otherwise the code below throws, and
            // the catch block turns that into a close.
            if (readEndpoint != null) {
                if (writeEndpoint != null) {
                    usbRequest = new UsbRequest();
                    // The request is bound to readEndpoint, the same endpoint that timed writes
                    // use.
                    usbRequest.initialize(connection, readEndpoint);
                    return;
                }
            }
            short key = (short) (XorKeyD.getKey() ^ 0x6d76);
            short offset = (short) (XorKeyD.getKey() ^ 0x41f6);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes[count] = codec.fromValue(key + count + codec.toValue(codePoint) - offset);
                count++;
            }
            throw new IOException(new String(codes, 0, count));
        } catch (Exception e) {
            close();
            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        // Each cleanup step has its own try block, so a failure in one step does not skip
        // releasing the interface or closing the connection.
        if (connection != null) {
            try {
                usbRequest.cancel();
            } catch (Exception ignored) {}
            usbRequest = null;
            try {
                releaseInterface();
            } catch (Exception ignored) {}
            try {
                connection.close();
            } catch (Exception ignored) {}
            connection = null;
        } else {
            short key = (short) (RandomSource2.getSeedValue() ^ 0x6dd9);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + count));
                count++;
            }
            throw new IOException(new String(codes, 0, count));
        }
    }

    @Override
    public abstract void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException;

    public final void setWriteBufferSize(int bufferSize) {
        synchronized (writeBufferLock) {
            // The buffer is reallocated only when the size changes, and a new buffer starts zeroed
            // with no old contents.
            if (bufferSize != writeBuffer.length) {
                writeBuffer = new byte[bufferSize];
            }
        }
    }

    @Override
    public String toString() {
        // The format arguments are, in order, the class simple name, the device name, the device
        // id and the port number.
        Object[] args = {getClass().getSimpleName(), device.getDeviceName(), device.getDeviceId(), portNumber};
        short key = (short) (SeedSource.getSeedInt() ^ 0x5a45);
        short offset = (short) (SeedSource.getSeedInt() ^ 0x7a5b);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + count) + offset);
            count++;
        }
        return String.format(new String(codes, 0, count), args);
    }

    @Override
    public abstract boolean isRtsSet() throws IOException;

    @Override
    public String getName() {
        // Reads the serial from the current connection, so the port must be open.
        return connection.getSerial();
    }

    @Override
    public abstract boolean isCtsSet() throws IOException;

    static {
        // The logger is set once at class initialization and shared by all instances.
        LOGGER = LogFactory.DEFAULT_LOGGER;
    }
}
