package app.scanner;

import android.content.Intent;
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

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the app in Robolectric, its host, as Android starts it (the
 * manifest's application class, then the launcher activity), and prints the Rho listeners and
 * extensions that registered, the listener calls that failed and the page loaded.
 * Options: --intent ACTION [--data URI] hands the running activity a new intent; --key CODE
 * (a number or a name such as ENTER) hands it a key press.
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

	@Test
	public void start() throws Exception {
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
			} else if (options[i].length() > 0) {
				System.out.println("unknown option: " + options[i]);
			}
		}
	}

	private static void printPage(RhodesActivity activity) {
		android.webkit.WebView view = (android.webkit.WebView) activity.getMainView().getWebView(-1).getView();
		System.out.println("page loaded: " + shadowOf(view).getLastLoadedUrl());
	}
}
