package app.scanner;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The input of a telnet connection: takes the protocol's commands (IAC WILL, WONT, DO, DONT and
 * subnegotiations) out of the byte stream and hands them to the client, and gives the data bytes to the reader
 * (an escaped IAC as one 255 byte, CR NUL as CR). Threaded, a reader thread reads ahead, so that the
 * negotiation goes on while nobody reads.
 */
public class InputFilter extends FilterInputStream implements Runnable {

    public static final int IAC = 255;
    public static final int WILL = 251;
    public static final int WONT = 252;
    public static final int DO = 253;
    public static final int DONT = 254;
    public static final int SB = 250;
    public static final int SE = 240;

    public final TelnetOptionNegotiator client;
    public final boolean threaded;
    public final BlockingQueue<Integer> queue = new LinkedBlockingQueue<Integer>();
    public final int[] suboption = new int[512];
    public int suboptionLength;
    public boolean afterCr;
    public IOException failure;

    public InputFilter(InputStream in, TelnetOptionNegotiator client, boolean threaded) {
        super(in);
        this.client = client;
        this.threaded = threaded;
    }

    public void start() {
        Thread thread = new Thread(this);
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void run() {
        int b;
        do {
            try {
                b = nextData();
            } catch (IOException e) {
                failure = e;
                b = -1;
            }
            queue.add(b);
        } while (b >= 0);
    }

    // the next data byte of the stream, or -1 at its end; commands on the way go to the client
    public int nextData() throws IOException {
        while (true) {
            int b = in.read();
            if (b < 0) {
                return -1;
            }
            if (afterCr) {
                afterCr = false;
                if (b == 0) {
                    continue;
                }
            }
            if (b != IAC) {
                afterCr = b == '\r';
                return b;
            }
            int command = in.read();
            if (command < 0) {
                return -1;
            }
            if (command == IAC) {
                return IAC;
            }
            if (command == WILL || command == WONT || command == DO || command == DONT) {
                int option = in.read();
                if (option < 0) {
                    return -1;
                }
                // the negotiator names its handlers by the answer they give: a DO asks us to WILL
                if (command == DO) {
                    client.receivedWill(option);
                } else if (command == DONT) {
                    client.receivedWont(option);
                } else if (command == WILL) {
                    client.receivedDo(option);
                } else {
                    client.receivedDont(option);
                }
            } else if (command == SB) {
                readSuboption();
            }
        }
    }

    private void readSuboption() throws IOException {
        suboptionLength = 0;
        while (true) {
            int b = in.read();
            if (b < 0) {
                return;
            }
            if (b == IAC) {
                int next = in.read();
                if (next == SE || next < 0) {
                    client.processSubnegotiation(suboption, suboptionLength);
                    return;
                }
                b = next;
            }
            if (suboptionLength < suboption.length) {
                suboption[suboptionLength++] = b;
            }
        }
    }

    @Override
    public int read() throws IOException {
        if (!threaded) {
            return nextData();
        }
        try {
            int b = queue.take();
            if (b < 0) {
                queue.add(b);
                if (failure != null) {
                    throw failure;
                }
            }
            return b;
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        int b = read();
        if (b < 0) {
            return -1;
        }
        int count = 0;
        buffer[offset + count++] = (byte) b;
        while (count < length && (threaded ? !queue.isEmpty() && queue.peek() >= 0 : false)) {
            buffer[offset + count++] = (byte) (int) queue.poll();
        }
        return count;
    }

    @Override
    public int available() throws IOException {
        return threaded ? queue.size() : super.available();
    }

    @Override
    public boolean markSupported() {
        return false;
    }
}
