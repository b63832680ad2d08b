package com.velmelia.videocapture;

import app.scanner.VideocaptureDeviceEnumerator;

public class VideocaptureFactory extends com.symbol.rho.videocapture.VideocaptureFactory {

	public VideocaptureDeviceEnumerator singleton = null;

	@Override
	public IVideocaptureSingleton getApiSingleton() {
		if (singleton == null) {
			singleton = new VideocaptureDeviceEnumerator(this);
		}
		return singleton;
	}

	@Override
	public IVideocapture getApiObject(String id) {
		return null;
	}
}
