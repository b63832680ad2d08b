package app.scanner;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.RhodesApplication;
import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;
import com.rhomobile.rhodes.extmanager.IRhoListener;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.TestApplication.class)
public class StartTest {

	// the app's application class, with a recording listener named after the manifest's own listeners
	public static class TestApplication extends RhodesApplication {
		@Override
		public void onCreate() {
			Bundle metaData = shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).applicationInfo.metaData;
			metaData.putString(LISTENERS_KEY, metaData.getString(LISTENERS_KEY) + " " + RecordingListener.class.getName());
			super.onCreate();
		}
	}

	public static class RecordingListener extends AbstractRhoListener {
		final List<String> calls = new ArrayList<String>();
		IRhoExtManager manager;
		RhodesActivity activity;
		Intent intent;

		@Override
		public void onCreateApplication(IRhoExtManager manager) {
			calls.add("onCreateApplication");
			this.manager = manager;
		}

		@Override
		public void onCreate(RhodesActivity activity, Intent intent) {
			calls.add("onCreate");
			this.activity = activity;
			this.intent = intent;
		}

		@Override
		public void onStart(RhodesActivity activity) {
			calls.add("onStart");
		}

		@Override
		public void onResume(RhodesActivity activity) {
			calls.add("onResume");
		}
	}

	@Test
	public void launcherActivityStartsTheManifestListenersAndLoadsTheStartPage() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN);
		// through onStart: at onResume the app's own broadcast reaches its own receivers, as its hidden names all
		// read "" (README, "Hidden strings"); the launcher shows what happens there
		RhodesActivity activity = Robolectric.buildActivity(RhodesActivity.class, launch).create().start().get();
		List<IRhoListener> listeners = RhoExtManager.getImplementationInstance().getListeners();
		// the host logs each listener or extension call that throws, and goes on with the others
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.type == Log.ERROR && (item.tag.equals("RhodesApplication") || item.tag.equals("RhoExtManager"))) {
				fail(item.msg + ": " + item.throwable);
			}
		}

		String named = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
				PackageManager.GET_META_DATA).metaData.getString(RhodesApplication.LISTENERS_KEY);
		RecordingListener recorder = null;
		for (String name : named.trim().split("\\s+")) {
			Class<?> type;
			try {
				type = Class.forName(name);
			} catch (ClassNotFoundException e) {
				continue; // named but not in the build yet: skipped by the start
			}
			IRhoListener created = null;
			for (IRhoListener listener : listeners) {
				if (type.isInstance(listener)) {
					created = listener;
				}
			}
			assertTrue(name + " was not created and registered", created != null);
			if (created instanceof RecordingListener) {
				recorder = (RecordingListener) created;
			}
		}

		assertEquals(Arrays.asList("onCreateApplication", "onCreate", "onStart"), recorder.calls);
		assertSame(RhoExtManager.getInstance(), recorder.manager);
		assertSame(activity, recorder.activity);
		assertEquals(Intent.ACTION_MAIN, recorder.intent.getAction());
		android.webkit.WebView page = (android.webkit.WebView) activity.getMainView().getWebView(-1).getView();
		assertEquals(RhodesApplication.getStartPage(activity), shadowOf(page).getLastLoadedUrl());
	}
}
