/*
 * Opens a session's connection on a background thread and reports the result to a ResultListener.
 * The constructor stores the session, start time, timeout and listener, then starts a thread
 * wrapping a DelayedTask. run makes sure a reader exists for an open connection. Under the
 * listener's lock, a pass that finds attempted false marks it; a pass that finds it true waits,
 * closes the connection and clears the reader. It then reports an error, a start or a partial
 * result, depending on the reader, the time left and the session's state.
 */
package app.scanner;

public class ConnectThread2 implements Runnable {

	public final Session4 session;
	public Thread thread = null ; 
	public ResultListener callback = null; 
	public boolean stopped = false;public boolean attempted = false;
	public long startTime;
	public long timeoutMillis;

	/**
	 * These static accessors take the instance as an argument; each setter stores the value and
	 * returns it unchanged.
	 */
	public static boolean isAttempted(ConnectThread2 connectThread) {
		return connectThread.attempted;
	}

	public static ResultListener getCallback(ConnectThread2 connectThread) {
		return connectThread.callback;
	}

	public static long getStartTime(ConnectThread2 connectThread) {
		return connectThread.startTime;
	}

	public static long getTimeoutMillis(ConnectThread2 connectThread) {
		return connectThread.timeoutMillis;
	}

	public static boolean setStopped(ConnectThread2 connectThread, boolean stopped) {
		connectThread.stopped = stopped;
		return stopped;
	}

	public static boolean setAttempted(ConnectThread2 connectThread, boolean attempted) {
		connectThread.attempted = attempted;
		return attempted;
	}


	/**
	 * cb serves as the lock in run, so it must not be null; the thread starts only after every
	 * field has been set.
	 */
	public ConnectThread2(Session4 session, long startTime, long timeoutMillis, ResultListener cb)
	{
		super();
		this.session = session;

		this.thread = null ;    callback = null; stopped = false; attempted = false;
		this.startTime = startTime;      this.timeoutMillis = timeoutMillis;
		this.callback = cb;    attempted = false;

		thread = new Thread(new DelayedTask(this, session));  thread.start();
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@SuppressWarnings("synthetic-access")
	@Override
	public void run() {
		try{
			
			// With no reader yet, run waits two seconds and then opens the connection; an
			// interrupt during the wait is only printed and skips the open, but a reader is still
			// created from the connection.
			if(Session4.getReader(session) == null)
			{
				try{
					final int howMuchToSleepInMillis = 2* 1000; 
					Thread.sleep(howMuchToSleepInMillis);
					Session4.getConnection(session).open();
				} catch(InterruptedException e){e.printStackTrace();}					
				Session4.setReader(session, ConnectionFactory.connect (Session4.getConnection(session)) );
			}
			else if (! Session4.getConnection(session).isConnected ())
			{
				// An existing reader whose connection has dropped gets the connection reopened and
				// a new reader, with no wait.
				Session4.getConnection(session).open();
				Session4.setReader(session, ConnectionFactory.connect (Session4.getConnection(session)) );
			} 
			
			//retry codes here
			synchronized (callback) {
				// attempted persists across calls to run, and holding the callback lock keeps two
				// passes from both seeing it false.
				if (! attempted) 
				{
					attempted = true;
				}
				else	//is a late retry, so kill connection.
				{
					// Any exception during the four-second wait or the close is printed, and the
					// reader is cleared anyway, so the check below reports an error.
					try{
						final int howMuchToSleepInMillisForRetry= 2*2000;
						Thread.sleep(howMuchToSleepInMillisForRetry );					
						Session4.getConnection(session).close();
					} catch(Exception e){e.printStackTrace();}
					Session4.setReader(session, null);
				}
			}

			if(Session4.getReader(session) == null)
			{
				callback.onError (ApkIntegrityChecker.decodeCipher("", (short) (XorShiftRandom.getSeedInt() ^ 0x68d1)));
			}
			else
			{
				// Time left is timeoutMillis minus the elapsed time: with startTime 1000,
				// timeoutMillis 5000 and now 4000 it is 2000, so the session state decides; at now
				// 7000 it is -1000, so a partial result is sent.
				if(timeoutMillis - (System.currentTimeMillis() - startTime) > 0L)
				{ //still within the timeout.
					if (session.isConnected()) { 
						callback.onStart(); return;
					} 
					callback.onError (CryptoUtil.decodeXorStringB("", (short) (PcgRandom.getSalt() ^ 0x38fa)));
				}
				else
				{
					callback.onPartial (ScannerHelpers.decodeIndexXor("", (short) (PseudoRandom.getSeed() ^ 0xffff98cc), (short) (PseudoRandom.getSeed() ^ 0xffff911b)));
				}
			}

		} catch (ReaderException e) {
			// Reader and codec failures are printed and then reported through onError with a
			// message built at run time.
			e.printStackTrace();
			ResultListener listener = callback;
			// the message is decoded code point by code point
			short key1 = (short) (MersenneTwister.nextInt() ^ 0xfffff577);
			short key2 = (short) (MersenneTwister.nextInt() ^ 0xffffba75);
			int[] codes = new int["".length()];
			CodePointIterator chars = new CodePointIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int codePoint = chars.nextCodePoint();
				CharMapper mapper = CharMapper.forCodePoint(codePoint);
				codes[count] = mapper.fromValue(key1 + count + mapper.toValue(codePoint) + key2);
				count++;
			}
			listener.onError (new String(codes, 0, count));
		} catch (CodecException e) {
			e.printStackTrace();
			ResultListener listener = callback;
			short key1 = (short) (MersenneTwister.nextInt() ^ 0xffff87f8);
			short key2 = (short) (MersenneTwister.nextInt() ^ 0xffffc5d2);
			int[] codes = new int["".length()];
			CodePointIterator chars = new CodePointIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int codePoint = chars.nextCodePoint();
				CharMapper mapper = CharMapper.forCodePoint(codePoint);
				int value = mapper.toValue(codePoint);
				short[] keys = KeyTable.keys;
				codes[count] = mapper.fromValue((keys[count % keys.length] ^ key1 + key1 + count * key2) + value);
				count++;
			}
			listener.onError (new String(codes, 0, count));
		}
	}
		      
}
