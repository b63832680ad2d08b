package app.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.MethodResult;
import com.velmelia.bluetooth.BluetoothFactorySingleton;
import com.velmelia.bluetooth.IBluetoothSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A page's Bluetooth calls, through the factory that BluetoothRhoListener registers at start, before any device
// is connected: reading, writing and disconnecting answer the page with a result map and send nothing.
@RunWith(RobolectricTestRunner.class)
public class BluetoothTest {

	@Test
	public void callsWithoutAConnectionAnswerThePage() {
		Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start();
		IBluetoothSingleton bluetooth = BluetoothFactorySingleton.getInstance().getApiSingleton();

		MethodResult read = new MethodResult(false);
		bluetooth.readData(read);
		MethodResult written = new MethodResult(false);
		bluetooth.writeData("PING", written);
		MethodResult closed = new MethodResult(false);
		bluetooth.disconnect(closed);

		for (MethodResult result : new MethodResult[] {read, written, closed}) {
			assertNull(result.getError());
			assertTrue(result.getResult() instanceof Map);
		}
		assertNull(BluetoothSerialSession.socket);
	}

	// The links to a reader: a result reported before the wait, a device that makes no socket, Bluetooth
	// that may not be turned on, and a component report with no device connected.

	// A device whose RFCOMM socket cannot be made
	@Implements(BluetoothDevice.class)
	public static class NoSocketDevice extends ShadowBluetoothDevice {
		@Implementation
		protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
			throw new IOException("no socket");
		}
	}

	// An adapter whose enable request the platform refuses
	@Implements(BluetoothAdapter.class)
	public static class RefusingAdapter extends ShadowBluetoothAdapter {
		@Implementation
		protected boolean enable() {
			return false;
		}
	}

	private static BluetoothDevice device() {
		return BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
	}

	@Test
	public void aConnectReportedBeforeTheWaitIsKept() throws Exception {
		BluetoothClient client = new BluetoothClient();
		client.handler.sendMessage(client.handler.obtainMessage(12));
		shadowOf(client.handler.getLooper()).idle();

		Thread waiter = new Thread(client::waitForResult);
		waiter.start();
		waiter.join(2000);
		boolean waiting = waiter.isAlive();
		BluetoothClient.setResult(client, true);
		client.notifyResult();
		assertFalse(waiting);
	}

	@Test
	@Config(shadows = NoSocketDevice.class)
	public void cancellingAConnectWithoutASocketEndsQuietly() {
		new BluetoothConnectThread(null, device(), UUID.randomUUID(), new Object()).cancel();
	}

	@Test
	@Config(shadows = RefusingAdapter.class)
	public void aRefusedEnableEndsTheManagersStart() throws Exception {
		((ShadowBluetoothAdapter) Shadow.extract(BluetoothAdapter.getDefaultAdapter())).setEnabled(false);
		Thread start = new Thread(() -> new BluetoothConnectionManager(RuntimeEnvironment.getApplication()));
		start.start();
		start.join(3000);
		boolean waiting = start.isAlive();
		start.interrupt();
		assertFalse(waiting);
	}

	@Test
	public void aComponentReportWithNoDeviceConnectedIsIgnored() {
		BleScanner scanner = new BleScanner(RuntimeEnvironment.getApplication(), null);
		// the component extra as the handler reads and matches it
		Intent intent = new Intent().putExtra("", "");
		scanner.handler.handleMessage(scanner.handler.obtainMessage(4, intent));
		assertNull(scanner.connectedDevice);
	}

	// A second scanner while one is connected is turned away; the listening socket for that service closes too.
	@Test
	@Config(shadows = RefusingAdapter.class)
	public void aScannerTurnedAwayClosesItsListeningSocket() throws Exception {
		((ShadowBluetoothAdapter) Shadow.extract(BluetoothAdapter.getDefaultAdapter())).setEnabled(false);
		BluetoothConnectionManager manager = new BluetoothConnectionManager(RuntimeEnvironment.getApplication());
		manager.uuids = new ArrayList<>(Collections.singletonList(UUID.randomUUID()));
		manager.remoteDevice = new ChunkedUploader(RuntimeEnvironment.getApplication());
		shadowOf(device()).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
				ReflectionHelpers.ClassParameter.from(int.class, BluetoothClass.Device.Major.PERIPHERAL)));
		AcceptThread accept = new AcceptThread(manager);
		accept.start();
		while (accept.serverSocket == null) Thread.sleep(10);
		BluetoothServerSocket first = accept.serverSocket;
		shadowOf(first).deviceConnected(device());
		while (accept.serverSocket == first) Thread.sleep(10);
		DeviceManager.listenForScanners = false;
		accept.cancel();
		accept.join(2000);
		DeviceManager.listenForScanners = true;
		assertTrue(ReflectionHelpers.getField(Shadow.extract(first), "closed"));
	}
}
