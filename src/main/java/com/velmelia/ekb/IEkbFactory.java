/*
 * Joins the per-id and singleton factory contracts for Ekb, narrowing their return types to IEkb
 * and IEkbSingleton.
 */
package com.velmelia.ekb;

import com.rhomobile.rhodes.api.IRhoApiFactory;
import com.rhomobile.rhodes.api.IRhoApiSingletonFactory;

public interface IEkbFactory extends IRhoApiFactory<IEkb>, IRhoApiSingletonFactory<IEkbSingleton>
{
    IEkbSingleton getApiSingleton();
    IEkb getApiObject(String id);
}
