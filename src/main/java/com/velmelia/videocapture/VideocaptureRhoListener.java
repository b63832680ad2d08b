package com.velmelia.videocapture;

import com.rhomobile.rhodes.extmanager.AbstractRhoListener;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;

public class VideocaptureRhoListener extends AbstractRhoListener {

	@Override
	public void onCreateApplication(IRhoExtManager manager) {
		VideocaptureFactorySingleton.setInstance(new VideocaptureFactory());
	}
}
