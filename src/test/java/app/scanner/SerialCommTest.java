package app.scanner;

import android.content.Intent;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.MethodResult;
import com.velmelia.serialcomm.ISerialComm;
import com.velmelia.serialcomm.ISerialCommFactory;
import com.velmelia.serialcomm.SerialCommFactorySingleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

// A page's SerialComm calls, through the factory that SerialCommRhoListener registers at start, to the device's
// serial port (the EMDK stand-in, a loop-back port) and back through the page's method result.
@RunWith(RobolectricTestRunner.class)
public class SerialCommTest {

	ISerialComm port;

	@Before
	public void startAppAndOpenFirstPort() {
		Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start();
		NotificationTest.openEmdk();
		ISerialCommFactory factory = SerialCommFactorySingleton.getInstance();
		MethodResult ids = new MethodResult(false);
		factory.getApiSingleton().enumerate(ids);
		port = factory.getApiObject((String) ((List<?>) ids.getResult()).get(0));
		MethodResult opened = new MethodResult(false);
		port.open(opened);
		assertNull(opened.getError());
	}

	static Map<?, ?> answer(MethodResult result) throws InterruptedException {
		for (int i = 0; i < 100 && result.getResult() == null; i++) {
			Thread.sleep(50);
		}
		return (Map<?, ?>) result.getResult();
	}

	@Test
	public void enumeratingAgainListsEachPortOnce() {
		MethodResult again = new MethodResult(false);
		SerialCommFactorySingleton.getInstance().getApiSingleton().enumerate(again);
		assertEquals(SymbolSerialComm.getSerialManager().getSupportedPorts().size(), ((List<?>) again.getResult()).size());
	}

	@Test
	public void writtenDataComesBackToThePage() throws Exception {
		MethodResult written = new MethodResult(false);
		port.write("PING 42", written);
		assertEquals(7, written.getResult());

		MethodResult read = new MethodResult(false);
		port.read(1000, read);
		assertTrue(answer(read).containsValue("PING 42"));
	}

	@Test
	public void readWithNothingToReadAnswersEmptyAfterTheTimeout() throws Exception {
		MethodResult read = new MethodResult(false);
		port.read(100, read);
		assertTrue(answer(read).containsValue(""));
		assertNull(read.getError());
	}
}
