package com.velmelia.keycapture;

import com.rhomobile.rhodes.api.IRhoApiObject;

public interface IKeyCapture extends IRhoApiObject {
}
