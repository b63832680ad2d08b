/*
 * Mutable holder of a scanner's settings and status, exposed as public fields with plain getters.
 * At construction only statsBuffer and stateNotifier are created, the latter receiving this
 * instance, and running starts false. The other fields keep Java defaults until set from outside.
 */
package app.scanner;

public class ScanState {

	public String label;

	public String name;
	public String scanData;

	public int width;
	public int heightRaw;
	public short scanRate;

	public ScanMode5 sink;

	public short offset;
	public short gain;
	public short threshold;

	public int count;

	public TimestampRecord settings;
	public boolean enabled;
	public ScanLevel level;
	public int id;
	public Kind timer;
	public Category lastResult;
	public int retries;
	public boolean active;
	public int port;
	public short mask;
	public String symbology;
	public SymbologyType decoderConfig;

	public Token2 decodeMode;

	public int timeout;

	public ScanOptions options;
	public ShortHolder valueHolder;

	public boolean running = false;

	public StateHolder3 statsBuffer = new StateHolder3();
	/**
	 * stateNotifier receives this during field initialization, before the constructor body runs.
	 */
	public RssiPercent stateNotifier = new RssiPercent(this);

	public ScanState() {
	}

	public TimestampRecord getSettings() {
		return settings;
	}

	/**
	 * Autoboxes the primitive field, so it never returns null.
	 */
	public Boolean getEnabled() {
		return enabled;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getSymbology() {
		return symbology;
	}

	public Category getLastResult() {
		return lastResult;
	}

	public short getMask() {
		return mask;
	}

	public int getWidth() {
		return width;
	}

	public Token2 getDecodeMode() {
		return decodeMode;
	}

	public short getScanRate() {
		return scanRate;
	}

	public ScanLevel getLevel() {
		return level;
	}

	public String getLabel() {
		return label;
	}

	public int getRetries() {
		return retries;
	}

	/**
	 * Returns the upper 16 bits of heightRaw, cast to short so values of 0x8000 and above come out
	 * negative. For example, heightRaw 0xFFFF0001 gives -1.
	 */
	public int getHeightWide() {
		return (short) ((heightRaw >>> 16) & 0xffff);
	}

	public String getScanData() {
		return scanData;
	}

	public short getOffset() {
		return offset;
	}

	public int getCount() {
		return count;
	}

	public Kind getTimer() {
		return timer;
	}

	public short getThreshold() {
		return threshold;
	}

	public short getGain() {
		return gain;
	}

	public boolean isRunning() {
		return running;
	}

	public SymbologyType getDecoderConfig() {
		return decoderConfig;
	}

	public int getTimeout() {
		return timeout;
	}

	public ScanMode5 getSink() {
		return sink;
	}

	/**
	 * Returns the lower 16 bits sign-extended. For example, heightRaw 0x0001FFFF gives -1 and
	 * 0x00010005 gives 5.
	 */
	public int getHeightRaw() {
		return (short) (heightRaw & 0xffff);
	}

	public boolean isActive() {
		return active;
	}

	public int getPort() {
		return port;
	}
}
