package app.scanner;

/**
 * Reads a serial port on its own thread and hands the bytes to a {@link DataCallback2}; sends what it is given.
 */
public class SerialReader extends ReaderThread {

    public SerialReader(SerialPort port, DataCallback2 callback) {
        super(port, callback);
    }

    public void send(byte[] data) {
        write(data);
    }
}
