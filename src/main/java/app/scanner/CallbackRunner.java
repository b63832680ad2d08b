/*
 * Runnable that calls Channel.showDialog on the channel captured at construction each time it
 * runs.
 */
package app.scanner;

public class CallbackRunner implements Runnable {
    public final Channel target;

    public CallbackRunner(Channel channel) {
        this.target = channel;
    }

    @Override
    public void run() {
        Channel.showDialog(this.target);
    }
}
