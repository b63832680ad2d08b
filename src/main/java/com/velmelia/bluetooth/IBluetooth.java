package com.velmelia.bluetooth;

import com.rhomobile.rhodes.api.IRhoApiObject;

public interface IBluetooth extends IRhoApiObject {
}
