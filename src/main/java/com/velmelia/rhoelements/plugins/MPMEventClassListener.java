package com.velmelia.rhoelements.plugins;

import java.util.EventObject;

/**
 * Told of each reply that the mobile payment module (MPM) sends; the event is an MPMEventData.
 */
public interface MPMEventClassListener
{
	void handleMPMEventClassEvent(EventObject event);
}
