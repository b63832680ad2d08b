package app.scanner;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.MethodResult;
import com.velmelia.intent.IIntentSingleton;
import com.velmelia.intent.IntentFactorySingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// Intents that other apps send to the app's receiver reach the page that listens through the Intent module.
@RunWith(RobolectricTestRunner.class)
public class IntentTest {

	@Test
	public void anIntentSentToTheAppReachesTheListeningPageUntilItStops() {
		Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start();
		IIntentSingleton intents = IntentFactorySingleton.getInstance().getApiSingleton();
		MethodResult page = new MethodResult(false);
		intents.startListening(page);

		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent("com.example.DATA").setClass(app, ApiBroadcastReceiver.class)
				.putExtra("label", "4006381333931"));
		shadowOf(Looper.getMainLooper()).idle();

		Map<?, ?> received = (Map<?, ?>) page.getResult();
		assertEquals("com.example.DATA", received.get("action"));
		assertEquals("4006381333931", ((Map<?, ?>) received.get("extras")).get("label"));

		intents.stopListening();
		app.sendBroadcast(new Intent("com.example.OTHER").setClass(app, ApiBroadcastReceiver.class));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("com.example.DATA", ((Map<?, ?>) page.getResult()).get("action"));
	}

	// A picture written to its uri comes back with no data intent, or one without extras: the page still gets its result.
	@Test
	public void aPictureResultWithNoDataOrNoExtrasIsStillFilledIn() {
		Session2 camera = new Session2();
		camera.pictureUri = Uri.parse("file:///sdcard/DCIM/photo.jpg");
		Session2.statusCode = 0;
		for (Intent data : new Intent[] { null, new Intent() }) {
			IntentTask task = new IntentTask(camera, new MethodResult(false), new HashMap<String, Object>(), data, Activity.RESULT_OK);
			task.doInBackground();
			assertEquals("null", task.values.get("")); // the keys are hidden strings (""); an absent extra reads "null"
		}
	}
}
