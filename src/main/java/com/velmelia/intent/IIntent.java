package com.velmelia.intent;

import com.rhomobile.rhodes.api.IRhoApiObject;

public interface IIntent extends IRhoApiObject {
}
