/*
 * Manages one RFID reader's event subscriptions and fans reader events out to registered
 * listeners. The setX toggles subscribe or unsubscribe one RFID_EVENT_TYPE through ReaderFacade
 * and record the live ones in pendingEvents, keyed by handle. The first subscription starts two
 * worker threads. handleEvent turns incoming event states into status notifications, or into
 * inventory reads through runInventory and readLoop, using the shared statusNotifier and
 * dataHandler objects. initialize must run before anything else, because it creates the
 * collections, queue and notifiers. stopAll tears everything down again.
 */
package app.scanner;

import com.zebra.rfid.api3.RFIDResults;
import com.zebra.rfid.api3.RFID_EVENT_TYPE;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

public class RfidReader3 {
	/**
	 * One ReadEvent, created in initialize, is republished for every read, so listeners must use
	 * it inside eventReadNotify.
	 */
	public ReadEvent dataHandler;
	public ChangeEvent statusNotifier;
	public boolean stopped;
	/**
	 * Created empty by initialize; other classes reach it through the static getEventQueue.
	 */
	public BlockingQueue<RfidEventState> eventQueue;
	public IntHolder3 readerSession;
	public String readerName;
	public int readerId;
	/**
	 * Maps an Integer handle (the event's repeatCount) to its RfidEventState; subscribe's
	 * hasSubscription check keeps it to one entry per event type.
	 */
	public Hashtable pendingEvents;
	/**
	 * Incremented in subscribe and decremented in unsubscribe, both under this object's lock;
	 * stopAll sets it back to zero.
	 */
	public int eventCount;
	public ReaderSession2 host;
	public boolean accessEnabled;
	public boolean handheld;
	public boolean sessionFlag;
	public boolean antennaEnabled;
	public boolean antennaConnected;
	public boolean stateChangeEnabled;
	public boolean filterEnabled;
	public boolean batteryEventEnabled;
	public boolean tagStreamEnabled;
	public boolean alarmEnabled;
	public boolean alertEnabled;
	public boolean readEnabled;
	public boolean continuousRead;
	public boolean dataStreamEnabled;
	public boolean simulated;
	/**
	 * A single permit, so only one runInventory, and therefore one readLoop, runs at a time.
	 */
	public Semaphore lock = new Semaphore(1);
	public Vector listeners;
	public QueueWorker3 readerThread;
	public QueueWorker2 inventoryThread;
	/**
	 * Overwritten by event code 8 according to the reported category; reset returns it to FIRST.
	 */
	public ScanMode2 state = ScanMode2.FIRST;

	public RfidReader3() {
	}

	/**
	 * host must be non-null, since its readerState is dereferenced right away to register this
	 * reader.
	 */
	public RfidReader3(ReaderSession2 host) {
		this.host = host;
		this.host.readerState.registerReader(this);
	}

	public static void dispatchEvent(RfidReader3 reader, RfidEventState event) {
		reader.handleEvent(event);
	}

	/**
	 * In continuous mode with at least one listener, this keeps fetching a tag into a fresh
	 * ConverterHolder, publishes it and notifies every listener. It stops on the first non-success
	 * result or once threadsRunning is cleared. With no listeners it returns without reading.
	 */
	private void readLoop() {
		if (continuousRead == true) {
			if (listeners.size() == 0) {
				return;
			}

			do {
				ConverterHolder holder = new ConverterHolder(this);
				RFIDResults err = ReaderFacade.getReadTag(readerId, holder.state, readerSession.getValue(),
						powerFlag);

				// Any result other than sX ends the loop at once, before the failed holder is
				// published.
				if (err != RFIDResults.sX) {
					return;
				}

				dataHandler.publish(holder);

				for (int i = 0; i < listeners.size(); i++) {
					((ResponseListener) listeners.get(i)).eventReadNotify(dataHandler);
				}

				if (simulated == false) {
					continue;
				}

			} while (threadsRunning == true);

		} else {

			// In single-shot mode nothing is fetched: null is published and each listener is
			// notified once.
			dataHandler.publish(null);

			for (int i = 0; i < listeners.size(); i++) {
				((ResponseListener) listeners.get(i)).eventReadNotify(dataHandler);
			}
		}
	}

