/*
 * Sends bytes through a TelnetClient2, locking on that owner for every write. When
 * isLocalNotPending(0) is false, bytes pass through unchanged except that 255 is doubled.
 * Otherwise 255 is doubled as well, and after a carriage return the stream sends a line feed or a
 * zero byte depending on lfCrlf_. afterCR_ carries the carriage-return state from one call to the
 * next.
 */
package app.scanner;

import java.io.IOException;
import java.io.OutputStream;

public final class TelnetOutputStream extends OutputStream {
	public boolean lfCrlf_ = true;
	public boolean afterCR_ = false;
	public final TelnetClient2 owner_;

	public TelnetOutputStream(TelnetClient2 telnet) {
		owner_ = telnet;
	}

	@Override
	public final void write(int ch) throws IOException {
		synchronized (owner_) {
			// Masking keeps only the low byte, so a value passed in as -1 becomes 255.
			ch &= 0xff;
			if (!owner_.isLocalNotPending(0))
				if (ch == '\377') {
					owner_.sendRawByte(ch);
					owner_.sendRawByte(255);
				} else
					owner_.sendRawByte(ch);
			else {
				// After a CR with lfCrlf_ set, a line feed is sent, and an incoming LF is then
				// swallowed; so writing 13 then 10 sends 13, 10, not 13, 10, 10. Without lfCrlf_,
				// a zero byte follows the CR unless the next byte is LF.
				if (afterCR_) {
					if (lfCrlf_) {
						owner_.sendRawByte('\n');
						if (ch == '\n') {
							afterCR_ = false;
							return;
						}
					} else if (ch != '\n')
						owner_.sendRawByte(0);
				}
				afterCR_ = false;
				switch (ch) {
					case 255:
						owner_.sendRawByte(255);
						owner_.sendRawByte(255);
						break;
					case '\015':
						owner_.sendRawByte(13);
						afterCR_ = true;
						break;
					default:
						owner_.sendRawByte(ch);
				}
			}
		}
	}

	@Override
	public final void write(byte[] buffer) throws IOException {
		write(buffer, 0, buffer.length);
	}

	@Override
	public final void write(byte[] buffer, int offset, int length)
			throws IOException {
		synchronized (owner_) {
			// Holding the owner's lock across the loop keeps one call's bytes together. The lock
			// taken again inside write(int) is reentrant.
			while (length-- > 0)
				write(buffer[offset++]);
			return;
		}
	}

	@Override
	public final void flush() throws IOException {
		owner_.flushOutput();
	}

	@Override
	public final void close() throws IOException {
		owner_.closeOutput();
	}
}
