package com.velmelia.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;

public interface ICameraObject extends ICamera {

	interface ISize {
		int getWidth();
		int getHeight();
		int D2();
	}

	Camera getCameraInstance();
	void startPreview(SurfaceHolder holder);
	void stopPreview();
	ISize setPreviewSize(int width, int height);
	void setDisplayOrientation(int rotation);
	void setFocus(Activity activity);
	void doTakePicture(Activity activity, int rotation);
}
