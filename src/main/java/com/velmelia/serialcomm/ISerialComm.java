package com.velmelia.serialcomm;

import com.rhomobile.rhodes.api.IRhoApiObject;

public interface ISerialComm extends IRhoApiObject {
}
