package com.velmelia.devicememory;

import com.rhomobile.rhodes.api.IRhoApiObject;

public interface IDeviceMemory extends IRhoApiObject {
}
