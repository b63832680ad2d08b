/*
 * Runs a single request on a polling thread. The constructor stores the session and connection
 * settings and calls action, which marks the thread running. run then calls the subclass's
 * performRequest once, prints any config or I/O failure, and keeps sleeping updateInterval until
 * the session is null or running is cleared.
 */
package app.scanner;

import java.io.IOException;

public abstract class SnmpAsyncRequest extends PollingThread2 {
    public boolean started;
    public Thread worker2;

    public SnmpAsyncRequest(String host, int port, String communityName, int updateInterval, Connection2 session) {
        this.session = session;
        setHost(host);
        setPort(port);
        setCommunityName(communityName);
        setUpdateInterval(updateInterval);
        // action is overridable, so a subclass override runs before that subclass's own
        // constructor body.
        action();
    }

    @Override
    public void setMessage(String str) {
        super.message = str;
        // Listeners get null as the old value and the new message.
        firePropertyChange(ScanUtils.decodeShifted("", (short) (PseudoRandom.getSeed() ^ -11616), (short) (PseudoRandom.getSeed() ^ -4705)), null, super.message);
    }

    @Override
    public void action() {
        setRunning(true);
    }

    public abstract void performRequest() throws ConfigException5, IOException;

    @Override
    public void run() {
        while (super.session != null && isRunning()) {
            // started limits performRequest to one call per object; later passes only sleep.
            if (!this.started) {
                this.started = true;
                try {
                    performRequest();
                } catch (ConfigException5 e) {
                    System.out.println(new StringBuffer().append(Mixer.decodeStringSum("", (short) (ScrambledRandom.getSeedInt() ^ 0xe58))).append(e.getMessage()).toString());
                } catch (IOException e2) {
                    System.out.println(new StringBuffer().append(Mixer.decodeStringKey("", (short) (RandomSource2.getSeedValue() ^ 22923))).append(e2.getMessage()).toString());
                }
            }
            try {
                Thread.sleep(super.updateInterval);
            } catch (InterruptedException e3) {
            }
        }
    }
}