	/**
	 * Static setter for a thread-state flag; like its sibling setters it returns the value it
	 * stored.
	 */
	public static boolean setThreadStarted(RfidReader3 reader, boolean value) {
		reader.threadStarted = value;
		return value;
	}

	public static BlockingQueue getEventQueue(RfidReader3 reader) {
		return reader.eventQueue;
	}

	public static Hashtable getPendingEvents(RfidReader3 reader) {
		return reader.pendingEvents;
	}

	public static boolean setThreadsRunning(RfidReader3 reader, boolean value) {
		reader.threadsRunning = value;
		return value;
	}

	public static boolean setWorkerStopped(RfidReader3 reader, boolean value) {
		reader.workerStopped = value;
		return value;
	}

	/**
	 * statusNotifier is shared, so each call changes its target; a listener that keeps the
	 * notifier will see the next target later.
	 */
	private void notifyStatus(ModuleRegistry module) {
		statusNotifier.setTarget(module);

		for (int i = 0; i < listeners.size(); i++) {
			((ResponseListener) listeners.get(i)).eventStatusNotify(statusNotifier);
		}
	}

	// Looping cases keep fetching and reporting event data until the reader stops returning success.
	private void handleEvent(RfidEventState event) {
		RFID_EVENT_TYPE type = event.eventType;

		// Events that arrive after stopAll has cleared threadsRunning are dropped.
		if (threadsRunning == false) {
			return;
		}

		// Dispatches on the type's LK() code; code 13 and codes above 18 reach default and are
		// ignored.
		switch (type.LK()) {
		case 0:
			// Draining pattern used by several cases: each pass builds a new request, and the loop
			// stops at the first fetch that fails. If two fetches succeed and the third fails,
			// listeners get two notifications.
			while (true) {
				RFID_EVENT_TYPE operation = RFID_EVENT_TYPE.JG;
				ModuleRegistry request = new ModuleRegistry(this);
				request.setHandler(ScanOption.OPTION_0);
				if (ReaderFacade.getEventData(readerId, operation, ModuleRegistry.getNotifier(request)) != RFIDResults.sX) {
					break;
				}
				notifyStatus(request);
			}
			break;

		case 1:
			// Inventory runs only when host.readerState.tryStart(false) returns true.
			if (host.readerState.tryStart(false)) {
				runInventory();
			}
			break;

		// Codes 2, 4, 5, 6, 7 and 9 notify listeners without fetching any event data.
		case 2: {
			ModuleRegistry request = new ModuleRegistry(this);
			request.setHandler(ScanOption.OPTION_2);
			notifyStatus(request);
			break;
		}

		case 3:
			while (true) {
				RFID_EVENT_TYPE operation = RFID_EVENT_TYPE.IG;
				ModuleRegistry request = new ModuleRegistry(this);
				request.setHandler(ScanOption.OPTION_3);
				if (ReaderFacade.getEventData(readerId, operation, ModuleRegistry.getStatusListener(request)) != RFIDResults.sX) {
					break;
				}
				notifyStatus(request);
			}
			break;

		case 4: {
			ModuleRegistry request = new ModuleRegistry(this);
			request.setHandler(ScanOption.OPTION_4);
			notifyStatus(request);
			break;
		}

		case 5: {
			ModuleRegistry request = new ModuleRegistry(this);
			request.setHandler(ScanOption.OPTION_5);
			notifyStatus(request);
			break;
		}

		case 6: {
			ModuleRegistry request = new ModuleRegistry(this);
			request.setHandler(ScanOption.OPTION_6);
			notifyStatus(request);
			break;
		}

		case 7: {
			ModuleRegistry request = new ModuleRegistry(this);
			request.setHandler(ScanOption.OPTION_7);
			notifyStatus(request);
			break;
		}

		case 8: {
			RFID_EVENT_TYPE operation = RFID_EVENT_TYPE.hG;
			ModuleRegistry request = new ModuleRegistry(this);
			request.setHandler(ScanOption.OPTION_8);
			// Fetches only once, and the result code is not checked before the category is read.
			ReaderFacade.getEventData(readerId, operation, request.readerFeature);

			Category5 category = request.readerFeature.getCategory();

			// GAMMA maps to FOURTH, BETA to THIRD and ALPHA to FIFTH; any other category leaves
			// state as it was.
			if (category == Category5.GAMMA) {
				state = ScanMode2.FOURTH;
			}

			if (category == Category5.BETA) {
				state = ScanMode2.THIRD;
			}

			if (category == Category5.ALPHA) {
				state = ScanMode2.FIFTH;
			}

			notifyStatus(request);
			break;
		}

		case 9: {
			ModuleRegistry request = new ModuleRegistry(this);
			request.setHandler(ScanOption.OPTION_9);
			notifyStatus(request);
			break;
		}

		case 10:
			while (true) {
				RFID_EVENT_TYPE operation = RFID_EVENT_TYPE.yG;
				ModuleRegistry request = new ModuleRegistry(this);
				request.setHandler(ScanOption.OPTION_10);
				if (ReaderFacade.getEventData(readerId, operation, ModuleRegistry.getShortcutBuilder(request)) != RFIDResults.sX) {
					break;
				}
				notifyStatus(request);
			}
			break;

		case 11:
			while (true) {
				RFID_EVENT_TYPE operation = RFID_EVENT_TYPE.iG;
				ModuleRegistry request = new ModuleRegistry(this);
				request.setHandler(ScanOption.OPTION_11);
				if (ReaderFacade.getEventData(readerId, operation, request.readerComponent) != RFIDResults.sX) {
					break;
				}
				notifyStatus(request);
			}
			break;

		case 12:
			while (true) {
				RFID_EVENT_TYPE operation = RFID_EVENT_TYPE.UG;
				ModuleRegistry request = new ModuleRegistry(this);
				request.setHandler(ScanOption.OPTION_12);
				if (ReaderFacade.getEventData(readerId, operation, request.taskConfig) != RFIDResults.sX) {
					break;
				}
				notifyStatus(request);
			}
			break;

		case 14:
			while (true) {
				RFID_EVENT_TYPE operation = RFID_EVENT_TYPE.GX;
				ModuleRegistry request = new ModuleRegistry(this);
				request.setHandler(ScanOption.OPTION_14);
				if (ReaderFacade.getEventData(readerId, operation, request.scanHolder) != RFIDResults.sX) {
					break;
				}
				notifyStatus(request);
			}
			break;

		case 15:
			while (true) {
				RFID_EVENT_TYPE operation = RFID_EVENT_TYPE.xG;
				ModuleRegistry request = new ModuleRegistry(this);
				request.setHandler(ScanOption.OPTION_15);
				if (ReaderFacade.getEventData(readerId, operation, request.itemHolder) != RFIDResults.sX) {
					break;
				}
				notifyStatus(request);
			}
			break;

		case 16:
			while (true) {
				RFID_EVENT_TYPE operation = RFID_EVENT_TYPE.QG;
				ModuleRegistry request = new ModuleRegistry(this);
				request.setHandler(ScanOption.OPTION_16);
				if (ReaderFacade.getEventData(readerId, operation, request.valueHolder) != RFIDResults.sX) {
					break;
				}
				notifyStatus(request);
			}
			break;

		case 17:
			while (true) {
				RFID_EVENT_TYPE operation = RFID_EVENT_TYPE.uG;
				ModuleRegistry request = new ModuleRegistry(this);
				request.setHandler(ScanOption.OPTION_17);
				if (ReaderFacade.getEventData(readerId, operation, request.parseState) != RFIDResults.sX) {
					break;
				}
				notifyStatus(request);
			}
			break;

		case 18:
			while (true) {
				RFID_EVENT_TYPE operation = RFID_EVENT_TYPE.zG;
				ModuleRegistry request = new ModuleRegistry(this);
				request.setHandler(ScanOption.OPTION_18);
				if (ReaderFacade.getEventData(readerId, operation, request.readingRecord) != RFIDResults.sX) {
					break;
				}
				notifyStatus(request);
			}
			break;

		default:
			break;
		}
	}

