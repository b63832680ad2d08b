package com.velmelia.rhoelements;

import com.rhomobile.rhodes.Logger;

/**
 * The plug-ins' log (Common.logger): writes each entry to the application log at its severity.
 */
public class PluginLog
{
	private final String tag;

	public PluginLog(String tag)
	{
		this.tag = tag;
	}

	public void add(LogEntry entry)
	{
		switch (entry.severity)
		{
			case LogEntry.PB_LOG_ERROR:
				Logger.E(tag, entry.message);
				break;
			case LogEntry.PB_LOG_WARNING:
				Logger.W(tag, entry.message);
				break;
			case LogEntry.PB_LOG_INFO:
				Logger.I(tag, entry.message);
				break;
			default:
				Logger.D(tag, entry.message);
				break;
		}
	}
}
