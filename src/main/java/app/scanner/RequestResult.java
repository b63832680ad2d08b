package app.scanner;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A connection on a channel: its handler, the protocol versions it may speak (the one chosen, when there was one
 * to choose), the buffers that wait to be written, whether its peer has ended the stream, and whether it is done;
 * the time of its last activity, its pings (an empty ping frame) and its close code.
 */
public class RequestResult implements Response {

    public final BlockingQueue<ByteBuffer> pending = new LinkedBlockingQueue<ByteBuffer>();
    public final Context2 context;
    public final List<Request2> targets;
    public Request2 target;
    public static boolean debug = false;
    public boolean complete;
    public boolean done;
    public int closeCode;
    public long lastActivity = System.currentTimeMillis();

    public RequestResult(Context2 context, Request2 target) {
        this.context = context;
        this.target = target;
        this.targets = null;
    }

    public RequestResult(Context2 context, List<Request2> targets) {
        this.context = context;
        this.targets = targets;
    }

    public Request2 getTarget() {
        return target;
    }

    // the peer has ended its stream: what is pending is written, then the connection is done
    public void onEndOfStream() {
        complete = true;
    }

    public boolean isComplete() {
        return complete;
    }

    public synchronized void notifyDone() {
        done = true;
        notifyAll();
    }

    public long getLastActivity() {
        return lastActivity;
    }

    public boolean isOpen() {
        return !done && !complete;
    }

    public void sendPing() {
        pending.add(ByteBuffer.wrap(new byte[] {(byte) 0x89, 0}));
    }

    public void close(int code, boolean remote) {
        closeCode = code;
        if (remote) {
            complete = true;
        }
        notifyDone();
    }
}
