package com.velmelia.device;

import com.rhomobile.rhodes.api.IRhoApiObject;

public interface IDevice extends IRhoApiObject {
}
