package app.scanner;

import android.content.Intent;

import com.galmeza.RhoElementsProxy;
import com.rhomobile.rhodes.RhodesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The RhoElements proxy's receiver acts only on broadcasts that carry this process's id; a list of file filters
// accepts what all its filters accept.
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

	@Test
	public void aRecreatedActivityRegistersTheProxyReceiverAgain() {
		Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start().stop().destroy();
		Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start();
		boolean registered = false;
		for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
			registered |= wrapper.broadcastReceiver == RhoElementsProxy.getInstance().receiver;
		}
		assertTrue(registered);
	}

	@Test
	public void askingAFilterListWhetherItHoldsAFilterKeepsTheFilter() {
		DualFileFilter directories = FileFilters.DIRECTORIES;
		FileFilterList filters = new FileFilterList(directories, FileFilters.ACCEPT_ALL);
		File file = new File(System.getProperty("java.io.tmpdir"), "not-a-directory.txt");
		assertFalse(filters.accept(file));
		assertTrue(filters.containsItem(directories));
		assertTrue(filters.containsItem(directories));
		assertFalse(filters.accept(file));
	}
}
