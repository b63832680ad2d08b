package app.scanner;

import android.content.Intent;
import android.os.Looper;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.MethodResult;
import com.velmelia.connectionchecking.ConnectionCheckingFactorySingleton;
import com.velmelia.connectionchecking.IConnectionCheckingSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A page reads the connection checker's settings through the factory that ConnectionCheckingRhoListener registers:
// the ones that the connection monitor polls the host with. The module's start runs the background service and its
// monitor, which shows the module's message while the host refuses and takes it away when the host answers again.
// A printer connection that was lost is reopened by its connection check, which waits between its attempts.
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

	@Test
	public void moduleStartRunsTheMonitorThatPollsTheHost() throws Exception {
		Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start();
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
		// the host's name is hidden ("" at run time, the loopback); the port setting points the monitor at the socket
		ServerSocket host = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		int port = host.getLocalPort();
		ConnectionChecker2.maxAttempts = port;
		ConnectionChecker2.pollInterval = 100;
		ConnectionCheckingFactorySingleton.getInstance().getApiSingleton();

		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(BackgroundService.class.getName(), started.getComponent().getClassName());
		BackgroundService service = Robolectric.buildService(BackgroundService.class, started).create().get();
		ConnectionMonitor monitor = service.getWorker();
		host.setSoTimeout(5000);
		host.accept().close();
		host.close();

		await(() -> monitor.connected);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShutdownUiTask.dialog.isShowing());

		host = new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
		await(() -> !monitor.connected);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShutdownUiTask.dialog);
		service.stopWorker();
		host.close();
	}

	@Test
	public void lostReaderConnectionIsNotRetriedAtOnce() throws Exception {
		ReaderConnection printer = new TcpConnectionParams(() -> {
			throw new ReaderException("refused");
		}, 5000, 500);
		new ConnectionCheckTask(printer).run();
		Thread.sleep(1000);
		int attempts = ReaderConnection.getAttempts(printer);
		ReaderConnection.getScheduler(printer).shutdownNow();
		assertEquals(1, attempts);
	}

	static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}
}
