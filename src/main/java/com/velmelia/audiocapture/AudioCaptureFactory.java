package com.velmelia.audiocapture;

import app.scanner.DefaultAudioCapture;

public class AudioCaptureFactory implements IAudioCaptureFactory {

	public DefaultAudioCapture singleton = null;

	@Override
	public IAudioCaptureSingleton getApiSingleton() {
		if (singleton == null) {
			singleton = new DefaultAudioCapture(this);
		}
		return singleton;
	}

	@Override
	public IAudioCapture getApiObject(String id) {
		return null;
	}
}
