package app.scanner;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Looper;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.MethodResult;
import com.symbol.mxmf.proxyframework.IMxAddonServiceManager;
import com.velmelia.device.DeviceFactorySingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A page's Device.reboot, through the factory that ScannerListener2 registers at start: the device binds its
// privileged-API service, hands it the configuration document and unbinds.
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

	static class PrivService extends RemoteStub {
		final List<String> values = new ArrayList<String>();

		@Override
		public int XmX() {
			return 0;
		}

		@Override
		public void SxX(int privileges) {
		}

		@Override
		public void SJo(String property, String value) {
			values.add(value);
		}
	}

	@Test
	public void rebootHandsTheConfigurationToTheBoundServiceAndUnbinds() throws InterruptedException {
		Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start();
		shadowOf(Looper.getMainLooper()).idle();
		RhoDevice device = (RhoDevice) DeviceFactorySingleton.getInstance().getApiSingleton();
		ServiceConnection connection = device.wakeConnection;
		PrivService service = new PrivService();
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		app.setComponentNameAndServiceForBindService(new ComponentName(RuntimeEnvironment.getApplication(), PrivService.class), service);

		device.reboot("", new MethodResult(false));
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < 100 && !app.getUnboundServiceConnections().contains(connection); i++) {
			Thread.sleep(20);
		}

		assertTrue(app.getUnboundServiceConnections().contains(connection));
		assertEquals(1, service.values.size());
		String document = service.values.get(0);
		assertFalse(document.isEmpty());
		assertEquals(RhoDevice.getConfigXml(device), document);
		assertEquals(document, RhoDevice.getReportText(device));
	}

	// The device-management add-on service's answer is kept in the device's encrypted preferences, not written to the log.
	@Test
	public void theAddonServicesAnswerIsStoredButNotLogged() {
		Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start();
		shadowOf(Looper.getMainLooper()).idle();
		IMxAddonServiceManager manager = (IMxAddonServiceManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {IMxAddonServiceManager.class}, (proxy, method, args) -> "VZX".equals(method.getName()) ? "addon-answer" : null);
		Binder binder = new Binder();
		binder.attachInterface(manager, "");
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		PrintStream out = System.out;
		System.setOut(new PrintStream(log, true));
		try {
			RhoDevice.getFrameworkConnection().onServiceConnected(null, binder);
		} finally {
			System.setOut(out);
		}

		assertEquals("addon-answer", RhodesActivity.deviceEncryptedPref.getString(RhoDevice.getServicePackage(), null));
		assertFalse(log.toString().contains("addon-answer"));
	}
}
