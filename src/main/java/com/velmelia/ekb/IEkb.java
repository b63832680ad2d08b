/*
 * Marker interface for Ekb API objects; it adds nothing to IRhoApiObject.
 */
package com.velmelia.ekb;

import com.rhomobile.rhodes.api.IRhoApiObject;

public interface IEkb extends IRhoApiObject
{
}
