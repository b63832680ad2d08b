package app.scanner;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.rhomobile.rhodes.RhodesActivity;
import com.symbol.enterprisebrowser.injections.IDataListener;
import com.symbol.enterprisebrowser.injections.IEBDataInjectionService;
import com.velmelia.service.InjectionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

// The data-injection service as another app binds it: without a session opened by the device framework (which is
// not on this host) it reports itself not connected and takes no listener and no data.
@RunWith(RobolectricTestRunner.class)
public class DataInjectionServiceTest {

	@Test
	public void aBoundClientIsRefusedUntilTheDeviceFrameworkOpensTheSession() throws Exception {
		Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start();
		Intent bind = new Intent().setClassName("app.scanner", InjectionService.class.getName());
		InjectionService service = Robolectric.buildService(InjectionService.class, bind).create().get();
		IBinder binder = service.onBind(bind);
		IEBDataInjectionService injection = DataInjectionStub.asInterface(binder);

		final List<Bundle> received = new ArrayList<Bundle>();
		DataListenerStub listener = new DataListenerStub() {
			@Override
			public void onDataReceived(Bundle data) {
				received.add(data);
			}
		};

		assertFalse(injection.isConnected());
		assertFalse(InjectionService.isServiceRunning());
		injection.registerListener(listener);
		injection.removeListener(listener);
		assertNull(service.dataListener);
		assertNull(service.pendingListener);
		assertNull(injection.injectData(new Bundle()));
		assertTrue(received.isEmpty());
	}
}
