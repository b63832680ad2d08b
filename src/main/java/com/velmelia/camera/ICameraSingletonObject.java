package com.velmelia.camera;

public interface ICameraSingletonObject extends ICameraSingleton {
	int getCameraCount();
	ICameraObject createCameraObject(String id);
}
