package app.scanner;

import android.content.Intent;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.MethodResult;
import com.velmelia.bluetooth.BluetoothFactorySingleton;
import com.velmelia.bluetooth.IBluetoothSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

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

	// The links to a reader: a result reported before the wait.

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
}
