/*
 * Polls a remote host through a session on a background loop and presents the channels it reports
 * as children of a Swing tree node. run() sends a multi-line ModemCommand only when pollInProgress
 * is false, and each reply reaches update() through the Observer callback. update() records each
 * reply row's status and node in two Hashtables keyed by Integer channel number. It then sends a
 * follow-up command built from that row's keys, until a row fails the prefix test, the result code
 * is nonzero, or the command is closed. The end of a poll stamps lastUpdateDate, queues a
 * TreeModelNotifier2 on the Swing event thread and clears pollInProgress so run() can start the
 * next poll.
 */
package app.scanner;

import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Observer;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * Serves both as the poller, through PollingThread2, and as the tree node whose children are the
 * per-channel StatusTreeNode objects held in channels.
 */
public class HostMonitor5 
	extends PollingThread2
	implements Observer, TreeNode 
{
	/**
	 * Null until action() finds the host reachable or a poll finishes, and reset at each of those
	 * points.
	 */
	public Date lastUpdateDate = null;
	/**
	 * Fields from here to channelStatusCode hold values from the most recent reply row and are
	 * overwritten row by row.
	 */
	public int responseType = 0;
	public String unitName = "";
	/**
	 * A value of 0 in a read reply removes the channel from both tables, and any other value
	 * inserts or updates it.
	 */
	public int changeType = 0;
	public int channelStatusCode = 0;
	/**
	 * Maps Integer channel key to Integer status code. update() puts and removes keys here and in
	 * channels together, so both tables hold the same keys.
	 */
	public Hashtable channelStatuses = new Hashtable();
	/**
	 * Maps the same Integer keys to StatusTreeNode children, and children(), getChildAt() and
	 * getIndex() all walk this table's enumeration.
	 */
	public Hashtable channels = new Hashtable();

	/**
	 * Optional, and fireTreeModelChanged() does nothing while it is null.
	 */
	public DefaultTreeModel treeModel;
	/**
	 * The command currently in flight, replaced by run() at the start of a poll and by update()
	 * for each follow-up.
	 */
	public ModemCommand request;
	/**
	 * Gate shared by run() and update(): run() sets it before sending, and update() clears it when
	 * a poll ends.
	 */
	public boolean pollInProgress;

	public TreeNode parentNode;

	/**
	 * Creates a new monitor instance.
	 */
	public HostMonitor5() {
		super();
	}

	/**
	 * Creates a new monitor instance.
	 *
	 * @param host The host to monitor.
	 * @param port The port receiving status invormation at the host.
	 */
	public HostMonitor5(String host, int port) {
		// Delegates with a null bind address.
		this(host, port, null);
	}

	/**
	 * Creates a new monitor instance.
	 *
	 * @param host The host to monitor.
	 * @param port The port receiving status invormation at the host.
	 * @param bindAddress An option local interface to bind to.
	 */
	public HostMonitor5(String host, int port, String bindAddress) {
		// Runs the no-argument constructor first so the superclass is set up before host, port and
		// bind address are applied.
		this();
		setHost(host);
		setPort(port);
		setBindAddress(bindAddress);
	}

	public Date getLastUpdateDate() {
		return lastUpdateDate;
	}

	public Enumeration getChannelIndexes() {
		// Keys are the Integer channel numbers that have a recorded status.
		return channelStatuses.keys();
	}

	public synchronized int getChannelCount() {
		return channelStatuses.size();
	}

	/**
	 * Returns "" for an unknown key, otherwise the name held by the channel's StatusTreeNode.
	 */
	public String getChannelName(Integer channelKey) {
		String result = "";
		Object o = channels.get(channelKey);
		if (o != null) {
			result = ((StatusTreeNode)o).getName();
		}
		return result;
	}

	/**
	 * Returns 0 for an unknown key, so callers can't tell a missing channel from one whose status
	 * code is 0.
	 */
	public int getChannelStatus(Integer channelKey) {
		int result = 0;
		Object o = channelStatuses.get(channelKey);
		if (o != null) {
			result = ((Integer)o).intValue();
		}
		return result;
	}

	public String getChannelStatusString(Integer channelKey) {
		int statusCode = getChannelStatus(channelKey);
		// The status code is used directly as an index into the 17-entry statusStrings, so an
		// unknown channel gets entry 0 and a code outside 0..16 throws
		// ArrayIndexOutOfBoundsException.
		return(statusStrings[statusCode]);
	}

	@Override
	public Enumeration children() {
		// Order follows the Hashtable's enumeration, not the order in which channels were
		// reported.
		return(channels.elements());
	}

	@Override
	public int getChildCount() {
		return(channels.size());
	}

	@Override
	public TreeNode getChildAt(int index) {
		TreeNode node = null;

		// An index at or past the size returns null, and a negative index also returns null
		// because the loop body never runs. For index 2 the loop calls nextElement three times and
		// returns the third element.
		if (index < channels.size()) {
			Enumeration elements = channels.elements();
			for (int n=0; n<=index; n++ ) {
				node = (TreeNode)elements.nextElement();
			}
		}
		return(node);
	}

	@Override
	public int getIndex(TreeNode node) {
		int result = -1;

		// contains() matches by equals(), but the loop below stops only on the same instance.
		// result starts at -1 and rises once per element visited, so a node found second yields 1.
		if (channels.contains(node)) {
			boolean next = false;
			Enumeration elements = channels.elements();
			while (elements.hasMoreElements() && !next) {
				next = (elements.nextElement() == node );
				result++;
			}
		}
		return(result);
	}

	@Override
	public TreeNode getParent() {
		return(parentNode);
	}

	@Override
	public boolean getAllowsChildren() {
		// Always allows children and never reports a leaf, so the tree shows the host as
		// expandable even before any channel arrives.
		return(true);
	}

	@Override
	public boolean isLeaf() {
		return(false);
	}

	@Override
	public void action() {
		// When the host is unreachable nothing changes: the date stays as it was and running is
		// not set.
		if (isHostPortReachable()) {
			lastUpdateDate = new Date();

			// Clears the gate so the first loop pass in run() sends a poll.
			pollInProgress = false;

			setRunning(true);
		}
	}

	@Override
	public void run() {
		// Ends when the session is null or running is switched off, and each pass sleeps
		// updateInterval whether or not a poll was sent.
		while (session != null && isRunning()) {

			// Skips sending while an earlier poll is still open, and update() reopens the gate
			// when that poll ends.
			if (!pollInProgress) {
				pollInProgress = true;

				request = new ModemCommand(session, 5);

				// The observer is registered before lines are added and before execute(), so every
				// reply reaches update().
				request.addObserver(this);
				request.addLine(ScannerHelpers.decodeWithOffsets("", (short) (SeedFactory.seed() ^ 0xffffa9e5), (short) (SeedFactory.seed() ^ 0xffff9f62)));

				short firstKey = (short) (SeedSource.seed() ^ 0x1681);
				// Each of these loops maps every source code point to a numeric value, shifts it
				// by a key and the position, and maps it back. The array is sized by the source's
				// char count, which bounds the number of code points, and only the first
				// firstLength entries are used.
				int[] firstCodes = new int["".length()];
				CodePointReader firstReader = new CodePointReader("");
				int firstLength = 0;
				while (firstReader.hasMore()) {
					int codePoint = firstReader.nextCodePoint();
					CharMapper mapper = CharMapper.forCodePoint(codePoint);
					firstCodes[firstLength] = mapper.fromValue(mapper.toValue(codePoint) - (firstKey ^ firstLength));
					firstLength++;
				}
				request.addLine(new String(firstCodes, 0, firstLength));

				request.addLine(KeyDecoder.decode("", (short) (SeedProvider.seed() ^ 0xffffdb7d)));

				short secondKey = (short) (SeedRegistry.seed() ^ 0x7ead);
				int[] secondCodes = new int["".length()];
				CodePointReader secondReader = new CodePointReader("");
				int secondLength = 0;
				while (secondReader.hasMore()) {
					int codePoint = secondReader.nextCodePoint();
					CharMapper mapper = CharMapper.forCodePoint(codePoint);
					int value = mapper.toValue(codePoint);
					short[] table = KeyTable.VALUES;
					// Java binds + tighter than ^, so the shift is table[i] ^ (secondKey + i). The
					// table index wraps by modulo, so position table.length reuses table[0].
					secondCodes[secondLength] = mapper.fromValue(value - (table[secondLength % table.length] ^ secondKey + secondLength));
					secondLength++;
				}
				request.addLine(new String(secondCodes, 0, secondLength));

				short thirdKey = (short) (SeedFactory.seed() ^ 0xffffd77f);
				int[] thirdCodes = new int["".length()];
				CodePointReader thirdReader = new CodePointReader("");
				int thirdLength = 0;
				while (thirdReader.hasMore()) {
					int codePoint = thirdReader.nextCodePoint();
					CharMapper mapper = CharMapper.forCodePoint(codePoint);
					thirdCodes[thirdLength] = mapper.fromValue(thirdKey + thirdLength + mapper.toValue(codePoint));
					thirdLength++;
				}
				request.addLine(new String(thirdCodes, 0, thirdLength));

				try {
					// Replies arrive later through update(), and a failure here is only printed
					// with its message.
					request.execute();

				} catch (ConfigException5 e) {
					short errorKey = (short) (SeedFactory.seed() ^ 0xffffb1bd);
					int[] errorCodes = new int["".length()];
					CodePointReader errorReader = new CodePointReader("");
					int errorLength = 0;
					while (errorReader.hasMore()) {
						int codePoint = errorReader.nextCodePoint();
						CharMapper mapper = CharMapper.forCodePoint(codePoint);
						errorCodes[errorLength] = mapper.fromValue(errorKey + errorKey + errorLength + mapper.toValue(codePoint));
						errorLength++;
					}
					System.out.println(new String(errorCodes, 0, errorLength)+e.getMessage());

				} catch (IOException e) {
					System.out.println(Mixer.decodeShifted("", (short) (SeedStore.seed() ^ 0x5d02))+e.getMessage());
				}
			}
			try {
				// InterruptedException is swallowed, so an interrupt does not stop the loop, and
				// only the session and running checks do.
				Thread.sleep(updateInterval);
			
			} catch (InterruptedException e) {
			}
		}
	}

	@Override
	public void update(Observable observable, Object argument) {
		// Set when the current reply ends the poll, which decides whether the results are
		// published below.
		boolean pollFinished = false;
		this.request = (ModemCommand)observable;

		// A closed command takes the else branch and wipes both tables.
		if (!this.request.isClosed()) {
			if (this.request.getResultCode() == 0) {
				// The argument is cast to Binding[] and indexes 0 through 4 are read, so a reply
				// needs at least five bindings.
				Binding[] result = (Binding[])argument;

				String id = result[0].getKey().toString();

				// The expected prefix is rebuilt on every call. A row whose first key lacks it
				// ends the poll instead of being recorded.
				short headerKey = (short) (SeedHolder.seed() ^ 0x58e7);
				short headerOffset = (short) (SeedHolder.seed() ^ 0x146f);
				int[] headerCodes = new int["".length()];
				CodePointReader headerReader = new CodePointReader("");
				int headerLength = 0;
				while (headerReader.hasMore()) {
					int codePoint = headerReader.nextCodePoint();
					CharMapper mapper = CharMapper.forCodePoint(codePoint);
					headerCodes[headerLength] = mapper.fromValue(mapper.toValue(codePoint) - (headerKey + headerLength) - headerOffset);
					headerLength++;
				}
				if (id.startsWith(new String(headerCodes, 0, headerLength))) {
					// Each value is cast to its expected type (IntValue or StringValue), so a
					// reply with a different type throws ClassCastException.
					int channelKey = ((IntValue)result[0].getValue()).getValue();
					unitName = ((StringValue)result[1].getValue()).getValue();
					responseType = ((IntValue)result[2].getValue()).getValue();
					changeType = ((IntValue)result[3].getValue()).getValue();
					channelStatusCode = ((IntValue)result[4].getValue()).getValue();

					// Only rows of MODE_READ (2) change the tables, but any matching row still
					// triggers a follow-up request.
					if (responseType == MODE_READ) {
						Integer key = new Integer(channelKey);
						if (changeType == 0) {
							channelStatuses.remove(key);
							channels.remove(key);
						} else {
							channelStatuses.put(key, new Integer(channelStatusCode));

							StatusTreeNode channel = (StatusTreeNode)channels.get(key);
							// A node is created only the first time a key appears. Later rows only
							// update its status, so the name from the first row is kept.
							if (channel == null) {
								channel = new StatusTreeNode(

									this,
									channelKey,
									channelStatusCode,
									unitName,
									this
								);

								channels.put(key, channel);

							} else {

								channel.setStatus(channelStatusCode);
							}
						}
					}

					// The follow-up request carries the five keys of the row just handled, so the
					// next reply follows on from them.
					request = new ModemCommand(session, 5);

					request.addObserver(this);
					request.addLine(result[0].getKey().toString());
					request.addLine(result[1].getKey().toString());
					request.addLine(result[2].getKey().toString());
					request.addLine(result[3].getKey().toString());
					request.addLine(result[4].getKey().toString());

					try {
						request.execute();
					} catch (ConfigException5 e) {
						short errorKey = (short) (SeedSource.seed() ^ 0x9d4);
						int[] errorCodes = new int["".length()];
						CodePointReader errorReader = new CodePointReader("");
						int errorLength = 0;
						while (errorReader.hasMore()) {
							int codePoint = errorReader.nextCodePoint();
							CharMapper mapper = CharMapper.forCodePoint(codePoint);
							errorCodes[errorLength] = mapper.fromValue(mapper.toValue(codePoint) - (errorKey + errorLength));
							errorLength++;
						}
						System.out.println(new String(errorCodes, 0, errorLength)+e.getMessage());

					} catch (IOException e) {
						String encoded = "";
						short errorKey = (short) (SeedStore.seed() ^ 0x41b9);
						short errorOffset = (short) (SeedStore.seed() ^ 0x1f1c);
						int[] errorCodes = new int[encoded.length()];
						CodePointReader errorReader = new CodePointReader(encoded);
						int errorLength = 0;
						while (errorReader.hasMore()) {
							int codePoint = errorReader.nextCodePoint();
							CharMapper mapper = CharMapper.forCodePoint(codePoint);
							errorCodes[errorLength] = mapper.fromValue(errorKey + errorLength + mapper.toValue(codePoint) - errorOffset);
							errorLength++;
						}
						System.out.println(new String(errorCodes, 0, errorLength)+e.getMessage());
					}
				} else {
					// A row outside the expected prefix marks the end of the walk.
					pollFinished = true;
				}
			} else {

				// A nonzero result code also ends the poll.
				pollFinished = true;
			}
		} else {
			// Clearing both tables together keeps getChannelCount() and getChildCount() in step.
			channelStatuses.clear();
			channels.clear();

			pollFinished = true;
		}

		if (pollFinished) {
			lastUpdateDate = new Date();

			// Swing models belong on the event dispatch thread, and update() can run on another
			// thread, so the notification is queued with invokeLater.
			SwingUtilities.invokeLater(new TreeModelNotifier2(this));

			// Reopens the gate last, after the date and the queued notification, so run() sends
			// the next poll on its following pass.
			pollInProgress = false;
		}
	}

	public void setParent(TreeNode parent) {
		this.parentNode = parent;
	}

	public void setDefaultTreeModel(DefaultTreeModel treeModel) {
		this.treeModel = treeModel;
	}

	public void fireTreeModelChanged() {
		if (treeModel != null) {
			// Tells the model that this node's whole child structure changed, because channels may
			// have been added or removed in any position.
			treeModel.nodeStructureChanged(this);
		}
	}

	/**
	 * These protocol strings are assigned once in the static block and never reassigned.
	 */
	public static final String PREFIX;
	public static final String SUFFIX;
	public static final String SEPARATOR;
	public static final String TERMINATOR;
	public static final String HEADER;
	public static final String FOOTER;

	public static final int PRIORITY_HIGH = 3;

	public static final int BUFFER_SIZE = 16;

	public static final int PRIORITY_NORMAL = 4;

	public static final int PRIORITY_LOW = 6;

	/**
	 * The only response type that update() applies to the channel tables.
	 */
	public static final int MODE_READ = 2;

	public static final int MODE_WRITE = 14;

	public static final int MAX_CHANNEL_COUNT = 5;

	public static final int FLAG_MASK = 13;

	public static final int POLL_INTERVAL_COUNT = 5;

	public static final int MAX_RETRY_COUNT = 5;

	public static final int RETRY_DELAY_MS = 8;

	public static final int REQUEST_TIMEOUT_MS = 9;

	public static final int RESPONSE_ERROR_CODE = 10;

	public static final int RESPONSE_TIMEOUT_CODE = 11;

	public static final int CHANNEL_LIMIT = 12;

	public static final int STATUS_OK = 1;

	public static final int STATUS_WARNING = 3;

	public static final int STATUS_STALE = 4;

	/**
	 * Shares the value 1 with STATUS_OK, so the two can't be told apart by code alone.
	 */
	public static final int STATUS_IDLE = 1;

	public static final int STATUS_CONNECTED = 2;



	/** Display labels indexed by channel status code. */
	public static final String[] statusStrings;

	// Decodes the protocol strings and status labels at class load.
	static {
		short prefixKey = (short) (SeedProvider.seed() ^ 0xffffa97a);
		short prefixStep = (short) (SeedProvider.seed() ^ 0xffffae9a);
		int[] prefixCodes = new int["".length()];
		CodePointReader prefixReader = new CodePointReader("");
		int prefixLength = 0;
		while (prefixReader.hasMore()) {
			int codePoint = prefixReader.nextCodePoint();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			int value = mapper.toValue(codePoint);
			short[] table = KeyTable.VALUES;
			// Because * and + bind tighter than ^, this adds table[i] ^ (2*prefixKey +
			// i*prefixStep) to the code point's value.
			prefixCodes[prefixLength] = mapper.fromValue((table[prefixLength % table.length] ^ prefixKey + prefixKey + prefixLength * prefixStep) + value);
			prefixLength++;
		}
		PREFIX = new String(prefixCodes, 0, prefixLength);

		SUFFIX = CryptoUtil.decodeXorStringB("", (short) (SeedProvider.seed() ^ 0xffffee93));

		short separatorKey = (short) (SeedProvider.seed() ^ 0xffffef23);
		short separatorStep = (short) (SeedProvider.seed() ^ 0xffffe610);
		int[] separatorCodes = new int["".length()];
		CodePointReader separatorReader = new CodePointReader("");
		int separatorLength = 0;
		while (separatorReader.hasMore()) {
			int codePoint = separatorReader.nextCodePoint();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			// Multiplication binds first, so the added shift is (i*separatorStep) ^ separatorKey.
			separatorCodes[separatorLength] = mapper.fromValue((separatorLength * separatorStep ^ separatorKey) + mapper.toValue(codePoint));
			separatorLength++;
		}
		SEPARATOR = new String(separatorCodes, 0, separatorLength);

		TERMINATOR = ScannerHelpers.decodeXorIndex("", (short) (SeedSource.seed() ^ 0x3987));

		short headerKey = (short) (SeedProvider.seed() ^ 0xfffff09f);
		int[] headerCodes = new int["".length()];
		CodePointReader headerReader = new CodePointReader("");
		int headerLength = 0;
		while (headerReader.hasMore()) {
			int codePoint = headerReader.nextCodePoint();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			// The shift is three times the key plus the position, added to the value.
			headerCodes[headerLength] = mapper.fromValue(headerKey + headerKey + headerKey + headerLength + mapper.toValue(codePoint));
			headerLength++;
		}
		HEADER = new String(headerCodes, 0, headerLength);

		short footerKey = (short) (SeedTable.seed() ^ 0xbc8);
		int[] footerCodes = new int["".length()];
		CodePointReader footerReader = new CodePointReader("");
		int footerLength = 0;
		while (footerReader.hasMore()) {
			int codePoint = footerReader.nextCodePoint();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			int value = mapper.toValue(codePoint);
			short[] table = KeyTable.VALUES;
			footerCodes[footerLength] = mapper.fromValue(value - (table[footerLength % table.length] ^ footerKey + footerLength));
			footerLength++;
		}
		FOOTER = new String(footerCodes, 0, footerLength);

		// The array index is the channel status code that getChannelStatusString() looks up.
		// Entries 0, 7 and 15 are literals, and the rest are derived below.
		String[] strings = new String[17];
		strings[0] = "";
		strings[1] = CryptoUtil.decodeXorStringA("", (short) (SeedProvider.seed() ^ 0xffffdee1));
		strings[2] = Mixer.decodeStringSum("", (short) (SeedProvider.seed() ^ 0xffffed3b));

		short key3 = (short) (SeedProvider.seed() ^ 0xffffa921);
		int[] codes3 = new int["".length()];
		CodePointReader reader3 = new CodePointReader("");
		int length3 = 0;
		while (reader3.hasMore()) {
			int codePoint = reader3.nextCodePoint();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			codes3[length3] = mapper.fromValue(mapper.toValue(codePoint) - (key3 + key3 + length3));
			length3++;
		}
		strings[3] = new String(codes3, 0, length3);

		short key4 = (short) (SeedValue.seed() ^ 0x417f);
		short offset4 = (short) (SeedValue.seed() ^ 0xe02);
		int[] codes4 = new int["".length()];
		CodePointReader reader4 = new CodePointReader("");
		int length4 = 0;
		while (reader4.hasMore()) {
			int codePoint = reader4.nextCodePoint();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			codes4[length4] = mapper.fromValue(mapper.toValue(codePoint) - (key4 + length4) - offset4);
			length4++;
		}
		strings[4] = new String(codes4, 0, length4);

		short key5 = (short) (SeedSource.seed() ^ 0x1826);
		int[] codes5 = new int["".length()];
		CodePointReader reader5 = new CodePointReader("");
		int length5 = 0;
		while (reader5.hasMore()) {
			int codePoint = reader5.nextCodePoint();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			codes5[length5] = mapper.fromValue(mapper.toValue(codePoint) - (key5 + length5));
			length5++;
		}
		strings[5] = new String(codes5, 0, length5);

		strings[6] = ScannerHelpers.decodeWithKeys("", (short) (SeedValue.seed() ^ 0x7934), (short) (SeedValue.seed() ^ 0x704f));
		strings[7] = "";
		strings[8] = TextDecoder.decode("", (short) (SeedHolder.seed() ^ 0x326e), (short) (SeedHolder.seed() ^ 0x3b14));
		strings[9] = Mixer.decodeIndexed("", (short) (SeedValue.seed() ^ 0x120d));
		strings[10] = Mixer.decodeWithKeys("", (short) (SeedTable.seed() ^ 0x1c3f), (short) (SeedTable.seed() ^ 0x7c7e));

		short key11 = (short) (SeedSource.seed() ^ 0x5c5d);
		short offset11 = (short) (SeedSource.seed() ^ 0x3876);
		int[] codes11 = new int["".length()];
		CodePointReader reader11 = new CodePointReader("");
		int length11 = 0;
		while (reader11.hasMore()) {
			int codePoint = reader11.nextCodePoint();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			codes11[length11] = mapper.fromValue(mapper.toValue(codePoint) - (key11 + length11) + offset11);
			length11++;
		}
		strings[11] = new String(codes11, 0, length11);

		short key12 = (short) (SeedStore.seed() ^ 0x1496);
		int[] codes12 = new int["".length()];
		CodePointReader reader12 = new CodePointReader("");
		int length12 = 0;
		while (reader12.hasMore()) {
			int codePoint = reader12.nextCodePoint();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			codes12[length12] = mapper.fromValue(mapper.toValue(codePoint) - (key12 + key12 + key12 + length12));
			length12++;
		}
		strings[12] = new String(codes12, 0, length12);

		short key13 = (short) (SeedSource.seed() ^ 0x75a);
		short offset13 = (short) (SeedSource.seed() ^ 0x247b);
		int[] codes13 = new int["".length()];
		CodePointReader reader13 = new CodePointReader("");
		int length13 = 0;
		while (reader13.hasMore()) {
			int codePoint = reader13.nextCodePoint();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			codes13[length13] = mapper.fromValue(key13 + length13 + mapper.toValue(codePoint) + offset13);
			length13++;
		}
		strings[13] = new String(codes13, 0, length13);

		short key14 = (short) (SeedFactory.seed() ^ 0xffff8b32);
		short step14 = (short) (SeedFactory.seed() ^ 0xffffb594);
		int[] codes14 = new int["".length()];
		CodePointReader reader14 = new CodePointReader("");
		int length14 = 0;
		while (reader14.hasMore()) {
			int codePoint = reader14.nextCodePoint();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			int value = mapper.toValue(codePoint);
			short[] table = KeyTable.VALUES;
			codes14[length14] = mapper.fromValue((table[length14 % table.length] ^ key14 + key14 + length14 * step14) + value);
			length14++;
		}
		strings[14] = new String(codes14, 0, length14);

		strings[15] = "";

		short key16 = (short) (SeedFactory.seed() ^ 0xffff9c5e);
		int[] codes16 = new int["".length()];
		CodePointReader reader16 = new CodePointReader("");
		int length16 = 0;
		while (reader16.hasMore()) {
			int codePoint = reader16.nextCodePoint();
			CharMapper mapper = CharMapper.forCodePoint(codePoint);
			codes16[length16] = mapper.fromValue((key16 ^ length16) + mapper.toValue(codePoint));
			length16++;
		}
		strings[16] = new String(codes16, 0, length16);

		// The table is published only after all 17 entries are filled.
		statusStrings = strings;
	}
}
