package com.velmelia.screenorientation;

import com.rhomobile.rhodes.api.IRhoApiObject;

public interface IScreenOrientation extends IRhoApiObject {
}
