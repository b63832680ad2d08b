package app.scanner;

import android.content.Intent;
import android.os.Looper;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.MethodResult;
import com.symbol.msr.MSR;
import com.velmelia.cardreader.CardReaderFactorySingleton;
import com.velmelia.cardreader.ICardReader;
import com.velmelia.cardreader.ICardReaderFactory;
import com.velmelia.cardreader.services.MSRService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A page's CardReader through the factory that CardReaderRhoListener registers at start: the card reader object opens
// and closes the device's reader (the MSR stand-in) through the card reader service's commands, and gets the swipes
// that the service hands on.
@RunWith(RobolectricTestRunner.class)
public class CardReaderTest {

	static final byte[] CARD = "%B4111111111111111^DOE/JOHN^2912101?".getBytes();

	// the command that the reader object sent to the service
	static Intent startedService(Class<?> service) {
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(service.getName(), started.getComponent().getClassName());
		return started;
	}

	// runs the command, as Android runs the service's work
	static void runStartedService() {
		Intent started = startedService(IntentExtraKeys.class);
		Robolectric.buildService(IntentExtraKeys.class, started).create().get().onHandleIntent(started);
	}

	static void runStartedOlderService() {
		Intent started = startedService(MSRService.class);
		Robolectric.buildService(MSRService.class, started).create().get().onHandleIntent(started);
	}

	@Test
	public void pageOpensTheReaderTakesSwipesAndClosesIt() {
		Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start();
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
		ICardReaderFactory factory = CardReaderFactorySingleton.getInstance();
		SymbolCardReader singleton = (SymbolCardReader) factory.getApiSingleton();
		MethodResult readers = new MethodResult(false);
		singleton.enumerate(readers);
		// the device class that enumeration looks up is a hidden name: no reader is listed
		assertEquals(Collections.emptyList(), readers.getResult());

		ICardReader reader = factory.getApiObject(singleton.getDefaultID());
		MethodResult swipes = new MethodResult(false);
		reader.open(swipes);
		runStartedService();
		assertEquals(Character.valueOf('1'), IntentExtraKeys.getMsr().getSetting(MSR.enableScript));

		// the service takes each swipe, but its parser is looked up by a hidden name: nothing is parsed or handed on
		assertTrue(MSR.swipe(CARD));
		assertTrue(MSR.swipe(CARD));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(swipes.getResult());
		// what the service broadcasts for a parsed swipe reaches the page
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("").putExtra("", "B4111111111111111"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Collections.singletonMap("", "B4111111111111111"), swipes.getResult());

		reader.close();
		runStartedService();
		assertEquals(Character.valueOf('0'), IntentExtraKeys.getMsr().getSetting(MSR.enableScript));
		assertFalse(MSR.swipe(CARD));
	}

	@Test
	public void withoutTheNewerReaderTheObjectOpensTheOlderOneThroughMSRService() {
		Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start();
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
		MSR.connect(false);
		try {
			ICardReader reader = CardReaderFactorySingleton.getInstance().getApiObject("");
			reader.open(new MethodResult(false));
			runStartedOlderService();
			assertTrue(com.motorolasolutions.emdk.msr.MSR.swipe(CARD));

			reader.close();
			runStartedOlderService();
			assertFalse(com.motorolasolutions.emdk.msr.MSR.swipe(CARD));
		} finally {
			MSR.connect(true);
		}
	}
}
