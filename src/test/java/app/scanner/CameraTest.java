package app.scanner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.MethodResult;
import com.velmelia.camera.CameraFactorySingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The camera module that Session2 registers at start: a page's takePicture keeps its params and callback on the
// camera host and starts the camera activity, which takes the picture after focusing, saves it under the name that
// the params give and ends; the host hands the result to the page's callback.
@RunWith(RobolectricTestRunner.class)
public class CameraTest {

	@Test
	public void pageTakesAPictureAndItsCallbackGetsTheResult() {
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		ActivityController<RhodesActivity> app =
				Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start();
		CameraFactory factory = (CameraFactory) CameraFactorySingleton.getInstance();
		assertEquals(1, factory.getSingleton().getCameraCount());

		// the file name is read from the params under a hidden name ("" at run time)
		Map<String, String> params = new HashMap<String, String>();
		params.put("", "shot");
		params.put("flashMode", "off");
		MethodResult callback = new MethodResult(false);
		factory.getApiObject("0").takePicture(params, callback);

		ShadowActivity.IntentForResult started = shadowOf(app.get()).getNextStartedActivityForResult();
		assertEquals(CameraActivity.class.getName(), started.intent.getComponent().getClassName());
		CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, started.intent).setup().get();
		camera.cameraButton.performClick();
		Camera device = camera.cameraObject.getCameraInstance();
		shadowOf(device).invokeAutoFocusCallback(true, device);

		assertTrue(camera.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
		assertTrue(new File(camera.getFilesDir(), "shot.jpg").isFile());
		assertNull(callback.getResult());

		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		shadowOf(app.get()).receiveResult(started.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(callback.getResult() instanceof Map);
		assertNull(factory.getHost().callback);
	}

	@Test
	public void previewOfOtherShapeIsLetterboxedByHalfTheSpareRoomEachSide() {
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		RhodesActivity app = Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start().get();
		CameraManager2 camera = new CameraManager2("0");
		Camera.Parameters parameters = camera.getCameraInstance().getParameters();
		shadowOf(parameters).initSupportedPreviewSizes();
		shadowOf(parameters).addSupportedPreviewSize(640, 480);
		camera.getCameraInstance().setParameters(parameters);
		SurfaceView surface = new SurfaceView(app);
		new FrameLayout(app).addView(surface, new FrameLayout.LayoutParams(640, 640));
		CameraPreview preview = new CameraPreview(surface, 0);
		preview.attach(camera, app);

		// a 4:3 picture in a square surface: 640 - 480 = 160 spare rows, 80 above and 80 below
		preview.surfaceCreated(new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Rect getSurfaceFrame() {
				return new Rect(0, 0, 640, 640);
			}
		});

		FrameLayout.LayoutParams margins = (FrameLayout.LayoutParams) surface.getLayoutParams();
		assertEquals(80, margins.topMargin);
		assertEquals(80, margins.bottomMargin);
	}
}
