package com.velmelia.eznfc;

import com.rhomobile.rhodes.api.IRhoApiObject;

public interface IEzNFC extends IRhoApiObject {
}
