package com.velmelia.videocapture;

public class VideocaptureFactorySingleton {

	public static IVideocaptureFactory mFactory;

	public static void setInstance(IVideocaptureFactory factory) {
		mFactory = factory;
	}

	public static IVideocaptureFactory getInstance() {
		return mFactory;
	}
}
