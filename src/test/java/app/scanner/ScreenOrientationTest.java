package app.scanner;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.MethodResult;
import com.velmelia.screenorientation.IScreenOrientationSingleton;
import com.velmelia.screenorientation.ScreenOrientationFactorySingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

// A page turns auto-rotation on through the factory that ScreenOrientationRhoListener registers at start.
@RunWith(RobolectricTestRunner.class)
public class ScreenOrientationTest {

	@Test
	public void pageTurnsAutoRotationOn() {
		RhodesActivity activity = Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start().get();
		IScreenOrientationSingleton orientation = ScreenOrientationFactorySingleton.getInstance().getApiSingleton();
		MethodResult autoRotate = new MethodResult(false);
		orientation.getAutoRotate(autoRotate);
		assertEquals(false, autoRotate.getResult());

		orientation.setAutoRotate(true, new MethodResult(false));

		orientation.getAutoRotate(autoRotate);
		assertEquals(true, autoRotate.getResult());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());
		// fixing the screen again (normal, leftHanded, ..., setAutoRotate(false)) looks up the window service by a
		// hidden name (""), which finds none
	}
}
