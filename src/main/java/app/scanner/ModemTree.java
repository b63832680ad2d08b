/*
 * Keeps a polled view of a device's ports as a Swing tree node. After action() finds the host and
 * port reachable, run() issues a ModemCommand whenever no walk is in progress; each answer reaches
 * update(), which adds or removes a FolderNode per port, sends a ModemRegister request for each
 * active port and chains the next ModemCommand from the keys just returned. ModemRegister answers
 * fill the status table. The fetching flag is shared between run() and update(): it is set when a
 * walk starts and cleared when update() ends the walk, which also stamps lastUpdate and posts a
 * tree refresh to the Swing event thread.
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

public class ModemTree extends PollingThread2 implements Observer, TreeNode
{
	public static final int STATUS_READY = 1;
	public static final int STATUS_BUSY = 2;
	public static final int STATUS_FAILED = 6;
	public static final int STATUS_TIMEOUT = 3;
	public static final int STATUS_CLOSED = 4;
	public static final int LEVEL_LOW = 1;
	public static final int LEVEL_MID = 3;
	public static final int LEVEL_HIGH = 2;
	public static final int LEVEL_MAX = 3;
	public static final int LEVEL_CRITICAL = 5;
	/**
	 * Four labels indexed by the value getPortStatus returns; a port with no stored status gives 0
	 * and so the first label.
	 */
	public static final String[] statusNames;
	public static final String decoded;
	public static final String decoded2;
	public static final String ARG_HOST;
	public static final String ARG_PORT;
	public static final String ARG_READ;

	/**
	 * Builds the constant strings and the four status labels once at class load, each produced
	 * from its literal by a keyed transform.
	 */
	static
	{
		int key = XorKeyD.getKeyInt() ^ 0x497b;
		String string = ScannerHelpers.decodeSubtract("", (short) key);
		decoded = string;
		short offset = (short) (MersenneTwister.nextInt() ^ 0xffffca4f);
		short shift = (short) (MersenneTwister.nextInt() ^ 0xffffa300);
		int[] codePoints = new int["".length()];
		CodePointIterator iterator = new CodePointIterator("");
		int index = 0;
		while (iterator.hasNext())
		{
			int codePoint = iterator.next();
			CharKind charkind = CharKind.kindOf(codePoint);
			codePoints[index] = charkind.encode(offset + index + charkind.decode(codePoint) - shift);
			index++;
		}
		string = new String(codePoints, 0, index);
		decoded2 = string;
		String arg = ScanUtils.decodeKeyed("",
				(short) (MersenneTwister.nextInt() ^ 0xffffae08), (short) (MersenneTwister.nextInt() ^ 0xffff989b));
		ARG_HOST = arg;
		String portArg = Mixer.decodeStringTable("", (short) (XorKeyD.getKeyInt() ^ 0x16e9));
		ARG_PORT = portArg;
		short mask = (short) (ScrambledRandom.getSeedInt() ^ 0x6288);
		short step = (short) (ScrambledRandom.getSeedInt() ^ 0x3373);
		codePoints = new int["".length()];
		iterator = new CodePointIterator("");
		index = 0;
		while (iterator.hasNext())
		{
			int codePoint = iterator.next();
			CharKind charkind = CharKind.kindOf(codePoint);
			codePoints[index] = charkind.encode(charkind.decode(codePoint) - (index * step ^ mask));
			index++;
		}
		String s = new String(codePoints, 0, index);
		ARG_READ = s;
		String[] names = new String[] { ScanUtils.decodeOffset("",
				(short) (SeedSource.getSeedInt() ^ 0x4f0e), (short) (SeedSource.getSeedInt() ^ 0x55c0)),
				null, null, null };
		short nameKey = (short) (XorKeyD.getKeyInt() ^ 0x7da5);
		codePoints = new int["".length()];
		iterator = new CodePointIterator("");
		index = 0;
		while (iterator.hasNext())
		{
			int codePoint = iterator.next();
			CharKind charkind = CharKind.kindOf(codePoint);
			codePoints[index] = charkind.encode(charkind.decode(codePoint) - (nameKey + nameKey + nameKey + index));
			index++;
		}
		names[1] = new String(codePoints, 0, index);
		names[2] = CryptoUtil.decodeXorStringC("",
				(short) (MersenneTwister.nextInt() ^ 0xffff8f1e), (short) (MersenneTwister.nextInt() ^ 0xffffbe46));
		names[3] = ApkIntegrityChecker.decodeMixed("",
				(short) (ScrambledRandom.getSeedInt() ^ 0x4365), (short) (ScrambledRandom.getSeedInt() ^ 0x38fa));
		statusNames = names;
	}

	/**
	 * Target of nodeStructureChanged in fireTreeModelChanged; while it is null, refreshes are
	 * skipped.
	 */
	public DefaultTreeModel treeModel;
	public Date lastUpdate = null;
	/**
	 * The command in progress; update() replaces it with the observable that notified it and with
	 * each chained follow-up command.
	 */
	public ModemCommand query;
	public int retryCount = 0;
	public int scanCount = 0;
	public int errorCount = 0;
	/**
	 * True while a walk is running; run() starts a new walk only when this is false.
	 */
	public boolean fetching;
	public TreeNode parent;

	/**
	 * Both tables are keyed by the port index as a Long: ports maps it to the FolderNode child,
	 * portStatuses to the last reported status as an Integer.
	 */
	public Hashtable ports;
	public Hashtable portStatuses;

	/**
	 * The other constructors chain here so the tables exist before host, port and bind address are
	 * set.
	 */
	public ModemTree()
	{
		this.portStatuses = new Hashtable();
		this.ports = new Hashtable();
	}

	public ModemTree(String string, int i)
	{
		this(string, i, null);
	}

	public ModemTree(String string, int i, String bindAddress)
	{
		this();
		this.setHost(string);
		this.setPort(i);
		this.setBindAddress(bindAddress);
	}

	public Date getLastUpdateDate()
	{
		return (this.lastUpdate);
	}

	public Enumeration getModemIndexes()
	{
		return (this.portStatuses.keys());
	}

	/**
	 * Counts ports with a received status, which can differ from getChildCount while a register
	 * answer is still outstanding.
	 */
	public synchronized int getModemCount()
	{
		return (this.portStatuses.size());
	}

	public String getPortName(Long portKey)
	{
		FolderNode foldernode = (FolderNode) this.ports.get(portKey);
		// An unknown port gives an empty name rather than null.
		return (foldernode != null ? foldernode.getName() : "");
	}

	public int getPortStatus(Long portKey)
	{
		Integer integer = (Integer) this.portStatuses.get(portKey);
		return (integer != null ? integer.intValue() : 0);
	}

	public String getPortStatusString(Long portKey)
	{
		int i = getPortStatus(portKey);
		return (statusNames[i]);
	}

	public Enumeration children()
	{
		return (this.ports.elements());
	}

	public int getChildCount()
	{
		int i = this.ports.size();
		return (i);
	}

	/**
	 * Advances the enumeration i + 1 times, so index 2 returns the third element; an index at or
	 * past the size, or negative, returns null. Positions follow Hashtable enumeration order,
	 * which getIndex also uses, so the two agree while the table is unchanged.
	 */
	public TreeNode getChildAt(int i)
	{
		TreeNode treenode = null;
		if (i < this.ports.size())
		{
			Enumeration enumeration = this.ports.elements();
			int index = 0;
			while (index <= i)
			{
				treenode = (TreeNode) enumeration.nextElement();
				index++;
			}
		}
		return (treenode);
	}

	public int getIndex(TreeNode treenode)
	{
		// Starts at -1 and adds one per element visited up to the match, so the third element
		// gives 2; a node not held in the table gives -1.
		int i = -1;
		if (this.ports.contains(treenode))
		{
			int found = 0;
			Enumeration enumeration = this.ports.elements();
			while (enumeration.hasMoreElements() && found == 0)
			{
				found = (TreeNode) enumeration.nextElement() == treenode ? 1 : 0;
				i++;
			}
		}
		return (i);
	}

	public TreeNode getParent()
	{
		return (this.parent);
	}

	public boolean getAllowsChildren()
	{
		return (true);
	}

	public boolean isLeaf()
	{
		return (false);
	}

	/**
	 * Polling starts only when isHostPortReachable succeeds; clearing fetching lets the first pass
	 * of run() start a walk.
	 */
	public void action()
	{
		if (this.isHostPortReachable())
		{
			this.lastUpdate = new Date();
			this.fetching = false;
			this.setRunning(true);
		}
	}

	public void run()
	{
		// Stops once the session is null or the thread is no longer running; every pass sleeps,
		// whether or not a walk was started.
		while (this.session != null && this.isRunning())
		{
			if (!this.fetching)
			{
				this.fetching = true;
				// Starts a walk with three fixed arguments; answers reach update() through the
				// observer registration.
				this.query = new ModemCommand(this.session, 3);
				this.query.addObserver(this);
				String argument = CryptoUtil.decodeXorStringB("",
						(short) (XorKeyD.getKeyInt() ^ 0x788b));
				this.query.addArgument(argument);
				argument = ScannerHelpers.decodeIndexXor("", (short) (MersenneTwister.nextInt() ^ 0xffff80a4),
						(short) (MersenneTwister.nextInt() ^ 0xffffa6cf));
				this.query.addArgument(argument);
				short argumentKey = (short) (MersenneTwister.nextInt() ^ 0xffffcddc);
				int[] codePoints = new int["".length()];
				CodePointIterator iterator = new CodePointIterator("");
				int index = 0;
				while (iterator.hasNext())
				{
					int codePoint = iterator.next();
					CharKind charkind = CharKind.kindOf(codePoint);
					codePoints[index] = charkind.encode(charkind.decode(codePoint) - (argumentKey ^ index));
					index++;
				}
				this.query.addArgument(new String(codePoints, 0, index));
				try
				{
					// Configuration and I/O failures are printed with the exception message and
					// the loop continues.
					this.query.execute();
				}
				catch (ConfigException5 configexception)
				{
					short messageKey = (short) (XorShiftRandom.getSeedInt() ^ 0x79fb);
					int[] messageChars = new int["".length()];
					CodePointIterator messageIterator = new CodePointIterator("");
					int messageIndex = 0;
					while (messageIterator.hasNext())
					{
						int codePoint = messageIterator.next();
						CharKind charkind = CharKind.kindOf(codePoint);
						messageChars[messageIndex] = charkind.encode(messageKey + messageKey + messageKey + messageIndex + charkind.decode(codePoint));
						messageIndex++;
					}
					System.out.println(new StringBuffer().append(new String(messageChars, 0, messageIndex)).append(configexception.getMessage()).toString());
				}
				catch (IOException ioexception)
				{
					System.out.println(new StringBuffer().append(ApkIntegrityChecker.decodeRotated("", (short) (XorShiftRandom.getSeedInt() ^ 0xc1c))).append(ioexception.getMessage()).toString());
				}
			}
			// An interrupt only cuts the sleep short; the loop condition decides whether polling
			// goes on.
			try
			{
				Thread.sleep(this.updateInterval);
			}
			catch (InterruptedException interruptedexception)
			{
				/* empty */
			}
		}
	}

	public void update(Observable observable, Object object)
	{
		// Set when the walk is over: on an aborted command, a non-zero status, or a first key
		// outside the expected prefix.
		boolean bool = false;
		if (observable instanceof ModemCommand)
		{
			this.query = (ModemCommand) observable;
			// An aborted command discards everything known about the ports before the walk ends.
			if (!this.query.isAborted())
			{
				if (this.query.getStatus() == 0)
				{
					// A successful answer carries three bindings read in order as port index, port
					// name and state.
					Binding[] binding = (Binding[]) object;
					String string = binding[0].getKey().toString();
					// A first key without the expected prefix means the walk has moved past the
					// port rows.
					if (string.startsWith(CryptoUtil.decodeXorStringA("",
							(short) (RandomSource2.getSeedValue() ^ 0x788f))))
					{
						int i = ((IntValue) binding[0].getValue()).getValue();
						String portName = ((StringValue) binding[1].getValue()).getStringValue();
						int state = ((IntValue) binding[2].getValue()).getValue();
						Long portKey = new Long(i);
						// State 1 keeps the port: its node is created once and reused on later
						// walks, while a register request is sent each time. Any other state
						// removes the port from both tables.
						if (state == 1)
						{
							FolderNode foldernode = (FolderNode) this.ports.get(portKey);
							if (foldernode == null)
							{
								foldernode = new FolderNode(this, i, portName, this);
								this.ports.put(portKey, foldernode);
							}
							short prefixKey = (short) (XorKeyD.getKeyInt() ^ 0x46e9);
							int[] prefixChars = new int["".length()];
							CodePointIterator prefixIterator = new CodePointIterator("");
							int prefixIndex = 0;
							while (prefixIterator.hasNext())
							{
								int codePoint = prefixIterator.next();
								CharKind charkind = CharKind.kindOf(codePoint);
								prefixChars[prefixIndex] = charkind.encode(prefixKey + prefixKey + prefixIndex + charkind.decode(codePoint));
								prefixIndex++;
							}
							// The register argument joins a fixed prefix, the port index, a fixed
							// separator and the number 6; for port 4 the index part is "4".
							String registerArgument = new StringBuffer().append(new String(prefixChars, 0, prefixIndex)).append(String.valueOf(i)).append(Mixer.decodeStringKey("", (short) (XorKeyD.getKeyInt() ^ 0x7e5d))).append(String.valueOf(6)).toString();
							try
							{
								ModemRegister modemregister = new ModemRegister(this.session);
								modemregister.addArgument(registerArgument);
								modemregister.addObserver(this);
								modemregister.execute();
							}
							catch (ConfigException5 configexception)
							{
								short errorBase = (short) (MersenneTwister.nextInt() ^ 0xfffff364);
								short errorShift = (short) (MersenneTwister.nextInt() ^ 0xffffd291);
								int[] errorChars = new int["".length()];
								CodePointIterator errorIterator = new CodePointIterator("");
								int errorIndex = 0;
								while (errorIterator.hasNext())
								{
									int codePoint = errorIterator.next();
									CharKind charkind = CharKind.kindOf(codePoint);
									errorChars[errorIndex] = charkind.encode(charkind.decode(codePoint) - (errorBase + errorIndex) - errorShift);
									errorIndex++;
								}
								System.out.println(new StringBuffer().append(new String(errorChars, 0, errorIndex)).append(configexception.getMessage()).toString());
							}
							catch (IOException ioexception)
							{
								short errorBase = (short) (ScrambledRandom.getSeedInt() ^ 0x62ed);
								int[] errorChars = new int["".length()];
								CodePointIterator errorIterator = new CodePointIterator("");
								int errorIndex = 0;
								while (errorIterator.hasNext())
								{
									int codePoint = errorIterator.next();
									CharKind charkind = CharKind.kindOf(codePoint);
									errorChars[errorIndex] = charkind.encode(charkind.decode(codePoint) - (errorBase + errorIndex));
									errorIndex++;
								}
								System.out.println(new StringBuffer().append(new String(errorChars, 0, errorIndex)).append(ioexception.getMessage()).toString());
							}
						}
						else
						{
							this.portStatuses.remove(portKey);
							this.ports.remove(portKey);
						}
						// Chains the next command from the three keys just answered, so the walk
						// moves row by row until the prefix check ends it.
						this.query = new ModemCommand(this.session, 3);
						this.query.addObserver(this);
						this.query.addArgument(binding[0].getKey().toString());
						this.query.addArgument(binding[1].getKey().toString());
						this.query.addArgument(binding[2].getKey().toString());
						try
						{
							this.query.execute();
						}
						catch (ConfigException5 configexception)
						{
							System.out.println(new StringBuffer().append(ScannerHelpers.decodeAddDifference("", (short) (XorShiftRandom.getSeedInt() ^ 0x399f), (short) (XorShiftRandom.getSeedInt() ^ 0x2909))).append(configexception.getMessage()).toString());
						}
						catch (IOException ioexception)
						{
							short errorBase = (short) (RandomSource2.getSeedValue() ^ 0x32bb);
							short errorStep = (short) (RandomSource2.getSeedValue() ^ 0x67c1);
							int[] errorChars = new int["".length()];
							CodePointIterator errorIterator = new CodePointIterator("");
							int errorIndex = 0;
							while (errorIterator.hasNext())
							{
								int codePoint = errorIterator.next();
								CharKind charkind = CharKind.kindOf(codePoint);
								short[] table = KeyTable.KEYS;
								short tableKey = table[errorIndex % table.length];
								errorChars[errorIndex] = charkind.encode(charkind.decode(codePoint) - (tableKey ^ (errorIndex * errorStep + errorBase)));
								errorIndex++;
							}
							System.out.println(new StringBuffer().append(new String(errorChars, 0, errorIndex)).append(ioexception.getMessage()).toString());
						}
					}
					else
						bool = true;
				}
				else
					bool = true;
			}
			else
			{
				this.portStatuses.clear();
				this.ports.clear();
				bool = true;
			}
		}
		else if (observable instanceof ModemRegister)
		{
			// Register answers with a non-zero status are ignored and do not end the walk.
			if (((ModemRegister) observable).getStatus() == 0)
			{
				Binding binding = (Binding) object;
				Frame frame = binding.getKey();
				int i = ((IntValue) binding.getValue()).getValue();
				// The port index is read from the second-to-last element of the answer's key
				// frame; for a frame of size 12 that is element 10.
				int position = frame.size() - 2;
				long l = frame.getLongAt(position);
				Long portKey = new Long(l);
				this.portStatuses.put(portKey, new Integer(i));
				// The status is stored even when the port has no node, in which case no node is
				// updated.
				FolderNode foldernode = ((FolderNode) this.ports.get(portKey));
				if (foldernode != null)
					foldernode.setStatus(i);
			}
		}
		if (bool)
		{
			this.lastUpdate = new Date();
			// The refresh is posted to the Swing event thread instead of running on the calling
			// thread.
			SwingUtilities.invokeLater(new TreeModelNotifier(this));
			this.fetching = false;
		}
	}

	public void setParent(TreeNode treenode)
	{
		this.parent = treenode;
	}

	public void setDefaultTreeModel(DefaultTreeModel defaulttreemodel)
	{
		this.treeModel = defaulttreemodel;
	}

	/**
	 * Asks the model to rebuild this node's whole subtree.
	 */
	public void fireTreeModelChanged()
	{
		if (this.treeModel != null)
			this.treeModel.nodeStructureChanged(this);
	}
}
