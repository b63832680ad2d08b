package com.velmelia.database;

import com.rhomobile.rhodes.api.IRhoApiObject;

public interface IDatabase extends IRhoApiObject {
}
