/*
 * Mutable holder for scan options: a timeout, a limit, a listener, a handler and four status
 * flags, each with a getter and setter. Neither constructor stores the reader operations argument.
 * The longer one sets only the timeout and handler, leaving the rest at zero, false or null.
 */
package app.scanner;

public class ScanOptions2 {

	public long timeout;
	public int limit;
	public boolean locked;
	public StatusCode2 callback;

	public boolean active;
	public boolean closed;
	public boolean dirty;
	public boolean ready;

	public SymbologyType3 handler;

	public ScanOptions2(RfidReaderOps rfidReaderOps) {
	}

	public ScanOptions2(RfidReaderOps rfidReaderOps, long timeout, SymbologyType3 symbologyType3) {
		this.timeout = timeout;
		this.handler = symbologyType3;
	}

	public boolean isLocked() {
		return this.locked;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public boolean isClosed() {
		return this.closed;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	/**
	 * Reads the callback field, which setListener writes.
	 */
	public StatusCode2 getListener() {
		return this.callback;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isDirty() {
		return this.dirty;
	}

	public void setListener(StatusCode2 callback) {
		this.callback = callback;
	}

	public SymbologyType3 getHandler() {
		return handler;
	}

	public long getTimeout() {
		return this.timeout;
	}

	public void setHandler(SymbologyType3 value) {
		this.handler = value;
	}

	public void setClosed(boolean value) {
		this.closed = value;
	}

	public void setLocked(boolean value) {
		this.locked = value;
	}

	public boolean isActive() {
		return active;
	}

	public void setTimeout(long value) {
		this.timeout = value;
	}

	public boolean isReady() {
		return this.ready;
	}

	public int getLimit() {
		return this.limit;
	}
}
