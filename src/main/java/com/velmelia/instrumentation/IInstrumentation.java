package com.velmelia.instrumentation;

import com.rhomobile.rhodes.api.IRhoApiObject;

public interface IInstrumentation extends IRhoApiObject {
}
