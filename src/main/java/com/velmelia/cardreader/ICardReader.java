package com.velmelia.cardreader;

import com.rhomobile.rhodes.api.IRhoApiObject;

public interface ICardReader extends IRhoApiObject {
}