	public static boolean isStopped(RfidReader3 reader) {
		return reader.stopped;
	}

	public static boolean setThreadStopped(RfidReader3 reader, boolean value) {
		reader.threadStopped = value;
		return value;
	}

	/**
	 * Each setX toggle subscribes or unsubscribes its event type and then stores the flag. Because
	 * subscribe and unsubscribe both return true, the flag is stored even when registration with
	 * the reader fails.
	 */
	public void setAccessEnabled(boolean n) {
		if (n == true) {
			subscribe(RFID_EVENT_TYPE.jG);
		} else {
			unsubscribe(RFID_EVENT_TYPE.jG);
		}
		accessEnabled = n;
	}

	public void setAlarmEnabled(boolean n) {
		if (n == true) {
			subscribe(RFID_EVENT_TYPE.xG);
		} else {
			unsubscribe(RFID_EVENT_TYPE.xG);
		}
		alarmEnabled = n;
	}

	public void setAntennaConnected(boolean n) {
		if (n == true) {
			subscribe(RFID_EVENT_TYPE.uG);
		} else {
			unsubscribe(RFID_EVENT_TYPE.uG);
		}
		antennaConnected = n;
	}

	public void setAntennaEnabled(boolean n) {
		if (n == true) {
			subscribe(RFID_EVENT_TYPE.zG);
		} else {
			unsubscribe(RFID_EVENT_TYPE.zG);
		}
		antennaEnabled = n;
	}

