package app.scanner;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.Environment;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.MethodResult;
import com.velmelia.devicememory.DeviceMemoryFactorySingleton;
import com.velmelia.devicememory.IDeviceMemorySingleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

// A page's DeviceMemory calls, through the factory that DeviceMemoryRhoListener registers at start.
@RunWith(RobolectricTestRunner.class)
public class DeviceMemoryTest {

	IDeviceMemorySingleton memory;

	@Before
	public void startApp() {
		Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start();
		memory = DeviceMemoryFactorySingleton.getInstance().getApiSingleton();
	}

	@Test
	public void internalStorageAnswersTheDataPartitionsSizesInBytes() {
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 200, 150);
		MethodResult result = new MethodResult(false);
		memory.getInternalStorage(result);
		Map<?, ?> sizes = (Map<?, ?>) result.getResult();
		assertEquals(1000L * ShadowStatFs.BLOCK_SIZE, sizes.get("total"));
		assertEquals(150L * ShadowStatFs.BLOCK_SIZE, sizes.get("available"));
		assertEquals(150L * ShadowStatFs.BLOCK_SIZE, MemoryStats.internalStorage);
	}

	// the system's memory warnings reach the page's callback while it listens, and stop when it stops
	@Test
	public void memoryWarningsReachTheListeningPageUntilItStops() {
		final List<String> warnings = new ArrayList<String>();
		MethodResult callback = new MethodResult(false) {
			@Override
			public void set(String message) {
				warnings.add(message);
			}
		};
		memory.startListeningPlatformMemoryWarning(callback);
		RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
		RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
		assertEquals(1, warnings.size());

		memory.stopListeningPlatformMemoryWarning(new MethodResult(false));
		RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
		assertEquals(1, warnings.size());
	}
}
