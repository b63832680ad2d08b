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

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
}