	public void setBatteryEventEnabled(boolean n) {
		if (n == true) {
			subscribe(RFID_EVENT_TYPE.GX);
		} else {
			unsubscribe(RFID_EVENT_TYPE.GX);
		}
		batteryEventEnabled = n;
	}

	/**
	 * Changes only how readLoop behaves; no event subscription is touched.
	 */
	public void setContinuousRead(boolean n) {
		continuousRead = n;
	}

	/**
	 * Only QG fetches data, and the result is null when that fetch fails. Any other type gets a
	 * fresh ModuleRegistry with no handler set and no data fetched.
	 */
	public ModuleRegistry buildOperation(RFID_EVENT_TYPE eventType) {
		ModuleRegistry moduleReg = new ModuleRegistry(this);

		if (eventType == RFID_EVENT_TYPE.QG) {
			moduleReg.setHandler(ScanOption.OPTION_16);
			if (ReaderFacade.getEventData(readerId, eventType, moduleReg.valueHolder) != RFIDResults.sX) {
				moduleReg = null;
			}
		}

		return moduleReg;
	}

	/**
	 * Finds the handle through getHandleFor, which gives 0 when the type is absent. A pending
	 * entry is deregistered with its handle and removed under lock. When no entry exists, the type
	 * is still deregistered with a null handle. The method always returns true.
	 */
	public boolean unsubscribe(RFID_EVENT_TYPE eventType) {
		Integer repeat = new Integer(getHandleFor(eventType));

		RfidEventState event = (RfidEventState) pendingEvents.get(repeat);

		if ((event != null) && (event.pending == true)) {
			ReaderFacade.deregisterEventNotification(readerId, eventType, repeat);

			synchronized (this) {
				event.reset();
				pendingEvents.remove(repeat);
				eventCount--;
			}
		} else if ((event == null) && (eventType != null)) {
			ReaderFacade.deregisterEventNotification(readerId, eventType, null);
		}

		return true;
	}

