/*
 * Polls one value over an SNMP-style async request session and reports it as a timestamp.
 * performRequest creates a poller, requests the value and observes it. update records the result
 * and fires a property change from the previous timestamp to the new one. Because loaded stays
 * true after the first success, every later performRequest creates a fresh poller.
 */
package app.scanner;

import java.io.IOException;
import java.util.Observable;
import java.util.Observer;

public class TimeoutCheckTask extends SnmpAsyncRequest implements Observer
{
	public PayloadWrapper poller;
	public static final String tag = StringDecoderM.decode("",
			(short) (KeySourceB.getKey() ^ (0x2D6535A7 ^ 0xD29AAC97)),
			(short) (KeySourceB.getKey() ^ (0x37ACC3EE ^ 0x1B8B5910 ^ 0xD3D80D39)));
	/**
	 * -1 marks that no value is known, both before the first reply and after an error.
	 */
	public long timestamp;
	public long previousTimestamp;
	public boolean needsReload;
	public boolean loaded;
	
	public TimeoutCheckTask(final String name, final int priority, final String ipOrHost, final int targetIndex, final Connection2 ipv6) {
		super(name, priority, ipOrHost, targetIndex, ipv6);
		this.timestamp = -1L;
		this.previousTimestamp = -1L;
		this.needsReload = true;
		this.loaded = false;
	}
	
	public long getTimestamp() {
		return this.timestamp;
	}
	
	@Override
	public void performRequest() throws ProtocolException, IOException {
		// A new poller is created on the first call (needsReload starts true) and on every call
		// after a success, but not between a failed reply and the next success.
		if (this.needsReload || this.loaded == true) {
			this.poller = new PayloadWrapper(super.session);
			this.poller.requestValue(StringDecoderD.decodeText("", (short) (SeedKeyC.getSeedValue() ^ 0x17F1), (short) (SeedKeyC.getSeedValue() ^ 0x2813)));
			this.poller.addObserver(this);
			this.needsReload = false;
		}
	}
	
	@Override
	public void update(final Observable observed, final Object object) {
		// Reset first, so an error reply leaves the timestamp at -1.
		this.timestamp = -1L;
		if (this.poller.getErrorStatus() == 0) {
			// A reply carrying 500 after the first load fires a change from -1 to 500, and
			// previousTimestamp then becomes 500.
			this.timestamp = ((LongValue)((DataValue)object).getValue()).getLong();
			this.firePropertyChange(TextDecoder.decodeSingle("", (short) (KeyC.getSalt() ^ 0x221B)), new Long(this.previousTimestamp), new Long(this.timestamp));
			this.loaded = true;
		}
		else {
			super.setMessage(TextDecoder.decode("", (short) (BundleKeyProvider.getSeed() ^ 0xFFFF9500), (short) (BundleKeyProvider.getSeed() ^ 0xFFFFFBA8)));
		}
		// Runs on both paths, so after an error the next success reports its change as from -1.
		this.previousTimestamp = this.timestamp;
		// Clearing started runs after either outcome, success or error.
		super.started = false;
	}
}
