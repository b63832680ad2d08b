package com.velmelia.nativetoolbar;

import com.rhomobile.rhodes.api.IRhoApiObject;

public interface INativeToolbar extends IRhoApiObject {
}