	/**
	 * Synchronized, and each worker starts only while its flag is false, so repeated subscribe
	 * calls do not spawn duplicate threads.
	 */
	public synchronized void startThreads() {
		stopped = false;

		if (threadsRunning == false) {
			inventoryThread = new QueueWorker2(this);
			inventoryThread.start();

			threadsRunning = true;
		}

		if (threadStarted == false) {
			readerThread = new QueueWorker3(this);
			readerThread.start();

			threadStarted = true;
		}
	}

	public void setAlertEnabled(boolean n) {
		if (n == true) {
			subscribe(RFID_EVENT_TYPE.UG);
		} else {
			unsubscribe(RFID_EVENT_TYPE.UG);
		}
		alertEnabled = n;
	}

	public void setFilterEnabled(boolean n) {
		if (n == true) {
			subscribe(RFID_EVENT_TYPE.hG);
		} else {
			unsubscribe(RFID_EVENT_TYPE.hG);
		}
		filterEnabled = n;
	}

	public void setHandheld(boolean n) {
		if (n == true) {
			subscribe(RFID_EVENT_TYPE.QG);
		} else {
			unsubscribe(RFID_EVENT_TYPE.QG);
		}
		handheld = n;
	}

	public void setReadEnabled(boolean n) {
		if (n == true) {
			subscribe(RFID_EVENT_TYPE.YG);
		} else {
			unsubscribe(RFID_EVENT_TYPE.YG);
		}
		readEnabled = n;
	}

	public void setSessionFlag(boolean n) {
		if (n == true) {
			subscribe(RFID_EVENT_TYPE.HG);
		} else {
			unsubscribe(RFID_EVENT_TYPE.HG);
		}
		sessionFlag = n;
	}

	public void setTagStreamEnabled(boolean n) {
		if (n == true) {
			subscribe(RFID_EVENT_TYPE.tG);
		} else {
			unsubscribe(RFID_EVENT_TYPE.tG);
		}
		tagStreamEnabled = n;
	}

	public void setDataStreamEnabled(boolean n) {
		if (n == true) {
			subscribe(RFID_EVENT_TYPE.iG);
		} else {
			unsubscribe(RFID_EVENT_TYPE.iG);
		}
		dataStreamEnabled = n;
	}

	public void setStateChangeEnabled(boolean n) {
		if (n == true) {
			subscribe(RFID_EVENT_TYPE.ZG);
		} else {
			unsubscribe(RFID_EVENT_TYPE.ZG);
		}
		stateChangeEnabled = n;
	}

	public void addListener(ResponseListener listener) throws ReaderException2, RfidException {
		// A null listener is reported through RfidErrors.throwFailure with result CX.
		if (listener == null) {
			RfidErrors.throwFailure(readerId,
					TextDecoder.decodeKeyed("", (short) (KeyShift.get() ^ 0x50ee),
							(short) (KeyShift.get() ^ 0x4538)),
					RFIDResults.CX, true);
			throw null;
		}
		listeners.add(listener);
	}

	public void removeListener(ResponseListener listener) throws ReaderException2, RfidException {
		// A listener that is not present is a no-op for Vector.remove; only a null argument leads
		// to the failure path.
		if (listener != null) {
			listeners.remove(listener);
			return;
		}

		short salt = (short) (KeyMask.get() ^ 0xffff9876);
		short step = (short) (KeyMask.get() ^ 0xffffa654);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		while (reader.hasNext()) {
			int c = reader.next();
			CharCodec codec = CharCodec.of(c);
			codes[i] = codec.encode(codec.decode(c) - (i * step ^ salt));
			i++;
		}
		RfidErrors.throwFailure(readerId, new String(codes, 0, i), RFIDResults.CX, true);
		throw null;
	}

