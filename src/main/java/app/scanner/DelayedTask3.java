/*
 * A task that registers its owner monitor with a freshly created filter, then writes a trace line
 * under the monitor's tag.
 */
package app.scanner;

import com.rhomobile.rhodes.Logger;

public class DelayedTask3 implements Runnable {
	public final BatteryMonitor owner;
	
	public DelayedTask3(final BatteryMonitor owner) {
		this.owner = owner;
	}
	
    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
    	// Registration runs first, so the trace line is written only if register returns without
    	// throwing.
    	this.owner.register(BatteryMonitor.createFilter());
        Logger.T(BatteryMonitor.getTag(), Mixer.decodeStringTwoKeys("", (short) (ShiftSource.getSeedInt() ^ 0xffff9864), (short) (ShiftSource.getSeedInt() ^ 0xffffda36)));
    }
}
