/*
 * Wraps the legacy android.hardware.Camera in a process-wide singleton. It opens and configures
 * the camera, runs the preview, sends preview frames and autofocus results to a caller's Handler,
 * and computes the scanning rectangle on screen and in preview coordinates. Callers run init once,
 * then openCamera and startPreview, then request frames or focus; stopPreview detaches the
 * handlers and closeCamera releases the device. The framing rectangles are computed lazily and
 * cached, and buildLuminanceSource crops each frame to the preview rectangle.
 */
package app.scanner;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CameraManager {

	public static final String TAG = CameraManager.class.getSimpleName();

	public static final int SDK_VERSION;

	static {
		int sdkVersion;
		try {
			// Build.VERSION.SDK is a string; if it does not parse, the large value 10000 is used
			// instead.
			sdkVersion = Integer.parseInt(Build.VERSION.SDK);
		} catch (NumberFormatException nfe) {
			sdkVersion = 10000;
		}
		SDK_VERSION = sdkVersion;
	}

	public static final int MIN_FRAME_WIDTH = 240;
	public static final int MIN_FRAME_HEIGHT = 240;
	public static final int MAX_FRAME_WIDTH = 480;
	public static final int MAX_FRAME_HEIGHT = 360;

	public static CameraManager instance;

	/**
	 * Creates the singleton only on the first call, so later calls with another Context are
	 * ignored; getInstance returns null until init has run.
	 */
	public static void init(Context context) {
		if (instance == null) {
			instance = new CameraManager(context);
		}
	}

	public static CameraManager getInstance() {
		return instance;
	}

	public final Context context;
	public final CameraConfig configManager;
	public Camera camera;
	public Rect framingRect;
	public Rect previewFramingRect;
	public boolean cameraConfigured;
	public final boolean oneShotPreview;
	public final PreviewCallbackHandler previewCallback;
	public final AutoFocusHandler autoFocusCallback;
	public boolean previewing;

	public CameraManager(Context context) {

		this.context = context;
		this.configManager = new CameraConfig(context);
		// Above SDK level 3, each frame request registers a one-shot callback; at level 3 or
		// below, a persistent callback is used and stopPreview must clear it.
		this.oneShotPreview = Integer.parseInt(Build.VERSION.SDK) > 3;
		this.previewCallback = new PreviewCallbackHandler(configManager, oneShotPreview);
		this.autoFocusCallback = new AutoFocusHandler();
	}

	/**
	 * Does nothing if a camera is already open. A negative cameraFacing opens the default camera;
	 * any other value is passed to Camera.open as the camera id.
	 */
	public void openCamera(SurfaceHolder holder, int cameraFacing) throws IOException {

		if (camera == null) {
			camera =
					cameraFacing >= 0 ?
							Camera.open(cameraFacing) :
							Camera.open();
			if (camera == null) {
				throw new IOException();
			}
			camera.setPreviewDisplay(holder);
			// The camera's parameters are read into configManager only on the first open, while
			// the desired parameters are applied again on every open.
			if (!cameraConfigured) {
				cameraConfigured = true;
				configManager.initFromCameraParameters(camera, cameraFacing);
			}
			configManager.setDesiredCameraParameters(camera);
			PreferenceManager.getDefaultSharedPreferences(context);
		}
	}

	/**
	 * Setting camera to null after release lets openCamera open a new camera and turns the preview
	 * methods into no-ops.
	 */
	public void closeCamera() {
		if (camera != null) {
			ServiceReflection.release();
			camera.release();
			camera = null;
		}
	}

	public void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	public void stopPreview() {
		if (camera != null && previewing) {
			// Only the persistent callback needs clearing, because a one-shot callback is removed
			// after it delivers its frame.
			if (!oneShotPreview) {
				camera.setPreviewCallback(null);
			}
			camera.stopPreview();
			// Clearing both handlers stops late frames or focus results from being posted once the
			// preview has stopped.
			previewCallback.setHandler(null, 0);
			autoFocusCallback.setHandler(null, 0);
			previewing = false;
		}
	}

	/**
	 * In one-shot mode each call arms delivery of a single frame, so callers must request again
	 * for every frame; in persistent mode every frame goes to the handler.
	 */
	public void requestPreviewFrame(Handler handler, int message) {
		if (camera != null && previewing) {
			previewCallback.setHandler(handler, message);
			if (oneShotPreview) {
				camera.setOneShotPreviewCallback(previewCallback);
			} else {
				camera.setPreviewCallback(previewCallback);
			}
		}
	}

	public void requestAutoFocus(Handler handler, int message) {
		if (camera != null && previewing) {
			autoFocusCallback.setHandler(handler, message);
			camera.autoFocus(autoFocusCallback);
		}
	}

	public Rect getFramingRect() {
		Point screenResolution = configManager.getScreenResolution();
		if (framingRect == null) {
			// Returns null until a camera is open; after that, the rectangle is computed once and
			// cached.
			if (camera == null) {
				return null;
			}
			// Takes three quarters of each screen dimension, clamped to 240..480 wide and 240..360
			// high, then centres it. For example, a 1280x720 screen gives 480x360 at left 400, top
			// 180.
			int width = screenResolution.x * 3 / 4;
			if (width < MIN_FRAME_WIDTH) {
				width = MIN_FRAME_WIDTH;
			} else if (width > MAX_FRAME_WIDTH) {
				width = MAX_FRAME_WIDTH;
			}
			int height = screenResolution.y * 3 / 4;
			if (height < MIN_FRAME_HEIGHT) {
				height = MIN_FRAME_HEIGHT;
			} else if (height > MAX_FRAME_HEIGHT) {
				height = MAX_FRAME_HEIGHT;
			}
			int leftOffset = (screenResolution.x - width) / 2;
			int topOffset = (screenResolution.y - height) / 2;
			framingRect = new Rect(leftOffset, topOffset, leftOffset + width, topOffset + height);
			// Decode the log message prefix
			short key = (short) (MersenneTwister.nextInt() ^ -28866);
			short step = (short) (MersenneTwister.nextInt() ^ 0xffffc3db);
			int[] codePoints = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextCodePoint();
				CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
				codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (count * step ^ key));
				count++;
			}
			// Logs the rectangle only when it is first computed.
			Log.d(TAG, new String(codePoints, 0, count) + framingRect);
		}
		return framingRect;
	}

	public Rect getFramingRectInPreview() {
		if (previewFramingRect == null) {
			// Copies the screen rectangle and scales each edge from screen pixels to camera
			// pixels. With a 1280x720 screen and a 640x480 preview, left 400 becomes 200 and top
			// 180 becomes 120.
			Rect framingRect = new Rect(getFramingRect());
			Point cameraResolution = configManager.getCameraResolution();
			Point screenResolution = configManager.getScreenResolution();
			framingRect.left = framingRect.left * cameraResolution.x / screenResolution.x;
			framingRect.right = framingRect.right * cameraResolution.x / screenResolution.x;
			framingRect.top = framingRect.top * cameraResolution.y / screenResolution.y;
			framingRect.bottom = framingRect.bottom * cameraResolution.y / screenResolution.y;
			previewFramingRect = framingRect;
		}
		return previewFramingRect;
	}

	public YuvLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
		Rect rect = getFramingRectInPreview();
		int previewFormat = configManager.getPreviewFormat();
		String previewFormatString = configManager.getPreviewFormatString();
		// Formats 16 and 17 are cropped to the preview rectangle directly. Any other format is
		// accepted only if its string name equals the string built below; everything else ends in
		// an IllegalArgumentException carrying the format code and string.
		switch (previewFormat) {
			case 16:
			case 17:
				return new YuvLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height());
			default: {
				// Decode the name of the other supported preview format
				short key = (short) (XorShiftRandom.getSeedInt() ^ 0x3877);
				short step = (short) (XorShiftRandom.getSeedInt() ^ 0x3314);
				int[] codePoints = new int["".length()];
				CodePointReader reader = new CodePointReader("");
				int count = 0;
				while (reader.hasNext()) {
					int codePoint = reader.nextCodePoint();
					CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
					int value = codec.toValue(codePoint);
					short[] keys = KeyTable.KEYS;
					codePoints[count] = codec.fromValue(value - (keys[count % keys.length] ^ count * step + key));
					count++;
				}
				if (new String(codePoints, 0, count).equals(previewFormatString)) {
					return new YuvLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height());
				}
			}
		}
		throw new IllegalArgumentException(Mixer.decodeStringTable("", (short) (ScrambledRandom.getSeedInt() ^ 0x5208)) + previewFormat + "" + previewFormatString);
	}

}