	// Re-registers every pending event with the reader; false on the first failure.
	public Boolean allOperationsOk() {
		boolean ok = true;
		RfidEventState event;
		Collection col = pendingEvents.values();
		Iterator it = col.iterator();

		while (it.hasNext()) {
			event = (RfidEventState) it.next();

			// Each entry is re-registered with its stored type and handle. Hashtable order is
			// unspecified, so which entries were re-registered before a failure is not fixed.
			int err = ReaderFacade.registerEventNotification(readerId, event.eventType, event.repeatCount);

			if (RFIDResults.sX.kK() != err) {
				ok = false;
				break;
			}
		}

		return ok;
	}

	public boolean getAccessEnabled() {
		return accessEnabled;
	}

	public boolean getAlertEnabled() {
		return alertEnabled;
	}

	public boolean getAlarmEnabled() {
		return alarmEnabled;
	}

	public boolean getAntennaConnected() {
		return antennaConnected;
	}

	public boolean getAntennaEnabled() {
		return antennaEnabled;
	}

	public boolean getBatteryEventEnabled() {
		return batteryEventEnabled;
	}

	public boolean getContinuousRead() {
		return continuousRead;
	}

	public boolean getFilterEnabled() {
		return filterEnabled;
	}

	public boolean getHandheld() {
		return handheld;
	}

	public boolean getReadEnabled() {
		return readEnabled;
	}

	public boolean getSessionFlag() {
		return sessionFlag;
	}

	public boolean getStateChangeEnabled() {
		return stateChangeEnabled;
	}

	public boolean getTagStreamEnabled() {
		return tagStreamEnabled;
	}

	public boolean getDataStreamEnabled() {
		return dataStreamEnabled;
	}

	/**
	 * Replaces pendingEvents and listeners with new empty ones, dropping earlier subscriptions
	 * without deregistering them from the reader. Call it before subscribe, addListener or any
	 * setX.
	 */
	public void initialize(IntHolder3 session) {
		readerSession = session;

		threadStarted = false;
		threadStopped = false;
		threadsRunning = false;
		workerStopped = false;
		stopped = false;

		pendingEvents = new Hashtable();
		eventQueue = new LinkedBlockingQueue();

		eventCount = 0;

		accessEnabled = false;
		sessionFlag = false;
		tagStreamEnabled = false;
		filterEnabled = false;
		alertEnabled = false;
		dataStreamEnabled = false;
		readEnabled = false;
		continuousRead = false;
		batteryEventEnabled = false;
		alarmEnabled = false;
		handheld = false;
		antennaConnected = false;
		antennaEnabled = false;

		dataHandler = new ReadEvent(this);
		statusNotifier = new ChangeEvent(this);
		listeners = new Vector();

		short salt = (short) (KeyShift.get() ^ 0x133a);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int i = 0;
		while (reader.hasNext()) {
			int c = reader.next();
			CharCodec codec = CharCodec.of(c);
			codes[i] = codec.encode(codec.decode(c) - (salt + i));
			i++;
		}
		// simulated becomes true only when the named system property compares equal to a fixed
		// string.
		if (System.getProperty(new String(codes, 0, i))
				.compareTo(StringUnmasker.decodeAddDifference("", (short) (KeyOffset.get() ^ 0x6ae1),
						(short) (KeyOffset.get() ^ 0x1a79))) == 0) {
			simulated = true;
		} else {
			simulated = false;
		}
	}

	/**
	 * Stops threads and subscriptions first, then puts the scan mode back to FIRST.
	 */
	public void reset() {
		stopAll();
		state = ScanMode2.FIRST;
	}

	/**
	 * Holds the single permit around readLoop and releases it in finally. Any exception, including
	 * an interrupted acquire, is rethrown as a RuntimeException with the original as its cause.
	 */
	public void runInventory() {
		try {
			lock.acquire();

			readLoop();
		} catch (Exception e) {
			short salt = (short) (KeySeed.get() ^ 0x1001);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int i = 0;
			while (reader.hasNext()) {
				int c = reader.next();
				CharCodec codec = CharCodec.of(c);
				int code = codec.decode(c);
				short[] keys = KeyTable.entries;
				codes[i] = codec.encode((keys[i % keys.length] ^ salt + salt + i) + code);
				i++;
			}
			throw new RuntimeException(new String(codes, 0, i), e);
		} finally {
			lock.release();
		}
	}

