/*
 * Runnable that logs the owner's name with a suffix, then marks the ServiceHost inactive and stops
 * its worker.
 */
package app.scanner;

import com.rhomobile.rhodes.Logger;

public class StopRunnable implements Runnable {
    public final ServiceHost owner;

    public StopRunnable(ServiceHost serviceHost) {
        this.owner = serviceHost;
    }

    @Override
    public void run() {
        String tag = Mixer.decodeStringTable("", (short) (PseudoRandom.getSeed() ^ 0xffff9de3));
        Logger.T(tag, ServiceHost.getName(this.owner) + Mixer.decodeStringTwoKeys("",
                (short) (MersenneTwister.nextInt() ^ 0xffffa643), (short) (MersenneTwister.nextInt() ^ 0xffffe413)));
        // The owner is marked inactive before its worker is stopped.
        ServiceHost.setActive(this.owner, false);
        ServiceHost.getWorker(this.owner).stop();
    }
}
