package app.scanner;

import android.content.Intent;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.MethodResult;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.symbol.emdk.EMDKManager;
import com.symbol.emdk.barcode.BarcodeManager;
import com.symbol.emdk.barcode.ScanDataCollection;
import com.symbol.emdk.barcode.Scanner;
import com.velmelia.barcode.BarcodeFactorySingleton;
import com.velmelia.barcode.IBarcode;
import com.velmelia.barcode.IBarcodeFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

// A page's Barcode calls, through the factory that BarcodeFactoryRhoListener registers at start, to the device's
// scanner (the EMDK stand-in) and back through the page's method result.
@RunWith(RobolectricTestRunner.class)
public class BarcodeScanTest {

	// a page's callback: records each decode that reaches it
	static class PageResult extends MethodResult {
		final List<Map<String, ?>> scans = new ArrayList<Map<String, ?>>();

		PageResult() {
			super(false);
		}

		@Override
		public void set(Map<String, ?> value) {
			scans.add(value);
			super.set(value);
		}
	}

	IBarcode barcode;
	Scanner device;

	@Before
	public void startAppAndOpenDefaultScanner() {
		// Up to onStart through the activity, then onResume through the host's dispatch as RhodesActivity does it, but
		// without running the main looper: at onResume the app sends its version query, and as its hidden names all
		// read "" the broadcast would reach the app's own receivers (README, "Hidden strings").
		RhodesActivity activity = Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start().get();
		RhoExtManager.getImplementationInstance().onResume(activity);
		IBarcodeFactory factory = BarcodeFactorySingleton.getInstance();
		MethodResult ids = new MethodResult(false);
		factory.getApiSingleton().enumerate(ids);
		barcode = factory.getApiObject((String) ((List<?>) ids.getResult()).get(0));
		BarcodeManager manager = (BarcodeManager) ((BatteryMonitor) factory).emdkManager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE);
		device = manager.getDefaultScanner();
	}

	@Test
	public void enabledScannerDeliversEachScanToThePageUntilDisabled() {
		PageResult page = new PageResult();
		barcode.enable(new HashMap<String, String>(), page);

		assertTrue(device.scan("4006381333931", ScanDataCollection.LabelType.EAN13));
		assertTrue(device.scan("HELLO-128", ScanDataCollection.LabelType.CODE128));
		assertEquals(2, page.scans.size());
		assertNull(page.getError());

		barcode.disable(page);
		assertFalse(device.isEnabled());
		assertFalse(device.scan("4006381333931", ScanDataCollection.LabelType.EAN13));
		assertEquals(2, page.scans.size());
	}

	@Test
	public void takeDeliversOneScanThenDisablesTheScanner() {
		PageResult page = new PageResult();
		barcode.take(new HashMap<String, String>(), page);

		assertTrue(device.scan("4006381333931", ScanDataCollection.LabelType.EAN13));
		assertFalse(device.isEnabled());
		assertFalse(device.scan("HELLO-128", ScanDataCollection.LabelType.CODE128));
		assertEquals(1, page.scans.size());
	}

	@Test
	public void anImageThatCannotBeReadAnswersWithAnError() {
		PageResult page = new PageResult();
		barcode.barcode_recognize("missing.png", page);
		assertNotNull(page.getError());
	}

	@Test
	public void withNoDecodeSoundSetADecodeToneIsGenerated() {
		assertNotEquals("", ScanResultMapper.resolvePath("", 250, 3000, 5));
	}

	// 441 Hz is 100 samples a period, and 250 ms (11025 samples) is not a whole number of periods
	@Test
	public void theDecodeToneFillsItsWholeDuration() {
		WavToneGenerator tone = new WavToneGenerator(441, 5, 250);
		tone.synthesize();
		assertEquals(tone.samples.length, tone.sampleBuffer.position());
	}
}
