package app.scanner;

/**
 * Takes the lines that the device sent to a {@link MessageLogger}: a line that arrives while a sent message awaits
 * its reply goes to the reply queue, any other line goes to the scanner hub's callback.
 */
public class LogMonitorThread extends Thread {
    public final MessageLogger owner;

    public LogMonitorThread(MessageLogger owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            try {
                String line = owner.stringQueue.take();
                if (QueueWorker4.pending != null) {
                    owner.replyQueue.put(new ReaderOption(android.os.Process.myPid(), line, false));
                } else {
                    MessageLogger.configOf(owner).sendCommand(line);
                }
            } catch (InterruptedException e) {
                break;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
