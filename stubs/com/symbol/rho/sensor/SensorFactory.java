// Stand-in for the browser framework's sensor factory type (com.symbol.rho.sensor.SensorFactory): the base that the
// app's sensor factory extends, so that it can hand itself to the sensor singleton.
package com.symbol.rho.sensor;

import com.velmelia.sensor.ISensorFactory;

public abstract class SensorFactory implements ISensorFactory {
}
