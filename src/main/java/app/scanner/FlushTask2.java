/*
 * Runnable that asks the DiscoveryClient to discover, and calls its listener's onComplete only
 * when discover returns true.
 */
package app.scanner;

public class FlushTask2 implements Runnable {

    public final DiscoveryClient client;

    public FlushTask2(DiscoveryClient c) {
        client = c;
    }

    @Override
    public void run() {

        final boolean discoverResult = client.discover();

        if (discoverResult) {
            client.listener.onComplete();
        }
    }
}
