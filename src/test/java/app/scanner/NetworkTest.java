package app.scanner;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Enumeration;

import static app.scanner.ConnectionCheckingTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

// The SNMP pollers poll an agent at a local socket that never answers: a request that cannot be sent, or that
// gets no answer, is followed by the next one, and a poller that was stopped polls again when it is started again.
// A copy of a download that ends early fails; an NTP reply's times give the clock's offset and the round trip.
// A received message's elements give their lengths, and its header the largest message size the sender takes.
public class NetworkTest {

	/** An agent session on a local socket: counts the requests it encodes, and fails them while told to. */
	static class LocalAgent extends Connection2 {
		volatile int requests;
		final boolean failing;

		LocalAgent(DatagramSocket agent, boolean failing) throws IOException {
			super(InetAddress.getLoopbackAddress().getHostAddress(), agent.getLocalPort());
			this.failing = failing;
		}

		@Override
		public byte[] encodePacket(byte type, int requestId, int errorStatus, int errorIndex, Enumeration bindings, Object shared)
				throws IOException {
			requests++;
			if (failing) {
				throw new IOException();
			}
			return new byte[] {0};
		}
	}

	@Test
	public void pollersSendAgainAfterARequestFailsOrIsNotAnswered() throws Exception {
		try (DatagramSocket agentSocket = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
			HostChecker2 checker2 = new HostChecker2();
			checker2.setHostName("1");
			HostMonitor4 monitor = new HostMonitor4();
			monitor.setHostName("1");
			for (PollingThread2 poller : new PollingThread2[] {new HostPoller(), new HostChecker(), checker2, new HostMonitor3(), monitor}) {
				LocalAgent failing = new LocalAgent(agentSocket, true);
				poller.session = failing;
				poller.setUpdateInterval(10);
				poller.setRunning(true);
				await(() -> failing.requests >= 2);
				poller.setRunning(false);
			}

			// the agent takes the request but never answers: after the retries the request times out
			LocalAgent silent = new LocalAgent(agentSocket, false);
			HostMonitor4 waiting = new HostMonitor4();
			waiting.session = silent;
			waiting.setHostName("1");
			waiting.setUpdateInterval(10);
			waiting.setRunning(true);
			await(() -> silent.requests == 1);
			waiting.sender.retryIntervals = new int[] {1};
			await(() -> silent.requests == 2);
			waiting.setRunning(false);
		}
	}

	@Test
	public void stoppedPollerPollsAgainWhenStartedAgain() throws Exception {
		final int[] rounds = new int[1];
		PollingThread2 poller = new PollingThread2() {
			@Override
			public void run() {
				while (isRunning()) {
					rounds[0]++;
					try {
						Thread.sleep(getUpdateInterval());
					} catch (InterruptedException e) {
					}
				}
			}

			@Override
			public void action() {
			}
		};
		poller.setUpdateInterval(10);
		poller.setRunning(true);
		poller.setRunning(false);
		poller.setRunning(true);
		int before = rounds[0];
		await(() -> rounds[0] > before + 2);
		poller.setRunning(false);
	}

	@Test
	public void parsedElementsTotalLengthIsItsHeaderAndValue() throws Exception {
		ContainerBox top = (ContainerBox) new ContainerBox().parse(new ByteArrayInputStream(new byte[] {0x30, 6, 2, 1, 5, 4, 1, 'a'}));
		assertEquals(8, top.getTotalLength());
		assertEquals(3, top.childAt(1).getTotalLength());
	}

	@Test
	public void maxSizeIsTheHeadersSecondField() throws Exception {
		// version 3; header: message id 7, max size 1500, flags, security model 3
		byte[] message = {0x30, 18, 2, 1, 3, 0x30, 13, 2, 1, 7, 2, 2, 0x05, (byte) 0xdc, 4, 1, 0, 2, 1, 3};
		UsmSecurityModel usm = new UsmSecurityModel();
		assertEquals(1500, usm.getMaxSize(usm.parseMessage(new ByteArrayInputStream(message))));
	}

	@Test
	public void copyOfAStreamThatEndsEarlyFails() throws Exception {
		ByteArrayOutputStream written = new ByteArrayOutputStream();
		Transport3 device = (Transport3) Proxy.newProxyInstance(Transport3.class.getClassLoader(), new Class<?>[] {Transport3.class},
				(proxy, method, args) -> {
					if (method.getName().equals("isConnected")) {
						return true;
					}
					if (method.getName().equals("write") && args.length == 3) {
						written.write((byte[]) args[0], (Integer) args[1], (Integer) args[2]);
					}
					return null;
				});
		try {
			NetUtils.copyStream(device, "file", (done, total) -> { }, new ByteArrayInputStream(new byte[] {1, 2, 3}), 5);
			fail("a copy short of its length is no success");
		} catch (ReaderException expected) {
			assertArrayEquals(new byte[] {1, 2, 3}, written.toByteArray());
		}
	}

	@Test
	public void ntpReplyGivesTheOffsetFromTheServersReceiveAndTransmitTimes() {
		long sent = 1700000000000L;
		long serverReceived = sent + 3600000 + 10;
		long serverSent = serverReceived + 5;
		long back = sent + 25;
		byte[] reply = new byte[48];
		reply[0] = 0x1c; // version 3, server
		putTimestamp(reply, 16, serverReceived - 60000); // the server's clock was last set a minute before
		putTimestamp(reply, 24, sent);
		putTimestamp(reply, 32, serverReceived);
		putTimestamp(reply, 40, serverSent);
		NtpPacket packet = new NtpPacket();
		packet.setFromPacket(new DatagramPacket(reply, reply.length));

		ReceiveTiming timing = new ReceiveTiming(packet, back);
		// the clock offset ((t2 - t1) + (t3 - t4)) / 2 and the round trip (t4 - t1) - (t3 - t2)
		assertEquals(Long.valueOf(3600000), timing.getDelay());
		assertEquals(Long.valueOf(20), timing.getRemainder());
	}

	private static void putTimestamp(byte[] buffer, int offset, long millis) {
		long value = NtpTimestamp.toNtpTime(millis);
		for (int i = 7; i >= 0; i--) {
			buffer[offset + i] = (byte) value;
			value >>>= 8;
		}
	}
}
