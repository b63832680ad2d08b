/*
 * Runs a full-screen camera screen. onCreate locks the current orientation and picks the matching
 * layout. It then looks up the camera object named in the launching Intent and builds a
 * CameraPreview on the layout's surface. onResume starts OrientationService and attaches the
 * preview, and a button click takes a picture and disables the button. onStop adjusts the flash
 * mode, stops the service and re-enables the button, and onDestroy stops the preview and drops the
 * camera object.
 */
package app.scanner;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.R;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.velmelia.camera.CameraFactorySingleton;
import com.velmelia.camera.ICameraObject;
import com.rhomobile.rhodes.BaseActivity;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;

public class CameraActivity extends BaseActivity implements View.OnClickListener {
	public final static String TAG = CameraActivity.class.getSimpleName();

	public Button cameraButton = null;
	public CameraPreview preview;
	public String cameraName = null;
	public ICameraObject cameraObject = null;

	public static boolean fullScreenMode = false;

	public Camera camera = null;
	public Camera backupCamera = null;

	public static boolean busy = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.T(TAG, TextDecoder.decrypt(
				"",
				(short) (21493 ^ RandomSource2.getSeedValue()),
				(short) (5489 ^ RandomSource2.getSeedValue())));

		// This reads the host's setting before setFullScreenMode(true) below, so the static field
		// keeps the earlier value rather than the forced one.
		fullScreenMode = RhodesActivity.safeGetInstance().getFullScreenMode();

		// Android requires requestWindowFeature before setContentView, which comes further down;
		// it throws if a feature is requested after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		RhodesActivity.safeGetInstance().setScreenAutoRotateMode(false);
		RhodesActivity.safeGetInstance().setFullScreenMode(true);

		// Locks the activity to whichever orientation it started in. The findViewById calls below
		// depend on one of these two layouts having been set.
		Configuration config = getResources().getConfiguration();
		if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			setContentView(R.layout.camera_port);
		}
		if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			setContentView(R.layout.camera_land);
		}

		Intent intent = getIntent();
		// getStringExtra yields null when the extra is absent; the resulting name is what selects
		// the camera object from the factory singleton.
		cameraName = intent
				.getStringExtra(ApkIntegrityChecker.decodeCipher("",
						(short) (2457 ^ PcgRandom.getSalt())));

		cameraObject = ((CameraFactory) CameraFactorySingleton
				.getInstance()).getCameraObject(cameraName);

		cameraButton = (Button) findViewById(R.id.cameraButton);
		cameraButton.setOnClickListener(this);

		preview = new CameraPreview(
				(SurfaceView) findViewById(R.id.previewSurface),
				((CameraFactory) CameraFactorySingleton.getInstance())
						.getCurrentIndex());
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.T(TAG, ApkIntegrityChecker.decrypt(
				"",
				(short) (21056 ^ ScrambledRandom.getSeedInt()),
				(short) (20271 ^ ScrambledRandom.getSeedInt())));
		// The service starts before the preview attaches. A RuntimeException from attach or
		// setFocus is printed and swallowed, so onResume still completes.
		startCameraService();
		try {
			preview.attach(cameraObject, this);
			cameraObject.setFocus(this);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		Logger.T(TAG, CryptoUtil.decrypt("",
				(short) (21797 ^ XorKeyD.getKey()),
				(short) (27567 ^ XorKeyD.getKey())));
	}

	@Override
	public void onStop() {
		super.onStop();

		try {
			// Flash settings are touched only when the camera object currently holds a Camera
			// instance.
			if (cameraObject.getCameraInstance() != null) {
				Camera.Parameters param = cameraObject.getCameraInstance()
						.getParameters();

				String flash = param.getFlashMode();
				String checkedMode = CryptoUtil.decode("",
						(short) (21723 ^ XorKeyD.getKey()));

				// the flash mode is replaced when it matches either of two modes
				if (ApkIntegrityChecker.canonical(flash) == ApkIntegrityChecker
						.canonical(checkedMode)
						|| ApkIntegrityChecker.canonical(param.getFlashMode()) == ApkIntegrityChecker
								.canonical(ScannerHelpers.decrypt("",
										(short) (28915 ^ RandomSource2.getSeedValue()),
										(short) (22532 ^ RandomSource2.getSeedValue())))) {
					String newMode = ScannerHelpers.decode("",
							(short) (13195 ^ PcgRandom.getSalt()));
					param.setFlashMode(newMode);
				}
			}
			// This step and the re-enable run even without a camera instance, but any exception
			// earlier in the block, such as one from getParameters, skips them and is only
			// printed.
			stopService(new Intent(this, OrientationService.class));

			cameraButton.setEnabled(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Nulling the field after stopPreview makes this check skip a repeat call on the same
		// instance.
		if (cameraObject != null) {
			cameraObject.stopPreview();
			cameraObject = null;
		}

	}

	@Override
	public void onClick(View v) {
		short key = (short) (5717 ^ SeedSource.getSeedInt());
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int count = 0;
		while (reader.hasNext()) {
			int next = reader.next();
			GlyphMapper mapper = GlyphMapper.of(next);
			int value = mapper.toValue(next);
			short[] keys = KeyTable.KEYS;
			codes[count] = mapper.fromValue((keys[count % keys.length] ^ key + key + count) + value);
			count++;
		}
		Logger.T(TAG, new String(codes, 0, count));

		try {
			if (v.getId() == R.id.cameraButton) {
				Logger.T(TAG, Mixer.decrypt("",
						(short) (59778 ^ PseudoRandom.getSeed()),
						(short) (52210 ^ PseudoRandom.getSeed())));
				// The button stays disabled after a capture until onStop enables it again, which
				// blocks repeated presses.
				cameraObject.doTakePicture(this, 0);
				cameraButton.setEnabled(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * TaskStore.runPending runs before the start. Android delivers a repeated startService as
	 * another start request to the running service rather than creating a second instance.
	 */
	private void startCameraService() {
		Intent callCameraObservationService = new Intent(this,
				OrientationService.class);
		try {
			TaskStore.runPending();
		} catch (Exception e) {
			// failures here do not prevent the service start
		}
		startService(callCameraObservationService);
	}
}
