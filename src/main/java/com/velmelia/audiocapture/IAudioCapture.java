package com.velmelia.audiocapture;

import com.rhomobile.rhodes.api.IRhoApiObject;

public interface IAudioCapture extends IRhoApiObject {
}
