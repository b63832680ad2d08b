package com.velmelia.shortcutgenerator;

import com.rhomobile.rhodes.api.IRhoApiObject;

public interface IShortcutgenerator extends IRhoApiObject {
}
