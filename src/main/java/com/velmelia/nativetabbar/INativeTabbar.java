package com.velmelia.nativetabbar;

import com.rhomobile.rhodes.api.IRhoApiObject;

public interface INativeTabbar extends IRhoApiObject {
}
