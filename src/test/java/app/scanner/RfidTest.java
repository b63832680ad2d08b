package app.scanner;

import android.app.Application;
import android.content.Intent;

import com.rhomobile.rhodes.RhodesActivity;
import com.zebra.rfid.api3.IRFIDDeviceInterface;
import com.zebra.rfid.api3.RFIDDevice;
import com.zebra.rfid.api3.RFIDResults;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.ArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

// The RFID reader as the app's code reaches it: the reader list (AppContext) finds the reader of the device service
// (the RFIDDevice stand-in, registered under the name RfidDeviceClient looks up; the binder that the host gives for
// it does not take the app's parcels, so its calls go to the registered default implementation, the same
// device), and connecting starts with the
// reader API's initialisation (ReaderFacade.initialize). Its first line asks for a system property by a hidden
// name, which is empty here, so the path stops there: no transport is chosen, the device is never enabled, and the
// tags handed to it reach no one.
@RunWith(RobolectricTestRunner.class)
public class RfidTest {

	@After
	public void forgetDevices() {
		RfidDeviceClient.clearAll();
		RfidDeviceProxy.defaultImpl = null;
	}

	@Test
	public void deviceReaderIsListedAndConnectingStopsAtTheHiddenPropertyName() throws Exception {
		Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start();
		Application app = RuntimeEnvironment.getApplication();
		RFIDDevice device = new RFIDDevice("RFD8500123");
		ShadowServiceManager.addBinderService(IRFIDDeviceInterface.class.getName(), IRFIDDeviceInterface.class, device);
		RfidDeviceStub.registerInstance(device);

		AppContext readers = new AppContext(app, ScanMode.SERVICE);
		ArrayList<RfidReader2> found = readers.getReaders();
		assertEquals(1, found.size());
		assertEquals("RFD8500123", found.get(0).getName());

		try {
			ReaderFacade.initialize(app.getPackageName(), ScanMode.SERVICE.toString());
			fail("the reader API chose a backend");
		} catch (IllegalArgumentException hiddenPropertyName) {
			assertFalse(TransportManager.isReady());
		}
		assertFalse(device.readTag("E28011606000020D6842C6A1"));
		assertFalse(device.readTag("E28011606000020D6842C6A2"));
		assertTrue(device.getTags().isEmpty());
	}

	// With no device service to reach, neither client reports the reader enabled: the service client finds no
	// service, and the bound connection, whose callback never comes while this thread waits, gives up after its wait.
	@Test
	public void readerWithoutItsServiceIsNotEnabled() throws Exception {
		AppContext.appContext = RuntimeEnvironment.getApplication();
		ShadowServiceManager.setServiceAvailability(IRFIDDeviceInterface.class.getName(), false);
		RfidReaderConnection bound = new RfidReaderConnection();
		FutureTask<Boolean> boundEnabled = new FutureTask<>(() -> bound.isEnabled(null));
		Thread waiting = new Thread(boundEnabled);
		waiting.setDaemon(true);
		waiting.start();

		assertFalse(new RemoteScannerClient().isEnabled(null));
		assertFalse(boundEnabled.get(10, TimeUnit.SECONDS));
	}

	@Test
	public void dataLineKeepsEveryEntryAfterTheFirstWithAValue() {
		// the column separator is hidden (empty) here, so each character of the line is a column
		TokenIndex layout = new TokenIndex();
		layout.names = new String[] {"x", "y"};
		layout.indices = new Integer[] {0, 1};
		ScanRecord3[] entries = RecordParser.parse("ab", layout).entries;
		assertEquals(2, entries.length);
		assertEquals("b", entries[1].label);
	}

	@Test
	public void readerModeIsFoundByItsLabel() {
		assertSame(CodeFamily.first, CodeFamily.fromLabel(CodeFamily.first.toString()));
	}

	@Test
	public void everyDeclaredResultIsFoundByItsCode() {
		for (RFIDResults result : new RFIDResults[] {RFIDResults.CODE_9, RFIDResults.CODE_108, RFIDResults.CODE_420,
				RFIDResults.CODE_423, RFIDResults.CODE_527, RFIDResults.CODE_529}) {
			assertSame(result, RFIDResults.fromCode(result.code));
		}
	}
}
