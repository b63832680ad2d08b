package app.scanner;

import android.content.Intent;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.MethodResult;
import com.velmelia.connectionchecking.ConnectionCheckingFactorySingleton;
import com.velmelia.connectionchecking.IConnectionCheckingSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

// A page reads the connection checker's settings through the factory that ConnectionCheckingRhoListener registers:
// the ones that the connection monitor polls the host with.
@RunWith(RobolectricTestRunner.class)
public class ConnectionCheckingTest {

	@Test
	public void pageReadsTheSettingsThatTheMonitorPollsWith() {
		Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start();
		IConnectionCheckingSingleton checker = ConnectionCheckingFactorySingleton.getInstance().getApiSingleton();

		MethodResult timeout = new MethodResult(false);
		checker.getTimeout(timeout);
		MethodResult interval = new MethodResult(false);
		checker.getPollInterval(interval);
		MethodResult host = new MethodResult(false);
		checker.getHostURL(host);

		assertEquals(ConnectionChecker2.timeout, timeout.getResult());
		assertEquals(ConnectionChecker2.pollInterval, interval.getResult());
		assertEquals(ConnectionChecker2.hostUrl, host.getResult());
	}
}
