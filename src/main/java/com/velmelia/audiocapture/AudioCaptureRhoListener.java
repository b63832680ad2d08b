package com.velmelia.audiocapture;

import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;

public class AudioCaptureRhoListener extends AbstractRhoListener {

	@Override
	public void onCreateApplication(IRhoExtManager manager) {
		AudioCaptureFactorySingleton.setInstance(new AudioCaptureFactory());
	}
}
