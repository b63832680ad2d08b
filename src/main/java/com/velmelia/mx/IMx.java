package com.velmelia.mx;

import com.rhomobile.rhodes.api.IRhoApiObject;

public interface IMx extends IRhoApiObject {
}
