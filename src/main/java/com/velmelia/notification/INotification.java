package com.velmelia.notification;

import com.rhomobile.rhodes.api.IRhoApiObject;

public interface INotification extends IRhoApiObject {
}
