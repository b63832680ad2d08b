package com.velmelia.camera;

import com.rhomobile.rhodes.api.IRhoApiObject;

public interface ICamera extends IRhoApiObject {
}
