package com.velmelia.sensor;

import com.rhomobile.rhodes.api.IRhoApiObject;

public interface ISensor extends IRhoApiObject {
}
