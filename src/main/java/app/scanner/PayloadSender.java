/*
 * Sends one byte payload to a host and port through a RemoteChannel on a low-priority thread. The
 * constructor names the thread from the host, the port and RemoteChannel's current sequence
 * number, then advances that sequence. run calls dispatchMessage once. Depending on
 * TlvElement.debugLevel, it prints IOException or ScanError messages to standard output instead of
 * passing them on.
 */
package app.scanner;

import java.io.IOException;

public class PayloadSender extends Thread {
	public final RemoteChannel client;
	public byte[] payload;
	public String host;
	public int port;

	public PayloadSender(RemoteChannel inSocket, String inHost, int inPort,
			byte[] buffer) {

		client = inSocket;
		host = inHost;
		port = inPort;
		payload = buffer;
		// Set in the constructor, before the thread can start, so the send runs at the lowest
		// thread priority.
		setPriority(MIN_PRIORITY);
		StringBuffer sb = new StringBuffer();
		sb.append(host);
		sb.append(ScannerHelpers.decodeSubtract("", (short) (XorShiftRandom.getSeedInt() ^ 0x91e)));
		sb.append(port);
		short key = (short) (SeedSource.getSeedValue() ^ 0x5779);
		short offset = (short) (SeedSource.getSeedValue() ^ 0x6af4);
		int[] chars = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int len = 0;
		while (reader.hasNext()) {
			int cp = reader.next();
			GlyphMap map = GlyphMap.of(cp);
			chars[len] = map.fromIndex(key + len + map.toIndex(cp) - offset);
			len++;
		}
		sb.append(new String(chars, 0, len));
		// The sequence is read for the name before nextSequence runs, so the next sender built
		// sees the advanced value.
		sb.append(RemoteChannel.currentSequence());
		setName(sb.toString());
		RemoteChannel.nextSequence();
	}

	public void run() {
		try {
			// There is no retry; a failure ends the thread after optional printing.
			client.dispatchMessage(host, port, payload);

		} catch (IOException e) {
			// IOException messages print at debugLevel 1 and above, ScanError messages only at 2
			// and above; at 0 both are silent.
			if (TlvElement.debugLevel > 0) {
				System.out.println(new StringBuffer().append(getClass().getName())
						.append(ScanUtils.decodeTwoKeys("",
								(short)(SeedSource.getSeedValue() ^ 0x4fd3),
								(short)(SeedSource.getSeedValue() ^ 0x73ec)))
						.append(e.getMessage()).toString());
			}
		} catch (ScanError se) {
			if (TlvElement.debugLevel > 1) {
				System.out.println(new StringBuffer().append(getClass().getName())
						.append(SumDecoder.decodeDelta("",
								(short)(MersenneTwister.nextInt() ^ 0xffffb044)))
						.append(se.getMessage()).toString());
			}
		}
	}

}
