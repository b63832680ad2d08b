package com.velmelia.signalindicators;

import com.rhomobile.rhodes.api.IRhoApiObject;

public interface ISignalIndicators extends IRhoApiObject {
}
