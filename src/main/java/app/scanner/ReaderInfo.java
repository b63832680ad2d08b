package app.scanner;

/**
 * The connection settings of an RFID reader: host, port, time-out, model and type, the label the
 * reader list shows, and the address pair a reader service reports (extra).
 */
public class ReaderInfo {
	public static final AppLogger LOGGER = AppLogger.getInstance(ReaderInfo.class.getName());

	public final String host;
	public final int port;
	public final int timeout;
	public final String model;
	public final String type;
	public String label;
	public StringPair extra;

	public ReaderInfo(String host, int port, int timeout, String model, String type) {
		this.host = host;
		this.port = port;
		this.timeout = timeout;
		this.model = model;
		this.type = type;
		this.label = host;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	/** Forgets the label and the service address. */
	public void reset() {
		label = null;
		extra = null;
	}
}
