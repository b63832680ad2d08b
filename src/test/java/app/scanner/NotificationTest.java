package app.scanner;

import android.content.Intent;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.MethodResult;
import com.rhomobile.rhodes.extmanager.RhoExtManager;
import com.symbol.emdk.notification.Notification;
import com.symbol.emdk.notification.NotificationDevice;
import com.velmelia.remotenotification.IRemotenotification;
import com.velmelia.remotenotification.IRemotenotificationFactory;
import com.velmelia.remotenotification.RemotenotificationFactory;
import com.velmelia.remotenotification.RemotenotificationFactorySingleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// A page's RemoteNotification calls, through the factory that RemotenotificationRhoListener registers at start, to
// the device's notification device (the EMDK stand-in, which records each request).
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

	IRemotenotification notifier;
	NotificationDevice device;

	@Before
	public void startAppAndEnumerate() {
		Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start();
		openEmdk();
		IRemotenotificationFactory factory = RemotenotificationFactorySingleton.getInstance();
		MethodResult ids = new MethodResult(false);
		factory.getApiSingleton().enumerate(ids);
		notifier = factory.getApiObject((String) ((List<?>) ids.getResult()).get(0));
		RemoteNotificationDevices devices = RemotenotificationFactory.getRemotenotificationSingletonInstance();
		device = devices.notificationManager.getDevice(devices.devices.get(0));
	}

	// What EMDK3RhoListener does on a device with the EMDK: its marker class and the extension's name are hidden
	// strings (""), so here the EMDK extension is registered under that name and opened by the test.
	static void openEmdk() {
		EmdkExtension emdk = new EmdkExtension();
		RhoExtManager.getImplementationInstance().registerExtension("", emdk);
		emdk.initialize();
	}

	@Test
	public void enabledDeviceShowsTheLedSettingsThePageGave() {
		notifier.enable(new MethodResult(false));
		notifier.setLedrepeatCount(3, new MethodResult(false));
		notifier.applyNotification(null);

		assertTrue(device.isEnabled());
		List<Notification> shown = device.getNotifications();
		assertEquals(1, shown.size());
		assertEquals(3, shown.get(0).led.repeatCount);

		MethodResult count = new MethodResult(false);
		notifier.getLedrepeatCount(count);
		assertEquals(3, count.getResult());
	}

	// An EMDK that has not opened gives no notification manager: enumerating then lists no device.
	@Test
	public void enumeratingBeforeTheEmdkOpensListsNoDevice() {
		RhoExtManager.getImplementationInstance().registerExtension("", new EmdkExtension());
		MethodResult ids = new MethodResult(false);
		new RemoteNotificationDevices(new RemotenotificationFactory()).enumerate(ids);

		assertEquals(0, ((List<?>) ids.getResult()).size());
	}

	@Test
	public void toneLoopsWholePeriodsOfItsFrequency() {
		ToneBuffer tone = new ToneBuffer(new NotificationService2(), 3000);

		assertEquals(10.0 / 3, tone.periodMs, 0.001); // 147 samples: a 1000 ms beep loops 300 of them
	}

	@Test
	public void disabledDeviceShowsNothing() {
		notifier.enable(new MethodResult(false));
		((EmdkNotification) notifier).setDeviceEnabled(false);
		notifier.applyNotification(null);

		assertEquals(0, device.getNotifications().size());
	}

	// The extension that EmdkNotification registers keeps the device on while the activity runs, off once it stops.
	@Test
	public void deviceFollowsTheActivitysStartStopAndDestroy() {
		RhodesActivity activity = RhodesActivity.safeGetInstance();
		LifecycleExtension lifecycle = new LifecycleExtension((EmdkNotification) notifier);
		lifecycle.onStart(activity);
		assertTrue(device.isEnabled());
		lifecycle.onStop(activity);
		assertFalse(device.isEnabled());
		lifecycle.onStart(activity);
		lifecycle.onStop(activity);
		lifecycle.onDestroy(activity);
		assertFalse(device.isEnabled());
	}
}
