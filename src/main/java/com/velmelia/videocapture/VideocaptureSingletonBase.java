package com.velmelia.videocapture;

import com.rhomobile.rhodes.api.RhoApiDefaultId;

public abstract class VideocaptureSingletonBase extends RhoApiDefaultId<IVideocapture, IVideocaptureFactory> {

	public VideocaptureSingletonBase(IVideocaptureFactory factory) {
		super(factory);
	}
}
