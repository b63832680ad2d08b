package app.scanner;

import android.hardware.Camera;

/**
 *	Camera auto focus callback bound to a parent view.
 */
public class AutoFocusListener2 implements Camera.AutoFocusCallback {

	/** The parent view. */
	public final CameraPreview view;
	
	/**
	 * Default constructor
	 * 
	 * @param parent the parent view
	 */
	public AutoFocusListener2(CameraPreview parent) {
		this.view = parent;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		// Focus results are ignored.
	}

}
