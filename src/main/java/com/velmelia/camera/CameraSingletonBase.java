package com.velmelia.camera;

import android.hardware.Camera;

public abstract class CameraSingletonBase implements ICameraSingletonObject {

	public CameraSingletonBase() {
	}

	@Override
	public int getCameraCount() {
		return Camera.getNumberOfCameras();
	}
}
