/*
 * Adapts a ScannerCallback reader to the StreamController contract. The constructor picks the
 * reader implementation and passes this bridge to the reader's onResult, and several controller
 * calls are forwarded to the reader. Errors arriving through onError are logged and pushed onto
 * the queue set by setOutputQueue. write logs the outgoing text and passes its bytes to the
 * reader.
 */
package app.scanner;

import android.os.Debug;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.logging.Level;

public class ReaderBridge extends StreamController implements ErrorListener
{
    public static final AppLogger logger = LogFactory.LOGGER;
    
    public BlockingQueue<String> queue;
    
    public ScannerCallback reader;
    
    /**
     * A RemoteScannerClient is used when ServiceAvailability reports the service available;
     * otherwise an RfidReaderConnection is opened. Either way, the bridge then passes itself to
     * onResult.
     */
    public ReaderBridge() {
        try {
            if (ServiceAvailability.isServiceAvailable())
            {
                this.reader = new RemoteScannerClient();
            }
            else {
                this.reader = new RfidReaderConnection();
            }
        }
        catch (ReaderException2 e) {
            e.printStackTrace();
        }
        this.reader.onResult(this);
    }
    
    @Override
    public void setActive(boolean active) {
        this.reader.setActive(active);
    }
    
    @Override
    public boolean isActive() {
        return false;
    }
    
    @Override
    public ArrayList<String> getNames() {
        return this.reader.getLabels();
    }
    
    public void resetReader() {
        this.reader.clearLabels();
    }
    
    @Override
    public void setOutputQueue(final BlockingQueue<String> queue) {
        this.queue = queue;
    }
    
    @Override
    public void start() {
        this.reader.onStart();
    }
    
    private void logEvent(final String eventCode, final String eventDetails) {
        RfidFacade.sendMessage(eventCode, eventDetails);
    }
    
    @Override
    public void stop() {
        // The reader is stopped before the stop event is sent through RfidFacade with the default
        // tag.
        this.reader.onStop();
        
        logEvent(ScanUtils.decodeMixed("", (short) (ScrambledRandom.getSeedInt() ^ 0x23e), (short) (ScrambledRandom.getSeedInt() ^ 0xd6)), ScannerCallback.DEFAULT_TAG);
    }
    
    @Override
    public void flush() {
    }
    
    /**
     * The first log line is written only while a debugger is attached. setOutputQueue must have
     * been called before the first error arrives. put blocks while a bounded queue is full. If put
     * is interrupted, the message is not queued, but the closing log line is still written.
     */
    @Override
    public void onError(final String message) {
        if (Debug.isDebuggerConnected()) {
            ReaderBridge.logger.logLeveled(Level.INFO, CryptoUtil.decodeXorStringA("", (short) (SeedSource.getSeedInt() ^ 0xdd0), (short) (SeedSource.getSeedInt() ^ 0x6ff3)) + message);
        }

        try {
            this.queue.put(message);
        } catch (final InterruptedException e) {
            e.printStackTrace();
        }
        ReaderBridge.logger.logLeveled(Level.INFO, XorDecoder.decodePair("", (short) (ClockSeed.getSeedInt() ^ 0x71a4), (short) (ClockSeed.getSeedInt() ^ 0x3bca)) + message);
    }
    
    @Override
    public void write(final String data) throws IOException {
        // Decodes the log prefix character by character.
        final short key = (short) (TimeSeed.getSeedInt() ^ 0x48b3);
        final int[] prefix = new int["".length()];
        final CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            final int codePoint = iterator.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            prefix[count] = codec.encode(codec.decode(codePoint) - (key + key + key + count));
            count++;
        }
        ReaderBridge.logger.logLeveled(Level.INFO, new String(prefix, 0, count) + data);
        
        // getBytes() with no argument encodes using the platform default charset.
        reader.onData(data.getBytes());
    }
    
    @Override
    public boolean isSupported(String deviceId) {
        // Whether a device id is supported is decided entirely by the reader's isEnabled.
        return reader.isEnabled(deviceId);
    }
}
