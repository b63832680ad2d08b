package com.velmelia.rhoelements;

/**
 * The version of a plug-in.
 */
public class Version
{
	private final String version;

	public Version(String version)
	{
		this.version = version;
	}

	@Override
	public String toString()
	{
		return version;
	}
}
