package com.velmelia.sip;

import com.rhomobile.rhodes.api.IRhoApiObject;

public interface ISip extends IRhoApiObject {
}
