package app.scanner;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;

import com.rhomobile.rhodes.RhodesActivity;
import com.velmelia.camera.CameraFactorySingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The camera module that Session2 registers at start: the camera activity takes a picture after focusing, saves it
// and hands it to the camera host.
@RunWith(RobolectricTestRunner.class)
public class CameraTest {

	@Test
	public void cameraActivityTakesAndSavesThePicture() {
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start();
		CameraFactory factory = (CameraFactory) CameraFactorySingleton.getInstance();
		assertEquals(1, factory.getSingleton().getCameraCount());

		// started here as the camera object's takePicture would start it (that call is not in the build yet)
		CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, new Intent()).setup().get();
		camera.cameraButton.performClick();
		Camera device = camera.cameraObject.getCameraInstance();
		shadowOf(device).invokeAutoFocusCallback(true, device);

		assertTrue(camera.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
		assertTrue(new File(factory.getHost().pictureUri.getPath()).isFile());
	}
}
