package com.velmelia.audiocapture;

import app.scanner.DefaultAudioCapture;
import app.scanner.NavigationHandler;

import java.util.HashMap;
import java.util.Map;

public class AudioCaptureFactory implements IAudioCaptureFactory {

	public DefaultAudioCapture singleton = null;
	public Map<String, IAudioCapture> objects = new HashMap<String, IAudioCapture>();

	@Override
	public IAudioCaptureSingleton getApiSingleton() {
		if (singleton == null) {
			singleton = new DefaultAudioCapture(this);
		}
		return singleton;
	}

	@Override
	public IAudioCapture getApiObject(String id) {
		IAudioCapture object = objects.get(id);
		if (object == null) {
			object = new NavigationHandler(id);
			objects.put(id, object);
		}
		return object;
	}
}
