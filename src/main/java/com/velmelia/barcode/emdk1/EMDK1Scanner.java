package com.velmelia.barcode.emdk1;

import com.motorolasolutions.emdk.scanning.Scanner;
import com.rhomobile.rhodes.api.IMethodResult;
import com.velmelia.barcode.BarcodeBase;

import app.scanner.ScanRequestQueue;

public class EMDK1Scanner extends BarcodeBase {

	public static final String TAG = EMDK1Scanner.class.getSimpleName();

	public Scanner scanner;
	public Scanner.Parameters parameters;
	public IMethodResult resultHolder;
	public boolean paused, enabled, busy, scanning;
	public ScanRequestQueue requests = new ScanRequestQueue(this);

	public EMDK1Scanner(String id, Scanner scanner) {
		super(id);
		this.scanner = scanner;
	}

	public static boolean isPaused(EMDK1Scanner s) { return s.paused; }
	public static boolean isEnabled(EMDK1Scanner s) { return s.enabled; }
	public static boolean isBusy(EMDK1Scanner s) { return s.busy; }
	public static IMethodResult getResultHolder(EMDK1Scanner s) { return s.resultHolder; }
	public static void setScanning(EMDK1Scanner s, boolean scanning) { s.scanning = scanning; }

	public static String yG() { return TAG; }
	public static String iG() { return TAG; }
	public static String QG() { return TAG; }
	public static String zG() { return TAG; }
	public static String JG() { return TAG; }
	public static String IG() { return TAG; }
	public static String qG() { return TAG; }
	public static String wG() { return TAG; }

	// whether the scanner is open and can take a parameter request now
	public static boolean canTakeRequest(EMDK1Scanner s) { return s.enabled && !s.busy; }

	public static Scanner.Parameters getParameters(EMDK1Scanner s) { return s.parameters; }

	// applies the parameters of a queued request
	public static void applyParameters(EMDK1Scanner s, Scanner.Parameters p) {
		try {
			s.setParameters(p);
		} catch (Exception e) {
			if (s.resultHolder != null) {
				s.resultHolder.set(e);
			}
		}
	}

	// the request is done: take it off the queue and apply the next
	public static void finishRequest(EMDK1Scanner s) {
		if (!s.requests.isEmpty()) {
			s.requests.remove(0);
		}
		s.requests.pollNext();
	}

	public void setParameters(Scanner.Parameters p) throws Scanner.ScannerExceptions, InterruptedException {
		scanner.setParameters(p);
		parameters = p;
	}

	public void disable(IMethodResult result) {
		enabled = false;
		scanning = false;
		resultHolder = null;
	}
}
