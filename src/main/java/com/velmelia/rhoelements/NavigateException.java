package com.velmelia.rhoelements;

/**
 * Thrown when a plug-in cannot navigate to an event's callback URL.
 */
public class NavigateException extends Exception
{
	private static final long serialVersionUID = 1L;

	public NavigateException(String message)
	{
		super(message);
	}
}
