package app.scanner;

import android.content.Intent;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.MethodResult;
import com.symbol.msr.MSR;
import com.velmelia.cardreader.CardReaderFactorySingleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

// A page's CardReader call through the factory that CardReaderRhoListener registers at start, and the card reader
// service that opens the device's reader (the MSR stand-in) and takes its swipes.
@RunWith(RobolectricTestRunner.class)
public class CardReaderTest {

	IntentExtraKeys service;

	@Before
	public void startAppAndReaderService() {
		Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start();
		service = Robolectric.buildService(IntentExtraKeys.class).create().get();
	}

	// the service's command: 0 opens the reader, 1 closes it (the extra's name is a hidden string, "")
	void command(int code) {
		service.onHandleIntent(new Intent().putExtra("", code));
	}

	@Test
	public void openedReaderHandsEachSwipeToTheService() {
		MethodResult readers = new MethodResult(false);
		CardReaderFactorySingleton.getInstance().getApiSingleton().enumerate(readers);
		assertTrue(readers.getResult() instanceof List);
		assertNull(readers.getError());

		command(0);
		assertEquals(Character.valueOf('1'), IntentExtraKeys.getMsr().getSetting(MSR.enableScript));
		assertTrue(MSR.swipe("%B4111111111111111^DOE/JOHN^2912101?".getBytes()));
	}

	@Test
	public void closedReaderIsDisabledAndTakesNoSwipe() {
		command(0);
		command(1);

		assertEquals(Character.valueOf('0'), IntentExtraKeys.getMsr().getSetting(MSR.enableScript));
		assertFalse(MSR.swipe("%B4111111111111111^DOE/JOHN^2912101?".getBytes()));
	}
}
