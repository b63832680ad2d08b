/*
 * Connects the StreamController role to the shared ServiceConfig instance. The constructor
 * registers this object as the controller's string sink, so controller output comes back through
 * onString, which puts it on the queue given by setOutputQueue. write logs the text and passes its
 * bytes to the controller. Start, stop, flush, names and support checks are delegated to the
 * controller, and stop also forwards the controller's pending message.
 */
package app.scanner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.logging.Level;

public class ThirdChannel extends StreamController implements StringCallback {
    public static final AppLogger logger = LogFactory.defaultLogger;
    public BlockingQueue<String> queue;
    /**
     * All control calls on this object are delegated to this ServiceConfig instance.
     */
    public ServiceConfig controller = ServiceConfig.getInstance();

    public ThirdChannel() {
        // Registering as the sink routes the controller's strings back through onString.
        this.controller.setSink(this);
    }

    private void logEvent(String str, String str2) {
        RfidFacade.sendMessage(str, str2);
    }

    @Override
    public void setActive(boolean z) {
        this.controller.setActive(z);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public ArrayList<String> getNames() {
        return this.controller.getLabels();
    }

    public void clearResults() {
        this.controller.clearLabels();
    }

    @Override
    public void setOutputQueue(BlockingQueue<String> blockingQueue) {
        // The queue must be set before output arrives. Until then, strings are dropped with a
        // warning.
        this.queue = blockingQueue;
    }

    @Override
    public void start() {
        this.controller.onStart();
    }

    @Override
    public void stop() {
        this.controller.onStop();
        // pendingMessage is read after onStop returns and is forwarded with a built tag through
        // RfidFacade.sendMessage.
        String pendingMessage = this.controller.pendingMessage;
        logEvent(ApkIntegrityChecker.decodeOffset("", (short) (PseudoRandom.getSeed() ^ -1720)), pendingMessage);
    }

    @Override
    public void flush() {
        this.controller.flushEngine();
    }

    @Override
    public void onString(String str) {
        try {
            if (this.queue != null) {
                // put blocks while a bounded queue is full. If interrupted, the string is not
                // queued but is still logged at INFO below.
                this.queue.put(str);
            } else {
                String message = Mixer.decodeStringSum("", (short) (PseudoRandom.getSeed() ^ -12361));
                logger.logLeveled(Level.WARNING, message);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        logger.logLeveled(Level.INFO, CryptoUtil.decodeKeyed("", (short) (XorKeyD.getKey() ^ 32641)) + str);
    }

    @Override
    public void write(String str) throws IOException {
        StringBuilder sb = new StringBuilder();
        short seedInt = (short) (SeedSource.getSeedInt() ^ 1782);
        int[] iArr = new int["".length()];
        CharCursor stringDecrypt = new CharCursor("");
        int i = 0;
        while (stringDecrypt.hasNext()) {
            int nextChar = stringDecrypt.nextChar();
            CharKind kindOf = CharKind.kindOf(nextChar);
            int decode = kindOf.decode(nextChar);
            short[] keys = KeyTable.keys;
            iArr[i] = kindOf.encode(decode - (keys[i % keys.length] ^ (seedInt + i)));
            i++;
        }
        logger.logLeveled(Level.INFO, sb.append(new String(iArr, 0, i)).append(str).toString());
        // getBytes uses the platform default charset to turn the text into the bytes handed to the
        // controller.
        this.controller.onData(str.getBytes());
    }

    @Override
    public boolean isSupported(String str) {
        // Support for a name is decided by the controller's isEnabled.
        return this.controller.isEnabled(str);
    }
}
