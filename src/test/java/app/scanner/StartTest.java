package app.scanner;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.galmeza.RhoElementsProxy;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.RhodesApplication;
import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;
import com.rhomobile.rhodes.extmanager.IRhoListener;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.symbol.ekb.EkbService;
import com.velmelia.rhoelements.ElementsCore;
import com.velmelia.rhoelements.plugins.MPMPlugin;
import com.velmelia.rhoelements.plugins.Plugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
		RhodesActivity running;
		RhodesActivity activity;
		Intent intent;

		@Override
		public void onCreateApplication(IRhoExtManager manager) {
			calls.add("onCreateApplication");
			this.manager = manager;
			this.running = RhodesActivity.getInstance();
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
		Launch.serveDeviceServices();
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
		// the listeners are built while the launcher activity runs: EBLicense's constructor sets the
		// device-management interface, which needs the activity
		assertSame(activity, recorder.running);
		assertTrue(RhodesActivity.mxInterface instanceof MxServiceBinder);
		assertSame(activity, recorder.activity);
		assertEquals(Intent.ACTION_MAIN, recorder.intent.getAction());
		android.webkit.WebView page = (android.webkit.WebView) activity.getMainView().getWebView(-1).getView();
		assertEquals(RhodesApplication.getStartPage(activity), shadowOf(page).getLastLoadedUrl());
	}

	// the device serves the services that the app binds; the activity goes through onStart, as above
	private static RhodesActivity startApp() {
		Launch.serveDeviceServices();
		return Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start().get();
	}

	@Test
	public void boundDeviceServicesConnect() {
		RhodesActivity activity = startApp();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowApplication app = shadowOf(activity.getApplication());
		// RhoDevice binds the add-on service at start: each connection asks it for its value, then lets it go
		assertTrue(app.getUnboundServiceConnections().containsAll(
				Arrays.asList(RhoDevice.getFrameworkConnection(), RhoDevice.getProxyConnection())));

		// the host turns the keyboard on: the connector binds the keyboard service and, once connected, enables it
		RhodesActivity.ekbInterface.enableEkb();
		shadowOf(Looper.getMainLooper()).idle();
		EkbConnector keyboard = (EkbConnector) RhodesActivity.ekbInterface;
		assertTrue(keyboard.bound);
		assertNotNull(keyboard.ekbService);
		EkbService.Keyboard served = (EkbService.Keyboard) keyboard.ekbService.asBinder();
		assertEquals(Arrays.asList(EkbService.ENABLE), served.requests);
	}

	@Test
	public void pageMpmMetaTagCreatesTheMpmPlugin() throws Exception {
		RhodesActivity activity = startApp();
		android.webkit.WebView page = (android.webkit.WebView) activity.getMainView().getWebView(-1).getView();
		// the page's script hands each meta tag to the plug-in core's bridge
		Object bridge = shadowOf(page).getJavascriptInterface(ElementsCore.JS_INTERFACE);
		Method meta = bridge.getClass().getMethod("meta", String.class, String.class);
		meta.setAccessible(true);
		// the plug-in's setting names are hidden and read "" here (README): the first is its data callback
		meta.invoke(bridge, "MPM", ":http://localhost/mpm");
		shadowOf(Looper.getMainLooper()).idle();

		Plugin plugin = RhoElementsProxy.getElementsCore().getPlugin("mpm");
		assertTrue(plugin instanceof MPMPlugin);
		assertEquals("http://localhost/mpm", ((MPMPlugin) plugin).dataEventCallbackUrl);
	}
}