	/**
	 * Clears the run flags first so the read loop and handleEvent exit, then interrupts each
	 * worker and polls for its stopped flag. Pending entries are then reset and removed locally,
	 * without deregistering them from the reader. The method is synchronized, so the waits hold
	 * this object's monitor.
	 */
	public synchronized void stopAll() {
		int countdown = 10;
		stopped = true;
		threadsRunning = false;
		workerStopped = false;
		threadStarted = false;
		threadStopped = false;

		if (readerThread != null) {
			readerThread.interrupt();
			countdown = 10;

			// Post-decrement from 10 allows at most 10 sleeps of 5 ms, which is about 50 ms per
			// thread and 100 ms for both.
			while (threadStopped == false && (countdown--) > 0) {
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

		if (inventoryThread != null) {
			inventoryThread.interrupt();
			countdown = 10;

			while (workerStopped == false && (countdown--) > 0) {
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

		if (pendingEvents != null) {
			Enumeration keys = pendingEvents.keys();
			Integer repeat;

			while (keys.hasMoreElements()) {
				repeat = (Integer) keys.nextElement();
				((RfidEventState) pendingEvents.get(repeat)).reset();
				pendingEvents.remove(repeat);
			}
		}

		eventCount = 0;
	}

	/**
	 * Linear scan that returns the repeatCount of the first matching entry, or 0 when the type is
	 * not subscribed.
	 */
	public int getHandleFor(RFID_EVENT_TYPE eventType) {
		RfidEventState event;
		Enumeration keys = pendingEvents.keys();
		Integer repeat;

		while (keys.hasMoreElements()) {
			repeat = (Integer) keys.nextElement();
			event = (RfidEventState) pendingEvents.get(repeat);

			if (event != null) {
				if (event.eventType == eventType) {
					return event.repeatCount;
				}
			}
		}

		return 0;
	}

	public ScanMode2 getState() {
		return state;
	}

	public void setState(ScanMode2 state) {
		this.state = state;
	}

	public String getReaderName() {
		return readerName;
	}

	/**
	 * Same scan as getHandleFor, but it reports only whether a match exists.
	 */
	public boolean hasSubscription(RFID_EVENT_TYPE eventType) {
		RfidEventState event;
		Enumeration keys = pendingEvents.keys();
		Integer repeat;

		while (keys.hasMoreElements()) {
			repeat = (Integer) keys.nextElement();
			event = (RfidEventState) pendingEvents.get(repeat);

			if (event != null) {
				if (event.eventType == eventType) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Does nothing if the type is already subscribed. Otherwise the new state is stored and
	 * counted only when registration succeeds, but the threads are started either way. The method
	 * always returns true.
	 */
	public boolean subscribe(RFID_EVENT_TYPE eventType) {
		if (!hasSubscription(eventType)) {
			RfidEventState event = new RfidEventState(this, eventType.LK());

			if (ReaderFacade.registerEventNotification(readerId, eventType, event.repeatCount) == RFIDResults.sX.kK()) {
				event.pending = true;
				event.eventType = eventType;

				Integer repeat = new Integer(event.repeatCount);
				synchronized (this) {
					pendingEvents.put(repeat, event);
					eventCount++;
				}
			}

			startThreads();
		}

		return true;
	}

	/**
	 * threadsRunning gates handleEvent and readLoop. threadStopped and workerStopped are set
	 * through the static setters and polled by stopAll.
	 */
	public boolean threadsRunning;
	public boolean threadStarted;
	public boolean threadStopped;
	public boolean workerStopped;

	public static final AppLogger DEFAULT_CONFIG = LogFactory.INSTANCE;

	/**
	 * Passed to ReaderFacade.getReadTag on every continuous read.
	 */
	public boolean powerFlag;
}
