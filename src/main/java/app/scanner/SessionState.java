/*
 * Holds mutable per-session state: a closed flag that starts false, and reference fields that each
 * start null until assigned.
 */
package app.scanner;

public class SessionState {
	public SessionState() {
	}

	public boolean closed = false;
	public ScaledSize reader = null;
	public TokenRecord writer = null;
	public Counter encoder = null;
	public KeyState decoder = null;
	public ScanRegion2 cipher = null;
	public StreamFrame keyStore = null;
	public StateHolder2 certificate = null;
	public SyncState signer = null;
	public TimestampBox handshake = null;
	public LongHolder profile = null;
	public StatusRecord session = null;
	public ValueHolder4 timer = null;
	public SymbologyType channel;
	public TimestampHolder listener = null;
}
