package app.scanner;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLException;

/**
 * A channel that runs TLS over a socket channel with an SSL engine: writes are wrapped, reads unwrapped, and the
 * handshake goes on as the engine asks (its delegated tasks run on the executor).
 */
public class SslByteChannel implements ByteChannel {

    public final SocketChannel channel;
    public final SSLEngine engine;
    public final ExecutorService executor;
    public final SelectionKey key;
    public ByteBuffer netIn;
    public ByteBuffer netOut;
    public ByteBuffer appIn;

    public SslByteChannel(SocketChannel channel, SSLEngine engine, ExecutorService executor, SelectionKey key)
            throws IOException {
        this.channel = channel;
        this.engine = engine;
        this.executor = executor;
        this.key = key;
        int packet = engine.getSession().getPacketBufferSize();
        netIn = ByteBuffer.allocate(packet);
        netOut = ByteBuffer.allocate(packet);
        appIn = ByteBuffer.allocate(engine.getSession().getApplicationBufferSize());
        appIn.flip();
        engine.beginHandshake();
    }

    @Override
    public int read(ByteBuffer dst) throws IOException {
        while (!appIn.hasRemaining()) {
            if (!handshake()) {
                return 0;
            }
            int n = channel.read(netIn);
            if (n < 0 && netIn.position() == 0) {
                return -1;
            }
            netIn.flip();
            appIn.compact();
            SSLEngineResult result = engine.unwrap(netIn, appIn);
            netIn.compact();
            appIn.flip();
            if (result.getStatus() == SSLEngineResult.Status.CLOSED) {
                return appIn.hasRemaining() ? transfer(dst) : -1;
            }
            if (result.getStatus() == SSLEngineResult.Status.BUFFER_UNDERFLOW && n <= 0 && !appIn.hasRemaining()) {
                return n < 0 ? -1 : 0;
            }
            if (result.getStatus() == SSLEngineResult.Status.BUFFER_OVERFLOW) {
                throw new SSLException(result.toString());
            }
        }
        return transfer(dst);
    }

    private int transfer(ByteBuffer dst) {
        int n = Math.min(dst.remaining(), appIn.remaining());
        for (int i = 0; i < n; i++) {
            dst.put(appIn.get());
        }
        return n;
    }

    @Override
    public int write(ByteBuffer src) throws IOException {
        if (!handshake()) {
            return 0;
        }
        int before = src.remaining();
        while (src.hasRemaining()) {
            netOut.clear();
            SSLEngineResult result = engine.wrap(src, netOut);
            flushNet();
            if (result.getStatus() != SSLEngineResult.Status.OK) {
                break;
            }
        }
        return before - src.remaining();
    }

    // moves the handshake on as far as the data at hand allows; true once it is done
    private boolean handshake() throws IOException {
        while (true) {
            SSLEngineResult.HandshakeStatus status = engine.getHandshakeStatus();
            switch (status) {
                case NEED_TASK:
                    Runnable task;
                    while ((task = engine.getDelegatedTask()) != null) {
                        try {
                            executor.submit(task).get();
                        } catch (InterruptedException | ExecutionException e) {
                            throw new SSLException(e);
                        }
                    }
                    break;
                case NEED_WRAP:
                    netOut.clear();
                    engine.wrap(ByteBuffer.allocate(0), netOut);
                    flushNet();
                    break;
                case NEED_UNWRAP:
                    int n = channel.read(netIn);
                    netIn.flip();
                    appIn.compact();
                    SSLEngineResult result = engine.unwrap(netIn, appIn);
                    netIn.compact();
                    appIn.flip();
                    if (result.getStatus() == SSLEngineResult.Status.BUFFER_UNDERFLOW) {
                        if (n < 0) {
                            throw new SSLException(String.valueOf(status));
                        }
                        return false;
                    }
                    if (result.getStatus() == SSLEngineResult.Status.CLOSED) {
                        return false;
                    }
                    break;
                default:
                    return true;
            }
        }
    }

    private void flushNet() throws IOException {
        netOut.flip();
        while (netOut.hasRemaining()) {
            channel.write(netOut);
        }
    }

    @Override
    public boolean isOpen() {
        return channel.isOpen();
    }

    @Override
    public void close() throws IOException {
        engine.closeOutbound();
        try {
            if (channel.isOpen()) {
                netOut.clear();
                engine.wrap(ByteBuffer.allocate(0), netOut);
                flushNet();
            }
        } finally {
            channel.close();
        }
    }
}
