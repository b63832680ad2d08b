package app.scanner;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.MethodResult;
import com.velmelia.shortcutgenerator.ShortcutgeneratorFactorySingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A page asks the Shortcutgenerator module for its shortcuts: the creator reads the shortcut file and waits for the
// launcher's answer to each pinned shortcut; once the answers pass the last shortcut it stops waiting.
@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {

	static boolean registered(Application app, BroadcastReceiver receiver) {
		for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
			if (wrapper.getBroadcastReceiver() == receiver) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void theCreatorWaitsForTheLaunchersAnswerUntilNoShortcutIsLeft() throws Exception {
		Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start();
		ShortcutCreator2 creator = (ShortcutCreator2) ShortcutgeneratorFactorySingleton.getInstance().getApiSingleton();
		Application app = RuntimeEnvironment.getApplication();

		creator.createShorcut(new MethodResult(false));
		for (int i = 0; i < 100 && (creator.handler == null || !registered(app, creator.handler)); i++) {
			Thread.sleep(20);
		}
		BroadcastReceiver answers = creator.handler;
		assertTrue(answers != null && registered(app, answers));
		// no shortcut file on this host: nothing to pin
		assertTrue(creator.shortcutIds.isEmpty());

		answers.onReceive(app, new Intent());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(registered(app, answers));
	}
}
