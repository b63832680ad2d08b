package app.scanner;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.RhodesApplication;
import com.rhomobile.rhodes.extmanager.IRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoListener;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.rhomobile.rhodes.extmanager.RhoExtManagerImpl;
import com.symbol.ekb.EkbService;
import com.symbol.mxmf.proxyframework.IMxAddonServiceManager;
import com.symbol.mxmf.proxyframework.MxAddonService;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the app in Robolectric, its host, as Android starts it (the
 * manifest's application class, then the launcher activity), and prints the Rho listeners and
 * extensions that registered, the listener calls that failed, the device-management interface, the device
 * services that the app bound and released, and the page loaded. The device serves the services that the app binds
 * (stand-ins here, see serveDeviceServices).
 * Options: --intent ACTION [--data URI] hands the running activity a new intent; --key CODE
 * (a number or a name such as ENTER) hands it a key press; --ekb enable|disable turns the enterprise keyboard on or
 * off through the host's keyboard interface.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	public static void main(String[] args) {
		System.setProperty("launch.options", String.join(" ", args));
		if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
			System.setProperty("robolectric.usePreinstrumentedJars", "false");
		}
		Result result = new JUnitCore().run(Launch.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/**
	 * Serves the device services that the app binds, as the device would: the device-management add-on service
	 * (RhoDevice binds it at start) and the enterprise keyboard service (EkbConnector binds it). Call before the
	 * launcher activity is built.
	 */
	public static void serveDeviceServices() {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		Intent addon = new Intent(IMxAddonServiceManager.class.getName()).setPackage(IMxAddonServiceManager.class.getPackage().getName());
		app.setComponentNameAndServiceForBindServiceForIntent(addon, new ComponentName(addon.getPackage(), MxAddonService.class.getName()),
				Robolectric.setupService(MxAddonService.class).onBind(addon));
		// the keyboard service's action and class are hidden names in the app, and read "" (README, "Hidden strings")
		Intent keyboard = new Intent("").setComponent(new ComponentName(RhodesActivity.getEKBPackageName(), ""));
		app.setComponentNameAndServiceForBindServiceForIntent(keyboard, keyboard.getComponent(),
				Robolectric.setupService(EkbService.class).onBind(keyboard));
	}

	@Test
	public void start() throws Exception {
		serveDeviceServices();
		ActivityController<RhodesActivity> controller = Robolectric.buildActivity(RhodesActivity.class).create().start();
		RhodesActivity activity = controller.get();
		RhoExtManagerImpl manager = RhoExtManager.getImplementationInstance();

		String named = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
				PackageManager.GET_META_DATA).metaData.getString(RhodesApplication.LISTENERS_KEY, "");
		for (String name : named.trim().split("[,\\s]+")) {
			try {
				Class.forName(name);
			} catch (ClassNotFoundException e) {
				System.out.println("listener named in the manifest, not in the build: " + name);
			}
		}
		for (IRhoListener listener : manager.getListeners()) {
			System.out.println("listener: " + listener.getClass().getName());
		}
		for (IRhoExtension extension : manager.getExtensions()) {
			System.out.println("extension: " + extension.getClass().getName());
		}
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.type == Log.ERROR && (item.tag.equals("RhodesApplication") || item.tag.equals("RhoExtManager"))) {
				System.out.println("failed: " + item.msg + ": " + item.throwable);
			}
		}
		System.out.println("device-management interface: " + RhodesActivity.mxInterface);
		printPage(activity);
		// onResume, then what it left for the main thread: with its hidden names all "", the version query that the
		// barcode listener broadcasts at onResume reaches the app's own receivers, which throw (README, "Hidden strings")
		for (int round = 0; round < 5; round++) {
			try {
				if (round == 0) {
					controller.resume();
				} else {
					shadowOf(Looper.getMainLooper()).idle();
				}
				System.out.println(round == 0 ? "resumed" : "main thread idle");
				if (round > 0) {
					break;
				}
			} catch (RuntimeException e) {
				System.out.println((round == 0 ? "onResume: " : "main thread: ") + e);
				for (StackTraceElement frame : e.getStackTrace()) {
					if (frame.getClassName().startsWith("app.") || frame.getClassName().startsWith("com.")) {
						System.out.println("    at " + frame);
					}
				}
			}
		}

		printServices();

		String[] options = System.getProperty("launch.options", "").trim().split("\\s+");
		for (int i = 0; i < options.length; i++) {
			if (options[i].equals("--intent") && i + 1 < options.length) {
				Intent intent = new Intent(options[++i]);
				if (i + 2 < options.length && options[i + 1].equals("--data")) {
					intent.setData(Uri.parse(options[i + 2]));
					i += 2;
				}
				controller.newIntent(intent);
				System.out.println("intent handed on: " + intent);
				printPage(activity);
			} else if (options[i].equals("--key") && i + 1 < options.length) {
				String key = options[++i];
				int code = key.matches("\\d+") ? Integer.parseInt(key) : KeyEvent.keyCodeFromString("KEYCODE_" + key);
				boolean taken = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
				System.out.println("key " + key + (taken ? " handled" : " not handled"));
			} else if (options[i].equals("--ekb") && i + 1 < options.length) {
				if (options[++i].equals("enable")) {
					RhodesActivity.ekbInterface.enableEkb();
				} else {
					RhodesActivity.ekbInterface.disableEkb();
				}
				shadowOf(Looper.getMainLooper()).idle();
				System.out.println("keyboard " + options[i] + ": service "
						+ (((EkbConnector) RhodesActivity.ekbInterface).ekbService != null ? "connected" : "not connected"));
				printServices();
			} else if (options[i].length() > 0) {
				System.out.println("unknown option: " + options[i]);
			}
		}
	}

	private static void printServices() {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		for (ServiceConnection connection : app.getBoundServiceConnections()) {
			System.out.println("service bound: " + connection.getClass().getName());
		}
		for (ServiceConnection connection : app.getUnboundServiceConnections()) {
			System.out.println("service released: " + connection.getClass().getName());
		}
	}

	private static void printPage(RhodesActivity activity) {
		android.webkit.WebView view = (android.webkit.WebView) activity.getMainView().getWebView(-1).getView();
		System.out.println("page loaded: " + shadowOf(view).getLastLoadedUrl());
	}
}
