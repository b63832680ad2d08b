package com.velmelia.rhoelements;

/**
 * One line for the plug-in log: its severity and its text.
 */
public class LogEntry
{
	public static final int PB_LOG_ERROR = 0;
	public static final int PB_LOG_WARNING = 1;
	public static final int PB_LOG_INFO = 2;
	public static final int PB_LOG_DEBUG = 3;

	public final int severity;
	public final String message;

	public LogEntry(int severity, String message)
	{
		this.severity = severity;
		this.message = message;
	}
}
