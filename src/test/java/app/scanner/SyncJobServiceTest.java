package app.scanner;

import android.content.ComponentName;
import android.content.pm.ServiceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The job service that the manifest declares: the host creates it from there; a job without parameters
// has nothing to open and is done, and a stopped job stops the service.
@RunWith(RobolectricTestRunner.class)
public class SyncJobServiceTest {

	@Test
	public void declaredJobServiceRunsAndStops() throws Exception {
		ServiceInfo declared = RuntimeEnvironment.getApplication().getPackageManager()
				.getServiceInfo(new ComponentName(RuntimeEnvironment.getApplication(), SyncJobService.class), 0);
		assertEquals(android.Manifest.permission.BIND_JOB_SERVICE, declared.permission);

		SyncJobService service = Robolectric.buildService(SyncJobService.class).create().get();
		assertTrue(service.onStartJob(null));
		service.onStopJob(null);
		assertTrue(shadowOf(service).isStoppedBySelf());
	}
}
