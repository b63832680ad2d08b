package com.velmelia.audiocapture;

public class AudioCaptureFactorySingleton {

	public static IAudioCaptureFactory mFactory;

	public static void setInstance(IAudioCaptureFactory factory) {
		mFactory = factory;
	}

	public static IAudioCaptureFactory getInstance() {
		return mFactory;
	}
}
