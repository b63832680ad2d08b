/*
 * Process-wide hub that routes text and ReaderOption messages into blocking queues for background
 * threads, or logs them when the broadcast hub cannot accept them. getInstance creates one shared
 * instance on first use; its constructor builds the queues and starts a log monitor thread and a
 * queue worker, each given this instance. logMessage and sendMessage check the hub's reconnect,
 * ready and busy state: when unavailable they write an info log line with the calling process id,
 * otherwise the message goes onto messageQueue. Consumers read messageQueue and replyQueue through
 * pollMessage and pollReply, each waiting up to 50 ms.
 */
package app.scanner;

import android.os.Binder;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

public class MessageLogger {

    public static final AppLogger logger;

    static {
        logger = LogFactory.defaultLogger;
        String tag = StringDecoder.decodeRotated("", (short) (RandomSource2.getSeedValue() ^ 14100))
                + MessageLogger.class.getSimpleName();
        lock = new Object();
        Boolean.valueOf(false);
    }

    /**
     * Shared lock object created in the static block and exposed through getLock.
     */
    public static Object lock;
    public static MessageLogger instance = null;

    public BlockingQueue<String> stringQueue = null;
    /**
     * Fair queue of capacity 20; add throws IllegalStateException when it is full, so producers
     * fail instead of blocking.
     */
    public BlockingQueue<ReaderOption> messageQueue = null;
    public BroadcastHub config = null;

    /**
     * Unbounded queue read by pollReply.
     */
    public BlockingQueue<ReaderOption> replyQueue = null;

    public MessageLogger(){
        BroadcastHub config = BroadcastHub.getInstance();
        this.config = config;

        // The queues are created before the two threads start, so they already exist when the
        // threads receive this instance.
        messageQueue = new ArrayBlockingQueue<>(20, true);

        android.os.Process.myPid();
        LinkedBlockingQueue queue = new LinkedBlockingQueue();
        this.stringQueue = queue;

        queue = new LinkedBlockingQueue();
        queue = new LinkedBlockingQueue();

        queue = new LinkedBlockingQueue();
        this.replyQueue = queue;

        new LogMonitorThread(this).start();

        new QueueWorker4(this, null).start();

        logger.logLeveled(Level.INFO, CryptoUtil.decodeXorStringA("", (short) (SeedSource.getSeedInt() ^ 27403)));
    }

    public static MessageLogger getInstance(){
        // The first call creates the instance, and with it both threads; later calls return the
        // same object.
        if (instance == null) { instance = new MessageLogger(); }
        return instance;
    }

    public static BlockingQueue messageQueueOf(MessageLogger messageLogger){ return messageLogger.messageQueue; }

    public static Object getLock(){
        return lock;
    }
    public static Boolean passThrough(Boolean a){ return a; }

    public static BroadcastHub configOf(MessageLogger a){
        return a.config;
    }

    public ReaderOption pollMessage() {
        ReaderOption option;

        try {
            // Waits at most 50 ms and returns null on timeout or interruption, so callers must
            // handle null.
            option = this.messageQueue.poll(50L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
            option = null;
        }

        return option;
    }

    public ReaderOption pollReply() {

        try {
            try {
                // Same 50 ms wait as pollMessage; null means nothing arrived or the wait was
                // interrupted or failed.
                ReaderOption reply = this.replyQueue.poll(50L, TimeUnit.MILLISECONDS);
                if (reply != null) {
                    return reply;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public void logMessage(String str, boolean lf) {
        BroadcastHub bridge = this.config;
        // The hub counts as unavailable when it needs reconnecting, has readyState 0 or is busy;
        // the text is then logged instead of queued.
        if (bridge.shouldReconnect || bridge.readyState == 0 || bridge.busy) {
            short key = (short) (SeedSource.getSeedInt() ^ 10138);
            short offset = (short) (SeedSource.getSeedInt() ^ 24476);
            String encoded = "";
            int[] chars = new int[encoded.length()];
            CharCursor cursor = new CharCursor(encoded);
            int count = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                // Each character's value is lowered by key plus its position plus offset.
                chars[count] = kind.encode(kind.decode(c) - (key + count) - offset);
                count++;
            }

            // The log line is assembled as a prefix, the calling process id, a separator, then the
            // message text.
            String text = new String(chars, 0, count) + Binder.getCallingPid();

            short suffixKey = (short) (SeedSource.getSeedInt() ^ 29547);
            String suffixEncoded = "";
            int[] suffixChars = new int[suffixEncoded.length()];
            CharCursor suffixCursor = new CharCursor(suffixEncoded);
            int suffixCount = 0;
            while (suffixCursor.hasNext()) {
                int c = suffixCursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                suffixChars[suffixCount] = kind.encode(kind.decode(c) - (suffixKey + suffixCount));
                suffixCount++;
            }

            text = text + new String(suffixChars, 0, suffixCount) + str;
            logger.logLeveled(Level.INFO, text);
        } else if (bridge.isConnected()) {
            synchronized(str) {
                // Wraps the text with the calling process id and a false flag; add throws if all
                // 20 slots are taken.
                ReaderOption option = new ReaderOption(Binder.getCallingPid(), str, false);
                this.messageQueue.add(option);
            }
        }
    }

    public void sendMessage(ReaderOption option) {
        BroadcastHub bridge = this.config;
        // Same availability test as logMessage, but any other state queues the option without
        // checking isConnected.
        if (bridge.shouldReconnect || bridge.readyState == 0 || bridge.busy) {
            short key = (short) (XorKeyD.nextKey() ^ 3314);
            String encoded = "";
            int[] chars = new int[encoded.length()];
            CharCursor cursor = new CharCursor(encoded);
            int count = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharKind kind = CharKind.kindOf(c);
                chars[count] = kind.encode(key + key + count + kind.decode(c));
                count++;
            }

            logger.logLeveled(Level.INFO,
                    new String(chars, 0, count) + Binder.getCallingPid()
                            + LabelDecoder.decodeLabel("", (short) (XorKeyD.nextKey() ^ 25303))
                            + option.getLabel());
        } else {
            // Locks on the label string, so only callers holding that same String instance are
            // serialized.
            synchronized(option.getLabel()) {
                this.messageQueue.add(option);
            }
        }
    }
}
