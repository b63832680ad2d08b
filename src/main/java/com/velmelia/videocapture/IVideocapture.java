package com.velmelia.videocapture;

import com.rhomobile.rhodes.api.IRhoApiObject;

public interface IVideocapture extends IRhoApiObject {
}
