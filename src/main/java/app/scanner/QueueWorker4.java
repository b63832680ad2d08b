package app.scanner;

/**
 * Sends the messages queued on a {@link MessageLogger} to its device one at a time, waits up to each message's
 * timeout for the device's reply and stores the reply as the message's detail.
 */
public class QueueWorker4 extends Thread {
    /** The message whose reply is awaited, or null; replies are only taken while one is awaited. */
    public static volatile ReaderOption pending = null;

    public final MessageLogger owner;

    public QueueWorker4(MessageLogger owner, Object unused) {
        this.owner = owner;
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            try {
                ReaderOption option = owner.pollMessage();
                if (option == null) {
                    continue;
                }
                pending = option;
                MessageLogger.configOf(owner).write(option.getLabel());
                long end = System.currentTimeMillis() + option.getTimeoutMillis();
                ReaderOption reply = null;
                while (reply == null && System.currentTimeMillis() < end) {
                    reply = owner.pollReply();
                }
                pending = null;
                if (reply != null) {
                    option.detail = reply.getLabel();
                }
                synchronized (option.getLabel()) {
                    option.getLabel().notifyAll();
                }
            } catch (Exception e) {
                pending = null;
                e.printStackTrace();
            }
        }
    }
}
