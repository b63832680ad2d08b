/*
 * Builds server-side SSL channels over accepted socket channels. Each openChannel call creates a
 * fresh SSLEngine from the shared context and drops one cipher suite, whose name is built at call
 * time, from the enabled list. It then switches the engine to server mode and wraps it in an
 * SslByteChannel that shares this factory's executor. The dispatch methods wrap a request with one
 * target or with a list of targets in a RequestResult. close shuts the executor down, so tasks
 * handed to it afterwards are rejected.
 */
package app.scanner;

import java.io.IOException;
import java.nio.channels.ByteChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

public class SecureChannelFactory implements ChannelHandler {
    public SSLContext sslContext;

    public ExecutorService executor;

    public SecureChannelFactory(SSLContext sslContext) {
        // The default executor runs tasks on a single thread.
        this(sslContext, Executors.newSingleThreadScheduledExecutor());
    }

    public SecureChannelFactory(SSLContext sslContext, ExecutorService executor) {
        // Both dependencies are required. A null in either fails at construction rather than in a
        // later openChannel call.
        if (sslContext == null || executor == null) {
            throw new IllegalArgumentException();
        }
        this.sslContext = sslContext;
        this.executor = executor;
    }

    @Override
    public ByteChannel openChannel(SocketChannel channel, SelectionKey key)
            throws IOException {
        SSLEngine engine = sslContext.createSSLEngine();
        // Copied into an ArrayList because Arrays.asList returns a fixed-size list, on which
        // remove would throw UnsupportedOperationException.
        List<String> cipherSuites = new ArrayList<String>(Arrays.asList(engine
                .getEnabledCipherSuites()));

        // decode the name of the cipher suite to drop from the enabled list
        short seed = (short) (Helpers.stateValue() ^ 0x8c7);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.kindOf(ch);
            int value = kind.decode(ch);
            codes[count] = kind.encode(value - (seed + seed + count));
            count++;
        }
        // remove(Object) drops the first equal name. If no suite matches, the list stays unchanged
        // and no error is raised.
        cipherSuites.remove(new String(codes, 0, count));

        engine.setEnabledCipherSuites(cipherSuites.toArray(new String[cipherSuites
                .size()]));
        // Server mode makes the engine answer the client's handshake instead of starting one.
        engine.setUseClientMode(false);
        return new SslByteChannel(channel, engine, executor, key);
    }

    @Override
    public RequestResult dispatch(Context2 request, Request2 source) {
        return new RequestResult(request, source);
    }

    @Override
    public RequestResult dispatchAll(Context2 request,
                                     List<Request2> targets) {
        return new RequestResult(request, targets);
    }

    @Override
    public void close() {
        executor.shutdown();
    }
}
