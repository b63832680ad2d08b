package app.scanner;

import android.content.Intent;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.IRhoExtension;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.rhomobile.rhodes.extmanager.RhoExtManagerImpl;
import com.rhomobile.rhodes.session.WebviewInstance;
import com.velmelia.rhoelements.appconfiguration.AppConfigurationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// DOM injection into pages: DOMInjectorListener registers DomInjectExtension at start; a session's new configuration
// switches injection on or off for the session's pages, and each completed page gets the scripts only when on.
@RunWith(RobolectricTestRunner.class)
public class DomInjectionTest {

	@Test
	public void aConfigurationWithoutInjectionSettingsSwitchesInjectionOffForTheSessionsPages() {
		RhodesActivity activity = Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start().get();
		RhoExtManagerImpl manager = RhoExtManager.getImplementationInstance();
		boolean registered = false;
		for (IRhoExtension extension : manager.getExtensions()) {
			registered |= extension instanceof DomInjectExtension;
		}
		assertTrue(registered);

		WebviewInstance session = RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId).getWebviewInstanceObj();
		session.setShouldInjectDOM(true);
		// the session's configuration, handed to the extensions at start, is handed on again as on a new intent;
		// it names no injection file (under its hidden setting name), so injection goes off
		assertTrue(manager.onStartNewConfig());
		assertFalse(session.getShouldInjectDOM());
		assertFalse(session.getDomElementsAdded());

		// a page of the session completes: the injector is not asked for scripts (its native part is not on this host,
		// so asking it would fail here)
		manager.onNavigateComplete("http://localhost/page.html", activity.getMainView().getWebView(-1));
	}

	@Test
	public void aPageSourceSeenBeforeIsNotListedAgain() {
		Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start();
		AppConfigurationManager manager = new AppConfigurationManager();
		manager.handleGetPageSource("<p>one</p>");
		manager.handleGetPageSource("<p>two</p>");
		manager.handleGetPageSource("<p>one</p>");
		assertEquals(2, manager.mArrWebPageInfo.size());
	}
}
