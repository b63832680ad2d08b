package app.scanner;

import android.content.Intent;

import com.galmeza.RhoElementsProxy;
import com.rhomobile.rhodes.RhodesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

// The RhoElements proxy's receiver acts only on broadcasts that carry this process's id.
@RunWith(RobolectricTestRunner.class)
public class ProxyReceiverAndFilterListTest {

	@Test
	public void aProxyBroadcastWithoutTheProcessIdIsNotActedOn() {
		RhodesActivity activity = Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start().get();
		RhoElementsProxy.getElementsCore().base64Data = "clip";
		// the action and the callback extra are hidden names (""); the extra is no process id
		new ProxyBroadcastReceiver(RhoElementsProxy.getInstance()).onReceive(activity,
				new Intent("").putExtra("", "http://localhost/callback{}"));
		// the callback was not run, so the captured data kept for it is still there
		assertEquals("clip", RhoElementsProxy.getElementsCore().base64Data);
	}
}
