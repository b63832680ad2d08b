package com.velmelia.audiocapture;

import com.rhomobile.rhodes.api.RhoApiDefaultId;

public abstract class AudioCaptureSingletonBase extends RhoApiDefaultId<IAudioCapture, IAudioCaptureFactory> {

	public AudioCaptureSingletonBase(IAudioCaptureFactory factory) {
		super(factory);
	}
}
