package com.velmelia.rhoelements.plugins;

import java.util.EventObject;

/**
 * One reply of the mobile payment module: the command (method) that it answers and its data.
 */
public class MPMEventData extends EventObject
{
	private static final long serialVersionUID = 1L;

	public final String data;
	public final String method;

	public MPMEventData(Object source, String data, String method)
	{
		super(source);
		this.data = data;
		this.method = method;
	}
}
