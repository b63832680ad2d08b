package com.velmelia.connectionchecking;

import com.rhomobile.rhodes.api.IRhoApiObject;

public interface IConnectionChecking extends IRhoApiObject {
}
