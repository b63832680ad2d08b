/*
 * Camera preview callback that passes a frame to a registered Handler as one message. The message
 * carries the camera resolution's width and height as its two ints and the frame bytes as its
 * object. The handler is dropped after sending, so another frame is delivered only after
 * setHandler is called again. Frames that arrive with no handler are only logged.
 */
package app.scanner;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class PreviewCallbackHandler implements Camera.PreviewCallback {
	
	public static final String TAG = PreviewCallbackHandler.class.getSimpleName();
	
	public final CameraConfig previewSize;
	public final boolean oneShot;
	public Handler handler;
	public int message;

	public PreviewCallbackHandler(CameraConfig previewSize, boolean oneShot) {
		this.previewSize = previewSize;
		this.oneShot = oneShot;
	}

	public void setHandler(Handler previewHandler, int previewMessage) {
		this.handler = previewHandler;
		this.message = previewMessage;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Point cameraResolution = previewSize.getCameraResolution();
		// When oneShot is false the camera stops sending frames to this callback; when it is true
		// the callback stays registered.
		if (!oneShot) {
			camera.setPreviewCallback(null);
		}
		if (handler != null) {
			Message msg = handler.obtainMessage(message, cameraResolution.x, cameraResolution.y, data);
			msg.sendToTarget();
			// Clearing the handler makes each setHandler call good for a single frame.
			handler = null;
		} else {
			// decode the log text
			short key = (short) (MersenneTwister.nextInt() ^ 0xffffa900);
			int[] codePoints = new int["".length()];
			CodePointReader decoder = new CodePointReader("");
			int index = 0;
			while (decoder.hasNext()) {
				int codePoint = decoder.next();
				CharMapper mapper = CharMapper.forCodePoint(codePoint);
				int offset = mapper.toOffset(codePoint);
				short[] keys = KeyTable.KEYS;
				// The XOR operand is key + key + index, that is twice the key plus the index. The
				// result is added to the offset, not subtracted.
				codePoints[index] = mapper.fromOffset((keys[index % keys.length] ^ key + key + index) + offset);
				index++;
			}
			Log.d(TAG, new String(codePoints, 0, index));
		}
	}

}
